package com.obvivio.spreadsheet.impl.output.charts;

import com.obvivio.spreadsheet.impl.output.shapes.ShapeFormat;

/**
 * This interface represents the series in a radar chart.
 *
 */
public interface RadarSeries extends Series {
	Marker addMarkers();
	/**
	 * The format of this series' shape, kept apart from the plot's own format.
	 */
	ShapeFormat getFormat();
}
