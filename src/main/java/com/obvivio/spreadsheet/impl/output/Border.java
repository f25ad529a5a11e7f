package com.obvivio.spreadsheet.impl.output;

import com.obvivio.spreadsheet.impl.output.drawing.Color;

/**
 * One edge of a format's borders.
 */
public interface Border
{
	/**
	 * Sets the color of the line.
	 * @param color line color, null for the default color
	 */
	public void setColor( Color color );

	/**
	 * Sets the line style.
	 * @param style line style, null for no line
	 */
	public void setStyle( BorderStyle style );
}
