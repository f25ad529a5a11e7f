/*
 * Declares the setup for stock charts: separate high, low, open and close line series, optional
 * volume bars returned as a column plot, formats for drop lines, high-low lines and up/down bars,
 * and the category and value axes.
 */
package com.obvivio.spreadsheet.impl.output.charts;

import com.obvivio.spreadsheet.impl.output.shapes.LineFormat;
import com.obvivio.spreadsheet.impl.output.shapes.ShapeFormat;

/**
 * This interface represents the base interface for the various stock plots.
 */
public interface StockPlot extends Plot {
	LineFormat addDropLines();

	LineFormat getHighLowLineFormat();

	ShapeFormat getUpBarFormat();

	ShapeFormat getDownBarFormat();

	LineSeries addHighSeries( Value name, Values values );

	LineSeries addLowSeries( Value name, Values values );

	LineSeries addOpenSeries( Value name, Values values );

	LineSeries addCloseSeries( Value name, Values values );

	ColumnPlot addVolumeBars( Value name, Values values );

	Axis getCategoryAxis();

	Axis getValueAxis();
}
