/*
 * Represents one worksheet row limited to a column span. Height, outline, hidden, auto-fit and
 * show-detail calls go to the worksheet's row RowColumnInfo by row index, so several RowImpl
 * objects for the same row share that state. Cell iteration and general format handling come from
 * CellCollectionImpl; only left and right borders are redirected here.
 */
package com.obvivio.spreadsheet.impl.output.emitter;

import com.obvivio.spreadsheet.impl.output.APILogger;
import com.obvivio.spreadsheet.impl.output.BordersIndex;
import com.obvivio.spreadsheet.impl.output.Cell;
import com.obvivio.spreadsheet.impl.output.Row;

import java.util.Iterator;

public final class RowImpl extends CellCollectionImpl<Cell> implements Row
{
	private final int row;
	private final int firstColumn;
	private final int lastColumn;

	/**
	 * The range check covers the single row together with the column span.
	 */
	RowImpl(WorksheetImpl worksheet, int row, int firstColumn, int lastColumn)
	{
		super(worksheet);
		ArgumentCheck.checkRange(row, firstColumn, row, lastColumn);
		this.row = row;
		this.firstColumn = firstColumn;
		this.lastColumn = lastColumn;
	}

	@Override
	public int getIndex()
	{
		return row;
	}

	@Override
	public Row getEntireRow()
	{
		// Spans column 0 through Integer.MAX_VALUE, the open-ended marker that RowColumnInfo and
		// the border logic treat as the whole row.
		return new RowImpl(getWorksheet(), row, 0, Integer.MAX_VALUE);
	}

	@Override
	public void setHeight(double value)
	{
		assert APILogger.logMethod(this, "setHeight", value);
		getWorksheet().getRowInfo().setSize(row, row, value);
	}

	@Override
	public void setPageBreak(boolean pageBreakState)
	{
		assert APILogger.logMethod(this, "setPageBreak", pageBreakState);
		// Breaks are keyed by this row's index in the worksheet's horizontal page break list.
		if (pageBreakState)
		{
			getWorksheet().getHPageBreaks().add(getRowIndex());
		}
		else
		{
			getWorksheet().getHPageBreaks().remove(getRowIndex());
		}
	}

	@Override
	public void setShowDetail(boolean displaySetting)
	{
		assert APILogger.logMethod(this, "setShowDetail", displaySetting);
		getWorksheet().getRowInfo().setShowDetail(row, row, displaySetting);
	}

	@Override
	public void setOutlineLevel(int level)
	{
		assert APILogger.logMethod(this, "setOutlineLevel", level);
		getWorksheet().getRowInfo().setOutlineLevel(row, row, level);
	}

	@Override
	public void setHidden(boolean hidden)
	{
		assert APILogger.logMethod(this, "setHidden", hidden);
		getWorksheet().getRowInfo().setHidden(row, hidden);
	}

	@Override
	public void setAutoFit(boolean autoFit)
	{
		assert APILogger.logMethod(this, "setAutoFit", autoFit);
		getWorksheet().getRowInfo().setAutoFit(row, row, autoFit);
	}

	@Override
	public Iterator<Cell> iterator()
	{
		return getCellIterator();
	}

	@Override
	public int getRowIndex()
	{
		return row;
	}

	@Override
	public int getLastRowIndex()
	{
		return row;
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
	public long getCount()
	{
		// Computed as a long because the full span 0..Integer.MAX_VALUE holds 2,147,483,648
		// columns, one more than an int can hold.
		return (long)lastColumn - firstColumn + 1;
	}

	@Override
	public CachedFormat getCachedFormat()
	{
		// The row-level format comes from RowColumnInfo, which falls back to its default format.
		return getWorksheet().getRowInfo().getFormat(row);
	}

	public double getHeight()
	{
		return getWorksheet().getRowInfo().getSize(row);
	}

	public int getOutlineLevel()
	{
		return getWorksheet().getRowInfo().getOutlineLevel(row);
	}

	public boolean isHidden()
	{
		return getWorksheet().getRowInfo().getHidden(row);
	}

	public boolean isShowDetail()
	{
		return getWorksheet().getRowInfo().getShowDetail(row);
	}

	public boolean isAutoFit()
	{
		return getWorksheet().getRowInfo().getAutoFit(row);
	}

	@Override
	void changeFormat(FormatManipulator manip, BordersIndex indexes)
	{
		if (indexes == BordersIndex.left)
		{
			new CellImpl(getWorksheet(), row, firstColumn).changeFormat(manip);
		}
		else if (indexes == BordersIndex.right)
		{
			if (lastColumn < Integer.MAX_VALUE)
			{
				new CellImpl(getWorksheet(), row, lastColumn)
						.changeFormat(manip);
			}
		}
		else
		{
			super.changeFormat(manip, indexes);
		}
	}
}
