package com.obvivio.spreadsheet.impl.api.charts;

import com.obvivio.spreadsheet.impl.api.ReportImpl;
import com.obvivio.spreadsheet.impl.util.CodeCoverageMarker;

/**
 * Contains a static factory method to create instances of the ChartImpl class.
 */
public class PackageFactory {

	/**
	 * Prevent instantiation.
	 */
	private PackageFactory() {
	}

	/**
	 * Create an instance of a factory.
	 * 
	 * @param cov
	 *            Code coverage marker
	 * 
	 * @return Instance of a factory
	 */
	static PackageFactory createPackageFactory( CodeCoverageMarker cov ) {
		// The marker argument is not used; the instance exists only for that caller.
		return new PackageFactory();
	}

	/**
	 * Create an instance of the ChartImpl class.
	 *
	 * @param report
	 *            Core API implementation
	 * @param chart
	 *            API object to obtain the public API for. Not {@code null}.
	 *
	 * @return Public API implementation
	 */
	public static ChartImpl createChart (
		ReportImpl report, com.obvivio.spreadsheet.impl.report.design.charts.Chart chart) {

		// A new wrapper is made on every call, so two wrappers of one chart are not identical.
		return new ChartImpl(report, chart);
	}

}
