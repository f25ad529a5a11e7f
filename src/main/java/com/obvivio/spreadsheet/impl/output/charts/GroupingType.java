package com.obvivio.spreadsheet.impl.output.charts;

/**
 * Enumeration of types of plot groupings.
 */
public enum GroupingType {

	/** Standard grouping type. */
	standard,

	/** Clustered grouping type. */
	clustered,

	/** Stacked grouping type. */
	stacked,

	/** Percent stacked grouping type. */
	percentStacked;

}
