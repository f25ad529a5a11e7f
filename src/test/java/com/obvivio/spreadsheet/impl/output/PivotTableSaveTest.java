/*
 * Fills a Data sheet with source rows, builds pivot caches and pivot tables on later sheets, saves
 * the workbook and checks the unzipped package. The checks cover content types, relationships,
 * cache definition and records, pivot table parts and rendered cell values. Sheets are numbered in
 * the order they are added, so Data is sheet1 and the pivot sheets are sheet2 and sheet3. Tables
 * on which render is called have their cells checked through cells, while the others are checked
 * only in their pivot table part. items reads the cache index of each pivot item, and values
 * strips a leading prefix from each cell value.
 */
package com.obvivio.spreadsheet.impl.output;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static com.obvivio.spreadsheet.impl.output.SavedPackage.cells;
import static com.obvivio.spreadsheet.impl.output.SavedPackage.elements;
import static com.obvivio.spreadsheet.impl.output.SavedPackage.save;
import static com.obvivio.spreadsheet.impl.output.SavedPackage.unzip;

import com.obvivio.spreadsheet.impl.output.pivot.PivotCache;
import com.obvivio.spreadsheet.impl.output.pivot.PivotField;
import com.obvivio.spreadsheet.impl.output.pivot.PivotFieldOrientation;
import com.obvivio.spreadsheet.impl.output.pivot.PivotFilterType;
import com.obvivio.spreadsheet.impl.output.pivot.PivotTable;
import com.obvivio.spreadsheet.impl.output.pivot.SortOrder;
import com.obvivio.spreadsheet.impl.output.pivot.SubtotalType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

