package com.obvivio.spreadsheet.impl.output.charts;

/**
 * Interface for operating on a 2D chart.
 */
public interface Chart2D extends Chart {
	/**
	 * Adds an OfPiePlot to the chart.
	 * @param categories Categories of the plot
	 * @param values Values of the plot
	 * @return New OfPiePlot object
	 */
	OfPiePlot addOfPiePlot(Values categories, Values values);

	/**
	 * Adds a ScatterPlot to the chart.
	 * @return New ScatterPlot object
	 */
	ScatterPlot addScatterPlot();
	/**
	 * Adds a DoughnutPlot to the chart.
	 * @param categories Categories of the plot
	 * @return New DoughnutPlot object
	 */
	DoughnutPlot addDoughnutPlot(Values categories);

	/**
	 * Adds a BubblePlot to the chart.
	 * @return New BubblePlot object
	 */
	BubblePlot addBubblePlot();

	/**
	 * Adds a RadarPlot to the chart.
	 * @param categories Categories of the plot
	 * @return New RadarPlot object
	 */
	RadarPlot addRadarPlot(Values categories);

	/**
	 * Adds a StockPlot to the chart.
	 * @param categories Categories of the plot
	 * @return New StockPlot object
	 */
	StockPlot addStockPlot(Values categories);
}
