/*
 * Marker settings: a shape format made once in the constructor, a style and a size. The style is
 * null-checked and the size is range-checked before they are logged and stored.
 */
package com.obvivio.spreadsheet.impl.output.emitter.charts;

import com.obvivio.spreadsheet.impl.output.APILogger;
import com.obvivio.spreadsheet.impl.output.charts.Marker;
import com.obvivio.spreadsheet.impl.output.charts.MarkerStyle;
import com.obvivio.spreadsheet.impl.output.emitter.ArgumentCheck;
import com.obvivio.spreadsheet.impl.output.shapes.Factory;
import com.obvivio.spreadsheet.impl.output.shapes.ShapeFormat;

public final class MarkerImpl implements Marker
{
	private MarkerStyle markerStyle;
	/**
	 * An Integer rather than an int, so an unset size reads back as null; the style is likewise
	 * null until setStyle is called.
	 */
	private Integer size;
	private ShapeFormat format;

	MarkerImpl()
	{
		format = Factory.createShapeFormat();
	}

    /** 
     * {@inheritDoc}
     */
	public ShapeFormat getFormat()
	{
		return format;
	}

    /** 
     * {@inheritDoc}
     */
	public void setStyle(MarkerStyle style)
	{
		ArgumentCheck.checkNotNull("marker style", 
								   style);
		
		assert APILogger.logMethod(this,
								   "setStyle",
								   style);
		
		markerStyle = style;
	}

    /** 
     * {@inheritDoc}
     */
	public void setSize(int size)
	{
		// The range check runs outside the assert, so it holds even when assertions are disabled.
		ArgumentCheck.checkMinMax("marker size", 
								  size, 
								  2, 
								  72);
		
		assert APILogger.logMethod(this,
								   "setSize",
								   size);
		
		this.size = size;
	}
	
	public MarkerStyle getStyle()
	{
		return markerStyle;
	}
	
	public Integer getSize()
	{
		return size;
	}
}
