/*
 * Runs every query of a book group and stores each result as a table in a cache database, named by
 * a fresh UUID that becomes the query's ID. runAndConvert loads the cache, collects the distinct
 * queries, pre-processes them, freezes the book group, prepares each query, and points report SQL
 * expressions at the query tables. Path trees built from the queries give the data objects
 * involved. If spooling is needed, each data object's rows are copied into a temp cache table and
 * the queries run inside the cache; otherwise the queries run on the one shared source database
 * and rows stream into the cache. The tables map, from data object ID to cache table name, is
 * shared by these steps.
 */
package com.obvivio.spreadsheet.impl.run;

import com.obvivio.spreadsheet.impl.data.Column;
import com.obvivio.spreadsheet.impl.data.DataObject;
import com.obvivio.spreadsheet.impl.data.DataSource;
import com.obvivio.spreadsheet.impl.data.DataUniverse;
import com.obvivio.spreadsheet.impl.data.DatabaseRowSourceInfo;
import com.obvivio.spreadsheet.impl.data.HierarchyDataObject;
import com.obvivio.spreadsheet.impl.data.PathDataObject;
import com.obvivio.spreadsheet.impl.data.RowSource;
import com.obvivio.spreadsheet.impl.data.SQLConverter;
import com.obvivio.spreadsheet.impl.report.ReportContext;
import com.obvivio.spreadsheet.impl.report.data.DesignQuery;
import com.obvivio.spreadsheet.impl.report.data.GroupBy;
import com.obvivio.spreadsheet.impl.report.data.ParseException;
import com.obvivio.spreadsheet.impl.report.data.Select;
import com.obvivio.spreadsheet.impl.report.data.expression.BooleanExpression;
import com.obvivio.spreadsheet.impl.report.design.BookGroup;
import com.obvivio.spreadsheet.impl.report.expression.SQLExpression;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

class RunConverter {
	/**
	 * Resolves data objects by ID for getSQL, getPathTree and prepare.
	 */
	private final DataUniverse universe = com.obvivio.spreadsheet.impl.data.PackageFactory.getDataUniverse();

	/**
	 * Order matters: prepare assigns the query IDs that addReportExpressionsToQuerys writes into
	 * expressions. Path trees are built only after those selects are added, so their columns count
	 * too. Exceptions propagate after pre-process cleanup and connection close.
	 */
	void runAndConvert(BookGroup bookGroup) throws SQLException, ClassNotFoundException, IOException, IllegalStateException, ParseException {
		// Keys are data object IDs and values are cache table names. Any entry present when
		// mustSpoolTables runs forces the spool path.
		HashMap<String, String> tables = new HashMap<String, String>();
		Connection connection = null;
		PreProcess preProcess = new PreProcess();
		try {
			com.obvivio.spreadsheet.impl.data.PackageFactory.getCache().load();
			connection = com.obvivio.spreadsheet.impl.data.PackageFactory.getCache().getConnection();
			List<DesignQuery> querys = getAllQuerys(bookGroup);
			preProcess.prepareReport(bookGroup, querys, connection, tables);
			bookGroup.freeze();
			// The loop index is passed on as the query index to the hierarchy's and the query's
			// own prepare.
			for (int queryIndex = 0; queryIndex < querys.size(); queryIndex++)
				prepare(querys.get(queryIndex), queryIndex);
			addReportExpressionsToQuerys(bookGroup);
			List<PathTree> pathTrees = getAllPathTrees(querys);
			if (mustSpoolTables(pathTrees, tables)) {
				spoolDataObjectsToCache(connection, pathTrees, tables);
				runQuerysToCache(connection, querys, tables);
			} else
				runQuerysToDirectToCache(connection, querys, pathTrees);
		} finally {
			// A failing cleanup is swallowed so the connection is still closed and the exception
			// already in flight is not replaced.
			try {
				// Without a connection there is nothing to clean up.
				if (connection != null)
					preProcess.cleanup(connection);
			} catch (SQLException e2) {
			}
			if (connection != null && !connection.isClosed())
				connection.close();
		}
	}

	/**
	 * Data objects that already have a cache table are skipped, so each one is spooled at most
	 * once per run.
	 */
	private void spoolDataObjectsToCache(Connection connection, List<PathTree> pathTrees, Map<String, String> tables) throws SQLException, IOException {
		List<DataObject> dataObjects = getAllDataObjects(pathTrees);
		for (DataObject dataObject : dataObjects)
			if (!tables.containsKey(dataObject.getDataObjectID()))
				spoolDataObjectToCache(connection, dataObject, pathTrees, tables);
	}

