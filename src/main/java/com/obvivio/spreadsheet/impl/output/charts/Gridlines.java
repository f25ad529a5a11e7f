package com.obvivio.spreadsheet.impl.output.charts;

import com.obvivio.spreadsheet.impl.output.shapes.LineFormat;

/**
 * Interface for operating on the gridlines of an axis.
 */
public interface Gridlines
{
	/**
	 * Sets whether to display gridlines.
	 * @param visible If <code>true</code>, display gridlines
	 */
	void setVisible(boolean visible);

	/**
	 * Gets the format of the gridlines.
	 * @return Format of the gridlines
	 */
	LineFormat getFormat();
}
