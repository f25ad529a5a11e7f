package com.obvivio.spreadsheet.impl.report.data.expression;

import java.util.ArrayList;
import java.util.List;

/**
 * This class serves as a representation of a function call SQL expression.
 * 
 */
public class FunctionExpression extends ValueExpression
{

	private String functionName = null;

	/**
	 * The list is final and only reachable through the add and remove methods, which reject null.
	 * Parameters are therefore never null.
	 */
	private final List<ValueExpression> parameters = new ArrayList<ValueExpression>( );

	/**
	 * Constructor
	 * 
	 * @param functionName
	 * @throws IllegalArgumentException
	 */
	FunctionExpression( String functionName ) throws IllegalArgumentException
	{
		setFunctionName( functionName );
	}

	/**
	 * Returns the function name.
	 * 
	 * @return The function name.
	 */
	public String getFunctionName( )
	{
		return this.functionName;
	}

	/**
	 * Sets the function name.
	 * 
	 * @param functionName
	 *            The function name.
	 */
	public void setFunctionName( String functionName )
			throws IllegalArgumentException
	{
		if ( functionName == null )
		{
			throw new IllegalArgumentException( "functionName cannot be null" );
		}
		this.functionName = functionName;
	}

	/**
	 * Retrieves the number of parameters in the function.
	 * 
	 * @return The number of parameters.
	 */
	public int getParameterCount( )
	{
		return this.parameters.size( );
	}

	/**
	 * Retrieves the parameter of the function at index.
	 * 
	 * @param index
	 *            The index of the parameter to retrieve.
	 * @return The expression.
	 */
	public ValueExpression getParameter( int index )
			throws IndexOutOfBoundsException
	{
		return this.parameters.get( index );
	}

	/**
	 * Add an aditional paramter to the function expression.
	 * 
	 * @param expression
	 *            The expression to be added.
	 */
	public void addParameter( ValueExpression expression )
			throws IllegalArgumentException
	{
		if ( expression == null )
		{
			throw new IllegalArgumentException( "expression cannot be null" );
		}

		this.parameters.add( expression );
	}

	/**
	 * Add a parameter to the function expression at a given index.
	 * 
	 * @param index
	 *            Index of where to add the parameter.
	 * @param expression
	 *            The expression to be added.
	 */
	public void addParameter( int index, ValueExpression expression )
			throws IndexOutOfBoundsException, IllegalArgumentException
	{
		if ( expression == null )
		{
			throw new IllegalArgumentException( "expression cannot be null" );
		}

		// List.add throws IndexOutOfBoundsException when the index is below 0 or above the current
		// count; an index equal to the count appends.
		this.parameters.add( index, expression );
	}

	/**
	 * Removes the parameter at the given index.
	 * 
	 * @param index
	 */
	public void removeParameter( int index ) throws IndexOutOfBoundsException
	{
		this.parameters.remove( index );
	}

	/**
	 * Removes the parameter expression.
	 * 
	 * @param expression
	 */
	public void removeParameter( ValueExpression expression )
	{
		// Removal uses Expression.equals, so the first structurally equal parameter is removed,
		// not necessarily the same instance.
		this.parameters.remove( expression );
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

		// Collect the columns of each parameter
		if ( this.parameters.size( ) > 0 )
		{
			for ( Expression parameter : this.parameters )
			{
				assert ( parameter != null );
				// Parameters are collected in order, and duplicates are kept.
				columnExpressions.addAll( parameter.getRootColumnExpressions( ) );
			}
		}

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
		// Return the SQL using the inner table alias
		return getSQL( true );
	}

	/**
	 * Returns this expression's SQL using outer table aliases. This is meant to
	 * be used by the Expression's parent expression.
	 * 
	 * @return The expression's SQL.
	 */
	public String getOuterSQL( )
	{
		// Return the SQL using the outer table alias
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
		assert ( this.functionName != null );

		if ( expression != null ) // $codepro.audit.disable
									// useEqualsToCompareStrings
		{
			if ( expression instanceof FunctionExpression )
			{
				FunctionExpression fe = (FunctionExpression) expression; // $codepro.audit.disable variableNaming

				// Compare functions names
				if ( this.functionName.toLowerCase( )
						.equals( fe.functionName.toLowerCase( ) ) )
				{
					// Compare parameter counts
					if ( fe.parameters.size( ) == this.parameters.size( ) )
					{
						// Compare each parameter
						for ( int i = 0; i < this.parameters.size( ); ++i )
						{
							assert ( this.parameters.get( i ) != null );
							assert ( fe.parameters.get( i ) != null );

							// Parameters are compared by position. The same parameters in a
							// different order are not equal.
							if ( !this.parameters.get( i )
									.expressionEquals( fe.parameters.get( i ) ) )
							{
								return false;
							}
						}
					}
					else
					{
						// Number of parameters do not match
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
		assert ( this.functionName != null );

		// Parameter hashes are XORed, so two identical parameters cancel each other out. The
		// result is still consistent with equals.
		int hashCode = this.functionName.toLowerCase( ).hashCode( );

		for ( Expression parameter : this.parameters )
		{
			assert ( parameter != null );

			// Compute hash code
			hashCode = hashCode ^ parameter.expressionHashCode( );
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
		assert ( this.functionName != null );

		// The name is emitted as given, with no quoting or case change.
		StringBuilder sb = new StringBuilder( this.functionName );

		sb.append( "(" ); //$NON-NLS-1$

		// Construct parameter list
		StringBuilder parameterSB = new StringBuilder( );
		for ( Expression parameter : this.parameters )
		{
			assert ( parameter != null );
			// The first parameter gets no separator. For parameters a, b the output is "f(a, b)",
			// and with no parameters it is "f()".
			if ( parameterSB.length( ) != 0 ) // $codepro.audit.disable useEqualsToCompareStrings
			{
				parameterSB.append( ", " ); //$NON-NLS-1$
			}

			parameterSB.append( innerTableAlias
					? parameter.getInnerSQL( )
					: parameter.getOuterSQL( ) );
		}

		if ( parameterSB.length( ) != 0 ) // $codepro.audit.disable useEqualsToCompareStrings
		{
			sb.append( parameterSB.toString( ) );
		}

		sb.append( ")" ); //$NON-NLS-1$

		return sb.toString( );
	}

}