class PivotTableSaveTest
{
	@Test
	void savesPivotTablesWithOneCacheSortedAndBooleanItemsAndStyles() throws Exception
	{
		Workbook workbook = Factory.createWorkbook();
		Worksheet data = workbook.getSheets().addWorksheet("Data");
		data.getCell(0, 0).setValue("Name");
		data.getCell(0, 1).setValue("Amount");
		data.getCell(0, 2).setValue("Paid");
		// The rows read Name b, A, c, b, then Amount 10, 20, 30, 40, then Paid true, false, true,
		// false, since r % 2 == 0 holds for r = 0 and 2.
		String[] names = { "b", "A", "c", "b" };
		for (int r = 0; r < names.length; r++)
		{
			data.getCell(r + 1, 0).setValue(names[r]);
			data.getCell(r + 1, 1).setValue(10 * (r + 1));
			data.getCell(r + 1, 2).setValue(r % 2 == 0);
		}
		// Rows 0 to 4 and columns 0 to 2 make A1:C5: one header row and four records.
		PivotCache cache = workbook.getPivotCaches().create(data.getRange(0, 0, 4, 2));
		workbook.getTableStyles().get(BuiltInTableStyle.pivotStyleMedium3).duplicate("MyPivot");

		Worksheet sheet = workbook.getSheets().addWorksheet("Pivot");
		// Row 2, column 0 is A3, the cell the table is rendered into and the top left of its
		// location.
		PivotTable table = sheet.getPivotTables().add(cache, sheet.getRange(2, 0, 2, 0), "Sorted");
		// Descending by caption puts c before b before A. Cache items are numbered in first-seen
		// order (b 0, A 1, c 2), which gives the order 2, 0, 1 checked below.
		table.addRowField("Name").autoSort(SortOrder.descending, "Name");
		table.addColumnField("Paid");
		table.addDataField("Amount");
		table.setTableStyle2("MyPivot");
		table.render(sheet.getCell(2, 0));
		Worksheet second = workbook.getSheets().addWorksheet("Second");
		// This table uses the same cache, so the package must still hold a single cache
		// definition. It is never rendered, so only its part is checked.
		PivotTable plain = second.getPivotTables().add(cache, second.getRange(0, 0, 0, 0), "Plain");
		plain.addRowField("Name");
		plain.addDataField("Amount");
		plain.setTableStyle2("PivotStyleDark2");
		Map<String, String> parts = unzip(save(workbook));

		// Both tables and the workbook refer to the one cache definition part.
		String types = parts.get("[Content_Types].xml");
		// Splitting on the part name and subtracting one counts its occurrences, as long as the
		// name is not the very end of the text, where split drops trailing empty strings.
		assertEquals(1, types.split("PartName=\"/xl/pivotCache/pivotCacheDefinition1.xml\"").length - 1, types);
		assertEquals(1, types.split("PartName=\"/xl/pivotCache/pivotCacheRecords1.xml\"").length - 1, types);
		// substring(14) drops the prefix xl/pivotCache/, which is 14 characters long.
		assertEquals(List.of("pivotCacheDefinition1.xml", "pivotCacheRecords1.xml"), parts.keySet().stream()
				.filter(name -> name.startsWith("xl/pivotCache/pivot")).map(name -> name.substring(14)).sorted().collect(Collectors.toList()));
		assertTrue(parts.get("xl/workbook.xml").matches("(?s).*<pivotCaches><pivotCache cacheId=\"1\" r:id=\"(rId\\d+)\"/></pivotCaches>.*"));
		assertTrue(parts.get("xl/_rels/workbook.xml.rels").contains("/pivotCacheDefinition\" Target=\"pivotCache/pivotCacheDefinition1.xml\""));
		// The first relationship of each pivot sheet is taken as its pivot table. Its Target,
		// relative to xl/worksheets, is rebased onto xl/, and its rels part is found by inserting
		// _rels.
		for (String sheetPart : List.of("sheet2", "sheet3"))
		{
			String target = elements(parts.get("xl/worksheets/_rels/" + sheetPart + ".xml.rels"), "Relationship").get(0).getAttribute("Target");
			String pivotPart = target.replace("../", "xl/");
			assertTrue(parts.get(pivotPart).contains("cacheId=\"1\""), pivotPart);
			assertTrue(parts.get(pivotPart.replace("pivotTables/", "pivotTables/_rels/") + ".rels").contains("Target=\"../pivotCache/pivotCacheDefinition1.xml\""));
		}

		String definition = parts.get("xl/pivotCache/pivotCacheDefinition1.xml");
		// recordCount counts the four data rows, not the header.
		assertTrue(definition.contains("recordCount=\"4\"") && definition.contains("<worksheetSource ref=\"A1:C5\" sheet=\"Data\"/>"), definition);
		// Shared items keep first-seen order and hold the repeated b only once, so the count is 3.
		assertTrue(definition.contains("<cacheField name=\"Name\" numFmtId=\"0\"><sharedItems count=\"3\"><s v=\"b\"/><s v=\"A\"/><s v=\"c\"/></sharedItems>"), definition);
		// Booleans are stored as b items, with true first because the first record is paid.
		assertTrue(definition.contains("<cacheField name=\"Paid\" numFmtId=\"0\"><sharedItems count=\"2\"><b v=\"1\"/><b v=\"0\"/></sharedItems>"), definition);
		assertEquals(4, elements(parts.get("xl/pivotCache/pivotCacheRecords1.xml"), "r").size());

		String sorted = parts.get("xl/pivotTables/pivotTable1.xml");
		assertTrue(sorted.contains("<location ref=\"A3:D8\""), sorted);
		// Name descending: c, b, A (cache items 2, 0, 1); Paid ascending: FALSE, TRUE.
		List<Element> fields = elements(sorted, "pivotField");
		assertEquals(List.of("2", "0", "1", ""), items(fields.get(0)));
		// Cache index 1 is FALSE and 0 is TRUE, so 1 then 0 is the ascending order, followed by
		// the empty x of the subtotal item.
		assertEquals(List.of("1", "0", ""), items(fields.get(2)));
		assertTrue(sorted.contains("<pivotTableStyleInfo name=\"MyPivot\""), sorted);
		// Duplicating the medium built-in pivot style copies its 13 elements into styles.xml.
		assertTrue(parts.get("xl/styles.xml").contains("<tableStyle name=\"MyPivot\" table=\"0\" count=\"13\">"));
		assertTrue(parts.get("xl/pivotTables/pivotTable2.xml").contains("<pivotTableStyleInfo name=\"PivotStyleDark2\""));

		Map<String, String> cells = cells(parts, "xl/worksheets/sheet2.xml");
		// The column labels sit on row 4, below the table's first rows starting at A3.
		assertEquals(List.of("FALSE", "TRUE", "Grand Total"), values(cells, "B4", "C4", "D4"));
		assertEquals(List.of("c", "b", "A", "Grand Total"), values(cells, "A5", "A6", "A7", "A8"));
		// As a worked example, b is 10 under TRUE plus 40 under FALSE, giving 50 on row 6. The
		// grand total of all amounts is 10+20+30+40 = 100 at D8.
		assertEquals(List.of("40", "10", "50", "100"), values(cells, "B6", "C6", "D6", "D8"));
	}

