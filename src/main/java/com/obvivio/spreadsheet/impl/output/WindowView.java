package com.obvivio.spreadsheet.impl.output;

/**
 * Enumeration of types of Worksheet views.
 */
public enum WindowView
{
	/**
	 * Normal view.
	 */
	normal,

	/**
	 * Page break preview.
	 */
	pageBreakPreview;
}
