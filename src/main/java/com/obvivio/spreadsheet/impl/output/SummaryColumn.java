package com.obvivio.spreadsheet.impl.output;

/**
 * Side of grouped columns holding the summary; for Outline.setSummaryColumn.
 */
public enum SummaryColumn
{
	/** Summary at left */
	left,
	/** Summary at right */
	right
}
