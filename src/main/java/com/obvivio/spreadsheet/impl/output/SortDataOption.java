package com.obvivio.spreadsheet.impl.output;

/**
 * Used by SortField.setDataOption; decides whether text and numbers sort together.
 */
public enum SortDataOption
{
	/** Sort text and numbers separately. */
	sortNormal,
	/** Sort text and numbers together. */
	sortTextAsNumber
}
