/*
 * Builds workbooks with conditional formats, data validations and table styles, saves each one and
 * reads the saved parts back through the SavedPackage helpers. Rule and table-style elements carry
 * a dxfId, which indexes the dxf list of styles.xml in document order. The tests look each index
 * up and compare the rule together with the differential format it selects. The xml helper turns a
 * parsed element back into text so whole fragments can be compared as strings, while
 * savesDataValidation matches the raw part text with regular expressions instead.
 */
package com.obvivio.spreadsheet.impl.output;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static com.obvivio.spreadsheet.impl.output.SavedPackage.elements;
import static com.obvivio.spreadsheet.impl.output.SavedPackage.save;
import static com.obvivio.spreadsheet.impl.output.SavedPackage.unzip;

import com.obvivio.spreadsheet.impl.output.drawing.Color;
import com.obvivio.spreadsheet.impl.output.emitter.drawing.PackageFactory;

import java.io.StringWriter;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;

/**
 * Conditional formats, data validation and table styles, and the differential formats in
 * styles.xml that they point at.
 */
class FormatRulesSaveTest
{
	/**
	 * Saved colors gain an FF alpha byte in front, so RED appears as FFFF0000 and GREEN as
	 * FF00FF00 in the expected XML.
	 */
	private static final Color RED = PackageFactory.createColor(255, 0, 0);
	private static final Color GREEN = PackageFactory.createColor(0, 255, 0);

	/**
	 * Serializes the element and its whole subtree with an identity transform. Omitting the XML
	 * declaration lets the result be compared to, or joined with, another fragment directly.
	 * Expected strings built from it follow the attribute order this serializer emits, not the
	 * order in the saved part.
	 */
	private static String xml(Element element) throws Exception
	{
		StringWriter out = new StringWriter();
		Transformer transformer = TransformerFactory.newInstance().newTransformer();
		transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
		transformer.transform(new DOMSource(element), new StreamResult(out));
		return out.toString();
	}

