package com.obvivio.spreadsheet.impl.output;

import com.obvivio.spreadsheet.impl.output.drawing.Color;

/**
 * A field object represents a single ranking rule for sorting information
 *
 */
public interface SortField
{
	/**
	 * Sets the custom sort order.
	 * <br>Cells are sorted by a custom order list in the order of items within the custom order list.
	 * @param customOrder An array of strings representing custom order.
	 */
	public void setCustomOrder( final String[] customOrder );

	/**
	 * Specifies whether the sort is to be ordered in descending order.
	 * <br>An ascending order is sorted from smallest to largest (Text will be sorted from A to Z; dates and times will be sorted earliest
	 * to latest; boolean TRUE will appear after FALSE).
	 * @param isDescending True to indicate a descending order.
	 */
	public void setDescendingOrder( final boolean isDescending );

	/**
	 * Indicates whether the specified column or row should be sorted with text as numbers or as normal.
	 * @param dataOption Whether the specified column or row should be sorted with text as numbers or as normal.
	 */
	public void setDataOption( final SortDataOption dataOption );

	/**
	 * Sets a value representing the font or cell color to be sorted along.
	 * @param color Color object to represent the font or cell color to be sorted along.
	 */
	public void setColor( final Color color );
}
