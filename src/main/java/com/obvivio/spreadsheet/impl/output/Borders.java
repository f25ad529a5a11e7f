package com.obvivio.spreadsheet.impl.output;

import com.obvivio.spreadsheet.impl.output.drawing.Color;

/**
 * The borders of a format.
 */
public interface Borders
{
	/**
	 * Gets one edge.
	 * @param index the edge
	 * @return the border of that edge
	 */
	public Border get( BordersIndex index );

	/**
	 * Sets the color of the top, bottom, left and right edges.
	 * @param color line color, null for the default color
	 */
	public void setColor( Color color );

	/**
	 * Sets the line style of the top, bottom, left and right edges.
	 * @param style line style, null for no line
	 */
	public void setStyle( BorderStyle style );
}
