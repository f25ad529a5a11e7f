/*
 * Tracks up to four panes of a split window; topLeft always exists, and splits add right or bottom
 * panes whose scroll position is offset from the pane beside them. Adding and removing keep
 * bottomRight present exactly when topRight and bottomLeft both are. The count is therefore only
 * ever 1, 2 or 4.
 */
package com.obvivio.spreadsheet.impl.output.emitter;

import com.obvivio.spreadsheet.impl.output.Panes;

public class PanesImpl implements Panes
{

	private PaneImpl	topLeft;
	private PaneImpl	topRight;
	private PaneImpl	bottomLeft;
	private PaneImpl	bottomRight;

	PanesImpl()
	{
		topLeft = new PaneImpl(0, 0);
	}

	/**
	 * With four panes, index 1 is bottomLeft, 2 is topRight and 3 is bottomRight. Indexes outside
	 * 0 to count - 1 go to the check before any pane is chosen.
	 */
	public PaneImpl get(int index)
	{
		int count = getCount();

		// Indexes are checked against the last pane index, count - 1 inclusive.
		ArgumentCheck.checkMinMax("index", index, 0, count - 1);

		if (index == 0)
		{
			return topLeft;
		}
		else if (count == 2)
		{
			// With a single split, the second pane is whichever one exists
			return topRight != null ? topRight : bottomLeft;
		}

		switch (index)
		{
			case 1:
				return bottomLeft;
			case 2:
				return topRight;
			default:
				return bottomRight;
		}
	}

	public int getCount()
	{
		return 1 + (topRight == null ? 0 : 1) + (bottomLeft == null ? 0 : 1) + (bottomRight == null ? 0 : 1);
	}

	/**
	 * With topLeft at row 0 and column 0, addRightPanes(5) gives a topRight at row 0, column 5.
	 * Right panes that already exist are kept and not moved.
	 */
	void addRightPanes(int columns)
	{
		if (topRight == null)
		{
			topRight = new PaneImpl(topLeft.getScrollRow(), topLeft.getScrollColumn() + columns);
		}

		if (bottomRight == null && bottomLeft != null)
		{
			bottomRight = new PaneImpl(bottomLeft.getScrollRow(), bottomLeft.getScrollColumn() + columns);
		}
	}

	void removeRightPanes()
	{
		topRight = null;
		bottomRight = null;
	}

	void addBottomPanes(int rows)
	{
		if (bottomLeft == null)
		{
			bottomLeft = new PaneImpl(topLeft.getScrollRow() + rows, topLeft.getScrollColumn());
		}

		if (bottomRight == null && topRight != null)
		{
			bottomRight = new PaneImpl(topRight.getScrollRow() + rows, topRight.getScrollColumn());
		}
	}

	/**
	 * Both bottom panes are cleared together, which keeps the rule that bottomRight exists only
	 * alongside bottomLeft.
	 */
	void removeBottomPanes()
	{
		bottomLeft = null;
		bottomRight = null;
	}
}
