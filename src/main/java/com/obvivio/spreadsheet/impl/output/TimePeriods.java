package com.obvivio.spreadsheet.impl.output;

/**
 * Enumeration of time periods.
*/
public enum TimePeriods
{
	/**
	 * Current day.
	 */
	today,

	/**
	 * Previous day.
	 */
	yesterday,

	/**
	 * Previous seven days.
	 */
	last7Days,

	/**
	 * The week that includes the current date.
	 */
	thisWeek,


	/**
	 * The week prior to the week containing the current date.
	 */
	lastWeek,

	/**
	 * The month before the month of the current date.
	 */
	lastMonth,

	/**
	 * The tomorrow.
	 */
	tomorrow,

	/**
	 * The week after the week containing the current date.
	 */
	nextWeek,

	/**
	 * The month after the month of the current date.
	 */
	nextMonth,

	/**
	 * The month containing the current date.
	 */
	thisMonth;
}
