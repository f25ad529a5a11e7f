/*
 * Doughnut plot settings on top of the shared plot. The constructor creates the plot-level shape
 * format and turns on varied colors. Added series are doughnut series. Two numbers, the first
 * slice angle and the hole size, are stored for later reading: the angle is range-checked, while
 * the hole size is clamped.
 */
package com.obvivio.spreadsheet.impl.output.emitter.charts;

import com.obvivio.spreadsheet.impl.output.APILogger;
import com.obvivio.spreadsheet.impl.output.charts.DoughnutPlot;
import com.obvivio.spreadsheet.impl.output.charts.Value;
import com.obvivio.spreadsheet.impl.output.charts.Values;
import com.obvivio.spreadsheet.impl.output.emitter.ArgumentCheck;
import com.obvivio.spreadsheet.impl.output.shapes.ShapeFormat;

public final class DoughnutPlotImpl extends PlotImpl implements DoughnutPlot
{
	/**
	 * Defaults are angle 0 and hole size 50, which lies inside the 10..90 range that setHoleSize
	 * enforces.
	 */
	private int firstSliceAngle = 0;
	private int holeSize = 50;
	
	DoughnutPlotImpl(ChartImpl chart, Values categories)
	{
		super(chart, categories);
		
		// Doughnut uses the ShapeFormat of the plot
		//
		createShapeFormat();
		// Doughnut colors each slice a different color
		//
		setVaryColors(true);
	}

	/** 
     * {@inheritDoc}
     */
    public DoughnutSeriesImpl addSeries(Value name, Values values)
    {
    	assert APILogger.logMethod(this,	
    							   "addSeries", 
    							   name, 
    							   values);

    	DoughnutSeriesImpl doughnutSeries = new DoughnutSeriesImpl(name, values);
        super.addSeries(doughnutSeries);
        return doughnutSeries;
    }
    
    /** 
     * {@inheritDoc}
     */
    public ShapeFormat getFormat()
    {
    	// Returns the plot-level shape format created in the constructor, which the whole plot
    	// shares.
    	return getShapeFormat();
    }

    /** 
     * {@inheritDoc}
     */
	public void setFirstSliceAngle(int angle)
	{
    	ArgumentCheck.checkMinMax("first slice angle", 
    							  angle, 
    							  0, 
    							  360);
    	
    	assert APILogger.logMethod(this, 
    			 				   "setFirstSliceAngle", 
    			 				   angle);
    	
		firstSliceAngle = angle;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void setHoleSize(int holeSize)
	{
		// Out-of-range sizes are clamped to 10..90 rather than rejected
		if (holeSize > 90)
		{
			// This log call is not under an assert, so an out-of-range size is logged even with
			// assertions off. For example, 120 is logged here and then stored as 90.
			APILogger.logMethod(this,
							    "setHoleSize",
							    " hole size ( " + holeSize + " > 90 )");
			holeSize = 90;
		}
		else if (holeSize < 10)
		{
			APILogger.logMethod(this,
							    "setHoleSize",
							    " hole size ( " + holeSize + " < 10 )");
			holeSize = 10;
		}
		
		assert APILogger.logMethod(this,
								   "setHoleSize",
								   holeSize);

		this.holeSize = holeSize;
	}

	public int getFirstSliceAngle()
	{
		return firstSliceAngle;
	}
	
	public int getHoleSize()
	{
		return holeSize;
	}
}
