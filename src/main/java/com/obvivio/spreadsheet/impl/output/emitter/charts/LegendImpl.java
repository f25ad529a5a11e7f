/*
 * Legend settings. A frame format and a text format are created once with the legend and returned
 * as the same objects on every call, so callers style them in place. It also holds overlay, layout
 * and position settings. Setters log under an assert and store the value; only the position is
 * checked for null.
 */
package com.obvivio.spreadsheet.impl.output.emitter.charts;

import com.obvivio.spreadsheet.impl.output.APILogger;
import com.obvivio.spreadsheet.impl.output.charts.Legend;
import com.obvivio.spreadsheet.impl.output.charts.LegendPosition;
import com.obvivio.spreadsheet.impl.output.emitter.ArgumentCheck;
import com.obvivio.spreadsheet.impl.output.shapes.Factory;
import com.obvivio.spreadsheet.impl.output.shapes.ShapeFormat;
import com.obvivio.spreadsheet.impl.output.shapes.TextFormat;

public final class LegendImpl implements Legend
{
	private final ShapeFormat frameFormat;
	private final TextFormat textFormat;
	/**
	 * Defaults: no overlay, included in the layout, placed on the right.
	 */
	private boolean allowOverlay = false;
	private boolean includeInLayout = true;
	private LegendPosition position = LegendPosition.right;

	LegendImpl()
	{
		frameFormat = Factory.createShapeFormat();
		textFormat = Factory.createTextFormat();
	}

	/**
	 * {@inheritDoc}
	 */
	public ShapeFormat getFrameFormat()
	{
		return frameFormat;
	}

	/**
	 * {@inheritDoc}
	 */
	public TextFormat getTextFormat()
	{
		return textFormat;
	}

    /** 
     * {@inheritDoc}
     */
	public void setAllowOverlay(boolean allow)
	{
		assert APILogger.logMethod(this,
								   "setAllowOverlay",
								   allow);
		
		allowOverlay = allow;
	}

    /** 
     * {@inheritDoc}
     */
	public void setIncludeInLayout(boolean include)
	{
		assert APILogger.logMethod(this,
								   "setIncludeInLayout",
								   include);
		
		includeInLayout = include;
	}

    /** 
     * {@inheritDoc}
     */
	public void setPosition(LegendPosition position)
	{
		// The null check sits outside the assert, so it runs whether or not assertions are
		// enabled.
		ArgumentCheck.checkNotNull("legend position", 
								   position);
		
		assert APILogger.logMethod(this, 
								   "setPosition", 
								   position);
		
		this.position = position;
	}
	
	public boolean getAllowOverlay()
	{
		return allowOverlay;
	}
	
	public boolean getIncludeInLayout()
	{
		return includeInLayout;
	}

	public LegendPosition getPosition()
	{
		return position;
	}
}
