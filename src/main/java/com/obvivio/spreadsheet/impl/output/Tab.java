package com.obvivio.spreadsheet.impl.output;

import com.obvivio.spreadsheet.impl.output.drawing.Color;

/**
 * Tab interface represents the Tab of a specified worksheet.
 * Primarily controls the color of a specified tab.
 */
public interface Tab
{
	/**
	 * Returns the tab colour; counterpart of setColor.
	 */
	public Color getColor( );
	
	/**
	 * Sets the color of the tab.
	 * @param color Color object representing the color of the tab.
	 */
	public void setColor( Color color );
}
