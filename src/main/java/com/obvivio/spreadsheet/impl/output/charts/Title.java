package com.obvivio.spreadsheet.impl.output.charts;

import com.obvivio.spreadsheet.impl.output.shapes.RichText;
import com.obvivio.spreadsheet.impl.output.shapes.ShapeFormat;
import com.obvivio.spreadsheet.impl.output.shapes.TextFormat;

/**
 * This interface represents the base interface for a title.
 */
public interface Title {
	/**
	 * Text and its styling are kept apart; see getTextFormat and getFrameFormat.
	 */
	RichText getText();
	
	ShapeFormat getFrameFormat();
	
	TextFormat getTextFormat();
}
