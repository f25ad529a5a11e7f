/*
 * Gives access by column name to the row under a JDBC ResultSet cursor, and lists the result's
 * column names on demand; values read here depend on where the owner of the ResultSet has moved
 * the cursor.
 */
package com.obvivio.spreadsheet.impl.rvg;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Wraps the current row of a JDBC ResultSet.
 */
public class ResultSetDataMap {

    private final ResultSet resultSet;
    private final List<String> columns = new ArrayList<String>();

    ResultSetDataMap(ResultSet resultSet) {
        this.resultSet = resultSet;
    }

    public List<String> getColumnNames() {
        // Names are read from the metadata on first use and cached; JDBC columns are numbered from
        // 1. A result with no columns leaves the list empty, so the metadata is read again on each
        // call.
        if (columns.size() == 0) {
            try {
                ResultSetMetaData metaData = resultSet.getMetaData();
                for (int i = 1; i <= metaData.getColumnCount(); ++i) {
                    columns.add(metaData.getColumnName(i));
                }
            }
            catch (SQLException e) {
                throw new IllegalStateException("SQL error getting meta data.", e);
            }
        }
        // The cached list itself is returned, not a copy, so a caller that changes it changes
        // later results.
        return columns;
    }

    public Object getDataValue(String columnName) {
        try {
            // SQL failures are rethrown unchecked as IllegalStateException, with the cause kept.
            return resultSet.getObject(columnName);
        }
        catch (SQLException e) {
            throw new IllegalStateException("SQL error getting object value.", e);
        }
    }

}
