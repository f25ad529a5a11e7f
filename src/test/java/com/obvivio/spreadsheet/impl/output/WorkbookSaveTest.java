/*
 * Saves workbooks as xlsx and as CSV and checks the output down to single attributes.
 * createWorkbook builds a shared two-sheet workbook with styles, typed values, a formula, an
 * error, a merge, a hyperlink, a defined name and page settings. The main test follows cell style
 * indexes through styles.xml to fonts, fills, borders and number formats. Smaller tests each build
 * a tiny workbook to cover conditional formats, full precision, large whole numbers, column
 * sizing, page breaks, cleared cells, quoted sheet names and CSV saving.
 */
package com.obvivio.spreadsheet.impl.output;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static com.obvivio.spreadsheet.impl.output.SavedPackage.parse;
import static com.obvivio.spreadsheet.impl.output.SavedPackage.unzip;

import com.obvivio.spreadsheet.impl.output.drawing.Color;
import com.obvivio.spreadsheet.impl.output.emitter.drawing.PackageFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

class WorkbookSaveTest
{
	/**
	 * Column A of Data holds a text, a number, a date, a boolean, a formula, an error, a merged
	 * text and a hyperlinked text in rows 1 to 8. The second sheet holds a text with a comma, a
	 * number and a text with quotes, for CSV quoting.
	 */
	private static Workbook createWorkbook()
	{
		Workbook workbook = Factory.createWorkbook();
		Worksheet data = workbook.getSheets().addWorksheet("Data");
		Cell title = data.getCell(0, 0);
		title.setValue("Name");
		title.getFont().setBold(true);
		title.getFont().setColor(PackageFactory.createColor(255, 0, 0));
		title.getInterior().setColor(PackageFactory.createColor(255, 255, 0));
		title.getBorders().setStyle(BorderStyle.thin);
		title.setHorizontalAlignment(HAlign.center);
		data.getCell(1, 0).setValue(12.5);
		data.getCell(1, 0).setNumberFormat("0.000");
		// Calendar months count from zero, so month 2 is March: 2024-03-01, as the CSV test
		// expects.
		data.getCell(2, 0).setValue(new GregorianCalendar(2024, 2, 1));
		data.getCell(2, 0).setNumberFormat("yyyy-mm-dd");
		data.getCell(3, 0).setValue(true);
		data.getCell(4, 0).setFormula("A2*2");
		data.getCell(5, 0).setError(ErrorType.na);
		data.getCell(6, 0).setValue("merged");
		data.getRange(6, 0, 6, 1).merge();
		data.getCell(7, 0).setValue("site");
		data.getCell(7, 0).addHyperlink().setAddress("https://example.com/");
		workbook.getNames().add("Amount", "Data!$A$2");
		workbook.setDefaultTableStyle("TableStyleLight1");
		data.getColumn(0).setWidth(20);
		data.getWorksheetView().setFrozenRows(1);
		data.getPageSetup().setOrientation(PageOrientation.landscape);
		data.getPageSetup().setPrintHeadings(true);
		data.getPageSetup().setLeftMargin(1.0);
		Worksheet second = workbook.getSheets().addWorksheet("Second");
		second.getCell(0, 0).setValue("x, y");
		second.getCell(0, 1).setValue(3);
		second.getCell(0, 2).setValue("He said \"hi\"");
		return workbook;
	}

	private static Element child(Element parent, String name, int index)
	{
		// Searches all descendants, not just direct children, so the index counts matches anywhere
		// below parent.
		return (Element) parent.getElementsByTagName(name).item(index);
	}

	@Test
	void savesValuesAndFormatsAsXlsx() throws Exception
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Workbook book = createWorkbook();
		// "DATA" differs from "Data" only in case; the workbook assertion shows it saved as "DATA
		// (2)" after the other two sheets.
		book.getSheets().addWorksheet("DATA");
		book.save(out, FileFormat.openXMLWorkbook);
		Map<String, String> parts = unzip(out.toByteArray());
		// Parsing every part checks that each is well-formed XML.
		for (String part : parts.values())
			parse(part);

		String workbook = parts.get("xl/workbook.xml");
		assertTrue(workbook.matches("(?s).*<sheet name=\"Data\"[^>]*/>\\s*<sheet name=\"Second\"[^>]*/>\\s*<sheet name=\"DATA \\(2\\)\".*"), workbook);
		assertTrue(workbook.matches("(?s).*<definedName name=\"Amount\">Data!\\$A\\$2</definedName>.*"), workbook);
		assertTrue(parts.get("[Content_Types].xml").contains("/xl/styles.xml"));
		assertTrue(parts.get("xl/_rels/workbook.xml.rels").contains("styles.xml"));

