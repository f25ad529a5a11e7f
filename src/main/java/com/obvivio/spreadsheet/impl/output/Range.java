package com.obvivio.spreadsheet.impl.output;

/**
 * The Range class represents a collection of cells on a worksheet.
 * 
 */
public interface Range extends CellCollection<Cell>
{
	/**
	 * Gets a columns manager for the current subrange selection.
	 * @return The columns of a given Range.
	 */
	public Columns getColumns();

	/**
	 * Gets a columns manager entire columns for the current subrange selection.
	 * @return The columns of a given Range.
	 */
	public Columns getEntireColumns();

	/**
	 * Gets a rows manager for the current subrange selection.
	 * @return The Row collection
	 */
	public Rows getRows();

	/**
	 * Gets a rows manager for the entire rows of the current subrange selection.
	 * @return The Row collection
	 */
	public Rows getEntireRows();
	
	/**
	 * Merges the cells of this range into one. Unlike the getters above, this changes the sheet
	 * instead of returning a view.
	 */
	public void merge();
	
}
