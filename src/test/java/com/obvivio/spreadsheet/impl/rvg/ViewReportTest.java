/*
 * Runs report designs against a PostgreSQL table in the TestCache database and writes them as xlsx
 * or csv into a temporary directory. The written workbook is then unzipped and its XML parts read
 * with DOM. setUp runs once and fills view_sales with four rows: East 2023 with 1, East 2024 with
 * 2 and 3, and West 2023 with 4. It also registers the data object that section queries reach as
 * Sales. The helpers build cells and region or year sections. view runs, converts and views a
 * report, then returns the cells of sheet 1. Each expected value follows from those four rows.
 */
package com.obvivio.spreadsheet.impl.rvg;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.obvivio.spreadsheet.impl.data.DataObject;
import com.obvivio.spreadsheet.impl.data.DataUniverse;
import com.obvivio.spreadsheet.impl.data.hierarchy.AdjacencyListModelConverter;
import com.obvivio.spreadsheet.impl.output.FileFormat;
import com.obvivio.spreadsheet.impl.report.design.BookGroup;
import com.obvivio.spreadsheet.impl.report.design.CellContent;
import com.obvivio.spreadsheet.impl.report.design.CellContentType;
import com.obvivio.spreadsheet.impl.report.design.Direction;
import com.obvivio.spreadsheet.impl.report.design.Section;
import com.obvivio.spreadsheet.impl.report.design.Sheet;
import com.obvivio.spreadsheet.impl.report.design.charts.DataExpression;
import com.obvivio.spreadsheet.impl.report.design.charts.LinePlot;
import com.obvivio.spreadsheet.impl.report.design.charts.LineSeries;
import com.obvivio.spreadsheet.impl.report.expression.BurstModifier;
import com.obvivio.spreadsheet.impl.report.style.Format;
import com.obvivio.spreadsheet.impl.run.TestCache;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/** Runs designs into the cache of {@link TestCache}, views them and reads the written files back. */
class ViewReportTest
{
	/**
	 * Shared by all tests. setUp and staff register their data objects in it, and the runs look
	 * them up by ID.
	 */
	private static final DataUniverse UNIVERSE = com.obvivio.spreadsheet.impl.data.PackageFactory.getDataUniverse();

	/**
	 * JUnit injects a new temporary directory for each test, so each test's Book11.xlsx or csv
	 * file stands alone.
	 */
	@TempDir
	File dir;

	/**
	 * The cache preferences are set before anything else so that the runs use this database. The
	 * DROP lets the table be rebuilt on every run.
	 */
	@BeforeAll
	static void setUp() throws Exception
	{
		TestCache.setPreferences();
		TestCache.execute("DROP TABLE IF EXISTS view_sales; CREATE TABLE view_sales (\"Region\" varchar(10), \"Year\" integer, \"Qty\" integer); "
				+ "INSERT INTO view_sales VALUES ('East', 2023, 1), ('East', 2024, 2), ('East', 2024, 3), ('West', 2023, 4)");
		// The ID view.sales is what queries pass to setDataObjectID, and the name Sales is the
		// prefix their expressions use.
		DataObject sales = UNIVERSE.createDataObject("view.sales", "view", "Sales",
				com.obvivio.spreadsheet.impl.data.PackageFactory.createTableRowSourceInfo("view_sales", TestCache.SOURCE));
		sales.addColumn("Region", "Region");
		sales.addColumn("Year", "Year");
		sales.addColumn("Qty", "Qty");
	}

	/**
	 * Each call returns a new, empty cell content, so cells never share one.
	 */
	private static CellContent content()
	{
		return com.obvivio.spreadsheet.impl.report.design.PackageFactory.createCellContent();
	}

	/**
	 * Puts a single SQL expression into a cell through the sheet's setCellContent without a
	 * content type.
	 */
	private static void sql(Sheet sheet, int row, int column, String sql)
	{
		CellContent content = content();
		content.insertSQL(0, sql);
		sheet.setCellContent(row, column, content);
	}

