package com.obvivio.spreadsheet.impl.output;

/**
 * The order in which pages, or the page fields of a pivot table, follow each other.
 */
public enum Order
{
	/** Down the rows first, then across; the default */
	downThenOver,
	/** Across the columns first, then down */
	overThenDown
}
