/*
 * Keeps a workbook's data connections in an indexed map keyed by source name. Each connection can
 * be fetched by position or by name, or iterated in map order. add builds a WorkbookConnectionImpl
 * that holds a reference back to this collection, and getIndexOf reports a connection's position
 * in the same map.
 */
package com.obvivio.spreadsheet.impl.output.emitter;

import com.obvivio.spreadsheet.impl.output.APILogger;
import com.obvivio.spreadsheet.impl.output.ConnectionType;
import com.obvivio.spreadsheet.impl.output.Connections;
import com.obvivio.spreadsheet.impl.output.Workbook;
import com.obvivio.spreadsheet.impl.output.WorkbookConnection;
import com.obvivio.spreadsheet.impl.util.CIStringIndexedMap;
import com.obvivio.spreadsheet.impl.util.UnitTestAnnotation;

import java.util.Iterator;

/**
 * An implementation for workbook connections.
 */
@UnitTestAnnotation( codeCoveragePercentage = 0 )
public class ConnectionsImpl implements Connections,
		Iterable<WorkbookConnectionImpl>
{

	/**
	 * The map of connections.
	 */
	private final CIStringIndexedMap<WorkbookConnectionImpl> connections = com.obvivio.spreadsheet.impl.util.PackageFactory
			.createCIStringIndexedMap( );

	/**
	 * The workbook.
	 */
	private final Workbook parent;

	/**
	 * Creates connections.
	 * 
	 * @param parent
	 *            The workbook
	 */
	ConnectionsImpl( Workbook parent )
	{
		this.parent = parent;
	}

	public WorkbookConnection add( String sourceName, String database,
			String server, String pathName, ConnectionType connectionType )
	{
		assert APILogger.logMethod( this, "add", sourceName, database, server,
				pathName, connectionType );
		// The new connection receives this collection as its owner, together with all its
		// connection details.
		WorkbookConnectionImpl newCn = new WorkbookConnectionImpl( this,
				sourceName, database, server, pathName, connectionType );
		// Stored under its source name, which is the same key get(String) looks up.
		connections.add( sourceName, newCn );
		return newCn;
	}

	public WorkbookConnection get( int index )
	{
		return connections.get( index );
	}

	public WorkbookConnection get( String name )
	{
		return connections.get( name );
	}

	public int getCount( )
	{
		return connections.size( );
	}

	public Workbook getParent( )
	{
		return parent;
	}

	public Iterator<WorkbookConnectionImpl> iterator( )
	{
		// Iterates the stored WorkbookConnectionImpl objects directly, so callers inside the
		// package get the implementation type.
		return connections.iterator( );
	}

	/**
	 * Returns the index of a connection.
	 * 
	 * @param cn
	 *            The connection
	 * @return The index
	 */
	int getIndexOf( WorkbookConnectionImpl cn )
	{
		// Looks the connection up in the same map that get(int) reads by position.
		return connections.indexOf( cn );
	}

}
