package com.obvivio.spreadsheet.impl.output;

/**
 * Represents a single pane in a window.
 *
 */
public interface Pane
{	
	/**
	 * Sets the first visible column in the pane. 
	 * @param columnIndex Zero-based index of the first visible column.
	 */
	public void setScrollColumn( int columnIndex );
	
	/**
	 * Sets the first visible row in the pane. 
	 * @param rowIndex Zero-based index of the first visible row.
	 */
	public void setScrollRow( int rowIndex );

}
