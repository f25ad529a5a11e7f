/*
 * Loads a stream into a PostgreSQL table through the driver's COPY API. The generic bulkIn casts
 * the connection to PGConnection, gets its CopyManager and streams the input through a COPY ...
 * FROM STDIN statement.
 */
package com.obvivio.spreadsheet.impl.run;

import com.obvivio.spreadsheet.impl.data.BulkImporter;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.SQLException;

import org.postgresql.PGConnection;
import org.postgresql.copy.CopyManager;

public class PostgreSQLBulkImporter implements BulkImporter {
    PostgreSQLBulkImporter() {
    }

    @Override
    public void bulkIn(Connection connection, InputStream in, String targetTableName) throws SQLException, IOException {
        // The connection must implement PGConnection itself; otherwise the cast throws
        // ClassCastException.
        bulkIn((PGConnection)connection, in, targetTableName);
    }
    
    public void bulkIn(PGConnection conn, InputStream in, String targetTableName) throws SQLException, IOException {
        CopyManager cpManager = conn.getCopyAPI();
        cpManager.copyIn(getBulkImportSQL(targetTableName), in);
    }
    
    private String getBulkImportSQL(String targetTableName) {
        StringBuilder builder = new StringBuilder();
        // The table name is wrapped in double quotes, so it is matched case-sensitively and may
        // contain hyphens, as the UUID names from PreProcess do.
        builder.append("COPY \"");
        builder.append(targetTableName);
        builder.append("\" FROM STDIN");
        return builder.toString();
    }
}
