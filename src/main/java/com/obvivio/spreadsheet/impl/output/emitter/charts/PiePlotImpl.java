/*
 * Holds the settings of a pie plot: its value series, one explosion for the whole plot, the first
 * slice angle, and per-data-point formats and explosions keyed by zero-based index. The
 * constructor passes the categories to PlotImpl, which checks them for null. It then creates the
 * plot's shape format and turns varied colours on. The first slice angle goes to the chart's Y
 * rotation when the owning chart is a Chart3DImpl, and to a field otherwise.
 */
package com.obvivio.spreadsheet.impl.output.emitter.charts;

import com.obvivio.spreadsheet.impl.output.APILogger;
import com.obvivio.spreadsheet.impl.output.charts.PiePlot;
import com.obvivio.spreadsheet.impl.output.charts.Values;
import com.obvivio.spreadsheet.impl.output.emitter.ArgumentCheck;
import com.obvivio.spreadsheet.impl.output.shapes.Factory;
import com.obvivio.spreadsheet.impl.output.shapes.ShapeFormat;

import java.util.HashMap;

/**
 * The implementation of {@link PiePlot}.
 */
public class PiePlotImpl extends PlotImpl implements PiePlot
{

	/**
	 * Per-point formats keyed by data point index; getDataPointFormat creates entries on demand
	 * and nothing here removes them.
	 */
	private final HashMap<Integer, ShapeFormat> dataPointFormats = new HashMap<Integer, ShapeFormat>( );
	/**
	 * Per-point explosions keyed by index; an index that was never set gives null from
	 * getDataPointExplosion.
	 */
	private final HashMap<Integer, Integer> dataPointExplosions = new HashMap<Integer, Integer>( );
	private final Values values;
	private int explosion = 0;
	/**
	 * Used only when the chart is not 3D; for a Chart3DImpl the angle lives in the chart's Y
	 * rotation instead.
	 */
	private int firstSliceAngle = 0;

	/**
	 * Creates a new instance
	 */
	PiePlotImpl( ChartImpl chart, Values categories, Values values )
	{
		super( chart, categories );

		this.values = values;

		// Runs after super so that getFormat returns a non-null format; varyColors is then set to
		// true, overriding the PlotImpl default of false.
		createShapeFormat( );
		setVaryColors( true );
	}

	/**
	 * @return Returns the values.
	 */
	public Values getValues( )
	{
		return values;
	}

	/**
	 * @return Returns the explosion.
	 */
	public int getExplosion( )
	{
		return explosion;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.obvivio.spreadsheet.impl.output.charts.PiePlot#getFormat( )
	 */
	@Override
	public ShapeFormat getFormat( )
	{
		return getShapeFormat( );
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.obvivio.spreadsheet.impl.output.charts.PiePlot#setExplosion(int)
	 */
	@Override
	public void setExplosion( int explosion )
	{
		// Accepts 0 to 400 inclusive; the check runs before logging and storing.
		ArgumentCheck.checkMinMax( "explosion", explosion, 0, 400 );
		assert APILogger.logMethod( this, "setExplosion", explosion );

		this.explosion = explosion;
	}

	/**
	 * @return Returns the firstSliceAngle.
	 */
	public int getFirstSliceAngle( )
	{
		// Example: on a 3D chart, setFirstSliceAngle(90) followed by getFirstSliceAngle() returns
		// the chart's rotation Y of 90, while this field stays 0.
		if ( getChart() instanceof Chart3DImpl )
		{
			// in case of 3D chart, we get rotation angle from the chart.
			return ((Chart3DImpl) getChart()).getRotationY();
		}
		else
		{
			return firstSliceAngle;
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.obvivio.spreadsheet.impl.output.charts.PiePlot#setFirstSliceAngle
	 * (int)
	 */
	@Override
	public void setFirstSliceAngle( int firstSliceAngle )
	{
		// Accepts 0 to 360 inclusive, whichever target the value ends up in.
		ArgumentCheck.checkMinMax( "first slice angle", firstSliceAngle, 0, 360 );
		assert APILogger.logMethod( this, "setFirstSliceAngle", firstSliceAngle );

		if ( getChart() instanceof Chart3DImpl )
		{
			// in case of 3D chart, we set rotation angle to the chart.
			((Chart3DImpl) getChart()).setRotationY( firstSliceAngle );
		}
		else
		{
			this.firstSliceAngle = firstSliceAngle;
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.obvivio.spreadsheet.impl.output.charts.PiePlot#getDataPointFormat
	 * (int)
	 */
	@Override
	public ShapeFormat getDataPointFormat( int index )
	{
		ArgumentCheck.checkMin( "data point index must be greater-equal to zero",
			index,
			0 );
		// Creates the format on first request and keeps it, so edits a caller makes to the
		// returned object show up later in getDataPointFormats.
		if ( !dataPointFormats.containsKey( index ) )
		{
			ShapeFormat format = Factory.createShapeFormat( );
			dataPointFormats.put( index, format );
		}
		return dataPointFormats.get( index );
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.obvivio.spreadsheet.impl.output.charts.PiePlot#setDataPointExplosion
	 * (int, int)
	 */
	@Override
	public void setDataPointExplosion( int index, int explosion )
	{
		ArgumentCheck.checkMin( "data point index must be greater-equal to zero",
			index,
			0 );
		// Unlike setExplosion, this value is not range-checked; setting the same index again
		// overwrites the earlier value.
		dataPointExplosions.put( index, explosion );
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.obvivio.spreadsheet.impl.output.charts.PiePlot#getDataPointExplosion
	 * (int)
	 */
	@Override
	public Integer getDataPointExplosion( int index )
	{
		ArgumentCheck.checkMin( "data point index must be greater-equal to zero",
			index,
			0 );
		return dataPointExplosions.get( index );
	}

	/**
	 * @return the dataPointFormats
	 */
	public HashMap<Integer, ShapeFormat> getDataPointFormats( )
	{
		// Returns the live map, so changes made by the caller alter this plot's state.
		return dataPointFormats;
	}

	/**
	 * @return dataPointExplosions
	 */
	public HashMap<Integer, Integer> getDataPointExplosions( )
	{
		return dataPointExplosions;
	}

}