	@Test
	void savesRenamedPageFieldAndCustomSubtotalsBesideTheValuesRow() throws Exception
	{
		Workbook workbook = Factory.createWorkbook();
		Worksheet data = workbook.getSheets().addWorksheet("Data");
		String[] header = { "Name", "Region", "Kind", "Amount", "Cost" };
		for (int c = 0; c < header.length; c++)
			data.getCell(0, c).setValue(header[c]);
		// Row r gets name n<r> and Region East when r is even (n2, n4), West otherwise. Kind is k1
		// for r 1 and 2 and k2 for 3 and 4, Amount is 10r and Cost is r.
		for (int r = 1; r <= 4; r++)
		{
			data.getCell(r, 0).setValue("n" + r);
			data.getCell(r, 1).setValue(r % 2 == 0 ? "East" : "West");
			data.getCell(r, 2).setValue(r < 3 ? "k1" : "k2");
			data.getCell(r, 3).setValue(10 * r);
			data.getCell(r, 4).setValue(r);
		}
		PivotCache cache = workbook.getPivotCaches().create(data.getRange(0, 0, 4, 4));
		Worksheet sheet = workbook.getSheets().addWorksheet("Paged");
		PivotTable paged = sheet.getPivotTables().add(cache, sheet.getRange(4, 0, 4, 0), "Paged");
		paged.addRowField("Name");
		paged.addDataField("Amount");
		// setName changes only the caption. Region stays cache field 1 after Name at 0, which is
		// what fld="1" checks.
		paged.addPageField("Region").setName("Area");
		paged.render(sheet.getCell(4, 0));
		Worksheet second = workbook.getSheets().addWorksheet("Sums");
		PivotTable sums = second.getPivotTables().add(cache, second.getRange(0, 0, 0, 0), "Sums");
		PivotField region = sums.addRowField("Region");
		// Switching the automatic subtotal off and sum on leaves sum as the only subtotal of
		// Region.
		region.setSubtotal(SubtotalType.automatic, false);
		region.setSubtotal(SubtotalType.sum, true);
		sums.addDataField("Amount");
		sums.addDataField("Cost");
		// With two data fields a Values field exists among the column fields. Moving it into the
		// rows between Region and Kind splits each region's subtotal per data field.
		sums.getColumnField("Values").setOrientation(PivotFieldOrientation.rowField);
		sums.addRowField("Kind");
		Map<String, String> parts = unzip(save(workbook));

		// The renamed page field still points at its cache field, Region.
		String pagedPart = parts.get("xl/pivotTables/pivotTable1.xml");
		assertTrue(pagedPart.contains("<pageField fld=\"1\" hier=\"-1\"/>"), pagedPart);
		// Rows Region, Values, Kind: each region ends with one sum row per data field, not the default subtotal.
		List<String> types = new ArrayList<>();
		for (Element item : elements(parts.get("xl/pivotTables/pivotTable2.xml"), "i"))
			types.add(item.getAttribute("t"));
		// Items with no t attribute are ordinary rows and are filtered out. Two regions times two
		// data fields give four sum rows, and the grand total adds one row per data field.
		assertEquals(List.of("sum", "sum", "sum", "sum", "grand", "grand"), types.stream().filter(type -> !type.isEmpty()).collect(Collectors.toList()));
	}

