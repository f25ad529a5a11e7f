/*
 * A doughnut series that attaches its own shape format when built and returns it from getFormat.
 * It forwards the explosion setting to the inherited series after logging it.
 */
package com.obvivio.spreadsheet.impl.output.emitter.charts;

import com.obvivio.spreadsheet.impl.output.APILogger;
import com.obvivio.spreadsheet.impl.output.charts.DoughnutSeries;
import com.obvivio.spreadsheet.impl.output.charts.Value;
import com.obvivio.spreadsheet.impl.output.charts.Values;
import com.obvivio.spreadsheet.impl.output.shapes.ShapeFormat;

public final class DoughnutSeriesImpl extends SeriesImpl implements DoughnutSeries
{
	DoughnutSeriesImpl(Value name, Values values)
	{
		super(name, values);
		
		super.addShapeFormat();
	}

    /** 
     * {@inheritDoc}
     */
	public void setExplosion(int explosion)
	{
		assert APILogger.logMethod(this, 
 			 	 				   "setExplosion", 
 			 	 				   explosion);
		
		// No range check is made here; the value goes to the inherited setter unchanged.
		super.setExplosion(explosion);
	}

    /** 
     * {@inheritDoc}
     */
	public ShapeFormat getFormat()
	{
		return super.getShapeFormat();
	}
}
