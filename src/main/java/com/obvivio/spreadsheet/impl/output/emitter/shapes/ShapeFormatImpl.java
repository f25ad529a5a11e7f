/*
 * Bundles the four format parts of a shape, namely fill, border line format, 3D effects and
 * shadow, each created once in the constructor, so the getters never return null and callers
 * change these shared objects in place.
 */
package com.obvivio.spreadsheet.impl.output.emitter.shapes;

import com.obvivio.spreadsheet.impl.output.shapes.ShapeFormat;

class ShapeFormatImpl implements ShapeFormat
{

	private FillImpl fill;
	private LineFormatImpl borderStyle;
	private Shape3DFormatImpl format3D;
	private ShadowImpl shadow;

	public ShapeFormatImpl( )
	{
		this.fill = new FillImpl( );
		this.borderStyle = new LineFormatImpl( );
		this.format3D = new Shape3DFormatImpl( );
		this.shadow = new ShadowImpl( );
	}

	public LineFormatImpl getBorderStyle( )
	{
		return borderStyle;
	}

	public FillImpl getFill( )
	{
		return fill;
	}

	public Shape3DFormatImpl get3DEffects( )
	{
		return format3D;
	}

	public ShadowImpl getShadow( )
	{
		return shadow;
	}

}
