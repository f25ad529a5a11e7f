package com.obvivio.spreadsheet.impl.output;

/**
 * Enumeration of the possible underline styles.
 */
public enum UnderlineStyle
{
	/**
	 * No underline.
	 */
	none,

	/**
	 * Single underline.
	 */
	single,

	/** Double underline. */
	doubleLine,

	/** Single accounting underline (bottom of cells snug to text). */
	singleAccounting,

	/** Double accounting underline (bottom of cells snug to text). */
	doubleAccounting;
}
