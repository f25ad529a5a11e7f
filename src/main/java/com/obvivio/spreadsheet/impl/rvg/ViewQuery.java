package com.obvivio.spreadsheet.impl.rvg;

import com.obvivio.spreadsheet.impl.data.DataObject;
import com.obvivio.spreadsheet.impl.data.DataUniverse;
import com.obvivio.spreadsheet.impl.data.HierarchyDataObject;
import com.obvivio.spreadsheet.impl.data.PackageFactory;
import com.obvivio.spreadsheet.impl.report.data.DesignQuery;
import com.obvivio.spreadsheet.impl.report.data.GroupBy;
import com.obvivio.spreadsheet.impl.report.data.Select;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * Represents the view side of a DesignQuery. The view side is responsible for
 * actual access to the data (tables) associated with a given DesignQuery.
 */
class ViewQuery {

	// Iterates over the rows that come back from a result set. The same
	// ResultSetDataMap is handed out for every row.
	private class SectionDataMapIterable implements ResultSetIterable {

		private SectionDataMapIterator iterator;
		private final ResultSet resultSet;

		SectionDataMapIterable(ResultSet resultSet) {
			this.resultSet = resultSet;
		}

		@Override
		public void close() throws IllegalStateException {
			try {
				resultSet.close();
			}
			catch (SQLException sqle) {
				throw new IllegalStateException("SQL error closing result set.", sqle);
			}
		}

		@Override
		public Iterator<ResultSetDataMap> iterator() {

			// A new iterator may only be handed out once the previous one is exhausted; both share
			// the one forward-only result set.
			assert this.iterator == null || !this.iterator.hasNext();

			iterator = new SectionDataMapIterator(resultSet);

			return iterator;
		}

		private class SectionDataMapIterator implements Iterator<ResultSetDataMap> {

			private final ResultSet resultSet;
			private final ResultSetDataMap map;
			private boolean hasNext = false;
			private boolean needsIterate = true;

			SectionDataMapIterator(ResultSet resultSet) {
				this.resultSet = resultSet;
				map = new ResultSetDataMap(this.resultSet);
			}

			@Override
			public boolean hasNext() {

				// hasNext advances the cursor at most once per row, so repeated hasNext calls do
				// not skip rows; next() re-arms it.
				if (needsIterate) {

					try {
						hasNext = resultSet.next();
					}
					catch (SQLException sqle) {
						throw new IllegalStateException("SQL error getting row", sqle);
					}

					needsIterate = false;
				}

				return hasNext;
			}

			@Override
			public ResultSetDataMap next() {

				if (!hasNext())
					throw new NoSuchElementException("Iterator exhausted");

				// The same map object is returned for every row and reads the cursor's current
				// row, so callers must copy values before advancing.
				needsIterate = true;
				return map;
			}

			@Override
			public void remove() {
				throw new UnsupportedOperationException("Cannot remove from DataRangeDataMapIterator.");
			}
		}
	}

	private class PreparedStatementManager {
		private Connection connection = null;
		private final Map<String, List<PreparedStatement> > statements
		= new HashMap<String, List<PreparedStatement> >();
		private final Map<java.sql.Statement, ResultSet> resultSets
		= new HashMap<java.sql.Statement, ResultSet>();

		PreparedStatementManager() {}

		PreparedStatement getStatement(String sql) throws SQLException {

			PreparedStatement result = null;

			// Statements are pooled per SQL text; a list is kept because several result sets for
			// the same SQL can be open at once.
			if (!statements.containsKey(sql)) {
				statements.put(sql, new ArrayList<PreparedStatement> ());
				result = getPreparedStatement(sql);
				statements.get(sql).add(result);
			} else {

				for (PreparedStatement s : statements.get(sql)) {

					// A statement without a registered result set is free
					// to be reused
					if (resultSets.containsKey(s)) {

						// If its result set is still open, this statement
						// is not currently available
						if (resultSets.get(s) != null && !resultSets.get(s).isClosed())
							continue;

						// A statement whose result set was closed is unregistered here so it can
						// be handed out again.
						resultSets.remove(s);
					}

					// This statement is available for use.
					result = s;
					break;
				}

				// If we have not found a statement that is available,
				// we need to create another.
				if (result == null) {
					// Every pooled statement for this SQL still has an open result set, so a
					// further statement is prepared.
					result = getPreparedStatement(sql);
					statements.get(sql).add(result);
				}
			}

			return result;
		}

		void registerResultSet(ResultSet resultSet) throws SQLException {
			// The result set is keyed by its statement, which is what getStatement checks to
			// decide whether a pooled statement is busy.
			resultSets.put(resultSet.getStatement(), resultSet);
		}

		void closeAll() throws SQLException {
			// Statements are closed before the connection, and the connection is reopened lazily
			// on the next getPreparedStatement.
			clearPreparedStatements();
			resultSets.clear();
			if (connection != null && !connection.isClosed())
				connection.close();

			connection = null;
		}

