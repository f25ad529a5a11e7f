package com.obvivio.spreadsheet.impl.report.data.expression;

/**
 * This class serves as the factory for creating SQL expressions.
 * 
 */
public class PackageFactory
{
	/**
	 * The static block only constructs and discards an instance. All factory methods are static
	 * and need none.
	 */
	static
	{
		new PackageFactory( );
	}

	private PackageFactory( ) // $codepro.audit.disable useSingleton
	{

	}

	/**
	 * Creates a boolean operation expression.
	 * 
	 * @param leftExpression
	 *            The left expression.
	 * @param operator
	 *            The operator.
	 * @param rightExpression
	 *            The right expression.
	 * @return The boolean operation expression.
	 */
	public static BooleanOperationExpression createBooleanOperationExpression(
			Expression leftExpression, BooleanOperator operator,
			Expression rightExpression )
	{
		return new BooleanOperationExpression( leftExpression,
				operator,
				rightExpression );
	}

	/**
	 * Creates a column expression.
	 * 
	 * @param tableAlias
	 *            The table alias.
	 * @param columnName
	 *            The column name.
	 * @return The column expression.
	 */
	public static ColumnExpression createColumnExpression( String tableAlias,
			String columnName )
	{
		// The constructors throw IllegalArgumentException for null required arguments. These
		// factory methods pass that exception on unchanged.
		return new ColumnExpression( tableAlias, columnName );
	}

	/**
	 * Creates a function expression.
	 * 
	 * @param functionName
	 *            The function name.
	 * @return The function expression.
	 */
	public static FunctionExpression createFunctionExpression(
			String functionName )
	{
		return new FunctionExpression( functionName );
	}

	/**
	 * Creates a literal expression for the input value.
	 * 
	 * @param value
	 *            The value.
	 * @return The literal expression.
	 */
	public static <T> LiteralExpression<T> createLiteralExpression( T value )
	{
		return new LiteralExpression<T>( value );
	}

	/**
	 * Creates an operation expression.
	 * 
	 * @param leftExpression
	 *            The left expression.
	 * @param operator
	 *            The operator.
	 * @param rightExpression
	 *            The right expression.
	 * @return The operation expression.
	 */
	public static OperationExpression createOperationExpression(
			ValueExpression leftExpression, Operator operator,
			ValueExpression rightExpression )
	{
		return new OperationExpression( leftExpression,
				operator,
				rightExpression );
	}

	/**
	 * Creates an "IN" expression.
	 * 
	 * @param leftExpression
	 *            The left expression.
	 * @return The "IN" expression.
	 */
	public static InExpression createInExpression(
			ValueExpression leftExpression )
	{
		return new InExpression( leftExpression );
	}

	/**
	 * Creates a simple CASE expression
	 * 
	 * @param expression
	 *            The expression being compared.
	 * @return The "SimpleCaseExpression"
	 */
	public static SimpleCaseExpression createSimpleCaseExpression(
			ValueExpression expression )
	{
		return new SimpleCaseExpression( expression );
	}

	/**
	 * Creates a searched CASE expression
	 * 
	 * @return The "SearchedCaseExpression"
	 */
	public static SearchedCaseExpression createSearchedCaseExpression( )
	{
		return new SearchedCaseExpression( );
	}

	/**
	 * Creates a "BETWEEN" expression
	 * 
	 * @param leftExpression
	 *            The left expression.
	 * @param lowExpression
	 *            The lower bound expression.
	 * @param highExpression
	 *            The higher bound expression.
	 * @return The "BetweenExpression"
	 */
	public static BetweenExpression createBetweenExpression(
			ValueExpression leftExpression, ValueExpression lowExpression,
			ValueExpression highExpression )
	{
		return new BetweenExpression( leftExpression,
				lowExpression,
				highExpression );
	}
}
