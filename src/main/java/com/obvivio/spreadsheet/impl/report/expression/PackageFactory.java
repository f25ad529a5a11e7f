package com.obvivio.spreadsheet.impl.report.expression;

/**
 * A PackageFactory is used to create instances of Expression and its subclasses
 * 
 */
public final class PackageFactory
{
	/**
	 * There are never any instances of this class.
	 */
	private PackageFactory()
	{
		// Empty
	}

	/**
	 * Creates a LiteralExpression.
	 * 
	 * @param content
	 *            The content of the LiteralExpression.
	 * 
	 * @return The new LiteralExpression.
	 * @throws IllegalArgumentException
	 *             If content is null.
	 */
	public static LiteralExpression createLiteralExpression(String content)
	{
		// A null content throws IllegalArgumentException.
		return new LiteralExpression( content );
	}

	/**
	 * Creates an SQLExpression.
	 * 
	 * @param sql
	 *            The SQL of the SQLExpression.
	 * 
	 * @return The new SQL expression.
	 */
	public static SQLExpression createSQLExpression(String sql)
	{
		// What a null sql does is up to the SQLExpression constructor.
		return new SQLExpression( sql );
	}

	/**
	 * Creates a JavaScriptExpression.
	 * 
	 * @param script
	 *            The script of the JavaScriptExpression.
	 * 
	 * @return The new JavaScriptExpression.
	 * @throws IllegalArgumentException
	 *             If script is null.
	 */
	public static JavaScriptExpression createJavaScriptExpression(String script)
	{
		// The result holds the script as a single literal part.
		return new JavaScriptExpression( script );
	}
}
