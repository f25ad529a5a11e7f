package com.obvivio.spreadsheet.impl.report.data.expression;

import java.util.ArrayList;
import java.util.List;

/**
 * This class serves as a representation of a "BETWEEN" SQL expression.
 *
 */
public class BetweenExpression extends BooleanExpression
{

	private ValueExpression leftExpression;

	private boolean isNot = false;

	private ValueExpression lowExpression;

	private ValueExpression highExpression;

	/**
	 * Constructor
	 *
	 * @param leftExpression
	 *            The left expression.
	 * @param lowExpression
	 *            The low expression.
	 * @param highExpression
	 *            The high expression.
	 */
	BetweenExpression( ValueExpression leftExpression,
			ValueExpression lowExpression, ValueExpression highExpression )
			throws IllegalArgumentException
	{
		// The setters run in this order, so a null left expression throws before the bounds are
		// checked and no half-built object escapes.
		setLeftExpression( leftExpression );
		setLowExpression( lowExpression );
		setHighExpression( highExpression );

	}

	/**
	 * Sets the expression used in the left side of the "between" expression.
	 *
	 * @param expression
	 *            The expression to set.
	 */
	public void setLeftExpression( ValueExpression expression )
			throws IllegalArgumentException
	{
		if ( expression == null )
		{
			throw new IllegalArgumentException( "expression cannot be null" );
		}
		this.leftExpression = expression;
	}

	/**
	 * Returns the left expression.
	 *
	 * @return The expression.
	 */
	public ValueExpression getLeftExpression( )
	{
		return this.leftExpression;
	}

	/**
	 * Sets whether the operator is a "not" operator.
	 *
	 * @param isNot
	 *            true if this is a "not" operator, false otherwise.
	 */
	public void setNot( boolean isNot )
	{
		this.isNot = isNot;
	}

	/**
	 * Returns whether the operator is a "not" operator.
	 *
	 * @return true if this is a "not" operator, false otherwise.
	 */
	public boolean isNot( )
	{
		return this.isNot;
	}

	/**
	 * Sets the low bound of the between expression.
	 *
	 * @param expression
	 *            The expression to set.
	 */
	public void setLowExpression( ValueExpression expression )
			throws IllegalArgumentException
	{
		if ( expression == null )
		{
			throw new IllegalArgumentException( "expression cannot be null" );
		}
		this.lowExpression = expression;
	}

	/**
	 * Returns the low expression.
	 *
	 * @return The expression.
	 */
	public ValueExpression getLowExpression( )
	{
		return this.lowExpression;
	}

	/**
	 * Sets the high bound of the between expression.
	 *
	 * @param expression
	 *            The expression to set.
	 */
	public void setHighExpression( ValueExpression expression )
			throws IllegalArgumentException
	{
		if ( expression == null )
		{
			throw new IllegalArgumentException( "expression cannot be null" );
		}
		this.highExpression = expression;
	}

	/**
	 * Returns the high expression.
	 *
	 * @return The expression.
	 */
	public ValueExpression getHighExpression( )
	{
		return this.highExpression;
	}

	/**
	 * Returns this expression's SQL using inner table aliases. This is meant
	 * to be used by the Expression's parent expression.
	 *
	 * @return The expression's SQL.
	 */
	public String getInnerSQL( )
	{
		// Return the SQL using inner table aliases
		return getSQL( true );
	}

	/**
	 * Returns this expression's SQL using outer table aliases. This is meant
	 * to be used by the Expression's parent expression.
	 *
	 * @return The expression's SQL.
	 */
	public String getOuterSQL( )
	{
		// Return the SQL using outer table aliases
		return getSQL( false );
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
		// The constructor routes every field through a null-checking setter, so these asserts only
		// guard against later misuse of the fields.
		assert( this.leftExpression != null && this.lowExpression != null && this.highExpression != null );

		List<ColumnExpression> list = new ArrayList<ColumnExpression>( );

		// Columns are listed left, low, then high, and duplicates are kept. A column used in two
		// places appears twice.
		list.addAll( this.leftExpression.getRootColumnExpressions( ) );
		list.addAll( this.lowExpression.getRootColumnExpressions( ) );
		list.addAll( this.highExpression.getRootColumnExpressions( ) );

		return list;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.obvivio.spreadsheet.impl.report.data.expression.Expression#expressionEquals
	 * (com.obvivio.spreadsheet.impl.report.data.expression.Expression)
	 */
	boolean expressionEquals( Expression expression )
	{
		if ( expression != null ) // $codepro.audit.disable
									// useEqualsToCompareStrings
		{
			if ( expression instanceof BetweenExpression )
			{
				// Fields are compared with equals(), which reaches expressionEquals through
				// Expression.equals. Subclasses therefore compare structurally, not by identity.
				assert( this.leftExpression != null && this.lowExpression != null && this.highExpression != null );

				BetweenExpression bet = (BetweenExpression) expression;

				return this.leftExpression.equals( bet.leftExpression )
						&& this.isNot == bet.isNot
						&& this.lowExpression.equals( bet.lowExpression )
						&& this.highExpression.equals( bet.highExpression );
			}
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
		assert( this.leftExpression != null && this.lowExpression != null && this.highExpression != null );

		// The negation flag is folded in as 0 or 1. XOR of the three child hashes means swapping
		// low and high gives the same hash, which is allowed because such expressions are simply
		// unequal.
		return this.leftExpression.hashCode( ) ^ ( this.isNot ? 0 : 1 )
				^ this.lowExpression.hashCode( )
				^ this.highExpression.hashCode( );
	}

	/**
	 * Returns this expression's SQL using the specified table alias type.
	 *
	 * @param innerTableAlias
	 *            True to use inner table aliases, false to use outer table
	 *            aliases.
	 * @return The expression's SQL.
	 */
	private String getSQL( boolean innerTableAlias )
	{
		assert( this.leftExpression != null && this.lowExpression != null && this.highExpression != null );

		StringBuilder sb = new StringBuilder( );

		sb.append( innerTableAlias
				? this.leftExpression.getInnerSQL( )
				: this.leftExpression.getOuterSQL( ) );

		// " NOT" goes after the left operand, giving "a NOT BETWEEN b AND c" rather than a leading
		// NOT.
		if ( this.isNot )
			sb.append( " NOT" );

		sb.append( " BETWEEN " );

		sb.append( innerTableAlias
				? this.lowExpression.getInnerSQL( )
				: this.lowExpression.getOuterSQL( ) );

		sb.append( " AND " );

		// No parentheses are added around the whole BETWEEN, so a parent must supply grouping when
		// precedence matters.
		sb.append( innerTableAlias
				? this.highExpression.getInnerSQL( )
				: this.highExpression.getOuterSQL( ) );

		return sb.toString( );
	}

}