		String sheet = parts.get("xl/worksheets/sheet1.xml");
		assertTrue(sheet.matches("(?s).*<c r=\"A1\" s=\"\\d+\" t=\"s\"><v>\\d+</v></c>.*"), sheet);
		assertTrue(sheet.matches("(?s).*<c r=\"A2\" s=\"\\d+\"><v>12.5</v></c>.*"), sheet);
		assertTrue(sheet.matches("(?s).*<c r=\"A3\" s=\"\\d+\"><v>45352(\\.0)?</v></c>.*"), sheet);
		// A boolean has no style of its own here, so the cell has no s attribute.
		assertTrue(sheet.matches("(?s).*<c r=\"A4\" t=\"b\"><v>1</v></c>.*"), sheet);
		// The formula cell is written with no cached value, so it has only an f element.
		assertTrue(sheet.matches("(?s).*<c r=\"A5\"><f>A2\\*2</f></c>.*"), sheet);
		assertTrue(sheet.matches("(?s).*<c r=\"A6\" t=\"e\"><v>#N/A</v></c>.*"), sheet);
		assertTrue(sheet.contains("<mergeCell ref=\"A7:B7\"/>"), sheet);
		assertTrue(sheet.matches("(?s).*<pane [^>]*ySplit=\"1\"[^>]*state=\"frozen\\w*\".*"), sheet);
		assertTrue(sheet.matches("(?s).*<col min=\"1\" max=\"1\" width=\"[\\d.]+\"[^>]*customWidth.*"), sheet);
		assertTrue(sheet.matches("(?s).*<hyperlink ref=\"A8\" r:id=\"rId\\d+\".*"), sheet);
		assertTrue(sheet.matches("(?s).*<pageSetup [^>]*orientation=\"landscape\".*"), sheet);
		assertTrue(sheet.contains("<printOptions headings=\"1\"/>"), sheet);
		// Only the left margin was set; the other margins come out at their default values.
		assertTrue(sheet.contains("<pageMargins left=\"1\" right=\"0.7\" top=\"0.75\" bottom=\"0.75\" header=\"0.3\" footer=\"0.3\"/>"), sheet);
		assertTrue(parts.get("xl/worksheets/_rels/sheet1.xml.rels").contains("Target=\"https://example.com/\""));
		assertTrue(parts.get("xl/worksheets/sheet2.xml").contains("<c r=\"B1\"><v>3</v></c>"));
		String strings = parts.get("xl/sharedStrings.xml");
		assertTrue(strings.contains("<t>Name</t>") && strings.contains("<t>x, y</t>"), strings);