	@Test
	void savesEachConditionalFormatWithItsDxf() throws Exception
	{
		Workbook workbook = Factory.createWorkbook();
		Worksheet sheet = workbook.getSheets().addWorksheet("Data");
		// Rows 0 to 4 of column 0 are A1:A5, the sqref checked for every rule below.
		FormatConditions conditions = sheet.getRange(0, 0, 4, 0).getFormatConditions();
		// The nine rules get priorities 1 to 9 in the order they are added here, and the
		// assertions look them up by that priority. Only the first six set a format, and only
		// those six come back with a dxf appended.
		conditions.addValueIsGreater("2").getFont().setBold(true);
		conditions.addFormula("MOD(A1,2)=0").getInterior().setColor(RED);
		conditions.addAboveOrBelowAverage(AboveBelow.belowAverage).getFont().setItalic(true);
		conditions.addTopN(2, true).getFont().setColor(GREEN);
		conditions.addTimePeriod(TimePeriods.lastWeek).setNumberFormat("0.0%");
		conditions.addValueIsBetween("1", "3").getBorders().setStyle(BorderStyle.dashed);
		conditions.addColorScale2(Factory.createColorScaleCriterion(ConditionValueTypes.min, "0", RED),
				Factory.createColorScaleCriterion(ConditionValueTypes.max, "0", GREEN));
		conditions.addDataBar(GREEN, true, Factory.createDataBarCriterion(ConditionValueTypes.percent, "10"),
				Factory.createDataBarCriterion(ConditionValueTypes.percent, "90"));
		// The one criterion object is passed for all three thresholds, so the icon set expects
		// three identical cfvo elements.
		IconSetCriterion criterion = Factory.createIconSetCriterion(ConditionValueTypes.percent, "50", true);
		conditions.addIconSet3Flags(true, true, criterion, criterion, criterion);
		Map<String, String> parts = unzip(save(workbook));

		// dxfId values are zero-based positions in this list.
		List<Element> dxfs = elements(parts.get("xl/styles.xml"), "dxf");
		Map<String, String> rules = new LinkedHashMap<>();
		for (Element rule : elements(parts.get("xl/worksheets/sheet1.xml"), "cfRule"))
		{
			// The element enclosing each cfRule holds its range, and all nine rules share A1:A5.
			assertEquals("A1:A5", ((Element) rule.getParentNode()).getAttribute("sqref"));
			// A rule without dxfId contributes an empty string, so for example the color scale is
			// compared on its own markup alone.
			String dxf = rule.hasAttribute("dxfId") ? xml(dxfs.get(Integer.parseInt(rule.getAttribute("dxfId")))) : "";
			// dxfId and priority are stripped from the rule text because priority is already the
			// map key and the dxf index depends on how the writer numbers formats. The resolved
			// dxf is appended in its place.
			rules.put(rule.getAttribute("priority"), xml(rule).replaceAll(" dxfId=\"\\d+\"| priority=\"\\d+\"", "") + dxf);
		}
		// Nine keys means every rule got a distinct priority; a repeated priority would overwrite
		// an earlier entry and shrink the map.
		assertEquals(9, rules.size());
		assertEquals("<cfRule operator=\"greaterThan\" type=\"cellIs\"><formula>2</formula></cfRule><dxf><font><b/></font></dxf>", rules.get("1"));
		assertEquals("<cfRule type=\"expression\"><formula>MOD(A1,2)=0</formula></cfRule>"
				+ "<dxf><fill><patternFill><bgColor rgb=\"FFFF0000\"/></patternFill></fill></dxf>", rules.get("2"));
		assertEquals("<cfRule aboveAverage=\"0\" type=\"aboveAverage\"/><dxf><font><i/></font></dxf>", rules.get("3"));
		assertEquals("<cfRule percent=\"1\" rank=\"2\" type=\"top10\"/><dxf><font><color rgb=\"FF00FF00\"/></font></dxf>", rules.get("4"));
		// A custom number format gets an id at save time, so numFmtId is matched by pattern rather
		// than fixed.
		assertTrue(rules.get("5").matches("<cfRule timePeriod=\"lastWeek\" type=\"timePeriod\"/><dxf><numFmt formatCode=\"0.0%\" numFmtId=\"\\d+\"/></dxf>"), rules.get("5"));
		// Setting the style on the whole border collection writes the same dashed style to all
		// four sides.
		assertEquals("<cfRule operator=\"between\" type=\"cellIs\"><formula>1</formula><formula>3</formula></cfRule><dxf><border>"
				+ "<left style=\"dashed\"/><right style=\"dashed\"/><top style=\"dashed\"/><bottom style=\"dashed\"/></border></dxf>", rules.get("6"));
		assertEquals("<cfRule type=\"colorScale\"><colorScale><cfvo type=\"min\" val=\"0\"/><cfvo type=\"max\" val=\"0\"/>"
				+ "<color rgb=\"FFFF0000\"/><color rgb=\"FF00FF00\"/></colorScale></cfRule>", rules.get("7"));
		assertEquals("<cfRule type=\"dataBar\"><dataBar><cfvo type=\"percent\" val=\"10\"/><cfvo type=\"percent\" val=\"90\"/>"
				+ "<color rgb=\"FF00FF00\"/></dataBar></cfRule>", rules.get("8"));
		assertTrue(rules.get("9").matches("<cfRule type=\"iconSet\"><iconSet iconSet=\"3Flags\" reverse=\"1\">(<cfvo type=\"percent\" val=\"50\"/>){3}</iconSet></cfRule>"), rules.get("9"));
	}

	@Test
	void savesDataValidation() throws Exception
	{
		Workbook workbook = Factory.createWorkbook();
		Worksheet sheet = workbook.getSheets().addWorksheet("Data");
		// Column 1, rows 0 to 4, is B1:B5; the list validation on the next range lands on C1:C5.
		Validation whole = sheet.getRange(0, 1, 4, 1).getDataValidation().addWholeNumber(ValidationOperator.between, "1", "10");
		whole.setErrorMessage("From 1 to 10");
		whole.setAlertStyle(ValidationAlertStyle.warning);
		sheet.getRange(0, 2, 4, 2).getDataValidation().addList("$A$1:$A$5");
		String xml = unzip(save(workbook)).get("xl/worksheets/sheet1.xml");

		// One dataValidation element is written per range, hence count 2.
		assertTrue(xml.contains("<dataValidations count=\"2\">"), xml);
		// (?s) lets .* run across line breaks, and [^>]* skips whatever attributes the writer puts
		// between errorStyle and error.
		assertTrue(xml.matches("(?s).*<dataValidation type=\"whole\" errorStyle=\"warning\" [^>]*error=\"From 1 to 10\" sqref=\"B1:B5\">"
				+ "<formula1>1</formula1><formula2>10</formula2></dataValidation>.*"), xml);
		// The dollar signs of the absolute reference are escaped so the regex matches them
		// literally.
		assertTrue(xml.matches("(?s).*<dataValidation type=\"list\" [^>]*sqref=\"C1:C5\"><formula1>\\$A\\$1:\\$A\\$5</formula1></dataValidation>.*"), xml);
	}

