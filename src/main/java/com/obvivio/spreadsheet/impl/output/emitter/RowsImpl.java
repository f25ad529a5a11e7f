/*
 * Represents a block of rows over a column span. Row settings go to the worksheet's row
 * RowColumnInfo as one firstRow..lastRow range call, so an open-ended range reaches its
 * default-changing path. Iteration builds a fresh RowImpl for each row with the same columns. Left
 * and right borders are narrowed to single-column CellsImpl blocks before formatting.
 */
package com.obvivio.spreadsheet.impl.output.emitter;

import com.obvivio.spreadsheet.impl.output.APILogger;
import com.obvivio.spreadsheet.impl.output.BordersIndex;
import com.obvivio.spreadsheet.impl.output.Row;
import com.obvivio.spreadsheet.impl.output.Rows;

import java.util.Iterator;

public final class RowsImpl extends CellCollectionImpl<Row> implements Rows
{
	private final int firstRow, lastRow, firstColumn, lastColumn;

	RowsImpl(WorksheetImpl worksheet, int firstRow, int firstColumn,
			int lastRow, int lastColumn)
	{
		super(worksheet);
		ArgumentCheck.checkRange(firstRow, firstColumn, lastRow, lastColumn);
		this.firstRow = firstRow;
		this.lastRow = lastRow;
		this.firstColumn = firstColumn;
		this.lastColumn = lastColumn;
	}

	@Override
	public final RowsImpl getEntireRows()
	{
		// Keeps the row span but widens the columns to 0..Integer.MAX_VALUE.
		return new RowsImpl(getWorksheet(), getRowIndex(), 0,
				getLastRowIndex(), Integer.MAX_VALUE);
	}

	@Override
	public void setHeight(double value)
	{
		assert APILogger.logMethod(this, "setHeight", value);
		getWorksheet().getRowInfo().setSize(firstRow, lastRow, value);
	}

	@Override
	public void setPageBreak(boolean pageBreakState)
	{
		assert APILogger.logMethod(this, "setPageBreak", pageBreakState);
		// Turning breaks on adds a single break at the first row only, while turning them off
		// passes the whole row span to remove.
		if (pageBreakState)
		{
			getWorksheet().getHPageBreaks().add(getRowIndex());
		}
		else
		{
			getWorksheet().getHPageBreaks().remove(getRowIndex(),
					getLastRowIndex());
		}
	}

	@Override
	public void setShowDetail(boolean displaySetting)
	{
		assert APILogger.logMethod(this, "setShowDetail", displaySetting);
		getWorksheet().getRowInfo().setShowDetail(firstRow, lastRow,
				displaySetting);
	}

	@Override
	public void setHidden(boolean hidden)
	{
		assert APILogger.logMethod(this, "setHidden", hidden);
		getWorksheet().getRowInfo().setHidden(firstRow, lastRow, hidden);
	}

	@Override
	public void setAutoFit(boolean autoFit)
	{
		assert APILogger.logMethod(this, "setAutoFit", autoFit);
		getWorksheet().getRowInfo().setAutoFit(firstRow, lastRow, autoFit);
	}

	@Override
	public void setOutlineLevel(int level)
	{
		assert APILogger.logMethod(this, "setOutlineLevel", level);
		getWorksheet().getRowInfo().setOutlineLevel(firstRow, lastRow, level);
	}

	@Override
	public long getCount()
	{
		// Uses a long so the span 0..Integer.MAX_VALUE counts 2,147,483,648 rows without overflow.
		return (long)getLastRowIndex() - getRowIndex() + 1;
	}

	@Override
	public int getRowIndex()
	{
		return firstRow;
	}

	@Override
	public int getLastRowIndex()
	{
		return lastRow;
	}

	@Override
	public int getColumnIndex()
	{
		return firstColumn;
	}

	@Override
	public int getLastColumnIndex()
	{
		return lastColumn;
	}

	@Override
	public Iterator<Row> iterator()
	{
		return new RowIterator();
	}

	/**
	 * Walks index from firstRow to lastRow. next returns null once index is past lastRow instead
	 * of throwing, and remove does nothing.
	 */
	private class RowIterator implements Iterator<Row>
	{
		private int index;

		private RowIterator()
		{
			index = firstRow;
		}

		@Override
		public boolean hasNext()
		{
			return index <= lastRow;
		}

		@Override
		public Row next()
		{
			if (index > lastRow)
			{
				return null;
			}
			// The post-increment returns the current row and advances index for the next call.
			return new RowImpl(getWorksheet(), index++, firstColumn,
					lastColumn);
		}

		@Override
		public void remove()
		{
		}
	}

	@Override
	void changeFormat(FormatManipulator manip, BordersIndex indexes)
	{
		if (indexes == BordersIndex.left)
		{
			new CellsImpl(getWorksheet(), firstRow, firstColumn, lastRow,
					firstColumn).changeFormat(manip);
		}
		else if (indexes == BordersIndex.right)
		{
			if (lastColumn < Integer.MAX_VALUE)
			{
				new CellsImpl(getWorksheet(), firstRow, lastColumn, lastRow,
						lastColumn).changeFormat(manip);
			}
		}
		else
		{
			super.changeFormat(manip, indexes);
		}
	}

	@Override
	CachedFormat getCachedFormat()
	{
		// The first row's format is reported as the format of the whole block.
		return getWorksheet().getRowInfo().getFormat(firstRow);
	}
}
