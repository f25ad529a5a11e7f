package com.obvivio.spreadsheet.impl.output.charts;

/**
 * This interface represents a single value that can be added to a chart series.
 *
 */
public interface Value {
	/**
	 * Returns the string representation of the value.
	 * @return The string representation of the value.
	 */
	String getValueText();
	
	/**
	 * When true, the value text is read as a formula rather than a literal.
	 */
	boolean isFormula();
}
