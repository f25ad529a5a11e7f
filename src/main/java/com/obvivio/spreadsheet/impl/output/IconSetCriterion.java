/*
 * Read-only view of the three values passed to Factory.createIconSetCriterion.
 */
package com.obvivio.spreadsheet.impl.output;

public interface IconSetCriterion
{
	public ConditionValueTypes getValueType( );
	
	public String getValue( );
	
	public boolean getOrEqual( );
}
