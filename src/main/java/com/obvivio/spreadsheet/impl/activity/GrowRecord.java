package com.obvivio.spreadsheet.impl.activity;

import com.obvivio.spreadsheet.impl.report.design.ContainableContainer;
import com.obvivio.spreadsheet.impl.report.design.Direction;
import com.obvivio.spreadsheet.impl.report.design.ShrinkSpec;

import java.util.List;

/**
 * Grows a sheet or a section; undo shrinks back by the shrink steps that the grow returned. With
 * the growing flag false (see ShrinkRecord) it shrinks, and undo grows back.
 */
public class GrowRecord extends AbstractContainerRecord
{
	private final Direction direction;
	private final int position;
	private final int amount;
	private final boolean growing;
	
	/**
	 * Whether a shrink may drop content; a grow never does.
	 */
	private final boolean allowContentLoss;
	
	/**
	 * The shrink steps of the last grow, in the order they are undone.
	 */
	private List<ShrinkSpec> shrinkSpecs;
	
	GrowRecord( ContainableContainer container, Direction dir, int position, int amount )
	{
		// A plain grow never allows content loss.
		this( container, dir, position, amount, true, false );
	}
	
	GrowRecord( ContainableContainer container, Direction dir, int position, int amount,
			boolean growing, boolean allowContentLoss )
	{
		super( container );
		this.direction = dir;
		this.position = position;
		this.amount = amount;
		this.growing = growing;
		this.allowContentLoss = allowContentLoss;
	}
	
	private void grow( )
	{
		// The container's own grow and shrink are package-private in the design, so a sheet and a
		// section are reached through their public forms; a section grows in its own direction.
		ContainableContainer container = getContainer( );
		if( container.isSheet( ) )
		{
			// Every grow replaces the steps, so an undo after a redo uses the steps of the latest
			// grow.
			shrinkSpecs = container.asSheet( ).grow( direction, position, amount );
		}
		else
		{
			shrinkSpecs = container.asSection( ).grow( position, amount );
		}
	}
	
	private void shrink( )
	{
		// A design ContentLossException passes through, so a refused shrink is not recorded.
		ContainableContainer container = getContainer( );
		if( growing )
		{
			// The section's own step comes first in the list, then the steps of its containers.
			for( ShrinkSpec spec : shrinkSpecs )
			{
				// Undoing a grow may drop whatever content lies in the grown area.
				spec.getSection( ).shrink( spec.getPosition( ), spec.getAmount( ), true );
			}
		}
		else if( container.isSheet( ) )
		{
			container.asSheet( ).shrink( direction, position, amount, allowContentLoss );
		}
		else
		{
			container.asSection( ).shrink( position, amount, allowContentLoss );
		}
	}
	
	protected void perform( boolean undo )
	{
		// For a grow, undo shrinks and redo grows. For a shrink (growing false), undo grows and
		// redo shrinks. A shrink record keeps no shrink steps.
		if( undo == growing )
		{
			shrink( );
		}
		else
		{
			grow( );
		}
	}
}
