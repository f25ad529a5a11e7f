package com.obvivio.spreadsheet.impl.output.charts;

/**
 * Enumeration of the possible positions of the legend.
 */
public enum LegendPosition {
	/**
	 * Legend is positioned at the top.
	 */
	top,
	/** Legend is positioned at the bottom. */
	bottom,
	/** Legend is positioned at the left. */
	left,
	/** Legend is positioned at the right. */
	right,
	/** Legend is positioned at the top right. */
	topRight;
}
