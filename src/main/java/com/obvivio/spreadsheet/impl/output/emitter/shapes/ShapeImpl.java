/*
 * Base for placed shapes: keeps the two fractional corners fixed from construction, plus a
 * changeable name, lock flag and optional one-cell anchor. Pictures and auto shapes pass their
 * corners through this constructor.
 */
package com.obvivio.spreadsheet.impl.output.emitter.shapes;

import com.obvivio.spreadsheet.impl.output.emitter.ArgumentCheck;
import com.obvivio.spreadsheet.impl.output.shapes.Shape;

class ShapeImpl implements Shape
{

	private final double row1;
	private final double col1;
	private final double row2;
	private final double col2;
	/**
	 * Null until setName runs; ShapesImpl names each shape right after adding it.
	 */
	private String name;
	private boolean locked;
	/**
	 * Null unless setOneCellAnchor is called; each call replaces the previous anchor, and the
	 * corner fields stay as they were.
	 */
	private OneCellAnchor oneCellAnchor;

	ShapeImpl( double row1, double col1, double row2, double col2 )
	{
		this.row1 = row1;
		this.col1 = col1;
		this.row2 = row2;
		this.col2 = col2;
	}

	public String getName( )
	{
		return name;
	}

	public double getRow1( )
	{
		return row1;
	}

	public double getRow2( )
	{
		return row2;
	}

	public double getCol1( )
	{
		return col1;
	}

	public double getCol2( )
	{
		return col2;
	}

	public boolean isLocked( )
	{
		return locked;
	}

	public void select( )
	{
		// Selection has no effect on the written output.
	}

	public void setLocked( boolean locked )
	{
		this.locked = locked;
	}

	public void setName( String name )
	{
		ArgumentCheck.checkNotNull( "shape name", name );
		this.name = name;
	}

	public void setOneCellAnchor( double width, double height )
	{
		this.oneCellAnchor = new OneCellAnchor( width, height );
	}

	public OneCellAnchor getOneCellAnchor( )
	{
		return oneCellAnchor;
	}

}
