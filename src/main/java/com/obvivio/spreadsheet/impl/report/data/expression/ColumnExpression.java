package com.obvivio.spreadsheet.impl.report.data.expression;

import java.util.ArrayList;
import java.util.List;

/**
 * This class serves as a representation of a column SQL expression.
 * 
 */
public class ColumnExpression extends ValueExpression
{

	private String tableAlias;

	private String columnName;

	/**
	 * Constructor
	 * 
	 * @param tableAlias
	 *            The table alias for the column.
	 * @param columnName
	 *            The column name.
	 */
	ColumnExpression( String tableAlias, String columnName )
			throws IllegalArgumentException
	{
		// A null alias throws before the column name is checked.
		setTableAlias( tableAlias );
		setColumnName( columnName );
	}

	/**
	 * Returns the table alias.
	 * 
	 * @return The string containing the table alias.
	 */
	public String getTableAlias( )
	{
		return this.tableAlias;
	}

	/**
	 * Sets the table alias.
	 * 
	 * @param tableAlias
	 *            The value to set.
	 */
	public void setTableAlias( String tableAlias )
			throws IllegalArgumentException
	{
		if ( tableAlias == null )
		{
			throw new IllegalArgumentException( "tableAlias cannot be null" );
		}
		this.tableAlias = tableAlias;
	}

	/**
	 * Returns the column name.
	 * 
	 * @return The string containing the column name.
	 */
	public String getColumnName( )
	{
		return this.columnName;
	}

	/**
	 * Sets the column name.
	 * 
	 * @param columnName
	 *            The value to set.
	 */
	public void setColumnName( String columnName )
			throws IllegalArgumentException
	{
		if ( columnName == null )
		{
			throw new IllegalArgumentException( "columnName cannot be null" );
		}
		this.columnName = columnName;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.obvivio.spreadsheet.impl.report.data.expression.Expression#isColumnExpression
	 * ()
	 */
	public boolean isColumnExpression( )
	{
		return true;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.obvivio.spreadsheet.impl.report.data.expression.Expression#asColumnExpression
	 * ()
	 */
	public ColumnExpression asColumnExpression( )
	{
		return this;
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
		ArrayList<ColumnExpression> columnExpressions = new ArrayList<ColumnExpression>( );

		// A column is its own only root column, so recursion in composite expressions ends here.
		columnExpressions.add( this );

		return columnExpressions;
	}

	/**
	 * Returns this expression's SQL using the inner table alias for the table.
	 * This is meant to be used by the Expression's parent expression.
	 * 
	 * @return The expression's SQL.
	 */
	public String getInnerSQL( )
	{
		assert ( this.tableAlias != null && this.columnName != null );

		// The inner form quotes the alias and column separately. With alias t and column c it
		// gives "t"."c".
		return "\"" + this.tableAlias + "\".\"" + this.columnName + "\""; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Returns this expression's SQL using the outer table alias for the table.
	 * This is meant to be used by the Expression's parent expression.
	 * 
	 * @return The expression's SQL.
	 */
	public String getOuterSQL( )
	{
		assert ( this.tableAlias != null && this.columnName != null );

		// The outer form quotes alias and column as one identifier. With alias t and column c it
		// gives "t.c", matching a column exposed by an enclosing select.
		return "\"" + this.tableAlias + "." + this.columnName + "\""; //$NON-NLS-1$ //$NON-NLS-2$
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
		assert ( this.tableAlias != null && this.columnName != null );

		if ( expression != null ) // $codepro.audit.disable useEqualsToCompareStrings
		{
			if ( expression instanceof ColumnExpression )
			{
				ColumnExpression ce = (ColumnExpression) expression; // $codepro.audit.disable variableNaming

				// Comparison is case-sensitive, unlike FunctionExpression, which ignores case in
				// function names.
				return this.columnName.equals( ce.columnName )
						&& this.tableAlias.equals( ce.tableAlias );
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
		assert ( this.tableAlias != null && this.columnName != null );

		return this.columnName.hashCode( ) ^ this.tableAlias.hashCode( );
	}

}
