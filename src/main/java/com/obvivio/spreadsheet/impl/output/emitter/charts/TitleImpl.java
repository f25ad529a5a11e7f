/*
 * Holds a chart title. The text is checked for null and wrapped as rich text when the title is
 * built, and the frame and text formats are created up front. Each getter returns the same object
 * every time, so callers style the title by changing it in place.
 */
package com.obvivio.spreadsheet.impl.output.emitter.charts;

import com.obvivio.spreadsheet.impl.output.charts.Title;
import com.obvivio.spreadsheet.impl.output.emitter.ArgumentCheck;
import com.obvivio.spreadsheet.impl.output.shapes.Factory;
import com.obvivio.spreadsheet.impl.output.shapes.RichText;
import com.obvivio.spreadsheet.impl.output.shapes.ShapeFormat;
import com.obvivio.spreadsheet.impl.output.shapes.TextFormat;

public final class TitleImpl implements Title {

	private final RichText text;
	private final ShapeFormat frameFormat = Factory.createShapeFormat();
	private final TextFormat textFormat = Factory.createTextFormat();
	
	TitleImpl( String text) {
		ArgumentCheck.checkNotNull( "title text", text);
		this.text = Factory.createRichText( text);
	}
	
	public RichText getText() {
		return text;
	}

	public ShapeFormat getFrameFormat() {
		return frameFormat;
	}

	public TextFormat getTextFormat() {
		return textFormat;
	}
}
