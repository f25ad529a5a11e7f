package com.obvivio.spreadsheet.impl.report.data.expression;

import java.util.List;

/**
 * This class serves as a base class for all SQL expressions.
 * 
 */
public abstract class Expression
{

	/**
	 * Constructor
	 * 
	 */
	Expression( )
	{
	}

	/**
	 * Returns whether the expression is a boolean expression.
	 * 
	 * @return true if it is a boolean expression, false otherwise.
	 */
	public abstract boolean isBoolean( );

	/**
	 * Returns the expression cast as a boolean expression. Returns null if it
	 * is not a boolean expression.
	 * 
	 * @return The expression.
	 */
	public abstract BooleanExpression asBoolean( );

	/**
	 * Returns the expression cast as a value expression. Returns null if it is
	 * not a value expression.
	 * 
	 * @return The expression.
	 */
	public abstract ValueExpression asValue( );

	/**
	 * Returns whether the object passed in is equal to this expression.
	 * 
	 * @param object
	 *            The object.
	 * @return true if the objects are equal, false otherwise.
	 */
	public boolean equals( Object object )
	{
		// All equality goes through the abstract expressionEquals, so each subclass must keep
		// expressionHashCode consistent with it.
		if ( object != null ) // $codepro.audit.disable useEqualsToCompareStrings
		{
			if ( object instanceof Expression )
			{
				Expression expression = (Expression) object; // $codepro.audit.disable variableNaming

				return expressionEquals( expression );
			}
		}
		return false;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#hashCode()
	 */
	public int hashCode( )
	{
		// hashCode delegates so that expressions can be used as keys in hash-based collections
		// together with equals.
		return expressionHashCode( );
	}

	/**
	 * Returns a list of the root column expressions used by the expression. The
	 * list will contain the expression if it is a column expression or any root
	 * column expressions from child expressions. An empty list will be returned
	 * if no column expressions exist in the expression.
	 * 
	 * @return The column expressions.
	 */
	public abstract List<ColumnExpression> getRootColumnExpressions( );

	/**
	 * Returns this expression's SQL using inner table aliases. This is meant to
	 * be used by the Expression's parent expression.
	 * 
	 * @return The expression's SQL.
	 */
	public abstract String getInnerSQL( );

	/**
	 * Returns this expression's SQL using outer table aliases. This is meant to
	 * be used by the Expression's parent expression.
	 * 
	 * @return The expression's SQL.
	 */
	public abstract String getOuterSQL( );

	/**
	 * Returns whether this expression equals the input expression.
	 * 
	 * @param expression
	 *            The expression.
	 * @return true if the expression is equal, false otherwise.
	 */
	abstract boolean expressionEquals( Expression expression );

	/**
	 * Returns the expression's hash code.
	 * 
	 * @return The hash code.
	 */
	abstract int expressionHashCode( );
}