		private PreparedStatement getPreparedStatement(String sql)
				throws SQLException
		{

			if (connection == null) {
				// The connection is opened lazily, on the first statement prepared, and shared by
				// all statements until closeAll.
				connection = PackageFactory.getCache().getConnection();
				connection.setAutoCommit(false);
			}

			PreparedStatement result =
					connection.prepareStatement(sql,
							ResultSet.TYPE_FORWARD_ONLY,
							ResultSet.CONCUR_READ_ONLY);

			// Rows are fetched 500 at a time from the forward-only, read-only cursor.
			result.setFetchSize(500);

			return result;
		}

		private void clearPreparedStatements() throws SQLException {

			for (List<PreparedStatement> list : statements.values()) {

				for (PreparedStatement s : list) {
					if (s == null || s.isClosed())
						continue;

					s.close();
				}

			}

			statements.clear();
		}

	}

	private final PreparedStatementManager statementManager
	= new PreparedStatementManager();
	private final DesignQuery designQuery;
	private List<String> groupByColumnCache = null;
	private final DataUniverse universe = PackageFactory.getDataUniverse();

	ViewQuery(DesignQuery designQuery) throws ClassNotFoundException {
		PackageFactory.getCache().load();
		this.designQuery = designQuery;
	}

	public ResultSetIterable getResultSet(ContextMap contextMap)
		throws SQLException, IllegalStateException
	{
		final String querySQL = getViewSQL(contextMap);
		// getViewSQL returns null only for an empty query, so callers must handle a null iterable.
		if (querySQL == null) // This can only mean the query is empty
			return null;

		PreparedStatement statement = statementManager.getStatement(querySQL);
		setParameterValues(contextMap, statement);

		ResultSet result = statement.executeQuery();
		// Registering marks the statement as busy until this result set is closed, so nested
		// queries with the same SQL get their own statement.
		statementManager.registerResultSet(result);

		return new SectionDataMapIterable(result);
	}

	public void close() throws SQLException {
		statementManager.closeAll();
	}

	/**
	 * Returns the aliases of the parsed group bys for this query, including any
	 * parsed group bys from ancestor queries.
	 */
	public List<String> getGroupByColumns() {

		// Built once and cached; inherited aliases come first, then this query's own, matching the
		// order the values are bound.
		if (groupByColumnCache == null) {

			groupByColumnCache = new ArrayList<String>();

			for (GroupBy g : designQuery.getInheritedParsedGroupBys())
				groupByColumnCache.add(g.getAlias());

			for (GroupBy g : designQuery.getParsedGroupBys())
				groupByColumnCache.add(g.getAlias());
		}

		return groupByColumnCache;
	}

	public int getRowCount(ContextMap contextMap) throws SQLException {

		if (isEmpty())
			return 0;

		ResultSet result = null;

		try {

			// Row count SQL builds the same WHERE clause as getViewSQL, so setParameterValues
			// binds the same parameters to it.
			PreparedStatement statement = statementManager.getStatement(getRowCountSQL(contextMap));
			setParameterValues(contextMap, statement);

			result = statement.executeQuery();

			// COUNT(*) always yields exactly one row, so the result of next() is not checked.
			result.next();
			return result.getInt(1);
		}
		finally {

			try {
				if (result != null && !result.isClosed())
					result.close();
			}
			catch (Exception ignored) {
				// We need to ignore any problems closing the result set because this
				// block can be executed while another exception is propagating
			}
		}
	}

	/**
	 * Returns true if this query is empty
	 */
	public boolean isEmpty() {
		return designQuery.isEmpty();
	}

	/**
	 * Returns true if this column should not be displayed in the ultimate
	 * report. Currently this is only used for the ROWID column.
	 */
	public boolean isSuppressed(String column) {
		return "ROWID".equals(column);
	}

	/**
	 * Returns whether this prepared design is based on the design of an
	 * ancestor report.
	 */
	public boolean isDesignInherited() {
		return designQuery.isInherited();
	}

