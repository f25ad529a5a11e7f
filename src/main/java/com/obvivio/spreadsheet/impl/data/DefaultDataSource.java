/*
 * Holds a data source's connection settings as an immutable value: the driver and URL are
 * required, while the user and password may be null.
 */
package com.obvivio.spreadsheet.impl.data;

import java.util.Objects;

/**
 * Default implementation of a DataSource.
 */
class DefaultDataSource implements DataSource
{
	private final String driver;
	private final String url;
	private final String user;
	private final String password;

	/**
	 * Create a DefaultDataSource.
	 */
	DefaultDataSource(String driver, String url, String user, String password)
	{
		if (driver == null || url == null)
			throw new IllegalArgumentException("Driver and URL cannot be null.");

		this.driver = driver;
		this.url = url;
		this.user = user;
		this.password = password;
	}

	/**
	 * {@inheritDoc}
	 */
	public String getDriver()
	{
		return this.driver;
	}

	/**
	 * {@inheritDoc}
	 */
	public String getURL()
	{
		return this.url;
	}

	/**
	 * {@inheritDoc}
	 */
	public String getUser()
	{
		return this.user;
	}

	/**
	 * {@inheritDoc}
	 */
	public String getPassword()
	{
		return this.password;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (!(obj instanceof DefaultDataSource))
			return false;

		DefaultDataSource dataSource = (DefaultDataSource)obj;
		// The constructor guarantees a non-null driver and URL, so plain equals works for them;
		// the user and password use Objects.equals, which treats two nulls as equal.
		return this.driver.equals(dataSource.driver) && this.url.equals(dataSource.url) && Objects.equals(this.user, dataSource.user) && Objects.equals(this.password, dataSource.password);
	}

	@Override
	public int hashCode()
	{
		// Objects.hash accepts a null user or password and covers the same four fields that equals
		// compares.
		return Objects.hash(this.driver, this.url, this.user, this.password);
	}
}
