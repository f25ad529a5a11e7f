package com.obvivio.spreadsheet.impl.activity;

import com.obvivio.spreadsheet.impl.report.design.ContainableContainer;
import com.obvivio.spreadsheet.impl.report.style.Format;

/**
 * Sets the format of a container; undo sets back the format it held before.
 */
class SetFormatRecord extends AbstractContainerRecord
{
	private final Format format;
	/**
	 * Null until the first forward perform, and taken again on every redo.
	 */
	private Format oldFormat;
	
	SetFormatRecord( ContainableContainer container, Format format )
	{
		super( container );
		// a copy, so that redo sets the format as it was at this edit
		this.format = format.getCopier( ).copy( );
	}
	
	/**
	 * Undo needs a forward perform to have run first, since that is what fills oldFormat.
	 */
	protected void perform( boolean undo )
	{
		if( undo )
		{
			// Puts back the copy that was taken at the last forward perform.
			getContainer( ).setFormat( oldFormat );
		}
		else
		{
			// The container hands out a copy of its format.
			oldFormat = getContainer( ).getFormat( );
			getContainer( ).setFormat( format );
		}
	}
}
