/*
 * Represents a block of adjacent columns over a shared row span. Width, hidden, outline level,
 * show detail and auto fit are written for the whole column range in one call to the worksheet's
 * column info. Iteration yields a new ColumnImpl for each column with the same row span, and
 * autoSize uses this to size each column on its own. Page breaks use the worksheet's vertical page
 * break list, and top and bottom border changes are narrowed to the first and last rows of the
 * block.
 */
package com.obvivio.spreadsheet.impl.output.emitter;

import com.obvivio.spreadsheet.impl.output.APILogger;
import com.obvivio.spreadsheet.impl.output.BordersIndex;
import com.obvivio.spreadsheet.impl.output.Column;
import com.obvivio.spreadsheet.impl.output.Columns;

import java.util.Iterator;
import java.util.Locale;

/**
 * An implementation for columns.
 */
public final class ColumnsImpl extends CellCollectionImpl<Column> implements
		Columns
{

	/**
	 * The first row covered.
	 */
	private final int firstRow;

	/**
	 * The last row covered.
	 */
	private final int lastRow;

	/**
	 * The first column covered.
	 */
	private final int firstColumn;

	/**
	 * The last column covered.
	 */
	private final int lastColumn;

	/**
	 * Creates columns.
	 * 
	 * @param worksheet
	 *            The worksheet
	 * @param firstRow
	 *            The first row overlapping
	 * @param firstColumn
	 *            The first column overlapping
	 * @param lastRow
	 *            The last row overlapping
	 * @param lastColumn
	 *            The last column overlapping
	 */
	ColumnsImpl( WorksheetImpl worksheet, int firstRow, int firstColumn,
			int lastRow, int lastColumn )
	{
		super( worksheet );
		// The block is checked as a range before any field is set.
		ArgumentCheck.checkRange( firstRow, firstColumn, lastRow, lastColumn );
		this.firstRow = firstRow;
		this.lastRow = lastRow;
		this.firstColumn = firstColumn;
		this.lastColumn = lastColumn;
	}

	public void setWidth( double width )
	{
		assert APILogger.logMethod( this, "setWidth", width );
		getWorksheet( ).getColumnInfo( ).setSize( firstColumn, lastColumn, width );
	}

	public void autoSize( Locale locale )
	{
		// Only columns that overlap the used range are sized, and each picks its own maximum, so
		// the widths can differ afterwards; null means no overlap and nothing changes.
		CellsImpl cells = getWorksheet( ).getUsedRange( ).intersect( this );
		if ( cells == null )
		{
			return;
		}
		for ( Column column : cells.getColumns( ) )
		{
			column.autoSize( locale );
		}
	}

	public void setPageBreak( boolean value )
	{
		assert APILogger.logMethod( this, "setPageBreak", value );
		// Setting a break adds one at the first column only, while clearing removes breaks across
		// the first to last column.
		if ( value )
		{
			getWorksheet( ).getVPageBreaks( ).add( getColumnIndex( ) );
		}
		else
		{
			getWorksheet( ).getVPageBreaks( ).remove( getColumnIndex( ),
					getLastColumnIndex( ) );
		}
	}

	public void setShowDetail( boolean value )
	{
		assert APILogger.logMethod( this, "setShowDetail", value );
		getWorksheet( ).getColumnInfo( ).setShowDetail( firstColumn,
				lastColumn, value );
	}

	public void setOutlineLevel( int level )
	{
		assert APILogger.logMethod( this, "setOutlineLevel", level );
		getWorksheet( ).getColumnInfo( ).setOutlineLevel( firstColumn,
				lastColumn, level );
	}

	public void setHidden( boolean value )
	{
		assert APILogger.logMethod( this, "setHidden", value );
		getWorksheet( ).getColumnInfo( ).setHidden( firstColumn, lastColumn,
				value );
	}

	public void setAutoFit( boolean value )
	{
		assert APILogger.logMethod( this, "setAutoFit", value );
		getWorksheet( ).getColumnInfo( ).setAutoFit( firstColumn, lastColumn,
				value );
	}

	public long getCount( )
	{
		// Counts columns, not cells, so columns 2 to 4 give 3; long keeps the arithmetic
		// consistent with the row-based counts.
		return (long) lastColumn - (long) firstColumn + 1;
	}

	public final ColumnsImpl getEntireColumns( )
	{
		// Keeps the column span but widens the rows to 0 through Integer.MAX_VALUE, the open-ended
		// form that changeFormat recognizes when it skips the bottom border.
		return new ColumnsImpl( getWorksheet( ), 0, getColumnIndex( ),
				Integer.MAX_VALUE, getLastColumnIndex( ) );
	}

	public int getRowIndex( )
	{
		return firstRow;
	}

	public int getLastRowIndex( )
	{
		return lastRow;
	}

	public int getColumnIndex( )
	{
		return firstColumn;
	}

	public int getLastColumnIndex( )
	{
		return lastColumn;
	}

	public Iterator<Column> iterator( )
	{
		return new ColumnIterator( );
	}

	void changeFormat( FormatManipulator format, BordersIndex index )
	{
		if ( index == BordersIndex.top )
		{
			// A top border formats every cell of the block's first row across all its columns.
			new CellsImpl( getWorksheet( ), firstRow, firstColumn, firstRow,
					lastColumn ).changeFormat( format );
		}
		else if ( index == BordersIndex.bottom )
		{
			// An open-ended block has no real last row, so no bottom border is written.
			if ( lastRow < Integer.MAX_VALUE )
			{
				new CellsImpl( getWorksheet( ), lastRow, firstColumn, lastRow,
						lastColumn ).changeFormat( format );
			}
		}
		else
		{
			super.changeFormat( format, index );
		}
	}

	/**
	 * An iterator over columns.
	 */
	private class ColumnIterator implements Iterator<Column>
	{

		/**
		 * The current column.
		 */
		private int index;

		/**
		 * Creates an iterator.
		 */
		private ColumnIterator( )
		{
			// Iteration starts at the first column, and next advances the index.
			index = firstColumn;
		}

		public boolean hasNext( )
		{
			return index <= lastColumn;
		}

		public Column next( )
		{
			// Past the last column next returns null, so callers depend on hasNext to stop.
			if ( index > lastColumn )
			{
				return null;
			}
			// The post-increment builds the column at the current index and then moves on; columns
			// 2 to 4 over rows 0 to 9 yield three columns, each spanning rows 0 to 9.
			return new ColumnImpl( getWorksheet( ), index++, firstRow, lastRow );
		}

		public void remove( )
		{
		}

	}

	@Override
	CachedFormat getCachedFormat( )
	{
		// The cached format comes from the first column alone.
		return getWorksheet( ).getColumnInfo( ).getFormat( firstColumn );
	}

}
