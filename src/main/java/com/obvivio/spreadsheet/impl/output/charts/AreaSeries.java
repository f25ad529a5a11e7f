package com.obvivio.spreadsheet.impl.output.charts;

import com.obvivio.spreadsheet.impl.output.shapes.ShapeFormat;

/**
 * Interface for operating on an area series.
 */
public interface AreaSeries extends Series
{
	/**
	 * Gets the ShapeFormat of an area series.
	 * @return ShapeFormat of the plot
	 */
	ShapeFormat getFormat();
}
