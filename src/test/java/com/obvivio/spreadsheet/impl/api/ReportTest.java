/*
 * Exercises the design API end to end on reports made by Report.Factory and initDefaultReport,
 * which give one book, Book1, holding one sheet, Sheet1. Each test changes books, sheets,
 * sections, cell contents, formats or charts through the public interfaces and checks the result,
 * often also stepping back with undo and forward with redo. The layout helper renders the row
 * sections of a container as name@position+length, so a whole arrangement fits in one assertion.
 */
package com.obvivio.spreadsheet.impl.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obvivio.spreadsheet.api.Book;
import com.obvivio.spreadsheet.api.BookGroup;
import com.obvivio.spreadsheet.api.CellContent;
import com.obvivio.spreadsheet.api.ContainableContainer;
import com.obvivio.spreadsheet.api.ContentLossException;
import com.obvivio.spreadsheet.api.DataRange;
import com.obvivio.spreadsheet.api.Direction;
import com.obvivio.spreadsheet.api.Report;
import com.obvivio.spreadsheet.api.Section;
import com.obvivio.spreadsheet.api.Sheet;
import com.obvivio.spreadsheet.api.SheetGroup;
import com.obvivio.spreadsheet.api.charts.Chart;
import com.obvivio.spreadsheet.api.charts.DataExpression;
import com.obvivio.spreadsheet.api.charts.LinePlot;
import com.obvivio.spreadsheet.api.charts.LineSeries;
import com.obvivio.spreadsheet.api.expression.LiteralExpression;
import com.obvivio.spreadsheet.api.style.Font;
import com.obvivio.spreadsheet.api.style.Format;

import java.io.File;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The jobs of the design API, each through Report.Factory as a caller uses it.
 */
class ReportTest
{
	/**
	 * As createsDefaultReport checks, the result has nothing to undo and nothing to save.
	 */
	private static Report createDefaultReport()
	{
		Report report = Report.Factory.createReport();
		report.initDefaultReport();
		return report;
	}

	/**
	 * Row sections of a container as name@position+length, in order.
	 */
	private static String layout(ContainableContainer container)
	{
		StringBuilder sb = new StringBuilder();
		for (Section s : container.getSections(Direction.row))
			sb.append(s.getName()).append('@').append(s.getPosition()).append('+').append(s.getLength()).append(' ');
		// For a header at row 2 of length 4 and a detail at row 8 of length 2 this gives
		// "Header@2+4 Detail@8+2"; trim drops the last space, and a container with no row sections
		// gives "".
		return sb.toString().trim();
	}

	@Test
	void createsDefaultReport()
	{
		Report report = createDefaultReport();
		assertEquals(1, report.getSize());
		Book book = report.getBook(0);
		assertEquals("Book1", book.getName());
		assertEquals("Sheet1", book.getSheet(0).getName());
		// The setup done by initDefaultReport leaves nothing to undo and counts as saved.
		assertFalse(report.canUndo());
		assertFalse(report.needsSaved());
	}

	@Test
	void addsRenamesAndRemovesBooksAndBookGroups()
	{
		Report report = createDefaultReport();
		Book book = report.addBook("Sales", 1);
		BookGroup group = report.addBookGroup("Regions", 2);
		group.addBook("North", 0);
		book.setName("Revenue");
		assertEquals("Revenue", report.getBook(1).getName());
		// The group went in at index 2, after the two books at 0 and 1.
		assertTrue(report.isGroup(2));
		assertEquals("North", report.getBookGroup(2).getBook(0).getName());

		report.removeBookGroup(group);
		report.removeBook(book);
		// Only the default book is left; one undo brings back the last removal, the Revenue book,
		// at its old index 1.
		assertEquals(1, report.getSize());
		report.undo();
		assertEquals("Revenue", report.getBook(1).getName());
	}

	@Test
	void addsRenamesAndRemovesSheetsAndSheetGroups()
	{
		Book book = createDefaultReport().getBook(0);
		Sheet sheet = book.addSheet("Data", 1);
		SheetGroup group = book.addSheetGroup("Detail", 2);
		group.addSheet("Lines", 0);
		sheet.setName("Summary");
		assertEquals("Summary", book.getSheet(1).getName());
		assertEquals("Lines", book.getSheetGroup(2).getSheet(0).getName());

		book.removeSheetGroup(group);
		book.removeSheet(sheet);
		// Only Sheet1 remains once the group and the added sheet are gone.
		assertEquals(1, book.getSize());
	}

