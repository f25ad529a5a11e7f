package com.obvivio.spreadsheet.impl.output;

/**
 * The Rows class represents all the visible rows of a target spreadsheet.
 * 
 */
public interface Rows extends CellCollection<Row>
{
	/**
	 * Sets the height of all the rows in this <b>Rows</b> object. 
	 * Value passed measured in points.
	 * @param height row height in points
	 */
	public void setHeight( double height );
	
	/**
	 * Sets the outline level for the rows.
	 * @param level outline level
	 */
	public void setOutlineLevel( int level );

	/**
	 * Sets whether a page break is placed at these rows.
	 * @param isBreak <b>True</b> set a page break
	 */
	public void setPageBreak( final boolean isBreak );

	/**
	 * Sets the boolean value to show the detail for the group 
	 * @param showDetail <b>True</b> to show the detail
	 */
	public void setShowDetail( final boolean showDetail );
	
	/**
	 * Sets a <b>Boolean</b> value that represents if the row is hidden.
	 * @param isHidden <b>True</b> hide the row
	 */
	public void setHidden( boolean isHidden );

	/**
	 * Adjusts the height of the rows to fit all text.
	 * @param isOn <b>True</b> to fit the height automatically
	 */
	public void setAutoFit( boolean isOn );
	
	/**
	 * Gets an entire rows manager for the range.
	 * @return The rows manager of the range.
	 */
	public Rows getEntireRows();
}
