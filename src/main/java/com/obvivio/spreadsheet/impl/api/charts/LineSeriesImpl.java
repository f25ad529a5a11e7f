/*
 * Marks a series as a line series; all behaviour comes from SeriesImpl over the core line series.
 */
package com.obvivio.spreadsheet.impl.api.charts;

import com.obvivio.spreadsheet.api.charts.LineSeries;
import com.obvivio.spreadsheet.impl.api.ReportImpl;

class LineSeriesImpl extends SeriesImpl implements LineSeries {

	LineSeriesImpl(ReportImpl report, com.obvivio.spreadsheet.impl.report.design.charts.LineSeries lineSeries) {
		super(report, lineSeries);
	}
}
