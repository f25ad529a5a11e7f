/*
 * Holds one bubble series: a name plus separate X, Y and bubble-size value lists, each required to
 * be non-null, and its own shape format.
 */
package com.obvivio.spreadsheet.impl.output.emitter.charts;

import com.obvivio.spreadsheet.impl.output.charts.BubbleSeries;
import com.obvivio.spreadsheet.impl.output.charts.Value;
import com.obvivio.spreadsheet.impl.output.charts.Values;
import com.obvivio.spreadsheet.impl.output.emitter.ArgumentCheck;
import com.obvivio.spreadsheet.impl.output.shapes.ShapeFormat;

public final class BubbleSeriesImpl extends SeriesImpl implements BubbleSeries
{
	private final Values xValues, yValues, bubbleSizes;
	
	BubbleSeriesImpl(Value name, Values x, Values y, Values s)
	{
		// Only the name goes to the base class; the three lists are kept here instead of as a
		// single values list.
		super(name);
		// All three checks run before any field is set, so a null list stops construction before
		// anything is stored.
		ArgumentCheck.checkNotNull("X values", x);
		ArgumentCheck.checkNotNull("Y values", y);
		ArgumentCheck.checkNotNull("bubble sizes", s);
		this.xValues = x;
		this.yValues = y;
		this.bubbleSizes = s;
		// The format is added last, after the arguments have been checked.
		super.addShapeFormat();
	}
	
	public Values getXValues()
	{
		return xValues;
	}

	public Values getYValues()
	{
		return yValues;
	}

	public Values getBubbleSizes()
	{
		return bubbleSizes;
	}
	
	public ShapeFormat getFormat()
	{
		return super.getShapeFormat();
	}
}
