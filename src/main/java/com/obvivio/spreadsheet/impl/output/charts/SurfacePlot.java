package com.obvivio.spreadsheet.impl.output.charts;

/**
 * This interface represents the configuration object for creating surface plots.
 *
 */
public interface SurfacePlot extends Plot {
	SurfaceSeries addSeries( Value name, Values values );
	/**
	 * Contour and wire frame are separate flags, each set on its own.
	 */
	void setContour(boolean value);
	void setWireFrame(boolean value);
	Axis getCategoryAxis();
	Axis getValueAxis();
	Axis getSeriesAxis();
}
