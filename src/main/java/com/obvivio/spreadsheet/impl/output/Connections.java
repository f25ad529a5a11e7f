package com.obvivio.spreadsheet.impl.output;

/**
 * Interface used by API clients for accessing the collection of
 * connections contained in a workbook.
 */
public interface Connections
{
	/**
	 * Adds a connection.
	 * @param sourceName Name of the connection
	 * @param database returned by the connection's getDescription
	 * @param server returned by the connection's getConnectionString
	 * @param pathName returned by the connection's getCommandText
	 * @param connectionType Type of the command of the connection
	 * @return The new connection
	 */
	WorkbookConnection add(String sourceName, String database, String server, String pathName, ConnectionType connectionType);

	/**
	 * @param index Index of the connection, in the order of addition
	 * @return The connection
	 */
	WorkbookConnection get(int index);

	/**
	 * @param name Name of the connection, in any case
	 * @return The connection, null if none has that name
	 */
	WorkbookConnection get(String name);

	/**
	 * @return Number of connections
	 */
	int getCount();

	/**
	 * @return The workbook of the collection
	 */
	Workbook getParent();
}
