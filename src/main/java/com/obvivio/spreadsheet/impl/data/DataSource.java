package com.obvivio.spreadsheet.impl.data;

/**
 * Holds information about a data source.
 */
public interface DataSource
{
	/**
	 * Get the name of the JDBC driver to use.
	 * @return The name of the JDBC driver to use.
	 */
	String getDriver();

	/**
	 * Get the URL of the source data.
	 * @return The URL of the source data.
	 */
	String getURL();

	/**
	 * Get the user name to use to connect to the source data.  Returns null if this data source doesn't use a user name.
	 * @return The user name to use to connect to the source data.
	 */
	String getUser();

	/**
	 * Get the password to use to connect to the source data.  Returns null if this data source doesn't use a password.
	 * @return User password to use to connect to the source data.
	 */
	String getPassword();
}