	/**
	 * The row source reads only the columns the path trees need, and its rows are bulk-loaded into
	 * a temp table with a random UUID name. The mapping is recorded only after the import
	 * succeeds. The finally block closes the row source even when creation or import throws.
	 */
	private void spoolDataObjectToCache(Connection connection, DataObject dataObject, List<PathTree> pathTrees, Map<String, String> tables) throws SQLException, IOException {
		RowSource rowSource = dataObject.getRowSourceInfo().createRowSource();
		List<String> columns = getRequiredColumns(pathTrees, dataObject);
		for (String column : columns)
			rowSource.addColumnReference(column);
		String tableName = UUID.randomUUID().toString();
		try {
			rowSource.open();

			Statement statement = connection.createStatement();
			String sql = rowSource.getCreateTempTableSQL(tableName);
			statement.execute(sql);
			statement.close();

			PostgreSQLBulkImporter postgreSQLBulkImporter = new PostgreSQLBulkImporter();
			postgreSQLBulkImporter.bulkIn(connection, rowSource.getRawData(), tableName);
		} finally {
			if (rowSource.isOpen())
				rowSource.close();
		}
		tables.put(dataObject.getDataObjectID(), tableName);
	}

	private void runQuerysToCache(Connection toConnection, List<DesignQuery> querys, Map<String, String> tables) throws SQLException, ParseException {
		for (DesignQuery query : querys)
			runQueryToCache(toConnection, query, tables);
	}

	/**
	 * Runs a query inside the cache against the spooled tables. For query ID q it executes SELECT
	 * nextval('q_seq') AS "ROWID", * INTO "q" FROM (sql) A, so rows get 1, 2, 3 and so on.
	 */
	private void runQueryToCache(Connection toConnection, DesignQuery query, Map<String, String> tables) throws SQLException, ParseException {
		Statement statement = toConnection.createStatement();
		String sql = getSQL(query, tables);
		// A null SQL means an empty query. No table or index is created for it.
		if (sql != null) {
			// numbers the rows through a temporary sequence as the ROWID column
			String selectIntoSQL = "SELECT nextval('" + query.getQueryID() + "_seq') AS \"" + "ROWID" + "\", * ";
			selectIntoSQL += "INTO \"" + query.getQueryID() + "\" FROM (";
			selectIntoSQL += sql;
			selectIntoSQL += ") A";

			statement.execute("CREATE SEQUENCE \"" + query.getQueryID() + "_seq\";");
			try {
				statement.execute(selectIntoSQL);
			} finally {
				statement.execute("DROP SEQUENCE \"" + query.getQueryID() + "_seq\";");
			}
			addIndexes(query);
		}
	}

	/**
	 * Reached only when every data object is database-backed and shares one data source, so the
	 * first object's source serves all of them. With no data objects, no connection is opened and
	 * nothing runs.
	 */
	private void runQuerysToDirectToCache(Connection toConnection, List<DesignQuery> querys, List<PathTree> pathTrees) throws ClassNotFoundException, SQLException, IOException, ParseException {
		Connection fromConnection = null;
		try {
			List<DataObject> dataObjects = getAllDataObjects(pathTrees);
			if (dataObjects.size() > 0) {
				assert dataObjects.get(0).getRowSourceInfo().isDatabaseRowSourceInfo();
				DatabaseRowSourceInfo databaseRowSourceInfo = dataObjects.get(0).getRowSourceInfo().asDatabaseRowSourceInfo();
				if (databaseRowSourceInfo.getDataSource() == null)
					throw new IllegalStateException("Data source not set.");
				// Loads the driver class by name before DriverManager is asked for a connection.
				Class.forName(databaseRowSourceInfo.getDataSource().getDriver());
				fromConnection = DriverManager.getConnection(databaseRowSourceInfo.getDataSource().getURL(), databaseRowSourceInfo.getDataSource().getUser(),
						databaseRowSourceInfo.getDataSource().getPassword());
				runQuerysDirectToCache(toConnection, fromConnection, querys);
			}
		} finally {
			if (fromConnection != null && !fromConnection.isClosed())
				fromConnection.close();
		}
	}

