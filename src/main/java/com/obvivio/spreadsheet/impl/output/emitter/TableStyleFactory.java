package com.obvivio.spreadsheet.impl.output.emitter;

import com.obvivio.spreadsheet.impl.output.Border;
import com.obvivio.spreadsheet.impl.output.BorderStyle;
import com.obvivio.spreadsheet.impl.output.BordersIndex;
import com.obvivio.spreadsheet.impl.output.BuiltInTableStyle;
import com.obvivio.spreadsheet.impl.output.Font;
import com.obvivio.spreadsheet.impl.output.Interior;
import com.obvivio.spreadsheet.impl.output.Pattern;
import com.obvivio.spreadsheet.impl.output.TableStyleElement;
import com.obvivio.spreadsheet.impl.output.TableStyleElementType;
import com.obvivio.spreadsheet.impl.output.drawing.Color;
import com.obvivio.spreadsheet.impl.output.themes.ColorSchemeIndex;
import com.obvivio.spreadsheet.impl.util.UnitTestAnnotation;

/**
 * A static factory for built-in table and pivot styles. It fills each style's elements with
 * theme-based fonts, fills and borders.
 */
@UnitTestAnnotation(excludePublicClassTest=true)
public class TableStyleFactory
{
	/**
	 * The private constructor blocks instantiation. All access is through the static methods.
	 */
	private TableStyleFactory( ) 
	{
		
	}
	
	/**
	 * Colors are theme references plus a tint, not fixed RGB values. A tint of 0 gives the accent
	 * as it stands.
	 */
	private static Color createColor( ColorSchemeIndex test, double tint )
	{
		return com.obvivio.spreadsheet.impl.output.emitter.drawing.PackageFactory.createColor( test, tint );
	}
	
	/**
	 * The interior is changed in place on the element passed in.
	 */
	private static void setInterior( TableStyleElement element, Pattern interiorPattern, Color color )
	{
		Interior interior = element.getInterior( );
		interior.setPattern( interiorPattern );
		interior.setColor( color );
		// The fill color and the pattern color get the same value, so the element carries one
		// color whichever of the two a later step reads.
		interior.setPatternColor( color );
	}
	
	private static TableStyleElement getElement( TableStyleImpl tableStyle, TableStyleElementType type )
	{
		// The element is fetched from the style and changed in place. Every setter below relies on
		// the style already holding an element for the requested type.
		TableStyleElement element = tableStyle.getTableStyleElements( ).get( type );
		return element;
	}
	
	/**
	 * Both color and bold are always written. Passing false clears bold rather than leaving it
	 * unchanged.
	 */
	private static void setFont( TableStyleElement element, Color fontColor, boolean fontBold )
	{
		Font font = element.getFont( );
		font.setColor( fontColor );
		font.setBold( fontBold );
	}
	
	private static Border setBorder( TableStyleElement element, BordersIndex border, BorderStyle borderStyle, Color borderColor )
	{
		// The border held by the element is changed in place and returned. The callers shown here
		// ignore the return value.
		Border result = element.getBorders( ).get( border );
		result.setStyle(borderStyle);
		result.setColor( borderColor );
		return result;
	}
	