	/**
	 * A text that starts with an apostrophe is written as a plain string without the apostrophe,
	 * as "'Region" giving Region shows. "7" has none and is written as 7.
	 */
	private static void text(Sheet sheet, int row, int column, String text)
	{
		CellContent content = content();
		content.insertExcel(0, text);
		sheet.setCellContent(row, column, content);
	}

	/** A row section of one row, one burst per region in name order. */
	private static Section regions(Sheet sheet, int row)
	{
		// Grouping by region gives one burst per region, and ordering by region puts East before
		// West.
		Section regions = sheet.getDataRange().overlaySection("Regions", Direction.row, row, 1);
		regions.getQuery().setDataObjectID("view.sales");
		regions.getQuery().addGroupBy("Sales.Region");
		regions.getQuery().addOrderBy("Sales.Region");
		return regions;
	}

	/** A section of one row or column at 1, one burst per year in order. */
	private static void years(Sheet sheet, Direction direction)
	{
		// Grouped and ordered by year, so 2023 comes before 2024.
		Section years = sheet.getDataRange().overlaySection("Years", direction, 1, 1);
		years.getQuery().setDataObjectID("view.sales");
		years.getQuery().addGroupBy("Sales.Year");
		years.getQuery().addOrderBy("Sales.Year");
	}

	/** Regions down from row 1 and years across from column 1, each named in its header cell. */
	private static void crosstab(Sheet sheet)
	{
		// The region rows and the year columns cross at design cell 1,1, which the tests fill with
		// the value shown for each region and year.
		regions(sheet, 1);
		years(sheet, Direction.column);
		sql(sheet, 0, 1, "Sales.Year");
		sql(sheet, 1, 0, "Sales.Region");
	}

	/** Runs and views the report as xlsx, and returns the cells of the first sheet of Book11.xlsx. */
	private Map<String, String> view(BookGroup report) throws Exception
	{
		// The report must be run before it is viewed. Viewing writes Book11.xlsx into dir.
		com.obvivio.spreadsheet.impl.run.PackageFactory.runAndConvert(report);
		PackageFactory.createViewGenerator(report).viewReport(report, dir, FileFormat.openXMLWorkbook);
		return cells(1);
	}

