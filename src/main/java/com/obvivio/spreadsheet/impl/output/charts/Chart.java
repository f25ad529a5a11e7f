package com.obvivio.spreadsheet.impl.output.charts;

import com.obvivio.spreadsheet.impl.output.PageSetup;
import com.obvivio.spreadsheet.impl.output.pivot.PivotTable;
import com.obvivio.spreadsheet.impl.output.shapes.Shape;
import com.obvivio.spreadsheet.impl.output.shapes.ShapeFormat;
import com.obvivio.spreadsheet.impl.output.shapes.TextFormat;

/**
 * Interface for operating on a chart.
 */
public interface Chart extends Shape
{
	/**
	 * Gets the TextFormat object.
	 * @return Text properties of a shape corresponding to an <code>a:t</code> element
	 * or a Worksheet cell in OOXML
	 */
	TextFormat getTextFormat();

	/**
	 * Gets the format of the chart.
	 * @return Format of the chart
	 */
	ShapeFormat getFormat();

	/**
	 * Gets the print settings of a chart.
	 * @return Print settings of a chart sheet
	 * @see PageSetup
	 */
	PageSetup getPageSetup();

	/**
	 * Creates a title for the chart.
	 * @param title Text of the chart title
	 * @return Chart title object
	 */
	Title addTitle(String title);

	/**
	 * Gets the chart legend.
	 * @return Chart legend object
	 */
	Legend getLegend();

	/**
	 * Sets how blank cells for a plotted value on a chart are displayed.
	 * @param displayBlanksAs How blank cells for a plotted value on a chart are displayed.
	 */
	void setDisplayBlanksAs(DisplayBlanksAs displayBlanksAs);

	/**
	 * Gets the plot areas of the chart.
	 * @return Plot areas of the chart
	 */
	PlotArea getPlotArea();

	/**
	 * If true, only plots visible cells.
	 * @param onlyVisible If true, only plots visible cells
	 */
	void setPlotVisibleOnly(boolean onlyVisible);

	/**
	 * Applies a default chart style.
	 * @param style Default chart style
	 */
	void setStyle(int style);

	/**
	 * Adds a column plot to the chart.
	 * @param categories Categories of the plot
	 * @return New ColumnPlot object
	 */
	ColumnPlot addColumnPlot(Values categories);

	/**
	 * Adds a line plot to the chart.
	 * @param categories Categories of the plot
	 * @return New LinePlot object
	 */
	LinePlot addLinePlot(Values categories);

	/**
	 * Adds a pie plot to the chart.
	 * @param categories Categories of the plot
	 * @param values Values of the plot
	 * @return New PiePlot object
	 */
	PiePlot addPiePlot(Values categories, Values values);

	/**
	 * Adds a bar plot to the chart.
	 * @param categories Categories of the plot
	 * @return New BarPlot object
	 */
	BarPlot addBarPlot(Values categories);

	/**
	 * Adds an area plot to the chart.
	 * @param categories Categories of the plot
	 * @return New AreaPlot object
	 */
	AreaPlot addAreaPlot(Values categories);

	/**
	 * Links a PivotTable to the chart.
	 * @param name Name of the linked PivotTable
	 * @param pivotTable PivotTable used in the chart
	 */
	void setPivotTableReference(String name, PivotTable pivotTable);
}
