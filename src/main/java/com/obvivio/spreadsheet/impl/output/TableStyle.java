/*
 * A named table style owned by a TableStyles parent, holding its style elements and flags for
 * whether it is offered for tables and for pivot tables.
 */
package com.obvivio.spreadsheet.impl.output;

public interface TableStyle
{
	public void delete( );
	
	/**
	 * Takes the name to give the new TableStyle it returns.
	 */
	public TableStyle duplicate( String name );
	
	public String getName( );
	
	public String getNameLocal( );
	
	public TableStyles getParent( );
	
	public boolean getShowAsAvailablePivotTableStyle( );
	
	public boolean getShowAsAvailableTableStyle( );
	
	public TableStyleElements getTableStyleElements( );
	
	public boolean isBuiltIn( );
	
	public void setShowAsAvailablePivotTableStyle( boolean show );
	
	public void setShowAsAvailableTableStyle( boolean show );
}
