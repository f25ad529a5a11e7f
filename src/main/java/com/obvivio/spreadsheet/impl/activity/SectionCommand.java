package com.obvivio.spreadsheet.impl.activity;

import com.obvivio.spreadsheet.impl.api.ContainableContainerImpl;
import com.obvivio.spreadsheet.impl.api.ReportImpl;
import com.obvivio.spreadsheet.impl.api.SectionImpl;
import com.obvivio.spreadsheet.impl.report.design.ContainableContainer;
import com.obvivio.spreadsheet.impl.report.design.Direction;
import com.obvivio.spreadsheet.impl.report.design.Section;

/**
 * Commands for the sections of a container, and for growing and shrinking a section. The methods
 * that add a section return it wrapped for the API.
 */
public class SectionCommand extends Command
{
	private final ContainableContainer container;
	
	SectionCommand( ReportImpl report, ContainableContainer container )
	{
		super( report );
		this.container = container;
	}
	
	public SectionImpl overlaySection( String name, Direction direction, int position, int length )
	{
		// Only the names of sections in the same direction are passed in as names already in use.
		name = NameCommand.autoName( name, "Section", NameCommand.getNames( container.getSections( direction ), null ) );
		// The record runs first and then hands back the section, so the caller gets it wrapped for
		// the API.
		return execute( new OverlaySectionRecord( container, name, direction, position, length ) );
	}
	
	public SectionImpl overlaySection( SectionImpl base, int position, boolean force )
	{
		return execute( new OverlaySectionRecord( container, getCore( base ), position, force ) );
	}
	
	public void removeSection( SectionImpl section )
	{
		// Removal uses the same record type as overlaying, built from the section alone, and
		// returns nothing.
		getActivityStack( ).execute( new OverlaySectionRecord( container, getCore( section ) ) );
	}
	
	public SectionImpl insertSection( String name, Direction direction, int position, int length )
	{
		name = NameCommand.autoName( name, "Section", NameCommand.getNames( container.getSections( direction ), null ) );
		// The new name is checked against sections of this direction only, as for overlays.
		return execute( new InsertSectionRecord( container, name, direction, position, length ) );
	}
	
	public SectionImpl insertSection( SectionImpl base, int position, boolean force )
	{
		return execute( new InsertSectionRecord( container, getCore( base ), position, force ) );
	}
	
	public void deleteSection( SectionImpl section )
	{
		// Deletion uses the same record type as insertion, built from the section alone, and
		// returns nothing.
		getActivityStack( ).execute( new InsertSectionRecord( container, getCore( section ) ) );
	}
	
	/**
	 * The design has no move: the section is deleted here and inserted into the target, as one
	 * transaction that undo reverses as a whole.
	 */
	public SectionImpl moveSection( SectionImpl section, ContainableContainerImpl target, int position, boolean force )
	{
		ActivityStack stack = getActivityStack( );
		stack.startTransaction( "Move section" ); //$NON-NLS-1$
		try
		{
			// The delete runs first. If the insert below throws, the rollback also takes back this
			// delete.
			stack.execute( new InsertSectionRecord( container, getCore( section ) ) );
			// The deleted section is in no report now, so the target takes a copy of it.
			SectionImpl moved = execute( new InsertSectionRecord( target.getCoreContainableContainer( ),
					getCore( section ), position, force ) );
			// Commits only once both the delete and the insert have succeeded.
			stack.commit( );
			return moved;
		}
		catch( RuntimeException ex )
		{
			// Takes back whatever ran inside the transaction, then rethrows the same exception to
			// the caller.
			stack.rollback( );
			throw ex;
		}
	}
	
	public void grow( int position, int length )
	{
		// Grows along the section's own direction, so this command's container has to be a
		// section.
		getActivityStack( ).execute( new GrowRecord( container, container.asSection( ).getDirection( ), position, length ) );
	}
	
	/**
	 * A design ContentLossException passes through, and nothing is recorded.
	 */
	public void shrink( int position, int length, boolean force )
	{
		// Shrinks along the section's own direction, so the container has to be a section.
		getActivityStack( ).execute( new ShrinkRecord( container, container.asSection( ).getDirection( ), position, length, force ) );
	}
	
	/**
	 * The section is read from the record only after the stack has run it, and each call makes a
	 * fresh API wrapper.
	 */
	private SectionImpl execute( OverlaySectionRecord record )
	{
		getActivityStack( ).execute( record );
		return com.obvivio.spreadsheet.impl.api.PackageFactory.createSection( getReport( ), record.getSection( ) );
	}
	
	/**
	 * Unwraps the API section into the design section that the records work on.
	 */
	private static Section getCore( SectionImpl section )
	{
		return section.getCoreContainableContainer( ).asSection( );
	}
}
