package com.obvivio.spreadsheet.impl.output;

/**
 * Enumeration of directions for right-to-left text.
 */
public enum TextDirection {
	/**
	 * Text direction is based on context.
	 */
	context,

	/**
	 * Text flows from left to right.
	 */
	leftToRight,

	/**
	 * Text flows from right to left.
	 */
	rightToLeft;
}
