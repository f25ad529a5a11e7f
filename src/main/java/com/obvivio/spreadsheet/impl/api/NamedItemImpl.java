/*
 * Supplies the name behaviour shared by the named wrappers: reading the name goes straight to the
 * core, renaming goes through a name command, and toString shows the name.
 */
package com.obvivio.spreadsheet.impl.api;

import com.obvivio.spreadsheet.api.NamedItem;
import com.obvivio.spreadsheet.impl.report.ReportContext;

public abstract class NamedItemImpl< T extends ReportContext > extends BaseAPIImpl<T> implements NamedItem
{
	NamedItemImpl( ReportImpl report, T core )
	{
		super( report, core );
	}
	
	protected com.obvivio.spreadsheet.impl.report.design.NamedItem getCoreNamedItem( )
	{
		// The cast assumes the core of every subclass is a core NamedItem; otherwise it throws
		// ClassCastException.
		return ( com.obvivio.spreadsheet.impl.report.design.NamedItem ) getCore( );
	}

	@Override
	public String getName( )
	{
		return getCoreNamedItem( ).getName( );
	}

	@Override
	public void setName( String name ) throws IllegalArgumentException
	{
		// Validation of the name, declared through IllegalArgumentException, is left to the name
		// command.
		com.obvivio.spreadsheet.impl.activity.PackageFactory.createNameCommand( getReport( ), getCoreNamedItem( ) ).setName( name );
	}
	
	@Override
	public String toString( )
	{
		return getName( );
	}
}
