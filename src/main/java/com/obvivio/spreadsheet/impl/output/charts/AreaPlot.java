package com.obvivio.spreadsheet.impl.output.charts;

import com.obvivio.spreadsheet.impl.output.shapes.LineFormat;
import com.obvivio.spreadsheet.impl.output.shapes.ShapeFormat;

/**
 * Interface for operating on an area plot.
 */
public interface AreaPlot extends Plot
{
	/**
	 * Adds an AreaSeries with the specified name and values.
	 * @param name Name of the series
	 * @param values Values of the series
	 * @return New AreaSeries added to the AreaPlot.
	 */
	AreaSeries addSeries(Value name, Values values);

	/**
	 * Gets the format of the AreaPlot frame.
	 * @return Format of the plot frame
	 */
	ShapeFormat getFormat();

	/**
	 * Adds drop lines to the AreaPlot.
	 * @return Format of the drop lines
	 */
	LineFormat addDropLines();

	/**
	 * Gets the category axis of the AreaPlot.
	 * @return Category axis of the plot
	 */
	Axis getCategoryAxis();

	/**
	 * Gets the value axis of the AreaPlot.
	 * @return Value axis of the plot
	 */
	Axis getValueAxis();

	/**
	 * Gets the series axis of the AreaPlot.
	 * @return Series axis of the plot
	 */
	Axis getSeriesAxis();

	/**
	 * Uses the secondary axis of the AreaPlot.
	 */
	void useSecondaryAxis();
}
