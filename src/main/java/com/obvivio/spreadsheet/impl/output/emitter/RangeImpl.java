/*
 * Represents a rectangle of worksheet cells with inclusive first and last row and column indexes,
 * where Integer.MAX_VALUE stands for an open end. Row and column views, counts and the merge entry
 * are all derived from these four bounds. Format changes for a single border are sent to the edge
 * strip of cells; all other changes go to the shared cell-collection logic.
 */
package com.obvivio.spreadsheet.impl.output.emitter;

import com.obvivio.spreadsheet.impl.output.APILogger;
import com.obvivio.spreadsheet.impl.output.BordersIndex;
import com.obvivio.spreadsheet.impl.output.Cell;
import com.obvivio.spreadsheet.impl.output.Range;

import java.util.Iterator;

public final class RangeImpl extends CellCollectionImpl<Cell> implements Range {
	
	private int firstRow;
	private int firstColumn;
	private int lastRow;
	private int lastColumn;
	
	RangeImpl(WorksheetImpl worksheet) {
		super(worksheet);
		firstRow = 0;
		firstColumn = 0;
		// The worksheet-wide range runs from 0 to Integer.MAX_VALUE in both directions.
		lastRow = Integer.MAX_VALUE;
		lastColumn = Integer.MAX_VALUE;
	}
	
	RangeImpl(WorksheetImpl worksheet, int firstRow, int firstColumn, int lastRow, int lastColumn) {
		super(worksheet);
		ArgumentCheck.checkRange(firstRow, firstColumn, lastRow, lastColumn);
		this.firstRow = firstRow;
		this.firstColumn = firstColumn;
		this.lastRow = lastRow;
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
		// The arithmetic is done in long because the full-sheet range holds 2^31 × 2^31 = 2^62
		// cells, which would overflow int.
		return ((long)lastRow - firstRow + 1) * ((long)lastColumn - firstColumn + 1);
	}
	
	@Override
	public final RowsImpl getRows() {
		return new RowsImpl(getWorksheet(), getRowIndex(),
				getColumnIndex(), getLastRowIndex(), getLastColumnIndex());
	}

	@Override
	public final ColumnsImpl getColumns() {
		return new ColumnsImpl(getWorksheet(), getRowIndex(), 
				getColumnIndex(), getLastRowIndex(), getLastColumnIndex());
	}

	@Override
	public final RowsImpl getEntireRows() {
		// Spans the same rows but widens the columns to 0 through Integer.MAX_VALUE.
		return new RowsImpl(getWorksheet(), getRowIndex(), 0,
				getLastRowIndex(), Integer.MAX_VALUE);
	}

	@Override
	public final ColumnsImpl getEntireColumns() {
		return new ColumnsImpl(getWorksheet(), 0, getColumnIndex(), 
				Integer.MAX_VALUE, getLastColumnIndex());
	}

	@Override
	public Iterator<Cell> iterator() {
		return getCellIterator();
	}

	@Override
	public CachedFormat getCachedFormat() {
		//A range uses the cached format of its first cell.
		return  new CellImpl(getWorksheet(), firstRow, firstColumn).getCachedFormat();
	}

	@Override
	public void merge() {
		assert APILogger.logMethod(this, "merge");
		getWorksheet().getMerges().add(this);
	}

	@Override
	void changeFormat(FormatManipulator modifier, BordersIndex bordersIndex) {
		// Each edge border is applied only to the one-cell-thick strip on that side; for rows 2–5
		// and columns 1–3, bottom touches cells (5,1) to (5,3). Bottom and right are skipped when
		// that edge is open-ended.
		if (bordersIndex == BordersIndex.bottom) {
			if (lastRow < Integer.MAX_VALUE)
				new CellsImpl(getWorksheet(), lastRow, firstColumn, lastRow, lastColumn).changeFormat(modifier, bordersIndex);
		}
		else if (bordersIndex == BordersIndex.top) {
			new CellsImpl(getWorksheet(), firstRow, firstColumn, firstRow, lastColumn).changeFormat(modifier, bordersIndex);
		}
		else if (bordersIndex == BordersIndex.left) {
			new CellsImpl(getWorksheet(), firstRow, firstColumn, lastRow, firstColumn).changeFormat(modifier, bordersIndex);
		}
		else if (bordersIndex == BordersIndex.right) {
			if (lastColumn < Integer.MAX_VALUE)
				new CellsImpl(getWorksheet(), firstRow, lastColumn, lastRow, lastColumn).changeFormat(modifier, bordersIndex);
		}
		else
			super.changeFormat(modifier, bordersIndex);
	}
}