	@UnitTestAnnotation(excludePublicClassTest=true)
	public static TableStyleImpl createBuiltInStyle( TableStylesImpl tableStyles, BuiltInTableStyle builtInStyle )
	{
		// The style name comes from the enum constant's name(), so renaming a constant changes the
		// name given to the style. A null builtInStyle throws here, before the switch runs.
		TableStyleImpl tableStyle = new TableStyleImpl( tableStyles, builtInStyle.name( ), true );
		switch ( builtInStyle )
		{
			case tableStyleLight1 :
				getTableStyleLight1( tableStyle );
				break;
			case tableStyleLight2 :
				getTableStyleLight2( tableStyle );
				break;
			case tableStyleLight3 :
				getTableStyleLight3( tableStyle );
				break;
			case tableStyleLight4 :
				getTableStyleLight4( tableStyle );
				break;
			case tableStyleLight5 :
				getTableStyleLight5( tableStyle );
				break;
			case tableStyleLight6 :
				getTableStyleLight6( tableStyle );
				break;
			case tableStyleLight7 :
				getTableStyleLight7( tableStyle );
				break;
			case tableStyleLight8 :
				getTableStyleLight8( tableStyle );
				break;
			case tableStyleLight9 :
				getTableStyleLight9( tableStyle );
				break;
			case tableStyleLight10 :
				getTableStyleLight10( tableStyle );
				break;
			case tableStyleLight11 :
				getTableStyleLight11( tableStyle );
				break;
			case tableStyleLight12 :
				getTableStyleLight12( tableStyle );
				break;
			case tableStyleLight13 :
				getTableStyleLight13( tableStyle );
				break;
			case tableStyleLight14 :
				getTableStyleLight14( tableStyle );
				break;
			case tableStyleLight15 :
				getTableStyleLight15( tableStyle );
				break;
			case tableStyleLight16 :
				getTableStyleLight16( tableStyle );
				break;
			case tableStyleLight17 :
				getTableStyleLight17( tableStyle );
				break;
			case tableStyleLight18 :
				getTableStyleLight18( tableStyle );
				break;
			case tableStyleLight19 :
				getTableStyleLight19( tableStyle );
				break;
			case tableStyleLight20 :
				getTableStyleLight20( tableStyle );
				break;
			case tableStyleLight21 :
				getTableStyleLight21( tableStyle );
				break;
			case tableStyleMedium1 :
				getTableStyleMedium1( tableStyle );
				break;
			case tableStyleMedium2 :
				getTableStyleMedium2( tableStyle );
				break;
			case tableStyleMedium3 :
				getTableStyleMedium3( tableStyle );
				break;
			case tableStyleMedium4 :
				getTableStyleMedium4( tableStyle );
				break;
			case tableStyleMedium5 :
				getTableStyleMedium5( tableStyle );
				break;
			case tableStyleMedium6 :
				getTableStyleMedium6( tableStyle );
				break;
			case tableStyleMedium7 :
				getTableStyleMedium7( tableStyle );
				break;
			case tableStyleMedium8 :
				getTableStyleMedium8( tableStyle );
				break;
			case tableStyleMedium9 :
				getTableStyleMedium9( tableStyle );
				break;
			case tableStyleMedium10 :
				getTableStyleMedium10( tableStyle );
				break;
			case tableStyleMedium11 :
				getTableStyleMedium11( tableStyle );
				break;
			case tableStyleMedium12 :
				getTableStyleMedium12( tableStyle );
				break;
			case tableStyleMedium13 :
				getTableStyleMedium13( tableStyle );
				break;
			case tableStyleMedium14 :
				getTableStyleMedium14( tableStyle );
				break;
			case tableStyleMedium15 :
				getTableStyleMedium15( tableStyle );
				break;
			case tableStyleMedium16 :
				getTableStyleMedium16( tableStyle );
				break;
			case tableStyleMedium17 :
				getTableStyleMedium17( tableStyle );
				break;
			case tableStyleMedium18 :
				getTableStyleMedium18( tableStyle );
				break;
			case tableStyleMedium19 :
				getTableStyleMedium19( tableStyle );
				break;
			case tableStyleMedium20 :
				getTableStyleMedium20( tableStyle );
				break;
			case tableStyleMedium21 :
				getTableStyleMedium21( tableStyle );
				break;
			case tableStyleMedium22 :
				getTableStyleMedium22( tableStyle );
				break;
			case tableStyleMedium23 :
				getTableStyleMedium23( tableStyle );
				break;
			case tableStyleMedium24 :
				getTableStyleMedium24( tableStyle );
				break;
			case tableStyleMedium25 :
				getTableStyleMedium25( tableStyle );
				break;
			case tableStyleMedium26 :
				getTableStyleMedium26( tableStyle );
				break;
			case tableStyleMedium27 :
				getTableStyleMedium27( tableStyle );
				break;
			case tableStyleMedium28 :
				getTableStyleMedium28( tableStyle );
				break;
			case tableStyleDark1 :
				getTableStyleDark1( tableStyle );
				break;
			case tableStyleDark2 :
				getTableStyleDark2( tableStyle );
				break;
			case tableStyleDark3 :
				getTableStyleDark3( tableStyle );
				break;
			case tableStyleDark4 :
				getTableStyleDark4( tableStyle );
				break;
			case tableStyleDark5 :
				getTableStyleDark5( tableStyle );
				break;
			case tableStyleDark6 :
				getTableStyleDark6( tableStyle );
				break;
			case tableStyleDark7 :
				getTableStyleDark7( tableStyle );
				break;
			case tableStyleDark8 :
				getTableStyleDark8( tableStyle );
				break;
			case tableStyleDark9 :
				getTableStyleDark9( tableStyle );
				break;
			case tableStyleDark10 :
				getTableStyleDark10( tableStyle );
				break;
			case tableStyleDark11 :
				getTableStyleDark11( tableStyle );
				break;
			case pivotStyleLight1 :
				getPivotStyleLight1( tableStyle );
				break;
			case pivotStyleLight2 :
				getPivotStyleLight2( tableStyle );
				break;
			case pivotStyleLight3 :
				getPivotStyleLight3( tableStyle );
				break;
			case pivotStyleLight4 :
				getPivotStyleLight4( tableStyle );
				break;
			case pivotStyleLight5 :
				getPivotStyleLight5( tableStyle );
				break;
			case pivotStyleLight6 :
				getPivotStyleLight6( tableStyle );
				break;
			case pivotStyleLight7 :
				getPivotStyleLight7( tableStyle );
				break;
			case pivotStyleLight8 :
				getPivotStyleLight8( tableStyle );
				break;
			case pivotStyleLight9 :
				getPivotStyleLight9( tableStyle );
				break;
			case pivotStyleLight10 :
				getPivotStyleLight10( tableStyle );
				break;
			case pivotStyleLight11 :
				getPivotStyleLight11( tableStyle );
				break;
			case pivotStyleLight12 :
				getPivotStyleLight12( tableStyle );
				break;
			case pivotStyleLight13 :
				getPivotStyleLight13( tableStyle );
				break;
			case pivotStyleLight14 :
				getPivotStyleLight14( tableStyle );
				break;
			case pivotStyleLight15 :
				getPivotStyleLight15( tableStyle );
				break;
			case pivotStyleLight16 :
				getPivotStyleLight16( tableStyle );
				break;
			case pivotStyleLight17 :
				getPivotStyleLight17( tableStyle );
				break;
			case pivotStyleLight18 :
				getPivotStyleLight18( tableStyle );
				break;
			case pivotStyleLight19 :
				getPivotStyleLight19( tableStyle );
				break;
			case pivotStyleLight20 :
				getPivotStyleLight20( tableStyle );
				break;
			case pivotStyleLight21 :
				getPivotStyleLight21( tableStyle );
				break;
			case pivotStyleLight22 :
				getPivotStyleLight22( tableStyle );
				break;
			case pivotStyleLight23 :
				getPivotStyleLight23( tableStyle );
				break;
			case pivotStyleLight24 :
				getPivotStyleLight24( tableStyle );
				break;
			case pivotStyleLight25 :
				getPivotStyleLight25( tableStyle );
				break;
			case pivotStyleLight26 :
				getPivotStyleLight26( tableStyle );
				break;
			case pivotStyleLight27 :
				getPivotStyleLight27( tableStyle );
				break;
			case pivotStyleLight28 :
				getPivotStyleLight28( tableStyle );
				break;
			case pivotStyleMedium1 :
				getPivotStyleMedium1( tableStyle );
				break;
			case pivotStyleMedium2 :
				getPivotStyleMedium2( tableStyle );
				break;
			case pivotStyleMedium3 :
				getPivotStyleMedium3( tableStyle );
				break;
			case pivotStyleMedium4 :
				getPivotStyleMedium4( tableStyle );
				break;
			case pivotStyleMedium5 :
				getPivotStyleMedium5( tableStyle );
				break;
			case pivotStyleMedium6 :
				getPivotStyleMedium6( tableStyle );
				break;
			case pivotStyleMedium7 :
				getPivotStyleMedium7( tableStyle );
				break;
			case pivotStyleMedium8 :
				getPivotStyleMedium8( tableStyle );
				break;
			case pivotStyleMedium9 :
				getPivotStyleMedium9( tableStyle );
				break;
			case pivotStyleMedium10 :
				getPivotStyleMedium10( tableStyle );
				break;
			case pivotStyleMedium11 :
				getPivotStyleMedium11( tableStyle );
				break;
			case pivotStyleMedium12 :
				getPivotStyleMedium12( tableStyle );
				break;
			case pivotStyleMedium13 :
				getPivotStyleMedium13( tableStyle );
				break;
			case pivotStyleMedium14 :
				getPivotStyleMedium14( tableStyle );
				break;
			case pivotStyleMedium15 :
				getPivotStyleMedium15( tableStyle );
				break;
			case pivotStyleMedium16 :
				getPivotStyleMedium16( tableStyle );
				break;
			case pivotStyleMedium17 :
				getPivotStyleMedium17( tableStyle );
				break;
			case pivotStyleMedium18 :
				getPivotStyleMedium18( tableStyle );
				break;
			case pivotStyleMedium19 :
				getPivotStyleMedium19( tableStyle );
				break;
			case pivotStyleMedium20 :
				getPivotStyleMedium20( tableStyle );
				break;
			case pivotStyleMedium21 :
				getPivotStyleMedium21( tableStyle );
				break;
			case pivotStyleMedium22 :
				getPivotStyleMedium22( tableStyle );
				break;
			case pivotStyleMedium23 :
				getPivotStyleMedium23( tableStyle );
				break;
			case pivotStyleMedium24 :
				getPivotStyleMedium24( tableStyle );
				break;
			case pivotStyleMedium25 :
				getPivotStyleMedium25( tableStyle );
				break;
			case pivotStyleMedium26 :
				getPivotStyleMedium26( tableStyle );
				break;
			case pivotStyleMedium27 :
				getPivotStyleMedium27( tableStyle );
				break;
			case pivotStyleMedium28 :
				getPivotStyleMedium28( tableStyle );
				break;
			case pivotStyleDark1 :
				getPivotStyleDark1( tableStyle );
				break;
			case pivotStyleDark2 :
				getPivotStyleDark2( tableStyle );
				break;
			case pivotStyleDark3 :
				getPivotStyleDark3( tableStyle );
				break;
			case pivotStyleDark4 :
				getPivotStyleDark4( tableStyle );
				break;
			case pivotStyleDark5 :
				getPivotStyleDark5( tableStyle );
				break;
			case pivotStyleDark6 :
				getPivotStyleDark6( tableStyle );
				break;
			case pivotStyleDark7 :
				getPivotStyleDark7( tableStyle );
				break;
			case pivotStyleDark8 :
				getPivotStyleDark8( tableStyle );
				break;
			case pivotStyleDark9 :
				getPivotStyleDark9( tableStyle );
				break;
			case pivotStyleDark10 :
				getPivotStyleDark10( tableStyle );
				break;
			case pivotStyleDark11 :
				getPivotStyleDark11( tableStyle );
				break;
			case pivotStyleDark12 :
				getPivotStyleDark12( tableStyle );
				break;
			case pivotStyleDark13 :
				getPivotStyleDark13( tableStyle );
				break;
			case pivotStyleDark14 :
				getPivotStyleDark14( tableStyle );
				break;
			case pivotStyleDark15 :
				getPivotStyleDark15( tableStyle );
				break;
			case pivotStyleDark16 :
				getPivotStyleDark16( tableStyle );
				break;
			case pivotStyleDark17 :
				getPivotStyleDark17( tableStyle );
				break;
			case pivotStyleDark18 :
				getPivotStyleDark18( tableStyle );
				break;
			case pivotStyleDark19 :
				getPivotStyleDark19( tableStyle );
				break;
			case pivotStyleDark20 :
				getPivotStyleDark20( tableStyle );
				break;
			case pivotStyleDark21 :
				getPivotStyleDark21( tableStyle );
				break;
			case pivotStyleDark22 :
				getPivotStyleDark22( tableStyle );
				break;
			case pivotStyleDark23 :
				getPivotStyleDark23( tableStyle );
				break;
			case pivotStyleDark24 :
				getPivotStyleDark24( tableStyle );
				break;
			case pivotStyleDark25 :
				getPivotStyleDark25( tableStyle );
				break;
			case pivotStyleDark26 :
				getPivotStyleDark26( tableStyle );
				break;
			case pivotStyleDark27 :
				getPivotStyleDark27( tableStyle );
				break;
			case pivotStyleDark28 :
				getPivotStyleDark28( tableStyle );
				break;
			default :
				// This assert only fires when assertions are enabled. Otherwise an unhandled
				// constant falls through and a style is returned with none of its elements set.
				assert false : "unimplemented type";
				break;
		}
		return tableStyle;
	}
	
