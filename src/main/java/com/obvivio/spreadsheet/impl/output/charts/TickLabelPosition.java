package com.obvivio.spreadsheet.impl.output.charts;

/**
 * This enumeration lists the possible positions for tick labels on an axis.
 */
public enum TickLabelPosition {
	/**
	 * none hides the labels; high, low and nextTo place them.
	 */
	none,
	high,
	low,
	nextTo
}
