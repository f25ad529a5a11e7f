/*
 * Object placed on a sheet grid, positioned and sized in fractional row and column units, that may
 * be a chart reached through isChart and asChart.
 */
package com.obvivio.spreadsheet.api.shapes;

import com.obvivio.spreadsheet.api.charts.Chart;

public interface Shape {
	
	double getRowPosition();
	
	void setRowPosition(double rowPosition);
	
	double getColumnPosition();
	
	void setColumnPosition(double columnPosition);
	
	double getRowSize();

	void setRowSize(double rowSize);

	double getColumnSize();
	
	void setColumnSize(double columnSize);
	
	boolean isChart();
	
	Chart asChart() throws IllegalStateException;
	
}
