/*
 * A Format for a named style, as returned by Styles: either built-in, identified by getBuiltInId,
 * or custom, identified by getCustomName.
 */
package com.obvivio.spreadsheet.impl.output;

public interface Style extends Format<Style>
{
	BuiltInStyle getBuiltInId( );
	
	String getCustomName( );
	
	boolean isBuiltInStyle( );
	
	void setApplyNumberFormat( boolean apply );
	
	void setApplyFont( boolean apply );
	
	void setApplyInterior( boolean apply );
	
	void setApplyBorder( boolean apply );
	
	void setApplyAlignment( boolean apply );
	
	void setApplyProtection( boolean apply );
}
