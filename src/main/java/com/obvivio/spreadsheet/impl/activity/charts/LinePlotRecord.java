package com.obvivio.spreadsheet.impl.activity.charts;

import com.obvivio.spreadsheet.impl.report.design.charts.Chart;
import com.obvivio.spreadsheet.impl.report.design.charts.LinePlot;

/**
 * Used to record operations that affect how Line Plots are manipulated
 *
 */
public class LinePlotRecord extends PlotRecord
{

	/**
	 * To add a line plot the chart to add it to.
	 * @param chart Chart
	 */
	LinePlotRecord( Chart chart )	
	{
		super( chart );
	}

	/**
	 * To remove an existing plot, supply the chart it previously belonged to 
	 * @param chart Chart
	 * @param plot Plot
	 */
	LinePlotRecord( Chart chart, LinePlot plot )
	{
		super( chart, plot );
	}
	
	@Override
	protected LinePlot addPlot( )
	{
		// Called on every forward add and on undo of a removal, so each call asks the chart for a
		// fresh line plot.
		Chart chart = getChart( );
		return chart.addLinePlot( );
	}
	
	LinePlot getLinePlot( )
	{
		// Valid only after the add has run or when built with a plot; before that the plot is
		// null.
		return getPlot( ).asLinePlot( );
	}
}
