package com.obvivio.spreadsheet.impl.output;

/**
 * Interface for the view settings of a chart sheet.
 */
public interface ChartSheetView
{
	/**
	 * Sets the zoom of the sheet.
	 * @param zoom zoom in percent, 10 to 400
	 */
	void setZoom(int zoom);

	/**
	 * If true, the chart is fitted to the window.
	 * @param zoomToFit If true, the chart is fitted to the window
	 */
	void setZoomToFit(boolean zoomToFit);
}
