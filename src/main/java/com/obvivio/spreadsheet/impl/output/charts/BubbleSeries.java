package com.obvivio.spreadsheet.impl.output.charts;

import com.obvivio.spreadsheet.impl.output.shapes.ShapeFormat;

/**
 * Interface for operating on a bubble series.
 */
public interface BubbleSeries extends Series
{
	/**
	 * Gets the ShapeFormat of a bubble series.
	 * @return ShapeFormat of the plot
	 */
	ShapeFormat getFormat();
}
