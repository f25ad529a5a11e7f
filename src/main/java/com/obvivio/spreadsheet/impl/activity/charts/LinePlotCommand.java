package com.obvivio.spreadsheet.impl.activity.charts;

import com.obvivio.spreadsheet.impl.activity.ActivityStack;
import com.obvivio.spreadsheet.impl.api.ReportImpl;
import com.obvivio.spreadsheet.impl.report.design.charts.LinePlot;
import com.obvivio.spreadsheet.impl.report.design.charts.LineSeries;

/**
 * Commands that deal with LinePlot elements only
 *
 */
public class LinePlotCommand extends PlotCommand
{
	/**
	 * This class should never be instantiated directly, it's only used by PackageFactory
	 */
	LinePlotCommand( ReportImpl report, LinePlot plot )
	{
		super( report, plot );
	}
	
	public LineSeries addLineSeries( )
	{
		ActivityStack stack = getActivityStack( );
		// The plot this command was built with must be a line plot, since asLinePlot is called on
		// it.
		LineSeriesRecord record = new LineSeriesRecord( getPlot( ).asLinePlot( ) );
		stack.execute( record );
		// The record finds the new series by index, so this reads the last series of the plot
		// after execute.
		return record.getSeries( ).asLineSeries( );
	}
}
