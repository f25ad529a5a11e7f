package com.obvivio.spreadsheet.impl.output.charts;

/**
 * This enum represents the type of pie to be created in a pie of pie chart.
 */
public enum OfPieType {
	/**
	 * Chooses whether the secondary plot is drawn as a bar or a pie.
	 */
	bar,
	pie
}
