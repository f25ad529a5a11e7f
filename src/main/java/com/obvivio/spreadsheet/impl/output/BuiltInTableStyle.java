/*
 * Names every built-in table style, then every pivot table style, each group going from light
 * through medium to dark, and offers their count and a case-insensitive lookup by name. Both
 * methods work from values(), so they follow the declaration order and need no state of their own.
 */
package com.obvivio.spreadsheet.impl.output;

/**
 * The built-in table and pivot table styles. The ordinal is the index of the style in
 * TableStyles, where the built-in styles come first, in this order.
 */
public enum BuiltInTableStyle
{
	/**
	 * The table styles take ordinals 0 to 59 (21 light, 28 medium, 11 dark), and the pivot styles
	 * follow from 60 to 143; adding or moving a constant shifts the ordinal of every later one.
	 */
	tableStyleLight1, tableStyleLight2, tableStyleLight3, tableStyleLight4, tableStyleLight5,
	tableStyleLight6, tableStyleLight7, tableStyleLight8, tableStyleLight9, tableStyleLight10,
	tableStyleLight11, tableStyleLight12, tableStyleLight13, tableStyleLight14,
	tableStyleLight15, tableStyleLight16, tableStyleLight17, tableStyleLight18,
	tableStyleLight19, tableStyleLight20, tableStyleLight21,
	tableStyleMedium1, tableStyleMedium2, tableStyleMedium3, tableStyleMedium4,
	tableStyleMedium5, tableStyleMedium6, tableStyleMedium7, tableStyleMedium8,
	tableStyleMedium9, tableStyleMedium10, tableStyleMedium11, tableStyleMedium12,
	tableStyleMedium13, tableStyleMedium14, tableStyleMedium15, tableStyleMedium16,
	tableStyleMedium17, tableStyleMedium18, tableStyleMedium19, tableStyleMedium20,
	tableStyleMedium21, tableStyleMedium22, tableStyleMedium23, tableStyleMedium24,
	tableStyleMedium25, tableStyleMedium26, tableStyleMedium27, tableStyleMedium28,
	tableStyleDark1, tableStyleDark2, tableStyleDark3, tableStyleDark4, tableStyleDark5,
	tableStyleDark6, tableStyleDark7, tableStyleDark8, tableStyleDark9, tableStyleDark10,
	tableStyleDark11,
	pivotStyleLight1, pivotStyleLight2, pivotStyleLight3, pivotStyleLight4, pivotStyleLight5,
	pivotStyleLight6, pivotStyleLight7, pivotStyleLight8, pivotStyleLight9, pivotStyleLight10,
	pivotStyleLight11, pivotStyleLight12, pivotStyleLight13, pivotStyleLight14,
	pivotStyleLight15, pivotStyleLight16, pivotStyleLight17, pivotStyleLight18,
	pivotStyleLight19, pivotStyleLight20, pivotStyleLight21, pivotStyleLight22,
	pivotStyleLight23, pivotStyleLight24, pivotStyleLight25, pivotStyleLight26,
	pivotStyleLight27, pivotStyleLight28,
	pivotStyleMedium1, pivotStyleMedium2, pivotStyleMedium3, pivotStyleMedium4,
	pivotStyleMedium5, pivotStyleMedium6, pivotStyleMedium7, pivotStyleMedium8,
	pivotStyleMedium9, pivotStyleMedium10, pivotStyleMedium11, pivotStyleMedium12,
	pivotStyleMedium13, pivotStyleMedium14, pivotStyleMedium15, pivotStyleMedium16,
	pivotStyleMedium17, pivotStyleMedium18, pivotStyleMedium19, pivotStyleMedium20,
	pivotStyleMedium21, pivotStyleMedium22, pivotStyleMedium23, pivotStyleMedium24,
	pivotStyleMedium25, pivotStyleMedium26, pivotStyleMedium27, pivotStyleMedium28,
	pivotStyleDark1, pivotStyleDark2, pivotStyleDark3, pivotStyleDark4, pivotStyleDark5,
	pivotStyleDark6, pivotStyleDark7, pivotStyleDark8, pivotStyleDark9, pivotStyleDark10,
	pivotStyleDark11, pivotStyleDark12, pivotStyleDark13, pivotStyleDark14, pivotStyleDark15,
	pivotStyleDark16, pivotStyleDark17, pivotStyleDark18, pivotStyleDark19, pivotStyleDark20,
	pivotStyleDark21, pivotStyleDark22, pivotStyleDark23, pivotStyleDark24, pivotStyleDark25,
	pivotStyleDark26, pivotStyleDark27, pivotStyleDark28;

	/**
	 * @return the number of built-in styles
	 */
	public static int getCount( )
	{
		// values() builds a new array on each call and, with the constants declared above, has
		// length 144.
		return values( ).length;
	}

	/**
	 * Finds a built-in style by its name, ignoring case, so "TableStyleMedium9" finds
	 * tableStyleMedium9.
	 * @param name style name
	 * @return the built-in style, or null when no built-in style has that name
	 */
	public static BuiltInTableStyle getEnum( String name )
	{
		// A linear scan in declaration order; no two constants share a name even when case is
		// ignored, so at most one can match.
		for ( BuiltInTableStyle style : values( ) )
		{
			// equalsIgnoreCase returns false for a null argument, so getEnum(null) falls through
			// to the null result instead of throwing.
			if ( style.name( ).equalsIgnoreCase( name ) )
			{
				return style;
			}
		}
		// Reached for any name outside the list, for example "TableStyleMedium29", so callers must
		// check for null before using the ordinal.
		return null;
	}
}
