package com.obvivio.spreadsheet.impl.output.charts;

import com.obvivio.spreadsheet.impl.output.shapes.ShapeFormat;

/**
 * The Marker interface represents the configuration object to define markers in plots.
 */
public interface Marker {
	void setStyle( MarkerStyle style );
	/**
	 * Sets the size as a whole number; the shape is chosen with setStyle.
	 */
	void setSize(int value);
	ShapeFormat getFormat();
}
