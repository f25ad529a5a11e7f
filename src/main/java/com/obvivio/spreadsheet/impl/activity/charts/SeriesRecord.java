package com.obvivio.spreadsheet.impl.activity.charts;

import com.obvivio.spreadsheet.impl.activity.SimpleRecord;
import com.obvivio.spreadsheet.impl.report.design.charts.Plot;
import com.obvivio.spreadsheet.impl.report.design.charts.Series;

/**
 * One record covers both adding and removing a series, chosen by the adding flag; the series is
 * tracked by index, not by reference.
 */
public abstract class SeriesRecord extends SimpleRecord
{

	/**
	 * To add a new Series to a Plot, specify the plot to which it will belong
	 * @param plot Plot
	 */
	SeriesRecord( Plot plot )	
	{
		this.plot = plot;
		adding = true;
	}

	/**
	 * To remove an existing Series, specify both the plot to which it belongs and its index within
	 * the Plot's series
	 * @param plot Plot
	 * @param idx int
	 */
	SeriesRecord( Plot plot, int idx )
	{
		this.seriesIdx = idx;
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
	
	protected abstract Series addSeries( );
	
	/**
	 * Perform the adding step of the current action
	 * And update the relevant internal states
	 */
	protected void add( )
	{
		addSeries( );
		// Assumes addSeries appends at the end. For example, with three series before the add, the
		// new one is at index 2.
		seriesIdx = plot.getSeriesCount( ) - 1;
	}

	/**
	 * Perform the removing step 
	 * This is defined regardless of the current action to remove series.
	 */
	private void remove( )
	{
		// Relies on the series index still matching, so later changes that shift series positions
		// must already have been undone.
		plot.removeSeries( seriesIdx );
	}
	
	Series getSeries( )
	{
		// Looks the series up by its current index, so it returns whatever series sits at that
		// position now.
		return plot.getSeries( seriesIdx );
	}
	
	Plot getPlot( )
	{
		return plot;
	}
	
	private final Plot plot;
	private int seriesIdx;
	private final boolean adding;
}
