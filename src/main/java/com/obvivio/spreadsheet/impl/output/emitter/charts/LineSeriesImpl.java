/*
 * A line series that attaches a line format when built and returns it from getFormat. It adds
 * markers through the inherited series after logging the call.
 */
package com.obvivio.spreadsheet.impl.output.emitter.charts;

import com.obvivio.spreadsheet.impl.output.APILogger;
import com.obvivio.spreadsheet.impl.output.charts.LineSeries;
import com.obvivio.spreadsheet.impl.output.charts.Value;
import com.obvivio.spreadsheet.impl.output.charts.Values;
import com.obvivio.spreadsheet.impl.output.shapes.LineFormat;

public final class LineSeriesImpl extends SeriesImpl implements LineSeries
{
	LineSeriesImpl(Value name, Values values)
	{
		super(name, values);
		
		super.addLineFormat();
	}
	
    /** 
     * {@inheritDoc}
     */
	public MarkerImpl addMarkers()
	{
		assert APILogger.logMethod(this, "addMarkers");

		// The inherited addMarkers does the work; this override only adds the assert-guarded log.
		return super.addMarkers();
	}

    /** 
     * {@inheritDoc}
     */
	public LineFormat getFormat()
	{
		return super.getLineFormat();
	}
}
