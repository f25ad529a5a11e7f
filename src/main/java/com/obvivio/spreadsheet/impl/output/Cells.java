package com.obvivio.spreadsheet.impl.output;

/**
 * A block of cells on a worksheet.
 */
public interface Cells extends CellCollection<Cell>
{
	/**
	 * @return the rows of the block
	 */
	public Rows getRows( );

	/**
	 * @return the columns of the block
	 */
	public Columns getColumns( );

	/**
	 * @return the entire rows the block touches
	 */
	public Rows getEntireRows( );

	/**
	 * @return the entire columns the block touches
	 */
	public Columns getEntireColumns( );
}
