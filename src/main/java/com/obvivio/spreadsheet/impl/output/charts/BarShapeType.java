package com.obvivio.spreadsheet.impl.output.charts;

/**
 * Enumeration of options for bar shapes.
 *
 */
public enum BarShapeType
{
	/** Perfect three-dimensional shape. */
	box,
	/** Truncated cone shape. */
	cone,
	/** Truncated cone shape to max value. */
	coneToMax,
	/** Perfect three-dimensional cylinder shape. */
	cylinder,
	/** Truncated pyramid shape. */
	pyramid,
	/** Truncated pyramid shape to max value. */
	pyramidToMax;
}