	@Test
	void overlaysInsertsRemovesDeletesAndMovesSections()
	{
		Report report = createDefaultReport();
		DataRange range = report.getBook(0).getSheet(0).getDataRange();
		Section header = range.overlaySection("Header", Direction.row, 2, 4);
		Section detail = range.insertSection("Detail", Direction.row, 8, 2);
		assertEquals("Header@2+4 Detail@8+2", layout(range));
		assertEquals(range, header.getContainer());

		// Detail moves from row 8 to row 14, and one undo puts it back at 8.
		range.moveSection(detail, range, 14, true);
		assertEquals("Header@2+4 Detail@14+2", layout(range));
		report.undo();
		assertEquals("Header@2+4 Detail@8+2", layout(range));

		// Each call takes the first remaining row section; two undos restore both in their old
		// places.
		range.removeSection(range.getSections(Direction.row).iterator().next());
		assertEquals("Detail@8+2", layout(range));
		range.deleteSection(range.getSections(Direction.row).iterator().next());
		assertEquals("", layout(range));
		report.undo();
		report.undo();
		assertEquals("Header@2+4 Detail@8+2", layout(range));
	}

	@Test
	void overlaysASectionWithASubSectionOntoPlainRows()
	{
		Report report = createDefaultReport();
		Sheet sheet = report.getBook(0).getSheet(0);
		DataRange range = sheet.getDataRange();
		Section outer = range.overlaySection("Outer", Direction.row, 2, 4);
		outer.overlaySection("Inner", Direction.row, 1, 2);
		// Outer and its sub-section are gone from the range; the cell written next, at row 3, lies
		// in the rows Outer covered.
		range.deleteSection(outer);
		CellContent content = sheet.getCellContent(3, 0);
		content.insertExcel(0, "'kept");
		sheet.setCellContent(3, 0, content);

		// Outer is laid back at 2 from the deleted section object, and Inner comes with it at 1
		// within it.
		Section copy = range.overlaySection(outer, 2, true);
		assertEquals("Outer@2+4", layout(range));
		assertEquals("Inner@1+2", layout(copy));
		Section inner = copy.getSections(Direction.row).iterator().next();
		// Outer at 2 plus Inner at 1 puts Inner's first row at row 3, where 'kept was written
		// before the sections came back.
		assertEquals("'kept", inner.getCellContent(0, 0).getExpression(0).asLiteral().getText());
	}

	@Test
	void growsAndShrinksSheetsAndSections()
	{
		Report report = createDefaultReport();
		Sheet sheet = report.getBook(0).getSheet(0);
		Section section = sheet.getDataRange().overlaySection("S", Direction.row, 2, 4);
		CellContent content = section.getCellContent(1, 0);
		content.insertExcel(0, "kept");
		section.setCellContent(1, 0, content);

		// The sheet grows from 25 to 28 rows, and the section grows from 4 to 6.
		sheet.grow(Direction.row, 0, 3);
		section.grow(0, 2);
		assertEquals(28, sheet.getLength(Direction.row));
		assertEquals(6, section.getLength());
		// One undo reverts only the section growth, so the sheet stays at 28.
		report.undo();
		assertEquals(4, section.getLength());

		// Row 1 of the section holds content, so shrinking rows 0 and 1 without the force flag is
		// refused.
		assertThrows(ContentLossException.class, () -> section.shrink(0, 2, false));
		assertThrows(ContentLossException.class, () -> sheet.shrink(Direction.row, 5, 2, false));
		// Neither refused call changed the section.
		assertEquals(4, section.getLength());
		// With the flag set the section shrinks from 4 to 2, and removing the 3 rows grown at 0
		// takes the sheet from 28 back to 25.
		section.shrink(0, 2, true);
		sheet.shrink(Direction.row, 0, 3, false);
		assertEquals(2, section.getLength());
		assertEquals(25, sheet.getLength(Direction.row));
	}

	@Test
	void setsCellContentsOfEachKindAndFormats()
	{
		Report report = createDefaultReport();
		Sheet sheet = report.getBook(0).getSheet(0);
		CellContent content = sheet.getCellContent(0, 0);
		// Indexes 0 to 3 receive one expression of each kind, which the reads below check in the
		// same order.
		content.insertExcel(0, "Total: ");
		content.insertSQL(1, "SUM(amount)");
		content.insertReference(2, sheet, 1, 1, 2, 2);
		content.insertJavaScript(3, "1 + 1");
		sheet.setCellContent(0, 0, content);

		CellContent stored = sheet.getCellContent(0, 0);
		assertEquals(4, stored.size());
		assertTrue(stored.getExpression(0).isLiteral());
		assertTrue(stored.getExpression(1).isSQL());
		assertEquals(2, stored.getExpression(2).asReference().getRow2());
		assertTrue(stored.getExpression(3).isJavaScript());

		Format format = sheet.getCellFormat(0, 0);
		format.setNumberFormat("0.00");
		sheet.setCellFormat(0, 0, format);
		Format sheetFormat = sheet.getFormat();
		sheetFormat.setWrapText(true);
		sheet.setFormat(sheetFormat);
		assertEquals("0.00", sheet.getCellFormat(0, 0).getNumberFormat());
		assertEquals(Boolean.TRUE, sheet.getFormat().isWrapText());

		// Each set call is one undo step: the first two undos revert the sheet format and then the
		// cell format, and the third reverts the cell content.
		report.undo();
		report.undo();
		assertTrue(sheet.getCellFormat(0, 0).isEmpty());
		report.undo();
		assertTrue(sheet.getCellContent(0, 0).isEmpty());
	}

