package com.obvivio.spreadsheet.impl.output;

/**
 * Interface used by API clients for accessing connections contained
 * in a workbook.
 */
public interface WorkbookConnection
{
	/**
	 * Deletes this connection.
	 */
	void delete();

	/**
	 * @return Type of the command associated with the connection
	 */
	ConnectionType getCmdType();

	/**
	 * @return Text of a command associated with the connection
	 */
	String getCommandText();

	/**
	 * @return Connection string used for the connection
	 */
	String getConnectionString();

	/**
	 * @return User description of the connection
	 */
	String getDescription();

	/**
	 * @return Name of the connection
	 */
	String getName();

	/**
	 * @return Parent collection of the connection
	 */
	Connections getParent();

	/**
	 * @return State of deletion of the connection
	 */
	boolean isDeleted();
}
