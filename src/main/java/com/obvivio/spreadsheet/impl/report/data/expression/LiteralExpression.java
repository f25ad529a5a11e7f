package com.obvivio.spreadsheet.impl.report.data.expression;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * This class serves as a representation of a literal SQL value: NULL, a number
 * or a string.
 * 
 * @param <T>
 *            The type of the value.
 */
public class LiteralExpression<T> extends ValueExpression
{

	private final T value;

	/**
	 * Constructor
	 * 
	 * @param value
	 *            The value; null stands for SQL NULL.
	 */
	LiteralExpression( T value )
	{
		this.value = value;
	}

	/**
	 * Returns the value.
	 * 
	 * @return The value, or null for SQL NULL.
	 */
	public T getValue( )
	{
		return this.value;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.obvivio.spreadsheet.impl.report.data.expression.Expression#getRootColumnExpressions
	 * ()
	 */
	public List<ColumnExpression> getRootColumnExpressions( )
	{
		// A literal references no columns.
		return new ArrayList<ColumnExpression>( );
	}

	/**
	 * Returns the literal's SQL; a literal has no table alias, so the inner
	 * and outer SQL are the same.
	 * 
	 * @return The expression's SQL.
	 */
	public String getInnerSQL( )
	{
		// Both forms share getSQL, so a change there alters the inner and outer SQL alike.
		return getSQL( );
	}

	/**
	 * Returns the literal's SQL; a literal has no table alias, so the inner
	 * and outer SQL are the same.
	 * 
	 * @return The expression's SQL.
	 */
	public String getOuterSQL( )
	{
		return getSQL( );
	}

	/**
	 * Returns whether this expression equals the input expression.
	 * 
	 * @param expression
	 *            The expression.
	 * @return true if the expression is a literal with an equal value, false
	 *         otherwise.
	 */
	boolean expressionEquals( Expression expression )
	{
		if ( expression instanceof LiteralExpression )
		{
			// Two NULL literals count as equal, and expressionHashCode gives both the same hash.
			return Objects.equals( this.value,
					( (LiteralExpression<?>) expression ).value );
		}
		return false;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.obvivio.spreadsheet.impl.report.data.expression.Expression#expressionHashCode
	 * ()
	 */
	int expressionHashCode( )
	{
		return Objects.hashCode( this.value );
	}

	/**
	 * Returns the SQL literal: NULL, the number, or the string quoted with its
	 * quotes doubled.
	 * 
	 * @return The SQL.
	 */
	private String getSQL( )
	{
		if ( this.value == null )
		{
			return "NULL"; //$NON-NLS-1$
		}
		// BigDecimal is tested before Number because its toString may use an exponent: 1E+3 would
		// not come out as 1000.
		if ( this.value instanceof BigDecimal )
		{
			return ( (BigDecimal) this.value ).toPlainString( );
		}
		if ( this.value instanceof Number )
		{
			return this.value.toString( );
		}
		// Any other type is written as quoted text with its quotes doubled, so it's becomes
		// 'it''s'.
		return "'" + this.value.toString( ).replace( "'", "''" ) + "'"; //$NON-NLS-1$ //$NON-NLS-2$
	}
}
