package com.obvivio.spreadsheet.impl.output.charts;

import com.obvivio.spreadsheet.impl.output.shapes.LineFormat;

/**
 * Interface for operating on the data labels of a plot.
 */
public interface DataLabels extends Labels
{
	/**
	 * Sets the position of the data label.
	 * @param position Position of the data label
	 */
	void setPosition(DataLabelPosition position);

	/**
	 * Adds leader lines to the pie chart elements.
	 * @return Format of the leader lines
	 */
	LineFormat addLeaderLines();

	/**
	 * Sets the separator in a data label.
	 * @param separator Separator in a data label
	 */
	void setSeparator(String separator);

	/**
	 * Sets whether to show the bubble size of data values in a bubble chart.
	 * @param showBubbleSizes Indicates whether to show the bubble size of data values in a bubble chart
	 */
	void setShowBubbleSize(boolean showBubbleSizes);

	/**
	 * Sets whether to show legend-key symbols.
	 * @param show Indicates whether to show legend-key symbols
	 */
	void setShowLegendKey(boolean show);

	/**
	 * Sets whether to show percentages of data values.
	 * @param showPercent Indicates whether to show percentages of data values
	 */
	void setShowPercent(boolean showPercent);

	/**
	 * Sets whether to show category names of data values.
	 * @param showCategoryName Indicates whether to show category names of data values
	 */
	void setShowCategoryName(boolean showCategoryName);

	/**
	 * Sets whether to show series names of data values.
	 * @param showSeriesName Indicates whether to show series names of data values
	 */
	void setShowSeriesName(boolean showSeriesName);

	/**
	 * Sets whether to show actual data values.
	 * @param showValue Indicates whether to show actual data values
	 */
	void setShowValue(boolean showValue);
}
