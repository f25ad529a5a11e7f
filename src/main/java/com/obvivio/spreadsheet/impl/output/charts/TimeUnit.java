package com.obvivio.spreadsheet.impl.output.charts;

/**
 * This enumeration lists the possible time units for an axis with a date time scale.
 */
public enum TimeUnit {
	/**
	 * days is the finest unit listed; no smaller time unit exists here.
	 */
	days,
	months,
	years;
}
