/*
 * Public line plot over a core plot: addSeries creates a line series through a line-plot command
 * and wraps it, and getSeries supplies the wrapper that PlotImpl.getSeries(int) delegates to.
 */
package com.obvivio.spreadsheet.impl.api.charts;

import com.obvivio.spreadsheet.api.charts.LinePlot;
import com.obvivio.spreadsheet.api.charts.LineSeries;
import com.obvivio.spreadsheet.impl.api.ReportImpl;
import com.obvivio.spreadsheet.impl.report.design.charts.Series;

class LinePlotImpl extends PlotImpl implements LinePlot {

	LinePlotImpl(ReportImpl report, com.obvivio.spreadsheet.impl.report.design.charts.LinePlot linePlot) {
		super(report, linePlot);
	}

	@Override
	public LineSeries addSeries() {
		return new LineSeriesImpl(getReport(), com.obvivio.spreadsheet.impl.activity.charts.PackageFactory.createLinePlotCommand(getReport(), getCorePlot().asLinePlot()).addLineSeries());
	}

	@Override
	protected LineSeries getSeries(Series series) {
		// Line plots are expected to hold only line series; this check runs only when assertions
		// are enabled.
		assert series.isLineSeries();
		return new LineSeriesImpl(getReport(), series.asLineSeries());
	}

}
