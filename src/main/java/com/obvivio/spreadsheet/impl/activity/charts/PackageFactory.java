package com.obvivio.spreadsheet.impl.activity.charts;

import com.obvivio.spreadsheet.impl.api.ReportImpl;
import com.obvivio.spreadsheet.impl.report.design.charts.Chart;
import com.obvivio.spreadsheet.impl.report.design.charts.LinePlot;
import com.obvivio.spreadsheet.impl.report.design.charts.Plot;
import com.obvivio.spreadsheet.impl.report.design.charts.Series;
import com.obvivio.spreadsheet.impl.util.CodeCoverageMarker;

public class PackageFactory
{
	/**
	 * Every factory method is static, so an instance carries no state.
	 */
	private PackageFactory( )
	{
		// instances are only obtained through createPackageFactory
	}

	/**
	 * Requires a CodeCoverageMarker; the marker itself is not used.
	 */
	static PackageFactory createPackageFactory( CodeCoverageMarker marker )
	{
		return new PackageFactory( );
	}

	/**
	 * A command for a Plot element
	 */
	public static PlotCommand createPlotCommand( ReportImpl report, Plot plot )
	{
		return new PlotCommand( report, plot );
	}

	/**
	 * A command for a Series of data
	 */
	public static <T extends Series> SeriesCommand createSeriesCommand(
			ReportImpl report, T series )
	{
		// The series type is kept as T so the command holds the exact series subtype it was given.
		return new SeriesCommand<T>( report, series );
	}

	/**
	 * A command for Line Plot
	 */
	public static LinePlotCommand createLinePlotCommand( ReportImpl impl,
			LinePlot linePlot )
	{
		return new LinePlotCommand( impl, linePlot );
	}

	/**
	 * A command Chart
	 */
	public static ChartCommand createChartCommand( ReportImpl impl,
			Chart chart )
	{
		return new ChartCommand( impl, chart );
	}
}
