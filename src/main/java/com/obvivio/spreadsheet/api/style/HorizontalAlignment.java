/*
 * Horizontal alignment choices for a format, from general through distributed.
 */
package com.obvivio.spreadsheet.api.style;

public enum HorizontalAlignment {
	general,
	left,
	center,
	right,
	fill,
	justify,
	centerContinuous,
	distributed
		
}
