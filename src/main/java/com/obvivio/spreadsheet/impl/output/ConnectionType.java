package com.obvivio.spreadsheet.impl.output;

/**
 * The type of the command of a workbook connection.
 */
public enum ConnectionType
{
	/**
	 * The default constant carries an underscore because default is a Java keyword.
	 */
	cube,
	sql,
	table,
	/** The default command of the source */
	_default,
	list
}
