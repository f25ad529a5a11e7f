package com.obvivio.spreadsheet.impl.output;

import com.obvivio.spreadsheet.impl.output.drawing.Color;

/**
 * Read-only view of a color scale threshold; the interface offers no setters.
 */
public interface ColorScaleCriterion
{
	/**
	 * With min or max as the value type, getValue is not used.
	 */
	public ConditionValueTypes getValueType( );
	
	public String getValue( );
	
	public Color getColor( );
}
