package com.obvivio.spreadsheet.impl.output;

/**
 * Enumeration of validator operators.
 */
public enum ValidationOperator {
	/**
	 * Between
	 */
	between,

	/**
	 * Equal to
	 */
	equal,

	/**
	 * Greater than
	 */
	greaterThan,

	/**
	 * Greater than or equal to
	 */
	greaterThanOrEqual,

	/**
	 * Less than
	 */
	lessThan,

	/**
	 * Less than or equal to
	 */
	lessThanOrEqual,

	/**
	 * Not between
	 */
	notBetween,

	/**
	 * Not equal to
	 */
	notEqual;
}
