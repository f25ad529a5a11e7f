/*
 * Applies edits to one chart plot as undoable records executed on the report's activity stack, and
 * exposes the plot to subclasses that add plot-specific edits.
 */
package com.obvivio.spreadsheet.impl.activity.charts;

import com.obvivio.spreadsheet.impl.activity.ActivityStack;
import com.obvivio.spreadsheet.impl.activity.Command;
import com.obvivio.spreadsheet.impl.api.ReportImpl;
import com.obvivio.spreadsheet.impl.report.design.charts.DataExpression;
import com.obvivio.spreadsheet.impl.report.design.charts.Plot;
import com.obvivio.spreadsheet.impl.report.design.charts.Series;

public class PlotCommand extends Command
{

	/**
	 * This class should never be instantiated directly, it's only used by PackageFactory	 
	 */
	PlotCommand( ReportImpl report, Plot plot )
	{
		super( report );
		this.plot = plot;
	}
	
	public void setCategoryExpression( DataExpression categoryExpression )
	{
		ActivityStack activityStack = getActivityStack( );
		// The record copies the expression, so later changes to the caller's object do not alter
		// what this edit sets.
		SetCategoryExpressionRecord scer = new SetCategoryExpressionRecord( plot,
				categoryExpression );
		activityStack.execute( scer );
	}
	
	public void removeSeries( int index )
	{
		ActivityStack activityStack = getActivityStack( );
		LineSeriesRecord lsr = null;
		Series s = plot.getSeries( index );
		// A line series gets a LineSeriesRecord that removes it from the plot by its index.
		if (s.isLineSeries( ))
			lsr = new LineSeriesRecord( plot.asLinePlot( ), index );
		activityStack.execute( lsr );
	}
	
	protected Plot getPlot( )
	{
		return plot;
	}
	
	private final Plot plot;
}
