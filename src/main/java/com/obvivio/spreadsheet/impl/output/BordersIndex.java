package com.obvivio.spreadsheet.impl.output;

/**
 * Selects the edge of a format that Borders.get returns.
 */
public enum BordersIndex
{
	/** Top edge */
	top,
	/** Bottom edge */
	bottom,
	/** Left edge */
	left,
	/** Right edge */
	right,
	/** Diagonal from top left to bottom right of each cell */
	diagonalDown,
	/** Diagonal from bottom left to top right of each cell */
	diagonalUp,
	/** Horizontal lines between the rows of a range */
	insideHorizontal,
	/** Vertical lines between the columns of a range */
	insideVertical
}
