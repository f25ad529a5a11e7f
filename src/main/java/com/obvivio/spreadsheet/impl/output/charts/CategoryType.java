package com.obvivio.spreadsheet.impl.output.charts;

/**
 * Categories Enumeration used in charts.
 */
public enum CategoryType {

	/** Scale type chosen automatically */
	automaticScale,

	/** Text on an axis */
	categoryScale,

	/** Dates on an axis */
	timeScale;

}
