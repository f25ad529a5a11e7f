package com.obvivio.spreadsheet.impl.output;

/**
 * Enumeration of settings for showing gridlines and headers.
 */
public enum YesNoGuess
{
	/**
	 * Use logic to determine settings.
	 *
	 */
	guess,

	/**
	 * Do <b>not</b> display.
	 */
	no,

	/**
	 * Display.
	 */
	yes;
}
