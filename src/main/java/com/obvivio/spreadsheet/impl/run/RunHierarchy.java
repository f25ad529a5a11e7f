/*
 * Declares getDepth, computing an int from a JDBC connection and table names keyed by hierarchy
 * ID.
 */
package com.obvivio.spreadsheet.impl.run;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

public interface RunHierarchy
{
	int getDepth( Connection connection, Map<String, String> tablesByHierarchyID ) throws SQLException;
}
