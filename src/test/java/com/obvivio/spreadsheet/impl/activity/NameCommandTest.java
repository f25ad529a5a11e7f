/*
 * Checks two naming rules through the public design API. A name already taken by another book,
 * sheet or section, or a null name passed to setName, is refused with IllegalArgumentException and
 * changes nothing. A null or empty name on add gets the next free automatic name, kind plus
 * number.
 */
package com.obvivio.spreadsheet.impl.activity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.obvivio.spreadsheet.api.Book;
import com.obvivio.spreadsheet.api.DataRange;
import com.obvivio.spreadsheet.api.Direction;
import com.obvivio.spreadsheet.api.Report;
import com.obvivio.spreadsheet.api.Sheet;

import org.junit.jupiter.api.Test;

/**
 * The naming rules of the API, which the commands keep.
 */
class NameCommandTest
{
	@Test
	void refusesDuplicateNames()
	{
		Report report = Report.Factory.createReport();
		report.initDefaultReport();
		Book book = report.getBook(0);
		Sheet sheet = book.getSheet(0);
		DataRange range = sheet.getDataRange();
		// Header now exists, so both section calls below clash with it.
		range.overlaySection("Header", Direction.row, 2, 4);

		assertThrows(IllegalArgumentException.class, () -> report.addBook("Book1", 1));
		assertThrows(IllegalArgumentException.class, () -> book.addSheet("Sheet1", 1));
		assertThrows(IllegalArgumentException.class, () -> range.overlaySection("Header", Direction.row, 8, 2));
		assertThrows(IllegalArgumentException.class, () -> range.insertSection("Header", Direction.row, 8, 2));
		// Renaming a sheet to the name it already has is accepted; the refusal that follows comes
		// from the clash with another sheet.
		book.addSheet("Other", 1).setName("Other");
		assertThrows(IllegalArgumentException.class, () -> sheet.setName("Other"));
		assertThrows(IllegalArgumentException.class, () -> sheet.setName(null));
		// The refused addBook left no book behind.
		assertEquals(1, report.getSize());
		assertEquals("Sheet1", sheet.getName());
	}

	@Test
	void givesNullAndEmptyNamesAnAutomaticOneThatRedoKeeps()
	{
		Report report = Report.Factory.createReport();
		report.initDefaultReport();
		Book book = report.getBook(0);
		assertEquals("Book2", report.addBook(null, 1).getName());
		assertEquals("Sheet2", book.addSheet("", 1).getName());
		assertEquals("SheetGroup1", book.addSheetGroup(null, 2).getName());
		assertEquals("BookGroup1", report.addBookGroup("", 2).getName());
		assertEquals("Section1", book.getSheet(0).getDataRange().overlaySection(null, Direction.row, 2, 4).getName());

		// BookGroup1 is taken, so this group is named BookGroup2, and it still has that name after
		// undo and redo.
		report.addBookGroup(null, 3);
		report.undo();
		report.redo();
		assertEquals("BookGroup2", report.getBookGroup(3).getName());
	}
}
