/*
 * Base public wrapper for a core chart plot, holding the report and core plot it was built with.
 * Reads go straight to the core plot and return new wrappers on each call. Changes such as
 * removing a series or setting the category expression go through a plot command from the activity
 * factory. getSeries(int) fetches the core series and hands it to the abstract getSeries, so each
 * subclass picks the public series type.
 */
package com.obvivio.spreadsheet.impl.api.charts;

import com.obvivio.spreadsheet.api.charts.DataExpression;
import com.obvivio.spreadsheet.api.charts.LinePlot;
import com.obvivio.spreadsheet.api.charts.Plot;
import com.obvivio.spreadsheet.api.charts.Series;
import com.obvivio.spreadsheet.impl.api.ReportImpl;

abstract class PlotImpl implements Plot {

	private final ReportImpl report;
	private final com.obvivio.spreadsheet.impl.report.design.charts.Plot plot;

	PlotImpl(ReportImpl report, com.obvivio.spreadsheet.impl.report.design.charts.Plot plot) {
		this.report = report;
		this.plot = plot;
	}

	@Override
	public boolean isLinePlot() {
		return plot.isLinePlot();
	}

	@Override
	public LinePlot asLinePlot() throws IllegalStateException {
		// Returns a new LinePlotImpl on every call; whether the plot can be viewed as a line plot
		// is decided by the core asLinePlot.
		return new LinePlotImpl(report, plot.asLinePlot());
	}

	@Override
	public void removeSeries(int index) {
		com.obvivio.spreadsheet.impl.activity.charts.PackageFactory.createPlotCommand(getReport(), plot)
			.removeSeries(index);
	}

	@Override
	public int getSeriesCount() {
		return plot.getSeriesCount();
	}

	@Override
	public Series getSeries(int index) {
		return getSeries(plot.getSeries(index));
	}

	/**
	 * Subclasses turn a core series into their own public series type.
	 */
	protected abstract Series getSeries(com.obvivio.spreadsheet.impl.report.design.charts.Series series);

	@Override
	public DataExpression getCategoryExpression() {
		return new DataExpressionImpl(report, plot.getCategoryExpression());
	}

	@Override
	public void setCategoryExpression(DataExpression categoryExpression) {
		// The argument must be a DataExpressionImpl, because fromAPI casts it; the command
		// receives its unwrapped core expression.
		com.obvivio.spreadsheet.impl.activity.charts.PackageFactory.createPlotCommand(report, plot)
		.setCategoryExpression(DataExpressionImpl.fromAPI(categoryExpression).getCoreExpression());
	}

	public ReportImpl getReport() {
		return report;
	}

	public com.obvivio.spreadsheet.impl.report.design.charts.Plot getCorePlot() {
		return plot;
	}

	static PlotImpl fromAPI( Plot plot ) {
		// The cast throws ClassCastException for plots from any other implementation.
		return (PlotImpl) plot;
	}

}
