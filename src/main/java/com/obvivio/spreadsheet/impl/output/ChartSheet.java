package com.obvivio.spreadsheet.impl.output;

import com.obvivio.spreadsheet.impl.output.charts.Chart;

/**
 * A sheet that holds a single chart.
 */
public interface ChartSheet extends Sheet
{
	/**
	 * @return the chart of the sheet, null before one is set
	 */
	public Chart getChart( );

	/**
	 * @return the view settings of the sheet
	 */
	public ChartSheetView getChartSheetView( );

	/**
	 * @return the protection settings of the sheet
	 */
	public ChartSheetProtection getProtection( );
}
