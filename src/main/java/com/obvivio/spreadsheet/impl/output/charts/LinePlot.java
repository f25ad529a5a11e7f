package com.obvivio.spreadsheet.impl.output.charts;

import com.obvivio.spreadsheet.impl.output.shapes.LineFormat;

/**
 * The LinePlot interface represents the configuration object for line and combination line plots.
 */
public interface LinePlot extends Plot {
	/**
	 * Each call adds one series, named by name, with its data taken from val.
	 */
	LineSeries addSeries(Value name, Values val);
	LineFormat getLineFormat();
	Marker addMarkers();
	LineFormat addDropLines();
	Axis getCategoryAxis();
	Axis getValueAxis();
	Axis getSeriesAxis();
	/**
	 * Moves the whole plot onto the secondary axis; nothing here moves it back.
	 */
	void useSecondaryAxis();
}
