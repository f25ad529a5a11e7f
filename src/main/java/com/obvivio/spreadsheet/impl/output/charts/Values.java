package com.obvivio.spreadsheet.impl.output.charts;

/**
 * This interface represents multiple values that can be added to a chart axis or series.
 *
 */
public interface Values {
	
	/**
	 * When true, the data comes from getFormula; with only a formula set, getPointCount is zero.
	 */
	boolean isFormula();
	
	String getFormula();
	
	/**
	 * Returns an array with the string representation of the values.
	 * @return An array with the string representation of the values.
	 */
	String[] getValues();
	
	/**
	 * Returns the number of values. This will be zero if only a formula was specified.
	 * @return The number of values. This will be zero if only a formula was specified.
	 */
	int getPointCount();
}
