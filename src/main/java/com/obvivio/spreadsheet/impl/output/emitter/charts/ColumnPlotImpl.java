/*
 * Column-chart plot built on the bar plot, keeping its chart and categories. Each added series is
 * created as a column series and handed to the inherited addSeries.
 */
package com.obvivio.spreadsheet.impl.output.emitter.charts;

import com.obvivio.spreadsheet.impl.output.APILogger;
import com.obvivio.spreadsheet.impl.output.charts.ColumnPlot;
import com.obvivio.spreadsheet.impl.output.charts.Value;
import com.obvivio.spreadsheet.impl.output.charts.Values;

public final class ColumnPlotImpl extends BarPlotImpl implements ColumnPlot
{
	ColumnPlotImpl(ChartImpl chart, Values categories)
	{
		super(chart, categories);
	}

    /** 
     * {@inheritDoc}
     */
    public ColumnSeriesImpl addSeries(Value name, Values values)
    {
    	assert APILogger.logMethod(this,	
    							   "addSeries", 
    							   name, 
    							   values);

        ColumnSeriesImpl colSeries = new ColumnSeriesImpl(name, values);
        // Registers the series with the inherited bar plot before returning it, so later changes
        // the caller makes to colSeries affect the registered object.
        super.addSeries(colSeries);
        return colSeries;
    }
}
