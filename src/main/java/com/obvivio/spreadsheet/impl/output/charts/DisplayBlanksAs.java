package com.obvivio.spreadsheet.impl.output.charts;

/**
 * Enumeration of possible options for displaying blank cells on a chart.
 */
public enum DisplayBlanksAs
{
	/** Gap. */
	gap,
	/** Lines connect across empty cells. */
	span,
	/** Zero. */
	zero;
}
