package com.obvivio.spreadsheet.impl.report.style;

/**
 * This enumeration specifies all the possible color index values in a color theme.
 */
public enum  ColorSchemeIndex {
	/**
	 * Order matches the ECMA-376 color scheme lists, with lt and dk renamed as background and
	 * text.
	 */
	background1,  // specified in Ecma-376 as "lt1"
	text1,        // specified in Ecma-376 as "dk1"
	background2,  // specified in Ecma-376 as "lt2"
	text2,        // specified in Ecma-376 as "dk2"
	accent1,
	accent2,
	accent3,
	accent4,
	accent5,
	accent6,
	hyperlink,
	followedHyperlink
}
