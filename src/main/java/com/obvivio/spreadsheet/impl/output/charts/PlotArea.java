package com.obvivio.spreadsheet.impl.output.charts;

import com.obvivio.spreadsheet.impl.output.shapes.ShapeFormat;

/**
 * Represents the plot area in a chart. The plot area is where the plots and axis are drawn.
 *
 */
public interface PlotArea {
	/**
	 * Returns the shape format object for the plot area.
	 * @return The shape format object for the plot area.
	 */
	ShapeFormat getFormat();
	
	/**
	 * Sets the height of the plot area in points. A value of less than zero (-1) means that the
	 * position is calculated automatically.
	 * <p>
	 * If the height can not be set as it is fixed by the layout this method has no effect.
	 * @param height The height of the plot area in points
	 */
	void setHeight( double height );
	
	/**
	 * Sets the left position of the plot area in points. The left position represents the left border
	 * of the plot area. A value of less than zero (-1) means that the position is calculated automatically.
	 * <p>
	 * If the left position can not be set as it is fixed by the layout this method has no effect.
	 * @param left The left position in points
	 */
	void setLeft( double left );
	
	/**
	 * Sets the top position of the plot area in points. A value of less than zero (-1) means that the
	 * position is calculated automatically.
	 * <p>
	 * If the top position can not be set as it is fixed by the layout this method has no effect.
	 * @param top The top position in points
	 */
	void setTop( double top );

	/**
	 * Sets the width of the plot area in points. A value of less than zero (-1) means that the
	 * position is calculated automatically.
	 * <p>
	 * If the width can not be set as it is fixed by the layout this method has no effect.
	 * @param width The width of the plot area in points
	 */
	void setWidth( double width );
}
