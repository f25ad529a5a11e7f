package com.obvivio.spreadsheet.impl.output.pivot;

/**
 * Consolidation functions for data fields. Each one carries the integer code returned by getValue,
 * and unknown uses 1000 rather than a negative code.
 */
public enum ConsolidationFunction
{
	/**
	 * Averages the values.
	 */
	average(-4106),
	
	/**
	 * Counts values. This is the same as the COUNTA function.
	 */
	count(-4112),
	
	/**
	 * Counts number fields.
	 */
	countNums(-4113),	
	
	/**
	 * Finds the maximum value.
	 */
	max(-4136),
	
	/**
	 * Finds the minimum value.
	 */
	min(-4139),
	
	/**
	 * Multiplies values.
	 */
	product(-4149),
	
	/**
	 * Estimates standard deviation.
	 */
	stdDev(-4155),
	
	/**
	 * Estimates population standard deviation.
	 */
	stdDevp(-4156),
	
	/**
	 * Adds values.
	 */
	sum(-4157),
	
	/**
	 * Unknown.
	 */
	unknown(1000),

	/**
	 * Estimates variance.
	 */
	var(-4164),	
	
	/**
	 * Calculates population variance.
	 */
	varp(-4165),
	 ;
	
	/**
	 * The integer code given to the constructor. Each constant has its own code.
	 */
	private int value;
	
	private ConsolidationFunction(int value)
	{
		this.value = value;
	}
	
	/**
	 * Returns the type as a {@link SubtotalType} value.
	 *
	 * @return a {@link SubtotalType} value.
	 */
	
	public SubtotalType toSubtotalType()
	{
		// Maps each function to the subtotal of the same name. unknown has no counterpart, so it
		// falls through to automatic.
		switch(this)
		{
		case average:		return SubtotalType.average;
		case count:			return SubtotalType.count;
		case countNums:		return SubtotalType.countNums;
		case max:			return SubtotalType.max;
		case min:			return SubtotalType.min;
		case product:		return SubtotalType.product;
		case stdDev:		return SubtotalType.stdDev;
		case stdDevp:		return SubtotalType.stdDevp;
		case sum:			return SubtotalType.sum;
		case var:			return SubtotalType.var;
		case varp:			return SubtotalType.varp;
		default:			break;
		}
		
		// This is reached only by unknown, because every other constant returns inside the switch.
		return SubtotalType.automatic;
	}
	
	/**
	 * Return the value of the constant
	 * @return	int value
	 */
	public int getValue()
	{
		return this.value;
	}
}
