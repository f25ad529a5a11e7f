package com.obvivio.spreadsheet.impl.report.expression;

import com.obvivio.spreadsheet.impl.util.AbstractCopier;
import com.obvivio.spreadsheet.impl.util.Copier;
import com.obvivio.spreadsheet.impl.util.CopyInfo;
import com.obvivio.spreadsheet.impl.util.Copyable;

/**
 * Represents a block of SQL.
 */
public final class SQLExpression extends Expression implements Copyable<SQLExpression>
{
	/**
	 * Instantiates a SQL to the specified SQL text.
	 * 
	 * @param sql
	 *            the SQL text.
	 * 
	 * @throws IllegalArgumentException
	 *             if <code>sql</code> is <code>null</code>.
	 */
	SQLExpression(String sql) throws IllegalArgumentException
	{
		// The constructor goes through setSQL, so the null check applies at construction time as
		// well.
		this.setSQL(sql);
	}

	/**
	 * Returns <code>true</code> if the specified object is both a <code>SQLExpression</code>
	 * and represents the same expression as this <code>SQLExpression</code>.
	 */
	@Override
	public boolean equals(Object other)
	{
		// Comparison is by exact text; SQL that differs only in case or whitespace is not equal.
		return other instanceof SQLExpression && super.equals(other) && this.sql.equals(((SQLExpression)other).sql);
	}

	/**
	 * Returns a hash code value for the <code>SQLExpression</code>.
	 */
	@Override
	public int hashCode()
	{
		return super.hashCode() ^ this.sql.hashCode();
	}

	/**
	 * Since this object <i>is</i> a <code>SQLExpression</code>, simply returns this object.
	 */
	@Override
	public SQLExpression asSQL() throws IllegalStateException
	{
		return this;
	}

	/**
	 * Since this object <i>is</i> a <code>SQLExpression</code>, simply returns <code>true</code>.
	 */
	@Override
	public boolean isSQL()
	{
		return true;
	}

	/**
	 * Returns the SQL string.
	 * 
	 * @return the SQL string.
	 */
	public String getSQL()
	{
		return this.sql;
	}

	/**
	 * Sets the SQL string.
	 * 
	 * @param sql
	 *            the SQL string.
	 * 
	 * @throws IllegalArgumentException
	 *             if <code>sql</code> is <code>null</code>.
	 */
	public void setSQL(String sql)
	{
		this.checkString(sql);
		this.sql = sql;
	}

	/**
	 * Returns a text representation of the expression.
	 * 
	 * @return a text representation of the expression.
	 */
	@Override
	public String toString()
	{
		// Returns the raw SQL unchanged, so the text representation is exactly what was set.
		return this.sql;
	}

	/**
	 * Gets the <code>Copier</code> used to copy the expression.
	 * 
	 * @return the <code>Copier</code> used to copy the expression.
	 */
	@Override
	public Copier<SQLExpression> getCopier()
	{
		return new SQLCopier();
	}

	/**
	 * Gets the <code>AbstractCopier</code> used to copy the expression as an <code>Expression</code>.
	 * 
	 * @return the <code>AbstractCopier</code> used to copy the expression.
	 */
	@Override
	public AbstractCopier<Expression> getAbstractCopier()
	{
		return new SQLCopier();
	}

	private class SQLCopier extends Copier<SQLExpression> implements AbstractCopier<Expression>
	{
		@Override
		public SQLExpression makeDeepCopy(CopyInfo copyInfo)
		{
			// The constructor re-runs the null check. That always passes here, because the
			// original's text was checked when it was set.
			final SQLExpression sql = new SQLExpression(SQLExpression.this.sql);
			registerCopy(copyInfo, SQLExpression.this, sql);
			return sql;
		}

		@Override
		public boolean continueCopy(CopyInfo copyInfo, int step)
		{
			// Inherit context from the original.
			SQLExpression.this.setCopyContext(copyInfo, getTheCopy());
			
			// Now continue copying.
			return super.continueCopy(copyInfo, step);
		}
		
		@Override
		public Expression makeAbstractDeepCopy(CopyInfo copyInfo)
		{
			return makeDeepCopy(copyInfo);
		}
	}
	
	/**
	 * Checks <code>sql</code> to see if it is acceptable as a SQL string.
	 * The SQL string is acceptable if it is not <code>null</code>.
	 * 
	 * @param sql
	 *            the SQL string to test.
	 * 
	 * @throws IllegalArgumentException
	 *             if <code>sql</code> is <code>null</code>.
	 */
	private void checkString(String sql) throws IllegalArgumentException
	{
		if (sql == null) {
			throw new IllegalArgumentException("Null SQL string not allowed");
		}
	}

	/**
	 * Never null: every assignment goes through checkString.
	 */
	private String sql;
}
