package com.obvivio.spreadsheet.impl.activity.charts;

import com.obvivio.spreadsheet.impl.activity.SimpleRecord;
import com.obvivio.spreadsheet.impl.report.design.charts.Chart;
import com.obvivio.spreadsheet.impl.report.design.charts.Plot;

/**
 * One record covers both adding and removing a plot; the adding flag fixes the direction, and undo
 * runs the opposite step.
 */
public abstract class PlotRecord extends SimpleRecord
{

	/**
	 * To add a plot, specify the chart to which it will be added.
	 * @param chart Chart
	 */
	PlotRecord( Chart chart )	
	{
		this.chart = chart;
		adding = true;
	}

	/**
	 * To remove an existing Plot, specify both the chart, and the plot to remove
	 * @param chart Chart
	 * @param plot Plot
	 */
	PlotRecord( Chart chart, Plot plot )
	{
		this.chart = chart;
		this.plot = plot;
		adding = false;
	}
	
	@Override
	protected void perform( boolean undo )
	{
		if (undo)
		{
			if (adding)
			{
				remove( );
			}
			else
			{
				add( );
			}
		}
		else
		{
			if (adding)
			{
				add( );
			}
			else
			{
				remove( );
			}
		}
	}
	
	protected abstract Plot addPlot( );
	
	/**
	 * Perform the adding step of the current action
	 * And update the relevant internal states
	 */
	protected void add( )
	{
		// Stores the plot that was created, so a later undo removes that same instance. Redo after
		// undo creates a new plot rather than restoring the old one.
		plot = addPlot( );
	}

	/**
	 * Perform the removing step 
	 * This is defined regardless of the current action to remove plots.
	 */
	private void remove( )
	{
		// Removes whatever plot is stored; for an adding record that is the one made by the last
		// add.
		chart.removePlot( plot );
	}
	
	Plot getPlot( )
	{
		return plot;
	}
	
	Chart getChart( )
	{
		return chart;
	}
	
	private Plot plot;
	private final Chart chart;
	private final boolean adding;
}
