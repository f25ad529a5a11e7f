package com.obvivio.spreadsheet.impl.report.data.expression;

/**
 * This class serves as a base class for all boolean SQL expressions.
 *
 */
public abstract class BooleanExpression extends Expression
{

	/**
	 * Constructor
	 *
	 */
	BooleanExpression( )
	{
		super( );
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.obvivio.spreadsheet.impl.report.data.expression.Expression#
	 * isBoolean()
	 */
	public boolean isBoolean( )
	{
		// Every boolean expression reports true here and returns itself from asBoolean.
		return true;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.obvivio.spreadsheet.impl.report.data.expression.Expression#asBoolean
	 * ()
	 */
	public BooleanExpression asBoolean( )
	{
		return this;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.obvivio.spreadsheet.impl.report.data.expression.Expression#
	 * asValue()
	 */
	public ValueExpression asValue( )
	{
		// A boolean expression is never a value expression, so callers must null-check asValue.
		return null;
	}
}
