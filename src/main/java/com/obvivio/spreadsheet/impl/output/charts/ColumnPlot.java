package com.obvivio.spreadsheet.impl.output.charts;

/**
 * Interface for operating on a column plot.
 */
public interface ColumnPlot extends BarPlot {
	/**
	 * Adds a ColumnSeries with the specified name and values.
	 * @param nameValue Name of the series
	 * @param values Values of the series
	 * @return New ColumnSeries added to the plot
	 */
	ColumnSeries addSeries(Value nameValue, Values values);

}
