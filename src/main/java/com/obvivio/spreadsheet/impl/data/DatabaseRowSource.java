/*
 * Reads chosen columns from an external database over JDBC so they can be loaded into the cache.
 * Callers add column references, then open, which loads the driver, connects and runs a SELECT of
 * those quoted columns from the FROM clause supplied by the row source info. While open, the
 * result set backs both the temp table definition, built from its metadata, and the raw data
 * stream; close releases statement and connection. The order add columns, open, use, close is
 * enforced by state checks.
 */
package com.obvivio.spreadsheet.impl.data;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads data from an external database to populate the cache database.
 */
class DatabaseRowSource implements RowSource
{
	private final DatabaseRowSourceInfo info;
	private ResultSet resultSet;
	private Connection connection;
	private Statement statement;
	/**
	 * Column names in the order added; duplicates are kept, so a column added twice is selected
	 * twice.
	 */
	private final List<String> columns;

	/**
	 * Create a new database row source.
	 * @param info The row source information used to populate the Cache database.
	 */
	protected DatabaseRowSource(DatabaseRowSourceInfo info)
	{
		this.columns = new ArrayList<String>();
		this.info = info;
	}

	/** 
	 * {@inheritDoc}
	 */
	public void addColumnReference(String column)
	{
		if (column == null)
			throw new IllegalArgumentException("Column must not be null.");

		this.columns.add(column);
	}

	/** 
	 * {@inheritDoc}
	 */
	public void open()
		throws IOException
	{
		// Columns must exist before open because they form the SELECT list.
		if (this.columns.size() == 0)
			throw new IllegalStateException("Cannot open without columns set.");

		if (this.isOpen())
			throw new IllegalStateException("Already open.");

		if (this.info.getDataSource() == null)
			throw new IllegalStateException("Data source not set.");

		try
		{
			Class.forName(this.info.getDataSource().getDriver());
		}
		catch (ClassNotFoundException e)
		{
			throw new IOException("Failed to load database driver.", e);
		}

		try
		{
			this.connection = DriverManager.getConnection(this.info.getDataSource().getURL(), this.info.getDataSource().getUser(), this.info.getDataSource().getPassword());
			this.statement = this.connection.createStatement();
			this.resultSet = this.statement.executeQuery(getRawDataSQL()); 
		}
		catch (SQLException e)
		{
			// Releases whatever the failed attempt opened and resets connection to null, so isOpen
			// is false and open can be tried again.
			this.close();			
			throw new IOException("Failed read data.", e);
		}
	}

	/** 
	 * {@inheritDoc}
	 */
	public boolean isOpen()
	{
		// Open state depends on the connection alone.
		return this.connection != null; 
	}

	/**
	 * Get the SQL used to create the temporary table.
	 */
	public String getCreateTempTableSQL(String tableName)
		throws IOException
	{
		if (tableName == null)
			throw new IllegalArgumentException("Table name must not be null.");

		if (!this.isOpen())
			throw new IllegalStateException("Open must be called first.");

		StringBuilder createTableSQL = new StringBuilder();
		createTableSQL.append("CREATE TEMP TABLE \"");
		// Double embedded quotes so the name stays a single quoted identifier
		createTableSQL.append(tableName.replace("\"", "\"\""));
		createTableSQL.append("\" (");

		try
		{
			ResultSetMetaData metaData = this.resultSet.getMetaData();

			// JDBC metadata columns are numbered from 1, hence i + 1.
			for (int i = 0; i < metaData.getColumnCount(); i++)
			{
				if (i != 0)
					createTableSQL.append(", ");

				String columnName = metaData.getColumnLabel(i + 1);
				int columnType = metaData.getColumnType(i + 1);
				int precision = metaData.getPrecision(i + 1);
				int scale = metaData.getScale(i + 1);
				// SQLConverter turns the JDBC type code, precision and scale read from the query
				// into the column's type text.
				String columnTypeDeclaration = new com.obvivio.spreadsheet.impl.data.SQLConverter().getTypeDeclaration(columnType, precision, precision, scale);

				createTableSQL.append("\"");
				// Labels get the same quote doubling as the table name, so a label a"b is written
				// as "a""b".
				createTableSQL.append(columnName == null ? null : columnName.replace("\"", "\"\""));
				createTableSQL.append("\"");
				createTableSQL.append(" ");
				createTableSQL.append(columnTypeDeclaration);
			}
		}
		catch (SQLException e)
		{
			throw new IOException("Failed get meta data.", e);
		}

		createTableSQL.append(")");
		return createTableSQL.toString();
	}

	/**
	 * {@inheritDoc}
	 */
	public InputStream getRawData()
		throws IOException
	{
		if (!this.isOpen())
			throw new IllegalStateException("Open must be called first.");

		try
		{
			// Each call wraps the same open result set.
			return new ResultSetInputStream(this.resultSet); 
		}
		catch (SQLException e)
		{
			throw new IOException("Failed to initialize stream.", e);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public void close()
		throws IOException
	{
		try
		{
			if (statement != null)
				this.statement.close();
		}
		catch (SQLException e)
		{
			throw new IOException("Failed to close statement.", e);
		}
		finally
		{
			try
			{
				if (connection != null && !connection.isClosed())
					this.connection.close();
			}
			catch (SQLException e)
			{
				throw new IOException("Failed to close conntection.", e);
			}
			finally
			{
				// Cleared in finally so the source counts as closed even when closing the
				// statement or connection throws.
				connection = null;
			}
		}
	}

	private String getRawDataSQL()
	{
		StringBuilder sql = new StringBuilder();

		sql.append("SELECT ");
		int i = 0;
		for (String column : this.columns)
		{
			// Separators go only between names, e.g. columns name and qty with FROM text orders
			// give SELECT "name", "qty" FROM orders.
			if (i != 0)
				sql.append(", ");
			i++;

			sql.append("\"");
			sql.append(column.replace("\"", "\"\""));
			sql.append("\"");
		}
		sql.append(" FROM ");
		sql.append(this.info.getFromSQL());
		return sql.toString();
	}
}
