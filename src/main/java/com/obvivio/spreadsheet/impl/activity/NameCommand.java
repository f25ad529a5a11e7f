package com.obvivio.spreadsheet.impl.activity;

import com.obvivio.spreadsheet.impl.api.ReportImpl;
import com.obvivio.spreadsheet.impl.report.design.BookGroup;
import com.obvivio.spreadsheet.impl.report.design.NamedItem;
import com.obvivio.spreadsheet.impl.report.design.Section;
import com.obvivio.spreadsheet.impl.report.design.Sheet;
import com.obvivio.spreadsheet.impl.report.design.SheetGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Renames an item through the activity stack. The design's setName takes any name, so the rules
 * of the API are kept here: a name is never null or empty, and no sibling holds it. The other
 * commands use the same rules when they add an item.
 */
public class NameCommand extends Command
{

	private final NamedItem item;

	NameCommand( ReportImpl report, NamedItem item )
	{
		super( report );
		this.item = item;
	}

	public void setName( String name )
	{
		// Renaming an item to its current name passes, because the item's own name is left out of
		// the sibling names.
		if( name == null || name.isEmpty( ) )
		{
			throw new IllegalArgumentException( "A name may not be null or empty" );
		}
		checkUnique( name, getSiblingNames( ) );
		getActivityStack( ).execute( new SetNameRecord( item, name ) );
	}

	/**
	 * The names of the items beside this one: in the same group, or for a section in the same
	 * container and direction. The report, a data range and a root section have none.
	 */
	private List<String> getSiblingNames( )
	{
		// A book group without a parent has no siblings.
		if( item instanceof BookGroup && ( (BookGroup) item ).getParent( ) != null )
		{
			return getNames( ( (BookGroup) item ).getParent( ), item );
		}
		if( item instanceof SheetGroup )
		{
			SheetGroup group = (SheetGroup) item;
			// A book's parent is a book group; a nested group's parent is a sheet group.
			if( !group.isBook( ) )
			{
				return getNames( group.getParent( ), item );
			}
			// A book without a parent book group has no siblings either.
			if( group.getParentBookGroup( ) != null )
			{
				return getNames( group.getParentBookGroup( ), item );
			}
		}
		if( item instanceof Sheet )
		{
			return getNames( ( (Sheet) item ).getParentGroup( ), item );
		}
		if( item instanceof Section && ( (Section) item ).getContainer( ) != null )
		{
			Section section = (Section) item;
			// Only sections of the same direction are compared, so a row section and a column
			// section may share a name.
			return getNames( section.getContainer( ).getSections( section.getDirection( ) ), item );
		}
		return new ArrayList<String>( );
	}

	/**
	 * @throws IllegalArgumentException
	 *             if a sibling already holds the name
	 */
	static void checkUnique( String name, List<String> siblingNames )
	{
		// The comparison is exact and case-sensitive.
		if( siblingNames.contains( name ) )
		{
			throw new IllegalArgumentException( "The name " + name + " is not unique" );
		}
	}

	/**
	 * Returns the name when it is given and unique; for a null or empty name, the prefix with the
	 * lowest number that no sibling holds, as the default report names its first book "Book1".
	 */
	static String autoName( String name, String prefix, List<String> siblingNames )
	{
		// With siblings Book1 and Book3 and the prefix "Book", the result is Book2.
		if( name == null || name.isEmpty( ) )
		{
			int number = 1;
			while( siblingNames.contains( prefix + number ) )
			{
				number++;
			}
			return prefix + number;
		}
		checkUnique( name, siblingNames );
		return name;
	}

	/**
	 * The names of the books and book groups in a group, leaving out one of them.
	 */
	static List<String> getNames( BookGroup group, Object except )
	{
		List<NamedItem> children = new ArrayList<NamedItem>( );
		for( int i = 0; i < group.size( ); i++ )
		{
			children.add( group.isGroup( i ) ? group.getGroup( i ) : group.getItem( i ) );
		}
		return getNames( children, except );
	}

	/**
	 * The names of the sheets and sheet groups in a group, leaving out one of them.
	 */
	static List<String> getNames( SheetGroup group, Object except )
	{
		List<NamedItem> children = new ArrayList<NamedItem>( );
		for( int i = 0; i < group.size( ); i++ )
		{
			children.add( group.isGroup( i ) ? group.getGroup( i ) : group.getItem( i ) );
		}
		return getNames( children, except );
	}

	/**
	 * The names of the items, leaving out one of them.
	 */
	static List<String> getNames( Iterable<? extends NamedItem> items, Object except )
	{
		List<String> names = new ArrayList<String>( );
		for( NamedItem item : items )
		{
			// Compared by identity, so a distinct sibling with an equal name still counts.
			if( item != except )
			{
				names.add( item.getName( ) );
			}
		}
		return names;
	}
}
