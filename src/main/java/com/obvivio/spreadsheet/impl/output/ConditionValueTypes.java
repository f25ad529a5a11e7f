package com.obvivio.spreadsheet.impl.output;

/**
 * How the value of a color scale, data bar or icon set criterion is read. The names are written
 * as they stand into the saved file.
 */
public enum ConditionValueTypes
{
	/** A number */
	num,
	/** A percentage of the range between lowest and highest value */
	percent,
	/** The highest value; the value is not used */
	max,
	/** The lowest value; the value is not used */
	min,
	/** The result of a formula */
	formula,
	/** A percentile */
	percentile
}
