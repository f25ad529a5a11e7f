/*
 * Cell format that gathers a Font, an Interior, a number format string, horizontal and vertical
 * alignment, text direction, orientation, indentation, and protection and layout flags such as
 * locked, hidden formula, shrink to fit and wrap text. Numeric and flag properties use boxed
 * types, which can hold null. clear and isEmpty act on the whole format.
 */
package com.obvivio.spreadsheet.api.style;

public interface Format {
	
	Font getFont ();
	
	Interior getInterior ();
	
	String getNumberFormat ();
	
	void setNumberFormat (String numberFormat);

	HorizontalAlignment getHorizontalAlignment ();
	
	void setHorizontalAlignment (HorizontalAlignment horizontalAlignment);
	
	VerticalAlignment getVerticalAlignment ();
	
	void setVerticalAlignment (VerticalAlignment verticalAlignment);
	
	TextDirection getTextDirection ();
	
	void setTextDirection (TextDirection textDirection);
	
	Integer getOrientation ();
	
	void setOrientation (Integer orientation);
	
	Integer getIndentationLevel ();
	
	void setIndentationLevel (Integer indentationLevel);
	
	Boolean isIndented ();
	
	void setIndented (Boolean indent);
	
	Boolean isFormulaHidden ();
	
	void setFormulaHidden (Boolean formulaHidden);
	
	Boolean isLocked ();
	
	void setLocked (Boolean locked);
	
	Boolean isShrinkToFit ();
	
	void setShrinkToFit (Boolean shrinkToFit);
	
	Boolean isWrapText ();
	
	void setWrapText (Boolean wrapText);
	
	boolean isEmpty ();
	
	void clear ();
	
}
