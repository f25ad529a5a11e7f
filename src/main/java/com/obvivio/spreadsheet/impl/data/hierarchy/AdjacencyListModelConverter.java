/*
 * Converts a hierarchy stored as parent/child key columns in a row source into a nested-set table,
 * computed almost entirely in SQL. createConvertedTable runs fixed stages in order. The source
 * rows are bulk-loaded into a temporary table, then copied into the new table with zeroed
 * bookkeeping columns. Level, DescendantCount, AddLeft/AddRight and finally Left/Right are then
 * filled in, each stage reading columns an earlier one wrote. The key and required column lists
 * shape all of the generated SQL, so they must be configured before conversion.
 */
package com.obvivio.spreadsheet.impl.data.hierarchy;

import com.obvivio.spreadsheet.impl.data.BulkImporter;
import com.obvivio.spreadsheet.impl.data.RowSource;
import com.obvivio.spreadsheet.impl.data.RowSourceInfo;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class AdjacencyListModelConverter implements Converter {
	private RowSourceInfo<?> sourceRowSourceInfo;
	/**
	 * Each pair names a parent column and the child column it refers to; together the pairs form a
	 * possibly composite key, and their order fixes the column order in the new table and affects
	 * equals.
	 */
	private final List<KeyRelationship> keys = new ArrayList<KeyRelationship>();
	/**
	 * Extra columns carried into the new table, kept in insertion order without duplicates.
	 */
	private final List<String> requiredColumns = new ArrayList<String>();

	AdjacencyListModelConverter(RowSourceInfo<?> sourceRowSourceInfo) {
		if (sourceRowSourceInfo == null)
			throw new IllegalArgumentException("Source row source cannot be null.");
		
		this.sourceRowSourceInfo = sourceRowSourceInfo;
	}

	public RowSourceInfo<?> getSourceRowSourceInfo() {
		return sourceRowSourceInfo;
	}

	public void setSourceRowSourceInfo(RowSourceInfo<?> sourceRowSourceInfo) {
		if (sourceRowSourceInfo == null)
			throw new IllegalArgumentException("Source row source cannot be null.");
		
		this.sourceRowSourceInfo = sourceRowSourceInfo;
	}

	/**
	 * Duplicates are not filtered here, unlike required columns; the KeyRelationship constructor
	 * rejects null names.
	 */
	public void addKey(String parentColumn, String childColumn) {
		keys.add(new KeyRelationship(parentColumn, childColumn));
	}

	@Override
	public List<KeyRelationship> getKeys() {
		return Collections.unmodifiableList(keys);
	}

	@Override
	public void addRequiredColumn(String column) {
		if (column == null)
			throw new IllegalArgumentException("Column cannot be null.");
		
		if (!requiredColumns.contains(column))
			requiredColumns.add(column);
	}

	// Builds a nested-set table (Level, Left, Right) from the adjacency list in the source
	@Override
	public void createConvertedTable(String newTable, Connection connection, BulkImporter bulkImporter) throws IOException, SQLException {
		// The stages must run in this order: Level drives the level-by-level passes,
		// DescendantCount feeds AddLeft and AddRight, and those feed Left and Right.
		String tempTable = spoolDataObject(connection, bulkImporter);

		initializeNewTable(newTable, connection, tempTable);

		// The returned value is the deepest level assigned, which bounds the bottom-up descendant
		// pass.
		int level = updateLevel(newTable, connection);
		
		updateDescendantCount(newTable, connection, level);

		updateAddLeftRight(newTable, connection);
		
		updateLeftRight(newTable, connection);
	}

	@Override
	public boolean equals(Object obj) {
		if (!obj.getClass().equals(this.getClass()))
			return false;
		
		AdjacencyListModelConverter other = (AdjacencyListModelConverter)obj;

		// Equality depends on list order as well as contents, so the same keys added in a
		// different order give unequal converters.
		return sourceRowSourceInfo.equals(other.sourceRowSourceInfo) && keys.equals(other.keys) && requiredColumns.equals(other.requiredColumns);
	}

	@Override
	public int hashCode() {
		return sourceRowSourceInfo.hashCode() ^ keys.hashCode() ^ requiredColumns.hashCode();
	}

	/**
	 * Copies the temp table into the new table, adding OrderID from a per-table sequence and
	 * zeroed Level, DescendantCount, AddLeft, AddRight, Left and Right columns, followed by the
	 * key pairs and required columns.
	 */
	private void initializeNewTable(String newTable, Connection connection, String tempTable) throws SQLException {
		StringBuilder keyBuilderCommaAnd = new StringBuilder();

		for (KeyRelationship key : keys) {
			if (keyBuilderCommaAnd.length() != 0)
				keyBuilderCommaAnd.append(", ");

			keyBuilderCommaAnd.append("\"");
			keyBuilderCommaAnd.append(key.getParentColumn());
			keyBuilderCommaAnd.append("\", \"");
			keyBuilderCommaAnd.append(key.getChildColumn());
			keyBuilderCommaAnd.append("\"");
		}

		// Each required column gets a leading comma, so the list assumes at least one key was
		// added.
		for (String column : requiredColumns) {
			keyBuilderCommaAnd.append(", \"");
			keyBuilderCommaAnd.append(column);
			keyBuilderCommaAnd.append("\"");
		}

		StringBuilder statement = new StringBuilder();
		
		statement.append("SELECT nextval('\"");
		statement.append(newTable);
		statement.append("_seq\"') AS \"OrderID\", 0 AS \"Level\", 0 AS \"DescendantCount\", 0 AS \"AddLeft\", 0 AS \"AddRight\", 0 AS \"Left\", 0 AS \"Right\", ");
		statement.append(keyBuilderCommaAnd.toString());
		statement.append("INTO \"");
		statement.append(newTable);
		statement.append("\" FROM \"");
		statement.append(tempTable);
		// Rows are sorted by the key columns; the OrderID numbers later rank siblings in
		// updateAddLeftRight.
		statement.append("\" ORDER BY ");
		statement.append(keyBuilderCommaAnd.toString());

		Statement stmt = connection.createStatement();
		stmt.execute("CREATE SEQUENCE \"" + newTable + "_seq\";");

		try {
			stmt.execute(statement.toString());
		} finally {
			stmt.execute("DROP SEQUENCE \"" + newTable + "_seq\";");
		}

		stmt.close();
	}

	/**
	 * Assigns depth: rows whose parent columns are all NULL get level 1, then each pass sets Level
	 * to n + 1 on unset rows whose parent row (a1, whose child columns equal this row's parent
	 * columns) already has a level. For a tree with levels 1 to 3, passes with n = 1 and 2 update
	 * rows, the pass with n = 3 updates none, and 3 is returned; with only roots it returns 1.
	 */
	private int updateLevel(String newTable, Connection connection) throws SQLException {
		int level = 1;
		String sql = "UPDATE \"" + newTable + "\" SET \"Level\" = CASE WHEN ";
		boolean firstKey = true;

		for (KeyRelationship key : keys) {
			if (!firstKey)
				sql += " AND ";

			firstKey = false;
			sql += "\"" + key.getParentColumn() + "\" IS NULL";
		}

		sql += " THEN 1 ELSE 0 END";

		PreparedStatement stmt = connection.prepareStatement(sql);
		stmt.executeUpdate();
		stmt.close();

		sql = "UPDATE \"" + newTable + "\" ";
		sql += "SET \"Level\" = ? + 1 ";
		sql += "WHERE \"Level\" = 0 AND (SELECT a1.\"Level\" FROM \"" + newTable + "\" AS a1 WHERE ";
		firstKey = true;

		for (KeyRelationship key : keys) {
			if (!firstKey)
				sql += " AND ";

			firstKey = false;
			sql += "a1.\"" + key.getChildColumn() + "\" = \"" + newTable + "\".\"" + key.getParentColumn() + "\"";
		}

		sql += ") > 0";

		stmt = connection.prepareStatement(sql);
		stmt.setInt(1, level);
		
		// Loops until a pass changes no rows; rows whose parent is never found keep Level 0.
		while (stmt.executeUpdate() != 0) {
			stmt.setInt(1, ++level);
		}
		
		stmt.close();
		return level;
	}

	/**
	 * Fills DescendantCount bottom-up: a row's count becomes its number of direct children plus
	 * the sum of their counts, found by grouping all rows by parent columns and joining on this
	 * row's child columns. Rows without children never match and keep 0. Example: a root with
	 * children A and B, where A has one child: at level 2 A gets 1 + 0 = 1, then at level 1 the
	 * root gets 2 + (1 + 0) = 3.
	 */
	private void updateDescendantCount(String newTable, Connection connection, int level) throws SQLException {
		String keyList = "";
		String joinList = "";

		for (KeyRelationship key : keys) {
			if (!keyList.equals(""))
				keyList += ", ";

			keyList += "a1.\"" + key.getParentColumn() + "\"";

			if (!joinList.equals(""))
				joinList += " AND ";

			joinList += "d.\"" + key.getParentColumn() + "\" = \"" + newTable + "\".\"" + key.getChildColumn() + "\"";
		}

		StringBuilder sql = new StringBuilder();

		sql.append("UPDATE \"");
		sql.append(newTable);
		sql.append("\" SET \"DescendantCount\" = d.\"DirectDescendants\" + COALESCE(d.\"SUM_Of_DescendantCount\", 0) ");
		sql.append("FROM (");
		sql.append("  SELECT ");
		sql.append(keyList);
		sql.append(", ");
		sql.append("    COUNT(*) AS \"DirectDescendants\", ");
		sql.append("    SUM(a1.\"DescendantCount\") AS \"SUM_Of_DescendantCount\" ");
		sql.append("  FROM \"");
		sql.append(newTable);
		sql.append("\" AS a1 ");
		sql.append("  GROUP BY ");
		sql.append(keyList);
		sql.append(") d ");
		sql.append("WHERE ");
		sql.append(joinList);
		sql.append(" AND \"Level\" = ?");

		PreparedStatement stmt = connection.prepareStatement(sql.toString());

		// Deeper levels must be finished first because each level sums the counts of the level
		// below.
		for (int i = level - 1; i > 0; i--) {
			stmt.setInt(1, i);
			stmt.executeUpdate();
		}

		stmt.close();
	}

	/**
	 * AddRight becomes DescendantCount * 2 + 1, the distance from a row's Left to its Right.
	 * AddLeft is the offset of a row's Left from its parent's Left: each earlier sibling (same
	 * parent columns, smaller OrderID) takes (DescendantCount + 1) * 2 numbers, plus 1. Example: a
	 * row after one sibling with 1 descendant gets AddLeft (1 + 1) * 2 + 1 = 5.
	 */
	private void updateAddLeftRight(String newTable, Connection connection) throws SQLException {
		StringBuilder sql = new StringBuilder();

		sql.append("UPDATE \"");
		sql.append(newTable);
		sql.append("\"");
		sql.append("SET \"AddLeft\" = alr.\"AddLeft\", ");
		sql.append("\"AddRight\" = (\"");
		sql.append(newTable);
		sql.append("\".\"DescendantCount\" * 2) + 1 ");
		sql.append("FROM (");
		sql.append("  SELECT a.\"OrderID\", ((CASE WHEN SUM(es.\"DescendantCount\") IS NULL THEN 0 ");
		sql.append("    ELSE SUM(es.\"DescendantCount\") END ");
		sql.append("    + SUM(CASE WHEN es.\"OrderID\" IS NULL THEN 0 ELSE 1 END)) * 2) + 1 AS \"AddLeft\" ");
		sql.append("  FROM \"");
		sql.append(newTable);
		sql.append("\" a ");
		sql.append("    LEFT JOIN \"");
		sql.append(newTable);
		sql.append("\" es ");
		sql.append("      ON ");
		
		boolean firstKey = true;

		// Root rows have NULL parent columns, and NULL never compares equal in SQL, so roots find
		// no earlier siblings and get AddLeft 1.
		for (KeyRelationship key : keys) {
			if (!firstKey)
				sql.append(" AND ");

			firstKey = false;
			sql.append("a.\"");
			sql.append(key.getParentColumn());
			sql.append("\" = es.\"");
			sql.append(key.getParentColumn());
			sql.append("\"");
		}

		sql.append("      AND a.\"OrderID\" > es.\"OrderID\" ");
		sql.append("  GROUP BY a.\"OrderID\") alr ");
		sql.append("WHERE \"");
		sql.append(newTable);
		sql.append("\".\"OrderID\" = alr.\"OrderID\"");
		
		PreparedStatement stmt = connection.prepareStatement(sql.toString());
		stmt.executeUpdate();
		stmt.close();
	}

	/**
	 * Sets Left and Right top-down: level 1 rows get Left 1 and Right 1 + AddRight, then each
	 * deeper row gets Left = parent Left + AddLeft and Right = that Left + AddRight. Example: a
	 * root with 3 descendants spans 1 to 8, and its first child, a leaf, spans 2 to 3.
	 */
	private void updateLeftRight(String newTable, Connection connection) throws SQLException {
		StringBuilder sql = new StringBuilder();
		
		sql.append("UPDATE \"");
		sql.append(newTable);
		sql.append("\" ");
		sql.append("SET \"Left\" = CASE WHEN \"Level\" = 1 THEN 1 ELSE 0 END, ");
		sql.append("  \"Right\" = CASE WHEN \"Level\" = 1 THEN 1 + \"AddRight\" ELSE 0 END");
		
		connection.prepareStatement(sql.toString()).executeUpdate();
		
		sql.setLength(0);
		sql.append("UPDATE \"");
		sql.append(newTable);
		sql.append("\" ");
		sql.append("SET \"Left\" = p.\"Left\" + \"");
		sql.append(newTable);
		sql.append("\".\"AddLeft\", ");
		sql.append("  \"Right\" = p.\"Left\" + \"");
		sql.append(newTable);
		sql.append("\".\"AddLeft\" + \"");
		sql.append(newTable);
		sql.append("\".\"AddRight\" ");
		sql.append("FROM \"");
		sql.append(newTable);
		sql.append("\" p ");
		sql.append("WHERE \"");
		sql.append(newTable);
		sql.append("\".\"Level\" = ? ");

		// The parent row p is the one whose child columns equal this row's parent columns.
		for	(KeyRelationship key : keys) {
			sql.append(" AND \"");
			sql.append(newTable);
			sql.append("\".\"");
			sql.append(key.getParentColumn());
			sql.append("\" = p.\"");
			sql.append(key.getChildColumn());
			sql.append("\" ");
		}
		
		PreparedStatement stmt = connection.prepareStatement(sql.toString());
		int level = 2;
		
		stmt.setInt(1, level);
		
		// Runs level by level from 2 until a pass updates no rows, since each level reads its
		// parent's Left set on an earlier pass.
		while (stmt.executeUpdate() != 0) {
			stmt.setInt(1, level);
			level++;
		}
	}

	/**
	 * Loads the key and required columns from the source into a new table named by a random UUID,
	 * giving each conversion its own table name, and returns that name.
	 */
	private String spoolDataObject(Connection connection, BulkImporter bulkImporter) throws IOException, SQLException {
		RowSource rowSource = sourceRowSourceInfo.createRowSource();

		for (KeyRelationship key : keys) {
			rowSource.addColumnReference(key.getParentColumn());
			rowSource.addColumnReference(key.getChildColumn());
		}

		for (String column : requiredColumns)
			rowSource.addColumnReference(column);

		rowSource.open();

		String tempTable = UUID.randomUUID().toString();

		Statement stmt = connection.createStatement();
		stmt.execute(rowSource.getCreateTempTableSQL(tempTable));
		stmt.close();

		bulkImporter.bulkIn(connection, rowSource.getRawData(), tempTable);

		// The row source is closed only after the bulk import has taken its raw data.
		rowSource.close();

		return tempTable;
	}
}
