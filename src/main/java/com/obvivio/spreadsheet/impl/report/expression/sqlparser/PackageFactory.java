package com.obvivio.spreadsheet.impl.report.expression.sqlparser;

import java.io.StringReader;

/**
 * A PackageFactory is used to create the SQL expression parser.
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
	 * Creates an SQL expression parser. Each call gives a new parser.
	 * 
	 * @return The new parser.
	 */
	public static SQLExpressionParser getSQLExpressionParser()
	{
		// The parser is built over an empty reader, which reports end of input on its first read.
		return new SQLExpressionParser( new StringReader( "" ) );
	}
}
