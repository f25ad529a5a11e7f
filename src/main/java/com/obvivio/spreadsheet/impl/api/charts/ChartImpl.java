package com.obvivio.spreadsheet.impl.api.charts;

import com.obvivio.spreadsheet.api.charts.Chart;
import com.obvivio.spreadsheet.api.charts.LinePlot;
import com.obvivio.spreadsheet.api.charts.Plot;
import com.obvivio.spreadsheet.impl.api.ReportImpl;
import com.obvivio.spreadsheet.impl.api.shapes.ShapeImpl;
import com.obvivio.spreadsheet.impl.util.UnitTestAnnotation;

import java.util.ArrayList;
import java.util.List;

/**
 * Public chart wrapper over a core chart; plot edits are routed through chart commands.
 */
public class ChartImpl extends ShapeImpl implements Chart {

	ChartImpl(ReportImpl report, com.obvivio.spreadsheet.impl.report.design.charts.Chart chart) {
		super(report, chart);
	}

	@Override
	public LinePlot addLinePlot() {
		// The plot is added by a command and the resulting core line plot is wrapped for the
		// caller.
		return new LinePlotImpl(getReport(), com.obvivio.spreadsheet.impl.activity.charts.PackageFactory.createChartCommand(getReport(), getCoreChart()).addLinePlot());
	}

	@Override
	public void removePlot(Plot plot) {
		// The cast in PlotImpl.fromAPI fails if the plot came from another implementation.
		com.obvivio.spreadsheet.impl.activity.charts.PackageFactory.createChartCommand(getReport(), getCoreChart()).removePlot(PlotImpl.fromAPI(plot).getCorePlot());
	}

	@Override
	public Iterable<Plot> getPlots() {
		List<Plot> plots = new ArrayList<Plot>();
		// Only line plots are returned; core plots of any other kind are left out of the result.
		for (com.obvivio.spreadsheet.impl.report.design.charts.Plot plot : getCoreChart().getPlots()) {
			if (plot.isLinePlot()) {
				plots.add(new LinePlotImpl(getReport(), plot.asLinePlot()));
			}
		}
		// A fresh list of new wrappers is built on every call, so changes to it do not affect the
		// chart.
		return plots;
	}

	public com.obvivio.spreadsheet.impl.report.design.charts.Chart getCoreChart() {
		return getCoreShape().asChart();
	}

	/**
	 * Retrieve a core API implementation object from a public API object.
	 * The public API object must have been created by this implementation.
	 * 
	 * @param chart
	 *            Public API object to obtain core API implementation for. Not {@code null}.
	 * 
	 * @return Core API implementation
	 */
	@UnitTestAnnotation(excludePublicClassTest=true)
	public static ChartImpl fromAPI( Chart chart ) {
		return (ChartImpl) chart;
	}

}
