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
	 * The arguments are passed in as row position, column position, row size and column size.
	 */
	public static Chart createChart(double rowPosition, double columnPosition, double rowSize, double columnSize) {
		return new Chart(rowPosition, columnPosition, rowSize, columnSize);
	}
}