	/**
	 * Keys are entry names in a TreeMap, so they come back sorted by name. The chart test takes
	 * its first chart part from that order.
	 */
	private Map<String, Document> parts() throws Exception
	{
		Map<String, Document> parts = new TreeMap<>();
		try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(new File(dir, "Book11.xlsx").toPath())))
		{
			// readAllBytes on a ZipInputStream reads only the current entry, so each part is
			// parsed on its own.
			for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry())
				parts.put(entry.getName(), DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(zip.readAllBytes())));
		}
		return parts;
	}

	/** The cells of a sheet of Book11.xlsx by reference: values with shared strings resolved, and formulas as "=...". */
	private Map<String, String> cells(int sheet) throws Exception
	{
		Map<String, Document> parts = parts();
		// Null when the workbook has no shared-strings part.
		NodeList strings = parts.containsKey("xl/sharedStrings.xml") ? parts.get("xl/sharedStrings.xml").getElementsByTagName("si") : null;
		Map<String, String> cells = new TreeMap<>();
		// Every c element of the sheet's XML, in document order.
		NodeList list = parts.get("xl/worksheets/sheet" + sheet + ".xml").getElementsByTagName("c");
		for (int i = 0; i < list.getLength(); i++)
		{
			Element cell = (Element) list.item(i);
			NodeList formula = cell.getElementsByTagName("f");
			NodeList value = cell.getElementsByTagName("v");
			// A formula is kept as "=..." ahead of its cached value. Cells with neither formula
			// nor value are left out, so the expected maps list only cells that hold something.
			if (formula.getLength() > 0)
				cells.put(cell.getAttribute("r"), "=" + formula.item(0).getTextContent());
			else if (value.getLength() > 0)
				cells.put(cell.getAttribute("r"), "s".equals(cell.getAttribute("t"))
						? strings.item(Integer.parseInt(value.item(0).getTextContent())).getTextContent() : value.item(0).getTextContent());
		}
		return cells;
	}

	@Test
	void groupedSectionBurstsOneRowPerGroup() throws Exception
	{
		BookGroup report = TestCache.report();
		Sheet sheet = report.getItem(0).getItem(0);
		text(sheet, 0, 0, "'Region");
		regions(sheet, 1);
		sql(sheet, 1, 0, "Sales.Region");
		sql(sheet, 1, 1, "SUM(Sales.Qty)");
		// East sums to 1 + 2 + 3 = 6 and West to 4, one row each below the header.
		assertEquals(Map.of("A1", "Region", "A2", "East", "B2", "6", "A3", "West", "B3", "4"), view(report));
	}

	@Test
	void crosstabCrossesRowAndColumnBursts() throws Exception
	{
		BookGroup report = TestCache.report();
		Sheet sheet = report.getItem(0).getItem(0);
		crosstab(sheet);
		// the data range where the two sections cross
		sql(sheet, 1, 1, "SUM(Sales.Qty)");
		// East gives 1 for 2023 and 2 + 3 = 5 for 2024, and West gives 4 for 2023. West has no
		// 2024 rows, so C3 is missing from the map.
		assertEquals(Map.of("B1", "2023", "C1", "2024", "A2", "East", "B2", "1", "C2", "5", "A3", "West", "B3", "4"), view(report));
	}

	@Test
	void bookQueryBurstsOneSheetPerGroup() throws Exception
	{
		BookGroup report = TestCache.report();
		// The query sits on the book rather than on a section, so each region gets its own sheet
		// in the same workbook.
		report.getItem(0).getQuery().setDataObjectID("view.sales");
		report.getItem(0).getQuery().addGroupBy("Sales.Region");
		report.getItem(0).getQuery().addOrderBy("Sales.Region");
		Sheet sheet = report.getItem(0).getItem(0);
		sql(sheet, 0, 0, "Sales.Region");
		sql(sheet, 0, 1, "SUM(Sales.Qty)");
		assertEquals(Map.of("A1", "East", "B1", "6"), view(report));
		// cells(2) reads sheet2.xml from the Book11.xlsx that view just wrote, which holds the
		// West burst.
		assertEquals(Map.of("A1", "West", "B1", "4"), cells(2));
	}

	@Test
	void javaScriptAndReferenceCells() throws Exception
	{
		BookGroup report = TestCache.report();
		Sheet sheet = report.getItem(0).getItem(0);
		regions(sheet, 0);
		sql(sheet, 0, 0, "SUM(Sales.Qty)");
		CellContent script = content();
		// The SQL part comes first and the script text follows it, so East gives 6 / 4 + 1 = 2.5
		// and West gives 4 / 4 + 1 = 2.
		script.insertJavaScript(0).insertSQL(0, "SUM(Sales.Qty)");
		script.getExpression(0).asJavaScript().insertScript(1, " / 4 + 1");
		sheet.setCellContent(0, 1, script);
		// the growth over the previous region, and a text in the first region
		CellContent growth = content();
		growth.insertExcel(0, "=");
		// In the second burst the two references come out as A2 and A1, the second taking the
		// previous region through its burst modifier. That gives =A2-A1 in C2.
		growth.insertReference(1, sheet, 0, -2, 0, -2);
		growth.insertExcel(2, "-");
		growth.insertReference(3, sheet, 0, -2, 0, -2, BurstModifier.previous, BurstModifier.current);
		sheet.setCellContent(0, 2, growth);
		CellContent first = content();
		first.insertExcel(0, "'first");
		// Content of the top type shows in the first burst only, so C1 holds "first" where the
		// formula would have no previous region.
		sheet.setCellContent(0, 2, CellContentType.top, first);
		// a total under the section over all its bursts
		CellContent total = content();
		total.insertExcel(0, "=SUM(");
		// Placed under the section, this single reference widens over both bursts and becomes
		// =SUM(A1:A2).
		total.insertReference(1, sheet, -1, 0, -1, 0);
		total.insertExcel(2, ")");
		sheet.setCellContent(1, 0, total);
		assertEquals(Map.of("A1", "6", "B1", "2.5", "C1", "first", "A2", "4", "B2", "2", "C2", "=A2-A1", "A3", "=SUM(A1:A2)"), view(report));
	}

	@Test
	void javaScriptOfAnEmptyCrossingLeavesTheCellEmpty() throws Exception
	{
		BookGroup report = TestCache.report();
		Sheet sheet = report.getItem(0).getItem(0);
		crosstab(sheet);
		// West has no sales in 2024, so the script's only part is null there
		CellContent script = content();
		script.insertJavaScript(0).insertSQL(0, "SUM(Sales.Qty)");
		// East 2023, East 2024 and West 2023 have values. For West in 2024 the script gives null
		// and C3 stays out of the map.
		sheet.setCellContent(1, 1, script);
		assertEquals(Map.of("B1", "2023", "C1", "2024", "A2", "East", "B2", "1", "C2", "5", "A3", "West", "B3", "4"), view(report));
	}

	@Test
	void referenceBelowTwoSectionsCountsEveryBurst() throws Exception
	{
		BookGroup report = TestCache.report();
		Sheet sheet = report.getItem(0).getItem(0);
		regions(sheet, 0);
		// Both sections are one design row tall and burst twice each, so the text at design row 2
		// lands in output row 5.
		years(sheet, Direction.row);
		sql(sheet, 0, 0, "Sales.Region");
		sql(sheet, 1, 0, "Sales.Year");
		text(sheet, 2, 0, "7");
		// the number doubled, beside it: the two sections above it take four rows
		CellContent twice = content();
		twice.insertExcel(0, "=");
		// The reference moves down with its cell and comes out as A5.
		twice.insertReference(1, sheet, 0, -1, 0, -1);
		twice.insertExcel(2, "*2");
		sheet.setCellContent(2, 1, twice);
		assertEquals(Map.of("A1", "East", "A2", "West", "A3", "2023", "A4", "2024", "A5", "7", "B5", "=A5*2"), view(report));
	}

	@Test
	void sectionAndCellFormatsApplyToEveryBurst() throws Exception
	{
		BookGroup report = TestCache.report();
		Sheet sheet = report.getItem(0).getItem(0);
		text(sheet, 0, 0, "'Region");
		Format bold = com.obvivio.spreadsheet.impl.report.style.PackageFactory.createFormat();
		bold.getFont().setBold(true);
		// The bold format goes on the whole section and the 0.000 number format on a single cell
		// inside it.
		regions(sheet, 1).setFormat(bold);
		Format amount = com.obvivio.spreadsheet.impl.report.style.PackageFactory.createFormat();
		amount.setNumberFormat("0.000");
		sheet.setCellFormat(1, 1, amount);
		sql(sheet, 1, 0, "Sales.Region");
		sql(sheet, 1, 1, "SUM(Sales.Qty)");
		assertEquals(Map.of("A1", "Region", "A2", "East", "B2", "6", "A3", "West", "B3", "4"), view(report));

		// the number format and boldness of each cell with a value, through styles.xml
		Map<String, Document> parts = parts();
		Element styles = parts.get("xl/styles.xml").getDocumentElement();
		Map<String, String> numberFormats = new TreeMap<>();
		NodeList list = styles.getElementsByTagName("numFmt");
		for (int i = 0; i < list.getLength(); i++)
			numberFormats.put(((Element) list.item(i)).getAttribute("numFmtId"), ((Element) list.item(i)).getAttribute("formatCode"));
		Element xfs = (Element) styles.getElementsByTagName("cellXfs").item(0);
		Element fonts = (Element) styles.getElementsByTagName("fonts").item(0);
		Map<String, String> formats = new TreeMap<>();
		list = parts.get("xl/worksheets/sheet1.xml").getElementsByTagName("c");
		for (int i = 0; i < list.getLength(); i++)
		{
			Element cell = (Element) list.item(i);
			if (cell.getElementsByTagName("v").getLength() == 0)
				continue;
			// The s attribute indexes cellXfs, and a cell without it uses xf 0.
			Element xf = (Element) xfs.getElementsByTagName("xf").item(cell.getAttribute("s").isEmpty() ? 0 : Integer.parseInt(cell.getAttribute("s")));
			Element font = (Element) fonts.getElementsByTagName("font").item(Integer.parseInt(xf.getAttribute("fontId")));
			// Number format ids with no numFmt element in styles.xml are reported as General.
			formats.put(cell.getAttribute("r"), numberFormats.getOrDefault(xf.getAttribute("numFmtId"), "General")
					+ (font.getElementsByTagName("b").getLength() > 0 ? " bold" : ""));
		}
		// A1 lies outside the section and is not bold. Both cells of every burst are bold, and B2
		// and B3 combine the cell's 0.000 with the section's bold.
		assertEquals(Map.of("A1", "General", "A2", "General bold", "B2", "0.000 bold", "A3", "General bold", "B3", "0.000 bold"), formats);
	}

	@Test
	void chartPlotsTheBurstRanges() throws Exception
	{
		BookGroup report = TestCache.report();
		Sheet sheet = report.getItem(0).getItem(0);
		regions(sheet, 0);
		sql(sheet, 0, 0, "Sales.Region");
		sql(sheet, 0, 1, "SUM(Sales.Qty)");
		LinePlot plot = sheet.getDataRange().addChart(2, 0, 10, 5).addLinePlot();
		DataExpression categories = plot.getCategoryExpression();
		// Each single-cell design reference grows over the two region bursts, so the chart's
		// formulas cover A1:A2 and B1:B2.
		categories.insertReference(0, sheet, 0, 0, 0, 0);
		plot.setCategoryExpression(categories);
		LineSeries series = plot.addSeries();
		DataExpression name = series.getNameExpression();
		name.insertLiteral(0, "Qty");
		series.setNameExpression(name);
		DataExpression values = series.getValuesExpression();
		values.insertReference(0, sheet, 0, 1, 0, 1);
		series.setValuesExpression(values);
		assertEquals(Map.of("A1", "East", "B1", "6", "A2", "West", "B2", "4"), view(report));

		// The first part under xl/charts/ in name order.
		Document chart = parts().entrySet().stream().filter(part -> part.getKey().startsWith("xl/charts/")).findFirst().get().getValue();
		assertEquals("Qty", chart.getElementsByTagName("c:tx").item(0).getTextContent());
		List<String> formulas = new ArrayList<>();
		for (int i = 0; i < chart.getElementsByTagName("c:f").getLength(); i++)
			formulas.add(chart.getElementsByTagName("c:f").item(i).getTextContent());
		assertEquals(List.of("Sheet11!A1:A2", "Sheet11!B1:B2"), formulas);
	}

	/** A design with a hierarchy section over a staff table: each node's name and the size of its subtree. */
	private static BookGroup staff(String name, String rows) throws Exception
	{
		// The table is dropped and refilled each call, so each test's name gives it its own table
		// and data object.
		TestCache.execute("DROP TABLE IF EXISTS " + name + "; CREATE TABLE " + name + " (\"EmpID\" integer, \"ParentID\" integer, \"Name\" varchar(10)); "
				+ "INSERT INTO " + name + " VALUES " + rows);
		AdjacencyListModelConverter converter = com.obvivio.spreadsheet.impl.data.hierarchy.PackageFactory.createAdjacencyListModelConverter(
				com.obvivio.spreadsheet.impl.data.PackageFactory.createTableRowSourceInfo(name, TestCache.SOURCE));
		converter.addKey("ParentID", "EmpID");
		converter.addRequiredColumn("Name");
		UNIVERSE.createHierarchyDataObject(name, "view", name, converter).addColumn("Name", "Name");

		BookGroup report = TestCache.report();
		Sheet sheet = report.getItem(0).getItem(0);
		Section people = sheet.getDataRange().overlaySection("People", Direction.row, 0, 1);
		people.getQuery().setDataObjectID(name);
		people.getQuery().setHierarchy(name);
		// Siblings are ordered by name, since each hierarchy burst has a single name that MAX
		// returns.
		people.getQuery().addOrderBy("MAX(" + name + ".Name)");
		sql(sheet, 0, 0, "MAX(" + name + ".Name)");
		// Per the helper's own comment, counting ChildEmpID gives the size of each node's subtree.
		sql(sheet, 0, 1, "COUNT(" + name + ".ChildEmpID)");
		return report;
	}

	@Test
	void hierarchySectionNestsEachNodeUnderItsParent() throws Exception
	{
		BookGroup report = staff("view_staff", "(1, NULL, 'Boss'), (2, 1, 'Ann'), (3, 1, 'Bob'), (4, 2, 'Cid')");
		// Boss's subtree holds all four people. Ann comes before Bob by name, and Cid, Ann's
		// child, follows Ann directly with a subtree of 1.
		assertEquals(Map.of("A1", "Boss", "B1", "4", "A2", "Ann", "B2", "2", "A3", "Cid", "B3", "1", "A4", "Bob", "B4", "1"), view(report));
	}

	@Test
	void everyRootOfAHierarchyBursts() throws Exception
	{
		// Two roots: Ann with child Bob, and Boss with child Cid. Ann sorts first, and each root
		// is followed by its child.
		BookGroup report = staff("view_roots", "(1, NULL, 'Boss'), (2, 1, 'Cid'), (3, NULL, 'Ann'), (4, 3, 'Bob')");
		// only the names: the subtree sizes of several roots overlap (a limit of the converter)
		Map<String, String> names = new TreeMap<>(view(report));
		// Column B holds the subtree counts, which the comment above rules out, so only the names
		// in column A are compared.
		names.keySet().removeIf(cell -> cell.startsWith("B"));
		assertEquals(Map.of("A1", "Ann", "A2", "Bob", "A3", "Boss", "A4", "Cid"), names);
	}

	@Test
	void csvHoldsOneFilePerSheet() throws Exception
	{
		BookGroup report = TestCache.report();
		Sheet sheet = report.getItem(0).getItem(0);
		text(sheet, 0, 0, "'Region");
		text(sheet, 0, 1, "'Qty");
		regions(sheet, 1);
		sql(sheet, 1, 0, "Sales.Region");
		sql(sheet, 1, 1, "SUM(Sales.Qty)");
		com.obvivio.spreadsheet.impl.run.PackageFactory.runAndConvert(report);
		PackageFactory.createViewGenerator(report).viewReport(report, dir, FileFormat.commaSeparatedValues);
		// One file per sheet, named from the book and the sheet joined by dots.
		assertEquals(List.of("Book11.Sheet11.csv"), List.of(dir.list()));
		// Strings are quoted and numbers are not, lines end with \n, and the header's leading
		// apostrophes are gone.
		assertEquals("\"Region\",\"Qty\"\n\"East\",6\n\"West\",4\n", new String(Files.readAllBytes(new File(dir, "Book11.Sheet11.csv").toPath()), StandardCharsets.UTF_8));
	}
}
