package com.obvivio.spreadsheet.impl.output;

import java.util.Locale;

/**
 * The Columns class represents columns of a target spreadsheet.
 */
public interface Columns extends CellCollection<Column>
{
	/**
	 * Sets the width of all the columns.
	 * @param width column width in characters
	 */
	public void setWidth( double width );

	/**
	 * Sets the width of each column to fit its widest value.
	 * @param locale locale the values are formatted in
	 */
	public void autoSize( Locale locale );

	/**
	 * Sets whether a page break is placed at these columns.
	 * @param isBreak <b>True</b> to set a page break
	 */
	public void setPageBreak( boolean isBreak );

	/**
	 * Sets the boolean value to show the detail for the group
	 * @param showDetail <b>True</b> to show the detail
	 */
	public void setShowDetail( boolean showDetail );

	/**
	 * Sets the outline level for the columns.
	 * @param level outline level
	 */
	public void setOutlineLevel( int level );

	/**
	 * Sets a <b>Boolean</b> value that represents if the columns are hidden.
	 * @param isHidden <b>True</b> to hide the columns
	 */
	public void setHidden( boolean isHidden );

	/**
	 * Adjusts the width of the columns to fit all text.
	 * @param isOn <b>True</b> to fit the width automatically
	 */
	public void setAutoFit( boolean isOn );

	/**
	 * Gets the entire columns of the range.
	 * @return The entire columns
	 */
	public Columns getEntireColumns( );
}
