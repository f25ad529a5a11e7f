package com.obvivio.spreadsheet.impl.output.charts;

import com.obvivio.spreadsheet.impl.output.shapes.ShapeFormat;

/**
 * Interface for operating on a bar series.
 */
public interface BarSeries extends Series {
	/**
	 * Gets the format of a bar series.
	 * @return Format of a bar series
	 */
	ShapeFormat getFormat();

	/**
	 * Sets the bar shape.
	 * @param shapeType Bar shape
	 */
	void setShape(BarShapeType shapeType);
}
