package com.obvivio.spreadsheet.impl.activity.charts;

import com.obvivio.spreadsheet.impl.activity.ActivityStack;
import com.obvivio.spreadsheet.impl.activity.Command;
import com.obvivio.spreadsheet.impl.api.ReportImpl;
import com.obvivio.spreadsheet.impl.report.design.charts.Chart;
import com.obvivio.spreadsheet.impl.report.design.charts.LinePlot;
import com.obvivio.spreadsheet.impl.report.design.charts.Plot;

/**
 * Commands that deal with Chart elements only
 *
 */
public class ChartCommand extends Command
{
	/**
	 * This class should never be instantiated directly, it's only used by PackageFactory
	 */
	ChartCommand( ReportImpl report, Chart chart )
	{
		super( report );
		this.chart = chart;
	}
	
	public LinePlot addLinePlot( )
	{
		// A chart keeps at most one line plot through this path; an existing one is returned and
		// no record is pushed.
		for(Plot plot : chart.getPlots( ))
		{
			if (plot.isLinePlot( ))
				return plot.asLinePlot( );
		}
		
		ActivityStack activityStack = getActivityStack( );
		LinePlotRecord record = new LinePlotRecord( chart );
		activityStack.execute( record );
		// The plot is read from the record after execute, because the record creates it while
		// running.
		return record.getLinePlot( );
	}
	
	public void removePlot( Plot plot )
	{
		ActivityStack activityStack = getActivityStack( );
		// When the plot is not a line plot, lpr stays null and nothing is executed.
		LinePlotRecord lpr = null;
		if (plot.isLinePlot( ))
			lpr = new LinePlotRecord( chart, plot.asLinePlot( ) );
		if (lpr != null)
			activityStack.execute( lpr );
	}
	
	private final Chart chart;
}
