package com.obvivio.spreadsheet.impl.output;

/**
 * Read-only view of a data bar threshold; the interface offers no setters.
 */
public interface DataBarCriterion
{
	/**
	 * With min or max as the value type, getValue is not used.
	 */
	public ConditionValueTypes getValueType( );
	
	public String getValue( );
}