	@Test
	void repeatedHeaderNameGetsAFieldOfItsOwn() throws Exception
	{
		Workbook workbook = Factory.createWorkbook();
		Worksheet data = workbook.getSheets().addWorksheet("Data");
		data.getCell(0, 0).setValue("Name");
		data.getCell(0, 1).setValue("Amount");
		// The repeated Amount header makes the cache name its second field Amount2, and the data
		// field picks it by that name.
		data.getCell(0, 2).setValue("Amount");
		String[] names = { "b", "a", "b" };
		for (int r = 0; r < names.length; r++)
		{
			data.getCell(r + 1, 0).setValue(names[r]);
			data.getCell(r + 1, 1).setValue(10 * (r + 1));
			data.getCell(r + 1, 2).setValue(r + 1);
		}
		PivotCache cache = workbook.getPivotCaches().create(data.getRange(0, 0, 3, 2));
		Worksheet sheet = workbook.getSheets().addWorksheet("Pivot");
		PivotTable table = sheet.getPivotTables().add(cache, sheet.getRange(0, 0, 0, 0), "Repeated");
		table.addRowField("Name");
		// Amount2 holds 1, 2 and 3, so b sums to 1 + 3 = 4, a to 2 and the total to 6, as checked
		// below.
		table.addDataField("Amount2");
		table.render(sheet.getCell(0, 0));
		Map<String, String> parts = unzip(save(workbook));

		assertTrue(parts.get("xl/pivotCache/pivotCacheDefinition1.xml").contains("<cacheField name=\"Amount2\""));
		Map<String, String> cells = cells(parts, "xl/worksheets/sheet2.xml");
		// Row labels come out ascending, a before b, starting on row 2 because the table starts at
		// A1.
		assertEquals(List.of("a", "b", "Grand Total"), values(cells, "A2", "A3", "A4"));
		assertEquals(List.of("2", "4", "6"), values(cells, "B2", "B3", "B4"));
	}

	@Test
	void captionFilterTakesAParenthesisLiterally() throws Exception
	{
		Workbook workbook = Factory.createWorkbook();
		Worksheet data = workbook.getSheets().addWorksheet("Data");
		data.getCell(0, 0).setValue("Name");
		data.getCell(0, 1).setValue("Amount");
		String[] names = { "Smith (UK)", "Smith UK", "Smith (US)" };
		for (int r = 0; r < names.length; r++)
		{
			data.getCell(r + 1, 0).setValue(names[r]);
			data.getCell(r + 1, 1).setValue(r + 1);
		}
		PivotCache cache = workbook.getPivotCaches().create(data.getRange(0, 0, 3, 1));
		Worksheet sheet = workbook.getSheets().addWorksheet("Pivot");
		PivotTable table = sheet.getPivotTables().add(cache, sheet.getRange(0, 0, 0, 0), "Filtered");
		PivotField name = table.addRowField("Name");
		table.addDataField("Amount");
		// The begins-with value contains an opening parenthesis. The rows kept show it is matched
		// as literal text: Smith UK is dropped and both Smith ( names stay.
		name.getPivotFilters().add(PivotFilterType.captionBeginsWith).setValue1("Smith (");
		table.setAllowMultipleFilters(true);
		// The valueEquals filter is deleted as soon as it is added, leaving the caption filter as
		// the one that shapes the rows.
		table.getActiveFilters().add(PivotFilterType.valueEquals).delete();
		table.render(sheet.getCell(0, 0));

		Map<String, String> cells = cells(unzip(save(workbook)), "xl/worksheets/sheet2.xml");
		assertEquals(List.of("Smith (UK)", "Smith (US)", "Grand Total"), values(cells, "A2", "A3", "A4"));
	}

