/*
 * Checks that saving a workbook incrementally to a file, with flushes after rows are marked
 * finished, gives the same package as a plain in-memory save. It also checks that a row format set
 * before a flush still reaches cells created after it. Both tests read the file back through
 * SavedPackage and compare cells by reference, style and resolved value.
 */
package com.obvivio.spreadsheet.impl.output;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static com.obvivio.spreadsheet.impl.output.SavedPackage.cells;
import static com.obvivio.spreadsheet.impl.output.SavedPackage.save;
import static com.obvivio.spreadsheet.impl.output.SavedPackage.unzip;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class IncrementalSaveTest
{
	/**
	 * Fills rows fromRow up to, but not including, toRow. Column A gets "row 0" to "row 6" in
	 * turn, so strings repeat; column B gets r times 1.5, bold on every third row starting at row
	 * 0.
	 */
	private static void fill(Worksheet sheet, int fromRow, int toRow)
	{
		for (int r = fromRow; r < toRow; r++)
		{
			sheet.getCell(r, 0).setValue("row " + r % 7);
			sheet.getCell(r, 1).setValue(r * 1.5);
			if (r % 3 == 0)
				sheet.getCell(r, 1).getFont().setBold(true);
		}
	}

	@Test
	void flushedRowsGiveTheSameWorkbookAsAPlainSave(@TempDir Path dir) throws Exception
	{
		Workbook plain = Factory.createWorkbook();
		fill(plain.getSheets().addWorksheet("Data"), 0, 30);
		fill(plain.getSheets().addWorksheet("More"), 0, 5);
		Map<String, String> expected = unzip(save(plain));

		File file = dir.resolve("book.xlsx").toFile();
		Workbook workbook = Factory.createWorkbook();
		// A string cache of three entries makes every flush write strings out as well.
		workbook.activateIncrementalSave(file, FileFormat.openXMLWorkbook, null, 3);
		Worksheet data = workbook.getSheets().addWorksheet("Data");
		Worksheet more = workbook.getSheets().addWorksheet("More");
		fill(data, 0, 10);
		data.setFinishedRow(9);
		// Rows up to index 9 are marked finished before this flush and up to 19 before the next,
		// so the file gets its rows in three steps: 0 to 9, 10 to 19, then the rest on close.
		workbook.flush();
		fill(data, 10, 20);
		data.setFinishedRow(19);
		workbook.flush();
		fill(data, 20, 30);
		fill(more, 0, 5);
		workbook.close();
		Map<String, String> parts = unzip(Files.readAllBytes(file.toPath()));

		// Both saves must produce exactly the same set of part names.
		assertEquals(expected.keySet(), parts.keySet());
		// Worksheets and shared strings are compared by cell value below: flushed strings may
		// repeat in the string table. The core properties hold the creation time.
		for (String part : expected.keySet())
			if (!part.matches("xl/worksheets/.*|xl/sharedStrings.xml|docProps/core.xml"))
				assertEquals(expected.get(part), parts.get(part), part);
		assertEquals(cells(expected, "xl/worksheets/sheet1.xml"), cells(parts, "xl/worksheets/sheet1.xml"));
		assertEquals(cells(expected, "xl/worksheets/sheet2.xml"), cells(parts, "xl/worksheets/sheet2.xml"));
	}

	@Test
	void rowFormatsStillApplyAfterAFlush(@TempDir Path dir) throws Exception
	{
		File file = dir.resolve("book.xlsx").toFile();
		Workbook workbook = Factory.createWorkbook();
		workbook.activateIncrementalSave(file, FileFormat.openXMLWorkbook, null, 100);
		Worksheet data = workbook.getSheets().addWorksheet("Data");
		for (int r = 0; r < 10; r++)
			data.getCell(r, 0).setValue(r);
		// Row index 15 is row 16. The assertions imply A16 and B16 hold only the row's style with
		// an empty value, while C16 later gets value 15 with the same style, and C17 has no style.
		data.getRow(15).getFont().setBold(true);
		data.setFinishedRow(9);
		workbook.flush();
		for (int r = 10; r < 20; r++)
			data.getCell(r, 2).setValue(r);
		workbook.close();
		Map<String, String> cells = cells(unzip(Files.readAllBytes(file.toPath())), "xl/worksheets/sheet1.xml");

		// Row 16 is bold: A16 took the format when it was set, B16 and C16 take it from the row.
		assertEquals(cells.get("A16"), cells.get("B16"));
		assertEquals(cells.get("A16") + "15", cells.get("C16"));
		assertEquals("|16", cells.get("C17"));
	}
}
