package com.obvivio.spreadsheet.impl.output.emitter;

import com.obvivio.spreadsheet.impl.output.Cell;
import com.obvivio.spreadsheet.impl.output.Cells;

import java.util.Iterator;

/**
 * Represents a consecutive range of Cells.
 */
public final class CellsImpl extends CellCollectionImpl<Cell> implements Cells {

	/**
	 * All four bounds are inclusive, so a single cell has first == last on both axes.
	 */
	private final int firstRow, lastRow, firstColumn, lastColumn;

	/**
	 * Constructor.
	 *
	 * @param worksheet   A {@link Worksheet} the Cells belong to.
	 * @param firstRow    0-based number of the first row to include, inclusively.
	 * @param firstColumn 0-based number of the first column to include, inclusively.
	 * @param lastRow     0-based number of the last row to include, inclusively.
	 * @param lastColumn  0-based number of the last column to include, inclusively.
	 */
	CellsImpl(WorksheetImpl worksheet, int firstRow, int firstColumn, int lastRow, int lastColumn) {
		super(worksheet);
		ArgumentCheck.checkRange(firstRow, firstColumn, lastRow, lastColumn);
		this.firstRow = firstRow;
		this.lastRow = lastRow;
		this.firstColumn = firstColumn;
		this.lastColumn = lastColumn;
	}

	@Override
	public int getRowIndex() {
		return firstRow;
	}

	@Override
	public int getLastRowIndex() {
		return lastRow;
	}

	@Override
	public int getColumnIndex() {
		return firstColumn;
	}

	@Override
	public int getLastColumnIndex() {
		return lastColumn;
	}

	@Override
	public long getCount() {
		// Widened to long before subtracting so a full-sheet range cannot overflow int; e.g. rows
		// 0..9 and columns 2..4 give 10 * 3 = 30 cells.
		return (lastRow - (long) firstRow + 1) * (lastColumn - (long) firstColumn + 1);
	}

	@Override
	public final RowsImpl getRows() {
		return new RowsImpl(getWorksheet(), getRowIndex(), getColumnIndex(), getLastRowIndex(), getLastColumnIndex());
	}

	@Override
	public final ColumnsImpl getColumns() {
		return new ColumnsImpl(getWorksheet(), getRowIndex(), getColumnIndex(), getLastRowIndex(), getLastColumnIndex());
	}

	@Override
	public final RowsImpl getEntireRows() {
		// Keeps this range's rows but spans every column, using Integer.MAX_VALUE as the open
		// upper column bound.
		return new RowsImpl(getWorksheet(), getRowIndex(), 0, getLastRowIndex(), Integer.MAX_VALUE);
	}

	@Override
	public final ColumnsImpl getEntireColumns() {
		// Keeps this range's columns but spans every row, using Integer.MAX_VALUE as the open
		// upper row bound.
		return new ColumnsImpl(getWorksheet(), 0, getColumnIndex(), Integer.MAX_VALUE, getLastColumnIndex());
	}

	@Override
	public Iterator<Cell> iterator() {
		return getCellIterator();
	}

	@Override
	public CachedFormat getCachedFormat() {
		// Only the top-left cell's format is reported for the whole range; other cells in the
		// range may differ.
		return new CellImpl(getWorksheet(), firstRow, firstColumn).getCachedFormat();
	}
}
