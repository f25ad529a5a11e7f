package com.obvivio.spreadsheet.impl.output;

/**
 * The kinds of above/below average conditional formats.
 */
public enum AboveBelow
{
	aboveAverage,
	belowAverage,
	equalAboveAverage,
	equalBelowAverage,
	/** One standard deviation above the average */
	aboveStdDev,
	/**
	 * One standard deviation below the average
	 */
	belowStdDev,
	/** Two standard deviations above the average */
	aboveStdDev2,
	/**
	 * Two standard deviations below the average
	 */
	belowStdDev2,
	/** Three standard deviations above the average */
	aboveStdDev3,
	/**
	 * Three standard deviations below the average
	 */
	belowStdDev3
}
