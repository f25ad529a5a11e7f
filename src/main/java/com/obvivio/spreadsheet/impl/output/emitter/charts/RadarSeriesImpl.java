/*
 * Radar chart series that creates its shape format lazily on the first getFormat call and gives
 * markers the automatic style when they are added.
 */
package com.obvivio.spreadsheet.impl.output.emitter.charts;

import com.obvivio.spreadsheet.impl.output.APILogger;
import com.obvivio.spreadsheet.impl.output.charts.MarkerStyle;
import com.obvivio.spreadsheet.impl.output.charts.RadarSeries;
import com.obvivio.spreadsheet.impl.output.charts.Value;
import com.obvivio.spreadsheet.impl.output.charts.Values;
import com.obvivio.spreadsheet.impl.output.shapes.ShapeFormat;

/**
 * The implementation of {@link RadarSeries}
 */
public final class RadarSeriesImpl extends SeriesImpl implements RadarSeries
{

	/**
	 * Creates a new radar series.
	 */
	RadarSeriesImpl( Value name, Values values )
	{
		super( name, values );
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.obvivio.spreadsheet.impl.output.charts.RadarSeries#getFormat( )
	 */
	@Override
	public ShapeFormat getFormat( )
	{
		// The first call creates and stores the format through addShapeFormat; later calls return
		// that same object.
		if ( super.getShapeFormat( ) == null )
		{
			return super.addShapeFormat( );
		}
		return super.getShapeFormat( );
	}

	/**
	 * Adds {@link MarkerImpl}s to the radar series.
	 * 
	 */
	@Override
	public MarkerImpl addMarkers( )
	{
		assert APILogger.logMethod( this, "addMarkers" );

		MarkerImpl markers = super.addMarkers( );
		// The style is set on every call, so calling addMarkers again resets a style the caller
		// changed back to auto.
		markers.setStyle( MarkerStyle.auto );
		return markers;
	}
}
