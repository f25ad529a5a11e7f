package com.obvivio.spreadsheet.impl.activity;

import com.obvivio.spreadsheet.impl.report.design.ContainableContainer;
import com.obvivio.spreadsheet.impl.report.design.Direction;
import com.obvivio.spreadsheet.impl.report.design.Section;

/**
 * Inserts a section into a container, pushing the content after it, or deletes one with its
 * content; undo performs the opposite action.
 */
class InsertSectionRecord extends OverlaySectionRecord
{
	InsertSectionRecord( ContainableContainer container, String name, Direction dir, int position, int length )
	{
		super( container, name, dir, position, length );
	}
	
	InsertSectionRecord( ContainableContainer container, Section base, int position, boolean allowContentLoss )
	{
		super( container, base, position, allowContentLoss );
	}
	
	/**
	 * Removal form: a deleted section keeps its content, so undo inserts it back.
	 */
	InsertSectionRecord( ContainableContainer container, Section section )
	{
		super( container, section );
	}
	
	@Override
	Section addSection( String name, Direction dir, int position, int length )
	{
		// Unlike an overlay, the insert pushes the content after the position.
		return getContainer( ).insertSection( name, dir, position, length );
	}
	
	@Override
	Section addSection( Section s, int position, boolean allowContentLoss )
	{
		return getContainer( ).insertSection( s, position, allowContentLoss );
	}
	
	@Override
	void removeSection( Section s )
	{
		// Deleting takes the section's content with it.
		getContainer( ).deleteSection( s );
	}
}
