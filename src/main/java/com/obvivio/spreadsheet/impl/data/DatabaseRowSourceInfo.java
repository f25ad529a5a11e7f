package com.obvivio.spreadsheet.impl.data;

/**
 * Information needed to populate the cache database in a relational database.
 */
public abstract class DatabaseRowSourceInfo implements RowSourceInfo<DatabaseRowSource>
{
	private DataSource dataSource;

	/**
	 * Create an instance of a DatabasRowSourceInfo.
	 */
	DatabaseRowSourceInfo()
	{
	}

	/**
	 * Create an instance of a DatabasRowSourceInfo.
	 */
	DatabaseRowSourceInfo(DataSource dataSource)
	{
		this.dataSource = dataSource;
	}
	
	/** 
	 * {@inheritDoc}
	 */
	public DatabaseRowSource createRowSource()
	{
		return new DatabaseRowSource(this);
	}

	/**
	 * Get the data source of this row source info.
	 * @return The data source of this row source info.
	 */
	public DataSource getDataSource()
	{
		return this.dataSource;
	}

	/**
	 * Set the data source of this row source info.
	 * @param dataSource the new data source of this row source info.
	 */
	public void setDataSource(DataSource dataSource)
	{
		this.dataSource = dataSource;
	}

	/** 
	 * {@inheritDoc}
	 */
	public boolean isDatabaseRowSourceInfo()
	{
		return true;
	}

	/** 
	 * {@inheritDoc}
	 */
	public DatabaseRowSourceInfo asDatabaseRowSourceInfo()
	{
		return this;
	}

	/** 
	 * Get the from clause.
	 */
	public abstract String getFromSQL();

	/** 
	 * {@inheritDoc}
	 */
	@Override
	public boolean equals(Object obj)
	{
		// Only checked with assertions enabled; otherwise a different type fails on the cast.
		assert(obj instanceof DatabaseRowSourceInfo);
		DatabaseRowSourceInfo info = (DatabaseRowSourceInfo)obj;

		// Two infos are equal when both have no data source or their data sources are equal.
		return (this.dataSource == null && info.dataSource == null) || (this.dataSource != null && this.dataSource.equals(info.dataSource));
	}

	/** 
	 * {@inheritDoc}
	 */
	@Override
	public int hashCode()
	{
		// Matches equals: no data source hashes to 0.
		return this.dataSource == null ? 0 : this.dataSource.hashCode();
	}
}
