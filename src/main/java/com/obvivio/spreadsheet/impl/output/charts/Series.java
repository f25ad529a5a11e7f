package com.obvivio.spreadsheet.impl.output.charts;

import com.obvivio.spreadsheet.impl.output.shapes.ShapeFormat;

/**
 * This interface represents the base interface for all series that belong to a chart plot.
 *
 */
public interface Series {
	/**
	 * Adds a trend line to the series.
	 * @return The trend line object
	 */
	TrendLine addTrendLine();
	
	DataLabels addDataLabels();
	
	void setUseSecondaryAxis( boolean value );

	/**
	 * index is the zero-based position of the data point within this series.
	 */
	ShapeFormat getDataPointFormat( int index );
}
