package com.obvivio.spreadsheet.impl.output;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static com.obvivio.spreadsheet.impl.output.SavedPackage.cells;
import static com.obvivio.spreadsheet.impl.output.SavedPackage.elements;
import static com.obvivio.spreadsheet.impl.output.SavedPackage.save;
import static com.obvivio.spreadsheet.impl.output.SavedPackage.unzip;

import com.obvivio.spreadsheet.impl.output.pivot.PivotCache;
import com.obvivio.spreadsheet.impl.output.pivot.PivotTable;
import com.obvivio.spreadsheet.impl.output.pivot.SortOrder;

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
		String[] names = { "b", "A", "c", "b" };
		for (int r = 0; r < names.length; r++)
		{
			data.getCell(r + 1, 0).setValue(names[r]);
			data.getCell(r + 1, 1).setValue(10 * (r + 1));
			data.getCell(r + 1, 2).setValue(r % 2 == 0);
		}
		PivotCache cache = workbook.getPivotCaches().create(data.getRange(0, 0, 4, 2));
		workbook.getTableStyles().get(BuiltInTableStyle.pivotStyleMedium3).duplicate("MyPivot");

		Worksheet sheet = workbook.getSheets().addWorksheet("Pivot");
		PivotTable table = sheet.getPivotTables().add(cache, sheet.getRange(2, 0, 2, 0), "Sorted");
		table.addRowField("Name").autoSort(SortOrder.descending, "Name");
		table.addColumnField("Paid");
		table.addDataField("Amount");
		table.setTableStyle2("MyPivot");
		table.render(sheet.getCell(2, 0));
		Worksheet second = workbook.getSheets().addWorksheet("Second");
		PivotTable plain = second.getPivotTables().add(cache, second.getRange(0, 0, 0, 0), "Plain");
		plain.addRowField("Name");
		plain.addDataField("Amount");
		plain.setTableStyle2("PivotStyleDark2");
		Map<String, String> parts = unzip(save(workbook));

		// Both tables and the workbook refer to the one cache definition part.
		String types = parts.get("[Content_Types].xml");
		assertEquals(1, types.split("PartName=\"/xl/pivotCache/pivotCacheDefinition1.xml\"").length - 1, types);
		assertEquals(1, types.split("PartName=\"/xl/pivotCache/pivotCacheRecords1.xml\"").length - 1, types);
		assertEquals(List.of("pivotCacheDefinition1.xml", "pivotCacheRecords1.xml"), parts.keySet().stream()
				.filter(name -> name.startsWith("xl/pivotCache/pivot")).map(name -> name.substring(14)).sorted().collect(Collectors.toList()));
		assertTrue(parts.get("xl/workbook.xml").matches("(?s).*<pivotCaches><pivotCache cacheId=\"1\" r:id=\"(rId\\d+)\"/></pivotCaches>.*"));
		assertTrue(parts.get("xl/_rels/workbook.xml.rels").contains("/pivotCacheDefinition\" Target=\"pivotCache/pivotCacheDefinition1.xml\""));
		for (String sheetPart : List.of("sheet2", "sheet3"))
		{
			String target = elements(parts.get("xl/worksheets/_rels/" + sheetPart + ".xml.rels"), "Relationship").get(0).getAttribute("Target");
			String pivotPart = target.replace("../", "xl/");
			assertTrue(parts.get(pivotPart).contains("cacheId=\"1\""), pivotPart);
			assertTrue(parts.get(pivotPart.replace("pivotTables/", "pivotTables/_rels/") + ".rels").contains("Target=\"../pivotCache/pivotCacheDefinition1.xml\""));
		}

		String definition = parts.get("xl/pivotCache/pivotCacheDefinition1.xml");
		assertTrue(definition.contains("recordCount=\"4\"") && definition.contains("<worksheetSource ref=\"A1:C5\" sheet=\"Data\"/>"), definition);
		assertTrue(definition.contains("<cacheField name=\"Name\" numFmtId=\"0\"><sharedItems count=\"3\"><s v=\"b\"/><s v=\"A\"/><s v=\"c\"/></sharedItems>"), definition);
		assertTrue(definition.contains("<cacheField name=\"Paid\" numFmtId=\"0\"><sharedItems count=\"2\"><b v=\"1\"/><b v=\"0\"/></sharedItems>"), definition);
		assertEquals(4, elements(parts.get("xl/pivotCache/pivotCacheRecords1.xml"), "r").size());

		String sorted = parts.get("xl/pivotTables/pivotTable1.xml");
		assertTrue(sorted.contains("<location ref=\"A3:D8\""), sorted);
		// Name descending: c, b, A (cache items 2, 0, 1); Paid ascending: FALSE, TRUE.
		List<Element> fields = elements(sorted, "pivotField");
		assertEquals(List.of("2", "0", "1", ""), items(fields.get(0)));
		assertEquals(List.of("1", "0", ""), items(fields.get(2)));
		assertTrue(sorted.contains("<pivotTableStyleInfo name=\"MyPivot\""), sorted);
		assertTrue(parts.get("xl/styles.xml").contains("<tableStyle name=\"MyPivot\" table=\"0\" count=\"13\">"));
		assertTrue(parts.get("xl/pivotTables/pivotTable2.xml").contains("<pivotTableStyleInfo name=\"PivotStyleDark2\""));

		Map<String, String> cells = cells(parts, "xl/worksheets/sheet2.xml");
		assertEquals(List.of("FALSE", "TRUE", "Grand Total"), values(cells, "B4", "C4", "D4"));
		assertEquals(List.of("c", "b", "A", "Grand Total"), values(cells, "A5", "A6", "A7", "A8"));
		assertEquals(List.of("40", "10", "50", "100"), values(cells, "B6", "C6", "D6", "D8"));
	}

	/** The cache item index of each item of a pivot field, empty for the subtotal item. */
	private static List<String> items(Element field)
	{
		NodeList items = field.getElementsByTagName("item");
		List<String> indexes = new ArrayList<>();
		for (int i = 0; i < items.getLength(); i++)
			indexes.add(((Element) items.item(i)).getAttribute("x"));
		return indexes;
	}

	private static List<String> values(Map<String, String> cells, String... refs)
	{
		return Arrays.stream(refs).map(ref -> cells.get(ref).replaceFirst("^\\d*\\|", "")).collect(Collectors.toList());
	}
}
