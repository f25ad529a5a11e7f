/*
 * Extends the pie plot, which is built with both primary and secondary categories. It adds
 * settings for the of-pie type, gap width and of-pie size, plus a split rule made of a split type
 * and a split value. Each setter checks its argument, logs under an assert, then stores it; the
 * getters read the stored values back.
 */
package com.obvivio.spreadsheet.impl.output.emitter.charts;

import com.obvivio.spreadsheet.impl.output.APILogger;
import com.obvivio.spreadsheet.impl.output.charts.OfPiePlot;
import com.obvivio.spreadsheet.impl.output.charts.OfPieType;
import com.obvivio.spreadsheet.impl.output.charts.SplitType;
import com.obvivio.spreadsheet.impl.output.charts.Values;
import com.obvivio.spreadsheet.impl.output.emitter.ArgumentCheck;

public class OfPiePlotImpl extends PiePlotImpl implements OfPiePlot
{
	/**
	 * Defaults: type pie, split by pos with value 3, gap width 100 and size 75.
	 */
	private OfPieType ofPieType = OfPieType.pie;
	private SplitType ofPieSplitType = SplitType.pos;
	private double ofPieSplitValue = 3;
	private int ofPieGapWidth = 100;
	private int ofPieSize = 75;
    
	OfPiePlotImpl(ChartImpl chart, Values categories, Values secondaryCategories)
	{
		super(chart, categories, secondaryCategories);
	}

    /** 
     * {@inheritDoc}
     */
    public void setOfPieType(OfPieType ofPieType)
    {
    	ArgumentCheck.checkNotNull("ofPie type", 
    							   ofPieType);
    	assert APILogger.logMethod(this, 
    							   "setOfPieType", 
    							   ofPieType);

        this.ofPieType = ofPieType;
    }

    /** 
     * {@inheritDoc}
     */
    public void setGapWidth(int ofPieGapWidth)
    {
    	ArgumentCheck.checkMinMax("ofPie gap width", 
    						  	  ofPieGapWidth, 
    						  	  0, 
    						  	  500);
    	assert APILogger.logMethod(this, 
    							   "setGapWidth", 
    							   ofPieGapWidth);
    	
        this.ofPieGapWidth = ofPieGapWidth;
    }

    /** 
     * {@inheritDoc}
     */
    public void setOfPieSize(int ofPieSize)
    {
    	ArgumentCheck.checkMinMax("ofPie size", 
    							  ofPieSize,
    					  		  5,
    					  		  200);
    	
    	assert APILogger.logMethod(this, 
    							   "setOfPieSize", 
    							   ofPieSize);

        this.ofPieSize = ofPieSize;
    }

    /** 
     * {@inheritDoc}
     */
    public void setSplitType(SplitType ofPieSplitType, double ofPieSplitValue)
    {
    	ArgumentCheck.checkNotNull("ofPie split type", 
    							   ofPieSplitType);

    	// How the split value is checked depends on the type. Percent must lie in 0.0 to 100.0,
    	// and pos only has a lower bound of 0.0. Any other split type is stored with no check on
    	// its value.
    	if (ofPieSplitType == SplitType.percent)
    	{
			ArgumentCheck.checkMinMax("ofPie split value", 
									  ofPieSplitValue, 
									  0.0, 
									  100.0);
    	}
    	else if (ofPieSplitType == SplitType.pos)
    	{
			ArgumentCheck.checkMin("ofPie split value", 
								   ofPieSplitValue, 
								   0.0);
    	}
    	
    	assert APILogger.logMethod(this, 
    							   "setSplitType", 
    							   ofPieSplitType, 
    							   ofPieSplitValue);

        // Both fields are set in the same call, so the stored value is always paired with the type
        // it was checked against. For example, (percent, 25.0) stores 25.0 as a percentage.
        this.ofPieSplitType  = ofPieSplitType;
        this.ofPieSplitValue = ofPieSplitValue;
    }

	public OfPieType getOfPieType()
	{
		return ofPieType;
	}

	public SplitType getSplitType()
	{
		return ofPieSplitType;
	}

	public double getOfPieSplitValue()
	{
		return ofPieSplitValue;
	}

	public int getOfPieGapWidth()
	{
		return ofPieGapWidth;
	}

	public int getOfPieSize()
	{
		return ofPieSize;
	}
}
