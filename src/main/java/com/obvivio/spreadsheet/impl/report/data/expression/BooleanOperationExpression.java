package com.obvivio.spreadsheet.impl.report.data.expression;

import java.util.ArrayList;
import java.util.List;

/**
 * This class serves as a representation of a boolean operator SQL expression.
 *
 */
public class BooleanOperationExpression extends BooleanExpression
{

	private Expression leftExpression;

	/**
	 * The initial Equals is always replaced by the constructor's setOperator call.
	 */
	private BooleanOperator operator = BooleanOperator.Equals;

	private Expression rightExpression;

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
	BooleanOperationExpression( Expression leftExpression,
			BooleanOperator operator, Expression rightExpression )
			throws IllegalArgumentException
	{
		// The order of these calls decides which null argument is reported first.
		setLeftExpression( leftExpression );
		setOperator( operator );
		setRightExpression( rightExpression );
	}

	/**
	 * Returns the left expression.
	 *
	 * @return The expression.
	 */
	public Expression getLeftExpression( )
	{
		return this.leftExpression;
	}

	/**
	 * Sets left expression.
	 *
	 * @param leftExpression
	 *            The leftExpression to set.
	 */
	public void setLeftExpression( Expression leftExpression )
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
	public BooleanOperator getOperator( )
	{
		return this.operator;
	}

	/**
	 * Sets the operator.
	 *
	 * @param operator
	 *            The operator.
	 */
	public void setOperator( BooleanOperator operator )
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
	public Expression getRightExpression( )
	{
		return this.rightExpression;
	}

	/**
	 * Sets the right expression.
	 *
	 * @param rightExpression
	 *            The rightExpression to set.
	 */
	public void setRightExpression( Expression rightExpression )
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
		assert( this.leftExpression != null && this.operator != null && this.rightExpression != null );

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
		assert( this.leftExpression != null && this.operator != null && this.rightExpression != null );

		// Boolean operations are always wrapped in parentheses, so nesting AND and OR keeps its
		// tree shape. For example, a, Equals, b gives "(a = b)".
		return "(" + this.leftExpression.getInnerSQL( ) + " " //$NON-NLS-1$
				+ new SQLConverter( ).getBooleanOperatorSQL( this.operator )
				+ " " + this.rightExpression.getInnerSQL( ) + ")"; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Returns this expression's SQL using outer table aliases. This is meant to
	 * be used by the Expression's parent expression.
	 *
	 * @return The expression's SQL.
	 */
	public String getOuterSQL( )
	{
		assert( this.leftExpression != null && this.operator != null && this.rightExpression != null );

		return "(" + this.leftExpression.getOuterSQL( ) + " " //$NON-NLS-1$
				+ new SQLConverter( ).getBooleanOperatorSQL( this.operator )
				+ " " + this.rightExpression.getOuterSQL( ) + ")"; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Returns whether this expression equals the input expression.
	 *
	 * @param expression
	 *            The expression.
	 * @return true if the expression is equal, false otherwise.
	 */
	boolean expressionEquals( Expression expression )
	{
		assert( this.leftExpression != null && this.operator != null && this.rightExpression != null );

		if ( expression != null ) // $codepro.audit.disable
									// useEqualsToCompareStrings
		{
			if ( expression instanceof BooleanOperationExpression )
			{
				BooleanOperationExpression boe = (BooleanOperationExpression) expression;

				// Children are compared with expressionEquals directly, so operand order matters.
				// "a = b" does not equal "b = a".
				return this.leftExpression.expressionEquals( boe.leftExpression )
						&& this.operator.equals( boe.operator )
						&& this.rightExpression.expressionEquals( boe.rightExpression );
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
		assert( this.leftExpression != null && this.operator != null && this.rightExpression != null );

		// XOR makes the hash symmetric in left and right, which is consistent with equals because
		// equal objects still hash equally.
		return this.leftExpression.hashCode( ) ^ this.operator.hashCode( )
				^ this.rightExpression.hashCode( );
	}

}
