/*
 * Holds the plot area's optional position and size together with its shape format. Each dimension
 * stays null until its setter is called, so an unset value can be told apart from zero. Every
 * setter refuses negative values before logging and storing.
 */
package com.obvivio.spreadsheet.impl.output.emitter.charts;

import com.obvivio.spreadsheet.impl.output.APILogger;
import com.obvivio.spreadsheet.impl.output.charts.PlotArea;
import com.obvivio.spreadsheet.impl.output.emitter.ArgumentCheck;
import com.obvivio.spreadsheet.impl.output.shapes.Factory;
import com.obvivio.spreadsheet.impl.output.shapes.ShapeFormat;

/**
 * The implementation of {@link PlotArea}
 */
public final class PlotAreaImpl implements PlotArea
{

	/**
	 * Created once with the object; getFormat always hands back this same instance for callers to
	 * edit in place.
	 */
	private final ShapeFormat format = Factory.createShapeFormat( );

	/**
	 * Null means not set; once set, the value is at least 0.0.
	 */
	private Double height;
	private Double width;
	private Double top;
	private Double left;

	/**
	 * Creates a new instance.
	 */
	PlotAreaImpl( )
	{
	}

	/**
	 * @return Returns the height.
	 */
	public Double getHeight( )
	{
		return height;
	}

	/**
	 * @return Returns the width.
	 */
	public Double getWidth( )
	{
		return width;
	}

	/**
	 * @return Returns the top.
	 */
	public Double getTop( )
	{
		return top;
	}

	/**
	 * @return Returns the left.
	 */
	public Double getLeft( )
	{
		return left;
	}

	@Override
	public ShapeFormat getFormat( )
	{
		return format;
	}

	@Override
	public void setHeight( double value )
	{
		// A minimum of 0.0 means zero is accepted and negatives are refused; the same rule holds
		// for the other three setters.
		ArgumentCheck.checkMin( "height", value, 0.0D );
		assert APILogger.logMethod( this, "setHeight", value );

		height = new Double( value );
	}

	@Override
	public void setLeft( double value )
	{
		ArgumentCheck.checkMin( "left", value, 0.0D );
		assert APILogger.logMethod( this, "setLeft", value );

		left = new Double( value );
	}

	@Override
	public void setTop( double value )
	{
		ArgumentCheck.checkMin( "top", value, 0.0D );
		assert APILogger.logMethod( this, "setTop", value );

		top = new Double( value );
	}

	@Override
	public void setWidth( double value )
	{
		ArgumentCheck.checkMin( "width", value, 0.0D );
		assert APILogger.logMethod( this, "setWidth", value );

		width = new Double( value );
	}

}
