/*
 * Chart type that offers the two-dimensional plot kinds on top of the common ones in ChartImpl.
 * Each add method builds a plot bound to this chart and appends it to the chart's plot list. The
 * plot's constructor registers its axes with the chart as part of that.
 */
package com.obvivio.spreadsheet.impl.output.emitter.charts;

import com.obvivio.spreadsheet.impl.output.APILogger;
import com.obvivio.spreadsheet.impl.output.ChartSheet;
import com.obvivio.spreadsheet.impl.output.charts.Chart2D;
import com.obvivio.spreadsheet.impl.output.charts.Values;
import com.obvivio.spreadsheet.impl.output.emitter.ArgumentCheck;

/**
 * The implementation class for a two-dimensional chart.
 */
public final class Chart2DImpl extends ChartImpl implements Chart2D
{
	/**
	 * The four coordinates are the cell anchor and are validated in ChartImpl.
	 */
	Chart2DImpl(double row1, double col1, double row2, double col2)
	{
		super(row1, col1, row2, col2);
	}
	
	/**
	 * Chart placed on its own chart sheet rather than anchored to cells.
	 */
	Chart2DImpl(ChartSheet chartSheet)
	{
		super(chartSheet);
	}
	
	public OfPiePlotImpl addOfPiePlot(Values categories, Values values)
	{
		// Both lists are checked before the plot is built, so a null argument stops before any
		// axes are registered.
		ArgumentCheck.checkNotNull("category values", categories);
		ArgumentCheck.checkNotNull("values", values);
		assert APILogger.logMethod(this, "addOfPiePlot", categories, values);
		
		OfPiePlotImpl plot = new OfPiePlotImpl(this, categories, values);
		addPlot(plot);
		return plot;
	}

	public BubblePlotImpl addBubblePlot()
	{
		// Here the plot is built before logging, so its axes are registered even if logging is
		// off.
		BubblePlotImpl plot = new BubblePlotImpl(this);
		assert APILogger.logMethod(this, "addBubblePlot");
		addPlot(plot);
		return plot;
	}

	public DoughnutPlotImpl addDoughnutPlot(Values categories)
	{
		// The categories are not null-checked in this method, so any check has to happen in the plot's
		// constructor.
		DoughnutPlotImpl plot = new DoughnutPlotImpl(this, categories);
		assert APILogger.logMethod(this, "addDoughnutPlot", categories);
		addPlot(plot);
		return plot;
	}

	public RadarPlotImpl addRadarPlot(Values categories)
	{
		// As with doughnut plots, the categories are not checked here before the plot is built.
		RadarPlotImpl plot = new RadarPlotImpl(this, categories);
		assert APILogger.logMethod(this, "addRadarPlot", categories);
		addPlot(plot);
		return plot;
	}

	public ScatterPlotImpl addScatterPlot()
	{
		ScatterPlotImpl plot = new ScatterPlotImpl(this);
		assert APILogger.logMethod(this, "addScatterPlot");
		addPlot(plot);
		return plot;
	}

	public StockPlotImpl addStockPlot(Values categories)
	{
		// Unlike radar and doughnut plots, stock plots check the categories before construction.
		ArgumentCheck.checkNotNull("categories", categories);
		assert APILogger.logMethod(this, "addStockPlot", categories);
		
		StockPlotImpl plot = new StockPlotImpl(this, categories);
		addPlot(plot);
		return plot;
	}
}