	/**
	 * Gets the query SQL statement for this ViewQuery
	 */
	String getViewSQL(ContextMap contextMap)
		throws IllegalStateException, IllegalArgumentException, SQLException
	{
		// An empty query generates no SQL statement, so no need to even open
		// the result set
		if (isEmpty())
			return null;

		final StringBuilder builder = new StringBuilder("SELECT ");

		// We need to get the group by columns, in order, first
		int counter = 0;
		for (GroupBy g : designQuery.getParsedGroupBys()) {

			if (counter != 0)
				builder.append(", ");
			// Group-by columns come first so that SELECT order is group bys, then selects.
			builder.append("\"").append(g.getAlias()).append("\"");

			counter++;
		}

		// Finally get any non-group by columns
		for (Select s : designQuery.getSelects()) {

			if (counter != 0)
				builder.append(", ");
			builder.append("\"").append(s.getAlias()).append("\"");

			counter++;
		}

		// This is somewhat of a hack: as a practical matter I need
		// at least one column
		if (counter == 0)
			builder.append("\"").append("ROWID").append("\"");

		builder.append(" FROM \"").append(designQuery.getQueryID()).append("\"");

		int whereCounter = 0;

		if (designQuery.getInheritedGroupBys().size() > 0)
		{
			builder.append(" WHERE ");

			for (GroupBy g : designQuery.getInheritedParsedGroupBys()) {

				if (whereCounter != 0)
					builder.append(" AND ");

				// A null context value is matched with IS NULL and gets no placeholder;
				// setParameterValues skips nulls the same way so placeholder indexes line up.
				if (contextMap.getContextValue(g.getAlias()) == null)
					builder.append("\"").append(g.getAlias()).append("\" IS NULL");
				else
					builder.append("\"").append(g.getAlias()).append("\" = ?");

				whereCounter++;
			}
		}

		if (designQuery.getHierarchy() != null) {

			DataObject dataObject = universe.findDataObject(designQuery.findDataObjectID());
			if (dataObject == null)
				throw new IllegalStateException("No data object found.");
			HierarchyDataObject hierarchyDataObject = dataObject.findHierarchy(designQuery.getHierarchy());
			if (hierarchyDataObject == null)
				throw new IllegalStateException("No hierarchy found.");

			List<GroupBy> parentColumns = hierarchyDataObject.getParentSelects();
			List<GroupBy> keyColumns = hierarchyDataObject.getKeySelects();

			// Parent columns are paired with key columns by index, so both lists must have the
			// same length and order.
			for (int i = 0; i < keyColumns.size(); i++) {

				if (whereCounter == 0)
					builder.append(" WHERE ");
				else
					builder.append(" AND ");

				builder.append("\"").append(parentColumns.get(i).getAlias()).append("\"");

				if (contextMap.getContextValue(keyColumns.get(i).getAlias()) == null)
					builder.append(" IS NULL");
				else
					builder.append(" = ?");

				whereCounter++;
			}
		}

		// Rows are ordered by ROWID so bursts come back in load order.
		builder.append(" ORDER BY \"").append("ROWID").append("\"");

		return builder.toString();
	}

	/**
	 * Form a query that calculates the row count of this view query.
	 */
	private String getRowCountSQL(ContextMap m) throws SQLException {

		final StringBuilder builder = new StringBuilder("SELECT COUNT(*)")
			.append(" FROM \"").append(designQuery.getQueryID()).append("\"");

		int whereCounter = 0;

		if (designQuery.getInheritedGroupBys().size() > 0) {

			builder.append(" WHERE ");

			for (GroupBy g : designQuery.getInheritedParsedGroupBys()) {

				if (whereCounter != 0)
					builder.append(" AND ");

				if (m.getContextValue(g.getAlias()) == null)
					builder.append("\"").append(g.getAlias()).append("\" IS NULL");
				else
					builder.append("\"").append(g.getAlias()).append("\" = ?");

				whereCounter++;
			}
		}

		if (designQuery.getHierarchy() != null) {

			DataObject dataObject = universe.findDataObject(designQuery.findDataObjectID());
			if (dataObject == null)
				throw new IllegalStateException("No data object found.");
			HierarchyDataObject hierarchyDataObject = dataObject.findHierarchy(designQuery.getHierarchy());
			if (hierarchyDataObject == null)
				throw new IllegalStateException("No hierarchy found.");

			List<GroupBy> parentColumns = hierarchyDataObject.getParentSelects();
			List<GroupBy> keyColumns = hierarchyDataObject.getKeySelects();

			for (int i = 0; i < keyColumns.size(); i++) {

				if (whereCounter == 0)
					builder.append(" WHERE ");
				else
					builder.append(" AND ");

				builder.append("\"").append(parentColumns.get(i).getAlias()).append("\"");

				if (m.getContextValue(keyColumns.get(i).getAlias()) == null)
					builder.append(" IS NULL");
				else
					builder.append(" = ?");

				whereCounter++;
			}
		}

		return builder.toString();
	}

	/**
	 * Sets the parameters for the PreparedStatement associated with this ViewQuery
	 */
	private void setParameterValues(ContextMap contextMap, PreparedStatement statement) throws SQLException {

		// Placeholders are numbered from 1 and only non-null values take one, e.g. context values
		// (A, null, B) bind A to 1 and B to 2.
		int counter = 1;

		// Set up the values from the group bys
		for (GroupBy g : designQuery.getInheritedParsedGroupBys()) {

			Object value = contextMap.getContextValue(g.getAlias());

			if (value == null)
				continue;

			statement.setObject(counter, value);
			counter++;
		}

		// Hierarchy keys are bound after inherited group bys, the same order in which their
		// clauses were appended.
		if (designQuery.getHierarchy() != null) {

			DataObject dataObject = universe.findDataObject(designQuery.findDataObjectID());
			if (dataObject == null)
				throw new IllegalStateException("No data object found.");
			HierarchyDataObject hierarchyDataObject = dataObject.findHierarchy(designQuery.getHierarchy());
			if (hierarchyDataObject == null)
				throw new IllegalStateException("No hierarchy found.");

			List<GroupBy> keyColumns = hierarchyDataObject.getKeySelects();

			for (GroupBy g : keyColumns) {

				Object value = contextMap.getContextValue(g.getAlias());

				if (value == null)
					continue;

				statement.setObject(counter, value);
				counter++;
			}
		}
	}
}
