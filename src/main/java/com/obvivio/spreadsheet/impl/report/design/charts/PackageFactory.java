package com.obvivio.spreadsheet.impl.report.design.charts;

/**
 * This is the package factory for the chart package
 */
public class PackageFactory {

    /**
     * Private constructor to prevent instantiation
     */
    private PackageFactory() {
    }

	/**
	 * The arguments are passed in as start column, start row, columns wide and rows tall.
	 */
	public static Chart createChart(double x, double y, double width, double height) {
		return new Chart(x, y, width, height);
	}
}
