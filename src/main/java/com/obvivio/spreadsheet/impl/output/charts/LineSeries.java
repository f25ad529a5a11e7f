package com.obvivio.spreadsheet.impl.output.charts;

import com.obvivio.spreadsheet.impl.output.shapes.LineFormat;

/**
 * The LineSeries interface represents a series in the line and combination chart plot types.
 */
public interface LineSeries extends Series {
	/**
	 * The series-level counterpart of LinePlot.addMarkers, returning this series' marker.
	 */
	Marker addMarkers();
	LineFormat getFormat();
}
