package com.obvivio.spreadsheet.impl.output;

/**
 * Passed to Sort.apply. For the colour options, the colour compared comes from SortField.setColor.
 */
public enum SortOn
{
	/** Sort on cell values. */
	sortOnValues,
	/** Sort on cell color. */
	sortOnCellColor,
	/** Sort on font color. */
	sortOnFontColor,
	/** Sort on icon. */
	sortOnIcon
}
