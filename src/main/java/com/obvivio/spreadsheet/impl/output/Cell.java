package com.obvivio.spreadsheet.impl.output;

/**
 * A single cell of a worksheet.
 */
public interface Cell extends CellCollection<Cell>
{
	/**
	 * @return the whole row of the cell
	 */
	public Row getEntireRow( );

	/**
	 * @return the whole column of the cell
	 */
	public Column getEntireColumn( );

	/**
	 * Adds a comment to the cell.
	 * @param text text of the comment
	 * @return the new comment
	 */
	public Comment addComment( String text );

	/**
	 * Makes this cell the active cell of the sheet's view.
	 */
	public void activate( );
}
