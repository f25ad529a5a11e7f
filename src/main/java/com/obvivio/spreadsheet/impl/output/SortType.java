package com.obvivio.spreadsheet.impl.output;

/**
 * Whether a sort orders by values or by labels.
 */
public enum SortType
{
	/** Sort by value. */
	sortValues,
	/** Sort by labels. */
	sortLabels
}
