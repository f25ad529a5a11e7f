package com.obvivio.spreadsheet.impl.output;

import com.obvivio.spreadsheet.impl.output.pivot.PivotTables;
import com.obvivio.spreadsheet.impl.output.shapes.Shapes;

/**
 * All row and column indices here are 1-based, and four-number ranges are given as firstRow,
 * firstColumn, lastRow, lastColumn. This is row first, the reverse of an A1 address, where the
 * column letter comes first. setDimension throws IllegalStateException once values were set
 * outside the new range. If the new range intersects the earlier dimension, it merges with it
 * instead of replacing it, so shrinking it takes care. setFinishedRow throws
 * IllegalArgumentException if a chunk of rows was already written past the given index. It lets
 * later work such as column auto-sizing stop at that row instead of scanning the whole sheet.
 * getUsedRange leaves out union ranges that were set to null, so it can be smaller than
 * getDimension. getNames returns the sheet-level names, separate from the workbook's own
 * collection.
 */
public interface Worksheet extends Sheet
{
	/**
	 * @param row row index (1-based)
	 * @param column column index (1-based)
	 * @return {@link Cell} instance
	 */
	Cell getCell(int row, int column);

	/**
	 * @return {@link Cells} instance
	 */
	Cells getCells();

	/**
	 * @param firstRow row index (1-based)
	 * @param firstColumn column index (1-based)
	 * @param lastRow row index (1-based)
	 * @param lastColumn column index (1-based)
	 * @return {@link Cells} instance
	 */
	Cells getCells(int firstRow, int firstColumn, int lastRow, int lastColumn);

	/**
	 * @param index column index (1-based)
	 * @return {@link Column} instance
	 */
	Column getColumn(int index);

	/**
	 * @param first column index (1-based)
	 * @param last column index (1-based)
	 * @return {@link Columns} instance
	 */
	Columns getColumns(int first, int last);

	/**
	 * @return {@link Columns} instance
	 */
	Columns getColumns();

	/**
	 * @return {@link Range} instance
	 */
	Range getRange();

	/**
	 * @param address range address on the format (A1:C4)
	 * @return {@link Range} instance
	 */
	Range getRange(String address);

	/**
	 * @param firstRow row index (1-based)
	 * @param firstColumn column index (1-based)
	 * @param lastRow row index (1-based)
	 * @param lastColumn column index (1-based)
	 * @return {@link Range} instance
	 */
	Range getRange(int firstRow, int firstColumn, int lastRow, int lastColumn);

	/**
	 * @param index row index (1-based)
	 * @return {@link Row} instance
	 */
	Row getRow(int index);

	/**
	 * @return {@link Rows} instance
	 */
	Rows getRows();

	/**
	 * @param first row index (1-based)
	 * @param last row index (1-based)
	 * @return {@link Rows} instance
	 */
	Rows getRows(int first, int last);

	/**
	 * @param displayAutomaticPageBreaks <code>true</code> to display automatic page breaks
	 */
	void setDisplayAutomaticPageBreaks(boolean displayAutomaticPageBreaks);

	/**
	 * @return <code>true</code> if automatic page breaks are displayed
	 */
	boolean getDisplayAutomaticPageBreaks();

	/**
	 * @return {@link Outline} instance
	 */
	Outline getOutline();

	/**
	 * @return {@link Names} instance
	 */
	Names getNames();

	/**
	 * @return {@link Shapes} instance
	 */
	Shapes getShapes();

	/**
	 * @return {@link PivotTables} instance
	 */
	PivotTables getPivotTables();

	/**
	 * Workbook protection parameter: formula evaluation transition
	 * @param transitionExpEval <code>true</code> to indicate formula evaluation
	 */
	void setTransitionExpEval(boolean transitionExpEval);

	/**
	 * @return <code>true</code> if formula evaluation transition is enabled
	 */
	boolean isTransitionExpEval();

	/**
	 * Workbook protection parameter: formula entry transition
	 * @param transitionFormEntry <code>true</code> to indicate formula entry transition
	 */
	void setTransitionFormEntry(boolean transitionFormEntry);

	/**
	 * @return used range, does not include union ranges that have been set to null
	 */
	Range getUsedRange();

	/**
	 * sets the range to use.
	 *
	 * Throws IllegalStateException if cells .set(r,c,value) or related methods
	 * have been called where the row,column is is outside the provided dimension.
	 *
	 * If this range intersects previous set dimension, will union the
	 * old dimension with this new dimension, it is the users responsibility to
	 * make sure that the dimension is set correctly.
	 *
	 * @param dimension range to use
	 * @throws IllegalStateException
	 */
	void setDimension(Range dimension) throws IllegalStateException;

	/**
	 * gets the set dimension
	 *
	 * @return the set dimension
	 */
	Range getDimension();

	/**
	 * Gets the WorksheetView object, which corresponds to the <code>sheetView</code> element
	 * in the OOXML of a spreadsheet.
	 * @return View of a Sheet that corresponds to the <code>sheetView</code> element in XLSX
	 */
	WorksheetView getWorksheetView();

	/**
	 * Gets the WorksheetProtection object, which corresponds to the <code>sheetProtection</code> element
	 * in the OOXML of a spreadsheet.
	 * @return Properties of a Sheet that corresponds to the <code>sheetProtection</code> element in XLSX
	 */
	WorksheetProtection getProtection();

	/**
	 * Informs the Sheet that the {@link Row} with the given
	 * index is the last row that you are sending values for.
	 *
	 * In other words, it tells the sheet, that if there had
	 * been no Row at all between index+1 and the last row
	 * then continue doing the operation without any error.
	 *
	 * This method is useful to avoid scan of entire Sheet looking
	 * for null rows, and only use the passed values till then to
	 * reason important properties of the sheets. For e.g. in AutoSizeColumn
	 * implementation.
	 *
	 * Throws IllegalArgumentException if chunk of values is written,
	 * and Row has smaller index than the rows passed in these values.
	 *
	 * @param index index of the last row
	 * @throws IllegalArgumentException
	 */
	void setFinishedRow(int index) throws IllegalArgumentException;
}
