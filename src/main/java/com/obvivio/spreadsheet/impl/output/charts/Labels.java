package com.obvivio.spreadsheet.impl.output.charts;

import com.obvivio.spreadsheet.impl.output.shapes.ShapeFormat;
import com.obvivio.spreadsheet.impl.output.shapes.TextFormat;

/**
 * Interface for operating on the labels of an axis.
 */
public interface Labels {
	/**
	 * Sets the number format of the axis label.
	 * @param numberFormat Number format of the axis label
	 */
	void setNumberFormat(String numberFormat);

	/**
	 * Gets the frame format of the axis label.
	 * @return Frame format of the axis label
	 */
	ShapeFormat getFrameFormat();

	/**
	 * Gets the text format of the axis label.
	 * @return Text format of the axis label
	 */
	TextFormat getTextFormat();
}