	@Test
	void savesCustomAndBuiltInTableStylesAndTheDefaults() throws Exception
	{
		Workbook workbook = Factory.createWorkbook();
		// Three styles end up in tableStyles: this custom one and the two duplicates below.
		TableStyle custom = workbook.getTableStyles().add("Mine");
		custom.getTableStyleElements().get(TableStyleElementType.headerRow).getFont().setBold(true);
		custom.getTableStyleElements().get(TableStyleElementType.totalRow).getFont().setBold(true);
		// Turning italic off explicitly is saved as i val="0" rather than dropped, as the totalRow
		// assertion shows.
		custom.getTableStyleElements().get(TableStyleElementType.totalRow).getFont().setItalic(false);
		custom.getTableStyleElements().get(TableStyleElementType.rowStripe1).getInterior().setColor(RED);
		// A stripe size of 2 is written as a size attribute on the firstRowStripe element, which
		// is why its key below reads Mine/firstRowStripe2.
		custom.getTableStyleElements().get(TableStyleElementType.rowStripe1).setStripeSize(2);
		workbook.getTableStyles().get(BuiltInTableStyle.tableStyleDark2).duplicate("MyDark");
		workbook.getTableStyles().get(BuiltInTableStyle.pivotStyleLight20).duplicate("MyPivot");
		workbook.setDefaultTableStyle("Mine");
		workbook.setDefaultPivotTableStyle("MyPivot");
		workbook.getSheets().addWorksheet("Data");
		String styles = unzip(save(workbook)).get("xl/styles.xml");

		Element tableStyles = elements(styles, "tableStyles").get(0);
		assertEquals("3", tableStyles.getAttribute("count"));
		assertEquals("Mine", tableStyles.getAttribute("defaultTableStyle"));
		assertEquals("MyPivot", tableStyles.getAttribute("defaultPivotStyle"));
		List<Element> dxfs = elements(styles, "dxf");
		Map<String, String> byType = new LinkedHashMap<>();
		for (Element element : elements(styles, "tableStyleElement"))
		{
			Element style = (Element) element.getParentNode();
			// getAttribute gives an empty string when size is absent, so only sized elements carry
			// the size in their key. The style name in front keeps the same element type of
			// different styles apart.
			byType.put(style.getAttribute("name") + "/" + element.getAttribute("type") + element.getAttribute("size"),
					xml(dxfs.get(Integer.parseInt(element.getAttribute("dxfId")))));
		}
		assertEquals("<dxf><font><b/></font></dxf>", byType.get("Mine/headerRow"));
		assertEquals("<dxf><font><b/><i val=\"0\"/></font></dxf>", byType.get("Mine/totalRow"));
		assertEquals("<dxf><fill><patternFill><bgColor rgb=\"FFFF0000\"/></patternFill></fill></dxf>", byType.get("Mine/firstRowStripe2"));
		// TableStyleDark2: white bold header on a dark fill with a medium bottom border.
		assertEquals("<dxf><font><b/><color theme=\"0\"/></font><fill><patternFill><bgColor theme=\"1\"/></patternFill></fill>"
				+ "<border><bottom style=\"medium\"><color theme=\"0\"/></bottom></border></dxf>", byType.get("MyDark/headerRow"));
		// The duplicate of the dark built-in style has seven elements, matching the count
		// attribute checked next.
		assertEquals(7, byType.keySet().stream().filter(key -> key.startsWith("MyDark/")).count());
		assertTrue(styles.contains("<tableStyle name=\"MyDark\" pivot=\"0\" count=\"7\">"));
		// The pivot duplicate is matched with any element count; only its name and table="0" are
		// fixed.
		assertTrue(styles.matches("(?s).*<tableStyle name=\"MyPivot\" table=\"0\" count=\"\\d+\">.*"));
		// pageFieldLabels is among the elements copied from the built-in pivot style.
		assertTrue(byType.containsKey("MyPivot/pageFieldLabels"));
	}
}
