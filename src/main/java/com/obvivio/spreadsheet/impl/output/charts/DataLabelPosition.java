package com.obvivio.spreadsheet.impl.output.charts;

/**
 * Enumeration of options for the position of the data label.
 *
 */
public enum DataLabelPosition
{
	/** Data labels are positioned on the left of data values. */
	left,
	/** Data labels are positioned on the right of data values. */
	right,
	/** Data labels are positioned above data values. */
	top,
	/** Data labels are positioned below data values. */
	bottom,
	/** Data labels are centered in data values. */
	center,
	/** Data labels are positioned at the best fit of data elements. */
	bestFit,
	/** Data labels are positioned inside of base. */
	insideBase,
	/** Data labels are positioned inside of ends of data values. */
	insideEnd,
	/** Data labels are positioned outside of ends of data values. */
	outsideEnd;
}
