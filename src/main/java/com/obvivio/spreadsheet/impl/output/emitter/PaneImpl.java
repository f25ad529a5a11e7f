/*
 * Stores the first visible row and column of one window pane. The setters log through an assert
 * and store any int, negative values included, with no bounds check.
 */
package com.obvivio.spreadsheet.impl.output.emitter;

import com.obvivio.spreadsheet.impl.output.APILogger;
import com.obvivio.spreadsheet.impl.output.Pane;

public class PaneImpl implements Pane
{
	private int	scrollRow;
	private int	scrollColumn;

	/**
	 * The starting scroll position is set by PanesImpl from a neighbouring pane's position plus
	 * the split offset.
	 */
	PaneImpl(int scrollRow, int scrollColumn)
	{
		this.scrollRow = scrollRow;
		this.scrollColumn = scrollColumn;
	}

	public void setScrollRow(int index)
	{
		assert APILogger.logMethod(this, "setScrollRow", index);

		scrollRow = index;
	}

	public void setScrollColumn(int index)
	{
		assert APILogger.logMethod(this, "setScrollColumn", index);

		scrollColumn = index;
	}

	public int getScrollRow()
	{
		return scrollRow;
	}

	public int getScrollColumn()
	{
		return scrollColumn;
	}
}
