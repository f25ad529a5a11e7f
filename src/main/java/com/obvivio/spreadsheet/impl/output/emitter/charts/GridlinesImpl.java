/*
 * Gridline settings: a line format created with the object and returned as the same object on each
 * call, plus a visible flag that stays false until setVisible turns it on.
 */
package com.obvivio.spreadsheet.impl.output.emitter.charts;

import com.obvivio.spreadsheet.impl.output.APILogger;
import com.obvivio.spreadsheet.impl.output.charts.Gridlines;
import com.obvivio.spreadsheet.impl.output.shapes.Factory;
import com.obvivio.spreadsheet.impl.output.shapes.LineFormat;

public final class GridlinesImpl implements Gridlines
{
	private LineFormat format;
	private boolean visible = false;
	
	GridlinesImpl()
	{
		format = Factory.createLineFormat();
	}

	public LineFormat getFormat()
	{
		return format;
	}

	public void setVisible(boolean visible)
	{
		assert APILogger.logMethod(this,
								   "setVisible",
								   visible);
		
		this.visible = visible;
	}

	public boolean isVisible()
	{
		return visible;
	}
}
