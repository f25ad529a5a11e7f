package com.obvivio.spreadsheet.impl.output;

import java.util.Locale;

/**
 * The Column class represents a column on a target spreadsheet.
 */
public interface Column extends CellCollection<Cell>
{
	/**
	 * Returns the index of the column.
	 * @return The column index
	 */
	public int getIndex( );

	/**
	 * Returns a Column object representing the entire column.
	 * @return a Column object representing the entire column
	 */
	public Column getEntireColumn( );

	/**
	 * Sets the width of the column.
	 * @param width column width in characters
	 */
	public void setWidth( double width );

	/**
	 * Sets the width of the column to fit its widest value.
	 * @param locale locale the values are formatted in
	 */
	public void autoSize( Locale locale );

	/**
	 * Sets whether a page break is placed at this column.
	 * @param isBreak <b>True</b> to set a page break
	 */
	public void setPageBreak( boolean isBreak );

	/**
	 * Sets the boolean value to show the detail for the group
	 * @param showDetail <b>True</b> to show the detail
	 */
	public void setShowDetail( boolean showDetail );

	/**
	 * Sets the outline level for the column.
	 * @param level outline level
	 */
	public void setOutlineLevel( int level );

	/**
	 * Sets a <b>Boolean</b> value that represents if the column is hidden.
	 * @param isHidden <b>True</b> to hide the column
	 */
	public void setHidden( boolean isHidden );

	/**
	 * Adjusts the width of the column to fit all text.
	 * @param isOn <b>True</b> to fit the width automatically
	 */
	public void setAutoFit( boolean isOn );
}
