package com.obvivio.spreadsheet.impl.output.charts;

import com.obvivio.spreadsheet.impl.output.shapes.ShapeFormat;

/**
 * Interface for operating on a doughnut series.
 */
public interface DoughnutSeries extends Series {
	/**
	 * Sets the percentage that the pie slices in the data point collection are displaced from the center.
	 * @param percent Percentage that the pie slices in the data point collection are displaced from the center
	 */
	void setExplosion(int percent);

	/**
	 * Gets the format of the series.
	 * @return Format of the series
	 */
	ShapeFormat getFormat();
}
