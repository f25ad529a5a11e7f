package com.obvivio.spreadsheet.impl.activity.charts;

import com.obvivio.spreadsheet.impl.report.design.charts.LinePlot;
import com.obvivio.spreadsheet.impl.report.design.charts.LineSeries;

public class LineSeriesRecord extends SeriesRecord
{

	/**
	 * Records addition of a new series.
	 * @param plot LinePlot
	 */
	LineSeriesRecord( LinePlot plot )
	{
		super( plot );
	}
	
	/**
	 * Records removal of an existing series.
	 * @param plot LinePlot
	 * @param seriesIdx int
	 */
	LineSeriesRecord( LinePlot plot, int seriesIdx )
	{
		super( plot, seriesIdx );
	}

	@Override
	protected LineSeries addSeries( )
	{
		// Adds a line series to the plot; the caller records its index as the last one.
		return getPlot( ).asLinePlot( ).addSeries( );
	}
}
