package com.obvivio.spreadsheet.impl.output.emitter.charts;

import com.obvivio.spreadsheet.impl.output.APILogger;
import com.obvivio.spreadsheet.impl.output.charts.ScatterSeries;
import com.obvivio.spreadsheet.impl.output.charts.Value;
import com.obvivio.spreadsheet.impl.output.charts.Values;
import com.obvivio.spreadsheet.impl.output.emitter.ArgumentCheck;
import com.obvivio.spreadsheet.impl.output.shapes.LineFormat;

/**
 * An implementation of {@link ScatterSeries}
 */
public final class ScatterSeriesImpl extends SeriesImpl implements ScatterSeries
{

	private final Values yValues;

	/**
	 * Creates a scatter series.
	 */
	ScatterSeriesImpl( Value name, Values xValues, Values yValues )
	{
		// The x values are kept as the base series values, so getXValues returns getValues.
		super( name, xValues );

		// Y values are required as well as x values.
		ArgumentCheck.checkNotNull( "yValues", yValues );

		this.yValues = yValues;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.obvivio.spreadsheet.impl.output.charts.ScatterSeries#addLine()
	 */
	@Override
	public LineFormat addLine( )
	{
		assert APILogger.logMethod( this, "addLine" );

		// Each call replaces any earlier line format of the series with a new one.
		return super.addLineFormat( );
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.obvivio.spreadsheet.impl.output.charts.ScatterSeries#addMarkers()
	 */
	@Override
	public MarkerImpl addMarkers( )
	{
		assert APILogger.logMethod( this, "addMarkers" );

		return super.addMarkers( );
	}

	/**
	 * Returns the x-values.
	 * 
	 * @return Returns the x-values.
	 */
	public Values getXValues( )
	{
		return super.getValues( );
	}

	/**
	 * Returns the y-values.
	 * 
	 * @return Returns the y-values.
	 */
	public Values getYValues( )
	{
		return yValues;
	}
}
