package com.obvivio.spreadsheet.impl.activity;

import com.obvivio.spreadsheet.impl.report.design.ContainableContainer;
import com.obvivio.spreadsheet.impl.report.style.Format;

/**
 * Sets the format of a cell; undo sets back the format the cell held before.
 */
class SetCellFormatRecord extends AbstractContainerRecord
{
	private final int row;
	private final int column;
	private final Format format;
	/**
	 * Null until the first forward perform, and read again on every redo.
	 */
	private Format oldFormat;
	
	SetCellFormatRecord( ContainableContainer container, int row, int column, Format format )
	{
		super( container );
		this.row = row;
		this.column = column;
		// a copy, so that redo sets the format as it was at this edit
		this.format = format.getCopier( ).copy( );
	}
	
	/**
	 * Undo relies on a forward perform having run first to fill oldFormat.
	 */
	protected void perform( boolean undo )
	{
		if( undo )
		{
			// An empty old format clears the cell's format again.
			getContainer( ).setCellFormat( row, column, oldFormat );
		}
		else
		{
			// Read before the set, so undo restores the format this very perform replaced.
			oldFormat = getContainer( ).getCellFormat( row, column );
			getContainer( ).setCellFormat( row, column, format );
		}
	}
}
