/*
 * Kinds of number format, with none commented as the default.
 */
package com.obvivio.spreadsheet.impl.output;

public enum NumberFormatType
{
	/** Default */
	none,
	/** For example "General" */
	general,
	number,
	currency,
	scientific,
	percent,
	fraction,
	text,
	date,
	time,
	dateTime
}
