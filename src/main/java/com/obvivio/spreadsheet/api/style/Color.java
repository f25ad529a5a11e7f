/*
 * Color given as automatic, as a theme color with tint and shade, or by red, green and blue parts,
 * each form tested by its is query.
 */
package com.obvivio.spreadsheet.api.style;

public interface Color {
	
	ColorSchemeIndex getThemeColor ();
	
	double getTintAndShade ();
	
	int getRed ();

	int getGreen ();

	int getBlue ();
	
	boolean isAuto ();
	
	boolean isThemeColor ();
	
	boolean isRGB ();
	
}
