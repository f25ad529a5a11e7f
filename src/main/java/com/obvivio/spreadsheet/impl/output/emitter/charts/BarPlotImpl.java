/*
 * Holds the settings of a bar or column plot and registers its axes with the owning chart. The
 * constructor asks the chart for a set of category, value and series axes. The chart hands back an
 * equal set it already holds, if there is one, so several plots can share one set. Series are
 * built here and handed to the base class for storage. useSecondaryAxis replaces the set with a
 * new one whose value axis sits on the opposite side.
 */
package com.obvivio.spreadsheet.impl.output.emitter.charts;

import com.obvivio.spreadsheet.impl.output.APILogger;
import com.obvivio.spreadsheet.impl.output.charts.AxisCrosses;
import com.obvivio.spreadsheet.impl.output.charts.BarPlot;
import com.obvivio.spreadsheet.impl.output.charts.BarShapeType;
import com.obvivio.spreadsheet.impl.output.charts.Value;
import com.obvivio.spreadsheet.impl.output.charts.Values;
import com.obvivio.spreadsheet.impl.output.emitter.ArgumentCheck;
import com.obvivio.spreadsheet.impl.output.shapes.ShapeFormat;

/**
 * The implementation class for bar and column plots.
 */
public class BarPlotImpl extends PlotImpl implements BarPlot
{
	private Axes axes;
	private int gapWidth = 150;
	private int overlap = 0;
	private BarShapeType shape = BarShapeType.box;

	BarPlotImpl(ChartImpl chart, Values categories)
	{
		super(chart, categories);
		// The instanceof test lets ColumnPlotImpl reuse this constructor: a column plot gets its
		// category axis at b and value axis at l, while a bar plot gets category at l and value at
		// b; the series axis is at b in both cases.
		axes = chart.getAxes(
			new CategoryAxis(categories, 
				this instanceof ColumnPlotImpl ? AxisPosition.b : AxisPosition.l),
			new ValueAxis(
				this instanceof ColumnPlotImpl ? AxisPosition.l : AxisPosition.b),
			new SeriesAxis(AxisPosition.b));			
		createShapeFormat();
	}
	
	public BarSeriesImpl addSeries(Value name, Values values)
	{
		// Logging sits inside an assert, so it runs only when assertions are enabled.
		assert APILogger.logMethod(this, "addSeries", name, values);
		
		// The series is created with no reference back to this plot; super.addSeries is what
		// attaches it.
		BarSeriesImpl series = new BarSeriesImpl(name, values);
		super.addSeries(series);
		return series;
	}
	
	public ShapeFormat getFormat()
	{
		return getShapeFormat();
	}
	
	public void setGapWidth(int gapWidth)
	{
		// The check runs before the assignment, with bounds 0 and 500; the field otherwise keeps
		// its default of 150.
		ArgumentCheck.checkMinMax("gap width", gapWidth, 0, 500);
		assert APILogger.logMethod(this, "setGapWidth", gapWidth);
		this.gapWidth = gapWidth;
	}
	
	public void setOverlap(int overlap)
	{
		// Bounds are -100 and 100, symmetric around the default of 0.
		ArgumentCheck.checkMinMax("overlap", overlap, -100, 100);
		assert APILogger.logMethod(this, "setOverlap", overlap);
		this.overlap = overlap;
	}
	
	public void setShape(BarShapeType shape)
	{
		ArgumentCheck.checkNotNull("bar shape type", shape);
		assert APILogger.logMethod(this, "setShape", shape);
		this.shape = shape;
	}
	
	public CategoryAxis getCategoryAxis()
	{
		return axes.getCategoryAxis();
	}
	
	public ValueAxis getValueAxis()
	{
		return axes.getFirstValueAxis();
	}
	
	public ValueAxis getSeriesAxis()
	{
		return axes.getSecondValueAxis();
	}
	
	public void useSecondaryAxis()
	{
		assert APILogger.logMethod(this, "useSecondaryAxis");
		
		// The category axis gets the same position rule as in the constructor, built from the
		// categories the base class holds.
		CategoryAxis category = new CategoryAxis(getCategories(),
			this instanceof ColumnPlotImpl ? AxisPosition.b : AxisPosition.l);
		ValueAxis value = new ValueAxis(
			this instanceof ColumnPlotImpl ? AxisPosition.r : AxisPosition.t);
		// The new category axis crosses at max, which pairs it with the value axis on the far
		// side.
		category.setCrosses(AxisCrosses.max);
		// The series axis of the current set is carried into the new set, so the series dimension
		// stays shared with the primary set.
		SeriesAxis series = (SeriesAxis) getSeriesAxis();
		// The chart may return an equal set it already holds; the previous set stays in the
		// chart's list.
		axes = getChart().getAxes(category, value, series);
	}
	
	public int getGapWidth()
	{
		return gapWidth;
	}
	
	public int getOverlap()
	{
		return overlap;
	}

	public BarShapeType getShape()
	{
		return shape;
	}	
}
