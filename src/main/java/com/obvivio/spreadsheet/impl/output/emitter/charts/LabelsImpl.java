/*
 * Common label settings used by subclasses such as the data labels. A text format and a frame
 * format are each created once in the constructor and held in final fields. A number format string
 * stays null until it is set. The getters return the same format objects each time, so callers
 * edit them in place.
 */
package com.obvivio.spreadsheet.impl.output.emitter.charts;

import com.obvivio.spreadsheet.impl.output.APILogger;
import com.obvivio.spreadsheet.impl.output.charts.Labels;
import com.obvivio.spreadsheet.impl.output.shapes.Factory;
import com.obvivio.spreadsheet.impl.output.shapes.ShapeFormat;
import com.obvivio.spreadsheet.impl.output.shapes.TextFormat;

public class LabelsImpl implements Labels
{
	private final TextFormat textFormat;
	private final ShapeFormat frameFormat;
	private String numberFormat;

	LabelsImpl()
	{
		textFormat = Factory.createTextFormat();
		frameFormat = Factory.createShapeFormat();
	}

    /** 
     * {@inheritDoc}
     */
	public void setNumberFormat(String numberFormat)
	{
		assert APILogger.logMethod(this,
								   "setNumberFormat",
								   numberFormat);
		this.numberFormat = numberFormat;
	}
		
    /** 
     * {@inheritDoc}
     */
	public TextFormat getTextFormat()
	{
		return textFormat;
	}

    /** 
     * {@inheritDoc}
     */
	public ShapeFormat getFrameFormat()
	{
		return frameFormat;
	}

	public String getNumberFormat()
	{
		return numberFormat;
	}
}
