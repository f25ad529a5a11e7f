/*
 * Marker type with no members, returned and accepted by Font for its underline.
 */
package com.obvivio.spreadsheet.api.style;

public interface UnderlineStyle {
	
}
