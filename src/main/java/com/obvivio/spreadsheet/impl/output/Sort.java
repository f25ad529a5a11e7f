package com.obvivio.spreadsheet.impl.output;

/**
 * Sort objects represent a sort condition on a range of cells.
 * Sort fields are added using the apply method and are applied in the order they were added.
 */
public interface Sort
{
	/**
	 * Adds sort field onto the target sort object.
	 * The sort field defines a row of cells to be sorted along.
	 * @param row The row of cells to be sorted along.
	 * @param sortOn Type of sort to be based (e.g. cell value, cell color, etc).
	 * @return The new sort field.
	 */	
	public SortField apply( final Row row, final SortOn sortOn );

	/**
	 * Adds sort field onto the target sort object.
	 * The sort field defines a column of cells to be sorted along.
	 * @param column The column of cells to be sorted along.
	 * @param sortOn Type of sort to be based (e.g. cell value, cell color, etc).
	 * @return The new sort field.
	 */	
	public SortField apply( final Column column, final SortOn sortOn );
	
	/**
	 * Indicates whether the sort is to be case-sensitive (i.e. treat "apple" and "Apple" differently).
	 * The default value is <b>false</b>.
	 * @param isMatch True to indicate case sensitive sort.
	 */
	public void setMatchCase( final boolean isMatch );
	
	/**
	 * Specifies if there is a header row in the range of cells to be sorted.
	 * @param header The header row specification.
	 */
	public void setHeader( final YesNoGuess header );
}
