/*
 * Twelve theme color slots: two backgrounds, two texts, six accents and two hyperlink colors.
 */
package com.obvivio.spreadsheet.api.style;

public enum ColorSchemeIndex {
	background1,
	text1,
	background2,
	text2,
	accent1,
	accent2,
	accent3,
	accent4,
	accent5,
	accent6,
	hyperlink,
	followedHyperlink
		
}
