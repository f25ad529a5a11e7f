/*
 * Line plot. On construction it asks the chart for a set of axes: a category axis at the bottom, a
 * value axis on the left and a series axis. It then sets the plot's markers to none and creates
 * its line format. Added series are line series. useSecondaryAxis swaps in a new axis set whose
 * value axis is on the right, while keeping the current series axis.
 */
package com.obvivio.spreadsheet.impl.output.emitter.charts;

import com.obvivio.spreadsheet.impl.output.APILogger;
import com.obvivio.spreadsheet.impl.output.charts.AxisCrosses;
import com.obvivio.spreadsheet.impl.output.charts.LinePlot;
import com.obvivio.spreadsheet.impl.output.charts.Marker;
import com.obvivio.spreadsheet.impl.output.charts.MarkerStyle;
import com.obvivio.spreadsheet.impl.output.charts.Value;
import com.obvivio.spreadsheet.impl.output.charts.Values;
import com.obvivio.spreadsheet.impl.output.shapes.LineFormat;

public final class LinePlotImpl extends PlotImpl implements LinePlot
{
	private Axes axes;

	LinePlotImpl(ChartImpl chart, Values categories)
	{
		super(chart, categories);

		// The three new axes are passed to the chart, which returns the Axes object this plot
		// reads from. useSecondaryAxis later replaces this field.
		axes = chart.getAxes(new CategoryAxis(categories, AxisPosition.b),
							 new ValueAxis(AxisPosition.l),
							 new SeriesAxis(AxisPosition.b));

		// Set the default marker style of none
		//
		(createMarkers()).setStyle(MarkerStyle.none);
		// Create the default line format
		//
		createLineFormat();
	}

	/** 
     * {@inheritDoc}
     */
    public LineSeriesImpl addSeries(Value name, Values values)
    {
    	assert APILogger.logMethod(this,	
    							   "addSeries", 
    							   name, 
    							   values);

        LineSeriesImpl lineSeries = new LineSeriesImpl(name, values);
        super.addSeries(lineSeries);
        return lineSeries;
    }
    
    /** 
     * {@inheritDoc}
     */
    public Marker addMarkers()
    {
    	assert APILogger.logMethod(this, "addMarkers");
        
    	// Reset the markers for this chart
    	//
    	Marker markers = createMarkers();
		// Switches the style from the none set in the constructor to auto.
		markers.setStyle(MarkerStyle.auto);
		return markers;
    }

    /** 
     * {@inheritDoc}
     */
	public LineFormat addDropLines()
	{
		return createDropLines();
	}

    /** 
     * {@inheritDoc}
     */
	public CategoryAxis getCategoryAxis()
	{
        return axes.getCategoryAxis();
	}

    /** 
     * {@inheritDoc}
     */
    public ValueAxis getValueAxis()
    {
    	return axes.getFirstValueAxis();
	}

    /** 
     * {@inheritDoc}
     */
	public ValueAxis getSeriesAxis()
	{
		return axes.getSecondValueAxis();
	}
	
	/** 
     * {@inheritDoc}
     */
	public void useSecondaryAxis()
	{
		assert APILogger.logMethod(this,	
								   "useSecondaryAxis");
		
        CategoryAxis categoryAxis = new CategoryAxis(getCategories(), AxisPosition.b);
        ValueAxis valueAxis = new ValueAxis(AxisPosition.r);
        categoryAxis.setCrosses(AxisCrosses.max);

        // The series axis must be read before axes is reassigned, because getSeriesAxis reads from
        // axes. The cast assumes the second value axis is a SeriesAxis.
        SeriesAxis seriesAxis = (SeriesAxis)getSeriesAxis();
        axes = getChart().getAxes(categoryAxis, valueAxis, seriesAxis);
	}
}