		// Follow the style indexes of A1 and A3 through styles.xml.
		Document styles = parse(parts.get("xl/styles.xml"));
		Element cellXfs = child(styles.getDocumentElement(), "cellXfs", 0);
		// The cell's s attribute indexes cellXfs, whose fontId, fillId and borderId attributes in
		// turn index fonts, fills and borders.
		Element titleXf = child(cellXfs, "xf", styleIndex(sheet, "A1"));
		Element font = child(child(styles.getDocumentElement(), "fonts", 0), "font", Integer.parseInt(titleXf.getAttribute("fontId")));
		assertEquals(1, font.getElementsByTagName("b").getLength());
		// Colours are written as ARGB with an opaque alpha, so red 255,0,0 becomes FFFF0000.
		assertEquals("FFFF0000", child(font, "color", 0).getAttribute("rgb"));
		Element fill = child(child(styles.getDocumentElement(), "fills", 0), "fill", Integer.parseInt(titleXf.getAttribute("fillId")));
		assertEquals("solid", child(fill, "patternFill", 0).getAttribute("patternType"));
		assertEquals("FFFFFF00", child(fill, "fgColor", 0).getAttribute("rgb"));
		Element border = child(child(styles.getDocumentElement(), "borders", 0), "border", Integer.parseInt(titleXf.getAttribute("borderId")));
		assertEquals("thin", child(border, "left", 0).getAttribute("style"));
		assertEquals("center", child(titleXf, "alignment", 0).getAttribute("horizontal"));
		Element dateXf = child(cellXfs, "xf", styleIndex(sheet, "A3"));
		Element numFmts = child(styles.getDocumentElement(), "numFmts", 0);
		boolean found = false;
		// The date's custom number format is found by matching the xf's numFmtId against each
		// numFmt, since the id it gets is not fixed here.
		for (int i = 0; i < numFmts.getElementsByTagName("numFmt").getLength(); i++)
		{
			Element numFmt = child(numFmts, "numFmt", i);
			found |= numFmt.getAttribute("numFmtId").equals(dateXf.getAttribute("numFmtId"))
					&& numFmt.getAttribute("formatCode").equals("yyyy-mm-dd");
		}
		assertTrue(found);
		assertEquals("TableStyleLight1", child(styles.getDocumentElement(), "tableStyles", 0).getAttribute("defaultTableStyle"));
		assertEquals("Normal", child(child(styles.getDocumentElement(), "cellStyles", 0), "cellStyle", 0).getAttribute("name"));
	}

	private static int styleIndex(String sheet, String cell)
	{
		// Needs s to follow r directly, which holds for the styled cells A1 and A3.
		java.util.regex.Matcher m = java.util.regex.Pattern.compile("<c r=\"" + cell + "\" s=\"(\\d+)\"").matcher(sheet);
		assertTrue(m.find());
		return Integer.parseInt(m.group(1));
	}

	@Test
	void dataBarsAndIconSetsKeepTheShowValueFlag() throws Exception
	{
		Workbook workbook = Factory.createWorkbook();
		Worksheet sheet = workbook.getSheets().addWorksheet("Data");
		sheet.getRange(0, 0, 2, 0).getFormatConditions().addDataBar(PackageFactory.createColor(0, 0, 255), false,
				Factory.createDataBarCriterion(ConditionValueTypes.min, "0"), Factory.createDataBarCriterion(ConditionValueTypes.max, "0"));
		IconSetCriterion criterion = Factory.createIconSetCriterion(ConditionValueTypes.percent, "50", true);
		sheet.getRange(0, 1, 2, 1).getFormatConditions().addIconSet3Flags(false, true, criterion, criterion, criterion);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		workbook.save(out, FileFormat.openXMLWorkbook);

		String xml = unzip(out.toByteArray()).get("xl/worksheets/sheet1.xml");
		// Passing false for the show-value flag must come out as showValue="0".
		assertTrue(xml.contains("<dataBar showValue=\"0\">"), xml);
		assertTrue(xml.contains("<iconSet iconSet=\"3Flags\">"), xml);
	}

	@Test
	void savesOneCsvFilePerSheet(@TempDir Path dir) throws Exception
	{
		Workbook workbook = createWorkbook();
		// Saving to a file as CSV writes one file per sheet, named by putting the sheet name
		// before the extension, and no file under the given name itself.
		workbook.save(dir.resolve("out.csv").toFile(), FileFormat.commaSeparatedValues);

		String data = Files.readString(dir.resolve("out.Data.csv"), Charset.defaultCharset());
		String[] lines = data.split("\\R");
		assertEquals("\"Name\"", lines[0]);
		assertEquals("12.5", lines[1]);
		assertEquals("2024-03-01", lines[2]);
		// The formula cell has no value, so its line is empty; the error is written as its text.
		assertEquals("TRUE", lines[3]);
		assertEquals("", lines[4]);
		assertEquals("#N/A", lines[5]);
		assertEquals("\"merged\"", lines[6]);
		// Texts are quoted and inner quotes doubled, while numbers stay bare.
		assertEquals("\"x, y\",3,\"He said \"\"hi\"\"\"", Files.readString(dir.resolve("out.Second.csv"), Charset.defaultCharset()).trim());
		assertFalse(new File(dir.toFile(), "out.csv").exists());
		// a stream save without properties writes the active sheet with the same defaults
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Saving to a stream writes a single sheet; its text must equal the Data file written
		// above.
		workbook.save(out, FileFormat.commaSeparatedValues);
		assertEquals(data, out.toString(Charset.defaultCharset()));
	}

	@Test
	void writesPrecisionAsDisplayedOnlyWhenSet() throws Exception
	{
		Workbook full = Factory.createWorkbook();
		full.getSheets().addWorksheet("Data");
		Workbook displayed = Factory.createWorkbook();
		displayed.getSheets().addWorksheet("Data");
		displayed.setPrecisionAsDisplayed(true);

		// fullPrecision defaults to true; false means precision as displayed.
		assertTrue(unzip(SavedPackage.save(full)).get("xl/workbook.xml").contains("<calcPr calcId=\"125725\"/>"));
		// Setting precision as displayed adds fullPrecision="0"; otherwise the attribute is left
		// out.
		assertTrue(unzip(SavedPackage.save(displayed)).get("xl/workbook.xml").contains("<calcPr calcId=\"125725\" fullPrecision=\"0\"/>"));
	}

	@Test
	void wholeNumbersAfterAFractionKeepEveryDigit() throws Exception
	{
		Workbook workbook = Factory.createWorkbook();
		workbook.setOptimization(Optimization.hybrid);
		Worksheet data = workbook.getSheets().addWorksheet("Data");
		data.getCell(0, 0).setValue(0.5);
		// 16777217 is 2^24 + 1, the smallest whole number a 32-bit float cannot hold exactly;
		// narrowed to float it would read 16777216.
		data.getCell(1, 0).setValue(16777217);
		assertEquals(Map.of("A1", "|0.5", "A2", "|16777217"), SavedPackage.cells(unzip(SavedPackage.save(workbook)), "xl/worksheets/sheet1.xml"));
	}

	@Test
	void autoSizesAColumnWithATrailingCurrencyLocale() throws Exception
	{
		Workbook workbook = Factory.createWorkbook();
		Worksheet sheet = workbook.getSheets().addWorksheet("Data");
		sheet.getCell(0, 0).setValue(1234.5);
		sheet.getCell(0, 0).setNumberFormat("#,##0.00 [$\u20ac-407]");
		// Only checks that a custom width is written when the number format ends in a bracketed
		// currency.
		sheet.getColumn(0).autoSize(Locale.US);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		workbook.save(out, FileFormat.openXMLWorkbook);

		String xml = unzip(out.toByteArray()).get("xl/worksheets/sheet1.xml");
		assertTrue(xml.matches("(?s).*<col min=\"1\" max=\"1\" width=\"[\\d.]+\"[^>]*customWidth.*"), xml);
	}

	@Test
	void removingPageBreaksOfSomeRowsKeepsTheOthers() throws Exception
	{
		Workbook workbook = Factory.createWorkbook();
		Worksheet sheet = workbook.getSheets().addWorksheet("Data");
		sheet.getCell(0, 0).setValue("a");
		sheet.getRow(2).setPageBreak(true);
		sheet.getRow(3).setPageBreak(true);
		sheet.getRow(10).setPageBreak(true);
		// The range covers rows 2 and 3 but not row 10, so only the break of row 10 remains.
		sheet.getRows(2, 5).setPageBreak(false);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		workbook.save(out, FileFormat.openXMLWorkbook);

		String xml = unzip(out.toByteArray()).get("xl/worksheets/sheet1.xml");
		assertTrue(xml.contains("<rowBreaks manualBreakCount=\"1\"><brk id=\"10\" man=\"1\"/></rowBreaks>"), xml);
	}

	@Test
	void clearingTheLastValueOfAColumnKeepsOnlyItsFormat() throws Exception
	{
		Workbook workbook = Factory.createWorkbook();
		Worksheet sheet = workbook.getSheets().addWorksheet("Data");
		sheet.getCell(0, 0).setValue("a");
		sheet.getCell(1, 0).setValue("b");
		sheet.getCell(1, 0).getFont().setBold(true);
		sheet.getCell(2, 0).setValue("c");
		// A3 is cleared first and then A2. A2 keeps its bold format, so it stays as a styled empty
		// cell and the used range still ends at A2.
		sheet.getCell(2, 0).setEmpty();
		sheet.getCell(1, 0).setEmpty();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		workbook.save(out, FileFormat.openXMLWorkbook);

		assertEquals("A1:A2", sheet.getUsedRange().toString());
		String xml = unzip(out.toByteArray()).get("xl/worksheets/sheet1.xml");
		assertTrue(xml.matches("(?s).*<c r=\"A2\" s=\"[1-9]\\d*\"/>.*"), xml);
	}

	@Test
	void sheetNamesWithApostrophesAreQuotedInReferences() throws Exception
	{
		Workbook workbook = Factory.createWorkbook();
		Worksheet sheet = workbook.getSheets().addWorksheet("It's");
		sheet.getCell(0, 0).setValue("a");
		sheet.getCell(0, 0).addHyperlink().setAddress(sheet.getCell(1, 1));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		workbook.save(out, FileFormat.openXMLWorkbook);

		String xml = unzip(out.toByteArray()).get("xl/worksheets/sheet1.xml");
		// A quote in a sheet name is doubled and the name is enclosed in single quotes.
		assertTrue(xml.contains("location=\"'It''s'!B2\""), xml);
		assertEquals("'It''s'!B2", com.obvivio.spreadsheet.impl.output.emitter.PackageFactory.createFormulaRange(null, "It's", null, 1, 1, 1, 1).getFormula(null, "Data"));
		// With a second sheet name the reference spans sheets, and both names are quoted together
		// as one span.
		assertEquals("'Jan 1:Mar 1'!A1:B2", com.obvivio.spreadsheet.impl.output.emitter.PackageFactory.createFormulaRange(null, "Jan 1", "Mar 1", 0, 0, 1, 1).getFormula(null, "Data"));
	}

	@Test
	void destroyDataOnWriteSavesEveryCsvSheet(@TempDir Path dir) throws Exception
	{
		Workbook workbook = createWorkbook();
		// With data dropped as it is written, every sheet must still be saved to its own file.
		workbook.setDestroyDataOnWrite(true);
		workbook.save(dir.resolve("out.csv").toFile(), FileFormat.commaSeparatedValues);

		assertEquals("\"x, y\",3,\"He said \"\"hi\"\"\"", Files.readString(dir.resolve("out.Second.csv"), Charset.defaultCharset()).trim());
	}
}
