/*
 * Font settings for a cell format, whose size and flag properties use boxed Integer and Boolean
 * types and so can hold null. A color is set either as a Color object or through three shortcut
 * setters, automatic, RGB, or theme color with tint and shade, each returning a Color. The
 * underline uses an UnderlineStyle that createUnderlineStyle supplies. clear and isEmpty reset and
 * test the settings as a whole.
 */
package com.obvivio.spreadsheet.api.style;

public interface Font {
	
	String getName ();

	void setName (String name);

	Integer getSize ();
	
	void setSize (Integer size);
	
	Color getColor ();
	
	void setColor (Color color);
	
	Color setAutoColor ();
	
	Color setColor (int red, int green, int blue);
	
	Color setColor (ColorSchemeIndex themeColor, double tintAndShade);
	
	Boolean isBold ();
	
	void setBold (Boolean bold);
	
	Boolean isItalic ();

	void setItalic (Boolean italic);

	Boolean isOutlined ();
	
	void setOutlined (Boolean outlined);
	
	Boolean isShadowed ();
	
	void setShadowed (Boolean shadowed);
	
	Boolean isStrikeThrough ();
	
	void setStrikeThrough (Boolean strikeThrough);
	
	Boolean isSubscript ();

	void setSubscript (Boolean subscript);
	
	Boolean isSuperscript ();

	void setSuperscript (Boolean superscript);
		
	UnderlineStyle getUnderline ();
	
	void setUnderline (UnderlineStyle underline);
	
	UnderlineStyle createUnderlineStyle ();
	
	void clear ();
	
	boolean isEmpty ();
}