	@Test
	void addsChartsWithPlotsAndSeries()
	{
		Report report = createDefaultReport();
		Sheet sheet = report.getBook(0).getSheet(0);
		// The four arguments come back as column position, row position, column size and row size.
		Chart chart = sheet.addChart(1, 2, 3, 4);
		assertEquals(1.0, chart.getColumnPosition());
		assertEquals(2.0, chart.getRowPosition());
		assertEquals(3.0, chart.getColumnSize());
		assertEquals(4.0, chart.getRowSize());
		chart.setRowPosition(5);

		LinePlot plot = chart.addLinePlot();
		DataExpression category = plot.getCategoryExpression();
		category.insertSQL(0, "month");
		plot.setCategoryExpression(category);
		LineSeries series = plot.addSeries();
		DataExpression values = series.getValuesExpression();
		values.insertReference(0, sheet, 0, 0, 10, 1);
		series.setValuesExpression(values);
		assertEquals(1, plot.getSeriesCount());
		assertTrue(plot.getCategoryExpression().getExpression(0).isSQL());
		assertTrue(plot.getSeries(0).getValuesExpression().getExpression(0).isReference());

		// The copy brings its plot and that plot's one series, and once the original is removed
		// the copy is the only shape.
		Chart copy = sheet.addChart(chart, 6, 7, 3, 4);
		assertEquals(1, copy.getPlots().iterator().next().getSeriesCount());
		sheet.removeChart(chart);
		assertEquals(1, count(sheet.getShapes()));
	}

	private static int count(Iterable<?> items)
	{
		int n = 0;
		for (Object item : items)
			n++;
		return n;
	}

	@Test
	void undoesAndRedoesAndTracksUnsavedChanges()
	{
		Report report = createDefaultReport();
		Book book = report.getBook(0);
		book.setName("Main");
		book.addSheet("Two", 1);
		assertTrue(report.needsSaved());
		assertFalse(report.canRedo());

		// Two changes take two undos to reach the starting state, and needsSaved turns false again
		// there.
		report.undo();
		assertEquals(1, book.getSize());
		report.undo();
		assertEquals("Book1", book.getName());
		assertFalse(report.canUndo());
		assertFalse(report.needsSaved());

		report.redo();
		report.redo();
		assertEquals("Main", book.getName());
		assertEquals("Two", book.getSheet(1).getName());
		assertTrue(report.needsSaved());
		assertFalse(report.canRedo());
		// flushUndo drops the history but leaves the report marked as changed.
		report.flushUndo();
		assertFalse(report.canUndo());
		assertTrue(report.needsSaved());
	}

	@Test
	void redoSetsWhatWasSetAtTheTime()
	{
		Report report = createDefaultReport();
		Sheet sheet = report.getBook(0).getSheet(0);
		CellContent content = sheet.getCellContent(0, 0);
		// The same content and format objects are changed and set again for a second cell, giving
		// four undo steps.
		LiteralExpression text = content.insertExcel(0, "'first");
		sheet.setCellContent(0, 0, content);
		text.setText("'second");
		sheet.setCellContent(0, 1, content);
		Format format = sheet.getCellFormat(0, 0);
		format.setNumberFormat("0.0");
		sheet.setCellFormat(0, 0, format);
		format.setNumberFormat("0.000");
		sheet.setCellFormat(0, 1, format);

		// Four undos and three redos replay everything but the last format; cell 0,0 keeps the
		// values set at the time, even though the same objects were changed afterwards.
		for (int i = 0; i < 4; i++)
			report.undo();
		for (int i = 0; i < 3; i++)
			report.redo();
		assertEquals("'first", sheet.getCellContent(0, 0).getExpression(0).asLiteral().getText());
		assertEquals("0.0", sheet.getCellFormat(0, 0).getNumberFormat());
	}

	@Test
	void fontSuperscriptMayBeUnset()
	{
		Font font = createDefaultReport().getBook(0).getSheet(0).getFormat().getFont();
		font.setSuperscript(true);
		// Passing null unsets the flag, which then reads back as null rather than false.
		font.setSuperscript(null);
		assertEquals(null, font.isSuperscript());
	}

	@Test
	void savesAndOpensADesign(@TempDir Path dir) throws Exception
	{
		Report report = createDefaultReport();
		report.getBook(0).addSheet("Data", 1);
		File file = dir.resolve("design.zip").toFile();
		// Saving clears needsSaved, and the reopened report starts unchanged with the added sheet
		// at index 1.
		report.save(file);
		assertFalse(report.needsSaved());

		Report opened = Report.Factory.createReport(file);
		assertEquals("Data", opened.getBook(0).getSheet(1).getName());
		assertFalse(opened.needsSaved());
	}
}
