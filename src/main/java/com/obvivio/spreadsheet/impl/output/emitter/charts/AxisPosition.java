package com.obvivio.spreadsheet.impl.output.emitter.charts;

/**
 * This "Enumeration" defines the axis positions: top, bottom, left and right.
 */
public enum AxisPosition
{
	/**
	 * Axes.equals compares these constants with != on each axis position.
	 */
	t, b, l, r;
}