	@Test
	void tableAwayFromColumnAKeepsItsPageFieldsAndRowLabels() throws Exception
	{
		Workbook workbook = Factory.createWorkbook();
		Worksheet data = workbook.getSheets().addWorksheet("Data");
		String[] header = { "Region", "Name", "Year", "Kind", "Shop", "Team", "Amount" };
		for (int c = 0; c < header.length; c++)
			data.getCell(0, c).setValue(header[c]);
		for (int r = 1; r <= 2; r++)
		{
			for (int c = 0; c < 6; c++)
				data.getCell(r, c).setValue(header[c].toLowerCase() + r);
			data.getCell(r, 6).setValue(r);
		}
		PivotCache cache = workbook.getPivotCaches().create(data.getRange(0, 0, 2, 6));
		Worksheet sheet = workbook.getSheets().addWorksheet("Pivot");
		// Row 6, column 2 is C7.
		PivotTable table = sheet.getPivotTables().add(cache, sheet.getRange(6, 2, 6, 2), "Placed");
		// Down then over, two page fields a column: Year and Kind in column C, Shop and Team in F.
		table.setPageFieldWrapCount(2);
		// Four page fields with a wrap count of 2 form two columns of two.
		for (String page : List.of("Year", "Kind", "Shop", "Team"))
			table.addPageField(page);
		table.addRowField("Region");
		table.addRowField("Name");
		table.addDataField("Amount");
		table.setDisplayFieldCaptions(false);
		table.render(sheet.getCell(6, 2));

		Map<String, String> cells = cells(unzip(save(workbook)), "xl/worksheets/sheet2.xml");
		assertEquals(List.of("Year", "Kind", "Shop", "Team"), values(cells, "C4", "C5", "F4", "F5"));
		// With field captions off, Region and Name items alternate in column C from C8, each
		// region followed by its name, then Grand Total.
		assertEquals(List.of("region1", "name1", "region2", "name2", "Grand Total"), values(cells, "C8", "C9", "C10", "C11", "C12"));
	}

	@Test
	void numericGroupsWithFractionalBoundsShareTheirEnds() throws Exception
	{
		Workbook workbook = Factory.createWorkbook();
		Worksheet data = workbook.getSheets().addWorksheet("Data");
		data.getCell(0, 0).setValue("Size");
		data.getCell(0, 1).setValue("Amount");
		// Amount is 1 on every row, so each group's sum is the number of sizes in it.
		double[] sizes = { 0.5, 3.5, 5.5, 6, 10.5 };
		for (int r = 0; r < sizes.length; r++)
		{
			data.getCell(r + 1, 0).setValue(sizes[r]);
			data.getCell(r + 1, 1).setValue(1);
		}
		PivotCache cache = workbook.getPivotCaches().create(data.getRange(0, 0, 5, 1));
		Worksheet sheet = workbook.getSheets().addWorksheet("Pivot");
		PivotTable table = sheet.getPivotTables().add(cache, sheet.getRange(0, 0, 0, 0), "Grouped");
		table.addRowField("Size");
		table.addDataField("Amount");
		// Double.MIN_VALUE and Double.MAX_VALUE take the start and end from the data: 0.5 and 10.5.
		table.addNumericGroupField("Size", Double.MIN_VALUE, Double.MAX_VALUE, 5);
		table.render(sheet.getCell(0, 0));
		Map<String, String> parts = unzip(save(workbook));

		// The < and > of the outer groups are escaped as &lt; and &gt; in the saved XML.
		assertTrue(parts.get("xl/pivotCache/pivotCacheDefinition1.xml").contains("<groupItems count=\"4\"><s v=\"&lt;0.5\"/><s v=\"0.5-5.5\"/>"
				+ "<s v=\"5.5-10.5\"/><s v=\"&gt;10.5\"/></groupItems>"));
		Map<String, String> cells = cells(parts, "xl/worksheets/sheet2.xml");
		// 0.5, 3.5 and 5.5 land in the first group (sum 3), and 6 and 10.5 land in the second (sum
		// 2). A value on the shared bound 5.5 goes to the lower group, and the end 10.5 stays in
		// the last range rather than above it. The empty outer groups get no rows.
		assertEquals(List.of("0.5-5.5", "5.5-10.5", "3", "2"), values(cells, "A2", "A3", "B2", "B3"));
	}

	/** The cache item index of each item of a pivot field, empty for the subtotal item. */
	private static List<String> items(Element field)
	{
		// getElementsByTagName searches every descendant of the field in document order, and
		// getAttribute returns an empty string when x is missing.
		NodeList items = field.getElementsByTagName("item");
		List<String> indexes = new ArrayList<>();
		for (int i = 0; i < items.getLength(); i++)
			indexes.add(((Element) items.item(i)).getAttribute("x"));
		return indexes;
	}

	private static List<String> values(Map<String, String> cells, String... refs)
	{
		// Removes an optional run of digits and the bar after it from the front of each value. A
		// reference missing from the map makes get return null and the call throw
		// NullPointerException.
		return Arrays.stream(refs).map(ref -> cells.get(ref).replaceFirst("^\\d*\\|", "")).collect(Collectors.toList());
	}
}
