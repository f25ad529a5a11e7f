/*
 * Stores the formatting of a shape's line. A fill and a shadow are created with the object and
 * returned by reference. The arrowhead, cap, compound, dash, join and width values stay null until
 * their setters run, so null means unset. Every setter rejects null, and width is range-checked,
 * before anything is assigned. Arrowheads are set as a type, length and width triple for each end,
 * so the three always change together.
 */
package com.obvivio.spreadsheet.impl.output.emitter.shapes;

import com.obvivio.spreadsheet.impl.output.emitter.ArgumentCheck;
import com.obvivio.spreadsheet.impl.output.shapes.ArrowheadLengthType;
import com.obvivio.spreadsheet.impl.output.shapes.ArrowheadStyleType;
import com.obvivio.spreadsheet.impl.output.shapes.ArrowheadWidthType;
import com.obvivio.spreadsheet.impl.output.shapes.CapType;
import com.obvivio.spreadsheet.impl.output.shapes.LineDashStyle;
import com.obvivio.spreadsheet.impl.output.shapes.LineFormat;
import com.obvivio.spreadsheet.impl.output.shapes.LineJoinStyle;
import com.obvivio.spreadsheet.impl.output.shapes.LineStyleType;

final class LineFormatImpl implements LineFormat
{
	// Fill.
	private FillImpl fill = new FillImpl( );

	// Shadow.
	private ShadowImpl shadow = new ShadowImpl( );

	// Begin arrow type.
	private ArrowheadStyleType beginArrowType;

	// Begin arrow length.
	private ArrowheadLengthType beginArrowLength;

	// Begin arrow width.
	private ArrowheadWidthType beginArrowWidth;

	// End arrow type.
	private ArrowheadStyleType endArrowType;

	// End arrow length.
	private ArrowheadLengthType endArrowLength;

	// End arrow width.
	private ArrowheadWidthType endArrowWidth;

	// Line end cap type.
	private CapType capType;

	// Line compound type.
	private LineStyleType compoundType;

	// Line dash type.
	private LineDashStyle dashType;

	// Line join type.
	private LineJoinStyle joinStyle;

	// Line width.
	private Double width;

	LineFormatImpl( )
	{
	}

	@Override
	public FillImpl getFill( )
	{
		return fill;
	}

	@Override
	public ShadowImpl getShadow( )
	{
		return shadow;
	}

	@Override
	public void setBeginArrow( ArrowheadStyleType type,
			ArrowheadLengthType length,
			ArrowheadWidthType width )
	{
		// All three parts are checked first and then assigned together.
		ArgumentCheck.checkNotNull("arrow type", //$NON-NLS-1$
				type );
		ArgumentCheck.checkNotNull("arrow length", //$NON-NLS-1$
				length );
		ArgumentCheck.checkNotNull("arrow width", //$NON-NLS-1$
				width );
		beginArrowType = type;
		beginArrowLength = length;
		beginArrowWidth = width;
	}

	@Override
	public void setEndArrow( ArrowheadStyleType type,
			ArrowheadLengthType length,
			ArrowheadWidthType width )
	{
		ArgumentCheck.checkNotNull("arrow type", //$NON-NLS-1$
				type );
		ArgumentCheck.checkNotNull("arrow length", //$NON-NLS-1$
				length );
		ArgumentCheck.checkNotNull("arrow width", //$NON-NLS-1$
				width );
		endArrowType = type;
		endArrowLength = length;
		endArrowWidth = width;
	}

	@Override
	public void setCapType( CapType capType )
	{
		ArgumentCheck.checkNotNull("cap type", //$NON-NLS-1$
				capType );
		this.capType = capType;
	}

	@Override
	public void setCompoundType( LineStyleType compoundType )
	{
		ArgumentCheck.checkNotNull("line style type", //$NON-NLS-1$
				compoundType );
		this.compoundType = compoundType;
	}

	@Override
	public void setDashType( LineDashStyle dashType )
	{
		ArgumentCheck.checkNotNull("dash type", //$NON-NLS-1$
				dashType );
		this.dashType = dashType;
	}

	@Override
	public void setJoinType( LineJoinStyle joinStyle )
	{
		ArgumentCheck.checkNotNull("join style", joinStyle); //$NON-NLS-1$
		this.joinStyle = joinStyle;
	}

	@Override
	public void setWidth( double width )
	{
		// Width is checked against 0 to 1584 and stored boxed, so getWidth can return null when it
		// has never been set.
		ArgumentCheck.checkMinMax("width", //$NON-NLS-1$
				width,
				0d,
				1584d);
		this.width = new Double( width );
	}

	@Override
	public ArrowheadStyleType getBeginArrowType( )
	{
		return beginArrowType;
	}

	@Override
	public ArrowheadLengthType getBeginArrowLength( )
	{
		return beginArrowLength;
	}

	@Override
	public ArrowheadWidthType getBeginArrowWidth( )
	{
		return beginArrowWidth;
	}

	@Override
	public ArrowheadStyleType getEndArrowType( )
	{
		return endArrowType;
	}

	@Override
	public ArrowheadLengthType getEndArrowLength( )
	{
		return endArrowLength;
	}

	@Override
	public ArrowheadWidthType getEndArrowWidth( )
	{
		return endArrowWidth;
	}

	@Override
	public CapType getCapType( )
	{
		return capType;
	}

	/**
	 * Returns the value stored by setCompoundType; the getter and setter use different names for
	 * it.
	 */
	@Override
	public LineStyleType getLineStyleType( )
	{
		return compoundType;
	}

	@Override
	public LineDashStyle getDashStyle( )
	{
		return dashType;
	}

	@Override
	public LineJoinStyle getJoinStyle( )
	{
		return joinStyle;
	}

	@Override
	public Double getWidth( )
	{
		// Returns null until setWidth has been called.
		return width;
	}

}
