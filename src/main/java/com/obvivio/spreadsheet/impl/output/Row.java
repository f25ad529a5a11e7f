package com.obvivio.spreadsheet.impl.output;

/**
 * The Row class represents a visible row on a target spreadsheet.
 * 
 */
public interface Row extends CellCollection<Cell>
{
	/**
	 * Returns the index of the row specified by this Row object.
	 * @return The row index
	 */
	public int getIndex();

	/**
	 * Returns an Row object representing the entire row(s).
	 * @return an Row object representing the entire row(s)
	 */
	public Row getEntireRow();

	/**
	 * Sets the height of the row.
	 * @param height row height in points
	 */
	public void setHeight( double height );
	
	/**
	 * Sets whether a page break is placed at this row.
	 * @param isBreak <b>True</b> to set a page break
	 */
	public void setPageBreak( final boolean isBreak );

	/**
	 * Sets the outline level for the rows.
	 * @param level outline level
	 */
	public void setOutlineLevel( int level );

	/**
	 * Sets the boolean value to show the detail for the group 
	 * @param showDetail <b>True</b> to show the detail
	 */
	public void setShowDetail( final boolean showDetail );
	
	/**
	 * Sets a <b>Boolean</b> value that represents if the row is hidden.
	 * @param isHidden <b>True</b> to hide the row
	 */
	public void setHidden( boolean isHidden );

	/**
	 * Adjusts the height of the row to fit all text.
	 * @param isOn <b>True</b> to fit the height automatically
	 */
	public void setAutoFit( boolean isOn );	
}
