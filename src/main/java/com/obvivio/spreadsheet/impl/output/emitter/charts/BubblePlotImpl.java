/*
 * Holds the settings of a bubble plot and registers two value axes with the owning chart. X runs
 * along the bottom and Y along the left. There is no category axis, because each bubble is placed
 * by its own X and Y values. Series carry X, Y and size values and are handed to the base class
 * for storage.
 */
package com.obvivio.spreadsheet.impl.output.emitter.charts;

import com.obvivio.spreadsheet.impl.output.APILogger;
import com.obvivio.spreadsheet.impl.output.charts.BubblePlot;
import com.obvivio.spreadsheet.impl.output.charts.Value;
import com.obvivio.spreadsheet.impl.output.charts.Values;
import com.obvivio.spreadsheet.impl.output.emitter.ArgumentCheck;
import com.obvivio.spreadsheet.impl.output.shapes.ShapeFormat;

/**
 * The implementation class for a bubble plot.
 */
public final class BubblePlotImpl extends PlotImpl implements BubblePlot
{
	private Axes axes;
	/**
	 * Default 100; the setter accepts values from 0 to 300.
	 */
	private int bubbleScale = 100;
	private boolean showNegativeBubbles = false;
	private boolean use3DEffect = false;
		
	BubblePlotImpl(ChartImpl chart)
	{
		super(chart);
		// The chart may return an equal two-value-axis set it already holds, such as one from a
		// scatter plot.
		axes = chart.getAxes(new ValueAxis(AxisPosition.b), 
			new ValueAxis(AxisPosition.l));
		// Creates the plot-level format that getFormat returns.
		createShapeFormat();
	}

	public BubbleSeriesImpl addSeries(Value name, Values xValues,
		Values yValues, Values sizeValues)
	{
		assert APILogger.logMethod(this, "addSeries", name, xValues, 
			yValues, sizeValues);
		
		// Null checks for the three value lists happen in the series constructor, not here.
		BubbleSeriesImpl series = new BubbleSeriesImpl(name, xValues, 
			yValues, sizeValues);
		super.addSeries(series);
		return series;
	}
	
	public ShapeFormat getFormat()
	{
		return getShapeFormat();
	}

	public void setBubbleScale(int bubbleScale)
	{
		// The check precedes the assignment, so the field only ever takes values that passed the 0
		// to 300 bounds.
		ArgumentCheck.checkMinMax("scale", bubbleScale, 0, 300);
		assert APILogger.logMethod(this, "setBubbleScale", bubbleScale);
		this.bubbleScale = bubbleScale;
	}

	public void setShowNegativeBubbles(boolean showNegativeBubbles)
	{
		assert APILogger.logMethod(this, "setShowNegativeBubbles", showNegativeBubbles);
		this.showNegativeBubbles = showNegativeBubbles;
	}

	public void setUse3DEffect(boolean use3DEffect)
	{
		assert APILogger.logMethod(this, "setUse3DEffect", use3DEffect);
		this.use3DEffect = use3DEffect;
	}

	public ValueAxis getXValueAxis()
	{
		// The first axis in the set is the bottom (X) axis from the constructor.
		return axes.getFirstValueAxis();
	}

	public ValueAxis getYValueAxis()
	{
		// The second axis in the set is the left (Y) axis.
		return axes.getSecondValueAxis();
	}
	
	public int getBubbleScale()
	{
		return bubbleScale;
	}

	public boolean getShowNegativeBubbles()
	{
		return showNegativeBubbles;
	}

	public boolean getUse3DEffect()
	{
		return use3DEffect;
	}
}
