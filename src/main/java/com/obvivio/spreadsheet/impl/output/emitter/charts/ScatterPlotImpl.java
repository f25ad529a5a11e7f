package com.obvivio.spreadsheet.impl.output.emitter.charts;

import com.obvivio.spreadsheet.impl.output.APILogger;
import com.obvivio.spreadsheet.impl.output.charts.Marker;
import com.obvivio.spreadsheet.impl.output.charts.MarkerStyle;
import com.obvivio.spreadsheet.impl.output.charts.ScatterPlot;
import com.obvivio.spreadsheet.impl.output.charts.ScatterSeries;
import com.obvivio.spreadsheet.impl.output.charts.Value;
import com.obvivio.spreadsheet.impl.output.charts.Values;
import com.obvivio.spreadsheet.impl.output.shapes.Factory;
import com.obvivio.spreadsheet.impl.output.shapes.LineFormat;

/**
 * The implementation of {@link ScatterPlot}.
 */
public final class ScatterPlotImpl extends PlotImpl implements ScatterPlot
{

	private Axes axes;
	private boolean smooth = false;
	/**
	 * This field hides the base class line format; getLines and addLines use only this one.
	 */
	private LineFormat lineFormat;

	/**
	 * Creates a new Instance of {@link ScatterPlotImpl}.
	 */
	ScatterPlotImpl( ChartImpl chart )
	{
		super( chart );

		// A scatter plot uses value axes both horizontally and vertically, with no category axis.
		axes = chart.getAxes( new ValueAxis( AxisPosition.b ),
			new ValueAxis( AxisPosition.l ) );

		// Markers start hidden until addMarkers sets them to automatic.
		createMarkers( ).setStyle( MarkerStyle.none );
	}

	/**
	 * Adds a new {@link ScatterSeries} to the scatter plot. In the scatter plot
	 * a series will have a name, xValues, and yValues. The xValues in general
	 * will be considered as the categories of the chart. The value
	 * would be plotted against the yValues.
	 * 
	 * @param name
	 *            the name of the series.
	 * @param xValues
	 *            the categories of the values.
	 * @param yValues
	 *            the y-values in the plot.
	 */
	@Override
	public ScatterSeries addSeries( Value name, Values xValues,
			Values yValues )
	{

		assert APILogger.logMethod( this, "addSeries", name, xValues, yValues );

		ScatterSeriesImpl series = new ScatterSeriesImpl( name, xValues, yValues );
		super.addSeries( series );
		return series;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.obvivio.spreadsheet.impl.output.charts.ScatterPlot#addMarkers()
	 */
	@Override
	public Marker addMarkers( )
	{
		assert APILogger.logMethod( this, "addMarkers" );

		Marker markers = createMarkers( );
		markers.setStyle( MarkerStyle.auto );
		return markers;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.obvivio.spreadsheet.impl.output.charts.ScatterPlot#addLines(boolean)
	 */
	@Override
	public LineFormat addLines( boolean smooth )
	{
		assert APILogger.logMethod( this, "addLines", smooth );

		// The smooth flag is replaced on every call, even when the line format already exists.
		this.smooth = smooth;
		// The line format is created once and then reused.
		if ( lineFormat == null )
		{
			lineFormat = Factory.createLineFormat( );
		}
		return lineFormat;
	}

	/**
	 * Returns the lines.
	 * 
	 * @return Returns the lines.
	 */
	public LineFormat getLines( )
	{
		return lineFormat;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.obvivio.spreadsheet.impl.output.charts.ScatterPlot#getXValueAxis()
	 */
	@Override
	public ValueAxis getXValueAxis( )
	{
		// The first value axis is taken as the X axis.
		return axes.getFirstValueAxis( );
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.obvivio.spreadsheet.impl.output.charts.ScatterPlot#getYValueAxis()
	 */
	@Override
	public ValueAxis getYValueAxis( )
	{
		// The second value axis is taken as the Y axis.
		return axes.getSecondValueAxis( );
	}

	/**
	 * Returns whether the lines are smooth.
	 * 
	 * @return Returns whether the lines are smooth.
	 */
	public boolean isSmooth( )
	{
		return smooth;
	}
}
