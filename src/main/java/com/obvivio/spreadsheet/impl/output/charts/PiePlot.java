package com.obvivio.spreadsheet.impl.output.charts;

import com.obvivio.spreadsheet.impl.output.shapes.ShapeFormat;

/**
 * This interface represents the configuration object for a pie plot.
 */
public interface PiePlot extends Plot {
	/**
	 * Returns the shape format object for the pie plot.
	 * @return The shape format object for the pie plot.
	 */
	ShapeFormat getFormat();
	
	/**
	 * Sets the clockwise rotation angle of the first pie slice in degrees.
	 * @param degrees The clockwise rotation angle of the first pie slice in degrees, relative to the pointer
	 *                due north.
	 */
	void setFirstSliceAngle( int degrees );
	
	/**
	 * Sets the distance between the individual pie slices/sectors.
	 * @param percentSize The size of the distance in percent of the entire pie diameter.
	 */
	void setExplosion( /*Percentage*/ int percentSize );
	
	/**
	 * Returns the shape format for the specified data point. This can be used to set the pie slice colours.
	 * @param index The zero based index of the data point
	 * @return The shape format for the data point
	 */
	ShapeFormat getDataPointFormat( int index );
	
	/**
	 * Sets the distance between the individual pie slices/sectors.
	 * @param index The zero based index of the data point.
	 * @param percentSize The size of the distance in percent of the entire pie diameter.
	 */
	void setDataPointExplosion( int index, /*Percentage*/ int percentSize );
	
	/**
	 * Returns the distance between the individual pie slices/sectors as a percentage. Returns null for automatic explosion.
	 * @param index The zero based index of the data point.
	 * @return The size of the distance between the individual pie slices/sectors as a percentage.
	 *         Returns null for automatic explosion.
	 */
	Integer getDataPointExplosion( int index );
}
