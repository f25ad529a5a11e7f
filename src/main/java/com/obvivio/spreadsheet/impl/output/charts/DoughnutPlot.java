package com.obvivio.spreadsheet.impl.output.charts;

import com.obvivio.spreadsheet.impl.output.shapes.ShapeFormat;

/**
 * Interface for operating on a doughnut plot.
 */
public interface DoughnutPlot extends Plot {
	/**
	 * Adds a doughnut series to the plot.
	 * @param name Name of the series
	 * @param values Values of the series
	 * @return New DoughnutSeries added to the plot
	 */
	DoughnutSeries addSeries(Value name, Values values);

	/**
	 * Gets the format of the DoughnutPlot frame.
	 * @return Format of the plot frame
	 */
	ShapeFormat getFormat();

	/**
	 * Sets the angle of the first pie slice.
	 * @param angle Angle of the first pie slice
	 */
	void setFirstSliceAngle(int angle);

	/**
	 * Sets the size of the hole in the middle of the doughnut.
	 * @param size Size of the hole in the middle of the doughnut
	 */
	void setHoleSize(int size);
}
