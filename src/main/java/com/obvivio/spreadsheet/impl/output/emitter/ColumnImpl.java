/*
 * Represents one spreadsheet column limited to a span of rows, and stores only its coordinates.
 * Each column property (width, hidden, outline level, show detail, auto fit, format) is read from
 * and written to the worksheet's column info, keyed by the column index alone. All ColumnImpl
 * objects for the same column therefore share those settings, whatever their row span. Page breaks
 * go to the worksheet's vertical page break list, autoSize measures cells in the used range, and
 * changeFormat narrows top and bottom border changes to the end cells of the span.
 */
package com.obvivio.spreadsheet.impl.output.emitter;

import com.obvivio.spreadsheet.impl.output.APILogger;
import com.obvivio.spreadsheet.impl.output.BordersIndex;
import com.obvivio.spreadsheet.impl.output.Cell;
import com.obvivio.spreadsheet.impl.output.Column;

import java.util.Iterator;
import java.util.Locale;

/**
 * An implementation for column.
 */
public final class ColumnImpl extends CellCollectionImpl<Cell> implements Column
{

	/**
	 * The column index.
	 */
	private final int column;

	/**
	 * The first row covered.
	 */
	private final int firstRow;

	/**
	 * The last row covered.
	 */
	private final int lastRow;

	/**
	 * Creates the column.
	 * 
	 * @param worksheet
	 *            The worksheet
	 * @param column
	 *            The column
	 * @param firstRow
	 *            The first row
	 * @param lastRow
	 *            The last row
	 */
	ColumnImpl( WorksheetImpl worksheet, int column, int firstRow, int lastRow )
	{
		super( worksheet );
		// The column is checked as a one-column range from firstRow to lastRow before any field is
		// set.
		ArgumentCheck.checkRange( firstRow, column, lastRow, column );
		this.column = column;
		this.firstRow = firstRow;
		this.lastRow = lastRow;
	}

	public int getIndex( )
	{
		return column;
	}

	public ColumnImpl getEntireColumn( )
	{
		// Rows 0 to Integer.MAX_VALUE mark a whole, open-ended column, and changeFormat relies on
		// that upper bound to skip the bottom border.
		return new ColumnImpl( getWorksheet( ), column, 0, Integer.MAX_VALUE );
	}

	public void setWidth( double width )
	{
		// The logging call sits inside assert, so it runs only when assertions are enabled and
		// never changes the result.
		assert APILogger.logMethod( this, "setWidth", width );
		getWorksheet( ).getColumnInfo( ).setSize( column, width );
	}

	public void autoSize( Locale locale )
	{
		assert APILogger.logMethod( this, "autoSize" );
		// Only cells of this column that lie in the used range are measured, and null means there
		// is no overlap, so the width stays as it is.
		CellsImpl cells = getWorksheet( ).getUsedRange( ).intersect( this );
		if ( cells == null )
		{
			return;
		}
		double maxWidth = 0;
		for ( Cell cell : cells )
		{
			double width = ( (CellImpl) cell ).getWidth( locale );
			if ( width > maxWidth )
			{
				maxWidth = width;
			}
		}
		// If every measured cell reports zero width, the current width is kept rather than set to
		// zero; widths 3.5, 8.0 and 0 set the column to 8.0.
		if ( maxWidth > 0 )
		{
			setWidth( maxWidth );
		}
	}

	public void setPageBreak( boolean value )
	{
		assert APILogger.logMethod( this, "setPageBreak", value );
		if ( value )
		{
			getWorksheet( ).getVPageBreaks( ).add( getColumnIndex( ) );
		}
		else
		{
			getWorksheet( ).getVPageBreaks( ).remove( getColumnIndex( ) );
		}
	}

	public void setShowDetail( boolean value )
	{
		assert APILogger.logMethod( this, "setShowDetail", value );
		getWorksheet( ).getColumnInfo( ).setShowDetail( column, value );
	}

	public void setOutlineLevel( int level )
	{
		assert APILogger.logMethod( this, "setOutlineLevel", level );
		getWorksheet( ).getColumnInfo( ).setOutlineLevel( column, level );
	}

	public void setHidden( boolean value )
	{
		assert APILogger.logMethod( this, "setHidden", value );
		getWorksheet( ).getColumnInfo( ).setHidden( column, value );
	}

	public void setAutoFit( boolean value )
	{
		assert APILogger.logMethod( this, "setAutoFit", value );
		getWorksheet( ).getColumnInfo( ).setAutoFit( column, value );
	}

	public Iterator<Cell> iterator( )
	{
		return getCellIterator( );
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
		return column;
	}

	public int getLastColumnIndex( )
	{
		return column;
	}

	public long getCount( )
	{
		// Computed in long because an entire column spans 0 to Integer.MAX_VALUE, which is
		// 2147483648 cells, one more than an int holds.
		return (long) lastRow - (long) firstRow + 1;
	}

	public CachedFormat getCachedFormat( )
	{
		return getWorksheet( ).getColumnInfo( ).getFormat( column );
	}

	public double getWidth( )
	{
		return getWorksheet( ).getColumnInfo( ).getSize( column );
	}

	public int getOutlineLevel( )
	{
		return getWorksheet( ).getColumnInfo( ).getOutlineLevel( column );
	}

	public boolean isHidden( )
	{
		return getWorksheet( ).getColumnInfo( ).getHidden( column );
	}

	public boolean isShowDetail( )
	{
		return getWorksheet( ).getColumnInfo( ).getShowDetail( column );
	}

	public boolean isAutoFit( )
	{
		return getWorksheet( ).getColumnInfo( ).getAutoFit( column );
	}

	void changeFormat( FormatManipulator format, BordersIndex index )
	{
		// A top border goes only to the cell at firstRow and a bottom border only to the cell at
		// lastRow, while every other index is handed to the superclass.
		if ( index == BordersIndex.top )
		{
			new CellImpl( getWorksheet( ), firstRow, column )
					.changeFormat( format );
		}
		else if ( index == BordersIndex.bottom )
		{
			// An open-ended column has no real last cell, so the bottom border is not applied to
			// it.
			if ( lastRow < Integer.MAX_VALUE )
			{
				new CellImpl( getWorksheet( ), lastRow, column )
						.changeFormat( format );
			}
		}
		else
		{
			super.changeFormat( format, index );
		}
	}

	/**
	 * Returns the stored width plus a share of the workbook default font size; a width of 10 with
	 * a font size of 10 gives 10.65.
	 */
	double getCalculatedWidth( )
	{
		// Add 0.065 times the default format's font size
		return getWidth( )
				+ getWorksheet( ).getWorkbook( ).getDefaultFormat( ).getFont( )
						.getSize( ) * 0.065;
	}

}
