package com.obvivio.spreadsheet.impl.output.charts;

import com.obvivio.spreadsheet.impl.output.shapes.ShapeFormat;

/**
 * This interface represents the configuration object for creating radar plots.
 *
 */
public interface RadarPlot extends Plot {
	RadarSeries addSeries( Value name, Values values );
	ShapeFormat getFormat();
	/**
	 * Adds markers for the whole plot; RadarSeries.addMarkers adds them for one series.
	 */
	Marker addMarkers();
	Axis getCategoryAxis();
	Axis getValueAxis();
}
