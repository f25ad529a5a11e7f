package com.obvivio.spreadsheet.impl.report.data.expression;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * This class serves as a representation of an "IN" SQL expression.
 *
 */
public class InExpression extends BooleanExpression
{

	private ValueExpression leftExpression;

	private boolean isNot = false;

	/**
	 * Members are never null because both add methods reject null.
	 */
	private final List<ValueExpression> inExpressions = new ArrayList<ValueExpression>( );

	/**
	 * Constructor
	 *
	 * @param leftExpression
	 *            The left expression.
	 */
	InExpression( ValueExpression leftExpression )
			throws IllegalArgumentException
	{
		setLeftExpression( leftExpression );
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
	 * Sets the left expression.
	 *
	 * @param leftExpression
	 *            The leftExpression to set.
	 */
	public void setLeftExpression( ValueExpression leftExpression )
			throws IllegalArgumentException
	{
		if ( leftExpression == null )
		{
			throw new IllegalArgumentException( "expression cannot be null" );
		}
		this.leftExpression = leftExpression;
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
	 * Appends the expression to the list of expressions.
	 *
	 * @param expression
	 *            The expression to add.
	 */
	public void addInExpression( ValueExpression expression )
			throws IllegalArgumentException
	{
		if ( expression == null )
		{
			throw new IllegalArgumentException( "expression cannot be null" );
		}

		this.inExpressions.add( expression );
	}

	/**
	 * Adds the expression to the list of expressions at the specified index.
	 *
	 * @param index
	 *            The input index.
	 * @param expression
	 *            The input expression.
	 */
	public void addInExpression( int index, ValueExpression expression )
			throws IllegalArgumentException
	{
		if ( expression == null )
		{
			throw new IllegalArgumentException( "expression cannot be null" );
		}

		// An index greater than the size, or below 0, makes List.add throw
		// IndexOutOfBoundsException.
		this.inExpressions.add( index, expression );
	}

	/**
	 * Removes the expression at the specified index.
	 *
	 * @param index
	 *            The index to remove.
	 */
	public void removeInExpression( int index ) throws IndexOutOfBoundsException
	{
		this.inExpressions.remove( index );
	}

	/**
	 * Removes the input expression.
	 *
	 * @param expression
	 *            The input expression.
	 */
	public void removeInExpression( ValueExpression expression )
	{
		this.inExpressions.remove( expression );
	}

	/**
	 * Returns a list of the "in" expressions.
	 *
	 * @return The expressions.
	 */
	public List<ValueExpression> getInExpressions( )
	{
		// A read-only view is returned, so callers cannot bypass the null checks. Later changes to
		// this expression show through the view.
		return Collections.unmodifiableList( this.inExpressions );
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
		assert( this.leftExpression != null );

		List<ColumnExpression> list = new ArrayList<ColumnExpression>( );

		list.addAll( this.leftExpression.getRootColumnExpressions( ) );

		for ( ValueExpression exp : this.inExpressions )
		{
			assert( exp != null );

			list.addAll( exp.getRootColumnExpressions( ) );
		}

		return list;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.obvivio.spreadsheet.impl.report.data.expression.Expression#getInnerSQL
	 * ()
	 */
	public String getInnerSQL( )
	{
		// Get the SQL using inner table aliases
		return getSQL( true );
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.obvivio.spreadsheet.impl.report.data.expression.Expression#getOuterSQL
	 * ()
	 */
	public String getOuterSQL( )
	{
		// Get the SQL using outer table aliases
		return getSQL( false );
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
			if ( expression instanceof InExpression )
			{
				assert( this.leftExpression != null );

				InExpression ie = (InExpression) expression;

				if ( this.leftExpression.equals( ie.leftExpression )
						&& this.isNot == ie.isNot )
				{
					// Compare operation lists
					if ( this.inExpressions.size( ) == ie.inExpressions.size( ) )
					{
						for ( ValueExpression exp : this.inExpressions )
						{
							assert( exp != null );

							// Membership is tested without regard to order, so (a, b) equals (b,
							// a). Duplicates are not counted, so (a, a) equals (a, b) only if the
							// other list also contains a.
							if ( !ie.inExpressions.contains( exp ) )
							{
								return false;
							}
						}
					}
					else
					{
						// Number of expressions do not match
						return false;
					}

					return true;
				}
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
		assert( this.leftExpression != null );

		// The per-member XOR is order-independent, matching the order-insensitive equality above.
		int hashCode = this.leftExpression.hashCode( )
				^ ( this.isNot ? 0 : 1 );

		for ( ValueExpression exp : this.inExpressions )
		{
			assert( exp != null );

			hashCode = hashCode ^ exp.hashCode( );
		}

		return hashCode;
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
		assert( this.leftExpression != null );

		StringBuilder sb = new StringBuilder( );

		sb.append( innerTableAlias
				? this.leftExpression.getInnerSQL( )
				: this.leftExpression.getOuterSQL( ) );

		if ( this.isNot )
			sb.append( " NOT" ); //$NON-NLS-1$

		// An empty list produces "x IN ()", which many SQL dialects reject. Callers should add at
		// least one member.
		sb.append( " IN (" ); //$NON-NLS-1$

		int i = 0;
		for ( ValueExpression exp : this.inExpressions )
		{
			assert( exp != null );

			if ( i > 0 )
				sb.append( ", " ); //$NON-NLS-1$

			sb.append( innerTableAlias
					? exp.getInnerSQL( )
					: exp.getOuterSQL( ) );

			++i;
		}

		sb.append( ")" ); //$NON-NLS-1$

		return sb.toString( );
	}

}
