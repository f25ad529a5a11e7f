package com.obvivio.spreadsheet.impl.report.data.expression;

/**
 * This enumeration serves as an enumeration for boolean operators in a SQL
 * expression.
 *
 */
public enum BooleanOperator
{
	/**
	 * New constants need a mapping in SQLConverter.getBooleanOperatorSQL, otherwise the SQL text
	 * contains "null".
	 */
	Equals, NotEquals, LessThan, GreaterThan, LessThanOrEquals, GreaterThatOrEquals, Is, IsNot, Like, NotLike, And, Or
}
