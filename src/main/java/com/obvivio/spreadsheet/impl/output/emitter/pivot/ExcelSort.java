package com.obvivio.spreadsheet.impl.output.emitter.pivot;

import com.obvivio.spreadsheet.impl.util.IndexedMapDataHolder;

import java.util.Comparator;

/**
 * Sorts pivot items the way a spreadsheet program does: numbers, then dates, then text ignoring
 * case, then booleans, errors and blanks. The direction is applied here, so callers use the
 * result as it is.
 */
class ExcelSort implements Comparator<IndexedMapDataHolder<String, PivotItemImpl>>
{
	/**
	 * Rank of each item type, indexed by ordinal of PivotCacheItemType (b, d, e, m, n, s, x, u).
	 */
	private static final int[] typeRank = { 3, 1, 4, 5, 0, 2, 6, 6 };

	private final boolean ascending;

	ExcelSort( boolean ascending )
	{
		this.ascending = ascending;
	}

	public int compare( IndexedMapDataHolder<String, PivotItemImpl> x, IndexedMapDataHolder<String, PivotItemImpl> y )
	{
		PivotItemImpl itemX = x.getValue( );
		PivotItemImpl itemY = y.getValue( );
		// Types are ranked before values are compared, by ordinal, so reordering
		// PivotCacheItemType shifts the ranks. A number (rank 0) against text (rank 2) gives -2,
		// so numbers come first.
		int result = typeRank[itemX.getType( ).ordinal( )] - typeRank[itemY.getType( ).ordinal( )];
		if ( result == 0 )
		{
			if ( itemX.getType( ) == PivotCacheItemType.n )
			{
				// Numbers are compared by value, so "9" sorts before "10". A source name that does
				// not parse throws NumberFormatException.
				result = Double.compare( Double.parseDouble( itemX.getSourceName( ) ), Double.parseDouble( itemY.getSourceName( ) ) );
			}
			else
			{
				result = itemX.getSourceName( ).compareToIgnoreCase( itemY.getSourceName( ) );
			}
		}
		// Descending flips the whole result, type order included, so blanks come first.
		return ascending ? result : -result;
	}

	/**
	 * Compares two item names: numbers numerically and before text, group names such as "&lt;0",
	 * "0-9" and "&gt;100" by their first number, other text ignoring case.
	 */
	public int compare( String x, String y )
	{
		int result;
		double[] startX = groupStart( x );
		double[] startY = groupStart( y );
		if ( startX != null && startY != null )
		{
			// Groups are ordered by first number, then by side: "<0" (0, -1) comes before "0-9"
			// (0, 0).
			result = Double.compare( startX[0], startY[0] );
			if ( result == 0 )
			{
				result = Double.compare( startX[1], startY[1] );
			}
		}
		else if ( startX != null || startY != null )
		{
			// When only one name starts with a number, that name goes first, before the direction
			// is applied.
			result = ( startX != null ) ? -1 : 1;
		}
		else
		{
			result = x.compareToIgnoreCase( y );
		}
		return ascending ? result : -result;
	}

	/**
	 * Gives the first number of a name and whether the name is below (-1), at (0) or above (1) it,
	 * or null when the name does not start with a number.
	 */
	private static double[] groupStart( String name )
	{
		double side = 0;
		String number = name;
		if ( name.startsWith( "<" ) || name.startsWith( ">" ) )
		{
			side = name.charAt( 0 ) == '<' ? -1 : 1;
			number = name.substring( 1 );
		}
		else
		{
			// The search starts at 1 so a leading minus sign is not taken for the range dash:
			// "-5-0" yields -5.
			int dash = name.indexOf( '-', 1 );
			if ( dash > 0 )
			{
				number = name.substring( 0, dash );
			}
		}
		try
		{
			return new double[] { Double.parseDouble( number ), side };
		}
		catch ( NumberFormatException e )
		{
			return null;
		}
	}
}
