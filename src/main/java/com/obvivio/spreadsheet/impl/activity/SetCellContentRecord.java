package com.obvivio.spreadsheet.impl.activity;

import com.obvivio.spreadsheet.impl.report.design.CellContent;
import com.obvivio.spreadsheet.impl.report.design.CellContentType;
import com.obvivio.spreadsheet.impl.report.design.ContainableContainer;

/**
 * Sets one content of a cell; undo sets back the content the cell held before.
 */
class SetCellContentRecord extends AbstractContainerRecord
{
	private final int row;
	private final int column;
	private final CellContentType type;
	private final CellContent content;
	/**
	 * Read again on every forward perform, so a redo after an undo saves the cell as it is then.
	 */
	private CellContent oldContent;
	
	SetCellContentRecord( ContainableContainer container, int row, int column, CellContentType type,
			CellContent content )
	{
		super( container );
		this.row = row;
		this.column = column;
		this.type = type;
		// a copy, so that redo sets the content as it was at this edit
		this.content = content.getCopier( ).copy( );
	}
	
	/**
	 * A forward perform must come before any undo, because oldContent stays null until one has
	 * run.
	 */
	protected void perform( boolean undo )
	{
		if( undo )
		{
			// An empty old content clears the cell again.
			getContainer( ).setCellContent( row, column, type, oldContent );
		}
		else
		{
			// The container hands out a copy, or an empty content when the cell holds none.
			oldContent = getContainer( ).getCellContent( row, column, type );
			// Set only after the old content is read, so undo restores exactly what this perform
			// replaced.
			getContainer( ).setCellContent( row, column, type, content );
		}
	}
}
