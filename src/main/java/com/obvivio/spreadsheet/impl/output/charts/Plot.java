package com.obvivio.spreadsheet.impl.output.charts;

/**
 * This interface represents the base interface for all plot types.
 *
 */
public interface Plot {
	/**
	 * Adds data labels to the plot.
	 * @return The data label object.
	 */
	DataLabels addDataLabels();
	
	/**
	 * Sets how the series of this plot are grouped; GroupingType lists the modes.
	 */
	void setGrouping( GroupingType grouping );

	/**
	 * Determines whether to vary colours between the individual points in the series. If true, arbitrary colours are used.
	 * @param varyColors True to vary colours between the individual points in the series. False to use a single colour.
	 */
	void setVaryColors(boolean varyColors);
}
