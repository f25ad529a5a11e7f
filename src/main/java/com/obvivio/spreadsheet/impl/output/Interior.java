package com.obvivio.spreadsheet.impl.output;

import com.obvivio.spreadsheet.impl.output.drawing.Color;

/**
 * Interior represents the interior of a cell.
 */
public interface Interior
{
	/**
	 * Sets color of the Interior.
	 * @param color color
	 */
	public void setColor( Color color );
	
	/**
	 * Sets the pattern for an Interior.
	 * @param pattern set pattern
	 */
	public void setPattern( Pattern pattern );

	/**
	 * Sets color of the Pattern of the Interior.
	 * @param patternColor color of the pattern of the interior
	 */
	public void setPatternColor( Color patternColor );
}
