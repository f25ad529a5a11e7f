package com.obvivio.spreadsheet.impl.output.emitter.charts;

import com.obvivio.spreadsheet.impl.output.APILogger;
import com.obvivio.spreadsheet.impl.output.charts.Marker;
import com.obvivio.spreadsheet.impl.output.charts.MarkerStyle;
import com.obvivio.spreadsheet.impl.output.charts.RadarPlot;
import com.obvivio.spreadsheet.impl.output.charts.Value;
import com.obvivio.spreadsheet.impl.output.charts.Values;
import com.obvivio.spreadsheet.impl.output.shapes.ShapeFormat;

/**
 * The implementation of {@link RadarPlot}
 */
public final class RadarPlotImpl extends PlotImpl implements RadarPlot
{

	private Axes axes;

	/**
	 * Creates a new radar plot instance.
	 */
	RadarPlotImpl( ChartImpl chart, Values category )
	{
		super( chart, category );

		// The axes are requested from the chart, which may already hold axes shared with other
		// plots.
		axes = chart.getAxes( new CategoryAxis( category, AxisPosition.b ),
			new ValueAxis( AxisPosition.l ) );

		// The shape format is created before its fill is changed, since getShapeFormat is null
		// until then.
		this.createShapeFormat( );
		// Radar plots start unfilled.
		getShapeFormat( ).getFill( ).setNoFill( );
		// Markers start hidden; addMarkers switches them to automatic.
		createMarkers( ).setStyle( MarkerStyle.none );
	}

	/**
	 * Adds a new {@link RadarSeries} to the radar plot and return the created
	 * series.
	 * 
	 * @param name
	 *            the name of the radar series.
	 * @param values
	 *            the values of the radar series.
	 */
	@Override
	public RadarSeriesImpl addSeries( Value name, Values values )
	{
		assert APILogger.logMethod( this, "addSeries", name, values );

		RadarSeriesImpl series = new RadarSeriesImpl( name, values );
		super.addSeries( series );
		return series;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.obvivio.spreadsheet.impl.output.charts.RadarPlot#getFormat( )
	 */
	@Override
	public ShapeFormat getFormat( )
	{
		return getShapeFormat( );
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.obvivio.spreadsheet.impl.output.charts.RadarPlot#getCategoryAxis
	 * ( )
	 */
	@Override
	public CategoryAxis getCategoryAxis( )
	{
		return axes.getCategoryAxis( );
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.obvivio.spreadsheet.impl.output.charts.RadarPlot#getValueAxis( )
	 */
	@Override
	public ValueAxis getValueAxis( )
	{
		return axes.getFirstValueAxis( );
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.obvivio.spreadsheet.impl.output.charts.RadarPlot#addMarkers( )
	 */
	@Override
	public Marker addMarkers( )
	{
		assert APILogger.logMethod( this, "addMarkers" );

		Marker markers = createMarkers( );
		// Turns markers back on for the plot-level marker created hidden in the constructor.
		markers.setStyle( MarkerStyle.auto );
		return markers;
	}
}
