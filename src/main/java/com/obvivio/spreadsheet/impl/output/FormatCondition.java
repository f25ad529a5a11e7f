package com.obvivio.spreadsheet.impl.output;

/**
 * The base class for conditional formats.
 *
 */
public interface FormatCondition 
{
	/**
	 * Return the borders of the conditional format.
	 * @return The borders.
	 */
	Borders getBorders( );

	/**
	 * Return the font of the conditional format.
	 * @return The font.
	 */
	public Font getFont( );
	
	/**
	 * Return the interior of the conditional format.
	 * @return The interior.
	 */
	public Interior getInterior( );
	
	/**
	 * This property specifies the number format string for the conditional format
	 * of the conditional formatting condition.
	 * @param format The number format string for the conditional format of the cell.
	 */
	void setNumberFormat( String format );
	
	/**
	 * This property specifies which value takes precedence, 
	 * if two conditional formatting cell value rules in this merged range are true,
	 * and two conflicting conditional format styles are detected.
	 * <br>This property does not have any effect when the conditional formatting cell value is not in this merged range.
	 * @param priority Positive Integer specifying the precendence of the conditional formatting condition.
	 */
	void setPriority( int priority );
	
	/**
	 * This property specifies whether the scope type of a pivot table related
	 * conditional formatting is for Field, Data Field, or Selection.
	 * @param scopetype The scope type of the condition
	 */
	void setScopeType( PivotConditionScope scopetype );
	
	/**
	 * This property specifies whether a conditional formatting condition is the
	 * highest priority and that it is the only one applied if this condition
	 * evaluates to true.
	 * @param stopIfTrue when condition is met, 
	 * true : neither more conditional formatting conditions are applied nor conditional formatting styles merged.
	 * false (default): more conditional formatting conditions may be applied and the conditional formatting style merged.
	 */
	void setStopIfTrue( boolean stopIfTrue );
}
