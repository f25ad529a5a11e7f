/*
 * Holds a shape's shadow settings: a preset type plus colour, transparency, size, blur, angle and
 * distance. Choosing a preset with setStyle overwrites the numbers with that preset's figures,
 * after which the single setters can adjust them within checked ranges. The type stays none until
 * setStyle is called, and hasShadow and hasInnerShadow are derived from the type alone, not from
 * the numbers.
 */
package com.obvivio.spreadsheet.impl.output.emitter.shapes;

import com.obvivio.spreadsheet.impl.output.drawing.Color;
import com.obvivio.spreadsheet.impl.output.emitter.ArgumentCheck;
import com.obvivio.spreadsheet.impl.output.shapes.Shadow;
import com.obvivio.spreadsheet.impl.output.shapes.ShadowType;

final class ShadowImpl implements Shadow
{

	/**
	 * Upper bounds for blur and distance are the largest int widened to double, so the range
	 * passed to checkMinMax for these runs from 0.0 up to about 2.1 billion.
	 */
	private static final double MAX_BLUR = Integer.MAX_VALUE;
	private static final double MAX_DISTANCE = Integer.MAX_VALUE;
	/**
	 * Upper bound for the angle check; the presets below use values from 0 to 315.
	 */
	private static final double MAX_ANGLE = 360.0;
	/**
	 * Defaults describe a black shadow at 50 percent transparency with zero size, blur, angle and
	 * distance, and type none, so hasShadow is false.
	 */
	private ShadowType type = ShadowType.none;
	private Color color = com.obvivio.spreadsheet.impl.output.emitter.drawing.PackageFactory
			.createColor( 0, 0, 0 );
	private int transparency = 50;
	private int size;
	private double blur;
	private double angle;
	private double distance;

	ShadowImpl( )
	{

	}

	public void setStyle( ShadowType type )
	{
		ArgumentCheck.checkNotNull( "ShadowType", type );
		this.type = type;
		// Each listed preset overwrites transparency, blur, angle and distance; outer and
		// perspective presets also set size, while the inside presets leave size at whatever it
		// held before. For example outerOffsetBottom gives transparency 60, size 100, blur 4.0,
		// angle 90.0 and distance 3.0. Angles follow the direction names: 0 right, 90 bottom, 180
		// left, 270 top.
		switch ( type )
		{
			case outerOffsetDiagonalBottomRight :
				transparency = 60;
				size = 100;
				blur = 4.0;
				angle = 45.0;
				distance = 3.0;
				break;
			case outerOffsetBottom :
				transparency = 60;
				size = 100;
				blur = 4.0;
				angle = 90.0;
				distance = 3.0;
				break;
			case outerOffsetDiagonalBottomLeft :
				transparency = 60;
				size = 100;
				blur = 4.0;
				angle = 135.0;
				distance = 3.0;
				break;
			case outerOffsetRight :
				transparency = 60;
				size = 100;
				blur = 4.0;
				angle = 0.0;
				distance = 3.0;
				break;
			case outerOffsetCenter :
				transparency = 60;
				size = 102;
				blur = 5.0;
				angle = 0.0;
				distance = 0.0;
				break;
			case outerOffsetLeft :
				transparency = 60;
				size = 100;
				blur = 4.0;
				angle = 180.0;
				distance = 3.0;
				break;
			case outerOffsetDiagonalTopRight :
				transparency = 60;
				size = 100;
				blur = 4.0;
				angle = 315.0;
				distance = 3.0;
				break;
			case outerOffsetTop :
				transparency = 60;
				size = 100;
				blur = 4.0;
				angle = 270.0;
				distance = 3.0;
				break;
			case outerOffsetDiagonalTopLeft :
				transparency = 60;
				size = 100;
				blur = 4.0;
				angle = 225.0;
				distance = 3.0;
				break;
			case insideDiagonalTopLeft :
				transparency = 50;
				blur = 5.0;
				angle = 225.0;
				distance = 4.0;
				break;
			case insideTop :
				transparency = 50;
				blur = 5.0;
				angle = 270.0;
				distance = 4.0;
				break;
			case insideDiagonalTopRight :
				transparency = 50;
				blur = 5.0;
				angle = 315.0;
				distance = 4.0;
				break;
			case insideLeft :
				transparency = 50;
				blur = 5.0;
				angle = 180.0;
				distance = 4.0;
				break;
			case insideCenter :
				transparency = 0;
				blur = 9.0;
				angle = 9.0;
				distance = 9.0;
				break;
			case insideRight :
				transparency = 50;
				blur = 5.0;
				angle = 0.0;
				distance = 4.0;
				break;
			case insideDiagonalBottomLeft :
				transparency = 50;
				blur = 5.0;
				angle = 135.0;
				distance = 4.0;
				break;
			case insideBottom :
				transparency = 50;
				blur = 5.0;
				angle = 90.0;
				distance = 4.0;
				break;
			case insideDiagonalBottomRight :
				transparency = 50;
				blur = 5.0;
				angle = 45.0;
				distance = 4.0;
				break;
			case perspectiveDiagonalUpperLeft :
				transparency = 80;
				size = 100;
				blur = 6.0;
				angle = 225.0;
				distance = 0.0;
				break;
			case perspectiveDiagonalUpperRight :
				transparency = 80;
				size = 100;
				blur = 6.0;
				angle = 315.0;
				distance = 0.0;
				break;
			case perspectiveBelow :
				transparency = 85;
				size = 90;
				blur = 12.0;
				angle = 90.0;
				distance = 25.0;
				break;
			case perspectiveDiagonalLowerLeft :
				transparency = 80;
				size = 100;
				blur = 6.0;
				angle = 135.0;
				distance = 1.0;
				break;
			case perspectiveDiagonalLowerRight :
				transparency = 80;
				size = 100;
				blur = 6.0;
				angle = 45.0;
				distance = 1.0;
				break;
			// none and any type not listed change only the type field, keeping every earlier
			// number.
			default :
				break;
		}
	}

