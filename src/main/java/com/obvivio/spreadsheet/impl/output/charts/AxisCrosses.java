package com.obvivio.spreadsheet.impl.output.charts;

/**
 * Enumeration of options for where the axis crosses on the other axis.
 *
 */
public enum AxisCrosses
{
	/** Axis crosses at zero. */
	autoZero,
	/** Axis crosses at the maximum value. */
	max,
	/** Axis crosses at the minimum value. */
	min;
}
