package com.obvivio.spreadsheet.impl.activity;

import com.obvivio.spreadsheet.impl.report.design.ContainableContainer;
import com.obvivio.spreadsheet.impl.report.design.Direction;
import com.obvivio.spreadsheet.impl.report.design.Section;

/**
 * Overlays a section on a container or removes one from it, keeping the content in place; undo
 * performs the opposite action. InsertSectionRecord does the same by inserting and deleting.
 */
class OverlaySectionRecord extends AbstractContainerRecord
{
	private final boolean adding;
	private String name;
	private Direction direction;
	private int position;
	private int length;
	private boolean allowContentLoss;
	
	/**
	 * Null until a new section is added; otherwise the section that is added or removed.
	 */
	private Section section;
	
	/**
	 * Adds a new section.
	 */
	OverlaySectionRecord( ContainableContainer container, String name, Direction dir, int position, int length )
	{
		super( container );
		this.adding = true;
		this.name = name;
		this.direction = dir;
		this.position = position;
		this.length = length;
	}
	
	/**
	 * Adds a section that is in no report; the container adds a copy of it.
	 */
	OverlaySectionRecord( ContainableContainer container, Section base, int position, boolean allowContentLoss )
	{
		super( container );
		this.adding = true;
		this.section = base;
		this.position = position;
		this.allowContentLoss = allowContentLoss;
	}
	
	/**
	 * Removal form: the position is read from the section when it is removed.
	 */
	OverlaySectionRecord( ContainableContainer container, Section section )
	{
		super( container );
		this.adding = false;
		this.section = section;
		this.allowContentLoss = true;
	}
	
	private void add( )
	{
		if( section == null )
		{
			// Only the first add of a new section creates it. Later adds take the branch below
			// with the section already held.
			section = addSection( name, direction, position, length );
		}
		else
		{
			// The container adds a copy, which replaces the field so a later remove acts on the
			// section it holds.
			section = addSection( section, position, allowContentLoss );
		}
		// A later add puts back the section this record took out, together with its content.
		allowContentLoss = true;
	}
	
	private void remove( )
	{
		// The position is read at removal time, so an undo puts the section back where it was
		// then, even if it moved after this record was made.
		position = section.getPosition( );
		removeSection( section );
	}
	
	Section addSection( String name, Direction dir, int position, int length )
	{
		return getContainer( ).overlaySection( name, dir, position, length );
	}
	
	Section addSection( Section s, int position, boolean allowContentLoss )
	{
		return getContainer( ).overlaySection( s, position, allowContentLoss );
	}
	
	void removeSection( Section s )
	{
		getContainer( ).removeSection( s );
	}
	
	protected void perform( boolean undo )
	{
		// For an add, undo removes and redo adds. For a removal, undo adds and redo removes.
		if( undo == adding )
		{
			remove( );
		}
		else
		{
			add( );
		}
	}
	
	/**
	 * @return the section the container holds after an add
	 */
	Section getSection( )
	{
		return section;
	}
}
