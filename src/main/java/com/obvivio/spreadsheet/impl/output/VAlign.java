package com.obvivio.spreadsheet.impl.output;

/**
 * Enumeration of the possible alignments for the content of a cell
 * along the vertical axis.
 */
public enum VAlign
{
	/**
	 * Align at top of cell.
	 */
	top,

	/**
	 * Center content vertically.
	 */
	center,

	/**
	 * Align at bottom of cell.
	 */
	bottom,

	/**
	 * Justify (vertically)
	 */
	justify,

	/**
	 * Distribute (vertically)
	 */
	distributed;

}
