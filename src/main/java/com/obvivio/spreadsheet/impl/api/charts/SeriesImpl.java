/*
 * Public wrapper for a core chart series. Getters wrap the core name and values expressions in a
 * new DataExpressionImpl on each call. Setters go through a series command created per call and
 * pass the core expression unwrapped from the argument.
 */
package com.obvivio.spreadsheet.impl.api.charts;

import com.obvivio.spreadsheet.api.charts.DataExpression;
import com.obvivio.spreadsheet.api.charts.LineSeries;
import com.obvivio.spreadsheet.api.charts.Series;
import com.obvivio.spreadsheet.impl.api.ReportImpl;

class SeriesImpl implements Series {

	private final ReportImpl report;
	private final com.obvivio.spreadsheet.impl.report.design.charts.Series series;

	SeriesImpl(ReportImpl report, com.obvivio.spreadsheet.impl.report.design.charts.Series series) {
		this.report = report;
		this.series = series;
	}

	@Override
	public boolean isLineSeries() {
		return series.isLineSeries();
	}

	@Override
	public LineSeries asLineSeries() throws IllegalStateException {
		// Creates a new wrapper on every call; whether the series can be viewed as a line series
		// is left to the core asLineSeries.
		return new LineSeriesImpl(report, series.asLineSeries());
	}

	@Override
	public DataExpression getNameExpression() {
		return new DataExpressionImpl(report, series.getNameExpression());
	}

	@Override
	public void setNameExpression(DataExpression nameExpression) {
		// The argument must have come from this implementation, because fromAPI casts it to
		// DataExpressionImpl before its core expression is handed to the command.
		com.obvivio.spreadsheet.impl.activity.charts.PackageFactory.createSeriesCommand(report, series)
			.setNameExpression(DataExpressionImpl.fromAPI(nameExpression).getCoreExpression());
	}

	@Override
	public DataExpression getValuesExpression() {
		return new DataExpressionImpl(report, series.getValuesExpression());
	}

	@Override
	public void setValuesExpression(DataExpression valuesExpression) {
		com.obvivio.spreadsheet.impl.activity.charts.PackageFactory.createSeriesCommand(report, series).setValuesExpression(
			DataExpressionImpl.fromAPI(valuesExpression).getCoreExpression());
	}

	public com.obvivio.spreadsheet.impl.report.design.charts.Series getCoreSeries() {
		return series;
	}

	static SeriesImpl fromAPI( Series series ) {
		// The cast throws ClassCastException for series from any other implementation.
		return (SeriesImpl) series;
	}

}
