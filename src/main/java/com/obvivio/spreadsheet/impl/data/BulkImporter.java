package com.obvivio.spreadsheet.impl.data;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.SQLException;

/**
 * Used to bulk-in data to the cache database.
 */
public interface BulkImporter
{
	/**
	 * Bulk-in the provided data.
	 * @param connection A connection to the backing store.
	 * @param stream The raw data stream.  The data will be tab delimited.
	 * @param tableName The table to insert the data into.
	 */
	void bulkIn(Connection connection, InputStream stream, String tableName) throws SQLException, IOException;
}
