package com.obvivio.spreadsheet.impl.output.charts;

/**
 * This enumeration lists the possible types of tick marks.
 */
public enum TickMarkType {
	/** No tick marks **/
	none,
	/** Tick marks inside the plot area */
	in,
	/** Tick marks rendered outside the plot area */
	out,
	/** Tick marks rendered inside and outside the plot area */
	cross
}
