package com.obvivio.spreadsheet.impl.output;

/**
 * Enumeration of alert styles for invalid user entries.
 */
public enum ValidationAlertStyle
{
	/**
	 * Informative.
	 */
	information,

	/**
	 * Stop and doesn't give user the option to continue.
	 */
	stop,

	/**
	 * Warning - user has the option to continue.
	 */
	warning;
}
