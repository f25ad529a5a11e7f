/*
 * Wraps a core section as an API Section. Lookups such as the parent container, direction,
 * position and length go to the core section. Growing and shrinking go through a section command
 * on this section, with core content loss rethrown as the API exception.
 */
package com.obvivio.spreadsheet.impl.api;

import com.obvivio.spreadsheet.api.ContainableContainer;
import com.obvivio.spreadsheet.api.ContentLossException;
import com.obvivio.spreadsheet.api.Direction;
import com.obvivio.spreadsheet.api.Section;

public class SectionImpl extends ContainableContainerImpl implements Section
{
	
	static SectionImpl fromAPI( Section section )
	{
		return (SectionImpl) section;
	}
	
	SectionImpl( ReportImpl report, com.obvivio.spreadsheet.impl.report.design.Section core )
	{
		super( report, core );
	}
	
	@Override
	public boolean isSection( )
	{
		return true;
	}

	@Override
	public Section asSection( ) throws IllegalStateException
	{
		return this;
	}

	@Override
	public ContainableContainer getContainer( )
	{
		// The parent is wrapped according to its kind, a data range or a section; any other kind
		// of container gives null.
		com.obvivio.spreadsheet.impl.report.design.ContainableContainer container = getCoreSection( ).getContainer( );
		if(container.isDataRange( ))
		{
			return PackageFactory.createDataRange( getReport( ), container.asDataRange( ) );
		}
		else if(container.isSection( ))
		{
			return PackageFactory.createSection( getReport( ), container.asSection( ) );
		}
		
		return null;
	}

	@Override
	public Direction getDirection( )
	{
		// The core direction is converted back to the API enum; any direction that is not a row
		// becomes a column.
		return core2APIDirection( getCoreSection( ).getDirection( ) );
	}

	com.obvivio.spreadsheet.impl.report.design.Section getCoreSection( )
	{
		// Narrows the core using the core's own asSection.
		return getCoreContainableContainer( ).asSection( );
	}

	@Override
	public void grow( int position, int length ) throws IllegalArgumentException
	{
		com.obvivio.spreadsheet.impl.activity.PackageFactory.createSectionCommand( getReport( ), getCoreSection( ) ).grow( position, length );
	}

	@Override
	public void shrink( int position, int length, boolean force ) throws IllegalArgumentException, ContentLossException
	{
		try
		{
			// The force flag is passed to the command unchanged, and a core ContentLossException
			// is wrapped in the API exception.
			com.obvivio.spreadsheet.impl.activity.PackageFactory.createSectionCommand( getReport( ), getCoreSection( ) ).shrink( position, length, force );
		}
		catch( com.obvivio.spreadsheet.impl.report.design.ContentLossException clex )
		{
			throw new ContentLossException( clex );
		}
	}

	@Override
	public int getPosition( )
	{			
		// Gives the section's own position and length; the inherited getters that take a direction
		// query the core container instead.
		return getCoreSection( ).getPosition( );
	}

	@Override
	public int getLength( )
	{			
		return getCoreSection( ).getLength( );
	}
}
