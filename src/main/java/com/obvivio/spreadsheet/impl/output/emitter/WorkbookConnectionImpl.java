package com.obvivio.spreadsheet.impl.output.emitter;

import com.obvivio.spreadsheet.impl.output.APILogger;
import com.obvivio.spreadsheet.impl.output.ConnectionType;
import com.obvivio.spreadsheet.impl.output.Connections;
import com.obvivio.spreadsheet.impl.output.WorkbookConnection;
import com.obvivio.spreadsheet.impl.util.UnitTestAnnotation;

/**
 * Contains connection information for a connection to data that is embedded in the spreadsheet.
 */
@UnitTestAnnotation(codeCoveragePercentage=0)
class WorkbookConnectionImpl implements WorkbookConnection
{
    private final ConnectionsImpl parent;
    private final String description;
    private final String connectionString;
    private final String commandText;
    private final String name;
    private final ConnectionType connectionType;
    private boolean isDeleted;

    /**
     * Defines a WorkbookConnection object that contains connection information for a connection to data that is embedded in the spreadsheet.
     * @param parent The source collection for this object.
     * @param name A human readable name for this object. For instance, if this is a connection to a database, you can specify the name here.
     * @param description Provides an extended description on the connection.
     * @param connectionString Defines the data source, including workbook name, driver, and so on.
     * @param commandText Text that describes the data that is being accessed through this connection.  This data is often SQL or some other 
     *      query language describing the operation that connects the source data to the spreadsheet.
     * @param commandType Identifies the type of connection that the data source represents.
     */
    public WorkbookConnectionImpl(Connections parent, String name, String description, String connectionString, String commandText, ConnectionType commandType)
    {
        // The cast fails with ClassCastException if any other Connections implementation is
        // passed.
        this.parent = (ConnectionsImpl) parent;
        this.name = name;
        this.description = description;
        this.connectionString = connectionString;
        this.commandText = commandText;
        this.connectionType = commandType;
    }

    /**
     * Marks this object as deleted.
     */
    public void delete()
    {
        assert APILogger.logMethod(this, "delete");
        // The connection is only flagged as deleted and stays in the parent collection.
        this.isDeleted = true;
    }

    public ConnectionType getCmdType()
    {
        return connectionType;
    }

    /**
     * Gets text that describes the data that is being accessed through this connection.  This data is often SQL or some other 
     * query language describing the operation that connects the source data to the spreadsheet.
     * @return The text that describes the data that is being accessed.
     */
    public String getCommandText()
    {
        return commandText;
    }

    /**
     * Gets the connection string for this object. A connection string contains all the required information to access the
     * target data.
     * @return The connection string for this object.
     */
    public String getConnectionString()
    {
        return connectionString;
    }

    /**
     * Provides an extended description on the connection.
     * @return The description on the connection.
     */
    public String getDescription()
    {
        return description;
    }

    /**
     * Gets the human readable name for this object.
     * @return The human readable name for this object.
     */
    public String getName()
    {
        return name;
    }

    /**
     * Gets the source collection for this object.
     * @return The source collection for this object.
     */
    public Connections getParent()
    {
        return parent;
    }

    /**
     * Determines if this object has been deleted.
     * @return true if this object has been deleted, false otherwise.
     */
    public boolean isDeleted()
    {
        return isDeleted;
    }
    
    public int getConnectionId()
    {
        // Identifiers are 1-based positions in the parent, so they shift when earlier connections
        // leave the collection.
        return parent.getIndexOf(this) + 1;
    }
    
}
