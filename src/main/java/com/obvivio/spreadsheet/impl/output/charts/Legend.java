package com.obvivio.spreadsheet.impl.output.charts;

import com.obvivio.spreadsheet.impl.output.shapes.ShapeFormat;
import com.obvivio.spreadsheet.impl.output.shapes.TextFormat;

/**
 * Interface for operating on a chart legend.
 */
public interface Legend {
	/**
	 * Gets the frame format of a legend.
	 * @return Frame format of the legend
	 */
	ShapeFormat getFrameFormat();

	/**
	 * Gets the text format of a legend.
	 * @return Text format of the legend
	 */
	TextFormat getTextFormat();

	/**
	 * Sets the position of the legend.
	 * @param position Position of the legend
	 */
	void setPosition(LegendPosition position);

	/**
	 * Sets whether to allow other text to overlay the legend.
	 * @param allowOverlay Allow other text to overlay the legend
	 */
	void setAllowOverlay(boolean allowOverlay);

	/**
	 * Sets whether to include the legend in the plot area layout.
	 * @param includeInLayout Include the legend in the plot area layout
	 */
	void setIncludeInLayout(boolean includeInLayout);
}
