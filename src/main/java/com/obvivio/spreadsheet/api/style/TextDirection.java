/*
 * Text direction for a format: taken from context, left to right, or right to left.
 */
package com.obvivio.spreadsheet.api.style;

public enum TextDirection {
	context,
	leftToRight,
	rightToLeft
		
}
