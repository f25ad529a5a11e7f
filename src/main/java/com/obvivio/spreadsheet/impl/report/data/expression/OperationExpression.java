package com.obvivio.spreadsheet.impl.report.data.expression;

import java.util.ArrayList;
import java.util.List;

/**
 * This class serves as a representation of an operation SQL expression.
 * 
 */
public class OperationExpression extends ValueExpression
{

	private ValueExpression leftExpression;

	/**
	 * The initial Addition is always replaced by the constructor's setOperator call.
	 */
	private Operator operator = Operator.Addition;

	private ValueExpression rightExpression;

	/**
	 * Constructor
	 * 
	 * @param leftExpression
	 *            The left expression.
	 * @param operator
	 *            The operator.
	 * @param rightExpression
	 *            The right expression.
	 */
	OperationExpression( ValueExpression leftExpression, Operator operator,
			ValueExpression rightExpression ) throws IllegalArgumentException
	{
		setLeftExpression( leftExpression );
		setOperator( operator );
		setRightExpression( rightExpression );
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
	 * Sets left expression.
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
	 * Returns the operator.
	 * 
	 * @return The operator.
	 */
	public Operator getOperator( )
	{
		return this.operator;
	}

	/**
	 * Sets the operator.
	 * 
	 * @param operator
	 *            The operator.
	 */
	public void setOperator( Operator operator )
			throws IllegalArgumentException
	{
		if ( operator == null )
		{
			throw new IllegalArgumentException( "operator cannot be null" );
		}

		this.operator = operator;
	}

	/**
	 * Returns the right expression.
	 * 
	 * @return The expression.
	 */
	public ValueExpression getRightExpression( )
	{
		return this.rightExpression;
	}

	/**
	 * Sets the right expression.
	 * 
	 * @param rightExpression
	 *            The rightExpression to set.
	 */
	public void setRightExpression( ValueExpression rightExpression )
			throws IllegalArgumentException
	{
		if ( rightExpression == null )
		{
			throw new IllegalArgumentException( "expression cannot be null" );
		}

		this.rightExpression = rightExpression;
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
		assert ( this.leftExpression != null && this.rightExpression != null );

		ArrayList<ColumnExpression> columnExpressions = new ArrayList<ColumnExpression>( );

		columnExpressions.addAll( this.leftExpression.getRootColumnExpressions( ) );
		columnExpressions.addAll( this.rightExpression.getRootColumnExpressions( ) );

		return columnExpressions;
	}

	/**
	 * Returns this expression's SQL using inner table aliases. This is meant to
	 * be used by the Expression's parent expression.
	 * 
	 * @return The expression's SQL.
	 */
	public String getInnerSQL( )
	{
		assert ( this.leftExpression != null && this.rightExpression != null && this.operator != null );

		// Each operation is parenthesised, so nested arithmetic keeps the tree's precedence. For
		// example, a, Multiplication, (b + c) gives "(a * (b + c))".
		return "(" + this.leftExpression.getInnerSQL( ) + " " //$NON-NLS-1$
				+ new SQLConverter( ).getOperatorSQL( this.operator ) + " " //$NON-NLS-1$
				+ this.rightExpression.getInnerSQL( ) + ")"; //$NON-NLS-1$
	}

	/**
	 * Returns this expression's SQL using outer table aliases. This is meant to
	 * be used by the Expression's parent expression.
	 * 
	 * @return The expression's SQL.
	 */
	public String getOuterSQL( )
	{
		assert ( this.leftExpression != null && this.rightExpression != null && this.operator != null );

		return "(" + this.leftExpression.getOuterSQL( ) + " " //$NON-NLS-1$
				+ new SQLConverter( ).getOperatorSQL( this.operator ) + " " //$NON-NLS-1$
				+ this.rightExpression.getOuterSQL( ) + ")"; //$NON-NLS-1$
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
		if ( expression != null ) // $codepro.audit.disable useEqualsToCompareStrings
		{
			if ( expression instanceof OperationExpression )
			{
				assert ( this.leftExpression != null && this.rightExpression != null && this.operator != null );

				OperationExpression oe = (OperationExpression) expression;

				// Operands are compared in order, so "a + b" does not equal "b + a".
				return this.leftExpression.expressionEquals( oe.leftExpression )
						&& this.operator.equals( oe.operator )
						&& this.rightExpression.expressionEquals( oe.rightExpression );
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
		assert ( this.leftExpression != null && this.rightExpression != null && this.operator != null );

		return this.leftExpression.hashCode( ) ^ this.operator.hashCode( )
				^ this.rightExpression.hashCode( );
	}
}