	public void setColor( Color color )
	{
		ArgumentCheck.checkNotNull( "Color", color );
		this.color = color;
	}

	/**
	 * Overrides the preset value, but a later setStyle call replaces it again, so pick the style
	 * before adjusting single values.
	 */
	public void setTransparency( int percent )
	{
		ArgumentCheck.checkMinMax( "transparency", percent, 0, 100 );
		this.transparency = percent;
	}

	/**
	 * Size is a percentage checked from 1 to 200; the field itself starts at 0 until a preset or
	 * this setter assigns it.
	 */
	public void setSize( int percent )
	{
		ArgumentCheck.checkMinMax( "size", percent, 1, 200 );
		this.size = percent;
	}

	public void setBlur( double radius )
	{
		ArgumentCheck.checkMinMax( "blur", radius, 0.0, MAX_BLUR );
		this.blur = radius;
	}

	public void setAngle( double degrees )
	{
		ArgumentCheck.checkMinMax( "angle", degrees, 0.0, MAX_ANGLE );
		this.angle = degrees;
	}

	public void setDistance( double dist )
	{
		ArgumentCheck.checkMinMax( "distance", dist, 0.0, MAX_DISTANCE );
		this.distance = dist;
	}

	public boolean hasShadow( )
	{
		return type != ShadowType.none;
	}

	public boolean hasInnerShadow( )
	{
		// True only for the nine inside presets; outer, perspective and none give false.
		return hasShadow( )
				&& ( type == ShadowType.insideDiagonalTopLeft
						|| type == ShadowType.insideTop
						|| type == ShadowType.insideDiagonalTopRight
						|| type == ShadowType.insideLeft
						|| type == ShadowType.insideCenter
						|| type == ShadowType.insideRight
						|| type == ShadowType.insideDiagonalBottomLeft
						|| type == ShadowType.insideBottom || type == ShadowType.insideDiagonalBottomRight );
	}

	public Color getColor( )
	{
		return color;
	}

	public int getTransparency( )
	{
		return transparency;
	}

	public int getSize( )
	{
		return size;
	}

	public double getBlur( )
	{
		return blur;
	}

	public double getAngle( )
	{
		return angle;
	}

	public double getDistance( )
	{
		return distance;
	}
}
