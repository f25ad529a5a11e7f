package com.obvivio.spreadsheet.impl.report.data.expression;

/**
 * A Value Expression is any expression that results in a specific value.
 * They can be used in boolean logic.
 */
public abstract class ValueExpression extends Expression
{
	/**
	 * Package-private so only expression types in this package can extend it.
	 */
	ValueExpression()
	{
	}
	
	/**
	 * The object instance must not be both a ValueExpression and a BooleanExpression.
	 * @return true if this is a BooleanExpression.
	 */
	@Override
	public boolean isBoolean()
	{
		// Subclasses that are boolean must not extend this class, so these defaults stay false and
		// null.
		return false;
	}
	
	/**
	 * Casts this ValueExpression as a BooleanExpression.
	 * @return this cast as a BooleanExpression or null if this is not a BooleanExpression.
	 */
	@Override
	public BooleanExpression asBoolean()
	{
		return null;
	}
	
	/**
	 * The object instance must not be both a ValueExpression and a BooleanExpression.
	 * @return this cast as a ValueExpression.
	 */
	@Override
	public ValueExpression asValue()
	{
		return this;
	}
	
	/**
	 * @return true if this is a ColumnExpression.
	 */
	public boolean isColumnExpression()
	{
		// Overridden by ColumnExpression; callers use this pair instead of instanceof checks.
		return false;
	}
	
	/**
	 * Casts this ValueExpression as a ColumnExpression.
	 * @return this cast as a ColumnExpression or null if this is not a ColumnExpression.
	 */
	public ColumnExpression asColumnExpression()
	{
		return null;
	}
}
