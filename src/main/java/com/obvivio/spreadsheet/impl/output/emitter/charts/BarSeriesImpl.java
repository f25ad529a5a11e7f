/*
 * Represents one named series of bar or column values. Each series has its own shape format and an
 * optional bar shape of its own.
 */
package com.obvivio.spreadsheet.impl.output.emitter.charts;

import com.obvivio.spreadsheet.impl.output.APILogger;
import com.obvivio.spreadsheet.impl.output.charts.BarSeries;
import com.obvivio.spreadsheet.impl.output.charts.BarShapeType;
import com.obvivio.spreadsheet.impl.output.charts.Value;
import com.obvivio.spreadsheet.impl.output.charts.Values;
import com.obvivio.spreadsheet.impl.output.emitter.ArgumentCheck;
import com.obvivio.spreadsheet.impl.output.shapes.ShapeFormat;

/**
 * The implementation class for bar and column series.
 */
public class BarSeriesImpl extends SeriesImpl implements BarSeries
{
	/**
	 * No default here, unlike the plot's box, so null means this series has no shape of its own.
	 */
	private BarShapeType shape;

	BarSeriesImpl(Value name, Values values)
	{
		super(name, values);
		// The format is created at construction so getFormat has something to return from the
		// start.
		super.addShapeFormat();
	}
	
	public ShapeFormat getFormat()
	{
		return super.getShapeFormat();
	}
	
	public void setShape(BarShapeType shape)
	{
		// Null is rejected, so once a shape is set it cannot be cleared back to null through this
		// method.
		ArgumentCheck.checkNotNull("bar shape type", shape);
		assert APILogger.logMethod(this, "setShape", shape);
		this.shape = shape;
	}
	
	public BarShapeType getShape()
	{
		return shape;
	}
}
