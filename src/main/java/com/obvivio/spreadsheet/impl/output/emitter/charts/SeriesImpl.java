package com.obvivio.spreadsheet.impl.output.emitter.charts;

import com.obvivio.spreadsheet.impl.output.APILogger;
import com.obvivio.spreadsheet.impl.output.charts.Series;
import com.obvivio.spreadsheet.impl.output.charts.Value;
import com.obvivio.spreadsheet.impl.output.charts.Values;
import com.obvivio.spreadsheet.impl.output.emitter.ArgumentCheck;
import com.obvivio.spreadsheet.impl.output.shapes.Factory;
import com.obvivio.spreadsheet.impl.output.shapes.LineFormat;
import com.obvivio.spreadsheet.impl.output.shapes.ShapeFormat;

import java.util.HashMap;

/**
 * Represents base class for all series types.
 */
public abstract class SeriesImpl implements Series
{

	private final Value name;
	private final Values values;
	/**
	 * Keyed by data point index; formats are created only for indices that were asked for.
	 */
	private final HashMap<Integer, ShapeFormat> dataPointFormats = new HashMap<Integer, ShapeFormat>( );
	private ShapeFormat shapeFormat;
	private LineFormat lineFormat;
	private DataLabelsImpl dataLabels;
	private TrendLineImpl trendLine;
	private MarkerImpl markers;
	private boolean useSecondaryAxis = false;
	private int explosion = 0;

	/**
	 * Creates a new Series instance.
	 */
	protected SeriesImpl( Value name )
	{
		// With this constructor name is stored unchecked and values stay null.
		this.name = name;
		this.values = null;
	}

	/**
	 * Creates a new Series instance.
	 */
	protected SeriesImpl( Value name, Values values )
	{
		// Name and values are both required with this constructor.
		ArgumentCheck.checkNotNull( "series name", name );
		ArgumentCheck.checkNotNull( "series values", values );

		this.name = name;
		this.values = values;
	}

	/**
	 * Adds a {@link TrendLineImpl} to the {@link SeriesImpl}.
	 * 
	 * @return the created {@link TrendLineImpl}
	 */
	@Override
	public TrendLineImpl addTrendLine( )
	{
		// The trend line is created once; later calls return it without logging.
		if ( trendLine == null )
		{
			assert APILogger.logMethod( this, "addTrendLine" );

			trendLine = new TrendLineImpl( );
		}
		return trendLine;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.obvivio.spreadsheet.impl.output.charts.Series#addDataLabels( )
	 */
	@Override
	public DataLabelsImpl addDataLabels( )
	{
		if ( dataLabels == null )
		{
			assert APILogger.logMethod( this, "addDataLabels" );

			dataLabels = new DataLabelsImpl( );
		}
		return dataLabels;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.obvivio.spreadsheet.impl.output.charts.Series#getDataPointFormat
	 * (int)
	 */
	@Override
	public ShapeFormat getDataPointFormat( int index )
	{
		ArgumentCheck.checkMin( "data point index must be greater-equal to zero",
			index,
			0 );
		// Created lazily, so repeated calls for one index share one format.
		if ( !dataPointFormats.containsKey( index ) )
		{
			ShapeFormat format = Factory.createShapeFormat( );
			dataPointFormats.put( index, format );
		}
		return dataPointFormats.get( index );
	}

	/**
	 * Returns the name.
	 * 
	 * @return Returns the name.
	 */
	public Value getName( )
	{
		return name;
	}

	/**
	 * Returns the values.
	 * 
	 * @return Returns the values.
	 */
	public Values getValues( )
	{
		return values;
	}

	/**
	 * Returns the shapeFormat.
	 * 
	 * @return Returns the shapeFormat.
	 */
	public ShapeFormat getShapeFormat( )
	{
		return shapeFormat;
	}

	/**
	 * Creates a new shape format, stores it and returns it.
	 * 
	 * @return the created shape format.
	 */
	public ShapeFormat addShapeFormat( )
	{
		// Each call replaces any earlier shape format; callers that want reuse should check
		// getShapeFormat first.
		this.shapeFormat = Factory.createShapeFormat( );
		return shapeFormat;
	}

	/**
	 * Returns the explosion.
	 * 
	 * @return Returns the explosion.
	 */
	public int getExplosion( )
	{
		return explosion;
	}

	/**
	 * Returns the lineFormat.
	 * 
	 * @return Returns the lineFormat.
	 */
	public LineFormat getLineFormat( )
	{
		return lineFormat;
	}

	/**
	 * Returns the dataLabels.
	 * 
	 * @return Returns the dataLabels.
	 */
	public DataLabelsImpl getDataLabels( )
	{
		return dataLabels;
	}

	/**
	 * Returns the trendLine.
	 * 
	 * @return Returns the trendLine.
	 */
	public TrendLineImpl getTrendLine( )
	{
		return trendLine;
	}

	/**
	 * @return the markers
	 */
	public MarkerImpl getMarkers( )
	{
		return markers;
	}

	/**
	 * Returns the useSecondaryAxis.
	 * 
	 * @return Returns the useSecondaryAxis.
	 */
	public boolean getUseSecondaryAxis( )
	{
		return useSecondaryAxis;
	}

	/**
	 * Creates a new line format, stores it and returns it.
	 * 
	 * @return the created line format.
	 */
	public LineFormat addLineFormat( )
	{
		// Each call replaces any earlier line format with a new one.
		lineFormat = Factory.createLineFormat( );
		return lineFormat;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.obvivio.spreadsheet.impl.output.charts.Series#setUseSecondaryAxis
	 * (boolean)
	 */
	@Override
	public void setUseSecondaryAxis( boolean value )
	{
		assert APILogger.logMethod( this, "setUseSecondaryAxis", value );

		useSecondaryAxis = value;
	}

	/**
	 * Adds a new {@link MarkerImpl} to the chart series.
	 * 
	 * @return the created {@link MarkerImpl}
	 */
	public MarkerImpl addMarkers( )
	{
		// Markers are created once and then reused.
		if ( markers == null )
		{
			markers = new MarkerImpl( );
		}
		return markers;
	}

	/**
	 * Sets the {@link MarkerImpl} to the series.
	 * 
	 * @param markers
	 *            the {@link MarkerImpl} of the series.
	 */
	public void setMarkers( MarkerImpl markers )
	{
		// Replaces any existing markers; null is stored as given.
		this.markers = markers;

	}

	protected void setExplosion( int value )
	{
		// Allowed range is 0 to 400 inclusive, the same as the pie plot explosion.
		ArgumentCheck.checkMinMax( "Explosion", value, 0, 400 );
		explosion = value;
	}

	/**
	 * @return the dataPointFormats
	 */
	public HashMap<Integer, ShapeFormat> getDataPointFormats( )
	{
		// Returns the live map, not a copy.
		return dataPointFormats;
	}
}
