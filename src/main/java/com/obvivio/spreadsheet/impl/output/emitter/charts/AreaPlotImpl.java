/*
 * Builds an area chart plot. The constructor gets the plot's axes from the owning chart and
 * creates the plot's shape format, and addSeries wraps each name and value set in an area series
 * that it registers with the base plot. The axis getters read from whichever Axes object is
 * current, so after useSecondaryAxis swaps that object they return the new axes.
 */
package com.obvivio.spreadsheet.impl.output.emitter.charts;

import com.obvivio.spreadsheet.impl.output.APILogger;
import com.obvivio.spreadsheet.impl.output.charts.AreaPlot;
import com.obvivio.spreadsheet.impl.output.charts.AxisCrosses;
import com.obvivio.spreadsheet.impl.output.charts.Value;
import com.obvivio.spreadsheet.impl.output.charts.Values;
import com.obvivio.spreadsheet.impl.output.shapes.LineFormat;
import com.obvivio.spreadsheet.impl.output.shapes.ShapeFormat;

public final class AreaPlotImpl extends PlotImpl implements AreaPlot
{
	private Axes axes;

	AreaPlotImpl( ChartImpl chart, Values categories)
	{
		super( chart, categories);
		// The default layout puts categories along the bottom, values on the left and a series
		// axis at the bottom; the chart returns the Axes object from these three axes rather than
		// the plot building it here.
		axes = chart.getAxes( new CategoryAxis( categories, AxisPosition.b), new ValueAxis( AxisPosition.l),
			new SeriesAxis( AxisPosition.b));
		createShapeFormat();
	}

	@Override
	public ShapeFormat getFormat()
	{
		return getShapeFormat();
	}

	@Override
	public LineFormat addDropLines()
	{
		return createDropLines();
	}

	@Override
	public AreaSeriesImpl addSeries( Value name, Values values)
	{
		assert APILogger.logMethod( this, "addSeries", name, values);
		AreaSeriesImpl result = new AreaSeriesImpl( name, values);
		super.addSeries( result);
		return result;
	}

	@Override
	public CategoryAxis getCategoryAxis()
	{
		return axes.getCategoryAxis();
	}

	@Override
	public ValueAxis getValueAxis()
	{
		return axes.getFirstValueAxis();
	}

	@Override
	public ValueAxis getSeriesAxis()
	{
		return axes.getSecondValueAxis();
	}

	@Override
	public void useSecondaryAxis()
	{
		assert APILogger.logMethod( this, "useSecondaryAxis");
		CategoryAxis category = new CategoryAxis( getCategories(), AxisPosition.b);
		ValueAxis value = new ValueAxis( AxisPosition.r);
		// The replacement set keeps categories at the bottom but makes them cross at the maximum
		// and moves the value axis to the right; the cast below holds only while the second value
		// axis is the SeriesAxis supplied to the chart.
		category.setCrosses( AxisCrosses.max);
		SeriesAxis series = (SeriesAxis) getSeriesAxis();
		axes = getChart().getAxes( category, value, series);
	}
}
