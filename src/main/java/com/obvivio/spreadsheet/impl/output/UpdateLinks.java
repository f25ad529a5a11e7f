package com.obvivio.spreadsheet.impl.output;

/**
 * Enumeration of the possible policies for handling links to external workbooks.
 */
public enum UpdateLinks
{
	/**
	 * Use global setting.
	 */
	userSetting,

	/**
	 * Do not update links.
	 */
	never,

	/**
	 * Always update links.
	 */
	always;
}