	/**
	 * Not offered as a pivot table style. Banded fills are applied to both rows and columns, and
	 * the header, total and edge columns use bold text.
	 */
	private static void getTableStyleMedium28( TableStyleImpl tableStyle )
	{
		// Medium26, 27 and 28 differ only in the accent slot: accent4, accent5 and accent6. A
		// change to one layout likely belongs in all three.
		tableStyle.setShowAsAvailablePivotTableStyle( false );
		
		// Whole Table
		TableStyleElement wholeTable = getElement( tableStyle, TableStyleElementType.wholeTable );
		// Body text is untinted text1 and not bold. The header, total, first and last column
		// elements below switch to bold.
		setFont( wholeTable, createColor( ColorSchemeIndex.text1, 0 ), false );
		// The tint literals are passed through unchanged. The whole-table fill uses one tint, the
		// stripes another, and the grid lines a third. Keep the same literal across the three
		// sibling styles so they stay alike.
		setInterior( wholeTable, Pattern.solid, createColor( ColorSchemeIndex.accent6, 0.7999816888943144 ) );
		// All six border positions use the same thin tinted accent, so outer edges and inner grid
		// lines look alike.
		setBorder( wholeTable, BordersIndex.left, BorderStyle.thin, createColor( ColorSchemeIndex.accent6, 0.3999755851924192 ) );
		setBorder( wholeTable, BordersIndex.right, BorderStyle.thin, createColor( ColorSchemeIndex.accent6, 0.3999755851924192 ) );
		setBorder( wholeTable, BordersIndex.top, BorderStyle.thin, createColor( ColorSchemeIndex.accent6, 0.3999755851924192 ) );
		setBorder( wholeTable, BordersIndex.bottom, BorderStyle.thin, createColor( ColorSchemeIndex.accent6, 0.3999755851924192 ) );
		setBorder( wholeTable, BordersIndex.insideVertical, BorderStyle.thin, createColor( ColorSchemeIndex.accent6, 0.3999755851924192 ) );
		setBorder( wholeTable, BordersIndex.insideHorizontal, BorderStyle.thin, createColor( ColorSchemeIndex.accent6, 0.3999755851924192 ) );
		
		// Header Row
		TableStyleElement headerRow = getElement( tableStyle, TableStyleElementType.headerRow );
		// The header row sets only a bold font and no fill or border. Its look otherwise depends
		// on the whole-table settings.
		setFont( headerRow, createColor( ColorSchemeIndex.text1, 0 ), true );
		
		// TotalRow
		TableStyleElement totalRow = getElement( tableStyle, TableStyleElementType.totalRow );
		setFont( totalRow, createColor( ColorSchemeIndex.text1, 0 ), true );
		// This is the only border outside the whole-table grid. It uses the medium style and an
		// untinted accent (tint 0), so it stands apart from the thin, tinted grid lines.
		setBorder( totalRow, BordersIndex.top, BorderStyle.medium, createColor( ColorSchemeIndex.accent6, 0 ) );
		
		// FirstColumn
		TableStyleElement firstColumn = getElement( tableStyle, TableStyleElementType.firstColumn );
		setFont( firstColumn, createColor( ColorSchemeIndex.text1, 0 ), true );
		
		// LastColumn
		TableStyleElement lastColumn = getElement( tableStyle, TableStyleElementType.lastColumn );
		setFont( lastColumn, createColor( ColorSchemeIndex.text1, 0 ), true );
		
		// RowStripe1
		TableStyleElement rowStripe1 = getElement( tableStyle, TableStyleElementType.rowStripe1 );
		// RowStripe2 and ColumnStripe2 are never fetched here, so they keep whatever the element
		// holds by default. Alternate stripes therefore differ from the fill set here.
		setInterior( rowStripe1, Pattern.solid, createColor( ColorSchemeIndex.accent6, 0.5999938962981048 ) );
		
		// RowStripe2 No fill
		
		// ColumnStripe1
		TableStyleElement columnStripe1 = getElement( tableStyle, TableStyleElementType.columnStripe1 );
		// The column stripe reuses the row stripe's tint, so both banding directions use the same
		// shade.
		setInterior( columnStripe1, Pattern.solid, createColor( ColorSchemeIndex.accent6, 0.5999938962981048 ) );
		
		// ColumnStripe2 No Fill
	}
	
	
	private static void getTableStyleMedium27( TableStyleImpl tableStyle )
	{
		// Same layout as Medium28, using accent5.
		tableStyle.setShowAsAvailablePivotTableStyle( false );
		
		// Whole Table
		TableStyleElement wholeTable = getElement( tableStyle, TableStyleElementType.wholeTable );
		setFont( wholeTable, createColor( ColorSchemeIndex.text1, 0 ), false );
		setInterior( wholeTable, Pattern.solid, createColor( ColorSchemeIndex.accent5, 0.7999816888943144 ) );
		setBorder( wholeTable, BordersIndex.left, BorderStyle.thin, createColor( ColorSchemeIndex.accent5, 0.3999755851924192 ) );
		setBorder( wholeTable, BordersIndex.right, BorderStyle.thin, createColor( ColorSchemeIndex.accent5, 0.3999755851924192 ) );
		setBorder( wholeTable, BordersIndex.top, BorderStyle.thin, createColor( ColorSchemeIndex.accent5, 0.3999755851924192 ) );
		setBorder( wholeTable, BordersIndex.bottom, BorderStyle.thin, createColor( ColorSchemeIndex.accent5, 0.3999755851924192 ) );
		setBorder( wholeTable, BordersIndex.insideVertical, BorderStyle.thin, createColor( ColorSchemeIndex.accent5, 0.3999755851924192 ) );
		setBorder( wholeTable, BordersIndex.insideHorizontal, BorderStyle.thin, createColor( ColorSchemeIndex.accent5, 0.3999755851924192 ) );
		
		// Header Row
		TableStyleElement headerRow = getElement( tableStyle, TableStyleElementType.headerRow );
		setFont( headerRow, createColor( ColorSchemeIndex.text1, 0 ), true );
		
		// TotalRow
		TableStyleElement totalRow = getElement( tableStyle, TableStyleElementType.totalRow );
		setFont( totalRow, createColor( ColorSchemeIndex.text1, 0 ), true );
		setBorder( totalRow, BordersIndex.top, BorderStyle.medium, createColor( ColorSchemeIndex.accent5, 0 ) );
		
		// FirstColumn
		TableStyleElement firstColumn = getElement( tableStyle, TableStyleElementType.firstColumn );
		setFont( firstColumn, createColor( ColorSchemeIndex.text1, 0 ), true );
		
		// LastColumn
		TableStyleElement lastColumn = getElement( tableStyle, TableStyleElementType.lastColumn );
		setFont( lastColumn, createColor( ColorSchemeIndex.text1, 0 ), true );
		
		// RowStripe1
		TableStyleElement rowStripe1 = getElement( tableStyle, TableStyleElementType.rowStripe1 );
		setInterior( rowStripe1, Pattern.solid, createColor( ColorSchemeIndex.accent5, 0.5999938962981048 ) );
		
		// RowStripe2 No fill
		
		// ColumnStripe1
		TableStyleElement columnStripe1 = getElement( tableStyle, TableStyleElementType.columnStripe1 );
		setInterior( columnStripe1, Pattern.solid, createColor( ColorSchemeIndex.accent5, 0.5999938962981048 ) );
		
		// ColumnStripe2 No Fill
	}
	
