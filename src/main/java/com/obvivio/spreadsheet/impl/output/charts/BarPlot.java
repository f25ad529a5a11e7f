package com.obvivio.spreadsheet.impl.output.charts;

import com.obvivio.spreadsheet.impl.output.shapes.ShapeFormat;

/**
 * Interface for operating on a bar plot.
 */
public interface BarPlot extends Plot
{
	/**
	 * Adds a BarSeries with the specified name and values.
	 * @param name Name of the series
	 * @param values Values of the series
	 * @return New BarSeries added to the plot
	 */
	BarSeries addSeries(Value name, Values values);

	/**
	 * Gets the format of the BarPlot frame.
	 * @return Format of the plot frame
	 */
	ShapeFormat getFormat();

	/**
	 * Sets the distance before bars in different categories begin to overlap.
	 * @param overlap Distance before bars in different categories begin to overlap
	 */
	void setOverlap(int overlap);

	/**
	 * Sets the distance between categories in a bar plot.
	 * @param gapWidth Distance that categories in a bar plot are separated
	 */
	void setGapWidth(int gapWidth);

	/**
	 * Sets the bar shape.
	 * @param shapeType Bar shape
	 */
	void setShape(BarShapeType shapeType);

	/**
	 * Gets the category axis of the bar plot.
	 * @return Category axis of the plot
	 */
	Axis getCategoryAxis();

	/**
	 * Gets the value axis of the bar plot.
	 * @return Value axis of the plot
	 */
	Axis getValueAxis();

	/**
	 * Gets the series axis of the bar plot.
	 * @return Series axis of the plot
	 */
	Axis getSeriesAxis();

	/**
	 * Uses the secondary axis in a bar plot.
	 */
	void useSecondaryAxis();
}
