package com.obvivio.spreadsheet.impl.report.data.expression;

/**
 * This enumeration serves as an enumeration for operators in a SQL expression.
 * 
 */
public enum Operator
{
	/**
	 * New constants need a case in SQLConverter.getOperatorSQL; otherwise "null" appears in the
	 * generated SQL.
	 */
	Addition, Subtraction, Multiplication, Division, Concatenation, Modulus, Exponent
}
