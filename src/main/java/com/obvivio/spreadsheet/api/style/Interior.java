/*
 * Cell fill made of a background color, a fill Pattern and a pattern color. Each color is set as a
 * Color or through setters for automatic, RGB, or theme color with tint and shade, and those
 * setters return a Color. clear declares UnsupportedOperationException.
 */
package com.obvivio.spreadsheet.api.style;

public interface Interior {
	
	Color getColor (); 
	
	void setColor (Color color);
	
	Color setAutoColor ();
	
	Color setColor (int red, int green, int blue);
	
	Color setColor (ColorSchemeIndex themeColor, double tintAndShade);
	
	Pattern getPattern ();
	
	void setPattern (Pattern pattern);
	
	Color getPatternColor ();
	
	void setPatternColor (Color patternColor);
	
	Color setAutoPatternColor ();
	
	Color setPatternColor (int red, int green, int blue);
	
	Color setPatternColor (ColorSchemeIndex themeColor, double tintAndShade);
	
	void clear () throws UnsupportedOperationException;
	
	boolean isEmpty ();
}
