package com.obvivio.spreadsheet.impl.output.charts;

import com.obvivio.spreadsheet.impl.output.shapes.LineFormat;

/**
 * This interface represents a series in a scatter chart.
 */
public interface ScatterSeries extends Series {
	Marker addMarkers();
	/**
	 * Adds a connecting line for this series alone and returns its format.
	 */
	LineFormat addLine();
}
