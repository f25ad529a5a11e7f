package com.obvivio.spreadsheet.impl.output;

/**
 * Side of grouped rows holding the summary; for Outline.setSummaryRow.
 */
public enum SummaryRow
{
	/** Summary above detail */
	above,
	/** Summary below detail */
	below
}
