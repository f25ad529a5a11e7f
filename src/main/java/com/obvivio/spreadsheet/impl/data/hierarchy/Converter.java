/*
 * Defines a hierarchy converter: callers set a source row source, register parent/child key pairs
 * and extra columns, then call createConvertedTable to write a derived table through the given
 * connection and bulk importer.
 */
package com.obvivio.spreadsheet.impl.data.hierarchy;

import com.obvivio.spreadsheet.impl.data.BulkImporter;
import com.obvivio.spreadsheet.impl.data.RowSourceInfo;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

public interface Converter {
	public RowSourceInfo<?> getSourceRowSourceInfo();
	public void setSourceRowSourceInfo(RowSourceInfo<?> sourceRowSourceInfo);
	public void createConvertedTable(String newTable, Connection connection, BulkImporter bulkImporter) throws IOException, SQLException;
	public void addKey(String parentColumn, String childColumn);
	public List<KeyRelationship> getKeys();
	public void addRequiredColumn(String column);
}
