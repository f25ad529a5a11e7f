/*
 * Vertical alignment choices for a format: top, center, bottom, justify or distributed.
 */
package com.obvivio.spreadsheet.api.style;

public enum VerticalAlignment {
	top,
	center,
	bottom,
	justify,
	distributed
		
}
