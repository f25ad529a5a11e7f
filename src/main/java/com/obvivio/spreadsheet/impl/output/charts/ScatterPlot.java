package com.obvivio.spreadsheet.impl.output.charts;

import com.obvivio.spreadsheet.impl.output.shapes.LineFormat;

/**
 * This interface represents the base interface for the various scatter plots.
 */
public interface ScatterPlot extends Plot {
	/**
	 * Each point takes its x from xValues and its y from yValues; smooth in addLines picks curved
	 * lines.
	 */
	ScatterSeries addSeries( Value name, Values xValues, Values yValues );
	Marker addMarkers();
	LineFormat addLines(boolean smooth);
	Axis getXValueAxis();
	Axis getYValueAxis();
}