	private void runQuerysDirectToCache(Connection toConnection, Connection fromConnection, List<DesignQuery> querys) throws SQLException, IOException, ParseException {
		for (DesignQuery query : querys)
			runQueryDirectToCache(toConnection, query, fromConnection);
	}

	/**
	 * Runs the query on the source database and creates a cache table shaped from the result's
	 * metadata before any rows are copied. The stream then fills its ROWID column with a row
	 * counter starting at 1.
	 */
	private void runQueryDirectToCache(Connection toConnection, DesignQuery query, Connection fromConnection) throws SQLException, IOException, ParseException {
		String sql = getSQL(query, null);
		if (sql != null) {
			// Many JDBC drivers, PostgreSQL's among them, honor the fetch size only with
			// autocommit off. Together with forward-only, read-only results, rows then arrive in
			// batches of 500 instead of all at once.
			fromConnection.setAutoCommit(false);
			Statement statement = fromConnection.createStatement(ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
			statement.setFetchSize(500);
			ResultSet resultSet = statement.executeQuery(sql);
			sql = getCreateTableSQL(resultSet.getMetaData(), query.getQueryID());
			Statement createStatement = toConnection.createStatement();
			createStatement.execute(sql);
			createStatement.close();
			bulkIn(resultSet, toConnection, query.getQueryID());
			addIndexes(query);
			statement.close();
		}
	}

	/**
	 * Returns null for an empty query; callers then skip it entirely. The query's own WHERE is
	 * appended after the inherited ones; its HAVING follows the GROUP BY.
	 */
	private String getSQL(DesignQuery query, Map<String, String> tables) throws ParseException {
		if (query.isEmpty())
			return null;
		DataObject dataObject = universe.findDataObject(query.findDataObjectID());
		// The query's own WHERE is added to the inherited ones, so all of them filter the rows.
		List<BooleanExpression> whereList = query.getInheritedParsedWheres();
		if (query.getWhere() != null)
			whereList.add(query.getParsedWhere());
		RunDataObject runDataObject = new RunDataObject(dataObject);
		// Inherited group-bys go first in their merged list, but the query's own path joins come
		// before inherited ones. In direct mode tables is null.
		return runDataObject.getSQL(query.getSelects(), whereList, com.obvivio.spreadsheet.impl.util.PackageFactory.getMergedList(query.getInheritedParsedGroupBys(), query.getParsedGroupBys()), query.getParsedHaving(), query.getParsedOrderBys(),
				com.obvivio.spreadsheet.impl.util.PackageFactory.getMergedList(query.getPathJoins(), query.getInheritedPathJoins()), tables);
	}

	/**
	 * Serves a result set as bytes in the tab-separated text form PostgreSQL's COPY reads. Each
	 * line holds a row number, a tab before every column, and a closing carriage return. A null
	 * becomes \N. For example, a first row with values a<TAB>b and null becomes 1, tab, a\tb, tab,
	 * \N, carriage return.
	 */
	private class BulkInsertResultSetInputStream extends InputStream {
		private final ResultSet resultSet;
		private final int columnCount;
		private byte currentLine[] = null;
		/**
		 * Starts at -1 so the first read moves to 0 and, with no line loaded yet, fetches one.
		 */
		private int currentPosition = -1;
		private int rowCount = 1;

		BulkInsertResultSetInputStream(ResultSet resultSet) throws SQLException {
			this.resultSet = resultSet;
			columnCount = this.resultSet.getMetaData().getColumnCount();
		}

		/**
		 * Each call advances one byte and loads the next row once the current line is used up. A
		 * zero-length line from an exhausted result set yields -1. SQL errors are wrapped in
		 * IOException because InputStream.read can throw only that.
		 */
		@Override
		public int read() throws IOException {
			currentPosition++;
			if ((currentLine == null) || (currentPosition >= currentLine.length)) {
				try {
					getNextLine();
				} catch (SQLException e) {
					throw new IOException("Error reading ResultSet", e);
				}
				currentPosition = 0;
				if ((currentLine == null) || (currentLine.length == 0))
					return -1;
			}
			if (currentPosition >= currentLine.length)
				return -1;
			// Masking with 0xFF returns UTF-8 bytes above 127 as 128..255, so they are never
			// mistaken for the -1 end marker.
			return currentLine[currentPosition] & 0xFF;
		}

		private void getNextLine() throws SQLException, UnsupportedEncodingException {
			StringBuilder concatedRowBuilder = new StringBuilder();
			if (resultSet.next()) {
				concatedRowBuilder.append(rowCount);
				for (int i = 0; i < columnCount; i++) {
					concatedRowBuilder.append('\t');
					Object object = resultSet.getObject(i + 1);
					if (object != null)
						concatedRowBuilder.append(object.toString().replace("\\", "\\\\").replace("\t", "\\t").replace("\n", "\\n").replace("\r", "\\r"));
					else
						concatedRowBuilder.append("\\N");
				}
				concatedRowBuilder.append('\r');
				rowCount++;
			}
			// When no row is left, the builder is empty and the zero-length array signals the end
			// to read.
			currentLine = concatedRowBuilder.toString().getBytes("UTF8");
		}
	}

	private void bulkIn(ResultSet resultSet, Connection connection, String tableName) throws SQLException, IOException {
		InputStream inputStream = new BulkInsertResultSetInputStream(resultSet);
		PostgreSQLBulkImporter postgreSQLBulkImporter = new PostgreSQLBulkImporter();
		postgreSQLBulkImporter.bulkIn(connection, inputStream, tableName);
	}

	/**
	 * Builds the table for a direct-run query, for example CREATE TABLE "q" ("ROWID" BIGINT,
	 * "name" <type>). Column labels are used, so SELECT aliases become column names. Types come
	 * from the SQL converter, with the precision passed as both of its size arguments.
	 */
	private String getCreateTableSQL(ResultSetMetaData resultSetMetaData, String queryID) throws SQLException {
		StringBuilder sqlBuilder = new StringBuilder("CREATE ");
		sqlBuilder.append("TABLE \"");
		sqlBuilder.append(queryID);
		sqlBuilder.append("\" (\"");
		sqlBuilder.append("ROWID");
		sqlBuilder.append("\" BIGINT");
		SQLConverter sqlConverter = com.obvivio.spreadsheet.impl.data.PackageFactory.createSQLConverter();
		for (int i = 0; i < resultSetMetaData.getColumnCount(); i++) {
			sqlBuilder.append(", ");
			String columnName = resultSetMetaData.getColumnLabel(i + 1);
			int columnType = resultSetMetaData.getColumnType(i + 1);
			int precision = resultSetMetaData.getPrecision(i + 1);
			String sqlTypeName = sqlConverter.getTypeDeclaration(columnType, precision, precision, resultSetMetaData.getScale(i + 1));
			sqlBuilder.append("\"");
			sqlBuilder.append(columnName);
			sqlBuilder.append("\"");
			sqlBuilder.append(" ");
			sqlBuilder.append(sqlTypeName);
		}
		sqlBuilder.append(")");
		return sqlBuilder.toString();
	}

	/**
	 * Creates one index named IX_ plus a random UUID over the listed columns, keeping each column
	 * once. For ["a","b","a"] the column list is ("a", "b"). An empty list creates nothing.
	 */
	private void addIndexes(String tableName, List<String> indexSet) throws SQLException {
		if (indexSet.size() == 0)
			return;
		StringBuilder createIndexBuilder = new StringBuilder("CREATE INDEX \"IX_");
		createIndexBuilder.append(UUID.randomUUID());
		createIndexBuilder.append("\" ON \"");
		createIndexBuilder.append(tableName);
		createIndexBuilder.append("\" (");
		List<String> set = new ArrayList<String>();
		for (int indexNumber = 0; indexNumber < indexSet.size(); indexNumber++)
			if (!set.contains(indexSet.get(indexNumber))) {
				// Index 0 is always written because the seen-list starts empty, so checking
				// indexNumber is enough to place commas.
				if (indexNumber != 0)
					createIndexBuilder.append(", ");
				createIndexBuilder.append("\"");
				createIndexBuilder.append(indexSet.get(indexNumber));
				createIndexBuilder.append("\"");
				set.add(indexSet.get(indexNumber));
			}
		createIndexBuilder.append(")");
		Statement statement;
		Connection connection = null;
		try {
			// Uses a separate cache connection, closed in finally. Close errors are ignored, while
			// a failing CREATE INDEX still propagates.
			connection = com.obvivio.spreadsheet.impl.data.PackageFactory.getCache().getConnection();
			statement = connection.createStatement();
			statement.execute(createIndexBuilder.toString());
		} finally {
			try {
				if (connection != null && !connection.isClosed())
					connection.close();
			} catch (SQLException e) {
			}
		}
	}

	/**
	 * Each index set of the query becomes its own index on the query's table.
	 */
	private void addIndexes(DesignQuery query) throws SQLException {
		for (List<String> set : query.getIndexSets())
			addIndexes(query.getQueryID(), set);
	}

	/**
	 * Spooling is needed when a data object already has a cache table, is not database-backed, or
	 * the data objects' sources differ. Only otherwise can a whole query run as one statement on a
	 * single source database.
	 */
	private boolean mustSpoolTables(List<PathTree> pathTrees, Map<String, String> tables) {
		List<DataObject> dataObjects = getAllDataObjects(pathTrees);
		for (DataObject dataObject : dataObjects)
			if (tables.containsKey(dataObject.getDataObjectID()) || !dataObject.getRowSourceInfo().isDatabaseRowSourceInfo())
				return true;
		return hasMultipleConnections(dataObjects);
	}

	/**
	 * Compares every data object's data source with the first one's driver, URL, user and
	 * password. User and password may be null and are compared with Objects.equals. A missing data
	 * source throws IllegalStateException. An empty or one-element list yields false.
	 */
	private boolean hasMultipleConnections(List<DataObject> dataObjects) {
		if (dataObjects.size() > 0) {
			assert dataObjects.get(0).getRowSourceInfo().isDatabaseRowSourceInfo();
			DatabaseRowSourceInfo databaseRowSourceInfo = dataObjects.get(0).getRowSourceInfo().asDatabaseRowSourceInfo();
			if (databaseRowSourceInfo.getDataSource() == null)
				throw new IllegalStateException("Data source not set.");
			String driver = databaseRowSourceInfo.getDataSource().getDriver();
			String url = databaseRowSourceInfo.getDataSource().getURL();
			String user = databaseRowSourceInfo.getDataSource().getUser();
			String password = databaseRowSourceInfo.getDataSource().getPassword();
			assert (driver != null && url != null);
			for (int dataObjectIndex = 1; dataObjectIndex < dataObjects.size(); dataObjectIndex++) {
				assert dataObjects.get(dataObjectIndex).getRowSourceInfo().isDatabaseRowSourceInfo();
				DataSource dataSource = dataObjects.get(dataObjectIndex).getRowSourceInfo().asDatabaseRowSourceInfo().getDataSource();
				if (dataSource == null)
					throw new IllegalStateException("Data source not set.");
				if (!driver.equals(dataSource.getDriver()) || !url.equals(dataSource.getURL()) || !Objects.equals(user, dataSource.getUser()) || !Objects.equals(password, dataSource.getPassword()))
					return true;
			}
		}
		return false;
	}

	/**
	 * Gathers, in first-seen order, each path's data object and the related object of its
	 * relationship if it has one, without duplicates.
	 */
	private List<DataObject> getAllDataObjects(List<PathTree> pathTrees) {
		List<DataObject> dataObjects = new ArrayList<DataObject>();
		for (PathTree pathTree : pathTrees)
			for (PathDataObject pathDataObject : pathTree.getPaths()) {
				if (!dataObjects.contains(pathDataObject.getDataObject()))
					dataObjects.add(pathDataObject.getDataObject());
				if (pathDataObject.getRelationship() != null)
					if (!dataObjects.contains(pathDataObject.getRelationship().getRelatedObject()))
						dataObjects.add(pathDataObject.getRelationship().getRelatedObject());
			}
		return com.obvivio.spreadsheet.impl.util.PackageFactory.getUniqueList(dataObjects);
	}

	/**
	 * Collects, from every path tree, the columns used by paths on this data object. Aliases are
	 * mapped to column names, the alias itself is kept when no such column exists, and the result
	 * holds each name once.
	 */
	private List<String> getRequiredColumns(List<PathTree> pathTrees, DataObject dataObject) {
		List<String> columns = new ArrayList<String>();
		for (PathTree pathTree : pathTrees)
			for (PathDataObject pathDataObject : pathTree.getPaths())
				if (pathDataObject.getDataObject().equals(dataObject))
					for (String alias : pathDataObject.getColumns()) {
						// the row source reads the column by its name, not by its alias
						Column column = dataObject.getColumn(alias);
						columns.add(column == null ? alias : column.getColumnName());
					}
		return com.obvivio.spreadsheet.impl.util.PackageFactory.getUniqueList(columns);
	}

	/**
	 * Empty queries give no path tree and are left out, so the list can be shorter than querys.
	 */
	private List<PathTree> getAllPathTrees(List<DesignQuery> querys) throws ParseException {
		List<PathTree> pathTrees = new ArrayList<PathTree>();
		for (DesignQuery query : querys) {
			PathTree pathTree = getPathTree(query);
			if (pathTree != null)
				pathTrees.add(pathTree);
		}
		return pathTrees;
	}

	/**
	 * Uses the same inputs as getSQL, except that the HAVING is folded into the filter list and no
	 * tables map is used.
	 */
	private PathTree getPathTree(DesignQuery query) throws ParseException {
		if (query.isEmpty())
			return null;
		List<BooleanExpression> whereList = query.getInheritedParsedWheres();
		if (query.getWhere() != null)
			whereList.add(query.getParsedWhere());
		// the columns of the having are part of the path tree like a filter's
		if (query.getHaving() != null)
			whereList.add(query.getParsedHaving());
		RunDataObject runDataObject = new RunDataObject(universe.findDataObject(query.findDataObjectID()));
		return runDataObject.getPathTree(query.getSelects(), whereList, com.obvivio.spreadsheet.impl.util.PackageFactory.getMergedList(query.getInheritedParsedGroupBys(), query.getParsedGroupBys()), query.getParsedOrderBys(),
				com.obvivio.spreadsheet.impl.util.PackageFactory.getMergedList(query.getPathJoins(), query.getInheritedPathJoins()));
	}

	/**
	 * Keeps each report context's query once, in context order; sharing contexts run their query
	 * only once.
	 */
	private List<DesignQuery> getAllQuerys(BookGroup bookGroup) {
		List<DesignQuery> querys = new ArrayList<DesignQuery>();
		for (ReportContext rc : bookGroup.getReportContexts())
			if (!querys.contains(rc.getQuery()))
				querys.add(rc.getQuery());
		return querys;
	}

	/**
	 * Adds each report SQL expression as a select on its context's query, then rewrites the
	 * expression to read that select from the query's table. For query ID q and alias c1 it
	 * becomes "q"."c1".
	 */
	private void addReportExpressionsToQuerys(BookGroup bookGroup) throws ParseException {
		for (Map.Entry<ReportContext, List<SQLExpression>> rc : bookGroup.getSQLExpressionMap().entrySet())
			for (SQLExpression expression : rc.getValue()) {
				Select select = rc.getKey().getQuery().addSelect(expression.getSQL());
				expression.setSQL("\"" + rc.getKey().getQuery().getQueryID() + "\".\"" + select.getAlias() + "\"");
			}
	}

	/**
	 * Gives the query a new UUID, which becomes its cache table name. Group-bys are then reduced
	 * to the unique ones not already inherited. For group-bys [a, b, a] with [b] inherited, only a
	 * remains.
	 */
	private void prepare(DesignQuery query, int queryIndex) throws ParseException {
		query.setQueryID(UUID.randomUUID().toString());
		// keep each group-by once and drop those already inherited
		List<String> uniqueGroups = com.obvivio.spreadsheet.impl.util.PackageFactory.getUniqueList(query.getGroupBys());
		List<String> inheritedParsedGroupBys = query.getInheritedGroupBys();
		query.clearGroupBys();
		for (String uniqueGroup : uniqueGroups)
			if (!inheritedParsedGroupBys.contains(uniqueGroup))
				query.addGroupBy(uniqueGroup);
		List<GroupBy> hierarchySelects = new ArrayList<GroupBy>();
		// When a hierarchy is set, a missing data object or hierarchy throws
		// IllegalStateException. Otherwise the hierarchy's group-by selects take the hierarchy
		// name as their table alias and are passed to the query's prepare.
		if (query.getHierarchy() != null) {
			DataObject dataObject = universe.findDataObject(query.findDataObjectID());
			if (dataObject == null)
				throw new IllegalStateException("No data object found.");
			HierarchyDataObject hierarchyDataObject = dataObject.findHierarchy(query.getHierarchy());
			if (hierarchyDataObject == null)
				throw new IllegalStateException("No hierarchy found.");
			hierarchyDataObject.prepare(queryIndex);
			for (GroupBy groupBy : hierarchyDataObject.getSelects()) {
				groupBy.getParsedExpression().setTableAlias(query.getHierarchy());
				hierarchySelects.add(groupBy);
			}
		}
		query.prepare(queryIndex, hierarchySelects);
	}
}
