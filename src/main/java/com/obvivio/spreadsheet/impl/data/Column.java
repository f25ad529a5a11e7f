package com.obvivio.spreadsheet.impl.data;

/**
 * Represents a single field of a data object: the column of the row source and the alias that
 * report expressions use for it.
 */
public class Column
{
	private final String columnName;
	private final String alias;

	/**
	 * Create a new Column.
	 * @param columnName The name of the column in the row source.
	 * @param alias The alias of the column.
	 */
	Column(String columnName, String alias)
	{
		// Both values are non-null from here on, so equals and hashCode need no null checks.
		if (columnName == null || alias == null)
			throw new IllegalArgumentException("Values cannot be null.");

		this.columnName = columnName;
		this.alias = alias;
	}

	/**
	 * Get the name of the column in the row source.
	 * @return The name of the column in the row source.
	 */
	public String getColumnName()
	{
		return this.columnName;
	}

	/**
	 * Get the alias of this column.
	 * @return The alias of this column.
	 */
	public String getAlias()
	{
		return this.alias;
	}

	/**
	 * Get the SQL that reads this column from the row source, e.g. "Region".
	 * @return The SQL that reads this column from the row source.
	 */
	public String getExpression()
	{
		// Doubles every embedded double quote, e.g. the column My"Col gives "My""Col".
		return "\"" + this.columnName.replace("\"", "\"\"") + "\"";
	}

	@Override
	public boolean equals(Object obj)
	{
		// Also false for null, since null is never an instance of Column.
		if (!(obj instanceof Column))
			return false;

		Column column = (Column)obj;
		return this.columnName.equals(column.columnName) && this.alias.equals(column.alias);
	}

	@Override
	public int hashCode()
	{
		// Swapping name and alias gives the same hash, but equals still tells the two columns
		// apart.
		return this.columnName.hashCode() ^ this.alias.hashCode();
	}
}
