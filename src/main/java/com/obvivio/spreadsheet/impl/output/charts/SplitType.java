package com.obvivio.spreadsheet.impl.output.charts;

/**
 * This enumeration lists the possible split types for pie of pie and bar of pie charts.
 */
public enum SplitType {
	/** Adds the specified number points to the second plot. Only the first n points are added */
	pos,
	/** Adds the points with a value that is less than the specified threshold to the second plot. */
	val,
	/** Splits the points by the specified percentage. */
	percent
}
