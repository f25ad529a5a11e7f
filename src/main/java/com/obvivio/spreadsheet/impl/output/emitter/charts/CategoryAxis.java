package com.obvivio.spreadsheet.impl.output.emitter.charts;

import com.obvivio.spreadsheet.impl.output.charts.Values;

/**
 * The implementation class for a category axis. The category axis holds the
 * axis labels (category values).
 */
public final class CategoryAxis extends AxisImpl
{
	private final Values categoryValues;
	
	CategoryAxis(Values categoryValues, AxisPosition position)
	{
		super(position);
		// May be null, because no check is made here.
		this.categoryValues = categoryValues;
	}
	
	public Values getCategoryValues()
	{
		return categoryValues;
	}
}
