/*
 * Wraps a core sheet group, whose entries are indexed and can be either nested groups or sheets.
 * The two getters check the kind of entry at the index and wrap it in a new object, or throw
 * IllegalArgumentException when the entry is of the other kind. Adding and removing entries goes
 * through a sheet group command bound to this core group.
 */
package com.obvivio.spreadsheet.impl.api;

import com.obvivio.spreadsheet.api.Sheet;
import com.obvivio.spreadsheet.impl.report.design.SheetGroup;

public class SheetGroupImpl extends NamedItemImpl< SheetGroup > implements com.obvivio.spreadsheet.api.SheetGroup
{
	static SheetGroupImpl fromAPI( com.obvivio.spreadsheet.api.SheetGroup group )
	{
		return (SheetGroupImpl) group;
	}

	SheetGroupImpl( ReportImpl report, SheetGroup core )
	{
		super( report, core );
	}

	@Override
	public int getSize( )
	{
		return getCore( ).size( );
	}

	@Override
	public boolean isGroup( int index )
	{
		// An index out of range is declared to raise IndexOutOfBoundsException, here and in the
		// two getters below.
		return getCore( ).isGroup( index );
	}

	@Override
	public com.obvivio.spreadsheet.api.SheetGroup getSheetGroup( int index ) throws IndexOutOfBoundsException,
			IllegalArgumentException
	{
		// For example, asking for a group at an index that holds a sheet throws
		// IllegalArgumentException naming that index.
		if ( getCore( ).isGroup( index ) )
		{
			return PackageFactory.createSheetGroup( getReport( ), getCore( ).getGroup( index ) );
		}

		throw new IllegalArgumentException( "No sheet group at index " + index );

	}

	@Override
	public Sheet getSheet( int index ) throws IndexOutOfBoundsException, IllegalArgumentException
	{
		// This check is the reverse of getSheetGroup's, so every index answers exactly one of the
		// two getters.
		if ( !getCore( ).isGroup( index ) )
		{
			return PackageFactory.createSheet( getReport( ), getCore( ).getItem( index ) );
		}

		throw new IllegalArgumentException( "No sheet at index " + index );
	}

	@Override
	public Sheet addSheet( String name, int index )
	{
		// The command returns the API object itself, so no wrapping happens here.
		return com.obvivio.spreadsheet.impl.activity.PackageFactory.createSheetGroupCommand( getReport( ), getCore( ) ).addSheet( name, index );
	}

	@Override
	public com.obvivio.spreadsheet.api.SheetGroup addSheetGroup( String name, int index )
	{
		return com.obvivio.spreadsheet.impl.activity.PackageFactory.createSheetGroupCommand( getReport( ), getCore( ) ).addSheetGroup( name, index );
	}

	@Override
	public void removeSheet( Sheet sheet )
	{
		// The sheet is unwrapped to its core sheet before the command removes it.
		com.obvivio.spreadsheet.impl.activity.PackageFactory.createSheetGroupCommand( getReport( ), getCore( ) ).removeSheet( SheetImpl.fromAPI( sheet ).getCoreSheet( ) );
	}

	@Override
	public void removeSheetGroup( com.obvivio.spreadsheet.api.SheetGroup group )
	{
		// The group is cast to SheetGroupImpl, and its core is passed to the command.
		com.obvivio.spreadsheet.impl.activity.PackageFactory.createSheetGroupCommand( getReport( ), getCore( ) ).removeSheetGroup( SheetGroupImpl.fromAPI( group ).getCore( ) );
	}

}
