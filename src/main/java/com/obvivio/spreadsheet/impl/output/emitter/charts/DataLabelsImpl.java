/*
 * Data-label settings for a chart. On top of the inherited text, frame and number formats, it
 * keeps which parts of each label are shown, a separator, a position and optional leader lines.
 * Setters log through an assert, so logging runs only when assertions are enabled, and then store
 * the value. Getters return the stored values for later reading. Only the position is
 * null-checked; the separator, leader lines and position stay null until they are set.
 */
package com.obvivio.spreadsheet.impl.output.emitter.charts;

import com.obvivio.spreadsheet.impl.output.APILogger;
import com.obvivio.spreadsheet.impl.output.charts.DataLabelPosition;
import com.obvivio.spreadsheet.impl.output.charts.DataLabels;
import com.obvivio.spreadsheet.impl.output.emitter.ArgumentCheck;
import com.obvivio.spreadsheet.impl.output.shapes.Factory;
import com.obvivio.spreadsheet.impl.output.shapes.LineFormat;

public class DataLabelsImpl extends LabelsImpl implements DataLabels
{
	/**
	 * Null until setSeparator is called, and setSeparator accepts null, so a caller can clear it
	 * again.
	 */
	private String separator;

	private boolean showBubbleSize = false;
	private boolean showCategoryName = false;
	private boolean showSeriesName = false;
	private boolean showLegendKey = false;
	private boolean showPercentage = false;
	/**
	 * The value is the only part of a label shown by default; every other show flag starts false.
	 */
	private boolean showValue = true;
	
    /**
     * Leader lines and position both start null, so a null from either getter means that setting
     * was never made.
     */
    private LineFormat leaderLines;
    private DataLabelPosition position;

	DataLabelsImpl()
	{
	}
	
	/** 
     * {@inheritDoc}
     */
    public LineFormat addLeaderLines()
    {
    	assert APILogger.logMethod(this,
				   				   "addLeaderLines");
    	
		// Each call replaces any earlier leader-line format with a fresh one, so a LineFormat
		// returned by a previous call is no longer referenced here.
		leaderLines = Factory.createLineFormat();
		return leaderLines;
    }

    /** 
     * {@inheritDoc}
     */
    public void setPosition(DataLabelPosition position)
    {
    	// The null check sits outside the assert, so it runs whether or not assertions are
    	// enabled.
    	ArgumentCheck.checkNotNull("DataLabelPosition", 
    							   position);
    	
    	assert APILogger.logMethod(this,
    							   "setPosition", 
    							   position);
    	
    	this.position = position;
    }

    /** 
     * {@inheritDoc}
     */
    public void setSeparator(String separator)
    {
    	assert APILogger.logMethod(this,
    							   "setSeparator", 
    							   separator);
    	
        this.separator = separator;
    }

    /** 
     * {@inheritDoc}
     */
    public void setShowBubbleSize(boolean showBubbleSize)
    {
    	assert APILogger.logMethod(this,
    							   "setShowBubbleSize", 
    							   showBubbleSize);
    	
    	this.showBubbleSize = showBubbleSize;
	}

    /** 
     * {@inheritDoc}
     */
    public void setShowCategoryName(boolean showCategoryName)
    {
    	assert APILogger.logMethod(this,
    							   "setShowCategoryName", 
    							   showCategoryName);
    	
    	this.showCategoryName = showCategoryName;
	}

    /** 
     * {@inheritDoc}
     */
    public void setShowLegendKey(boolean showLegendKey)
    {
    	assert APILogger.logMethod(this,
    							   "setShowLegendKey", 
    							   showLegendKey);
    	
    	this.showLegendKey = showLegendKey;
	}

    /** 
     * {@inheritDoc}
     */
    public void setShowPercent(boolean showPercent)
    {
    	assert APILogger.logMethod(this,
    							   "setShowPercent", 
    							   showPercent);
    	
    	// The interface name says percent while the field is showPercentage; getShowPercent reads
    	// the same field.
    	this.showPercentage = showPercent;
	}

    /** 
     * {@inheritDoc}
     */
    public void setShowSeriesName(boolean showSeriesName)
    {
    	assert APILogger.logMethod(this,
    							   "setShowSeriesName", 
    							   showSeriesName);
    	
    	this.showSeriesName = showSeriesName;
	}

    /** 
     * {@inheritDoc}
     */
    public void setShowValue(boolean showValue)
    {
    	assert APILogger.logMethod(this,
    							   "setShowValue", 
    							   showValue);
    	
    	this.showValue = showValue;
	}

	public LineFormat getLeaderLines()
	{
		return leaderLines;
	}
	
	public DataLabelPosition getPosition()
	{
		return position;
	}
	
	public String getSeparator()
	{
		return separator;
	}

	public boolean getShowBubbleSize()
	{
		return showBubbleSize;
	}

	public boolean getShowCategoryName()
	{
		return showCategoryName;
	}

	public boolean getShowLegendKey()
	{
		return showLegendKey;
	}
	
	public boolean getShowPercent()
	{
		return showPercentage;
	}

	public boolean getShowSeriesName()
	{
		return showSeriesName;
	}
	
	public boolean getShowValue()
	{
		return showValue;
	}
}