	private static void getTableStyleMedium26( TableStyleImpl tableStyle )
	{
		// Same layout as Medium28, using accent4.
		tableStyle.setShowAsAvailablePivotTableStyle( false );
		
		// Whole Table
		TableStyleElement wholeTable = getElement( tableStyle, TableStyleElementType.wholeTable );
		setFont( wholeTable, createColor( ColorSchemeIndex.text1, 0 ), false );
		setInterior( wholeTable, Pattern.solid, createColor( ColorSchemeIndex.accent4, 0.7999816888943144 ) );
		setBorder( wholeTable, BordersIndex.left, BorderStyle.thin, createColor( ColorSchemeIndex.accent4, 0.3999755851924192 ) );
		setBorder( wholeTable, BordersIndex.right, BorderStyle.thin, createColor( ColorSchemeIndex.accent4, 0.3999755851924192 ) );
		setBorder( wholeTable, BordersIndex.top, BorderStyle.thin, createColor( ColorSchemeIndex.accent4, 0.3999755851924192 ) );
		setBorder( wholeTable, BordersIndex.bottom, BorderStyle.thin, createColor( ColorSchemeIndex.accent4, 0.3999755851924192 ) );
		setBorder( wholeTable, BordersIndex.insideVertical, BorderStyle.thin, createColor( ColorSchemeIndex.accent4, 0.3999755851924192 ) );
		setBorder( wholeTable, BordersIndex.insideHorizontal, BorderStyle.thin, createColor( ColorSchemeIndex.accent4, 0.3999755851924192 ) );
		
		// Header Row
		TableStyleElement headerRow = getElement( tableStyle, TableStyleElementType.headerRow );
		setFont( headerRow, createColor( ColorSchemeIndex.text1, 0 ), true );
		
		// TotalRow
		TableStyleElement totalRow = getElement( tableStyle, TableStyleElementType.totalRow );
		setFont( totalRow, createColor( ColorSchemeIndex.text1, 0 ), true );
		setBorder( totalRow, BordersIndex.top, BorderStyle.medium, createColor( ColorSchemeIndex.accent4, 0 ) );
		
		// FirstColumn
		TableStyleElement firstColumn = getElement( tableStyle, TableStyleElementType.firstColumn );
		setFont( firstColumn, createColor( ColorSchemeIndex.text1, 0 ), true );
		
		// LastColumn
		TableStyleElement lastColumn = getElement( tableStyle, TableStyleElementType.lastColumn );
		setFont( lastColumn, createColor( ColorSchemeIndex.text1, 0 ), true );
		
		// RowStripe1
		TableStyleElement rowStripe1 = getElement( tableStyle, TableStyleElementType.rowStripe1 );
		setInterior( rowStripe1, Pattern.solid, createColor( ColorSchemeIndex.accent4, 0.5999938962981048 ) );
		
		// RowStripe2 No fill
		
		// ColumnStripe1
		TableStyleElement columnStripe1 = getElement( tableStyle, TableStyleElementType.columnStripe1 );
		setInterior( columnStripe1, Pattern.solid, createColor( ColorSchemeIndex.accent4, 0.5999938962981048 ) );
		
		// ColumnStripe2 No Fill
	}
	
}
