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
	private static Color createColor( ColorSchemeIndex colorIndex, double tint )
	{
		return com.obvivio.spreadsheet.impl.output.emitter.drawing.PackageFactory.createColor( colorIndex, tint );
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
		return tableStyle.getTableStyleElements( ).get( type );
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
	

	/**
	 * Same layout as Medium24 and Medium23 with accent3 in every accent slot. The mapping is
	 * Medium25 to accent3, Medium24 to accent2 and Medium23 to accent1, so a layout change must be
	 * copied into all three.
	 */
	private static void getTableStyleMedium25( TableStyleImpl tableStyle ) {
		// Every builder here sets this flag to false before touching any element, so none of these
		// styles is offered as a pivot table style.
		tableStyle.setShowAsAvailablePivotTableStyle( false );
		TableStyleElement wholeTable = getElement(tableStyle, TableStyleElementType.wholeTable);
    	// The font flag is false only on wholeTable. Every other element that calls setFont in
    	// this class passes true.
    	setFont(wholeTable, createColor(ColorSchemeIndex.text1, 0), false );
    	// This value for the wholeTable fill is shared by Medium23, Medium24 and Medium25. Change
    	// it in all three or they stop matching.
    	setInterior(wholeTable, Pattern.solid,
    			createColor(ColorSchemeIndex.accent3, 0.7999816888943144d) );
		
    	// All six wholeTable borders use the same thin style and the same 0.3999755851924192
    	// value, shared with the other two accent builders.
    	setBorder(wholeTable, BordersIndex.left, BorderStyle.thin,
    			createColor(ColorSchemeIndex.accent3, 0.3999755851924192d) );
		setBorder(wholeTable, BordersIndex.right, BorderStyle.thin,
				createColor(ColorSchemeIndex.accent3, 0.3999755851924192d) );
		setBorder(wholeTable, BordersIndex.top, BorderStyle.thin,
				createColor(ColorSchemeIndex.accent3, 0.3999755851924192d) );
		setBorder(wholeTable, BordersIndex.bottom, BorderStyle.thin,
				createColor(ColorSchemeIndex.accent3, 0.3999755851924192d) );
		setBorder(wholeTable, BordersIndex.insideVertical, BorderStyle.thin,
				createColor(ColorSchemeIndex.accent3, 0.3999755851924192d) );
		setBorder(wholeTable, BordersIndex.insideHorizontal, BorderStyle.thin,
				createColor(ColorSchemeIndex.accent3, 0.3999755851924192d) );
		
		TableStyleElement headerRow = getElement(tableStyle, TableStyleElementType.headerRow);
		setFont(headerRow, createColor(ColorSchemeIndex.text1, 0), true );
		
		TableStyleElement totalRow = getElement(tableStyle, TableStyleElementType.totalRow);
		setFont(totalRow, createColor(ColorSchemeIndex.text1, 0), true );
		// The total row top border is the only border here drawn medium and with a value of 0,
		// unlike the thin grid lines that use 0.3999755851924192.
		setBorder(totalRow, BordersIndex.top, BorderStyle.medium,
				createColor(ColorSchemeIndex.accent3, 0d) );
		
		TableStyleElement firstColumn = getElement(tableStyle, TableStyleElementType.firstColumn);
		setFont(firstColumn, createColor(ColorSchemeIndex.text1, 0), true );

		TableStyleElement lastColumn = getElement(tableStyle, TableStyleElementType.lastColumn);
		setFont(lastColumn, createColor(ColorSchemeIndex.text1, 0), true );
		
		TableStyleElement rowStripe1 = getElement(tableStyle, TableStyleElementType.rowStripe1);
		// The stripes use 0.5999938962981048, between the wholeTable fill (0.7999816888943144) and
		// the border value (0.3999755851924192).
		setInterior(rowStripe1, Pattern.solid,
    			createColor(ColorSchemeIndex.accent3, 0.5999938962981048d) );
		
		// The column stripe repeats the row stripe fill exactly. No call in this class gives a
		// second row or column stripe a fill.
		TableStyleElement columnStripe1 = getElement(tableStyle, TableStyleElementType.columnStripe1);
		setInterior(columnStripe1, Pattern.solid,
    			createColor(ColorSchemeIndex.accent3, 0.5999938962981048d) );
	}

	/**
	 * Accent2 variant of the Medium25 layout. Only the ColorSchemeIndex accent argument differs.
	 */
	private static void getTableStyleMedium24( TableStyleImpl tableStyle ) {
		tableStyle.setShowAsAvailablePivotTableStyle( false );
		TableStyleElement wholeTable = getElement(tableStyle, TableStyleElementType.wholeTable);
    	setFont(wholeTable, createColor(ColorSchemeIndex.text1, 0), false );
    	setInterior(wholeTable, Pattern.solid,
    			createColor(ColorSchemeIndex.accent2, 0.7999816888943144d) );
		
    	setBorder(wholeTable, BordersIndex.left, BorderStyle.thin,
    			createColor(ColorSchemeIndex.accent2, 0.3999755851924192d) );
		setBorder(wholeTable, BordersIndex.right, BorderStyle.thin,
				createColor(ColorSchemeIndex.accent2, 0.3999755851924192d) );
		setBorder(wholeTable, BordersIndex.top, BorderStyle.thin,
				createColor(ColorSchemeIndex.accent2, 0.3999755851924192d) );
		setBorder(wholeTable, BordersIndex.bottom, BorderStyle.thin,
				createColor(ColorSchemeIndex.accent2, 0.3999755851924192d) );
		setBorder(wholeTable, BordersIndex.insideVertical, BorderStyle.thin,
				createColor(ColorSchemeIndex.accent2, 0.3999755851924192d) );
		setBorder(wholeTable, BordersIndex.insideHorizontal, BorderStyle.thin,
				createColor(ColorSchemeIndex.accent2, 0.3999755851924192d) );
		
		TableStyleElement headerRow = getElement(tableStyle, TableStyleElementType.headerRow);
		setFont(headerRow, createColor(ColorSchemeIndex.text1, 0), true );
		
		TableStyleElement totalRow = getElement(tableStyle, TableStyleElementType.totalRow);
		setFont(totalRow, createColor(ColorSchemeIndex.text1, 0), true );
		setBorder(totalRow, BordersIndex.top, BorderStyle.medium,
				createColor(ColorSchemeIndex.accent2, 0d) );
		
		TableStyleElement firstColumn = getElement(tableStyle, TableStyleElementType.firstColumn);
		setFont(firstColumn, createColor(ColorSchemeIndex.text1, 0), true );

		TableStyleElement lastColumn = getElement(tableStyle, TableStyleElementType.lastColumn);
		setFont(lastColumn, createColor(ColorSchemeIndex.text1, 0), true );
		
		TableStyleElement rowStripe1 = getElement(tableStyle, TableStyleElementType.rowStripe1);
		setInterior(rowStripe1, Pattern.solid,
    			createColor(ColorSchemeIndex.accent2, 0.5999938962981048d) );
		
		TableStyleElement columnStripe1 = getElement(tableStyle, TableStyleElementType.columnStripe1);
		setInterior(columnStripe1, Pattern.solid,
    			createColor(ColorSchemeIndex.accent2, 0.5999938962981048d) );
	}

	/**
	 * Accent1 variant of the Medium25 layout. Only the ColorSchemeIndex accent argument differs.
	 */
	private static void getTableStyleMedium23( TableStyleImpl tableStyle ) {
		tableStyle.setShowAsAvailablePivotTableStyle( false );
		TableStyleElement wholeTable = getElement(tableStyle, TableStyleElementType.wholeTable);
    	setFont(wholeTable, createColor(ColorSchemeIndex.text1, 0), false );
    	setInterior(wholeTable, Pattern.solid,
    			createColor(ColorSchemeIndex.accent1, 0.7999816888943144d) );
		
    	setBorder(wholeTable, BordersIndex.left, BorderStyle.thin,
    			createColor(ColorSchemeIndex.accent1, 0.3999755851924192d) );
		setBorder(wholeTable, BordersIndex.right, BorderStyle.thin,
				createColor(ColorSchemeIndex.accent1, 0.3999755851924192d) );
		setBorder(wholeTable, BordersIndex.top, BorderStyle.thin,
				createColor(ColorSchemeIndex.accent1, 0.3999755851924192d) );
		setBorder(wholeTable, BordersIndex.bottom, BorderStyle.thin,
				createColor(ColorSchemeIndex.accent1, 0.3999755851924192d) );
		setBorder(wholeTable, BordersIndex.insideVertical, BorderStyle.thin,
				createColor(ColorSchemeIndex.accent1, 0.3999755851924192d) );
		setBorder(wholeTable, BordersIndex.insideHorizontal, BorderStyle.thin,
				createColor(ColorSchemeIndex.accent1, 0.3999755851924192d) );
		
		TableStyleElement headerRow = getElement(tableStyle, TableStyleElementType.headerRow);
		setFont(headerRow, createColor(ColorSchemeIndex.text1, 0), true );
		
		TableStyleElement totalRow = getElement(tableStyle, TableStyleElementType.totalRow);
		setFont(totalRow, createColor(ColorSchemeIndex.text1, 0), true );
		setBorder(totalRow, BordersIndex.top, BorderStyle.medium,
				createColor(ColorSchemeIndex.accent1, 0d) );
		
		TableStyleElement firstColumn = getElement(tableStyle, TableStyleElementType.firstColumn);
		setFont(firstColumn, createColor(ColorSchemeIndex.text1, 0), true );

		TableStyleElement lastColumn = getElement(tableStyle, TableStyleElementType.lastColumn);
		setFont(lastColumn, createColor(ColorSchemeIndex.text1, 0), true );
		
		TableStyleElement rowStripe1 = getElement(tableStyle, TableStyleElementType.rowStripe1);
		setInterior(rowStripe1, Pattern.solid,
    			createColor(ColorSchemeIndex.accent1, 0.5999938962981048d) );
		
		TableStyleElement columnStripe1 = getElement(tableStyle, TableStyleElementType.columnStripe1);
		setInterior(columnStripe1, Pattern.solid,
    			createColor(ColorSchemeIndex.accent1, 0.5999938962981048d) );

	}

	/**
	 * Same element layout as Medium23 to Medium25, but it uses no accent color. Fills come from
	 * background1 with negative values, and every border is text1 with 0.
	 */
	private static void getTableStyleMedium22( TableStyleImpl tableStyle ) {
		tableStyle.setShowAsAvailablePivotTableStyle( false );
		TableStyleElement wholeTable = getElement(tableStyle, TableStyleElementType.wholeTable);
    	setFont(wholeTable, createColor(ColorSchemeIndex.text1, 0), false );
    	// The stripe value below (-0.3499862666707358) is further from zero than this wholeTable
    	// fill (-0.1499984740745262), so the two fills differ.
    	setInterior(wholeTable, Pattern.solid,
    			createColor(ColorSchemeIndex.background1, -0.1499984740745262d) );
		
    	setBorder(wholeTable, BordersIndex.left, BorderStyle.thin,
    			createColor(ColorSchemeIndex.text1, 0) );
		setBorder(wholeTable, BordersIndex.right, BorderStyle.thin,
				createColor(ColorSchemeIndex.text1, 0) );
		setBorder(wholeTable, BordersIndex.top, BorderStyle.thin,
				createColor(ColorSchemeIndex.text1, 0) );
		setBorder(wholeTable, BordersIndex.bottom, BorderStyle.thin,
				createColor(ColorSchemeIndex.text1, 0) );
		setBorder(wholeTable, BordersIndex.insideVertical, BorderStyle.thin,
				createColor(ColorSchemeIndex.text1, 0) );
		setBorder(wholeTable, BordersIndex.insideHorizontal, BorderStyle.thin,
				createColor(ColorSchemeIndex.text1, 0) );
		
		TableStyleElement headerRow = getElement(tableStyle, TableStyleElementType.headerRow);
		setFont(headerRow, createColor(ColorSchemeIndex.text1, 0), true );
		
		TableStyleElement totalRow = getElement(tableStyle, TableStyleElementType.totalRow);
		setFont(totalRow, createColor(ColorSchemeIndex.text1, 0), true );
		// This keeps the medium top border on the total row but in text1, matching this method's
		// grid color.
		setBorder(totalRow, BordersIndex.top, BorderStyle.medium,
				createColor(ColorSchemeIndex.text1, 0) );
		
		TableStyleElement firstColumn = getElement(tableStyle, TableStyleElementType.firstColumn);
		setFont(firstColumn, createColor(ColorSchemeIndex.text1, 0), true );

		TableStyleElement lastColumn = getElement(tableStyle, TableStyleElementType.lastColumn);
		setFont(lastColumn, createColor(ColorSchemeIndex.text1, 0), true );
		
		TableStyleElement rowStripe1 = getElement(tableStyle, TableStyleElementType.rowStripe1);
		setInterior(rowStripe1, Pattern.solid,
    			createColor(ColorSchemeIndex.background1, -0.3499862666707358d) );
		
		TableStyleElement columnStripe1 = getElement(tableStyle, TableStyleElementType.columnStripe1);
		setInterior(columnStripe1, Pattern.solid,
    			createColor(ColorSchemeIndex.background1, -0.3499862666707358d) );
	}

	/**
	 * Medium16 to Medium21 share one layout and differ only in the accent used for the header and
	 * first and last column fills. The mapping is Medium16 to accent1 through Medium21 to accent6.
	 */
	private static void getTableStyleMedium21( TableStyleImpl tableStyle ) {
		tableStyle.setShowAsAvailablePivotTableStyle( false );
		TableStyleElement wholeTable = getElement(tableStyle, TableStyleElementType.wholeTable);
    	setFont(wholeTable, createColor(ColorSchemeIndex.text1, 0), false );
		
    	// This layout draws only the outer top and bottom borders of the whole table. It sets no
    	// left, right or inside borders, unlike Medium22 to Medium25.
    	setBorder(wholeTable, BordersIndex.top, BorderStyle.medium,
				createColor(ColorSchemeIndex.text1, 0) );
		setBorder(wholeTable, BordersIndex.bottom, BorderStyle.medium,
				createColor(ColorSchemeIndex.text1, 0) );
		
		TableStyleElement headerRow = getElement(tableStyle, TableStyleElementType.headerRow);
		// Header, first column and last column text uses background1 over an accent fill, with the
		// flag true.
		setFont(headerRow, createColor(ColorSchemeIndex.background1, 0), true );
		setInterior(headerRow, Pattern.solid, createColor(ColorSchemeIndex.accent6, 0) );
		// The header bottom border matches the whole-table top and bottom borders: medium width,
		// text1, value 0.
		setBorder(headerRow, BordersIndex.bottom, BorderStyle.medium,
				createColor(ColorSchemeIndex.text1, 0) );
		
		// Unlike Medium22 to Medium25, the total row gets no setFont call here, only a doubleLine
		// top border.
		TableStyleElement totalRow = getElement(tableStyle, TableStyleElementType.totalRow);
		setBorder(totalRow, BordersIndex.top, BorderStyle.doubleLine,
				createColor(ColorSchemeIndex.text1, 0) );
		
		TableStyleElement firstColumn = getElement(tableStyle, TableStyleElementType.firstColumn);
		setFont(firstColumn, createColor(ColorSchemeIndex.background1, 0), true );
		setInterior(firstColumn, Pattern.solid, createColor(ColorSchemeIndex.accent6, 0) );

		TableStyleElement lastColumn = getElement(tableStyle, TableStyleElementType.lastColumn);
		setFont(lastColumn, createColor(ColorSchemeIndex.background1, 0), true );
		setInterior(lastColumn, Pattern.solid, createColor(ColorSchemeIndex.accent6, 0) );
		
		TableStyleElement rowStripe1 = getElement(tableStyle, TableStyleElementType.rowStripe1);
		// An unsuffixed decimal literal is already a double in Java, so this equals the
		// -0.1499984740745262d written with a suffix in Medium22.
		setInterior(rowStripe1, Pattern.solid,
    			createColor(ColorSchemeIndex.background1, -0.1499984740745262) );
		
		TableStyleElement columnStripe1 = getElement(tableStyle, TableStyleElementType.columnStripe1);
		setInterior(columnStripe1, Pattern.solid,
    			createColor(ColorSchemeIndex.background1, -0.1499984740745262) );
	}

	/**
	 * Accent5 variant of the Medium21 layout.
	 */
	private static void getTableStyleMedium20( TableStyleImpl tableStyle ) {
		tableStyle.setShowAsAvailablePivotTableStyle( false );
	
		TableStyleElement wholeTable = getElement(tableStyle, TableStyleElementType.wholeTable);
    	setFont(wholeTable, createColor(ColorSchemeIndex.text1, 0), false );
		
    	setBorder(wholeTable, BordersIndex.top, BorderStyle.medium,
				createColor(ColorSchemeIndex.text1, 0) );
		setBorder(wholeTable, BordersIndex.bottom, BorderStyle.medium,
				createColor(ColorSchemeIndex.text1, 0) );
		
		TableStyleElement headerRow = getElement(tableStyle, TableStyleElementType.headerRow);
		setFont(headerRow, createColor(ColorSchemeIndex.background1, 0), true );
		setInterior(headerRow, Pattern.solid, createColor(ColorSchemeIndex.accent5, 0) );
		setBorder(headerRow, BordersIndex.bottom, BorderStyle.medium,
				createColor(ColorSchemeIndex.text1, 0) );
		
		TableStyleElement totalRow = getElement(tableStyle, TableStyleElementType.totalRow);
		setBorder(totalRow, BordersIndex.top, BorderStyle.doubleLine,
				createColor(ColorSchemeIndex.text1, 0) );
		
		TableStyleElement firstColumn = getElement(tableStyle, TableStyleElementType.firstColumn);
		setFont(firstColumn, createColor(ColorSchemeIndex.background1, 0), true );
		setInterior(firstColumn, Pattern.solid, createColor(ColorSchemeIndex.accent5, 0) );

		TableStyleElement lastColumn = getElement(tableStyle, TableStyleElementType.lastColumn);
		setFont(lastColumn, createColor(ColorSchemeIndex.background1, 0), true );
		setInterior(lastColumn, Pattern.solid, createColor(ColorSchemeIndex.accent5, 0) );
		
		TableStyleElement rowStripe1 = getElement(tableStyle, TableStyleElementType.rowStripe1);
		setInterior(rowStripe1, Pattern.solid,
    			createColor(ColorSchemeIndex.background1, -0.1499984740745262) );
		
		TableStyleElement columnStripe1 = getElement(tableStyle, TableStyleElementType.columnStripe1);
		setInterior(columnStripe1, Pattern.solid,
    			createColor(ColorSchemeIndex.background1, -0.1499984740745262) );
	}

	/**
	 * Accent4 variant of the Medium21 layout.
	 */
	private static void getTableStyleMedium19( TableStyleImpl tableStyle ) {
		tableStyle.setShowAsAvailablePivotTableStyle( false );
		TableStyleElement wholeTable = getElement(tableStyle, TableStyleElementType.wholeTable);
    	setFont(wholeTable, createColor(ColorSchemeIndex.text1, 0), false );
		
    	setBorder(wholeTable, BordersIndex.top, BorderStyle.medium,
				createColor(ColorSchemeIndex.text1, 0) );
		setBorder(wholeTable, BordersIndex.bottom, BorderStyle.medium,
				createColor(ColorSchemeIndex.text1, 0) );
		
		TableStyleElement headerRow = getElement(tableStyle, TableStyleElementType.headerRow);
		setFont(headerRow, createColor(ColorSchemeIndex.background1, 0), true );
		setInterior(headerRow, Pattern.solid, createColor(ColorSchemeIndex.accent4, 0) );
		setBorder(headerRow, BordersIndex.bottom, BorderStyle.medium,
				createColor(ColorSchemeIndex.text1, 0) );
		
		TableStyleElement totalRow = getElement(tableStyle, TableStyleElementType.totalRow);
		setBorder(totalRow, BordersIndex.top, BorderStyle.doubleLine,
				createColor(ColorSchemeIndex.text1, 0) );
		
		TableStyleElement firstColumn = getElement(tableStyle, TableStyleElementType.firstColumn);
		setFont(firstColumn, createColor(ColorSchemeIndex.background1, 0), true );
		setInterior(firstColumn, Pattern.solid, createColor(ColorSchemeIndex.accent4, 0) );

		TableStyleElement lastColumn = getElement(tableStyle, TableStyleElementType.lastColumn);
		setFont(lastColumn, createColor(ColorSchemeIndex.background1, 0), true );
		setInterior(lastColumn, Pattern.solid, createColor(ColorSchemeIndex.accent4, 0) );
		
		TableStyleElement rowStripe1 = getElement(tableStyle, TableStyleElementType.rowStripe1);
		setInterior(rowStripe1, Pattern.solid,
    			createColor(ColorSchemeIndex.background1, -0.1499984740745262) );
		
		TableStyleElement columnStripe1 = getElement(tableStyle, TableStyleElementType.columnStripe1);
		setInterior(columnStripe1, Pattern.solid,
    			createColor(ColorSchemeIndex.background1, -0.1499984740745262) );
	}

	/**
	 * Accent3 variant of the Medium21 layout.
	 */
	private static void getTableStyleMedium18( TableStyleImpl tableStyle ) {
		tableStyle.setShowAsAvailablePivotTableStyle( false );
		TableStyleElement wholeTable = getElement(tableStyle, TableStyleElementType.wholeTable);
    	setFont(wholeTable, createColor(ColorSchemeIndex.text1, 0), false );
		
    	setBorder(wholeTable, BordersIndex.top, BorderStyle.medium,
				createColor(ColorSchemeIndex.text1, 0) );
		setBorder(wholeTable, BordersIndex.bottom, BorderStyle.medium,
				createColor(ColorSchemeIndex.text1, 0) );
		
		TableStyleElement headerRow = getElement(tableStyle, TableStyleElementType.headerRow);
		setFont(headerRow, createColor(ColorSchemeIndex.background1, 0), true );
		setInterior(headerRow, Pattern.solid, createColor(ColorSchemeIndex.accent3, 0) );
		setBorder(headerRow, BordersIndex.bottom, BorderStyle.medium,
				createColor(ColorSchemeIndex.text1, 0) );
		
		TableStyleElement totalRow = getElement(tableStyle, TableStyleElementType.totalRow);
		setBorder(totalRow, BordersIndex.top, BorderStyle.doubleLine,
				createColor(ColorSchemeIndex.text1, 0) );
		
		TableStyleElement firstColumn = getElement(tableStyle, TableStyleElementType.firstColumn);
		setFont(firstColumn, createColor(ColorSchemeIndex.background1, 0), true );
		setInterior(firstColumn, Pattern.solid, createColor(ColorSchemeIndex.accent3, 0) );

		TableStyleElement lastColumn = getElement(tableStyle, TableStyleElementType.lastColumn);
		setFont(lastColumn, createColor(ColorSchemeIndex.background1, 0), true );
		setInterior(lastColumn, Pattern.solid, createColor(ColorSchemeIndex.accent3, 0) );
		
		TableStyleElement rowStripe1 = getElement(tableStyle, TableStyleElementType.rowStripe1);
		setInterior(rowStripe1, Pattern.solid,
    			createColor(ColorSchemeIndex.background1, -0.1499984740745262) );
		
		TableStyleElement columnStripe1 = getElement(tableStyle, TableStyleElementType.columnStripe1);
		setInterior(columnStripe1, Pattern.solid,
    			createColor(ColorSchemeIndex.background1, -0.1499984740745262) );
	}

	/**
	 * Accent2 variant of the Medium21 layout.
	 */
	private static void getTableStyleMedium17( TableStyleImpl tableStyle ) {
		tableStyle.setShowAsAvailablePivotTableStyle( false );
		TableStyleElement wholeTable = getElement(tableStyle, TableStyleElementType.wholeTable);
    	setFont(wholeTable, createColor(ColorSchemeIndex.text1, 0), false );
		
    	setBorder(wholeTable, BordersIndex.top, BorderStyle.medium,
				createColor(ColorSchemeIndex.text1, 0) );
		setBorder(wholeTable, BordersIndex.bottom, BorderStyle.medium,
				createColor(ColorSchemeIndex.text1, 0) );
		
		TableStyleElement headerRow = getElement(tableStyle, TableStyleElementType.headerRow);
		setFont(headerRow, createColor(ColorSchemeIndex.background1, 0), true );
		setInterior(headerRow, Pattern.solid, createColor(ColorSchemeIndex.accent2, 0) );
		setBorder(headerRow, BordersIndex.bottom, BorderStyle.medium,
				createColor(ColorSchemeIndex.text1, 0) );
		
		TableStyleElement totalRow = getElement(tableStyle, TableStyleElementType.totalRow);
		setBorder(totalRow, BordersIndex.top, BorderStyle.doubleLine,
				createColor(ColorSchemeIndex.text1, 0) );
		
		TableStyleElement firstColumn = getElement(tableStyle, TableStyleElementType.firstColumn);
		setFont(firstColumn, createColor(ColorSchemeIndex.background1, 0), true );
		setInterior(firstColumn, Pattern.solid, createColor(ColorSchemeIndex.accent2, 0) );

		TableStyleElement lastColumn = getElement(tableStyle, TableStyleElementType.lastColumn);
		setFont(lastColumn, createColor(ColorSchemeIndex.background1, 0), true );
		setInterior(lastColumn, Pattern.solid, createColor(ColorSchemeIndex.accent2, 0) );
		
		TableStyleElement rowStripe1 = getElement(tableStyle, TableStyleElementType.rowStripe1);
		setInterior(rowStripe1, Pattern.solid,
    			createColor(ColorSchemeIndex.background1, -0.1499984740745262) );
		
		TableStyleElement columnStripe1 = getElement(tableStyle, TableStyleElementType.columnStripe1);
		setInterior(columnStripe1, Pattern.solid,
    			createColor(ColorSchemeIndex.background1, -0.1499984740745262) );
	}

	/**
	 * Accent1 variant of the Medium21 layout.
	 */
	private static void getTableStyleMedium16( TableStyleImpl tableStyle ) {
		tableStyle.setShowAsAvailablePivotTableStyle( false );
		TableStyleElement wholeTable = getElement(tableStyle, TableStyleElementType.wholeTable);
    	setFont(wholeTable, createColor(ColorSchemeIndex.text1, 0), false );
		
    	setBorder(wholeTable, BordersIndex.top, BorderStyle.medium,
				createColor(ColorSchemeIndex.text1, 0) );
		setBorder(wholeTable, BordersIndex.bottom, BorderStyle.medium,
				createColor(ColorSchemeIndex.text1, 0) );
		
		TableStyleElement headerRow = getElement(tableStyle, TableStyleElementType.headerRow);
		setFont(headerRow, createColor(ColorSchemeIndex.background1, 0), true );
		setInterior(headerRow, Pattern.solid, createColor(ColorSchemeIndex.accent1, 0) );
		setBorder(headerRow, BordersIndex.bottom, BorderStyle.medium,
				createColor(ColorSchemeIndex.text1, 0) );
		
		TableStyleElement totalRow = getElement(tableStyle, TableStyleElementType.totalRow);
		setBorder(totalRow, BordersIndex.top, BorderStyle.doubleLine,
				createColor(ColorSchemeIndex.text1, 0) );
		
		TableStyleElement firstColumn = getElement(tableStyle, TableStyleElementType.firstColumn);
		setFont(firstColumn, createColor(ColorSchemeIndex.background1, 0), true );
		setInterior(firstColumn, Pattern.solid, createColor(ColorSchemeIndex.accent1, 0) );

		TableStyleElement lastColumn = getElement(tableStyle, TableStyleElementType.lastColumn);
		setFont(lastColumn, createColor(ColorSchemeIndex.background1, 0), true );
		setInterior(lastColumn, Pattern.solid, createColor(ColorSchemeIndex.accent1, 0) );
		
		TableStyleElement rowStripe1 = getElement(tableStyle, TableStyleElementType.rowStripe1);
		setInterior(rowStripe1, Pattern.solid,
    			createColor(ColorSchemeIndex.background1, -0.1499984740745262) );
		
		TableStyleElement columnStripe1 = getElement(tableStyle, TableStyleElementType.columnStripe1);
		setInterior(columnStripe1, Pattern.solid,
    			createColor(ColorSchemeIndex.background1, -0.1499984740745262) );
	}


	/**
	 * Medium15 draws a fully ruled grid in text1 with no body fill. The header row and the first
	 * and last columns swap the body colors: bold background1 text on a solid text1 fill. The
	 * tableStyle must not be null, because the first call dereferences it, as in every method
	 * here.
	 */
	private static void getTableStyleMedium15(TableStyleImpl tableStyle) {

		// Every preset in this class clears this flag before styling any element.
		tableStyle.setShowAsAvailablePivotTableStyle(false);

		TableStyleElement wholeTableElem = getElement(tableStyle, TableStyleElementType.wholeTable);
		// The body font is set non-bold explicitly. The header and column elements below pass true
		// instead.
		setFont(wholeTableElem, createColor(ColorSchemeIndex.text1, 0), false);
		setBorder(wholeTableElem, BordersIndex.left, BorderStyle.thin, createColor(ColorSchemeIndex.text1, 0));
		setBorder(wholeTableElem, BordersIndex.right, BorderStyle.thin, createColor(ColorSchemeIndex.text1, 0));
		// Top and bottom edges are medium while left and right stay thin, so only the horizontal
		// frame is heavier.
		setBorder(wholeTableElem, BordersIndex.top, BorderStyle.medium, createColor(ColorSchemeIndex.text1, 0));
		setBorder(wholeTableElem, BordersIndex.bottom, BorderStyle.medium, createColor(ColorSchemeIndex.text1, 0));
		setBorder(wholeTableElem, BordersIndex.insideVertical, BorderStyle.thin, createColor(ColorSchemeIndex.text1, 0));
		setBorder(wholeTableElem, BordersIndex.insideHorizontal, BorderStyle.thin, createColor(ColorSchemeIndex.text1, 0));

		TableStyleElement headerRowElem = getElement(tableStyle, TableStyleElementType.headerRow);
		setFont(headerRowElem, createColor(ColorSchemeIndex.background1, 0), true);
		setInterior(headerRowElem, Pattern.solid, createColor(ColorSchemeIndex.text1, 0));
		// The header's bottom line matches the medium weight of the table's top and bottom edges.
		setBorder(headerRowElem, BordersIndex.bottom, BorderStyle.medium, createColor(ColorSchemeIndex.text1, 0));

		TableStyleElement totalRowElem = getElement(tableStyle, TableStyleElementType.totalRow);
		// The total row gets only a double top line. Its font and fill stay unset here, unlike the
		// header's.
		setBorder(totalRowElem, BordersIndex.top, BorderStyle.doubleLine, createColor(ColorSchemeIndex.text1, 0));

		TableStyleElement firstColElem = getElement(tableStyle, TableStyleElementType.firstColumn);
		setFont(firstColElem, createColor(ColorSchemeIndex.background1, 0), true);
		setInterior(firstColElem, Pattern.solid, createColor(ColorSchemeIndex.text1, 0));

		TableStyleElement lastColElem = getElement(tableStyle, TableStyleElementType.lastColumn);
		setFont(lastColElem, createColor(ColorSchemeIndex.background1, 0), true);
		setInterior(lastColElem, Pattern.solid, createColor(ColorSchemeIndex.text1, 0));

		TableStyleElement rowStripe1Elem = getElement(tableStyle, TableStyleElementType.rowStripe1);
		// Row and column stripes always get the same pattern, color and tint, so change both
		// together. No preset here sets a second stripe element.
		setInterior(rowStripe1Elem, Pattern.solid, createColor(ColorSchemeIndex.background1, -0.1499984740745262));

		TableStyleElement colStripe1Elem = getElement(tableStyle, TableStyleElementType.columnStripe1);
		setInterior(colStripe1Elem, Pattern.solid, createColor(ColorSchemeIndex.background1, -0.1499984740745262));
	}

	/**
	 * Medium14 is the accent6 member of the shared layout. The body is filled at tint
	 * 0.79998168889431442 and the stripes at 0.59999389629810485. The header, total row and first
	 * and last columns use the accent at tint 0, with bold background1 text.
	 */
	private static void getTableStyleMedium14(TableStyleImpl tableStyle) {

		tableStyle.setShowAsAvailablePivotTableStyle(false);

		TableStyleElement wholeTableElem = getElement(tableStyle, TableStyleElementType.wholeTable);
		setFont(wholeTableElem, createColor(ColorSchemeIndex.text1, 0), false);
		// The same tint constants recur verbatim in every accent variant. Keep them identical
		// across Medium9 to Medium14 when changing one.
		setInterior(wholeTableElem, Pattern.solid, createColor(ColorSchemeIndex.accent6, 0.79998168889431442));
		// Inner lines are background1 over the filled body. This layout sets no outer edge borders
		// on the whole table.
		setBorder(wholeTableElem, BordersIndex.insideVertical, BorderStyle.thin,
				createColor(ColorSchemeIndex.background1, 0));
		setBorder(wholeTableElem, BordersIndex.insideHorizontal, BorderStyle.thin,
				createColor(ColorSchemeIndex.background1, 0));

		TableStyleElement headerRowElem = getElement(tableStyle, TableStyleElementType.headerRow);
		setFont(headerRowElem, createColor(ColorSchemeIndex.background1, 0), true);
		setInterior(headerRowElem, Pattern.solid, createColor(ColorSchemeIndex.accent6, 0));
		// Thick background1 lines split the header from the body here and the total row from the
		// body below.
		setBorder(headerRowElem, BordersIndex.bottom, BorderStyle.thick,
				createColor(ColorSchemeIndex.background1, 0));

		TableStyleElement totalRowElem = getElement(tableStyle, TableStyleElementType.totalRow);
		setFont(totalRowElem, createColor(ColorSchemeIndex.background1, 0), true);
		setInterior(totalRowElem, Pattern.solid, createColor(ColorSchemeIndex.accent6, 0));
		setBorder(totalRowElem, BordersIndex.top, BorderStyle.thick,
				createColor(ColorSchemeIndex.background1, 0));

		TableStyleElement firstColElem = getElement(tableStyle, TableStyleElementType.firstColumn);
		setFont(firstColElem, createColor(ColorSchemeIndex.background1, 0), true);
		setInterior(firstColElem, Pattern.solid, createColor(ColorSchemeIndex.accent6, 0));

		TableStyleElement lastColElem = getElement(tableStyle, TableStyleElementType.lastColumn);
		setFont(lastColElem, createColor(ColorSchemeIndex.background1, 0), true);
		setInterior(lastColElem, Pattern.solid, createColor(ColorSchemeIndex.accent6, 0));

		TableStyleElement rowStripe1Elem = getElement(tableStyle, TableStyleElementType.rowStripe1);
		setInterior(rowStripe1Elem, Pattern.solid, createColor(ColorSchemeIndex.accent6, 0.59999389629810485));

		TableStyleElement colStripe1Elem = getElement(tableStyle, TableStyleElementType.columnStripe1);
		setInterior(colStripe1Elem, Pattern.solid, createColor(ColorSchemeIndex.accent6, 0.59999389629810485));
	}

	/**
	 * Medium13 is the accent5 member of the shared layout and otherwise identical to Medium14.
	 */
	private static void getTableStyleMedium13(TableStyleImpl tableStyle) {

		tableStyle.setShowAsAvailablePivotTableStyle(false);

		TableStyleElement wholeTableElem = getElement(tableStyle, TableStyleElementType.wholeTable);
		setFont(wholeTableElem, createColor(ColorSchemeIndex.text1, 0), false);
		setInterior(wholeTableElem, Pattern.solid, createColor(ColorSchemeIndex.accent5, 0.79998168889431442));
		setBorder(wholeTableElem, BordersIndex.insideVertical, BorderStyle.thin,
				createColor(ColorSchemeIndex.background1, 0));
		setBorder(wholeTableElem, BordersIndex.insideHorizontal, BorderStyle.thin,
				createColor(ColorSchemeIndex.background1, 0));

		TableStyleElement headerRowElem = getElement(tableStyle, TableStyleElementType.headerRow);
		setFont(headerRowElem, createColor(ColorSchemeIndex.background1, 0), true);
		setInterior(headerRowElem, Pattern.solid, createColor(ColorSchemeIndex.accent5, 0));
		setBorder(headerRowElem, BordersIndex.bottom, BorderStyle.thick,
				createColor(ColorSchemeIndex.background1, 0));

		TableStyleElement totalRowElem = getElement(tableStyle, TableStyleElementType.totalRow);
		setFont(totalRowElem, createColor(ColorSchemeIndex.background1, 0), true);
		setInterior(totalRowElem, Pattern.solid, createColor(ColorSchemeIndex.accent5, 0));
		setBorder(totalRowElem, BordersIndex.top, BorderStyle.thick,
				createColor(ColorSchemeIndex.background1, 0));

		TableStyleElement firstColElem = getElement(tableStyle, TableStyleElementType.firstColumn);
		setFont(firstColElem, createColor(ColorSchemeIndex.background1, 0), true);
		setInterior(firstColElem, Pattern.solid, createColor(ColorSchemeIndex.accent5, 0));

		TableStyleElement lastColElem = getElement(tableStyle, TableStyleElementType.lastColumn);
		setFont(lastColElem, createColor(ColorSchemeIndex.background1, 0), true);
		setInterior(lastColElem, Pattern.solid, createColor(ColorSchemeIndex.accent5, 0));

		TableStyleElement rowStripe1Elem = getElement(tableStyle, TableStyleElementType.rowStripe1);
		setInterior(rowStripe1Elem, Pattern.solid, createColor(ColorSchemeIndex.accent5, 0.59999389629810485));

		TableStyleElement colStripe1Elem = getElement(tableStyle, TableStyleElementType.columnStripe1);
		setInterior(colStripe1Elem, Pattern.solid, createColor(ColorSchemeIndex.accent5, 0.59999389629810485));
	}

	/**
	 * Medium12 is the accent4 member of the shared layout and otherwise identical to Medium14.
	 */
	private static void getTableStyleMedium12(TableStyleImpl tableStyle) {

		tableStyle.setShowAsAvailablePivotTableStyle(false);

		TableStyleElement wholeTableElem = getElement(tableStyle, TableStyleElementType.wholeTable);
		setFont(wholeTableElem, createColor(ColorSchemeIndex.text1, 0), false);
		setInterior(wholeTableElem, Pattern.solid, createColor(ColorSchemeIndex.accent4, 0.79998168889431442));
		setBorder(wholeTableElem, BordersIndex.insideVertical, BorderStyle.thin,
				createColor(ColorSchemeIndex.background1, 0));
		setBorder(wholeTableElem, BordersIndex.insideHorizontal, BorderStyle.thin,
				createColor(ColorSchemeIndex.background1, 0));

		TableStyleElement headerRowElem = getElement(tableStyle, TableStyleElementType.headerRow);
		setFont(headerRowElem, createColor(ColorSchemeIndex.background1, 0), true);
		setInterior(headerRowElem, Pattern.solid, createColor(ColorSchemeIndex.accent4, 0));
		setBorder(headerRowElem, BordersIndex.bottom, BorderStyle.thick,
				createColor(ColorSchemeIndex.background1, 0));

		TableStyleElement totalRowElem = getElement(tableStyle, TableStyleElementType.totalRow);
		setFont(totalRowElem, createColor(ColorSchemeIndex.background1, 0), true);
		setInterior(totalRowElem, Pattern.solid, createColor(ColorSchemeIndex.accent4, 0));
		setBorder(totalRowElem, BordersIndex.top, BorderStyle.thick,
				createColor(ColorSchemeIndex.background1, 0));

		TableStyleElement firstColElem = getElement(tableStyle, TableStyleElementType.firstColumn);
		setFont(firstColElem, createColor(ColorSchemeIndex.background1, 0), true);
		setInterior(firstColElem, Pattern.solid, createColor(ColorSchemeIndex.accent4, 0));

		TableStyleElement lastColElem = getElement(tableStyle, TableStyleElementType.lastColumn);
		setFont(lastColElem, createColor(ColorSchemeIndex.background1, 0), true);
		setInterior(lastColElem, Pattern.solid, createColor(ColorSchemeIndex.accent4, 0));

		TableStyleElement rowStripe1Elem = getElement(tableStyle, TableStyleElementType.rowStripe1);
		setInterior(rowStripe1Elem, Pattern.solid, createColor(ColorSchemeIndex.accent4, 0.59999389629810485));

		TableStyleElement colStripe1Elem = getElement(tableStyle, TableStyleElementType.columnStripe1);
		setInterior(colStripe1Elem, Pattern.solid, createColor(ColorSchemeIndex.accent4, 0.59999389629810485));
	}

	/**
	 * Medium11 is the accent3 member of the shared layout and otherwise identical to Medium14.
	 */
	private static void getTableStyleMedium11(TableStyleImpl tableStyle) {

		tableStyle.setShowAsAvailablePivotTableStyle(false);

		TableStyleElement wholeTableElem = getElement(tableStyle, TableStyleElementType.wholeTable);
		setFont(wholeTableElem, createColor(ColorSchemeIndex.text1, 0), false);
		setInterior(wholeTableElem, Pattern.solid, createColor(ColorSchemeIndex.accent3, 0.79998168889431442));
		setBorder(wholeTableElem, BordersIndex.insideVertical, BorderStyle.thin,
				createColor(ColorSchemeIndex.background1, 0));
		setBorder(wholeTableElem, BordersIndex.insideHorizontal, BorderStyle.thin,
				createColor(ColorSchemeIndex.background1, 0));

		TableStyleElement headerRowElem = getElement(tableStyle, TableStyleElementType.headerRow);
		setFont(headerRowElem, createColor(ColorSchemeIndex.background1, 0), true);
		setInterior(headerRowElem, Pattern.solid, createColor(ColorSchemeIndex.accent3, 0));
		setBorder(headerRowElem, BordersIndex.bottom, BorderStyle.thick,
				createColor(ColorSchemeIndex.background1, 0));

		TableStyleElement totalRowElem = getElement(tableStyle, TableStyleElementType.totalRow);
		setFont(totalRowElem, createColor(ColorSchemeIndex.background1, 0), true);
		setInterior(totalRowElem, Pattern.solid, createColor(ColorSchemeIndex.accent3, 0));
		setBorder(totalRowElem, BordersIndex.top, BorderStyle.thick,
				createColor(ColorSchemeIndex.background1, 0));

		TableStyleElement firstColElem = getElement(tableStyle, TableStyleElementType.firstColumn);
		setFont(firstColElem, createColor(ColorSchemeIndex.background1, 0), true);
		setInterior(firstColElem, Pattern.solid, createColor(ColorSchemeIndex.accent3, 0));

		TableStyleElement lastColElem = getElement(tableStyle, TableStyleElementType.lastColumn);
		setFont(lastColElem, createColor(ColorSchemeIndex.background1, 0), true);
		setInterior(lastColElem, Pattern.solid, createColor(ColorSchemeIndex.accent3, 0));

		TableStyleElement rowStripe1Elem = getElement(tableStyle, TableStyleElementType.rowStripe1);
		setInterior(rowStripe1Elem, Pattern.solid, createColor(ColorSchemeIndex.accent3, 0.59999389629810485));

		TableStyleElement colStripe1Elem = getElement(tableStyle, TableStyleElementType.columnStripe1);
		setInterior(colStripe1Elem, Pattern.solid, createColor(ColorSchemeIndex.accent3, 0.59999389629810485));
	}

	/**
	 * Medium10 is the accent2 member of the shared layout and otherwise identical to Medium14.
	 */
	private static void getTableStyleMedium10(TableStyleImpl tableStyle) {

		tableStyle.setShowAsAvailablePivotTableStyle(false);

		TableStyleElement wholeTableElem = getElement(tableStyle, TableStyleElementType.wholeTable);
		setFont(wholeTableElem, createColor(ColorSchemeIndex.text1, 0), false);
		setInterior(wholeTableElem, Pattern.solid, createColor(ColorSchemeIndex.accent2, 0.79998168889431442));
		setBorder(wholeTableElem, BordersIndex.insideVertical, BorderStyle.thin,
				createColor(ColorSchemeIndex.background1, 0));
		setBorder(wholeTableElem, BordersIndex.insideHorizontal, BorderStyle.thin,
				createColor(ColorSchemeIndex.background1, 0));

		TableStyleElement headerRowElem = getElement(tableStyle, TableStyleElementType.headerRow);
		setFont(headerRowElem, createColor(ColorSchemeIndex.background1, 0), true);
		setInterior(headerRowElem, Pattern.solid, createColor(ColorSchemeIndex.accent2, 0));
		setBorder(headerRowElem, BordersIndex.bottom, BorderStyle.thick,
				createColor(ColorSchemeIndex.background1, 0));

		TableStyleElement totalRowElem = getElement(tableStyle, TableStyleElementType.totalRow);
		setFont(totalRowElem, createColor(ColorSchemeIndex.background1, 0), true);
		setInterior(totalRowElem, Pattern.solid, createColor(ColorSchemeIndex.accent2, 0));
		setBorder(totalRowElem, BordersIndex.top, BorderStyle.thick,
				createColor(ColorSchemeIndex.background1, 0));

		TableStyleElement firstColElem = getElement(tableStyle, TableStyleElementType.firstColumn);
		setFont(firstColElem, createColor(ColorSchemeIndex.background1, 0), true);
		setInterior(firstColElem, Pattern.solid, createColor(ColorSchemeIndex.accent2, 0));

		TableStyleElement lastColElem = getElement(tableStyle, TableStyleElementType.lastColumn);
		setFont(lastColElem, createColor(ColorSchemeIndex.background1, 0), true);
		setInterior(lastColElem, Pattern.solid, createColor(ColorSchemeIndex.accent2, 0));

		TableStyleElement rowStripe1Elem = getElement(tableStyle, TableStyleElementType.rowStripe1);
		setInterior(rowStripe1Elem, Pattern.solid, createColor(ColorSchemeIndex.accent2, 0.59999389629810485));

		TableStyleElement colStripe1Elem = getElement(tableStyle, TableStyleElementType.columnStripe1);
		setInterior(colStripe1Elem, Pattern.solid, createColor(ColorSchemeIndex.accent2, 0.59999389629810485));
	}

	/**
	 * Medium9 is the accent1 member of the shared layout and otherwise identical to Medium14.
	 */
	private static void getTableStyleMedium9(TableStyleImpl tableStyle) {

		tableStyle.setShowAsAvailablePivotTableStyle(false);

		TableStyleElement wholeTableElem = getElement(tableStyle, TableStyleElementType.wholeTable);
		setFont(wholeTableElem, createColor(ColorSchemeIndex.text1, 0), false);
		setInterior(wholeTableElem, Pattern.solid, createColor(ColorSchemeIndex.accent1, 0.79998168889431442));
		setBorder(wholeTableElem, BordersIndex.insideVertical, BorderStyle.thin,
				createColor(ColorSchemeIndex.background1, 0));
		setBorder(wholeTableElem, BordersIndex.insideHorizontal, BorderStyle.thin,
				createColor(ColorSchemeIndex.background1, 0));

		TableStyleElement headerRowElem = getElement(tableStyle, TableStyleElementType.headerRow);
		setFont(headerRowElem, createColor(ColorSchemeIndex.background1, 0), true);
		setInterior(headerRowElem, Pattern.solid, createColor(ColorSchemeIndex.accent1, 0));
		setBorder(headerRowElem, BordersIndex.bottom, BorderStyle.thick,
				createColor(ColorSchemeIndex.background1, 0));

		TableStyleElement totalRowElem = getElement(tableStyle, TableStyleElementType.totalRow);
		setFont(totalRowElem, createColor(ColorSchemeIndex.background1, 0), true);
		setInterior(totalRowElem, Pattern.solid, createColor(ColorSchemeIndex.accent1, 0));
		setBorder(totalRowElem, BordersIndex.top, BorderStyle.thick,
				createColor(ColorSchemeIndex.background1, 0));

		TableStyleElement firstColElem = getElement(tableStyle, TableStyleElementType.firstColumn);
		setFont(firstColElem, createColor(ColorSchemeIndex.background1, 0), true);
		setInterior(firstColElem, Pattern.solid, createColor(ColorSchemeIndex.accent1, 0));

		TableStyleElement lastColElem = getElement(tableStyle, TableStyleElementType.lastColumn);
		setFont(lastColElem, createColor(ColorSchemeIndex.background1, 0), true);
		setInterior(lastColElem, Pattern.solid, createColor(ColorSchemeIndex.accent1, 0));

		TableStyleElement rowStripe1Elem = getElement(tableStyle, TableStyleElementType.rowStripe1);
		setInterior(rowStripe1Elem, Pattern.solid, createColor(ColorSchemeIndex.accent1, 0.59999389629810485));

		TableStyleElement colStripe1Elem = getElement(tableStyle, TableStyleElementType.columnStripe1);
		setInterior(colStripe1Elem, Pattern.solid, createColor(ColorSchemeIndex.accent1, 0.59999389629810485));
	}

	/**
	 * Medium8 has the same layout as Medium9 to Medium14, but in neutrals. Text1 replaces the
	 * accent for the header, total row and first and last columns. The body and stripes use
	 * background1 with negative tints, -0.1499984740745262 and -0.34998626667073579, in place of
	 * the accent tints.
	 */
	private static void getTableStyleMedium8(TableStyleImpl tableStyle) {

		tableStyle.setShowAsAvailablePivotTableStyle(false);

		TableStyleElement wholeTableElem = getElement(tableStyle, TableStyleElementType.wholeTable);
		setFont(wholeTableElem, createColor(ColorSchemeIndex.text1, 0), false);
		// This body tint is the same constant Medium15 uses for its stripes.
		setInterior(wholeTableElem, Pattern.solid, createColor(ColorSchemeIndex.background1, -0.1499984740745262));
		setBorder(wholeTableElem, BordersIndex.insideVertical, BorderStyle.thin,
				createColor(ColorSchemeIndex.background1, 0));
		setBorder(wholeTableElem, BordersIndex.insideHorizontal, BorderStyle.thin,
				createColor(ColorSchemeIndex.background1, 0));

		TableStyleElement headerRowElem = getElement(tableStyle, TableStyleElementType.headerRow);
		setFont(headerRowElem, createColor(ColorSchemeIndex.background1, 0), true);
		setInterior(headerRowElem, Pattern.solid, createColor(ColorSchemeIndex.text1, 0));
		setBorder(headerRowElem, BordersIndex.bottom, BorderStyle.thick,
				createColor(ColorSchemeIndex.background1, 0));

		TableStyleElement totalRowElem = getElement(tableStyle, TableStyleElementType.totalRow);
		setFont(totalRowElem, createColor(ColorSchemeIndex.background1, 0), true);
		setInterior(totalRowElem, Pattern.solid, createColor(ColorSchemeIndex.text1, 0));
		setBorder(totalRowElem, BordersIndex.top, BorderStyle.thick,
				createColor(ColorSchemeIndex.background1, 0));

		TableStyleElement firstColElem = getElement(tableStyle, TableStyleElementType.firstColumn);
		setFont(firstColElem, createColor(ColorSchemeIndex.background1, 0), true);
		setInterior(firstColElem, Pattern.solid, createColor(ColorSchemeIndex.text1, 0));

		TableStyleElement lastColElem = getElement(tableStyle, TableStyleElementType.lastColumn);
		setFont(lastColElem, createColor(ColorSchemeIndex.background1, 0), true);
		setInterior(lastColElem, Pattern.solid, createColor(ColorSchemeIndex.text1, 0));

		TableStyleElement rowStripe1Elem = getElement(tableStyle, TableStyleElementType.rowStripe1);
		// The stripe tint is more negative than the body's -0.1499984740745262, so the two values
		// stay distinct.
		setInterior(rowStripe1Elem, Pattern.solid, createColor(ColorSchemeIndex.background1, -0.34998626667073579));

		TableStyleElement colStripe1Elem = getElement(tableStyle, TableStyleElementType.columnStripe1);
		setInterior(colStripe1Elem, Pattern.solid, createColor(ColorSchemeIndex.background1, -0.34998626667073579));
	}

	/**
	 * Medium7 breaks from the shared layout in several ways. Its lines are accent6 at tint
	 * 0.39997558519241921, and the body gets no fill. It sets no inside vertical border, so only
	 * horizontal rules split cells. The header is filled but has no bottom border. The total row
	 * and the first and last columns get bold text1 with no fill.
	 */
	private static void getTableStyleMedium7(TableStyleImpl tableStyle) {

		tableStyle.setShowAsAvailablePivotTableStyle(false);

		TableStyleElement wholeTableElem = getElement(tableStyle, TableStyleElementType.wholeTable);
		setFont(wholeTableElem, createColor(ColorSchemeIndex.text1, 0), false);
		// All five line borders share one color and tint, so change them together.
		setBorder(wholeTableElem, BordersIndex.left, BorderStyle.thin, createColor(ColorSchemeIndex.accent6, 0.39997558519241921));
		setBorder(wholeTableElem, BordersIndex.right, BorderStyle.thin, createColor(ColorSchemeIndex.accent6, 0.39997558519241921));
		setBorder(wholeTableElem, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent6, 0.39997558519241921));
		setBorder(wholeTableElem, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.accent6, 0.39997558519241921));
		setBorder(wholeTableElem, BordersIndex.insideHorizontal, BorderStyle.thin, createColor(ColorSchemeIndex.accent6, 0.39997558519241921));


		TableStyleElement headerRowElem = getElement(tableStyle, TableStyleElementType.headerRow);
		setFont(headerRowElem, createColor(ColorSchemeIndex.background1, 0), true);
		setInterior(headerRowElem, Pattern.solid, createColor(ColorSchemeIndex.accent6, 0));


		TableStyleElement totalRowElem = getElement(tableStyle, TableStyleElementType.totalRow);
		setFont(totalRowElem, createColor(ColorSchemeIndex.text1, 0), true);
		// The double top line uses accent6 at tint 0, unlike the tinted lines of the whole table.
		setBorder(totalRowElem, BordersIndex.top, BorderStyle.doubleLine, createColor(ColorSchemeIndex.accent6, 0));

		TableStyleElement firstColElem = getElement(tableStyle, TableStyleElementType.firstColumn);
		// The first and last columns are marked only by bold text1. No fill is set for them in
		// this preset.
		setFont(firstColElem, createColor(ColorSchemeIndex.text1, 0), true);


		TableStyleElement lastColElem = getElement(tableStyle, TableStyleElementType.lastColumn);
		setFont(lastColElem, createColor(ColorSchemeIndex.text1, 0), true);


		TableStyleElement rowStripe1Elem = getElement(tableStyle, TableStyleElementType.rowStripe1);
		// The stripes reuse tint 0.79998168889431442, the value Medium9 to Medium14 use for their
		// whole-table fill.
		setInterior(rowStripe1Elem, Pattern.solid, createColor(ColorSchemeIndex.accent6, 0.79998168889431442));

		TableStyleElement colStripe1Elem = getElement(tableStyle, TableStyleElementType.columnStripe1);
		setInterior(colStripe1Elem, Pattern.solid, createColor(ColorSchemeIndex.accent6, 0.79998168889431442));
	}

	/**
	 * Medium6 through Medium2 are identical except for the accent slot: Medium2 uses accent1,
	 * Medium3 accent2, Medium4 accent3, Medium5 accent4 and Medium6 accent5. A change to one of
	 * them usually has to be copied to the other four.
	 */
	private static void getTableStyleMedium6(TableStyleImpl tableStyleImpl) {
		// Every filler passes false here before setting any element.
		tableStyleImpl.setShowAsAvailablePivotTableStyle(false);
		// wholeTable
		TableStyleElement tse = getElement(tableStyleImpl, TableStyleElementType.wholeTable);
		// The boolean is false only for wholeTable. Every other element in this class passes true.
		setFont(tse, createColor(ColorSchemeIndex.text1, 0.00), false);
		// The four outer edges and insideHorizontal all get 0.3999755851924192, repeated verbatim
		// in every accent variant. Edit these values together so the edges stay alike. No
		// insideVertical border is set in the Medium styles.
		setBorder(tse, BordersIndex.left, BorderStyle.thin,
				createColor(ColorSchemeIndex.accent5, 0.3999755851924192));
		setBorder(tse, BordersIndex.right, BorderStyle.thin,
				createColor(ColorSchemeIndex.accent5, 0.3999755851924192));
		setBorder(tse, BordersIndex.top, BorderStyle.thin,
				createColor(ColorSchemeIndex.accent5, 0.3999755851924192));
		setBorder(tse, BordersIndex.bottom, BorderStyle.thin,
				createColor(ColorSchemeIndex.accent5, 0.3999755851924192));
		setBorder(tse, BordersIndex.insideHorizontal, BorderStyle.thin,
				createColor(ColorSchemeIndex.accent5, 0.3999755851924192));
		// headerRow
		tse = getElement(tableStyleImpl, TableStyleElementType.headerRow);
		// The header is the only element whose font uses background1. It sits on a solid fill of
		// the same slot the borders use, but with 0.00 instead of the border value.
		setFont(tse, createColor(ColorSchemeIndex.background1, 0.00), true);
		setInterior(tse, Pattern.solid, createColor(ColorSchemeIndex.accent5, 0.00));
		// totalRow
		tse = getElement(tableStyleImpl, TableStyleElementType.totalRow);
		setFont(tse, createColor(ColorSchemeIndex.text1, 0.00), true);
		// The total row gets only a top edge, and it is the only doubleLine border here. Its color
		// uses 0.00 rather than the value given to the table edges.
		setBorder(tse, BordersIndex.top, BorderStyle.doubleLine, createColor(ColorSchemeIndex.accent5, 0.00));
		// firstColumn
		tse = getElement(tableStyleImpl, TableStyleElementType.firstColumn);
		setFont(tse, createColor(ColorSchemeIndex.text1, 0.00), true);
		// lastColumn
		tse = getElement(tableStyleImpl, TableStyleElementType.lastColumn);
		setFont(tse, createColor(ColorSchemeIndex.text1, 0.00), true);
		// rowStripe
		tse = getElement(tableStyleImpl, TableStyleElementType.rowStripe1);
		// rowStripe1 and columnStripe1 get the same fill, 0.7999816888943144 of the accent slot.
		// No second stripe element is set in any style here.
		setInterior(tse, Pattern.solid, createColor(ColorSchemeIndex.accent5, 0.7999816888943144));
		tse = getElement(tableStyleImpl, TableStyleElementType.columnStripe1);
		setInterior(tse, Pattern.solid, createColor(ColorSchemeIndex.accent5, 0.7999816888943144));
	}

	/**
	 * Same layout as Medium6, with accent4 in every color.
	 */
	private static void getTableStyleMedium5(TableStyleImpl tableStyleImpl) {
		tableStyleImpl.setShowAsAvailablePivotTableStyle(false);
		// wholeTable
		TableStyleElement tse = getElement(tableStyleImpl, TableStyleElementType.wholeTable);
		setFont(tse, createColor(ColorSchemeIndex.text1, 0.00), false);
		setBorder(tse, BordersIndex.left, BorderStyle.thin,
				createColor(ColorSchemeIndex.accent4, 0.3999755851924192));
		setBorder(tse, BordersIndex.right, BorderStyle.thin,
				createColor(ColorSchemeIndex.accent4, 0.3999755851924192));
		setBorder(tse, BordersIndex.top, BorderStyle.thin,
				createColor(ColorSchemeIndex.accent4, 0.3999755851924192));
		setBorder(tse, BordersIndex.bottom, BorderStyle.thin,
				createColor(ColorSchemeIndex.accent4, 0.3999755851924192));
		setBorder(tse, BordersIndex.insideHorizontal, BorderStyle.thin,
				createColor(ColorSchemeIndex.accent4, 0.3999755851924192));
		// headerRow
		tse = getElement(tableStyleImpl, TableStyleElementType.headerRow);
		setFont(tse, createColor(ColorSchemeIndex.background1, 0.00), true);
		setInterior(tse, Pattern.solid, createColor(ColorSchemeIndex.accent4, 0.00));
		// totalRow
		tse = getElement(tableStyleImpl, TableStyleElementType.totalRow);
		setFont(tse, createColor(ColorSchemeIndex.text1, 0.00), true);
		setBorder(tse, BordersIndex.top, BorderStyle.doubleLine, createColor(ColorSchemeIndex.accent4, 0.00));
		// firstColumn
		tse = getElement(tableStyleImpl, TableStyleElementType.firstColumn);
		setFont(tse, createColor(ColorSchemeIndex.text1, 0.00), true);
		// lastColumn
		tse = getElement(tableStyleImpl, TableStyleElementType.lastColumn);
		setFont(tse, createColor(ColorSchemeIndex.text1, 0.00), true);
		// rowStripe
		tse = getElement(tableStyleImpl, TableStyleElementType.rowStripe1);
		setInterior(tse, Pattern.solid, createColor(ColorSchemeIndex.accent4, 0.7999816888943144));
		tse = getElement(tableStyleImpl, TableStyleElementType.columnStripe1);
		setInterior(tse, Pattern.solid, createColor(ColorSchemeIndex.accent4, 0.7999816888943144));
	}

	/**
	 * Same layout as Medium6, with accent3 in every color.
	 */
	private static void getTableStyleMedium4(TableStyleImpl tableStyleImpl) {
		tableStyleImpl.setShowAsAvailablePivotTableStyle(false);
		// wholeTable
		TableStyleElement tse = getElement(tableStyleImpl, TableStyleElementType.wholeTable);
		setFont(tse, createColor(ColorSchemeIndex.text1, 0.00), false);
		setBorder(tse, BordersIndex.left, BorderStyle.thin,
				createColor(ColorSchemeIndex.accent3, 0.3999755851924192));
		setBorder(tse, BordersIndex.right, BorderStyle.thin,
				createColor(ColorSchemeIndex.accent3, 0.3999755851924192));
		setBorder(tse, BordersIndex.top, BorderStyle.thin,
				createColor(ColorSchemeIndex.accent3, 0.3999755851924192));
		setBorder(tse, BordersIndex.bottom, BorderStyle.thin,
				createColor(ColorSchemeIndex.accent3, 0.3999755851924192));
		setBorder(tse, BordersIndex.insideHorizontal, BorderStyle.thin,
				createColor(ColorSchemeIndex.accent3, 0.3999755851924192));
		// headerRow
		tse = getElement(tableStyleImpl, TableStyleElementType.headerRow);
		setFont(tse, createColor(ColorSchemeIndex.background1, 0.00), true);
		setInterior(tse, Pattern.solid, createColor(ColorSchemeIndex.accent3, 0.00));
		// totalRow
		tse = getElement(tableStyleImpl, TableStyleElementType.totalRow);
		setFont(tse, createColor(ColorSchemeIndex.text1, 0.00), true);
		setBorder(tse, BordersIndex.top, BorderStyle.doubleLine, createColor(ColorSchemeIndex.accent3, 0.00));
		// firstColumn
		tse = getElement(tableStyleImpl, TableStyleElementType.firstColumn);
		setFont(tse, createColor(ColorSchemeIndex.text1, 0.00), true);
		// lastColumn
		tse = getElement(tableStyleImpl, TableStyleElementType.lastColumn);
		setFont(tse, createColor(ColorSchemeIndex.text1, 0.00), true);
		// rowStripe
		tse = getElement(tableStyleImpl, TableStyleElementType.rowStripe1);
		setInterior(tse, Pattern.solid, createColor(ColorSchemeIndex.accent3, 0.7999816888943144));
		tse = getElement(tableStyleImpl, TableStyleElementType.columnStripe1);
		setInterior(tse, Pattern.solid, createColor(ColorSchemeIndex.accent3, 0.7999816888943144));
	}

	/**
	 * Same layout as Medium6, with accent2 in every color.
	 */
	private static void getTableStyleMedium3(TableStyleImpl tableStyleImpl) {
		tableStyleImpl.setShowAsAvailablePivotTableStyle(false);
		// wholeTable
		TableStyleElement tse = getElement(tableStyleImpl, TableStyleElementType.wholeTable);
		setFont(tse, createColor(ColorSchemeIndex.text1, 0.00), false);
		setBorder(tse, BordersIndex.left, BorderStyle.thin,
				createColor(ColorSchemeIndex.accent2, 0.3999755851924192));
		setBorder(tse, BordersIndex.right, BorderStyle.thin,
				createColor(ColorSchemeIndex.accent2, 0.3999755851924192));
		setBorder(tse, BordersIndex.top, BorderStyle.thin,
				createColor(ColorSchemeIndex.accent2, 0.3999755851924192));
		setBorder(tse, BordersIndex.bottom, BorderStyle.thin,
				createColor(ColorSchemeIndex.accent2, 0.3999755851924192));
		setBorder(tse, BordersIndex.insideHorizontal, BorderStyle.thin,
				createColor(ColorSchemeIndex.accent2, 0.3999755851924192));
		// headerRow
		tse = getElement(tableStyleImpl, TableStyleElementType.headerRow);
		setFont(tse, createColor(ColorSchemeIndex.background1, 0.00), true);
		setInterior(tse, Pattern.solid, createColor(ColorSchemeIndex.accent2, 0.00));
		// totalRow
		tse = getElement(tableStyleImpl, TableStyleElementType.totalRow);
		setFont(tse, createColor(ColorSchemeIndex.text1, 0.00), true);
		setBorder(tse, BordersIndex.top, BorderStyle.doubleLine, createColor(ColorSchemeIndex.accent2, 0.00));
		// firstColumn
		tse = getElement(tableStyleImpl, TableStyleElementType.firstColumn);
		setFont(tse, createColor(ColorSchemeIndex.text1, 0.00), true);
		// lastColumn
		tse = getElement(tableStyleImpl, TableStyleElementType.lastColumn);
		setFont(tse, createColor(ColorSchemeIndex.text1, 0.00), true);
		// rowStripe
		tse = getElement(tableStyleImpl, TableStyleElementType.rowStripe1);
		setInterior(tse, Pattern.solid, createColor(ColorSchemeIndex.accent2, 0.7999816888943144));
		tse = getElement(tableStyleImpl, TableStyleElementType.columnStripe1);
		setInterior(tse, Pattern.solid, createColor(ColorSchemeIndex.accent2, 0.7999816888943144));
	}

	/**
	 * Same layout as Medium6, with accent1 in every color.
	 */
	private static void getTableStyleMedium2(TableStyleImpl tableStyleImpl) {
		tableStyleImpl.setShowAsAvailablePivotTableStyle(false);
		// wholeTable
		TableStyleElement tse = getElement(tableStyleImpl, TableStyleElementType.wholeTable);
		setFont(tse, createColor(ColorSchemeIndex.text1, 0.00), false);
		setBorder(tse, BordersIndex.left, BorderStyle.thin,
				createColor(ColorSchemeIndex.accent1, 0.3999755851924192));
		setBorder(tse, BordersIndex.right, BorderStyle.thin,
				createColor(ColorSchemeIndex.accent1, 0.3999755851924192));
		setBorder(tse, BordersIndex.top, BorderStyle.thin,
				createColor(ColorSchemeIndex.accent1, 0.3999755851924192));
		setBorder(tse, BordersIndex.bottom, BorderStyle.thin,
				createColor(ColorSchemeIndex.accent1, 0.3999755851924192));
		setBorder(tse, BordersIndex.insideHorizontal, BorderStyle.thin,
				createColor(ColorSchemeIndex.accent1, 0.3999755851924192));
		// headerRow
		tse = getElement(tableStyleImpl, TableStyleElementType.headerRow);
		setFont(tse, createColor(ColorSchemeIndex.background1, 0.00), true);
		setInterior(tse, Pattern.solid, createColor(ColorSchemeIndex.accent1, 0.00));
		// totalRow
		tse = getElement(tableStyleImpl, TableStyleElementType.totalRow);
		setFont(tse, createColor(ColorSchemeIndex.text1, 0.00), true);
		setBorder(tse, BordersIndex.top, BorderStyle.doubleLine, createColor(ColorSchemeIndex.accent1, 0.00));
		// firstColumn
		tse = getElement(tableStyleImpl, TableStyleElementType.firstColumn);
		setFont(tse, createColor(ColorSchemeIndex.text1, 0.00), true);
		// lastColumn
		tse = getElement(tableStyleImpl, TableStyleElementType.lastColumn);
		setFont(tse, createColor(ColorSchemeIndex.text1, 0.00), true);
		// rowStripe
		tse = getElement(tableStyleImpl, TableStyleElementType.rowStripe1);
		setInterior(tse, Pattern.solid, createColor(ColorSchemeIndex.accent1, 0.7999816888943144));
		tse = getElement(tableStyleImpl, TableStyleElementType.columnStripe1);
		setInterior(tse, Pattern.solid, createColor(ColorSchemeIndex.accent1, 0.7999816888943144));
	}

	/**
	 * Follows the Medium layout but uses text1 at 0.00 wherever the others use an accent slot, for
	 * borders and the header fill alike.
	 */
	private static void getTableStyleMedium1(TableStyleImpl tableStyleImpl) {
		tableStyleImpl.setShowAsAvailablePivotTableStyle(false);
		// wholeTable
		TableStyleElement tse = getElement(tableStyleImpl, TableStyleElementType.wholeTable);
		setFont(tse, createColor(ColorSchemeIndex.text1, 0.00), false);
		setBorder(tse, BordersIndex.left, BorderStyle.thin, createColor(ColorSchemeIndex.text1, 0.00));
		setBorder(tse, BordersIndex.right, BorderStyle.thin, createColor(ColorSchemeIndex.text1, 0.00));
		setBorder(tse, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.text1, 0.00));
		setBorder(tse, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.text1, 0.00));
		setBorder(tse, BordersIndex.insideHorizontal, BorderStyle.thin, createColor(ColorSchemeIndex.text1, 0.00));
		// headerRow
		tse = getElement(tableStyleImpl, TableStyleElementType.headerRow);
		setFont(tse, createColor(ColorSchemeIndex.background1, 0.00), true);
		setInterior(tse, Pattern.solid, createColor(ColorSchemeIndex.text1, 0.00));
		// totalRow
		tse = getElement(tableStyleImpl, TableStyleElementType.totalRow);
		setFont(tse, createColor(ColorSchemeIndex.text1, 0.00), true);
		setBorder(tse, BordersIndex.top, BorderStyle.doubleLine, createColor(ColorSchemeIndex.text1, 0.00));
		// firstColumn
		tse = getElement(tableStyleImpl, TableStyleElementType.firstColumn);
		setFont(tse, createColor(ColorSchemeIndex.text1, 0.00), true);
		// lastColumn
		tse = getElement(tableStyleImpl, TableStyleElementType.lastColumn);
		setFont(tse, createColor(ColorSchemeIndex.text1, 0.00), true);
		// rowstripe
		tse = getElement(tableStyleImpl, TableStyleElementType.rowStripe1);
		// The stripes take background1 with -0.1499984740745262, the only negative second argument
		// in this class. Both stripe kinds share it.
		setInterior(tse, Pattern.solid, createColor(ColorSchemeIndex.background1, -0.1499984740745262));
		tse = getElement(tableStyleImpl, TableStyleElementType.columnStripe1);
		setInterior(tse, Pattern.solid, createColor(ColorSchemeIndex.background1, -0.1499984740745262));
	}

	/**
	 * Light21, Light20 and Light19 differ only by slot: accent6, accent5 and accent4. Unlike the
	 * Medium styles, they set an insideVertical border and use 0.00 on every color.
	 */
	private static void getTableStyleLight21(TableStyleImpl tableStyleImpl) {
		tableStyleImpl.setShowAsAvailablePivotTableStyle(false);
		// wholeTable
		TableStyleElement tse = getElement(tableStyleImpl, TableStyleElementType.wholeTable);
		setFont(tse, createColor(ColorSchemeIndex.text1, 0.00), false);
		setBorder(tse, BordersIndex.left, BorderStyle.thin, createColor(ColorSchemeIndex.accent6, 0.00));
		setBorder(tse, BordersIndex.right, BorderStyle.thin, createColor(ColorSchemeIndex.accent6, 0.00));
		setBorder(tse, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent6, 0.00));
		setBorder(tse, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.accent6, 0.00));
		// insideVertical is set only in the Light styles, so here both inner directions have
		// lines.
		setBorder(tse, BordersIndex.insideVertical, BorderStyle.thin, createColor(ColorSchemeIndex.accent6, 0.00));
		setBorder(tse, BordersIndex.insideHorizontal, BorderStyle.thin, createColor(ColorSchemeIndex.accent6, 0.00));
		// headerRow
		tse = getElement(tableStyleImpl, TableStyleElementType.headerRow);
		// The header font stays text1 because these styles set no header fill.
		setFont(tse, createColor(ColorSchemeIndex.text1, 0.00), true);
		// The header gets only a bottom edge, and it is the only BorderStyle.medium in this class.
		setBorder(tse, BordersIndex.bottom, BorderStyle.medium, createColor(ColorSchemeIndex.accent6, 0.00));
		// totalRow
		tse = getElement(tableStyleImpl, TableStyleElementType.totalRow);
		setFont(tse, createColor(ColorSchemeIndex.text1, 0.00), true);
		setBorder(tse, BordersIndex.top, BorderStyle.doubleLine, createColor(ColorSchemeIndex.accent6, 0.00));
		// firstColumn
		tse = getElement(tableStyleImpl, TableStyleElementType.firstColumn);
		setFont(tse, createColor(ColorSchemeIndex.text1, 0.00), true);
		// lastColumn
		tse = getElement(tableStyleImpl, TableStyleElementType.lastColumn);
		setFont(tse, createColor(ColorSchemeIndex.text1, 0.00), true);
		// rowStripe
		tse = getElement(tableStyleImpl, TableStyleElementType.rowStripe1);
		setInterior(tse, Pattern.solid, createColor(ColorSchemeIndex.accent6, 0.7999816888943144));
		tse = getElement(tableStyleImpl, TableStyleElementType.columnStripe1);
		setInterior(tse, Pattern.solid, createColor(ColorSchemeIndex.accent6, 0.7999816888943144));
	}

	/**
	 * Same layout as Light21, with accent5 in every color.
	 */
	private static void getTableStyleLight20(TableStyleImpl tableStyleImpl) {
		tableStyleImpl.setShowAsAvailablePivotTableStyle(false);
		// wholeTable
		TableStyleElement tse = getElement(tableStyleImpl, TableStyleElementType.wholeTable);
		setFont(tse, createColor(ColorSchemeIndex.text1, 0.00), false);
		setBorder(tse, BordersIndex.left, BorderStyle.thin, createColor(ColorSchemeIndex.accent5, 0.00));
		setBorder(tse, BordersIndex.right, BorderStyle.thin, createColor(ColorSchemeIndex.accent5, 0.00));
		setBorder(tse, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent5, 0.00));
		setBorder(tse, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.accent5, 0.00));
		setBorder(tse, BordersIndex.insideVertical, BorderStyle.thin, createColor(ColorSchemeIndex.accent5, 0.00));
		setBorder(tse, BordersIndex.insideHorizontal, BorderStyle.thin, createColor(ColorSchemeIndex.accent5, 0.00));
		// headerRow
		tse = getElement(tableStyleImpl, TableStyleElementType.headerRow);
		setFont(tse, createColor(ColorSchemeIndex.text1, 0.00), true);
		setBorder(tse, BordersIndex.bottom, BorderStyle.medium, createColor(ColorSchemeIndex.accent5, 0.00));
		// totalRow
		tse = getElement(tableStyleImpl, TableStyleElementType.totalRow);
		setFont(tse, createColor(ColorSchemeIndex.text1, 0.00), true);
		setBorder(tse, BordersIndex.top, BorderStyle.doubleLine, createColor(ColorSchemeIndex.accent5, 0.00));
		// firstColumn
		tse = getElement(tableStyleImpl, TableStyleElementType.firstColumn);
		setFont(tse, createColor(ColorSchemeIndex.text1, 0.00), true);
		// lastColumn
		tse = getElement(tableStyleImpl, TableStyleElementType.lastColumn);
		setFont(tse, createColor(ColorSchemeIndex.text1, 0.00), true);
		// rowStripe
		tse = getElement(tableStyleImpl, TableStyleElementType.rowStripe1);
		setInterior(tse, Pattern.solid, createColor(ColorSchemeIndex.accent5, 0.7999816888943144));
		tse = getElement(tableStyleImpl, TableStyleElementType.columnStripe1);
		setInterior(tse, Pattern.solid, createColor(ColorSchemeIndex.accent5, 0.7999816888943144));
	}

	/**
	 * Same layout as Light21, with accent4 in every color.
	 */
	private static void getTableStyleLight19(TableStyleImpl tableStyleImpl) {
		tableStyleImpl.setShowAsAvailablePivotTableStyle(false);
		// wholeTable
		TableStyleElement tse = getElement(tableStyleImpl, TableStyleElementType.wholeTable);
		setFont(tse, createColor(ColorSchemeIndex.text1, 0.00), false);
		setBorder(tse, BordersIndex.left, BorderStyle.thin, createColor(ColorSchemeIndex.accent4, 0.00));
		setBorder(tse, BordersIndex.right, BorderStyle.thin, createColor(ColorSchemeIndex.accent4, 0.00));
		setBorder(tse, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent4, 0.00));
		setBorder(tse, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.accent4, 0.00));
		setBorder(tse, BordersIndex.insideVertical, BorderStyle.thin, createColor(ColorSchemeIndex.accent4, 0.00));
		setBorder(tse, BordersIndex.insideHorizontal, BorderStyle.thin, createColor(ColorSchemeIndex.accent4, 0.00));
		// headerRow
		tse = getElement(tableStyleImpl, TableStyleElementType.headerRow);
		setFont(tse, createColor(ColorSchemeIndex.text1, 0.00), true);
		setBorder(tse, BordersIndex.bottom, BorderStyle.medium, createColor(ColorSchemeIndex.accent4, 0.00));
		// totalRow
		tse = getElement(tableStyleImpl, TableStyleElementType.totalRow);
		setFont(tse, createColor(ColorSchemeIndex.text1, 0.00), true);
		setBorder(tse, BordersIndex.top, BorderStyle.doubleLine, createColor(ColorSchemeIndex.accent4, 0.00));
		// firstColumn
		tse = getElement(tableStyleImpl, TableStyleElementType.firstColumn);
		setFont(tse, createColor(ColorSchemeIndex.text1, 0.00), true);
		// lastColumn
		tse = getElement(tableStyleImpl, TableStyleElementType.lastColumn);
		setFont(tse, createColor(ColorSchemeIndex.text1, 0.00), true);
		// rowStripe
		tse = getElement(tableStyleImpl, TableStyleElementType.rowStripe1);
		setInterior(tse, Pattern.solid, createColor(ColorSchemeIndex.accent4, 0.7999816888943144));
		tse = getElement(tableStyleImpl, TableStyleElementType.columnStripe1);
		setInterior(tse, Pattern.solid, createColor(ColorSchemeIndex.accent4, 0.7999816888943144));
	}
    /**
     * Light18 has a thin accent3 grid, a medium header rule, a double total-row rule, and solid
     * tinted accent3 fills on rowStripe1 and columnStripe1.
     */
    private static void getTableStyleLight18(TableStyleImpl tableStyle) {
        // Every builder in this class sets this flag to false before configuring any element.
        tableStyle.setShowAsAvailablePivotTableStyle(false);
        // The element variable is reassigned for each element type. Every set call applies to
        // whichever element was fetched last, so a call moved above the wrong getElement lands on
        // the wrong element.
        TableStyleElement element = getElement(tableStyle, TableStyleElementType.wholeTable);
        // The font flag is false only for wholeTable. Every other element in every builder passes
        // true.
        setFont(element, createColor(ColorSchemeIndex.text1, 0), false);
        setBorder(element, BordersIndex.left, BorderStyle.thin, createColor(ColorSchemeIndex.accent3, 0));
        setBorder(element, BordersIndex.right, BorderStyle.thin, createColor(ColorSchemeIndex.accent3, 0));
        setBorder(element, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent3, 0));
        setBorder(element, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.accent3, 0));
        // Light15 to Light18 set all six wholeTable borders, including insideVertical and
        // insideHorizontal, so every cell is outlined. The stripes below then add fill only.
        setBorder(element, BordersIndex.insideVertical, BorderStyle.thin, createColor(ColorSchemeIndex.accent3, 0));
        setBorder(element, BordersIndex.insideHorizontal, BorderStyle.thin, createColor(ColorSchemeIndex.accent3, 0));
        element = getElement(tableStyle, TableStyleElementType.headerRow);
        setFont(element, createColor(ColorSchemeIndex.text1, 0), true);
        // The header's bottom rule is medium while every wholeTable border is thin. In Light15 to
        // Light18 the header has no fill, so this heavier line is what sets it apart from the
        // body.
        setBorder(element, BordersIndex.bottom, BorderStyle.medium, createColor(ColorSchemeIndex.accent3, 0));
        element = getElement(tableStyle, TableStyleElementType.totalRow);
        setFont(element, createColor(ColorSchemeIndex.text1, 0), true);
        // Every builder gives the total row a doubleLine top border in the same colour as the
        // table's other borders.
        setBorder(element, BordersIndex.top, BorderStyle.doubleLine, createColor(ColorSchemeIndex.accent3, 0));
        element = getElement(tableStyle, TableStyleElementType.firstColumn);
        setFont(element, createColor(ColorSchemeIndex.text1, 0), true);
        element = getElement(tableStyle, TableStyleElementType.lastColumn);
        setFont(element, createColor(ColorSchemeIndex.text1, 0), true);
        element = getElement(tableStyle, TableStyleElementType.rowStripe1);
        // rowStripe1 and columnStripe1 use the same accent and the same tint. Editing one without
        // the other makes row banding and column banding differ. Only stripe1 is styled;
        // rowStripe2 and columnStripe2 are never touched in Light15 to Light18.
        setInterior(element, Pattern.solid, createColor(ColorSchemeIndex.accent3, 0.7999816888943144));
        element = getElement(tableStyle, TableStyleElementType.columnStripe1);
        setInterior(element, Pattern.solid, createColor(ColorSchemeIndex.accent3, 0.7999816888943144));
    }
    
    /**
     * Same layout as Light18 with accent2 in place of accent3.
     */
    private static void getTableStyleLight17(TableStyleImpl tableStyle) {
        tableStyle.setShowAsAvailablePivotTableStyle(false);
        TableStyleElement element = getElement(tableStyle, TableStyleElementType.wholeTable);
        setFont(element, createColor(ColorSchemeIndex.text1, 0), false);
        setBorder(element, BordersIndex.left, BorderStyle.thin, createColor(ColorSchemeIndex.accent2, 0));
        setBorder(element, BordersIndex.right, BorderStyle.thin, createColor(ColorSchemeIndex.accent2, 0));
        setBorder(element, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent2, 0));
        setBorder(element, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.accent2, 0));
        setBorder(element, BordersIndex.insideVertical, BorderStyle.thin, createColor(ColorSchemeIndex.accent2, 0));
        setBorder(element, BordersIndex.insideHorizontal, BorderStyle.thin, createColor(ColorSchemeIndex.accent2, 0));
        element = getElement(tableStyle, TableStyleElementType.headerRow);
        setFont(element, createColor(ColorSchemeIndex.text1, 0), true);
        setBorder(element, BordersIndex.bottom, BorderStyle.medium, createColor(ColorSchemeIndex.accent2, 0));
        element = getElement(tableStyle, TableStyleElementType.totalRow);
        setFont(element, createColor(ColorSchemeIndex.text1, 0), true);
        setBorder(element, BordersIndex.top, BorderStyle.doubleLine, createColor(ColorSchemeIndex.accent2, 0));
        element = getElement(tableStyle, TableStyleElementType.firstColumn);
        setFont(element, createColor(ColorSchemeIndex.text1, 0), true);
        element = getElement(tableStyle, TableStyleElementType.lastColumn);
        setFont(element, createColor(ColorSchemeIndex.text1, 0), true);
        element = getElement(tableStyle, TableStyleElementType.rowStripe1);
        setInterior(element, Pattern.solid, createColor(ColorSchemeIndex.accent2, 0.7999816888943144));
        element = getElement(tableStyle, TableStyleElementType.columnStripe1);
        setInterior(element, Pattern.solid, createColor(ColorSchemeIndex.accent2, 0.7999816888943144));
    }
    
    /**
     * Same layout as Light18 with accent1 in place of accent3.
     */
    private static void getTableStyleLight16(TableStyleImpl tableStyle) {
        tableStyle.setShowAsAvailablePivotTableStyle(false);
        TableStyleElement element = getElement(tableStyle, TableStyleElementType.wholeTable);
        setFont(element, createColor(ColorSchemeIndex.text1, 0), false);
        setBorder(element, BordersIndex.left, BorderStyle.thin, createColor(ColorSchemeIndex.accent1, 0));
        setBorder(element, BordersIndex.right, BorderStyle.thin, createColor(ColorSchemeIndex.accent1, 0));
        setBorder(element, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent1, 0));
        setBorder(element, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.accent1, 0));
        setBorder(element, BordersIndex.insideVertical, BorderStyle.thin, createColor(ColorSchemeIndex.accent1, 0));
        setBorder(element, BordersIndex.insideHorizontal, BorderStyle.thin, createColor(ColorSchemeIndex.accent1, 0));
        element = getElement(tableStyle, TableStyleElementType.headerRow);
        setFont(element, createColor(ColorSchemeIndex.text1, 0), true);
        setBorder(element, BordersIndex.bottom, BorderStyle.medium, createColor(ColorSchemeIndex.accent1, 0));
        element = getElement(tableStyle, TableStyleElementType.totalRow);
        setFont(element, createColor(ColorSchemeIndex.text1, 0), true);
        setBorder(element, BordersIndex.top, BorderStyle.doubleLine, createColor(ColorSchemeIndex.accent1, 0));
        element = getElement(tableStyle, TableStyleElementType.firstColumn);
        setFont(element, createColor(ColorSchemeIndex.text1, 0), true);
        element = getElement(tableStyle, TableStyleElementType.lastColumn);
        setFont(element, createColor(ColorSchemeIndex.text1, 0), true);
        element = getElement(tableStyle, TableStyleElementType.rowStripe1);
        setInterior(element, Pattern.solid, createColor(ColorSchemeIndex.accent1, 0.7999816888943144));
        element = getElement(tableStyle, TableStyleElementType.columnStripe1);
        setInterior(element, Pattern.solid, createColor(ColorSchemeIndex.accent1, 0.7999816888943144));
    }
    
    /**
     * Same grid and header/total rules as Light16 to Light18, but the borders are text1 and the
     * stripe fill is a tinted background1.
     */
    private static void getTableStyleLight15(TableStyleImpl tableStyle) {
        tableStyle.setShowAsAvailablePivotTableStyle(false);
        TableStyleElement element = getElement(tableStyle, TableStyleElementType.wholeTable);
        setFont(element, createColor(ColorSchemeIndex.text1, 0), false);
        setBorder(element, BordersIndex.left, BorderStyle.thin, createColor(ColorSchemeIndex.text1, 0));
        setBorder(element, BordersIndex.right, BorderStyle.thin, createColor(ColorSchemeIndex.text1, 0));
        setBorder(element, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.text1, 0));
        setBorder(element, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.text1, 0));
        setBorder(element, BordersIndex.insideVertical, BorderStyle.thin, createColor(ColorSchemeIndex.text1, 0));
        setBorder(element, BordersIndex.insideHorizontal, BorderStyle.thin, createColor(ColorSchemeIndex.text1, 0));
        element = getElement(tableStyle, TableStyleElementType.headerRow);
        setFont(element, createColor(ColorSchemeIndex.text1, 0), true);
        setBorder(element, BordersIndex.bottom, BorderStyle.medium, createColor(ColorSchemeIndex.text1, 0));
        element = getElement(tableStyle, TableStyleElementType.totalRow);
        setFont(element, createColor(ColorSchemeIndex.text1, 0), true);
        setBorder(element, BordersIndex.top, BorderStyle.doubleLine, createColor(ColorSchemeIndex.text1, 0));
        element = getElement(tableStyle, TableStyleElementType.firstColumn);
        setFont(element, createColor(ColorSchemeIndex.text1, 0), true);
        element = getElement(tableStyle, TableStyleElementType.lastColumn);
        setFont(element, createColor(ColorSchemeIndex.text1, 0), true);
        element = getElement(tableStyle, TableStyleElementType.rowStripe1);
        // Light15 is the only builder here with no accent colour. Its borders use text1, and its
        // stripe fill is based on background1 with a negative tint, where Light16 to Light18 use
        // an accent with a positive one.
        setInterior(element, Pattern.solid, createColor(ColorSchemeIndex.background1, -0.1499984740745262));
        element = getElement(tableStyle, TableStyleElementType.columnStripe1);
        setInterior(element, Pattern.solid, createColor(ColorSchemeIndex.background1, -0.1499984740745262));
    }
    
    /**
     * Light14 has thin accent6 outer borders, a header with a solid accent6 fill and background1
     * text, a double total-row rule, and thin accent6 borders on all four stripe elements.
     */
    private static void getTableStyleLight14(TableStyleImpl tableStyle) {
        tableStyle.setShowAsAvailablePivotTableStyle(false);
        TableStyleElement element = getElement(tableStyle, TableStyleElementType.wholeTable);
        setFont(element, createColor(ColorSchemeIndex.text1, 0), false);
        // Only the four outer edges are set on wholeTable here. There is no insideVertical or
        // insideHorizontal in this group; inner lines come from the stripe borders further down.
        setBorder(element, BordersIndex.left, BorderStyle.thin, createColor(ColorSchemeIndex.accent6, 0));
        setBorder(element, BordersIndex.right, BorderStyle.thin, createColor(ColorSchemeIndex.accent6, 0));
        setBorder(element, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent6, 0));
        setBorder(element, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.accent6, 0));
        element = getElement(tableStyle, TableStyleElementType.headerRow);
        // In this group the header is the only element whose font uses background1. It sits on a
        // solid accent6 fill, so change the font colour and the fill colour together.
        setFont(element, createColor(ColorSchemeIndex.background1, 0), true);
        setInterior(element, Pattern.solid, createColor(ColorSchemeIndex.accent6, 0));
        element = getElement(tableStyle, TableStyleElementType.totalRow);
        setFont(element, createColor(ColorSchemeIndex.text1, 0), true);
        setBorder(element, BordersIndex.top, BorderStyle.doubleLine, createColor(ColorSchemeIndex.accent6, 0));
        element = getElement(tableStyle, TableStyleElementType.firstColumn);
        setFont(element, createColor(ColorSchemeIndex.text1, 0), true);
        element = getElement(tableStyle, TableStyleElementType.lastColumn);
        setFont(element, createColor(ColorSchemeIndex.text1, 0), true);
        element = getElement(tableStyle, TableStyleElementType.rowStripe1);
        // In Light10 to Light14 the stripes carry borders instead of fills: row stripes get a top
        // edge and column stripes a left edge. Both stripe1 and stripe2 get the same border.
        // wholeTable sets no inside lines in these builders, so these stripe borders are the only
        // inner lines, and dropping the stripe2 calls would leave a line on alternate bands only.
        setBorder(element, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent6, 0));
        element = getElement(tableStyle, TableStyleElementType.rowStripe2);
        setBorder(element, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent6, 0));
        element = getElement(tableStyle, TableStyleElementType.columnStripe1);
        setBorder(element, BordersIndex.left, BorderStyle.thin, createColor(ColorSchemeIndex.accent6, 0));
        element = getElement(tableStyle, TableStyleElementType.columnStripe2);
        setBorder(element, BordersIndex.left, BorderStyle.thin, createColor(ColorSchemeIndex.accent6, 0));
    }
    
    /**
     * Same layout as Light14 with accent5.
     */
    private static void getTableStyleLight13(TableStyleImpl tableStyle) {
        tableStyle.setShowAsAvailablePivotTableStyle(false);
        TableStyleElement element = getElement(tableStyle, TableStyleElementType.wholeTable);
        setFont(element, createColor(ColorSchemeIndex.text1, 0), false);
        setBorder(element, BordersIndex.left, BorderStyle.thin, createColor(ColorSchemeIndex.accent5, 0));
        setBorder(element, BordersIndex.right, BorderStyle.thin, createColor(ColorSchemeIndex.accent5, 0));
        setBorder(element, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent5, 0));
        setBorder(element, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.accent5, 0));
        element = getElement(tableStyle, TableStyleElementType.headerRow);
        setFont(element, createColor(ColorSchemeIndex.background1, 0), true);
        setInterior(element, Pattern.solid, createColor(ColorSchemeIndex.accent5, 0));
        element = getElement(tableStyle, TableStyleElementType.totalRow);
        setFont(element, createColor(ColorSchemeIndex.text1, 0), true);
        setBorder(element, BordersIndex.top, BorderStyle.doubleLine, createColor(ColorSchemeIndex.accent5, 0));
        element = getElement(tableStyle, TableStyleElementType.firstColumn);
        setFont(element, createColor(ColorSchemeIndex.text1, 0), true);
        element = getElement(tableStyle, TableStyleElementType.lastColumn);
        setFont(element, createColor(ColorSchemeIndex.text1, 0), true);
        element = getElement(tableStyle, TableStyleElementType.rowStripe1);
        setBorder(element, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent5, 0));
        element = getElement(tableStyle, TableStyleElementType.rowStripe2);
        setBorder(element, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent5, 0));
        element = getElement(tableStyle, TableStyleElementType.columnStripe1);
        setBorder(element, BordersIndex.left, BorderStyle.thin, createColor(ColorSchemeIndex.accent5, 0));
        element = getElement(tableStyle, TableStyleElementType.columnStripe2);
        setBorder(element, BordersIndex.left, BorderStyle.thin, createColor(ColorSchemeIndex.accent5, 0));
    }
    
    /**
     * Same layout as Light14 with accent4.
     */
    private static void getTableStyleLight12(TableStyleImpl tableStyle) {
        tableStyle.setShowAsAvailablePivotTableStyle(false);
        TableStyleElement element = getElement(tableStyle, TableStyleElementType.wholeTable);
        setFont(element, createColor(ColorSchemeIndex.text1, 0), false);
        setBorder(element, BordersIndex.left, BorderStyle.thin, createColor(ColorSchemeIndex.accent4, 0));
        setBorder(element, BordersIndex.right, BorderStyle.thin, createColor(ColorSchemeIndex.accent4, 0));
        setBorder(element, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent4, 0));
        setBorder(element, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.accent4, 0));
        element = getElement(tableStyle, TableStyleElementType.headerRow);
        setFont(element, createColor(ColorSchemeIndex.background1, 0), true);
        setInterior(element, Pattern.solid, createColor(ColorSchemeIndex.accent4, 0));
        element = getElement(tableStyle, TableStyleElementType.totalRow);
        setFont(element, createColor(ColorSchemeIndex.text1, 0), true);
        setBorder(element, BordersIndex.top, BorderStyle.doubleLine, createColor(ColorSchemeIndex.accent4, 0));
        element = getElement(tableStyle, TableStyleElementType.firstColumn);
        setFont(element, createColor(ColorSchemeIndex.text1, 0), true);
        element = getElement(tableStyle, TableStyleElementType.lastColumn);
        setFont(element, createColor(ColorSchemeIndex.text1, 0), true);
        element = getElement(tableStyle, TableStyleElementType.rowStripe1);
        setBorder(element, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent4, 0));
        element = getElement(tableStyle, TableStyleElementType.rowStripe2);
        setBorder(element, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent4, 0));
        element = getElement(tableStyle, TableStyleElementType.columnStripe1);
        setBorder(element, BordersIndex.left, BorderStyle.thin, createColor(ColorSchemeIndex.accent4, 0));
        element = getElement(tableStyle, TableStyleElementType.columnStripe2);
        setBorder(element, BordersIndex.left, BorderStyle.thin, createColor(ColorSchemeIndex.accent4, 0));
    }
    
    /**
     * Same layout as Light14 with accent3. It shares its colour with Light18 but uses the
     * header-fill, stripe-border layout.
     */
    private static void getTableStyleLight11(TableStyleImpl tableStyle) {
        tableStyle.setShowAsAvailablePivotTableStyle(false);
        TableStyleElement element = getElement(tableStyle, TableStyleElementType.wholeTable);
        setFont(element, createColor(ColorSchemeIndex.text1, 0), false);
        setBorder(element, BordersIndex.left, BorderStyle.thin, createColor(ColorSchemeIndex.accent3, 0));
        setBorder(element, BordersIndex.right, BorderStyle.thin, createColor(ColorSchemeIndex.accent3, 0));
        setBorder(element, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent3, 0));
        setBorder(element, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.accent3, 0));
        element = getElement(tableStyle, TableStyleElementType.headerRow);
        setFont(element, createColor(ColorSchemeIndex.background1, 0), true);
        setInterior(element, Pattern.solid, createColor(ColorSchemeIndex.accent3, 0));
        element = getElement(tableStyle, TableStyleElementType.totalRow);
        setFont(element, createColor(ColorSchemeIndex.text1, 0), true);
        setBorder(element, BordersIndex.top, BorderStyle.doubleLine, createColor(ColorSchemeIndex.accent3, 0));
        element = getElement(tableStyle, TableStyleElementType.firstColumn);
        setFont(element, createColor(ColorSchemeIndex.text1, 0), true);
        element = getElement(tableStyle, TableStyleElementType.lastColumn);
        setFont(element, createColor(ColorSchemeIndex.text1, 0), true);
        element = getElement(tableStyle, TableStyleElementType.rowStripe1);
        setBorder(element, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent3, 0));
        element = getElement(tableStyle, TableStyleElementType.rowStripe2);
        setBorder(element, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent3, 0));
        element = getElement(tableStyle, TableStyleElementType.columnStripe1);
        setBorder(element, BordersIndex.left, BorderStyle.thin, createColor(ColorSchemeIndex.accent3, 0));
        element = getElement(tableStyle, TableStyleElementType.columnStripe2);
        setBorder(element, BordersIndex.left, BorderStyle.thin, createColor(ColorSchemeIndex.accent3, 0));
    }
    
    /**
     * Same layout as Light14 with accent2. It shares its colour with Light17 but uses the
     * header-fill, stripe-border layout.
     */
    private static void getTableStyleLight10(TableStyleImpl tableStyle) {
        tableStyle.setShowAsAvailablePivotTableStyle(false);
        TableStyleElement element = getElement(tableStyle, TableStyleElementType.wholeTable);
        setFont(element, createColor(ColorSchemeIndex.text1, 0), false);
        setBorder(element, BordersIndex.left, BorderStyle.thin, createColor(ColorSchemeIndex.accent2, 0));
        setBorder(element, BordersIndex.right, BorderStyle.thin, createColor(ColorSchemeIndex.accent2, 0));
        setBorder(element, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent2, 0));
        setBorder(element, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.accent2, 0));
        element = getElement(tableStyle, TableStyleElementType.headerRow);
        setFont(element, createColor(ColorSchemeIndex.background1, 0), true);
        setInterior(element, Pattern.solid, createColor(ColorSchemeIndex.accent2, 0));
        element = getElement(tableStyle, TableStyleElementType.totalRow);
        setFont(element, createColor(ColorSchemeIndex.text1, 0), true);
        setBorder(element, BordersIndex.top, BorderStyle.doubleLine, createColor(ColorSchemeIndex.accent2, 0));
        element = getElement(tableStyle, TableStyleElementType.firstColumn);
        setFont(element, createColor(ColorSchemeIndex.text1, 0), true);
        element = getElement(tableStyle, TableStyleElementType.lastColumn);
        setFont(element, createColor(ColorSchemeIndex.text1, 0), true);
        element = getElement(tableStyle, TableStyleElementType.rowStripe1);
        setBorder(element, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent2, 0));
        element = getElement(tableStyle, TableStyleElementType.rowStripe2);
        setBorder(element, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent2, 0));
        element = getElement(tableStyle, TableStyleElementType.columnStripe1);
        setBorder(element, BordersIndex.left, BorderStyle.thin, createColor(ColorSchemeIndex.accent2, 0));
        element = getElement(tableStyle, TableStyleElementType.columnStripe2);
        setBorder(element, BordersIndex.left, BorderStyle.thin, createColor(ColorSchemeIndex.accent2, 0));
    }
	
	/**
	 * Same layout as Light8, but accent1 replaces text1 for every border and for the header fill.
	 * Fonts keep text1 and background1, so only the line colours and the header fill differ. Keep
	 * the two methods in step when the layout changes.
	 */
	private static  void getTableStyleLight9( TableStyleImpl tableStyle )
	{
		tableStyle.setShowAsAvailablePivotTableStyle( false );
		
		//
		// Elements.
		//

		TableStyleElement wholeTable = getElement( tableStyle, TableStyleElementType.wholeTable );
		setFont( wholeTable, createColor( ColorSchemeIndex.text1, 0 ), false );
		

		// All four outer edges are ruled in this style, unlike Light1 to Light7, which rule only
		// top and bottom.
		setBorder( wholeTable, BordersIndex.left, BorderStyle.thin, createColor( ColorSchemeIndex.accent1, 0 ) );
		setBorder( wholeTable, BordersIndex.right, BorderStyle.thin, createColor( ColorSchemeIndex.accent1, 0 ) );
		setBorder( wholeTable, BordersIndex.top, BorderStyle.thin, createColor( ColorSchemeIndex.accent1, 0 ) );
		setBorder( wholeTable, BordersIndex.bottom, BorderStyle.thin, createColor( ColorSchemeIndex.accent1, 0 ) );

		TableStyleElement headerRow = getElement( tableStyle, TableStyleElementType.headerRow );
		// The header font is background1 and bold because it sits on the solid fill set just
		// below. If that fill becomes a light colour, the font colour has to change with it or the
		// header text loses contrast.
		setFont( headerRow, createColor( ColorSchemeIndex.background1, 0 ), true );
				
		setInterior( headerRow, Pattern.solid, createColor(  ColorSchemeIndex.accent1, 0 ) );
		
		TableStyleElement totalRow = getElement( tableStyle, TableStyleElementType.totalRow );
		setFont( totalRow, createColor( ColorSchemeIndex.text1, 0 ), true );
						
		
		// A doubleLine top border sets the total row apart from the body. The stripes below
		// already use thin top borders, so a thin line here would be indistinguishable from them.
		setBorder( totalRow, BordersIndex.top, BorderStyle.doubleLine, createColor( ColorSchemeIndex.accent1, 0.0 ) );
		
		TableStyleElement firstColumn = getElement( tableStyle, TableStyleElementType.firstColumn );
		setFont( firstColumn, createColor( ColorSchemeIndex.text1, 0.0 ), true );
		TableStyleElement lastColumn = getElement( tableStyle, TableStyleElementType.lastColumn );
		setFont( lastColumn, createColor( ColorSchemeIndex.text1, 0.0 ), true );
		
		// Banding in this style comes from borders, not fills. Each row stripe gets a top border
		// and each column stripe a left border. stripe1 and stripe2 receive the same border, so
		// every boundary between rows and between columns is ruled.
		TableStyleElement oddRow = getElement( tableStyle, TableStyleElementType.rowStripe1 );	
		setBorder( oddRow, BordersIndex.top, BorderStyle.thin, createColor( ColorSchemeIndex.accent1, 0.0 ) );
		
		TableStyleElement evenRow = getElement( tableStyle, TableStyleElementType.rowStripe2 );				
		setBorder( evenRow, BordersIndex.top, BorderStyle.thin, createColor( ColorSchemeIndex.accent1, 0.0 ) );
		
		TableStyleElement oddColumn = getElement( tableStyle, TableStyleElementType.columnStripe1 );			
		setBorder( oddColumn, BordersIndex.left, BorderStyle.thin, createColor( ColorSchemeIndex.accent1, 0.0 ) );
		
		TableStyleElement evenColumn = getElement( tableStyle, TableStyleElementType.columnStripe2 );				
		setBorder( evenColumn, BordersIndex.left, BorderStyle.thin, createColor( ColorSchemeIndex.accent1, 0.0 ) );

	}

	/**
	 * Same layout as Light9, with text1 for every border and for the header fill in place of
	 * accent1.
	 */
	private static  void getTableStyleLight8( TableStyleImpl tableStyle )
	{
		tableStyle.setShowAsAvailablePivotTableStyle( false );
		
		//
		// Elements.
		//

		TableStyleElement wholeTable = getElement( tableStyle, TableStyleElementType.wholeTable );
		setFont( wholeTable, createColor( ColorSchemeIndex.text1, 0 ), false );
		

		setBorder( wholeTable, BordersIndex.left, BorderStyle.thin, createColor( ColorSchemeIndex.text1, 0 ) );
		setBorder( wholeTable, BordersIndex.right, BorderStyle.thin, createColor( ColorSchemeIndex.text1, 0 ) );
		setBorder( wholeTable, BordersIndex.top, BorderStyle.thin, createColor( ColorSchemeIndex.text1, 0 ) );
		setBorder( wholeTable, BordersIndex.bottom, BorderStyle.thin, createColor( ColorSchemeIndex.text1, 0 ) );

		TableStyleElement headerRow = getElement( tableStyle, TableStyleElementType.headerRow );
		setFont( headerRow, createColor( ColorSchemeIndex.background1, 0 ), true );
				
		// The header fill uses the same colour index as the body font, text1. The header font
		// therefore has to stay background1 to remain readable.
		setInterior( headerRow, Pattern.solid, createColor(  ColorSchemeIndex.text1, 0 ) );
		
		TableStyleElement totalRow = getElement( tableStyle, TableStyleElementType.totalRow );
		setFont( totalRow, createColor( ColorSchemeIndex.text1, 0 ), true );
						
		
		setBorder( totalRow, BordersIndex.top, BorderStyle.doubleLine, createColor( ColorSchemeIndex.text1, 0.0 ) );
		
		TableStyleElement firstColumn = getElement( tableStyle, TableStyleElementType.firstColumn );
		setFont( firstColumn, createColor( ColorSchemeIndex.text1, 0.0 ), true );
		TableStyleElement lastColumn = getElement( tableStyle, TableStyleElementType.lastColumn );
		setFont( lastColumn, createColor( ColorSchemeIndex.text1, 0.0 ), true );
		
		TableStyleElement oddRow = getElement( tableStyle, TableStyleElementType.rowStripe1 );	
		setBorder( oddRow, BordersIndex.top, BorderStyle.thin, createColor( ColorSchemeIndex.text1, 0.0 ) );
		
		TableStyleElement evenRow = getElement( tableStyle, TableStyleElementType.rowStripe2 );				
		setBorder( evenRow, BordersIndex.top, BorderStyle.thin, createColor( ColorSchemeIndex.text1, 0.0 ) );
		
		TableStyleElement oddColumn = getElement( tableStyle, TableStyleElementType.columnStripe1 );			
		setBorder( oddColumn, BordersIndex.left, BorderStyle.thin, createColor( ColorSchemeIndex.text1, 0.0 ) );
		
		TableStyleElement evenColumn = getElement( tableStyle, TableStyleElementType.columnStripe2 );				
		setBorder( evenColumn, BordersIndex.left, BorderStyle.thin, createColor( ColorSchemeIndex.text1, 0.0 ) );

	}
	
	/**
	 * Light2 to Light7 share one layout and differ only in the accent. Light2 uses accent1, Light3
	 * accent2, Light4 accent3, Light5 accent4, Light6 accent5 and Light7 accent6. A layout change
	 * made to one of them must be copied to the other five, or the series will no longer match.
	 */
	private static  void getTableStyleLight7( TableStyleImpl tableStyle )
	{
		tableStyle.setShowAsAvailablePivotTableStyle( false );
		
		//
		// Elements.
		//

		TableStyleElement wholeTable = getElement( tableStyle, TableStyleElementType.wholeTable );
		// Every font in Light2 to Light7 passes -0.249977111117893 as the second argument, and
		// every stripe fill passes 0.7999816888943144. Keep these values identical across the six
		// styles so the series stays uniform.
		setFont( wholeTable, createColor( ColorSchemeIndex.accent6, -0.249977111117893 ), false );
		

		// Only the top and bottom edges are ruled, so the table is open at the sides. Light8 and
		// Light9 set all four edges.
		setBorder( wholeTable, BordersIndex.top, BorderStyle.thin, createColor( ColorSchemeIndex.accent6, 0 ) );
		setBorder( wholeTable, BordersIndex.bottom, BorderStyle.thin, createColor( ColorSchemeIndex.accent6, 0 ) );

		TableStyleElement headerRow = getElement( tableStyle, TableStyleElementType.headerRow );
		setFont( headerRow, createColor( ColorSchemeIndex.accent6, -0.249977111117893 ), true );
				
		// In this style a bottom border, not a fill, separates the header from the body. headerRow
		// gets no interior here.
		setBorder( headerRow, BordersIndex.bottom, BorderStyle.thin, createColor(  ColorSchemeIndex.accent6, 0 ) );
		
		TableStyleElement totalRow = getElement( tableStyle, TableStyleElementType.totalRow );
		setFont( totalRow, createColor( ColorSchemeIndex.accent6, -0.249977111117893 ), true );
						
		
		// A thin top border marks the total row here. Light8, Light9, Dark10 and Dark11 use
		// doubleLine instead.
		setBorder( totalRow, BordersIndex.top, BorderStyle.thin, createColor( ColorSchemeIndex.accent6, 0.0 ) );
		
		TableStyleElement firstColumn = getElement( tableStyle, TableStyleElementType.firstColumn );
		setFont( firstColumn, createColor( ColorSchemeIndex.accent6, -0.249977111117893 ), true );
		TableStyleElement lastColumn = getElement( tableStyle, TableStyleElementType.lastColumn );
		setFont( lastColumn, createColor( ColorSchemeIndex.accent6, -0.249977111117893 ), true );
		
		TableStyleElement oddRow = getElement( tableStyle, TableStyleElementType.rowStripe1 );	
		// Only stripe1 gets a fill. rowStripe2 and columnStripe2 are never fetched here, so
		// alternate rows and columns fall back to wholeTable, which has no interior in this style.
		// This is what produces the banding.
		setInterior( oddRow, Pattern.solid, createColor( ColorSchemeIndex.accent6, 0.7999816888943144 ) );
		
		TableStyleElement oddColumn = getElement( tableStyle, TableStyleElementType.columnStripe1 );			
		setInterior( oddColumn, Pattern.solid, createColor( ColorSchemeIndex.accent6, 0.7999816888943144 ) );

	}

	private static  void getTableStyleLight6( TableStyleImpl tableStyle )
	{
		tableStyle.setShowAsAvailablePivotTableStyle( false );
		
		//
		// Elements.
		//

		TableStyleElement wholeTable = getElement( tableStyle, TableStyleElementType.wholeTable );
		setFont( wholeTable, createColor( ColorSchemeIndex.accent5, -0.249977111117893 ), false );
		

		setBorder( wholeTable, BordersIndex.top, BorderStyle.thin, createColor( ColorSchemeIndex.accent5, 0 ) );
		setBorder( wholeTable, BordersIndex.bottom, BorderStyle.thin, createColor( ColorSchemeIndex.accent5, 0 ) );

		TableStyleElement headerRow = getElement( tableStyle, TableStyleElementType.headerRow );
		setFont( headerRow, createColor( ColorSchemeIndex.accent5, -0.249977111117893 ), true );
				
		setBorder( headerRow, BordersIndex.bottom, BorderStyle.thin, createColor(  ColorSchemeIndex.accent5, 0 ) );
		
		TableStyleElement totalRow = getElement( tableStyle, TableStyleElementType.totalRow );
		setFont( totalRow, createColor( ColorSchemeIndex.accent5, -0.249977111117893 ), true );
						
		
		setBorder( totalRow, BordersIndex.top, BorderStyle.thin, createColor( ColorSchemeIndex.accent5, 0.0 ) );
		
		TableStyleElement firstColumn = getElement( tableStyle, TableStyleElementType.firstColumn );
		setFont( firstColumn, createColor( ColorSchemeIndex.accent5, -0.249977111117893 ), true );
		TableStyleElement lastColumn = getElement( tableStyle, TableStyleElementType.lastColumn );
		setFont( lastColumn, createColor( ColorSchemeIndex.accent5, -0.249977111117893 ), true );
		
		TableStyleElement oddRow = getElement( tableStyle, TableStyleElementType.rowStripe1 );	
		setInterior( oddRow, Pattern.solid, createColor( ColorSchemeIndex.accent5, 0.7999816888943144 ) );
		
		TableStyleElement oddColumn = getElement( tableStyle, TableStyleElementType.columnStripe1 );			
		setInterior( oddColumn, Pattern.solid, createColor( ColorSchemeIndex.accent5, 0.7999816888943144 ) );

	}

	private static  void getTableStyleLight5( TableStyleImpl tableStyle )
	{
		tableStyle.setShowAsAvailablePivotTableStyle( false );
		
		//
		// Elements.
		//

		TableStyleElement wholeTable = getElement( tableStyle, TableStyleElementType.wholeTable );
		setFont( wholeTable, createColor( ColorSchemeIndex.accent4, -0.249977111117893 ), false );
		

		setBorder( wholeTable, BordersIndex.top, BorderStyle.thin, createColor( ColorSchemeIndex.accent4, 0 ) );
		setBorder( wholeTable, BordersIndex.bottom, BorderStyle.thin, createColor( ColorSchemeIndex.accent4, 0 ) );

		TableStyleElement headerRow = getElement( tableStyle, TableStyleElementType.headerRow );
		setFont( headerRow, createColor( ColorSchemeIndex.accent4, -0.249977111117893 ), true );
				
		setBorder( headerRow, BordersIndex.bottom, BorderStyle.thin, createColor(  ColorSchemeIndex.accent4, 0 ) );
		
		TableStyleElement totalRow = getElement( tableStyle, TableStyleElementType.totalRow );
		setFont( totalRow, createColor( ColorSchemeIndex.accent4, -0.249977111117893 ), true );
						
		
		setBorder( totalRow, BordersIndex.top, BorderStyle.thin, createColor( ColorSchemeIndex.accent4, 0.0 ) );
		
		TableStyleElement firstColumn = getElement( tableStyle, TableStyleElementType.firstColumn );
		setFont( firstColumn, createColor( ColorSchemeIndex.accent4, -0.249977111117893 ), true );
		TableStyleElement lastColumn = getElement( tableStyle, TableStyleElementType.lastColumn );
		setFont( lastColumn, createColor( ColorSchemeIndex.accent4, -0.249977111117893 ), true );
		
		TableStyleElement oddRow = getElement( tableStyle, TableStyleElementType.rowStripe1 );	
		setInterior( oddRow, Pattern.solid, createColor( ColorSchemeIndex.accent4, 0.7999816888943144 ) );
		
		TableStyleElement oddColumn = getElement( tableStyle, TableStyleElementType.columnStripe1 );			
		setInterior( oddColumn, Pattern.solid, createColor( ColorSchemeIndex.accent4, 0.7999816888943144 ) );

	}

	private static  void getTableStyleLight4( TableStyleImpl tableStyle )
	{
		tableStyle.setShowAsAvailablePivotTableStyle( false );
		
		//
		// Elements.
		//

		TableStyleElement wholeTable = getElement( tableStyle, TableStyleElementType.wholeTable );
		setFont( wholeTable, createColor( ColorSchemeIndex.accent3, -0.249977111117893 ), false );
		

		setBorder( wholeTable, BordersIndex.top, BorderStyle.thin, createColor( ColorSchemeIndex.accent3, 0 ) );
		setBorder( wholeTable, BordersIndex.bottom, BorderStyle.thin, createColor( ColorSchemeIndex.accent3, 0 ) );

		TableStyleElement headerRow = getElement( tableStyle, TableStyleElementType.headerRow );
		setFont( headerRow, createColor( ColorSchemeIndex.accent3, -0.249977111117893 ), true );
				
		setBorder( headerRow, BordersIndex.bottom, BorderStyle.thin, createColor(  ColorSchemeIndex.accent3, 0 ) );
		
		TableStyleElement totalRow = getElement( tableStyle, TableStyleElementType.totalRow );
		setFont( totalRow, createColor( ColorSchemeIndex.accent3, -0.249977111117893 ), true );
						
		
		setBorder( totalRow, BordersIndex.top, BorderStyle.thin, createColor( ColorSchemeIndex.accent3, 0.0 ) );
		
		TableStyleElement firstColumn = getElement( tableStyle, TableStyleElementType.firstColumn );
		setFont( firstColumn, createColor( ColorSchemeIndex.accent3, -0.249977111117893 ), true );
		TableStyleElement lastColumn = getElement( tableStyle, TableStyleElementType.lastColumn );
		setFont( lastColumn, createColor( ColorSchemeIndex.accent3, -0.249977111117893 ), true );
		
		TableStyleElement oddRow = getElement( tableStyle, TableStyleElementType.rowStripe1 );	
		setInterior( oddRow, Pattern.solid, createColor( ColorSchemeIndex.accent3, 0.7999816888943144 ) );
		
		TableStyleElement oddColumn = getElement( tableStyle, TableStyleElementType.columnStripe1 );			
		setInterior( oddColumn, Pattern.solid, createColor( ColorSchemeIndex.accent3, 0.7999816888943144 ) );

	}
	
	private static  void getTableStyleLight3( TableStyleImpl tableStyle )
	{
		tableStyle.setShowAsAvailablePivotTableStyle( false );
		
		//
		// Elements.
		//

		TableStyleElement wholeTable = getElement( tableStyle, TableStyleElementType.wholeTable );
		setFont( wholeTable, createColor( ColorSchemeIndex.accent2, -0.249977111117893 ), false );
		

		setBorder( wholeTable, BordersIndex.top, BorderStyle.thin, createColor( ColorSchemeIndex.accent2, 0 ) );
		setBorder( wholeTable, BordersIndex.bottom, BorderStyle.thin, createColor( ColorSchemeIndex.accent2, 0 ) );

		TableStyleElement headerRow = getElement( tableStyle, TableStyleElementType.headerRow );
		setFont( headerRow, createColor( ColorSchemeIndex.accent2, -0.249977111117893 ), true );
				
		setBorder( headerRow, BordersIndex.bottom, BorderStyle.thin, createColor(  ColorSchemeIndex.accent2, 0 ) );
		
		TableStyleElement totalRow = getElement( tableStyle, TableStyleElementType.totalRow );
		setFont( totalRow, createColor( ColorSchemeIndex.accent2, -0.249977111117893 ), true );
						
		
		setBorder( totalRow, BordersIndex.top, BorderStyle.thin, createColor( ColorSchemeIndex.accent2, 0.0 ) );
		
		TableStyleElement firstColumn = getElement( tableStyle, TableStyleElementType.firstColumn );
		setFont( firstColumn, createColor( ColorSchemeIndex.accent2, -0.249977111117893 ), true );
		TableStyleElement lastColumn = getElement( tableStyle, TableStyleElementType.lastColumn );
		setFont( lastColumn, createColor( ColorSchemeIndex.accent2, -0.249977111117893 ), true );
		
		TableStyleElement oddRow = getElement( tableStyle, TableStyleElementType.rowStripe1 );	
		setInterior( oddRow, Pattern.solid, createColor( ColorSchemeIndex.accent2, 0.7999816888943144 ) );
		
		TableStyleElement oddColumn = getElement( tableStyle, TableStyleElementType.columnStripe1 );			
		setInterior( oddColumn, Pattern.solid, createColor( ColorSchemeIndex.accent2, 0.7999816888943144 ) );

	}

	private static  void getTableStyleLight2( TableStyleImpl tableStyle )
	{
		tableStyle.setShowAsAvailablePivotTableStyle( false );
		
		//
		// Elements.
		//

		TableStyleElement wholeTable = getElement( tableStyle, TableStyleElementType.wholeTable );
		setFont( wholeTable, createColor( ColorSchemeIndex.accent1, -0.249977111117893 ), false );
		

		setBorder( wholeTable, BordersIndex.top, BorderStyle.thin, createColor( ColorSchemeIndex.accent1, 0 ) );
		setBorder( wholeTable, BordersIndex.bottom, BorderStyle.thin, createColor( ColorSchemeIndex.accent1, 0 ) );

		TableStyleElement headerRow = getElement( tableStyle, TableStyleElementType.headerRow );
		setFont( headerRow, createColor( ColorSchemeIndex.accent1, -0.249977111117893 ), true );
				
		setBorder( headerRow, BordersIndex.bottom, BorderStyle.thin, createColor(  ColorSchemeIndex.accent1, 0 ) );
		
		TableStyleElement totalRow = getElement( tableStyle, TableStyleElementType.totalRow );
		setFont( totalRow, createColor( ColorSchemeIndex.accent1, -0.249977111117893 ), true );
						
		
		setBorder( totalRow, BordersIndex.top, BorderStyle.thin, createColor( ColorSchemeIndex.accent1, 0.0 ) );
		
		TableStyleElement firstColumn = getElement( tableStyle, TableStyleElementType.firstColumn );
		setFont( firstColumn, createColor( ColorSchemeIndex.accent1, -0.249977111117893 ), true );
		TableStyleElement lastColumn = getElement( tableStyle, TableStyleElementType.lastColumn );
		setFont( lastColumn, createColor( ColorSchemeIndex.accent1, -0.249977111117893 ), true );
		
		TableStyleElement oddRow = getElement( tableStyle, TableStyleElementType.rowStripe1 );	
		setInterior( oddRow, Pattern.solid, createColor( ColorSchemeIndex.accent1, 0.7999816888943144 ) );
		
		TableStyleElement oddColumn = getElement( tableStyle, TableStyleElementType.columnStripe1 );			
		setInterior( oddColumn, Pattern.solid, createColor( ColorSchemeIndex.accent1, 0.7999816888943144 ) );

	}
	
	/**
	 * Same layout as Light2 to Light7, but with text1 for fonts and borders instead of an accent.
	 * The stripe fill is taken from background1 rather than from the text colour.
	 */
	private static  void getTableStyleLight1( TableStyleImpl tableStyle )
	{
		tableStyle.setShowAsAvailablePivotTableStyle( false );
		
		//
		// Elements.
		//

		TableStyleElement wholeTable = getElement( tableStyle, TableStyleElementType.wholeTable );
		setFont( wholeTable, createColor( ColorSchemeIndex.text1, 0 ), false );
		

		setBorder( wholeTable, BordersIndex.top, BorderStyle.thin, createColor( ColorSchemeIndex.text1, 0 ) );
		setBorder( wholeTable, BordersIndex.bottom, BorderStyle.thin, createColor( ColorSchemeIndex.text1, 0 ) );

		TableStyleElement headerRow = getElement( tableStyle, TableStyleElementType.headerRow );
		setFont( headerRow, createColor( ColorSchemeIndex.text1, 0 ), true );
				
		setBorder( headerRow, BordersIndex.bottom, BorderStyle.thin, createColor(  ColorSchemeIndex.text1, 0 ) );
		
		TableStyleElement totalRow = getElement( tableStyle, TableStyleElementType.totalRow );
		setFont( totalRow, createColor( ColorSchemeIndex.text1, 0 ), true );
						
		
		setBorder( totalRow, BordersIndex.top, BorderStyle.thin, createColor( ColorSchemeIndex.text1, 0.0 ) );
		
		TableStyleElement firstColumn = getElement( tableStyle, TableStyleElementType.firstColumn );
		setFont( firstColumn, createColor( ColorSchemeIndex.text1, 0.0 ), true );
		TableStyleElement lastColumn = getElement( tableStyle, TableStyleElementType.lastColumn );
		setFont( lastColumn, createColor( ColorSchemeIndex.text1, 0.0 ), true );
		
		TableStyleElement oddRow = getElement( tableStyle, TableStyleElementType.rowStripe1 );	
		// The stripe fill uses background1 with a second argument of -0.1499984740745262, not an
		// accent with 0.7999816888943144 as in Light2 to Light7. Reusing text1 here would fill the
		// stripe with the same colour index as the body font.
		setInterior( oddRow, Pattern.solid, createColor( ColorSchemeIndex.background1, -0.1499984740745262 ) );
		
		TableStyleElement oddColumn = getElement( tableStyle, TableStyleElementType.columnStripe1 );			
		setInterior( oddColumn, Pattern.solid, createColor( ColorSchemeIndex.background1, -0.1499984740745262 ) );

	}

	/**
	 * Unlike the Light styles, wholeTable gets a solid fill and no border. The header fill uses a
	 * different accent, accent6, from the body and stripes, which use accent5. Dark10 follows the
	 * same layout with accent3 and accent4.
	 */
	private static  void getTableStyleDark11( TableStyleImpl tableStyle )
	{
		tableStyle.setShowAsAvailablePivotTableStyle( false );

		//
		// Elements.
		//

		TableStyleElement wholeTable = getElement( tableStyle, TableStyleElementType.wholeTable );
		// The body fill passes 0.7999816888943144 and the stripe fill further down passes
		// 0.5999938962981048, both on accent5. The two values must stay different, or the stripe1
		// rows and columns will look the same as the body and the banding disappears.
		setInterior( wholeTable, Pattern.solid, createColor( ColorSchemeIndex.accent5, 0.7999816888943144 ) );

		TableStyleElement headerRow = getElement( tableStyle, TableStyleElementType.headerRow );
		// The header font here is not bold, while every Light style in this class makes its header
		// bold. The colour is background1 to contrast with the solid accent6 header fill.
		setFont( headerRow, createColor( ColorSchemeIndex.background1, 0 ), false );

		setInterior( headerRow, Pattern.solid, createColor( ColorSchemeIndex.accent6, 0 ) );

		TableStyleElement totalRow = getElement( tableStyle, TableStyleElementType.totalRow );
		setFont( totalRow, createColor( ColorSchemeIndex.text1, 0 ), true );

		// The total row is drawn with text1 in a bold font and a doubleLine top border, whatever
		// the accents are. This keeps it readable over the accent-based body fill.
		setBorder( totalRow, BordersIndex.top, BorderStyle.doubleLine, createColor( ColorSchemeIndex.text1, 0.0 ) );

		TableStyleElement firstColumn = getElement( tableStyle, TableStyleElementType.firstColumn );
		setFont( firstColumn, createColor( ColorSchemeIndex.text1, 0.0 ), true );

		TableStyleElement lastColumn = getElement( tableStyle, TableStyleElementType.lastColumn );
		setFont( lastColumn, createColor( ColorSchemeIndex.text1, 0.0 ), true );

		TableStyleElement oddRow = getElement( tableStyle, TableStyleElementType.rowStripe1 );
		// Only stripe1 is filled. rowStripe2 and columnStripe2 are never fetched, so those rows
		// and columns show the wholeTable fill set above.
		setInterior( oddRow, Pattern.solid, createColor( ColorSchemeIndex.accent5, 0.5999938962981048 ) );

		TableStyleElement oddColumn = getElement( tableStyle, TableStyleElementType.columnStripe1 );
		setInterior( oddColumn, Pattern.solid, createColor( ColorSchemeIndex.accent5, 0.5999938962981048 ) );

	}

	/**
	 * Same layout as Dark11, with accent3 for the body and stripes and accent4 for the header
	 * fill. The two methods should be changed together.
	 */
	private static  void getTableStyleDark10( TableStyleImpl tableStyle )
	{
		tableStyle.setShowAsAvailablePivotTableStyle( false );

		//
		// Elements.
		//

		TableStyleElement wholeTable = getElement( tableStyle, TableStyleElementType.wholeTable );
		// As in Dark11, the body passes 0.7999816888943144 and the stripes 0.5999938962981048 on
		// the same accent. Keeping those values apart is what makes stripe1 visible against the
		// body.
		setInterior( wholeTable, Pattern.solid, createColor( ColorSchemeIndex.accent3, 0.7999816888943144 ) );

		TableStyleElement headerRow = getElement( tableStyle, TableStyleElementType.headerRow );
		setFont( headerRow, createColor( ColorSchemeIndex.background1, 0 ), false );

		setInterior( headerRow, Pattern.solid, createColor( ColorSchemeIndex.accent4, 0 ) );

		TableStyleElement totalRow = getElement( tableStyle, TableStyleElementType.totalRow );
		setFont( totalRow, createColor( ColorSchemeIndex.text1, 0 ), true );

		setBorder( totalRow, BordersIndex.top, BorderStyle.doubleLine, createColor( ColorSchemeIndex.text1, 0.0 ) );

		TableStyleElement firstColumn = getElement( tableStyle, TableStyleElementType.firstColumn );
		setFont( firstColumn, createColor( ColorSchemeIndex.text1, 0.0 ), true );

		TableStyleElement lastColumn = getElement( tableStyle, TableStyleElementType.lastColumn );
		setFont( lastColumn, createColor( ColorSchemeIndex.text1, 0.0 ), true );

		TableStyleElement oddRow = getElement( tableStyle, TableStyleElementType.rowStripe1 );
		setInterior( oddRow, Pattern.solid, createColor( ColorSchemeIndex.accent3, 0.5999938962981048 ) );

		TableStyleElement oddColumn = getElement( tableStyle, TableStyleElementType.columnStripe1 );
		setInterior( oddColumn, Pattern.solid, createColor( ColorSchemeIndex.accent3, 0.5999938962981048 ) );

	}


    /**
     * Dark9 and Dark8 depart from the Dark1-Dark7 template. The whole table gets a fill but no
     * font colour, the header row passes false to setFont, and the total row has no fill. Its only
     * mark is a double top border in text1.
     */
    private static void getTableStyleDark9( TableStyleImpl tableStyle)
    {
        // Dark table styles are kept out of the pivot-style list. Only the pivot method below
        // clears the table-style flag instead.
        tableStyle.setShowAsAvailablePivotTableStyle( false );
        // One variable is reused for every element. Each setter applies to whatever getElement
        // returned last, so moving a setter above its getElement would write it into the previous
        // element.
        TableStyleElement element;
        element = getElement(tableStyle, TableStyleElementType.wholeTable);
        setInterior(element, Pattern.solid, createColor( ColorSchemeIndex.accent1, 0.7999816888943144 ) );

        // The header fill is accent2, the only place accent2 appears in this style. The body and
        // both stripe elements are built from accent1.
        element = getElement(tableStyle, TableStyleElementType.headerRow);
        // The header passes false to setFont here, where Dark1-Dark7 pass true.
        setFont(element, createColor( ColorSchemeIndex.background1, 0 ), false);
        setInterior(element, Pattern.solid, createColor( ColorSchemeIndex.accent2, 0 ) );

        element = getElement(tableStyle, TableStyleElementType.totalRow);
        setFont(element, createColor( ColorSchemeIndex.text1, 0 ), true);
        // This double text1 top border is the total row's only marker besides its setFont call. No
        // interior is set for it in Dark8 or Dark9.
        setBorder(element, BordersIndex.top, BorderStyle.doubleLine, createColor( ColorSchemeIndex.text1, 0 ));

        element = getElement(tableStyle, TableStyleElementType.firstColumn);
        setFont(element, createColor( ColorSchemeIndex.text1, 0 ), true);

        element = getElement(tableStyle, TableStyleElementType.lastColumn);
        setFont(element, createColor( ColorSchemeIndex.text1, 0 ), true);

        element = getElement(tableStyle, TableStyleElementType.rowStripe1);
        // Row and column stripes take the identical colour argument, so banding matches in either
        // direction. Change both together.
        setInterior(element, Pattern.solid, createColor( ColorSchemeIndex.accent1, 0.5999938962981048 ) );

        element = getElement(tableStyle, TableStyleElementType.columnStripe1);
        setInterior(element, Pattern.solid, createColor( ColorSchemeIndex.accent1, 0.5999938962981048 ) );
    }


    /**
     * Dark8 has the same layout as Dark9, but every fill is built from background1 with negative
     * second arguments instead of accent colours. The stripes use the larger negative value
     * (-0.3499...) of the two, so they differ from the whole-table fill (-0.1499...).
     */
    private static void getTableStyleDark8( TableStyleImpl tableStyle)
    {
        tableStyle.setShowAsAvailablePivotTableStyle( false );
        TableStyleElement element;
        element = getElement(tableStyle, TableStyleElementType.wholeTable);
        setInterior(element, Pattern.solid, createColor( ColorSchemeIndex.background1, -0.1499984740745262 ) );

        element = getElement(tableStyle, TableStyleElementType.headerRow);
        setFont(element, createColor( ColorSchemeIndex.background1, 0 ), false);
        setInterior(element, Pattern.solid, createColor( ColorSchemeIndex.text1, 0 ) );

        element = getElement(tableStyle, TableStyleElementType.totalRow);
        setFont(element, createColor( ColorSchemeIndex.text1, 0 ), true);
        setBorder(element, BordersIndex.top, BorderStyle.doubleLine, createColor( ColorSchemeIndex.text1, 0 ));

        element = getElement(tableStyle, TableStyleElementType.firstColumn);
        setFont(element, createColor( ColorSchemeIndex.text1, 0 ), true);

        element = getElement(tableStyle, TableStyleElementType.lastColumn);
        setFont(element, createColor( ColorSchemeIndex.text1, 0 ), true);

        element = getElement(tableStyle, TableStyleElementType.rowStripe1);
        setInterior(element, Pattern.solid, createColor( ColorSchemeIndex.background1, -0.3499862666707358 ) );

        element = getElement(tableStyle, TableStyleElementType.columnStripe1);
        setInterior(element, Pattern.solid, createColor( ColorSchemeIndex.background1, -0.3499862666707358 ) );
    }


    private static void getTableStyleDark7( TableStyleImpl tableStyle)
    {
        tableStyle.setShowAsAvailablePivotTableStyle( false );
        TableStyleElement element;
        element = getElement(tableStyle, TableStyleElementType.wholeTable);
        setFont(element, createColor( ColorSchemeIndex.background1, 0 ), false);
        setInterior(element, Pattern.solid, createColor( ColorSchemeIndex.accent6, 0 ) );

        element = getElement(tableStyle, TableStyleElementType.headerRow);
        setFont(element, createColor( ColorSchemeIndex.background1, 0 ), true);
        setInterior(element, Pattern.solid, createColor( ColorSchemeIndex.text1, 0 ) );
        // Each edge element gets its medium background1 border on the side that faces the body:
        // bottom for the header, top for the total row, right for the first column and left for
        // the last column.
        setBorder(element, BordersIndex.bottom, BorderStyle.medium, createColor( ColorSchemeIndex.background1, 0 ));

        element = getElement(tableStyle, TableStyleElementType.totalRow);
        setFont(element, createColor( ColorSchemeIndex.background1, 0 ), true);
        // The total row uses a larger negative value (-0.4999...) than the first/last columns and
        // stripes (-0.2499...), so it does not match any other band.
        setInterior(element, Pattern.solid, createColor( ColorSchemeIndex.accent6, -0.499984740745262 ) );
        setBorder(element, BordersIndex.top, BorderStyle.medium, createColor( ColorSchemeIndex.background1, 0 ));

        element = getElement(tableStyle, TableStyleElementType.firstColumn);
        setFont(element, createColor( ColorSchemeIndex.background1, 0 ), true);
        setInterior(element, Pattern.solid, createColor( ColorSchemeIndex.accent6, -0.249977111117893 ) );
        setBorder(element, BordersIndex.right, BorderStyle.medium, createColor( ColorSchemeIndex.background1, 0 ));

        element = getElement(tableStyle, TableStyleElementType.lastColumn);
        setFont(element, createColor( ColorSchemeIndex.background1, 0 ), true);
        setInterior(element, Pattern.solid, createColor( ColorSchemeIndex.accent6, -0.249977111117893 ) );
        setBorder(element, BordersIndex.left, BorderStyle.medium, createColor( ColorSchemeIndex.background1, 0 ));

        // The stripes reuse the first/last column colour exactly. In this template the columns
        // differ from banded rows only by their medium border and their setFont call.
        element = getElement(tableStyle, TableStyleElementType.rowStripe1);
        setInterior(element, Pattern.solid, createColor( ColorSchemeIndex.accent6, -0.249977111117893 ) );

        element = getElement(tableStyle, TableStyleElementType.columnStripe1);
        setInterior(element, Pattern.solid, createColor( ColorSchemeIndex.accent6, -0.249977111117893 ) );

    }


    private static void getTableStyleDark6( TableStyleImpl tableStyle)
    {
        tableStyle.setShowAsAvailablePivotTableStyle( false );
        TableStyleElement element;

        element = getElement(tableStyle, TableStyleElementType.wholeTable);
        setFont(element, createColor( ColorSchemeIndex.background1, 0 ), false);
        setInterior(element, Pattern.solid, createColor( ColorSchemeIndex.accent5, 0 ) );

        element = getElement(tableStyle, TableStyleElementType.headerRow);
        setFont(element, createColor( ColorSchemeIndex.background1, 0 ), true);
        setInterior(element, Pattern.solid, createColor( ColorSchemeIndex.text1, 0 ) );
        setBorder(element, BordersIndex.bottom, BorderStyle.medium, createColor( ColorSchemeIndex.background1, 0 ));

        element = getElement(tableStyle, TableStyleElementType.totalRow);
        setFont(element, createColor( ColorSchemeIndex.background1, 0 ), true);
        setInterior(element, Pattern.solid, createColor( ColorSchemeIndex.accent5, -0.499984740745262 ) );
        setBorder(element, BordersIndex.top, BorderStyle.medium, createColor( ColorSchemeIndex.background1, 0 ));

        element = getElement(tableStyle, TableStyleElementType.firstColumn);
        setFont(element, createColor( ColorSchemeIndex.background1, 0 ), true);
        setInterior(element, Pattern.solid, createColor( ColorSchemeIndex.accent5, -0.249977111117893 ) );
        setBorder(element, BordersIndex.right, BorderStyle.medium, createColor( ColorSchemeIndex.background1, 0 ));

        element = getElement(tableStyle, TableStyleElementType.lastColumn);
        setFont(element, createColor( ColorSchemeIndex.background1, 0 ), true);
        setInterior(element, Pattern.solid, createColor( ColorSchemeIndex.accent5, -0.249977111117893 ) );
        setBorder(element, BordersIndex.left, BorderStyle.medium, createColor( ColorSchemeIndex.background1, 0 ));

        element = getElement(tableStyle, TableStyleElementType.rowStripe1);
        setInterior(element, Pattern.solid, createColor( ColorSchemeIndex.accent5, -0.249977111117893 ) );

        element = getElement(tableStyle, TableStyleElementType.columnStripe1);
        setInterior(element, Pattern.solid, createColor( ColorSchemeIndex.accent5, -0.249977111117893 ) );

    }


    private static void getTableStyleDark5( TableStyleImpl tableStyle)
    {
        tableStyle.setShowAsAvailablePivotTableStyle( false );
        TableStyleElement element;

        element = getElement(tableStyle, TableStyleElementType.wholeTable);
        setFont(element, createColor( ColorSchemeIndex.background1, 0 ), false);
        setInterior(element, Pattern.solid, createColor( ColorSchemeIndex.accent4, 0 ) );

        element = getElement(tableStyle, TableStyleElementType.headerRow);
        setFont(element, createColor( ColorSchemeIndex.background1, 0 ), true);
        setInterior(element, Pattern.solid, createColor( ColorSchemeIndex.text1, 0 ) );
        setBorder(element, BordersIndex.bottom, BorderStyle.medium, createColor( ColorSchemeIndex.background1, 0 ));

        element = getElement(tableStyle, TableStyleElementType.totalRow);
        setFont(element, createColor( ColorSchemeIndex.background1, 0 ), true);
        setInterior(element, Pattern.solid, createColor( ColorSchemeIndex.accent4, -0.499984740745262 ) );
        setBorder(element, BordersIndex.top, BorderStyle.medium, createColor( ColorSchemeIndex.background1, 0 ));

        element = getElement(tableStyle, TableStyleElementType.firstColumn);
        setFont(element, createColor( ColorSchemeIndex.background1, 0 ), true);
        setInterior(element, Pattern.solid, createColor( ColorSchemeIndex.accent4, -0.249977111117893 ) );
        setBorder( element, BordersIndex.right, BorderStyle.medium, createColor( ColorSchemeIndex.background1, 0 ) );

        element = getElement(tableStyle, TableStyleElementType.lastColumn);
        setFont(element, createColor( ColorSchemeIndex.background1, 0 ), true);
        setInterior(element, Pattern.solid, createColor( ColorSchemeIndex.accent4, -0.249977111117893 ) );
        setBorder(element, BordersIndex.left, BorderStyle.medium, createColor( ColorSchemeIndex.background1, 0 ));

        element = getElement(tableStyle, TableStyleElementType.rowStripe1);
        setInterior(element, Pattern.solid, createColor( ColorSchemeIndex.accent4, -0.249977111117893 ) );

        element = getElement(tableStyle, TableStyleElementType.columnStripe1);
        setInterior(element, Pattern.solid, createColor( ColorSchemeIndex.accent4, -0.249977111117893 ) );

    }


    private static void getTableStyleDark4( TableStyleImpl tableStyle)
    {
        tableStyle.setShowAsAvailablePivotTableStyle( false );
        TableStyleElement element;

        element = getElement(tableStyle, TableStyleElementType.wholeTable);
        setFont(element, createColor( ColorSchemeIndex.background1, 0 ), false);
        setInterior(element, Pattern.solid, createColor( ColorSchemeIndex.accent3, 0 ) );

        element = getElement(tableStyle, TableStyleElementType.headerRow);
        setFont(element, createColor( ColorSchemeIndex.background1, 0 ), true);
        setInterior(element, Pattern.solid, createColor( ColorSchemeIndex.text1, 0 ) );
        setBorder(element, BordersIndex.bottom, BorderStyle.medium, createColor( ColorSchemeIndex.background1, 0 ));

        element = getElement(tableStyle, TableStyleElementType.totalRow);
        setFont(element, createColor( ColorSchemeIndex.background1, 0 ), true);
        setInterior(element, Pattern.solid, createColor( ColorSchemeIndex.accent3, -0.499984740745262 ) );
        setBorder(element, BordersIndex.top, BorderStyle.medium, createColor( ColorSchemeIndex.background1, 0 ));

        element = getElement(tableStyle, TableStyleElementType.firstColumn);
        setFont(element, createColor( ColorSchemeIndex.background1, 0 ), true);
        setInterior(element, Pattern.solid, createColor( ColorSchemeIndex.accent3, -0.249977111117893 ) );
        setBorder(element, BordersIndex.right, BorderStyle.medium, createColor( ColorSchemeIndex.background1, 0 ));

        element = getElement(tableStyle, TableStyleElementType.lastColumn);
        setFont(element, createColor( ColorSchemeIndex.background1, 0 ), true);
        setInterior(element, Pattern.solid, createColor( ColorSchemeIndex.accent3, -0.249977111117893 ) );
        setBorder(element, BordersIndex.left, BorderStyle.medium, createColor( ColorSchemeIndex.background1, 0 ));

        element = getElement(tableStyle, TableStyleElementType.rowStripe1);
        setInterior(element, Pattern.solid, createColor( ColorSchemeIndex.accent3, -0.249977111117893 ) );

        element = getElement(tableStyle, TableStyleElementType.columnStripe1);
        setInterior(element, Pattern.solid, createColor( ColorSchemeIndex.accent3, -0.249977111117893 ) );

    }


    private static void getTableStyleDark3( TableStyleImpl tableStyle)
    {
        tableStyle.setShowAsAvailablePivotTableStyle( false );
        TableStyleElement element;

        element = getElement(tableStyle, TableStyleElementType.wholeTable);
        setFont(element, createColor( ColorSchemeIndex.background1, 0 ), false);
        setInterior(element, Pattern.solid, createColor( ColorSchemeIndex.accent2, 0 ) );

        element = getElement(tableStyle, TableStyleElementType.headerRow);
        setFont(element, createColor( ColorSchemeIndex.background1, 0 ), true);
        setInterior(element, Pattern.solid, createColor( ColorSchemeIndex.text1, 0 ) );
        setBorder(element, BordersIndex.bottom, BorderStyle.medium, createColor( ColorSchemeIndex.background1, 0 ));

        element = getElement(tableStyle, TableStyleElementType.totalRow);
        setFont(element, createColor( ColorSchemeIndex.background1, 0 ), true);
        setInterior(element, Pattern.solid, createColor( ColorSchemeIndex.accent2, -0.499984740745262 ) );
        setBorder(element, BordersIndex.top, BorderStyle.medium, createColor( ColorSchemeIndex.background1, 0 ));

        element = getElement(tableStyle, TableStyleElementType.firstColumn);
        setFont(element, createColor( ColorSchemeIndex.background1, 0 ), true);
        setInterior(element, Pattern.solid, createColor( ColorSchemeIndex.accent2, -0.249977111117893 ) );
        setBorder(element, BordersIndex.right, BorderStyle.medium, createColor( ColorSchemeIndex.background1, 0 ));

        element = getElement(tableStyle, TableStyleElementType.lastColumn);
        setFont(element, createColor( ColorSchemeIndex.background1, 0 ), true);
        setInterior(element, Pattern.solid, createColor( ColorSchemeIndex.accent2, -0.249977111117893 ) );
        setBorder(element, BordersIndex.left, BorderStyle.medium, createColor( ColorSchemeIndex.background1, 0 ));

        element = getElement(tableStyle, TableStyleElementType.rowStripe1);
        setInterior(element, Pattern.solid, createColor( ColorSchemeIndex.accent2, -0.249977111117893 ) );

        element = getElement(tableStyle, TableStyleElementType.columnStripe1);
        setInterior(element, Pattern.solid, createColor( ColorSchemeIndex.accent2, -0.249977111117893 ) );

    }


    /**
     * Dark2 through Dark7 are one template with only the accent swapped: Dark2 uses accent1, Dark3
     * accent2, and so on up to Dark7 with accent6. A change to one of them should normally be
     * repeated in all six, or the family stops matching.
     */
    private static void getTableStyleDark2( TableStyleImpl tableStyle)
    {
        tableStyle.setShowAsAvailablePivotTableStyle( false );
        TableStyleElement element;

        element = getElement(tableStyle, TableStyleElementType.wholeTable);
        setFont(element, createColor( ColorSchemeIndex.background1, 0 ), false);
        setInterior(element, Pattern.solid, createColor( ColorSchemeIndex.accent1, 0 ) );

        element = getElement(tableStyle, TableStyleElementType.headerRow);
        setFont(element, createColor( ColorSchemeIndex.background1, 0 ), true);
        setInterior(element, Pattern.solid, createColor( ColorSchemeIndex.text1, 0 ) );
        setBorder(element, BordersIndex.bottom, BorderStyle.medium, createColor( ColorSchemeIndex.background1, 0 ));

        element = getElement(tableStyle, TableStyleElementType.totalRow);
        setFont(element, createColor( ColorSchemeIndex.background1, 0 ), true);
        setInterior(element, Pattern.solid, createColor( ColorSchemeIndex.accent1, -0.499984740745262 ) );
        setBorder(element, BordersIndex.top, BorderStyle.medium, createColor( ColorSchemeIndex.background1, 0 ));

        element = getElement(tableStyle, TableStyleElementType.firstColumn);
        setFont(element, createColor( ColorSchemeIndex.background1, 0 ), true);
        setInterior(element, Pattern.solid, createColor( ColorSchemeIndex.accent1, -0.249977111117893 ) );
        setBorder(element, BordersIndex.right, BorderStyle.medium, createColor( ColorSchemeIndex.background1, 0 ));

        element = getElement(tableStyle, TableStyleElementType.lastColumn);
        setFont(element, createColor( ColorSchemeIndex.background1, 0 ), true);
        setInterior(element, Pattern.solid, createColor( ColorSchemeIndex.accent1, -0.249977111117893 ) );
        setBorder(element, BordersIndex.left, BorderStyle.medium, createColor( ColorSchemeIndex.background1, 0 ));

        element = getElement(tableStyle, TableStyleElementType.rowStripe1);
        setInterior(element, Pattern.solid, createColor( ColorSchemeIndex.accent1, -0.249977111117893 ) );

        element = getElement(tableStyle, TableStyleElementType.columnStripe1);
        setInterior(element, Pattern.solid, createColor( ColorSchemeIndex.accent1, -0.249977111117893 ) );

    }


    /**
     * Dark1 follows the Dark2-Dark7 template but builds every fill from text1 with positive second
     * arguments, where the accent styles use zero or negative ones.
     */
    private static void getTableStyleDark1( TableStyleImpl tableStyle)
    {
        tableStyle.setShowAsAvailablePivotTableStyle( false );
        TableStyleElement element;

        element = getElement(tableStyle, TableStyleElementType.wholeTable);
        setFont(element, createColor( ColorSchemeIndex.background1, 0 ), false);
        setInterior(element, Pattern.solid, createColor( ColorSchemeIndex.text1, 0.4499954222235786 ) );

        element = getElement(tableStyle, TableStyleElementType.headerRow);
        setFont(element, createColor( ColorSchemeIndex.background1, 0 ), true);
        setInterior(element, Pattern.solid, createColor( ColorSchemeIndex.text1, 0 ) );
        setBorder(element, BordersIndex.bottom, BorderStyle.medium, createColor( ColorSchemeIndex.background1, 0 ));

        element = getElement(tableStyle, TableStyleElementType.totalRow);
        setFont(element, createColor( ColorSchemeIndex.background1, 0 ), true);
        // This total-row value (0.1499...) is the smallest positive one in Dark1. The columns and
        // stripes use 0.2499... and the whole table 0.4499..., so the three bands stay distinct.
        setInterior(element, Pattern.solid, createColor( ColorSchemeIndex.text1, 0.1499984740745262 ) );
        setBorder(element, BordersIndex.top, BorderStyle.medium, createColor( ColorSchemeIndex.background1, 0 ));

        element = getElement(tableStyle, TableStyleElementType.firstColumn);
        setFont(element, createColor( ColorSchemeIndex.background1, 0 ), true);
        setInterior(element, Pattern.solid, createColor( ColorSchemeIndex.text1, 0.249977111117893 ) );
        setBorder(element, BordersIndex.right, BorderStyle.medium, createColor( ColorSchemeIndex.background1, 0 ));

        element = getElement(tableStyle, TableStyleElementType.lastColumn);
        setFont(element, createColor( ColorSchemeIndex.background1, 0 ), true);
        setInterior(element, Pattern.solid, createColor( ColorSchemeIndex.text1, 0.249977111117893 ) );
        setBorder(element, BordersIndex.left, BorderStyle.medium, createColor( ColorSchemeIndex.background1, 0 ));

        element = getElement(tableStyle, TableStyleElementType.rowStripe1);
        setInterior(element, Pattern.solid, createColor( ColorSchemeIndex.text1, 0.249977111117893 ) );

        element = getElement(tableStyle, TableStyleElementType.columnStripe1);
        setInterior(element, Pattern.solid, createColor( ColorSchemeIndex.text1, 0.249977111117893 ) );

    }

    /**
     * This pivot style hides itself from the table-style list, the reverse of the Dark methods. It
     * also uses the second stripe pair and the subtotal, subheading and page-field elements, none
     * of which the Dark styles set.
     */
    private static void getPivotStyleMedium28( TableStyleImpl tableStyle)
    {
        tableStyle.setShowAsAvailableTableStyle( false );
        TableStyleElement element;

        element = getElement(tableStyle, TableStyleElementType.wholeTable);
        // Every font in this style that is not a subtotal or subheading uses accent6 with the same
        // negative value (-0.2499...).
        setFont(element, createColor( ColorSchemeIndex.accent6, -0.249977111117893 ) ,false );
        setInterior(element, Pattern.solid, createColor( ColorSchemeIndex.accent6, 0.7999816888943144 ) );
        // These are thin background1 lines between columns across the whole table. The header adds
        // a matching thin bottom line below.
        setBorder(element, BordersIndex.insideVertical, BorderStyle.thin, createColor( ColorSchemeIndex.background1, 0 ));

        element = getElement(tableStyle, TableStyleElementType.headerRow);
        setFont(element, createColor( ColorSchemeIndex.accent6, -0.249977111117893 ), true);
        setBorder( element, BordersIndex.bottom, BorderStyle.thin, createColor( ColorSchemeIndex.background1, 0 ));

        element = getElement(tableStyle, TableStyleElementType.totalRow);
        setFont(element, createColor( ColorSchemeIndex.accent6, -0.249977111117893 ), true);
        // The total row gets only a font setting here, with no fill or border, before the first
        // column is configured.
        element = getElement(tableStyle, TableStyleElementType.firstColumn);
        setFont(element, createColor( ColorSchemeIndex.accent6, -0.249977111117893 ), true);
        setInterior(element, Pattern.solid, createColor( ColorSchemeIndex.accent6, 0.5999938962981048 ) );

        // Pivot banding uses the second stripe pair and leaves the first pair unset. The colour
        // argument is the same one given to the first column and the page field labels.
        element = getElement(tableStyle, TableStyleElementType.rowStripe2);
        setInterior(element, Pattern.solid, createColor( ColorSchemeIndex.accent6, 0.5999938962981048 ) );

        element = getElement(tableStyle, TableStyleElementType.columnStripe2);
        setInterior(element, Pattern.solid, createColor( ColorSchemeIndex.accent6, 0.5999938962981048 ) );

        // Subtotal rows and the first subheading switch to text1 with zero. These are the only
        // elements in this style whose font is not accent6.
        element = getElement(tableStyle, TableStyleElementType.subtotalRow1);
        setFont(element, createColor( ColorSchemeIndex.text1, 0 ), true);

        element = getElement(tableStyle, TableStyleElementType.subtotalRow2);
        setFont(element, createColor( ColorSchemeIndex.text1, 0 ), true);

        element = getElement(tableStyle, TableStyleElementType.rowSubheading1);
        setFont(element, createColor( ColorSchemeIndex.text1, 0 ), true);

        // The page field labels copy the first column's font and fill arguments exactly. Keep them
        // in step if either changes.
        element = getElement(tableStyle, TableStyleElementType.pageFieldLabels);
        setFont(element, createColor( ColorSchemeIndex.accent6, -0.249977111117893 ), true);
        setInterior(element, Pattern.solid, createColor( ColorSchemeIndex.accent6, 0.5999938962981048 ) );

    }


	/**
	 * Medium27 uses accent5. Apart from the accent index, its calls match Medium23 to Medium26
	 * line for line, so a change made here alone breaks that match.
	 */
	@SuppressWarnings("unused")
	private static void getPivotStyleMedium27( TableStyleImpl style )
	{
		// Every builder in this class sets this flag to false before fetching any element.
		style.setShowAsAvailableTableStyle( false );
		// wholeTable
		TableStyleElement elementWholeTable = getElement( style,
				TableStyleElementType.wholeTable );
		// Fonts in this builder use accent5 with -0.249977111117893 on every element except the
		// subtotal and subheading rows, which use text1 with 0.0.
		setFont( elementWholeTable, createColor( ColorSchemeIndex.accent5,
				-0.249977111117893 ), false );
		// The wholeTable interior uses 0.79998168889431442. firstColumn, rowStripe2, columnStripe2
		// and pageFieldLabels all use 0.59999389629810485. The body and those parts therefore
		// share the accent and differ only in this second argument.
		setInterior( elementWholeTable, Pattern.solid, createColor( ColorSchemeIndex.accent5,
				0.79998168889431442 ) );
		// Both this inside vertical border and the header's bottom border use background1 with
		// 0.0. These are the only colors in the builder not taken from the accent or text1.
		setBorder( elementWholeTable, BordersIndex.insideVertical, BorderStyle.thin, createColor( ColorSchemeIndex.background1,
				0.0d ) );

		TableStyleElement elementheaderRow = getElement( style,
				TableStyleElementType.headerRow );
		// Header, total, first column, subtotal, subheading and page field label fonts pass true
		// as the third argument. Only wholeTable passes false.
		setFont( elementheaderRow, createColor( ColorSchemeIndex.accent5,
				-0.249977111117893 ), true );
		setBorder( elementheaderRow, BordersIndex.bottom, BorderStyle.thin, createColor( ColorSchemeIndex.background1,
				0.0d ) );

		TableStyleElement elementtotalRow = getElement( style,
				TableStyleElementType.totalRow );
		setFont( elementtotalRow, createColor( ColorSchemeIndex.accent5,
				-0.249977111117893 ), true );

		TableStyleElement elementfirstColumn = getElement( style,
				TableStyleElementType.firstColumn );
		setFont( elementfirstColumn, createColor( ColorSchemeIndex.accent5,
				-0.249977111117893 ), true );
		setInterior( elementfirstColumn, Pattern.solid, createColor( ColorSchemeIndex.accent5,
				0.59999389629810485 ) );

		// Only the second stripes receive an interior. rowStripe1 and columnStripe1 are not
		// fetched in this builder.
		TableStyleElement elementrowStripe2 = getElement( style,
				TableStyleElementType.rowStripe2 );

		setInterior( elementrowStripe2, Pattern.solid, createColor( ColorSchemeIndex.accent5,
				0.59999389629810485 ) );

		TableStyleElement elementcolumnStripe2 = getElement( style,
				TableStyleElementType.columnStripe2 );
		setInterior( elementcolumnStripe2, Pattern.solid, createColor( ColorSchemeIndex.accent5,
				0.59999389629810485 ) );

		// Subtotal and subheading fonts are text1 with 0.0 in every builder from Medium22 to
		// Medium27, whatever the accent.
		TableStyleElement elementsubtotalRow1 = getElement( style,
				TableStyleElementType.subtotalRow1 );
		setFont( elementsubtotalRow1, createColor( ColorSchemeIndex.text1,
				0.0 ), true );

		TableStyleElement elementsubtotalRow2 = getElement( style,
				TableStyleElementType.subtotalRow2 );
		setFont( elementsubtotalRow2, createColor( ColorSchemeIndex.text1,
				0.0 ), true );

		TableStyleElement elementrowSubheading1 = getElement( style,
				TableStyleElementType.rowSubheading1 );
		setFont( elementrowSubheading1, createColor( ColorSchemeIndex.text1,
				0.0 ), true );

		TableStyleElement elementpageFieldLabels = getElement( style,
				TableStyleElementType.pageFieldLabels );

		// pageFieldLabels repeats the firstColumn pair exactly: the same font color with true, and
		// the same solid interior.
		setFont( elementpageFieldLabels, createColor( ColorSchemeIndex.accent5,
				-0.249977111117893 ), true );
		setInterior( elementpageFieldLabels, Pattern.solid, createColor( ColorSchemeIndex.accent5,
				0.59999389629810485 ) );
	}

	/**
	 * Medium26 uses accent4 in every accent position and is otherwise identical to Medium27.
	 */
	@SuppressWarnings("unused")
	private static void getPivotStyleMedium26( TableStyleImpl style )
	{
		style.setShowAsAvailableTableStyle( false );
		// wholeTable
		TableStyleElement elementWholeTable = getElement( style,
				TableStyleElementType.wholeTable );
		setFont( elementWholeTable, createColor( ColorSchemeIndex.accent4,
				-0.249977111117893 ), false );
		setInterior( elementWholeTable, Pattern.solid, createColor( ColorSchemeIndex.accent4,
				0.79998168889431442 ) );
		setBorder( elementWholeTable, BordersIndex.insideVertical, BorderStyle.thin, createColor( ColorSchemeIndex.background1,
				0.0d ) );

		TableStyleElement elementheaderRow = getElement( style,
				TableStyleElementType.headerRow );
		setFont( elementheaderRow, createColor( ColorSchemeIndex.accent4,
				-0.249977111117893 ), true );
		setBorder( elementheaderRow, BordersIndex.bottom, BorderStyle.thin, createColor( ColorSchemeIndex.background1,
				0.0d ) );

		TableStyleElement elementtotalRow = getElement( style,
				TableStyleElementType.totalRow );
		setFont( elementtotalRow, createColor( ColorSchemeIndex.accent4,
				-0.249977111117893 ), true );

		TableStyleElement elementfirstColumn = getElement( style,
				TableStyleElementType.firstColumn );
		setFont( elementfirstColumn, createColor( ColorSchemeIndex.accent4,
				-0.249977111117893 ), true );
		setInterior( elementfirstColumn, Pattern.solid, createColor( ColorSchemeIndex.accent4,
				0.59999389629810485 ) );

		TableStyleElement elementrowStripe2 = getElement( style,
				TableStyleElementType.rowStripe2 );

		setInterior( elementrowStripe2, Pattern.solid, createColor( ColorSchemeIndex.accent4,
				0.59999389629810485 ) );

		TableStyleElement elementcolumnStripe2 = getElement( style,
				TableStyleElementType.columnStripe2 );
		setInterior( elementcolumnStripe2, Pattern.solid, createColor( ColorSchemeIndex.accent4,
				0.59999389629810485 ) );

		TableStyleElement elementsubtotalRow1 = getElement( style,
				TableStyleElementType.subtotalRow1 );
		setFont( elementsubtotalRow1, createColor( ColorSchemeIndex.text1,
				0.0 ), true );

		TableStyleElement elementsubtotalRow2 = getElement( style,
				TableStyleElementType.subtotalRow2 );
		setFont( elementsubtotalRow2, createColor( ColorSchemeIndex.text1,
				0.0 ), true );

		TableStyleElement elementrowSubheading1 = getElement( style,
				TableStyleElementType.rowSubheading1 );
		setFont( elementrowSubheading1, createColor( ColorSchemeIndex.text1,
				0.0 ), true );

		TableStyleElement elementpageFieldLabels = getElement( style,
				TableStyleElementType.pageFieldLabels );

		setFont( elementpageFieldLabels, createColor( ColorSchemeIndex.accent4,
				-0.249977111117893 ), true );
		setInterior( elementpageFieldLabels, Pattern.solid, createColor( ColorSchemeIndex.accent4,
				0.59999389629810485 ) );
	}

	/**
	 * Medium25 uses accent3 in every accent position and is otherwise identical to Medium27.
	 */
	@SuppressWarnings("unused")
	private static void getPivotStyleMedium25( TableStyleImpl style )
	{
		style.setShowAsAvailableTableStyle( false );
		// wholeTable
		TableStyleElement elementWholeTable = getElement( style,
				TableStyleElementType.wholeTable );
		setFont( elementWholeTable, createColor( ColorSchemeIndex.accent3,
				-0.249977111117893 ), false );
		setInterior( elementWholeTable, Pattern.solid, createColor( ColorSchemeIndex.accent3,
				0.79998168889431442 ) );
		setBorder( elementWholeTable, BordersIndex.insideVertical, BorderStyle.thin, createColor( ColorSchemeIndex.background1,
				0.0d ) );

		TableStyleElement elementheaderRow = getElement( style,
				TableStyleElementType.headerRow );
		setFont( elementheaderRow, createColor( ColorSchemeIndex.accent3,
				-0.249977111117893 ), true );
		setBorder( elementheaderRow, BordersIndex.bottom, BorderStyle.thin, createColor( ColorSchemeIndex.background1,
				0.0d ) );

		TableStyleElement elementtotalRow = getElement( style,
				TableStyleElementType.totalRow );
		setFont( elementtotalRow, createColor( ColorSchemeIndex.accent3,
				-0.249977111117893 ), true );

		TableStyleElement elementfirstColumn = getElement( style,
				TableStyleElementType.firstColumn );
		setFont( elementfirstColumn, createColor( ColorSchemeIndex.accent3,
				-0.249977111117893 ), true );
		setInterior( elementfirstColumn, Pattern.solid, createColor( ColorSchemeIndex.accent3,
				0.59999389629810485 ) );

		TableStyleElement elementrowStripe2 = getElement( style,
				TableStyleElementType.rowStripe2 );

		setInterior( elementrowStripe2, Pattern.solid, createColor( ColorSchemeIndex.accent3,
				0.59999389629810485 ) );

		TableStyleElement elementcolumnStripe2 = getElement( style,
				TableStyleElementType.columnStripe2 );
		setInterior( elementcolumnStripe2, Pattern.solid, createColor( ColorSchemeIndex.accent3,
				0.59999389629810485 ) );

		TableStyleElement elementsubtotalRow1 = getElement( style,
				TableStyleElementType.subtotalRow1 );
		setFont( elementsubtotalRow1, createColor( ColorSchemeIndex.text1,
				0.0 ), true );

		TableStyleElement elementsubtotalRow2 = getElement( style,
				TableStyleElementType.subtotalRow2 );
		setFont( elementsubtotalRow2, createColor( ColorSchemeIndex.text1,
				0.0 ), true );

		TableStyleElement elementrowSubheading1 = getElement( style,
				TableStyleElementType.rowSubheading1 );
		setFont( elementrowSubheading1, createColor( ColorSchemeIndex.text1,
				0.0 ), true );

		TableStyleElement elementpageFieldLabels = getElement( style,
				TableStyleElementType.pageFieldLabels );

		setFont( elementpageFieldLabels, createColor( ColorSchemeIndex.accent3,
				-0.249977111117893 ), true );
		setInterior( elementpageFieldLabels, Pattern.solid, createColor( ColorSchemeIndex.accent3,
				0.59999389629810485 ) );
	}

	/**
	 * Medium24 uses accent2 in every accent position and is otherwise identical to Medium27.
	 */
	@SuppressWarnings("unused")
	private static void getPivotStyleMedium24( TableStyleImpl style )
	{
		style.setShowAsAvailableTableStyle( false );
		// wholeTable
		TableStyleElement elementWholeTable = getElement( style,
				TableStyleElementType.wholeTable );
		setFont( elementWholeTable, createColor( ColorSchemeIndex.accent2,
				-0.249977111117893 ), false );
		setInterior( elementWholeTable, Pattern.solid, createColor( ColorSchemeIndex.accent2,
				0.79998168889431442 ) );
		setBorder( elementWholeTable, BordersIndex.insideVertical, BorderStyle.thin, createColor( ColorSchemeIndex.background1,
				0.0d ) );

		TableStyleElement elementheaderRow = getElement( style,
				TableStyleElementType.headerRow );
		setFont( elementheaderRow, createColor( ColorSchemeIndex.accent2,
				-0.249977111117893 ), true );
		setBorder( elementheaderRow, BordersIndex.bottom, BorderStyle.thin, createColor( ColorSchemeIndex.background1,
				0.0d ) );

		TableStyleElement elementtotalRow = getElement( style,
				TableStyleElementType.totalRow );
		setFont( elementtotalRow, createColor( ColorSchemeIndex.accent2,
				-0.249977111117893 ), true );

		TableStyleElement elementfirstColumn = getElement( style,
				TableStyleElementType.firstColumn );
		setFont( elementfirstColumn, createColor( ColorSchemeIndex.accent2,
				-0.249977111117893 ), true );
		setInterior( elementfirstColumn, Pattern.solid, createColor( ColorSchemeIndex.accent2,
				0.59999389629810485 ) );

		TableStyleElement elementrowStripe2 = getElement( style,
				TableStyleElementType.rowStripe2 );

		setInterior( elementrowStripe2, Pattern.solid, createColor( ColorSchemeIndex.accent2,
				0.59999389629810485 ) );

		TableStyleElement elementcolumnStripe2 = getElement( style,
				TableStyleElementType.columnStripe2 );
		setInterior( elementcolumnStripe2, Pattern.solid, createColor( ColorSchemeIndex.accent2,
				0.59999389629810485 ) );

		TableStyleElement elementsubtotalRow1 = getElement( style,
				TableStyleElementType.subtotalRow1 );
		setFont( elementsubtotalRow1, createColor( ColorSchemeIndex.text1,
				0.0 ), true );

		TableStyleElement elementsubtotalRow2 = getElement( style,
				TableStyleElementType.subtotalRow2 );
		setFont( elementsubtotalRow2, createColor( ColorSchemeIndex.text1,
				0.0 ), true );

		TableStyleElement elementrowSubheading1 = getElement( style,
				TableStyleElementType.rowSubheading1 );
		setFont( elementrowSubheading1, createColor( ColorSchemeIndex.text1,
				0.0 ), true );

		TableStyleElement elementpageFieldLabels = getElement( style,
				TableStyleElementType.pageFieldLabels );

		setFont( elementpageFieldLabels, createColor( ColorSchemeIndex.accent2,
				-0.249977111117893 ), true );
		setInterior( elementpageFieldLabels, Pattern.solid, createColor( ColorSchemeIndex.accent2,
				0.59999389629810485 ) );
	}

	/**
	 * Medium23 uses accent1 in every accent position and is otherwise identical to Medium27.
	 */
	@SuppressWarnings("unused")
	private static void getPivotStyleMedium23( TableStyleImpl style )
	{
		style.setShowAsAvailableTableStyle( false );
		// wholeTable
		TableStyleElement elementWholeTable = getElement( style,
				TableStyleElementType.wholeTable );
		setFont( elementWholeTable, createColor( ColorSchemeIndex.accent1,
				-0.249977111117893 ), false );
		setInterior( elementWholeTable, Pattern.solid, createColor( ColorSchemeIndex.accent1,
				0.79998168889431442 ) );
		setBorder( elementWholeTable, BordersIndex.insideVertical, BorderStyle.thin, createColor( ColorSchemeIndex.background1,
				0.0d ) );

		TableStyleElement elementheaderRow = getElement( style,
				TableStyleElementType.headerRow );
		setFont( elementheaderRow, createColor( ColorSchemeIndex.accent1,
				-0.249977111117893 ), true );
		setBorder( elementheaderRow, BordersIndex.bottom, BorderStyle.thin, createColor( ColorSchemeIndex.background1,
				0.0d ) );

		TableStyleElement elementtotalRow = getElement( style,
				TableStyleElementType.totalRow );
		setFont( elementtotalRow, createColor( ColorSchemeIndex.accent1,
				-0.249977111117893 ), true );

		TableStyleElement elementfirstColumn = getElement( style,
				TableStyleElementType.firstColumn );
		setFont( elementfirstColumn, createColor( ColorSchemeIndex.accent1,
				-0.249977111117893 ), true );
		setInterior( elementfirstColumn, Pattern.solid, createColor( ColorSchemeIndex.accent1,
				0.59999389629810485 ) );

		TableStyleElement elementrowStripe2 = getElement( style,
				TableStyleElementType.rowStripe2 );

		setInterior( elementrowStripe2, Pattern.solid, createColor( ColorSchemeIndex.accent1,
				0.59999389629810485 ) );

		TableStyleElement elementcolumnStripe2 = getElement( style,
				TableStyleElementType.columnStripe2 );
		setInterior( elementcolumnStripe2, Pattern.solid, createColor( ColorSchemeIndex.accent1,
				0.59999389629810485 ) );

		TableStyleElement elementsubtotalRow1 = getElement( style,
				TableStyleElementType.subtotalRow1 );
		setFont( elementsubtotalRow1, createColor( ColorSchemeIndex.text1,
				0.0 ), true );

		TableStyleElement elementsubtotalRow2 = getElement( style,
				TableStyleElementType.subtotalRow2 );
		setFont( elementsubtotalRow2, createColor( ColorSchemeIndex.text1,
				0.0 ), true );

		TableStyleElement elementrowSubheading1 = getElement( style,
				TableStyleElementType.rowSubheading1 );
		setFont( elementrowSubheading1, createColor( ColorSchemeIndex.text1,
				0.0 ), true );

		TableStyleElement elementpageFieldLabels = getElement( style,
				TableStyleElementType.pageFieldLabels );

		setFont( elementpageFieldLabels, createColor( ColorSchemeIndex.accent1,
				-0.249977111117893 ), true );
		setInterior( elementpageFieldLabels, Pattern.solid, createColor( ColorSchemeIndex.accent1,
				0.59999389629810485 ) );
	}

	/**
	 * Medium22 keeps the Medium23 to Medium27 layout but uses no accent. Accent fonts become text1
	 * at 0.49998474074526206. The wholeTable interior becomes background1 at -0.1499984740745262.
	 * The first column, stripe and page field label interiors become background1 at
	 * -0.249977111117893.
	 */
	@SuppressWarnings("unused")
	private static void getPivotStyleMedium22( TableStyleImpl style )
	{
		style.setShowAsAvailableTableStyle( false );
		// wholeTable
		TableStyleElement elementWholeTable = getElement( style,
				TableStyleElementType.wholeTable );
		setFont( elementWholeTable, createColor( ColorSchemeIndex.text1,
				0.49998474074526206 ), false );
		// Here the interior values are negative on background1, where the accent builders use
		// positive values for the same elements. wholeTable at -0.1499984740745262 and the
		// highlighted parts at -0.249977111117893 keep the two levels distinct.
		setInterior( elementWholeTable, Pattern.solid, createColor( ColorSchemeIndex.background1,
				-0.1499984740745262 ) );
		setBorder( elementWholeTable, BordersIndex.insideVertical, BorderStyle.thin, createColor( ColorSchemeIndex.background1,
				0.0d ) );

		TableStyleElement elementheaderRow = getElement( style,
				TableStyleElementType.headerRow );
		setFont( elementheaderRow, createColor( ColorSchemeIndex.text1,
				0.49998474074526206 ), true );
		setBorder( elementheaderRow, BordersIndex.bottom, BorderStyle.thin, createColor( ColorSchemeIndex.background1,
				0.0d ) );

		TableStyleElement elementtotalRow = getElement( style,
				TableStyleElementType.totalRow );
		setFont( elementtotalRow, createColor( ColorSchemeIndex.text1,
				0.49998474074526206 ), true );

		TableStyleElement elementfirstColumn = getElement( style,
				TableStyleElementType.firstColumn );
		setFont( elementfirstColumn, createColor( ColorSchemeIndex.text1,
				0.49998474074526206 ), true );
		setInterior( elementfirstColumn, Pattern.solid, createColor( ColorSchemeIndex.background1,
				-0.249977111117893 ) );

		TableStyleElement elementrowStripe2 = getElement( style,
				TableStyleElementType.rowStripe2 );

		setInterior( elementrowStripe2, Pattern.solid, createColor( ColorSchemeIndex.background1,
				-0.249977111117893 ) );

		TableStyleElement elementcolumnStripe2 = getElement( style,
				TableStyleElementType.columnStripe2 );
		setInterior( elementcolumnStripe2, Pattern.solid, createColor( ColorSchemeIndex.background1,
				-0.249977111117893 ) );

		TableStyleElement elementsubtotalRow1 = getElement( style,
				TableStyleElementType.subtotalRow1 );
		setFont( elementsubtotalRow1, createColor( ColorSchemeIndex.text1,
				0.0 ), true );

		TableStyleElement elementsubtotalRow2 = getElement( style,
				TableStyleElementType.subtotalRow2 );
		setFont( elementsubtotalRow2, createColor( ColorSchemeIndex.text1,
				0.0 ), true );

		TableStyleElement elementrowSubheading1 = getElement( style,
				TableStyleElementType.rowSubheading1 );
		setFont( elementrowSubheading1, createColor( ColorSchemeIndex.text1,
				0.0 ), true );

		TableStyleElement elementpageFieldLabels = getElement( style,
				TableStyleElementType.pageFieldLabels );

		setFont( elementpageFieldLabels, createColor( ColorSchemeIndex.text1,
				0.49998474074526206 ), true );
		setInterior( elementpageFieldLabels, Pattern.solid, createColor( ColorSchemeIndex.background1,
				-0.249977111117893 ) );
	}

	/**
	 * Medium21 is built on accent6 and has its own layout. Both first stripes get a fill plus
	 * borders. Header and total rows get a text1 fill with background1 fonts. Subtotal and
	 * subheading fonts alternate by level. Page fields are framed top and bottom in text1.
	 */
	private static void getPivotStyleMedium21( TableStyleImpl style )
	{
		style.setShowAsAvailableTableStyle( false );
		// wholeTable
		TableStyleElement elementWholeTable = getElement( style,
				TableStyleElementType.wholeTable );
		setFont( elementWholeTable,  createColor( ColorSchemeIndex.text1,
				0.0 ), false );
		// This builder uses accent6 at three second-argument values. 0.79998168889431442 is for
		// the wholeTable and first-stripe interiors. 0.59999389629810485 is for ordinary borders
		// and the subtotalColumn1 interior. 0.39997558519241921 is only for the subtotalColumn1
		// borders.
		setInterior( elementWholeTable, Pattern.solid, createColor( ColorSchemeIndex.accent6,
				0.79998168889431442 ) );
		// wholeTable draws thin left, right and insideVertical borders using accent6 at
		// 0.59999389629810485. headerRow and totalRow below set style none on these same three
		// edges.
		setBorder( elementWholeTable, BordersIndex.left, BorderStyle.thin, createColor( ColorSchemeIndex.accent6,
				0.59999389629810485) );
		setBorder( elementWholeTable, BordersIndex.right, BorderStyle.thin, createColor( ColorSchemeIndex.accent6,
				0.59999389629810485 ) );
		setBorder( elementWholeTable, BordersIndex.insideVertical, BorderStyle.thin, createColor( ColorSchemeIndex.accent6,
				0.59999389629810485 ) );

		TableStyleElement elementheaderRow = getElement( style,
				TableStyleElementType.headerRow );
		// Header and total rows pass false as the third font argument here, unlike the Medium22 to
		// Medium27 builders, which pass true.
		setFont( elementheaderRow, createColor( ColorSchemeIndex.background1,
				0.0d ), false );
		setInterior( elementheaderRow, Pattern.solid,  createColor( ColorSchemeIndex.text1,
				0.0 ) );
		// The header row sets BorderStyle.none on exactly the three edges that wholeTable draws
		// thin: left, right and insideVertical. If wholeTable gains or loses an edge, this list
		// and the totalRow list should change with it. The text1 color passed alongside none is
		// the same on every edge.
		setBorder( elementheaderRow, BordersIndex.left, BorderStyle.none, createColor( ColorSchemeIndex.text1,
				0.0 ) );
		setBorder( elementheaderRow, BordersIndex.right, BorderStyle.none, createColor( ColorSchemeIndex.text1,
				0.0 ) );
		setBorder( elementheaderRow, BordersIndex.insideVertical, BorderStyle.none, createColor( ColorSchemeIndex.text1,
				0.0 ) );

		TableStyleElement elementtotalRow = getElement( style,
				TableStyleElementType.totalRow );
		setFont( elementtotalRow, createColor( ColorSchemeIndex.background1,
				0.0d ), false );
		setInterior( elementtotalRow, Pattern.solid, createColor( ColorSchemeIndex.text1,
				0.0 ) );
		// This is the same three-edge none list as headerRow, with the same text1 color.
		setBorder( elementtotalRow, BordersIndex.left, BorderStyle.none, createColor( ColorSchemeIndex.text1,
				0.0 ) );
		setBorder( elementtotalRow, BordersIndex.right, BorderStyle.none, createColor( ColorSchemeIndex.text1,
				0.0 ) );
		setBorder( elementtotalRow, BordersIndex.insideVertical, BorderStyle.none, createColor( ColorSchemeIndex.text1,
				0.0 ) );

		TableStyleElement elementrowStripe1= getElement( style,
				TableStyleElementType.rowStripe1 );

		// The rowStripe1 interior repeats the wholeTable interior value exactly. The stripe is set
		// apart from the body only by its top and bottom borders.
		setInterior( elementrowStripe1, Pattern.solid, createColor( ColorSchemeIndex.accent6,
				0.79998168889431442 ) );
		setBorder( elementrowStripe1, BordersIndex.top, BorderStyle.thin, createColor( ColorSchemeIndex.accent6,
				0.59999389629810485) );
		setBorder( elementrowStripe1, BordersIndex.bottom, BorderStyle.thin, createColor( ColorSchemeIndex.accent6,
				0.59999389629810485 ) );

		TableStyleElement elementcolumnStripe1 = getElement( style,
				TableStyleElementType.columnStripe1 );

		// columnStripe1 mirrors rowStripe1 on the other axis. It uses the same interior, with left
		// and right borders in place of top and bottom.
		setInterior( elementcolumnStripe1, Pattern.solid, createColor( ColorSchemeIndex.accent6,
				0.79998168889431442 ) );
		setBorder( elementcolumnStripe1, BordersIndex.left, BorderStyle.thin, createColor( ColorSchemeIndex.accent6,
				0.59999389629810485 ) );
		setBorder( elementcolumnStripe1, BordersIndex.right, BorderStyle.thin, createColor( ColorSchemeIndex.accent6,
				0.59999389629810485 ) );

		TableStyleElement elementsubtotalColumn1 = getElement( style,
				TableStyleElementType.subtotalColumn1 );

		setFont( elementsubtotalColumn1, createColor( ColorSchemeIndex.text1,
				0.0 ), false );
		setInterior( elementsubtotalColumn1, Pattern.solid, createColor( ColorSchemeIndex.accent6,
				0.59999389629810485 ) );
		// subtotalColumn1 borders use 0.39997558519241921, which no other border in this builder
		// uses. Only left, right and top are set; the bottom edge is left alone.
		setBorder( elementsubtotalColumn1, BordersIndex.left, BorderStyle.thin, createColor( ColorSchemeIndex.accent6,
				0.39997558519241921 ) );
		setBorder( elementsubtotalColumn1, BordersIndex.right, BorderStyle.thin, createColor( ColorSchemeIndex.accent6,
				0.39997558519241921 ) );
		setBorder( elementsubtotalColumn1, BordersIndex.top, BorderStyle.thin, createColor( ColorSchemeIndex.accent6,
				0.39997558519241921 ) );

		TableStyleElement elementsubtotalRow1 = getElement( style,
				TableStyleElementType.subtotalRow1 );
		// Subtotal row 1 is the only subtotal row given a border, a bottom edge at
		// 0.59999389629810485.
		setFont( elementsubtotalRow1, createColor( ColorSchemeIndex.text1,
				0.0 ), true );
		setBorder( elementsubtotalRow1, BordersIndex.bottom, BorderStyle.thin, createColor( ColorSchemeIndex.accent6,
				0.59999389629810485 ) );

		TableStyleElement elementsubtotalRow2 = getElement( style,
				TableStyleElementType.subtotalRow2 );
		// Level 2 uses text1 at 0.49998474074526206, while levels 1 and 3 use text1 at 0.0. The
		// same split applies to the subheading rows below.
		setFont( elementsubtotalRow2, createColor( ColorSchemeIndex.text1,
				0.49998474074526206 ), true );

		TableStyleElement elementrowSubheading1 = getElement( style,
				TableStyleElementType.rowSubheading1 );
		setFont( elementrowSubheading1, createColor( ColorSchemeIndex.text1,
				0.0 ), true );

		TableStyleElement elementrowSubheading2 = getElement( style,
				TableStyleElementType.rowSubheading2 );
		setFont( elementrowSubheading2, createColor( ColorSchemeIndex.text1,
				0.49998474074526206 ), true );

		TableStyleElement elementrowSubheading3 = getElement( style,
				TableStyleElementType.rowSubheading3 );
		setFont( elementrowSubheading3, createColor( ColorSchemeIndex.text1,
				0.0 ), true );

		TableStyleElement elementpageFieldLabels = getElement( style,
				TableStyleElementType.pageFieldLabels );

		// pageFieldLabels and pageFieldValues get identical top and bottom text1 borders and
		// neither a font nor an interior. Keep the two in step.
		setBorder( elementpageFieldLabels, BordersIndex.top, BorderStyle.thin, createColor( ColorSchemeIndex.text1,
				0.0 ) );
		setBorder( elementpageFieldLabels, BordersIndex.bottom, BorderStyle.thin, createColor( ColorSchemeIndex.text1,
				0.0 ) );

		TableStyleElement elementpageFieldValues = getElement( style,
				TableStyleElementType.pageFieldValues );

		setBorder( elementpageFieldValues, BordersIndex.top, BorderStyle.thin, createColor( ColorSchemeIndex.text1,
				0.0 ) );
		setBorder( elementpageFieldValues, BordersIndex.bottom, BorderStyle.thin, createColor( ColorSchemeIndex.text1,
				0.0 ) );
	}

	/**
	 * Fills the table with the accent5 variant. Apart from every accent5 reference, the body must
	 * stay line-for-line the same as Medium19 and Medium18.
	 */
	private static void getPivotStyleMedium20(TableStyleImpl table)
	{
		// This is set on every pivot style here, so these styles are kept out of the list of
		// available table styles.
		table.setShowAsAvailableTableStyle(false);

		// The whole-table interior uses the same accent and number pair as rowStripe1 and
		// columnStripe1 below: 0.7999816888943144 for the fill and 0.5999938962981048 for the
		// borders. Changing one pair without the others makes stripes stand out against the body.
		TableStyleElement wholeElement = getElement(table, TableStyleElementType.wholeTable);
		setFont(wholeElement, createColor(ColorSchemeIndex.text1, 0.0), false);
		setInterior(wholeElement, Pattern.solid, createColor(ColorSchemeIndex.accent5, 0.7999816888943144));
		setBorder(wholeElement, BordersIndex.left, BorderStyle.thin, createColor(ColorSchemeIndex.accent5, 0.5999938962981048));
		setBorder(wholeElement, BordersIndex.right, BorderStyle.thin, createColor(ColorSchemeIndex.accent5, 0.5999938962981048));
		setBorder(wholeElement, BordersIndex.insideVertical, BorderStyle.thin, createColor(ColorSchemeIndex.accent5, 0.5999938962981048));

		// The header row and total row get identical settings. Their borders are set to
		// BorderStyle.none but still carry a text1 colour, because setBorder always takes a colour
		// argument.
		TableStyleElement headerElement = getElement(table, TableStyleElementType.headerRow);
		setFont(headerElement, createColor(ColorSchemeIndex.background1, 0.0), false);
		setInterior(headerElement, Pattern.solid, createColor(ColorSchemeIndex.text1, 0.0));
		setBorder(headerElement, BordersIndex.left, BorderStyle.none, createColor(ColorSchemeIndex.text1, 0.0));
		setBorder(headerElement, BordersIndex.right, BorderStyle.none, createColor(ColorSchemeIndex.text1, 0.0));
		setBorder(headerElement, BordersIndex.insideVertical, BorderStyle.none, createColor(ColorSchemeIndex.text1, 0.0));

		// This must mirror headerRow exactly: background1 font on a solid text1 fill with no side
		// or inside-vertical borders.
		TableStyleElement totalElement = getElement(table, TableStyleElementType.totalRow);
		setFont(totalElement, createColor(ColorSchemeIndex.background1, 0.0), false);
		setInterior(totalElement, Pattern.solid, createColor(ColorSchemeIndex.text1, 0.0));
		setBorder(totalElement, BordersIndex.left, BorderStyle.none, createColor(ColorSchemeIndex.text1, 0.0));
		setBorder(totalElement, BordersIndex.right, BorderStyle.none, createColor(ColorSchemeIndex.text1, 0.0));
		setBorder(totalElement, BordersIndex.insideVertical, BorderStyle.none, createColor(ColorSchemeIndex.text1, 0.0));

		// Only the first row and column stripes are defined. rowStripe1 carries top and bottom
		// borders, and columnStripe1 carries left and right borders.
		TableStyleElement rowStrip1Element = getElement(table, TableStyleElementType.rowStripe1);
		setInterior(rowStrip1Element, Pattern.solid, createColor(ColorSchemeIndex.accent5, 0.7999816888943144));
		setBorder(rowStrip1Element, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent5, 0.5999938962981048));
		setBorder(rowStrip1Element, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.accent5, 0.5999938962981048));

		TableStyleElement columnStrip1Element = getElement(table, TableStyleElementType.columnStripe1);
		setInterior(columnStrip1Element, Pattern.solid, createColor(ColorSchemeIndex.accent5, 0.7999816888943144));
		setBorder(columnStrip1Element, BordersIndex.left, BorderStyle.thin, createColor(ColorSchemeIndex.accent5, 0.5999938962981048));
		setBorder(columnStrip1Element, BordersIndex.right, BorderStyle.thin, createColor(ColorSchemeIndex.accent5, 0.5999938962981048));

		// Each number here moves one step down the sequence used for the stripes. The fill uses
		// 0.5999938962981048 where the stripe uses 0.7999816888943144. The borders use
		// 0.3999755851924192 where the stripe uses 0.5999938962981048. The font flag stays false
		// here, unlike the subtotal rows.
		TableStyleElement subtotalColumnElement = getElement(table, TableStyleElementType.subtotalColumn1);
		setFont(subtotalColumnElement, createColor(ColorSchemeIndex.text1, 0.0), false);
		setInterior(subtotalColumnElement, Pattern.solid, createColor(ColorSchemeIndex.accent5, 0.5999938962981048));
		setBorder(subtotalColumnElement, BordersIndex.left, BorderStyle.thin, createColor(ColorSchemeIndex.accent5, 0.3999755851924192));
		setBorder(subtotalColumnElement, BordersIndex.right, BorderStyle.thin, createColor(ColorSchemeIndex.accent5, 0.3999755851924192));
		setBorder(subtotalColumnElement, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent5, 0.3999755851924192));

		// Starting at subtotalRow1, the third setFont argument is true. subtotalRow1 is the only
		// subtotal or subheading element that also gets a border, a single bottom line in the
		// accent colour.
		TableStyleElement subtotalRowElement = getElement(table, TableStyleElementType.subtotalRow1);
		setFont(subtotalRowElement, createColor(ColorSchemeIndex.text1, 0.0), true);
		setBorder(subtotalRowElement, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.accent5, 0.5999938962981048));

		// The second-level elements, subtotalRow2 and rowSubheading2, use text1 at
		// 0.499984740745262. Levels 1 and 3 use text1 at 0.0, so the levels alternate between the
		// two values.
		setFont(getElement(table, TableStyleElementType.subtotalRow2), createColor(ColorSchemeIndex.text1, 0.499984740745262),
				true);
		setFont(
				getElement(table, TableStyleElementType.rowSubheading1),
				createColor(ColorSchemeIndex.text1, 0.0), true);
		setFont(getElement(table, TableStyleElementType.rowSubheading2),
				createColor(ColorSchemeIndex.text1, 0.499984740745262), true);
		setFont(
				getElement(table, TableStyleElementType.rowSubheading3),
				createColor(ColorSchemeIndex.text1, 0.0), true);

		// Page field labels and values share the same top and bottom text1 borders. Neither gets a
		// fill or font.
		TableStyleElement pageFieldLabelsElement = getElement(table, TableStyleElementType.pageFieldLabels);
		setBorder(pageFieldLabelsElement, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.text1, 0.0));
		setBorder(pageFieldLabelsElement, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.text1, 0.0));

		TableStyleElement pageFieldValuesElement = getElement(table, TableStyleElementType.pageFieldValues);
		setBorder(pageFieldValuesElement, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.text1, 0.0));
		setBorder(pageFieldValuesElement, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.text1, 0.0));
	}

	/**
	 * Fills the table with the accent4 variant. Apart from every accent4 reference, the body must
	 * stay line-for-line the same as Medium20 and Medium18.
	 */
	private static void getPivotStyleMedium19(TableStyleImpl table)
	{
		table.setShowAsAvailableTableStyle(false);

		TableStyleElement wholeElement = getElement(table, TableStyleElementType.wholeTable);
		setFont(wholeElement, createColor(ColorSchemeIndex.text1, 0.0), false);
		setInterior(wholeElement, Pattern.solid, createColor(ColorSchemeIndex.accent4, 0.7999816888943144));
		setBorder(wholeElement, BordersIndex.left, BorderStyle.thin, createColor(ColorSchemeIndex.accent4, 0.5999938962981048));
		setBorder(wholeElement, BordersIndex.right, BorderStyle.thin, createColor(ColorSchemeIndex.accent4, 0.5999938962981048));
		setBorder(wholeElement, BordersIndex.insideVertical, BorderStyle.thin, createColor(ColorSchemeIndex.accent4, 0.5999938962981048));

		TableStyleElement headerElement = getElement(table, TableStyleElementType.headerRow);
		setFont(headerElement, createColor(ColorSchemeIndex.background1, 0.0), false);
		setInterior(headerElement, Pattern.solid, createColor(ColorSchemeIndex.text1, 0.0));
		setBorder(headerElement, BordersIndex.left, BorderStyle.none, createColor(ColorSchemeIndex.text1, 0.0));
		setBorder(headerElement, BordersIndex.right, BorderStyle.none, createColor(ColorSchemeIndex.text1, 0.0));
		setBorder(headerElement, BordersIndex.insideVertical, BorderStyle.none, createColor(ColorSchemeIndex.text1, 0.0));

		TableStyleElement totalElement = getElement(table, TableStyleElementType.totalRow);
		setFont(totalElement, createColor(ColorSchemeIndex.background1, 0.0), false);
		setInterior(totalElement, Pattern.solid, createColor(ColorSchemeIndex.text1, 0.0));
		setBorder(totalElement, BordersIndex.left, BorderStyle.none, createColor(ColorSchemeIndex.text1, 0.0));
		setBorder(totalElement, BordersIndex.right, BorderStyle.none, createColor(ColorSchemeIndex.text1, 0.0));
		setBorder(totalElement, BordersIndex.insideVertical, BorderStyle.none, createColor(ColorSchemeIndex.text1, 0.0));

		TableStyleElement rowStrip1Element = getElement(table, TableStyleElementType.rowStripe1);
		setInterior(rowStrip1Element, Pattern.solid, createColor(ColorSchemeIndex.accent4, 0.7999816888943144));
		setBorder(rowStrip1Element, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent4, 0.5999938962981048));
		setBorder(rowStrip1Element, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.accent4, 0.5999938962981048));

		TableStyleElement columnStrip1Element = getElement(table, TableStyleElementType.columnStripe1);
		setInterior(columnStrip1Element, Pattern.solid, createColor(ColorSchemeIndex.accent4, 0.7999816888943144));
		setBorder(columnStrip1Element, BordersIndex.left, BorderStyle.thin, createColor(ColorSchemeIndex.accent4, 0.5999938962981048));
		setBorder(columnStrip1Element, BordersIndex.right, BorderStyle.thin, createColor(ColorSchemeIndex.accent4, 0.5999938962981048));

		TableStyleElement subtotalColumnElement = getElement(table, TableStyleElementType.subtotalColumn1);
		setFont(subtotalColumnElement, createColor(ColorSchemeIndex.text1, 0.0), false);
		setInterior(subtotalColumnElement, Pattern.solid, createColor(ColorSchemeIndex.accent4, 0.5999938962981048));
		setBorder(subtotalColumnElement, BordersIndex.left, BorderStyle.thin, createColor(ColorSchemeIndex.accent4, 0.3999755851924192));
		setBorder(subtotalColumnElement, BordersIndex.right, BorderStyle.thin, createColor(ColorSchemeIndex.accent4, 0.3999755851924192));
		setBorder(subtotalColumnElement, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent4, 0.3999755851924192));

		TableStyleElement subtotalRowElement = getElement(table, TableStyleElementType.subtotalRow1);
		setFont(subtotalRowElement, createColor(ColorSchemeIndex.text1, 0.0), true);
		setBorder(subtotalRowElement, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.accent4, 0.5999938962981048));

		setFont(getElement(table, TableStyleElementType.subtotalRow2), createColor(ColorSchemeIndex.text1, 0.499984740745262),
				true);
		setFont(
				getElement(table, TableStyleElementType.rowSubheading1),
				createColor(ColorSchemeIndex.text1, 0.0), true);
		setFont(getElement(table, TableStyleElementType.rowSubheading2),
				createColor(ColorSchemeIndex.text1, 0.499984740745262), true);
		setFont(
				getElement(table, TableStyleElementType.rowSubheading3),
				createColor(ColorSchemeIndex.text1, 0.0), true);

		TableStyleElement pageFieldLabelsElement = getElement(table, TableStyleElementType.pageFieldLabels);
		setBorder(pageFieldLabelsElement, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.text1, 0.0));
		setBorder(pageFieldLabelsElement, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.text1, 0.0));

		TableStyleElement pageFieldValuesElement = getElement(table, TableStyleElementType.pageFieldValues);
		setBorder(pageFieldValuesElement, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.text1, 0.0));
		setBorder(pageFieldValuesElement, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.text1, 0.0));
	}

	/**
	 * Fills the table with the accent3 variant. Apart from every accent3 reference, the body must
	 * stay line-for-line the same as Medium20 and Medium19.
	 */
	private static void getPivotStyleMedium18(TableStyleImpl table)
	{
		table.setShowAsAvailableTableStyle(false);

		TableStyleElement wholeElement = getElement(table, TableStyleElementType.wholeTable);
		setFont(wholeElement, createColor(ColorSchemeIndex.text1, 0.0), false);
		setInterior(wholeElement, Pattern.solid, createColor(ColorSchemeIndex.accent3, 0.7999816888943144));
		setBorder(wholeElement, BordersIndex.left, BorderStyle.thin, createColor(ColorSchemeIndex.accent3, 0.5999938962981048));
		setBorder(wholeElement, BordersIndex.right, BorderStyle.thin, createColor(ColorSchemeIndex.accent3, 0.5999938962981048));
		setBorder(wholeElement, BordersIndex.insideVertical, BorderStyle.thin, createColor(ColorSchemeIndex.accent3, 0.5999938962981048));

		TableStyleElement headerElement = getElement(table, TableStyleElementType.headerRow);
		setFont(headerElement, createColor(ColorSchemeIndex.background1, 0.0), false);
		setInterior(headerElement, Pattern.solid, createColor(ColorSchemeIndex.text1, 0.0));
		setBorder(headerElement, BordersIndex.left, BorderStyle.none, createColor(ColorSchemeIndex.text1, 0.0));
		setBorder(headerElement, BordersIndex.right, BorderStyle.none, createColor(ColorSchemeIndex.text1, 0.0));
		setBorder(headerElement, BordersIndex.insideVertical, BorderStyle.none, createColor(ColorSchemeIndex.text1, 0.0));

		TableStyleElement totalElement = getElement(table, TableStyleElementType.totalRow);
		setFont(totalElement, createColor(ColorSchemeIndex.background1, 0.0), false);
		setInterior(totalElement, Pattern.solid, createColor(ColorSchemeIndex.text1, 0.0));
		setBorder(totalElement, BordersIndex.left, BorderStyle.none, createColor(ColorSchemeIndex.text1, 0.0));
		setBorder(totalElement, BordersIndex.right, BorderStyle.none, createColor(ColorSchemeIndex.text1, 0.0));
		setBorder(totalElement, BordersIndex.insideVertical, BorderStyle.none, createColor(ColorSchemeIndex.text1, 0.0));

		TableStyleElement rowStrip1Element = getElement(table, TableStyleElementType.rowStripe1);
		setInterior(rowStrip1Element, Pattern.solid, createColor(ColorSchemeIndex.accent3, 0.7999816888943144));
		setBorder(rowStrip1Element, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent3, 0.5999938962981048));
		setBorder(rowStrip1Element, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.accent3, 0.5999938962981048));

		TableStyleElement columnStrip1Element = getElement(table, TableStyleElementType.columnStripe1);
		setInterior(columnStrip1Element, Pattern.solid, createColor(ColorSchemeIndex.accent3, 0.7999816888943144));
		setBorder(columnStrip1Element, BordersIndex.left, BorderStyle.thin, createColor(ColorSchemeIndex.accent3, 0.5999938962981048));
		setBorder(columnStrip1Element, BordersIndex.right, BorderStyle.thin, createColor(ColorSchemeIndex.accent3, 0.5999938962981048));

		TableStyleElement subtotalColumnElement = getElement(table, TableStyleElementType.subtotalColumn1);
		setFont(subtotalColumnElement, createColor(ColorSchemeIndex.text1, 0.0), false);
		setInterior(subtotalColumnElement, Pattern.solid, createColor(ColorSchemeIndex.accent3, 0.5999938962981048));
		setBorder(subtotalColumnElement, BordersIndex.left, BorderStyle.thin, createColor(ColorSchemeIndex.accent3, 0.3999755851924192));
		setBorder(subtotalColumnElement, BordersIndex.right, BorderStyle.thin, createColor(ColorSchemeIndex.accent3, 0.3999755851924192));
		setBorder(subtotalColumnElement, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent3, 0.3999755851924192));

		TableStyleElement subtotalRowElement = getElement(table, TableStyleElementType.subtotalRow1);
		setFont(subtotalRowElement, createColor(ColorSchemeIndex.text1, 0.0), true);
		setBorder(subtotalRowElement, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.accent3, 0.5999938962981048));

		setFont(getElement(table, TableStyleElementType.subtotalRow2), createColor(ColorSchemeIndex.text1, 0.499984740745262),
				true);
		setFont(
				getElement(table, TableStyleElementType.rowSubheading1),
				createColor(ColorSchemeIndex.text1, 0.0), true);
		setFont(getElement(table, TableStyleElementType.rowSubheading2),
				createColor(ColorSchemeIndex.text1, 0.499984740745262), true);
		setFont(
				getElement(table, TableStyleElementType.rowSubheading3),
				createColor(ColorSchemeIndex.text1, 0.0), true);

		TableStyleElement pageFieldLabelsElement = getElement(table, TableStyleElementType.pageFieldLabels);
		setBorder(pageFieldLabelsElement, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.text1, 0.0));
		setBorder(pageFieldLabelsElement, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.text1, 0.0));

		TableStyleElement pageFieldValuesElement = getElement(table, TableStyleElementType.pageFieldValues);
		setBorder(pageFieldValuesElement, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.text1, 0.0));
		setBorder(pageFieldValuesElement, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.text1, 0.0));
	}

    /**
     * Fills ts with the accent2 variant. Apart from the accent, every element, edge and
     * createColor argument matches getPivotStyleMedium16 one for one, so a change to one should be
     * made to both.
     */
    private static void getPivotStyleMedium17( TableStyleImpl ts )
    {
        // All four styles in this class set this to false before configuring any element.
        ts.setShowAsAvailableTableStyle( false );

		TableStyleElement tse;

		// wholeTable
		tse = getElement( ts, TableStyleElementType.wholeTable );
		setFont( tse, createColor( ColorSchemeIndex.text1, 0.0 ), false );
		// The second createColor argument is graded per accent. Fills use 0.7999..., table and
		// stripe borders use 0.5999..., and subtotal-column borders use 0.3999.... Each border
		// value sits one step of about 0.2 below the fill it frames, so keep that step if one
		// value changes.
		setInterior( tse, Pattern.solid, createColor( ColorSchemeIndex.accent2, 0.7999816888943144 ) );
		setBorder( tse, BordersIndex.left, BorderStyle.thin, createColor( ColorSchemeIndex.accent2, 0.5999938962981048 ) );
		setBorder( tse, BordersIndex.right, BorderStyle.thin, createColor( ColorSchemeIndex.accent2, 0.5999938962981048 ) );
		setBorder( tse, BordersIndex.insideVertical, BorderStyle.thin, createColor( ColorSchemeIndex.accent2, 0.5999938962981048 ) );

		// headerRow
		tse = getElement( ts, TableStyleElementType.headerRow );
		// The header and total rows invert the body, with background1 text on a text1 fill.
		setFont( tse, createColor( ColorSchemeIndex.background1, 0.0 ), false /* regularText */);
		setInterior( tse, Pattern.solid, createColor( ColorSchemeIndex.text1, 0.0 ) );
		// borderNone is declared here and reused by the total row below, so it has to stay above
		// both blocks.
		BorderStyle borderNone = BorderStyle.none;
		// wholeTable gives left, right and insideVertical a thin border, while the header row sets
		// those same three edges to none. A color is still passed because setBorder takes one with
		// every style.
		setBorder( tse, BordersIndex.left, borderNone, createColor( ColorSchemeIndex.text1, 0.0 ) );
		setBorder( tse, BordersIndex.right, borderNone, createColor( ColorSchemeIndex.text1, 0.0 ) );
		setBorder( tse, BordersIndex.insideVertical, borderNone, createColor( ColorSchemeIndex.text1, 0.0 ) );

		// totalRow
		tse = getElement( ts, TableStyleElementType.totalRow );
		setFont( tse, createColor( ColorSchemeIndex.background1, 0.0 ), false /* regularText */);
		setInterior( tse, Pattern.solid, createColor( ColorSchemeIndex.text1, 0.0 ) );
		setBorder( tse, BordersIndex.left, borderNone, createColor( ColorSchemeIndex.text1, 0.0 ) );
		setBorder( tse, BordersIndex.right, borderNone, createColor( ColorSchemeIndex.text1, 0.0 ) );
		setBorder( tse, BordersIndex.insideVertical, borderNone, createColor( ColorSchemeIndex.text1, 0.0 ) );

		// rowStripe1
		tse = getElement( ts, TableStyleElementType.rowStripe1 );
		setInterior( tse, Pattern.solid, createColor( ColorSchemeIndex.accent2, 0.7999816888943144 ) );
		setBorder( tse, BordersIndex.top, BorderStyle.thin, createColor( ColorSchemeIndex.accent2, 0.5999938962981048 ) );
		setBorder( tse, BordersIndex.bottom, BorderStyle.thin, createColor( ColorSchemeIndex.accent2, 0.5999938962981048 ) );

		// columnStripe1
		tse = getElement( ts, TableStyleElementType.columnStripe1 );
		setInterior( tse, Pattern.solid, createColor( ColorSchemeIndex.accent2, 0.7999816888943144 ) );
		setBorder( tse, BordersIndex.left, BorderStyle.thin, createColor( ColorSchemeIndex.accent2, 0.5999938962981048 ) );
		setBorder( tse, BordersIndex.right, BorderStyle.thin, createColor( ColorSchemeIndex.accent2, 0.5999938962981048 ) );

		// subtotalColumn1
		tse = getElement( ts, TableStyleElementType.subtotalColumn1 );
		setFont( tse, createColor( ColorSchemeIndex.text1, 0.0 ), false /* regularText */);
		// The subtotal column fill reuses the 0.5999... value that the body borders use. Its own
		// borders step down to 0.3999..., so it stays framed against its fill.
		setInterior( tse, Pattern.solid, createColor( ColorSchemeIndex.accent2, 0.5999938962981048 ) );
		setBorder( tse, BordersIndex.left, BorderStyle.thin, createColor( ColorSchemeIndex.accent2, 0.3999755851924192 ) );
		setBorder( tse, BordersIndex.right, BorderStyle.thin, createColor( ColorSchemeIndex.accent2, 0.3999755851924192 ) );
		setBorder( tse, BordersIndex.top, BorderStyle.thin, createColor( ColorSchemeIndex.accent2, 0.3999755851924192 ) );

		// subtotalRow1
		tse = getElement( ts, TableStyleElementType.subtotalRow1 );
		// Subtotal row 1 and the row subheadings are all bold. Levels 1 and 3 use text1 at 0.0,
		// while subtotalRow2 and rowSubheading2 use text1 at 0.4999... to set the second level
		// apart.
		setFont( tse, createColor( ColorSchemeIndex.text1, 0.0 ), true /* bold */);
		setBorder( tse, BordersIndex.bottom, BorderStyle.thin, createColor( ColorSchemeIndex.accent2, 0.5999938962981048 ) );

		// subtotalRow2
		tse = getElement( ts, TableStyleElementType.subtotalRow2 );
		setFont( tse, createColor( ColorSchemeIndex.text1, 0.499984740745262 ), true /* bold */);

		// rowSubheading1
		tse = getElement( ts, TableStyleElementType.rowSubheading1 );
		setFont( tse, createColor( ColorSchemeIndex.text1, 0.0 ), true /* bold */);

		// rowSubheading2
		tse = getElement( ts, TableStyleElementType.rowSubheading2 );
		setFont( tse, createColor( ColorSchemeIndex.text1, 0.499984740745262 ), true /* bold */);

		// rowSubheading3
		tse = getElement( ts, TableStyleElementType.rowSubheading3 );
		setFont( tse, createColor( ColorSchemeIndex.text1, 0.0 ), true /* bold */);

		// pageFieldLabels
		tse = getElement( ts, TableStyleElementType.pageFieldLabels );
		// Page field labels and values get only a thin text1 top and bottom border, with no fill
		// or font of their own.
		setBorder( tse, BordersIndex.top, BorderStyle.thin, createColor( ColorSchemeIndex.text1, 0.0 ) );
		setBorder( tse, BordersIndex.bottom, BorderStyle.thin, createColor( ColorSchemeIndex.text1, 0.0 ) );

		// pageFieldValues
		tse = getElement( ts, TableStyleElementType.pageFieldValues );
		setBorder( tse, BordersIndex.top, BorderStyle.thin, createColor( ColorSchemeIndex.text1, 0.0 ) );
		setBorder( tse, BordersIndex.bottom, BorderStyle.thin, createColor( ColorSchemeIndex.text1, 0.0 ) );

    }

    /**
     * Fills ts with the accent1 variant. It is kept in step with getPivotStyleMedium17, which
     * differs only in using accent2.
     */
    private static void getPivotStyleMedium16( TableStyleImpl ts )
    {
        ts.setShowAsAvailableTableStyle( false );

		TableStyleElement tse;

		// wholeTable
		tse = getElement( ts, TableStyleElementType.wholeTable );
		setFont( tse, createColor( ColorSchemeIndex.text1, 0.0 ), false /* regularText */);
		setInterior( tse, Pattern.solid, createColor( ColorSchemeIndex.accent1, 0.7999816888943144 ) );
		setBorder( tse, BordersIndex.left, BorderStyle.thin, createColor( ColorSchemeIndex.accent1, 0.5999938962981048 ) );
		setBorder( tse, BordersIndex.right, BorderStyle.thin, createColor( ColorSchemeIndex.accent1, 0.5999938962981048 ) );
		setBorder( tse, BordersIndex.insideVertical, BorderStyle.thin, createColor( ColorSchemeIndex.accent1, 0.5999938962981048 ) );

		// headerRow
		tse = getElement( ts, TableStyleElementType.headerRow );
		setFont( tse, createColor( ColorSchemeIndex.background1, 0.0 ), false /* regularText */);
		setInterior( tse, Pattern.solid, createColor( ColorSchemeIndex.text1, 0.0 ) );

		// borderNone is declared here and reused by the total row below, so it has to stay above
		// both blocks.
		BorderStyle borderNone = BorderStyle.none;
		setBorder( tse, BordersIndex.left, borderNone, createColor( ColorSchemeIndex.text1, 0.0 ) );
		setBorder( tse, BordersIndex.right, borderNone, createColor( ColorSchemeIndex.text1, 0.0 ) );
		setBorder( tse, BordersIndex.insideVertical, borderNone, createColor( ColorSchemeIndex.text1, 0.0 ) );

		// totalRow
		tse = getElement( ts, TableStyleElementType.totalRow );
		setFont( tse, createColor( ColorSchemeIndex.background1, 0.0 ), false /* regularText */);
		setInterior( tse, Pattern.solid, createColor( ColorSchemeIndex.text1, 0.0 ) );
		setBorder( tse, BordersIndex.left, borderNone, createColor( ColorSchemeIndex.text1, 0.0 ) );
		setBorder( tse, BordersIndex.right, borderNone, createColor( ColorSchemeIndex.text1, 0.0 ) );
		setBorder( tse, BordersIndex.insideVertical, borderNone, createColor( ColorSchemeIndex.text1, 0.0 ) );

		// rowStripe1
		tse = getElement( ts, TableStyleElementType.rowStripe1 );
		setInterior( tse, Pattern.solid, createColor( ColorSchemeIndex.accent1, 0.7999816888943144 ) );
		setBorder( tse, BordersIndex.top, BorderStyle.thin, createColor( ColorSchemeIndex.accent1, 0.5999938962981048 ) );
		setBorder( tse, BordersIndex.bottom, BorderStyle.thin, createColor( ColorSchemeIndex.accent1, 0.5999938962981048 ) );

		// columnStripe1
		tse = getElement( ts, TableStyleElementType.columnStripe1 );
		setInterior( tse, Pattern.solid, createColor( ColorSchemeIndex.accent1, 0.7999816888943144 ) );
		setBorder( tse, BordersIndex.left, BorderStyle.thin, createColor( ColorSchemeIndex.accent1, 0.5999938962981048 ) );
		setBorder( tse, BordersIndex.right, BorderStyle.thin, createColor( ColorSchemeIndex.accent1, 0.5999938962981048 ) );

		// subtotalColumn1
		tse = getElement( ts, TableStyleElementType.subtotalColumn1 );
		setFont( tse, createColor( ColorSchemeIndex.text1, 0.0 ), false /* regularText */);
		setInterior( tse, Pattern.solid, createColor( ColorSchemeIndex.accent1, 0.5999938962981048 ) );
		setBorder( tse, BordersIndex.left, BorderStyle.thin, createColor( ColorSchemeIndex.accent1, 0.3999755851924192 ) );
		setBorder( tse, BordersIndex.right, BorderStyle.thin, createColor( ColorSchemeIndex.accent1, 0.3999755851924192 ) );
		setBorder( tse, BordersIndex.top, BorderStyle.thin, createColor( ColorSchemeIndex.accent1, 0.3999755851924192 ) );

		// subtotalRow1
		tse = getElement( ts, TableStyleElementType.subtotalRow1 );
		setFont( tse, createColor( ColorSchemeIndex.text1, 0.0 ), true /* bold */);
		setBorder( tse, BordersIndex.bottom, BorderStyle.thin, createColor( ColorSchemeIndex.accent1, 0.5999938962981048 ) );

		// subtotalRow2
		tse = getElement( ts, TableStyleElementType.subtotalRow2 );
		setFont( tse, createColor( ColorSchemeIndex.text1, 0.499984740745262 ), true /* bold */);

		// rowSubheading1
		tse = getElement( ts, TableStyleElementType.rowSubheading1 );
		setFont( tse, createColor( ColorSchemeIndex.text1, 0.0 ), true /* bold */);

		// rowSubheading2
		tse = getElement( ts, TableStyleElementType.rowSubheading2 );
		setFont( tse, createColor( ColorSchemeIndex.text1, 0.499984740745262 ), true /* bold */);

		// rowSubheading3
		tse = getElement( ts, TableStyleElementType.rowSubheading3 );
		setFont( tse, createColor( ColorSchemeIndex.text1, 0.0 ), true /* bold */);

		// pageFieldLabels
		tse = getElement( ts, TableStyleElementType.pageFieldLabels );
		setBorder( tse, BordersIndex.top, BorderStyle.thin, createColor( ColorSchemeIndex.text1, 0.0 ) );
		setBorder( tse, BordersIndex.bottom, BorderStyle.thin, createColor( ColorSchemeIndex.text1, 0.0 ) );

		// pageFieldValues
		tse = getElement( ts, TableStyleElementType.pageFieldValues );
		setBorder( tse, BordersIndex.top, BorderStyle.thin, createColor( ColorSchemeIndex.text1, 0.0 ) );
		setBorder( tse, BordersIndex.bottom, BorderStyle.thin, createColor( ColorSchemeIndex.text1, 0.0 ) );

    }

    /**
     * This has the same element layout as Medium16 and Medium17, but every fill and body border
     * comes from background1 with a negative second argument. The table fill is -0.0499..., the
     * stripe fill is -0.1499... with borders at -0.2499..., and the subtotal-column fill is
     * -0.2499... with borders at -0.3499.... So each border sits one step of about 0.1 below its
     * fill.
     */
    private static void getPivotStyleMedium15( TableStyleImpl ts )
    {
        ts.setShowAsAvailableTableStyle( false );

		TableStyleElement tse;

		// wholeTable
		tse = getElement( ts, TableStyleElementType.wholeTable );
		setFont( tse, createColor( ColorSchemeIndex.text1, 0.0 ), false /* regularText */);
		setInterior( tse, Pattern.solid, createColor(ColorSchemeIndex.background1, -0.0499893185216834));
		setBorder( tse, BordersIndex.left, BorderStyle.thin, createColor( ColorSchemeIndex.background1, -0.1499984740745262 ) );
		setBorder( tse, BordersIndex.right, BorderStyle.thin, createColor( ColorSchemeIndex.background1, -0.1499984740745262 ) );
		setBorder( tse, BordersIndex.insideVertical, BorderStyle.thin, createColor( ColorSchemeIndex.background1, -0.1499984740745262 ) );

		// headerRow
		tse = getElement( ts, TableStyleElementType.headerRow );
		setFont( tse, createColor( ColorSchemeIndex.background1, 0.0 ), false /* regularText */);
		setInterior( tse, Pattern.solid, createColor( ColorSchemeIndex.text1, 0.0 ) );

		// borderNone is declared here and reused by the total row below, so it has to stay above
		// both blocks.
		BorderStyle borderNone = BorderStyle.none;
		setBorder( tse, BordersIndex.left, borderNone, createColor( ColorSchemeIndex.text1, 0.0 ) );
		setBorder( tse, BordersIndex.right, borderNone, createColor( ColorSchemeIndex.text1, 0.0 ) );
		setBorder( tse, BordersIndex.insideVertical, borderNone, createColor( ColorSchemeIndex.text1, 0.0 ) );

		// totalRow
		tse = getElement( ts, TableStyleElementType.totalRow );
		setFont( tse, createColor( ColorSchemeIndex.background1, 0.0 ), false /* regularText */);
		setInterior( tse, Pattern.solid, createColor( ColorSchemeIndex.text1, 0.0 ) );
		setBorder( tse, BordersIndex.left, borderNone, createColor( ColorSchemeIndex.text1, 0.0 ) );
		setBorder( tse, BordersIndex.right, borderNone, createColor( ColorSchemeIndex.text1, 0.0 ) );
		setBorder( tse, BordersIndex.insideVertical, borderNone, createColor( ColorSchemeIndex.text1, 0.0 ) );

		// rowStripe1
		tse = getElement( ts, TableStyleElementType.rowStripe1 );
		setInterior( tse, Pattern.solid, createColor(ColorSchemeIndex.background1, -0.1499984740745262));
		setBorder( tse, BordersIndex.top, BorderStyle.thin, createColor( ColorSchemeIndex.background1, -0.249977111117893 ) );
		setBorder( tse, BordersIndex.bottom, BorderStyle.thin, createColor( ColorSchemeIndex.background1, -0.249977111117893 ) );

		// columnStripe1
		tse = getElement( ts, TableStyleElementType.columnStripe1 );
		setInterior( tse, Pattern.solid, createColor(ColorSchemeIndex.background1, -0.1499984740745262));
		setBorder( tse, BordersIndex.left, BorderStyle.thin, createColor( ColorSchemeIndex.background1, -0.249977111117893 ) );
		setBorder( tse, BordersIndex.right, BorderStyle.thin, createColor( ColorSchemeIndex.background1, -0.249977111117893 ) );

		// subtotalColumn1
		tse = getElement( ts, TableStyleElementType.subtotalColumn1 );
		setFont( tse, createColor( ColorSchemeIndex.text1, 0.0 ), false /* regularText */);
		setInterior( tse, Pattern.solid, createColor(ColorSchemeIndex.background1, -0.249977111117893));
		setBorder( tse, BordersIndex.left, BorderStyle.thin, createColor( ColorSchemeIndex.background1, -0.3499862666707358 ) );
		setBorder( tse, BordersIndex.right, BorderStyle.thin, createColor( ColorSchemeIndex.background1, -0.3499862666707358 ) );
		setBorder( tse, BordersIndex.top, BorderStyle.thin, createColor( ColorSchemeIndex.background1, -0.3499862666707358 ) );

		// subtotalRow1
		tse = getElement( ts, TableStyleElementType.subtotalRow1 );
		setFont( tse, createColor( ColorSchemeIndex.text1, 0.0 ), true /* bold */);
		// The bottom border of subtotal row 1 matches the stripe borders at -0.2499....
		setBorder( tse, BordersIndex.bottom, BorderStyle.thin, createColor( ColorSchemeIndex.background1, -0.249977111117893 ) );

		// subtotalRow2
		tse = getElement( ts, TableStyleElementType.subtotalRow2 );
		setFont( tse, createColor( ColorSchemeIndex.text1, 0.499984740745262 ), true /* bold */);

		// rowSubheading1
		tse = getElement( ts, TableStyleElementType.rowSubheading1 );
		setFont( tse, createColor( ColorSchemeIndex.text1, 0.0 ), true /* bold */);

		// rowSubheading2
		tse = getElement( ts, TableStyleElementType.rowSubheading2 );
		setFont( tse, createColor( ColorSchemeIndex.text1, 0.499984740745262 ), true /* bold */);

		// rowSubheading3
		tse = getElement( ts, TableStyleElementType.rowSubheading3 );
		setFont( tse, createColor( ColorSchemeIndex.text1, 0.0 ), true /* bold */);

		// pageFieldLabels
		tse = getElement( ts, TableStyleElementType.pageFieldLabels );
		setBorder( tse, BordersIndex.top, BorderStyle.thin, createColor( ColorSchemeIndex.text1, 0.0 ) );
		setBorder( tse, BordersIndex.bottom, BorderStyle.thin, createColor( ColorSchemeIndex.text1, 0.0 ) );

		// pageFieldValues
		tse = getElement( ts, TableStyleElementType.pageFieldValues );
		setBorder( tse, BordersIndex.top, BorderStyle.thin, createColor( ColorSchemeIndex.text1, 0.0 ) );
		setBorder( tse, BordersIndex.bottom, BorderStyle.thin, createColor( ColorSchemeIndex.text1, 0.0 ) );

    }

    /**
     * This one follows a different layout from the other three. wholeTable sets only the font and
     * gets no fill or borders, and every other color is drawn from accent6. Row and column stripes
     * are outlined only, with no fill.
     */
    private static void getPivotStyleMedium14( TableStyleImpl ts )
    {
		ts.setShowAsAvailableTableStyle( false );
		TableStyleElement tse = getElement( ts, TableStyleElementType.wholeTable );

		setFont( tse, createColor( ColorSchemeIndex.text1, 0.0 ), false /* regularText */);

		tse = getElement( ts, TableStyleElementType.headerRow );
		setFont( tse, createColor( ColorSchemeIndex.background1, 0.0 ), true /* bold */);
		setInterior( tse, Pattern.solid, createColor( ColorSchemeIndex.accent6, 0.0 ) );
		// The header and total rows share the accent6 -0.2499... border color. The header top and
		// total bottom are medium, and the edge between the total row and the body is thin.
		setBorder( tse, BordersIndex.top, BorderStyle.medium, createColor( ColorSchemeIndex.accent6, -0.249977111117893 ) );

		tse = getElement( ts, TableStyleElementType.totalRow );
		setFont( tse, createColor( ColorSchemeIndex.text1, 0.0 ), true /* bold */);
		setBorder( tse, BordersIndex.top, BorderStyle.thin, createColor( ColorSchemeIndex.accent6, -0.249977111117893 ) );
		setBorder( tse, BordersIndex.bottom, BorderStyle.medium, createColor( ColorSchemeIndex.accent6, -0.249977111117893 ) );

		tse = getElement( ts, TableStyleElementType.rowStripe1 );
		setBorder( tse, BordersIndex.top, BorderStyle.thin, createColor( ColorSchemeIndex.accent6, 0.3999755851924192 ) );
		setBorder( tse, BordersIndex.bottom, BorderStyle.thin, createColor( ColorSchemeIndex.accent6, 0.3999755851924192 ) );
		// Row stripes also draw insideHorizontal, which the column stripes below do not use.
		setBorder( tse, BordersIndex.insideHorizontal, BorderStyle.thin, createColor( ColorSchemeIndex.accent6, 0.3999755851924192 ) );

		// same border color as rowStripe1
		tse = getElement( ts, TableStyleElementType.columnStripe1 );
		setBorder( tse, BordersIndex.left, BorderStyle.thin, createColor( ColorSchemeIndex.accent6, 0.3999755851924192 ) );
		setBorder( tse, BordersIndex.right, BorderStyle.thin, createColor( ColorSchemeIndex.accent6, 0.3999755851924192 ) );

		tse = getElement( ts, TableStyleElementType.subtotalColumn1 );
		setFont( tse, createColor( ColorSchemeIndex.text1, 0.0 ), true /* bold */);
		// subtotalColumn1 is the only element in this style with a medium border on all four
		// sides. Its color, 0.5999..., is the same value subtotalRow1 uses as its fill.
		setBorder( tse, BordersIndex.left, BorderStyle.medium, createColor( ColorSchemeIndex.accent6, 0.5999938962981048 ) );
		setBorder( tse, BordersIndex.right, BorderStyle.medium, createColor( ColorSchemeIndex.accent6, 0.5999938962981048 ) );
		setBorder( tse, BordersIndex.top, BorderStyle.medium, createColor( ColorSchemeIndex.accent6, 0.5999938962981048 ) );
		setBorder( tse, BordersIndex.bottom, BorderStyle.medium, createColor( ColorSchemeIndex.accent6, 0.5999938962981048 ) );

		tse = getElement( ts, TableStyleElementType.subtotalRow1 );
		setFont( tse, createColor( ColorSchemeIndex.text1, 0.0 ), true /* bold */);
		setInterior( tse, Pattern.solid, createColor( ColorSchemeIndex.accent6, 0.5999938962981048 ) );

		tse = getElement( ts, TableStyleElementType.subtotalRow2 );
		// Unlike Medium15 to Medium17, the second subtotal and subheading levels here use text1 at
		// 0.0, so every level shares one font color.
		setFont( tse, createColor( ColorSchemeIndex.text1, 0.0 ), true /* bold */);

		tse = getElement( ts, TableStyleElementType.rowSubheading1 );
		setFont( tse, createColor( ColorSchemeIndex.text1, 0.0 ), true /* bold */);
		// rowSubheading1 and both page field elements share the lightest accent6 fill, 0.7999....
		setInterior( tse, Pattern.solid, createColor( ColorSchemeIndex.accent6, 0.7999816888943144 ) );
		tse = getElement( ts, TableStyleElementType.rowSubheading2 );
		setFont( tse, createColor( ColorSchemeIndex.text1, 0.0 ), true /* bold */);

		tse = getElement( ts, TableStyleElementType.pageFieldLabels );
		setInterior( tse, Pattern.solid, createColor( ColorSchemeIndex.accent6, 0.7999816888943144 ) );
		tse = getElement( ts, TableStyleElementType.pageFieldValues );
		setInterior( tse, Pattern.solid, createColor( ColorSchemeIndex.accent6, 0.7999816888943144 ) );
    }

    // =====================================
    // Medium 9 - Medium 13
    // =====================================

    private static void getPivotStyleMedium13(TableStyleImpl ts)
    {
        // Set before any element is filled in. All five pivot styles here pass false, so none of
        // them differs from the others in this respect.
        ts.setShowAsAvailableTableStyle(false);
        // Whole table
        TableStyleElement tse = getElement(ts, TableStyleElementType.wholeTable);
        // This is the only setFont call that passes false as the last argument. Every later
        // element that sets a font passes true with the same text1 color at 0.0.
        setFont(tse, createColor(ColorSchemeIndex.text1, 0.0), false);
        
        // Header row
        tse = getElement(ts, TableStyleElementType.headerRow);
        // Header text uses background1, not text1, because it sits on the solid accent fill below.
        setFont(tse, createColor(ColorSchemeIndex.background1, 0.0), true);
        // The header row is the only element whose accent fill uses 0.0. Every other accent use in
        // this style carries a non-zero second argument.
        setInterior(tse, Pattern.solid, createColor(ColorSchemeIndex.accent5, 0.0));
        // The header's top edge uses -0.249977111117893 rather than the fill's 0.0. The total
        // row's top and bottom edges reuse this exact value, so the three rules match. Change all
        // three together.
        setBorder(tse, BordersIndex.top, BorderStyle.medium, createColor(ColorSchemeIndex.accent5, -0.249977111117893));      
        
        // Total row
        tse = getElement(ts, TableStyleElementType.totalRow);
        setFont(tse, createColor(ColorSchemeIndex.text1, 0.0), true);
        setBorder(tse, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent5, -0.249977111117893));
        // The bottom edge is medium, the same weight as the header's top edge, while the total
        // row's top edge stays thin.
        setBorder(tse, BordersIndex.bottom, BorderStyle.medium, createColor(ColorSchemeIndex.accent5, -0.249977111117893));
       
        // First row stripe
        tse = getElement(ts, TableStyleElementType.rowStripe1);
        // 0.3999755851924192 is shared by all three row stripe edges and both column stripe edges
        // below. insideHorizontal is set as well, not only the outer top and bottom.
        setBorder(tse, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent5, 0.3999755851924192));
        setBorder(tse, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.accent5, 0.3999755851924192));
        setBorder(tse, BordersIndex.insideHorizontal, BorderStyle.thin, createColor(ColorSchemeIndex.accent5, 0.3999755851924192));
       
        // First column stripe
        tse = getElement(ts, TableStyleElementType.columnStripe1);
        // Only left and right are set, so the column stripe has no top or bottom rule of its own.
        setBorder(tse, BordersIndex.left, BorderStyle.thin, createColor(ColorSchemeIndex.accent5, 0.3999755851924192));
        setBorder(tse, BordersIndex.right, BorderStyle.thin, createColor(ColorSchemeIndex.accent5, 0.3999755851924192));
        
        // First subtotal column
        tse = getElement(ts, TableStyleElementType.subtotalColumn1);
        setFont(tse, createColor(ColorSchemeIndex.text1, 0.0), true);
        // All four sides are medium at 0.5999938962981048, the same value the first subtotal row
        // uses for its fill.
        setBorder(tse, BordersIndex.left, BorderStyle.medium, createColor(ColorSchemeIndex.accent5, 0.5999938962981048));
        setBorder(tse, BordersIndex.right, BorderStyle.medium, createColor(ColorSchemeIndex.accent5, 0.5999938962981048));
        setBorder(tse, BordersIndex.top, BorderStyle.medium, createColor(ColorSchemeIndex.accent5, 0.5999938962981048));
        setBorder(tse, BordersIndex.bottom, BorderStyle.medium, createColor(ColorSchemeIndex.accent5, 0.5999938962981048));
        
        // First subtotal row
        tse = getElement(ts, TableStyleElementType.subtotalRow1);
        setFont(tse, createColor(ColorSchemeIndex.text1, 0.0), true);
        // This value matches the first subtotal column's borders. Change both together to keep
        // subtotals consistent.
        setInterior(tse, Pattern.solid, createColor(ColorSchemeIndex.accent5, 0.5999938962981048));
        
        // Second subtotal row
        tse = getElement(ts, TableStyleElementType.subtotalRow2);
        // The second subtotal row sets a font only, with no fill or border.
        setFont(tse, createColor(ColorSchemeIndex.text1, 0.0), true);
        
        // First row subheading
        tse = getElement(ts, TableStyleElementType.rowSubheading1);
        setFont(tse, createColor(ColorSchemeIndex.text1, 0.0), true);
        // 0.7999816888943144 is shared by this fill and both page field fills. Across this style
        // the accent values are 0.0 for the header fill, 0.3999... for stripes, 0.5999... for
        // subtotals and 0.7999... for subheadings and page fields.
        setInterior(tse, Pattern.solid, createColor(ColorSchemeIndex.accent5, 0.7999816888943144));
            
        // Second row subheading
        tse = getElement(ts, TableStyleElementType.rowSubheading2);
        // The second row subheading sets a font only, like the second subtotal row.
        setFont(tse, createColor(ColorSchemeIndex.text1, 0.0), true);
        
        // Page field labels
        tse = getElement(ts, TableStyleElementType.pageFieldLabels);
        // The labels and the values below get the same fill and no font or border.
        setInterior(tse, Pattern.solid, createColor(ColorSchemeIndex.accent5, 0.7999816888943144));
        
        // Page field values
        tse = getElement(ts, TableStyleElementType.pageFieldValues);
        setInterior(tse, Pattern.solid, createColor(ColorSchemeIndex.accent5, 0.7999816888943144));
    }
    
    // =====================================
    // Pivot Style Medium 12
    // =====================================

    private static void getPivotStyleMedium12(TableStyleImpl ts)
    {
        // Same layout and values as Medium 13, with accent4 in place of accent5 throughout; text1
        // and background1 stay as they are.
        ts.setShowAsAvailableTableStyle(false);
        // Whole table
        TableStyleElement tse = getElement(ts, TableStyleElementType.wholeTable);
        setFont(tse, createColor(ColorSchemeIndex.text1, 0.0), false);
        
        // Header row
        tse = getElement(ts, TableStyleElementType.headerRow);
        setFont(tse, createColor(ColorSchemeIndex.background1, 0.0), true);
        setInterior(tse, Pattern.solid, createColor(ColorSchemeIndex.accent4, 0.0));
        // The same value is reused for the total row edges below.
        setBorder(tse, BordersIndex.top, BorderStyle.medium, createColor(ColorSchemeIndex.accent4, -0.249977111117893));
        
        // Total row    
        tse = getElement(ts, TableStyleElementType.totalRow);
        setFont(tse, createColor(ColorSchemeIndex.text1, 0.0), true);
        setBorder(tse, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent4, -0.249977111117893));
        setBorder(tse, BordersIndex.bottom, BorderStyle.medium, createColor(ColorSchemeIndex.accent4, -0.249977111117893));
        
        // First row stripe
        tse = getElement(ts, TableStyleElementType.rowStripe1);
        setBorder(tse, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent4, 0.3999755851924192));
        setBorder(tse, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.accent4, 0.3999755851924192));
        setBorder(tse, BordersIndex.insideHorizontal, BorderStyle.thin, createColor(ColorSchemeIndex.accent4, 0.3999755851924192));
       
        // First column stripe
        tse = getElement(ts, TableStyleElementType.columnStripe1);
        setBorder(tse, BordersIndex.left, BorderStyle.thin, createColor(ColorSchemeIndex.accent4, 0.3999755851924192));
        setBorder(tse, BordersIndex.right, BorderStyle.thin, createColor(ColorSchemeIndex.accent4, 0.3999755851924192));
        
        // First subtotal column
        tse = getElement(ts, TableStyleElementType.subtotalColumn1);
        setFont(tse, createColor(ColorSchemeIndex.text1, 0.0), true);
        setBorder(tse, BordersIndex.left, BorderStyle.medium, createColor(ColorSchemeIndex.accent4, 0.5999938962981048));
        setBorder(tse, BordersIndex.right, BorderStyle.medium, createColor(ColorSchemeIndex.accent4, 0.5999938962981048));
        setBorder(tse, BordersIndex.top, BorderStyle.medium, createColor(ColorSchemeIndex.accent4, 0.5999938962981048));
        setBorder(tse, BordersIndex.bottom, BorderStyle.medium, createColor(ColorSchemeIndex.accent4, 0.5999938962981048));
        
        // First subtotal row
        tse = getElement(ts, TableStyleElementType.subtotalRow1);
        setFont(tse, createColor(ColorSchemeIndex.text1, 0.0), true);
        // Matches the first subtotal column's borders.
        setInterior(tse, Pattern.solid, createColor(ColorSchemeIndex.accent4, 0.5999938962981048));
        
        // Second subtotal row
        tse = getElement(ts, TableStyleElementType.subtotalRow2);
        setFont(tse, createColor(ColorSchemeIndex.text1, 0.0), true);
        
        // First row subheading
        tse = getElement(ts, TableStyleElementType.rowSubheading1);
        setFont(tse, createColor(ColorSchemeIndex.text1, 0.0), true);
        // Shared with both page field fills.
        setInterior(tse, Pattern.solid, createColor(ColorSchemeIndex.accent4, 0.7999816888943144));
        
        // Second row subheading
        tse = getElement(ts, TableStyleElementType.rowSubheading2);
        setFont(tse, createColor(ColorSchemeIndex.text1, 0.0), true);
        
        // Page field labels
        tse = getElement(ts, TableStyleElementType.pageFieldLabels);
        setInterior(tse, Pattern.solid, createColor(ColorSchemeIndex.accent4, 0.7999816888943144));
        
        // Page field values
        tse = getElement(ts, TableStyleElementType.pageFieldValues);
        setInterior(tse, Pattern.solid, createColor(ColorSchemeIndex.accent4, 0.7999816888943144));
    }
    
    // =====================================
    // Pivot Style Medium 11
    // =====================================

    private static void getPivotStyleMedium11(TableStyleImpl ts)
    {
        // Same layout and values as Medium 13, with accent3 in place of accent5 throughout.
        ts.setShowAsAvailableTableStyle(false);
        // Whole table
        TableStyleElement tse = getElement(ts, TableStyleElementType.wholeTable);
        setFont(tse, createColor(ColorSchemeIndex.text1, 0.0), false);
        
        // Header row
        tse = getElement(ts, TableStyleElementType.headerRow);
        setFont(tse, createColor(ColorSchemeIndex.background1, 0.0), true);
        setInterior(tse, Pattern.solid, createColor(ColorSchemeIndex.accent3, 0.0));
        // The same value is reused for the total row edges below.
        setBorder(tse, BordersIndex.top, BorderStyle.medium, createColor(ColorSchemeIndex.accent3, -0.249977111117893));
        
        // Total row    
        tse = getElement(ts, TableStyleElementType.totalRow);
        setFont(tse, createColor(ColorSchemeIndex.text1, 0.0), true);
        setBorder(tse, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent3, -0.249977111117893));
        setBorder(tse, BordersIndex.bottom, BorderStyle.medium, createColor(ColorSchemeIndex.accent3, -0.249977111117893));
        
        // First row stripe
        tse = getElement(ts, TableStyleElementType.rowStripe1);
        setBorder(tse, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent3, 0.3999755851924192));
        setBorder(tse, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.accent3, 0.3999755851924192));
        setBorder(tse, BordersIndex.insideHorizontal, BorderStyle.thin, createColor(ColorSchemeIndex.accent3, 0.3999755851924192));
       
        // First column stripe
        tse = getElement(ts, TableStyleElementType.columnStripe1);
        setBorder(tse, BordersIndex.left, BorderStyle.thin, createColor(ColorSchemeIndex.accent3, 0.3999755851924192));
        setBorder(tse, BordersIndex.right, BorderStyle.thin, createColor(ColorSchemeIndex.accent3, 0.3999755851924192));
        
        // First subtotal column
        tse = getElement(ts, TableStyleElementType.subtotalColumn1);
        setFont(tse, createColor(ColorSchemeIndex.text1, 0.0), true);
        setBorder(tse, BordersIndex.left, BorderStyle.medium, createColor(ColorSchemeIndex.accent3, 0.5999938962981048));
        setBorder(tse, BordersIndex.right, BorderStyle.medium, createColor(ColorSchemeIndex.accent3, 0.5999938962981048));
        setBorder(tse, BordersIndex.top, BorderStyle.medium, createColor(ColorSchemeIndex.accent3, 0.5999938962981048));
        setBorder(tse, BordersIndex.bottom, BorderStyle.medium, createColor(ColorSchemeIndex.accent3, 0.5999938962981048));
        
        // First subtotal row
        tse = getElement(ts, TableStyleElementType.subtotalRow1);
        setFont(tse, createColor(ColorSchemeIndex.text1, 0.0), true);
        // Matches the first subtotal column's borders.
        setInterior(tse, Pattern.solid, createColor(ColorSchemeIndex.accent3, 0.5999938962981048));
        
        // Second subtotal row
        tse = getElement(ts, TableStyleElementType.subtotalRow2);
        setFont(tse, createColor(ColorSchemeIndex.text1, 0.0), true);
        
        // First row subheading
        tse = getElement(ts, TableStyleElementType.rowSubheading1);
        setFont(tse, createColor(ColorSchemeIndex.text1, 0.0), true);
        // Shared with both page field fills.
        setInterior(tse, Pattern.solid, createColor(ColorSchemeIndex.accent3, 0.7999816888943144));
        
        // Second row subheading
        tse = getElement(ts, TableStyleElementType.rowSubheading2);
        setFont(tse, createColor(ColorSchemeIndex.text1, 0.0), true);
        
        // Page field labels
        tse = getElement(ts, TableStyleElementType.pageFieldLabels);
        setInterior(tse, Pattern.solid, createColor(ColorSchemeIndex.accent3, 0.7999816888943144));
        
        // Page field values
        tse = getElement(ts, TableStyleElementType.pageFieldValues);
        setInterior(tse, Pattern.solid, createColor(ColorSchemeIndex.accent3, 0.7999816888943144));
    }  

    // =====================================
    // Pivot Style Medium 10
    // =====================================

    private static void getPivotStyleMedium10(TableStyleImpl ts)
    {
        // Same layout and values as Medium 13, with accent2 in place of accent5 throughout.
        ts.setShowAsAvailableTableStyle(false);
        // Whole table
        TableStyleElement tse = getElement(ts, TableStyleElementType.wholeTable);
        setFont(tse, createColor(ColorSchemeIndex.text1, 0.0), false);
        
        // Header row
        tse = getElement(ts, TableStyleElementType.headerRow);
        setFont(tse, createColor(ColorSchemeIndex.background1, 0.0), true);
        setInterior(tse, Pattern.solid, createColor(ColorSchemeIndex.accent2, 0.0));
        // The same value is reused for the total row edges below.
        setBorder(tse, BordersIndex.top, BorderStyle.medium, createColor(ColorSchemeIndex.accent2, -0.249977111117893));
        
        // Total row    
        tse = getElement(ts, TableStyleElementType.totalRow);
        setFont(tse, createColor(ColorSchemeIndex.text1, 0.0), true);
        setBorder(tse, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent2, -0.249977111117893));
        setBorder(tse, BordersIndex.bottom, BorderStyle.medium, createColor(ColorSchemeIndex.accent2, -0.249977111117893));
        
        // First row stripe
        tse = getElement(ts, TableStyleElementType.rowStripe1);
        setBorder(tse, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent2, 0.3999755851924192));
        setBorder(tse, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.accent2, 0.3999755851924192));
        setBorder(tse, BordersIndex.insideHorizontal, BorderStyle.thin, createColor(ColorSchemeIndex.accent2, 0.3999755851924192));
       
        // First column stripe
        tse = getElement(ts, TableStyleElementType.columnStripe1);
        setBorder(tse, BordersIndex.left, BorderStyle.thin, createColor(ColorSchemeIndex.accent2, 0.3999755851924192));
        setBorder(tse, BordersIndex.right, BorderStyle.thin, createColor(ColorSchemeIndex.accent2, 0.3999755851924192));
        
        // First subtotal column
        tse = getElement(ts, TableStyleElementType.subtotalColumn1);
        setFont(tse, createColor(ColorSchemeIndex.text1, 0.0), true);
        setBorder(tse, BordersIndex.left, BorderStyle.medium, createColor(ColorSchemeIndex.accent2, 0.5999938962981048));
        setBorder(tse, BordersIndex.right, BorderStyle.medium, createColor(ColorSchemeIndex.accent2, 0.5999938962981048));
        setBorder(tse, BordersIndex.top, BorderStyle.medium, createColor(ColorSchemeIndex.accent2, 0.5999938962981048));
        setBorder(tse, BordersIndex.bottom, BorderStyle.medium, createColor(ColorSchemeIndex.accent2, 0.5999938962981048));
        
        // First subtotal row
        tse = getElement(ts, TableStyleElementType.subtotalRow1);
        setFont(tse, createColor(ColorSchemeIndex.text1, 0.0), true);
        // Matches the first subtotal column's borders.
        setInterior(tse, Pattern.solid, createColor(ColorSchemeIndex.accent2, 0.5999938962981048));
        
        // Second subtotal row
        tse = getElement(ts, TableStyleElementType.subtotalRow2);
        setFont(tse, createColor(ColorSchemeIndex.text1, 0.0), true);
        
        // First row subheading
        tse = getElement(ts, TableStyleElementType.rowSubheading1);
        setFont(tse, createColor(ColorSchemeIndex.text1, 0.0), true);
        // Shared with both page field fills.
        setInterior(tse, Pattern.solid, createColor(ColorSchemeIndex.accent2, 0.7999816888943144));
        
        // Second row subheading
        tse = getElement(ts, TableStyleElementType.rowSubheading2);
        setFont(tse, createColor(ColorSchemeIndex.text1, 0.0), true);
        
        // Page field labels
        tse = getElement(ts, TableStyleElementType.pageFieldLabels);
        setInterior(tse, Pattern.solid, createColor(ColorSchemeIndex.accent2, 0.7999816888943144));
        
        // Page field values
        tse = getElement(ts, TableStyleElementType.pageFieldValues);
        setInterior(tse, Pattern.solid, createColor(ColorSchemeIndex.accent2, 0.7999816888943144));
    }
    
    // =====================================
    // Pivot Style Medium 9
    // =====================================

    private static void getPivotStyleMedium9(TableStyleImpl ts)
    {
        // Same layout and values as Medium 13, with accent1 in place of accent5 throughout. This
        // is the lowest style number here, and it maps to the first accent slot.
        ts.setShowAsAvailableTableStyle(false);
        // Whole table
        TableStyleElement tse = getElement(ts, TableStyleElementType.wholeTable);
        setFont(tse, createColor(ColorSchemeIndex.text1, 0.0), false);
        
        // Header row
        tse = getElement(ts, TableStyleElementType.headerRow);
        setFont(tse, createColor(ColorSchemeIndex.background1, 0.0), true);
        setInterior(tse, Pattern.solid, createColor(ColorSchemeIndex.accent1, 0.0));
        // The same value is reused for the total row edges below.
        setBorder(tse, BordersIndex.top, BorderStyle.medium, createColor(ColorSchemeIndex.accent1, -0.249977111117893));
        
        // Total row    
        tse = getElement(ts, TableStyleElementType.totalRow);
        setFont(tse, createColor(ColorSchemeIndex.text1, 0.0), true);
        setBorder(tse, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent1, -0.249977111117893));
        setBorder(tse, BordersIndex.bottom, BorderStyle.medium, createColor(ColorSchemeIndex.accent1, -0.249977111117893));
        
        // First row stripe
        tse = getElement(ts, TableStyleElementType.rowStripe1);
        setBorder(tse, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent1, 0.3999755851924192));
        setBorder(tse, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.accent1, 0.3999755851924192));
        setBorder(tse, BordersIndex.insideHorizontal, BorderStyle.thin, createColor(ColorSchemeIndex.accent1, 0.3999755851924192));
       
        // First column stripe
        tse = getElement(ts, TableStyleElementType.columnStripe1);
        setBorder(tse, BordersIndex.left, BorderStyle.thin, createColor(ColorSchemeIndex.accent1, 0.3999755851924192));
        setBorder(tse, BordersIndex.right, BorderStyle.thin, createColor(ColorSchemeIndex.accent1, 0.3999755851924192));
        
        // First subtotal column
        tse = getElement(ts, TableStyleElementType.subtotalColumn1);
        setFont(tse, createColor(ColorSchemeIndex.text1, 0.0), true);
        setBorder(tse, BordersIndex.left, BorderStyle.medium, createColor(ColorSchemeIndex.accent1, 0.5999938962981048));
        setBorder(tse, BordersIndex.right, BorderStyle.medium, createColor(ColorSchemeIndex.accent1, 0.5999938962981048));
        setBorder(tse, BordersIndex.top, BorderStyle.medium, createColor(ColorSchemeIndex.accent1, 0.5999938962981048));
        setBorder(tse, BordersIndex.bottom, BorderStyle.medium, createColor(ColorSchemeIndex.accent1, 0.5999938962981048));
        
        // First subtotal row
        tse = getElement(ts, TableStyleElementType.subtotalRow1);
        setFont(tse, createColor(ColorSchemeIndex.text1, 0.0), true);
        // Matches the first subtotal column's borders.
        setInterior(tse, Pattern.solid, createColor(ColorSchemeIndex.accent1, 0.5999938962981048));
        
        // Second subtotal row
        tse = getElement(ts, TableStyleElementType.subtotalRow2);
        setFont(tse, createColor(ColorSchemeIndex.text1, 0.0), true);
        
        // First row subheading
        tse = getElement(ts, TableStyleElementType.rowSubheading1);
        setFont(tse, createColor(ColorSchemeIndex.text1, 0.0), true);
        // Shared with both page field fills.
        setInterior(tse, Pattern.solid, createColor(ColorSchemeIndex.accent1, 0.7999816888943144));
        
        // Second row subheading
        tse = getElement(ts, TableStyleElementType.rowSubheading2);
        setFont(tse, createColor(ColorSchemeIndex.text1, 0.0), true);
        
        // Page field labels
        tse = getElement(ts, TableStyleElementType.pageFieldLabels);
        setInterior(tse, Pattern.solid, createColor(ColorSchemeIndex.accent1, 0.7999816888943144));
        
        // Page field values
        tse = getElement(ts, TableStyleElementType.pageFieldValues);
        setInterior(tse, Pattern.solid, createColor(ColorSchemeIndex.accent1, 0.7999816888943144));
    }

	// Fills the given style in place and returns nothing. Unlike Medium5 to Medium7, this style
	// uses only text1 and background1 and never an accent colour. It styles subtotalColumn1 but
	// not firstHeaderCell or columnSubheading1. This method leaves element types it does not name
	// untouched.
	private static void getPivotStyleMedium8( TableStyleImpl style )
	{
		// Set defaults
		style.setShowAsAvailableTableStyle( false );

		// Set options for wholeTable styles
		TableStyleElement element = getElement( style, TableStyleElementType.wholeTable );
		// Each setter below acts on whichever element was fetched last, because the same variable
		// is reassigned for every element type. A setter moved across a getElement call therefore
		// styles a different element.
		setFont( element, createColor( ColorSchemeIndex.text1, 0.0 ), false );

		// Set options for headerRow styles
		element = getElement( style, TableStyleElementType.headerRow );
		setFont( element, createColor( ColorSchemeIndex.background1, 0.0 ), true );
		// The header fill and its top border get the same colour arguments, so a change to one
		// should be made to the other.
		setInterior( element, Pattern.solid, createColor( ColorSchemeIndex.text1, 0.499984740745262 ) );
		setBorder( element, BordersIndex.top, BorderStyle.medium, createColor( ColorSchemeIndex.text1, 0.499984740745262 ) );

		// Set options for totalRow styles
		element = getElement( style, TableStyleElementType.totalRow );
		setFont( element, createColor( ColorSchemeIndex.text1, 0.0 ), true );
		setBorder( element, BordersIndex.top, BorderStyle.thin, createColor( ColorSchemeIndex.text1, 0.0 ) );
		// This bottom border reuses the header's colour arguments, so the header's top edge and
		// the total row's bottom edge share one colour. The top border above uses the plain text1
		// colour instead.
		setBorder( element, BordersIndex.bottom, BorderStyle.medium, createColor( ColorSchemeIndex.text1, 0.499984740745262 ) );

		// Set options for rowStripe1 styles
		element = getElement( style, TableStyleElementType.rowStripe1 );
		// The three rowStripe1 borders, the four subtotalColumn1 borders and the subtotalRow1 fill
		// all pass background1 with -0.249977111117893. Change them together to keep them
		// matching.
		setBorder( element, BordersIndex.top, BorderStyle.thin, createColor( ColorSchemeIndex.background1, -0.249977111117893) );
		setBorder( element, BordersIndex.bottom, BorderStyle.thin, createColor( ColorSchemeIndex.background1, -0.249977111117893 ) );
		setBorder( element, BordersIndex.insideHorizontal, BorderStyle.thin, createColor( ColorSchemeIndex.background1, -0.249977111117893 ) );

		// Set options for columnStripe1 styles
		element = getElement( style, TableStyleElementType.columnStripe1 );
		// Column stripes get medium borders, while row stripes get thin ones. The value
		// -0.1499984740745262 is shared with the rowSubheading1 fill and both page field fills.
		setBorder( element, BordersIndex.left, BorderStyle.medium, createColor( ColorSchemeIndex.background1, -0.1499984740745262 ) );
		setBorder( element, BordersIndex.right, BorderStyle.medium, createColor( ColorSchemeIndex.background1, -0.1499984740745262 ) );

		// Set options for subtotalColumn1 styles
		element = getElement( style, TableStyleElementType.subtotalColumn1 );
		setFont( element, createColor( ColorSchemeIndex.text1, 0.0 ), true );
		// subtotalColumn1 is the only element in this method boxed on all four sides.
		setBorder( element, BordersIndex.left, BorderStyle.medium, createColor( ColorSchemeIndex.background1, -0.249977111117893 ) );
		setBorder( element, BordersIndex.right, BorderStyle.medium, createColor( ColorSchemeIndex.background1, -0.249977111117893 ) );
		setBorder( element, BordersIndex.top, BorderStyle.medium, createColor( ColorSchemeIndex.background1, -0.249977111117893 ) );
		setBorder( element, BordersIndex.bottom, BorderStyle.medium, createColor( ColorSchemeIndex.background1, -0.249977111117893 ) );

		// Set options for subtotalRow1 styles
		element = getElement( style, TableStyleElementType.subtotalRow1 );
		setFont( element, createColor( ColorSchemeIndex.text1, 0.0 ), true );
		setInterior( element, Pattern.solid, createColor( ColorSchemeIndex.background1, -0.249977111117893 )  );

		// Set options for subtotalRow2 styles
		element = getElement( style, TableStyleElementType.subtotalRow2 );
		setFont( element, createColor( ColorSchemeIndex.text1, 0.0 ), true );

		// Set options for rowSubheading1 styles
		element = getElement( style, TableStyleElementType.rowSubheading1 );
		setFont( element, createColor( ColorSchemeIndex.text1, 0.0 ), true );
		setInterior( element, Pattern.solid, createColor( ColorSchemeIndex.background1, -0.1499984740745262 )  );

		// Set options for rowSubheading2 styles
		element = getElement( style, TableStyleElementType.rowSubheading2 );
		setFont( element, createColor( ColorSchemeIndex.text1, 0.0 ), true );

		// Set options for pageFieldLabels styles
		element = getElement( style, TableStyleElementType.pageFieldLabels );
		setInterior( element, Pattern.solid, createColor( ColorSchemeIndex.background1, -0.1499984740745262 )  );

		// Set options for pageFieldValues styles
		element = getElement( style, TableStyleElementType.pageFieldValues );
		setInterior( element, Pattern.solid, createColor( ColorSchemeIndex.background1, -0.1499984740745262 )  );
	}

	// Fills the given style in place and returns nothing. It matches Medium6 and Medium5 line for
	// line, except that every accent colour here is accent6, so a change to one of the three
	// should be repeated in the other two.
	private static void getPivotStyleMedium7( TableStyleImpl style )
	{
		// Set defaults
		style.setShowAsAvailableTableStyle( false );

		// Set options for wholeTable styles
		TableStyleElement element = getElement( style, TableStyleElementType.wholeTable );
		setFont( element, createColor( ColorSchemeIndex.text1, 0.0 ), false );
		// The accent6 value 0.7999816888943144 recurs in the rowSubheading1 bottom border, the
		// rowSubheading2 fill and the page field borders. Those places move together if it
		// changes.
		setBorder( element, BordersIndex.insideHorizontal, BorderStyle.thin, createColor( ColorSchemeIndex.accent6, 0.7999816888943144 ) );

		// Set options for headerRow styles
		element = getElement( style, TableStyleElementType.headerRow );
		setFont( element, createColor( ColorSchemeIndex.background1, 0.0 ), false );
		// The header fill and its insideHorizontal border share accent6 with -0.249977111117893,
		// which is also the colour of the stripe borders and the total row's top border.
		setInterior( element, Pattern.solid, createColor( ColorSchemeIndex.accent6, -0.249977111117893 ) );
		setBorder( element, BordersIndex.insideHorizontal, BorderStyle.thin, createColor( ColorSchemeIndex.accent6, -0.249977111117893 ) );

		// Set options for totalRow styles
		element = getElement( style, TableStyleElementType.totalRow );
		setFont( element, createColor( ColorSchemeIndex.text1, 0.0 ), true );
		// doubleLine here is the only double border in these four styles; Medium8 uses thin and
		// medium borders on its total row instead.
		setBorder( element, BordersIndex.top, BorderStyle.doubleLine, createColor( ColorSchemeIndex.accent6, -0.249977111117893 ) );

		// Set options for rowStripe1 styles
		element = getElement( style, TableStyleElementType.rowStripe1 );
		setBorder( element, BordersIndex.top, BorderStyle.thin, createColor( ColorSchemeIndex.accent6, -0.249977111117893 ) );
		setBorder( element, BordersIndex.bottom, BorderStyle.thin, createColor( ColorSchemeIndex.accent6, -0.249977111117893 ) );
		setBorder( element, BordersIndex.insideHorizontal, BorderStyle.thin, createColor( ColorSchemeIndex.accent6, -0.249977111117893 ) );

		// Set options for columnStripe1 styles
		element = getElement( style, TableStyleElementType.columnStripe1 );
		setBorder( element, BordersIndex.left, BorderStyle.thin, createColor( ColorSchemeIndex.accent6, -0.249977111117893 ) );
		setBorder( element, BordersIndex.right, BorderStyle.thin, createColor( ColorSchemeIndex.accent6, -0.249977111117893 ) );

		// Set options for firstHeaderCell styles
		element = getElement( style, TableStyleElementType.firstHeaderCell );
		// firstHeaderCell uses the same font colour as headerRow but passes true where headerRow
		// passes false.
		setFont( element, createColor( ColorSchemeIndex.background1, 0.0 ), true );

		// Set options for subtotalRow1 styles
		element = getElement( style, TableStyleElementType.subtotalRow1 );
		setFont( element, createColor( ColorSchemeIndex.background1, 0.0 ), true );
		setInterior( element, Pattern.solid, createColor( ColorSchemeIndex.accent6, 0.3999755851924192 ) );

		// Set options for subtotalRow2 styles
		element = getElement( style, TableStyleElementType.subtotalRow2 );
		setFont( element, createColor( ColorSchemeIndex.text1, 0.0 ), true );
		// This fill uses background1 rather than the accent, so it is identical across Medium5,
		// Medium6 and Medium7.
		setInterior( element, Pattern.solid, createColor( ColorSchemeIndex.background1, -0.1499984740745262 ) );

		// Set options for columnSubHeading1 styles
		element = getElement( style, TableStyleElementType.columnSubheading1 );
		setBorder( element, BordersIndex.bottom, BorderStyle.thin, createColor( ColorSchemeIndex.accent6, 0.5999938962981048 ) );

		// Set options for rowSubheading1 styles
		element = getElement( style, TableStyleElementType.rowSubheading1 );
		setFont( element, createColor( ColorSchemeIndex.background1, 0.0 ), false );
		// rowSubheading1 takes the same fill colour as subtotalRow1. Its bottom border uses the
		// lighter 0.7999816888943144 value, and its insideHorizontal border matches its own fill.
		setInterior( element, Pattern.solid, createColor( ColorSchemeIndex.accent6, 0.3999755851924192 ) );
		setBorder( element, BordersIndex.bottom, BorderStyle.thin, createColor( ColorSchemeIndex.accent6, 0.7999816888943144 ) );
		setBorder( element, BordersIndex.insideHorizontal, BorderStyle.thin, createColor( ColorSchemeIndex.accent6, 0.3999755851924192 ) );

		// Set options for rowSubheading2 styles
		element = getElement( style, TableStyleElementType.rowSubheading2 );
		setInterior( element, Pattern.solid, createColor( ColorSchemeIndex.accent6, 0.7999816888943144 ) );
		// This is the only accent colour passed 0.0 in these methods; every other accent use
		// carries a non-zero second argument.
		setBorder( element, BordersIndex.bottom, BorderStyle.thin, createColor( ColorSchemeIndex.accent6, 0.0 ) );

		// Set options for pageFieldLabels styles
		element = getElement( style, TableStyleElementType.pageFieldLabels );
		setBorder( element, BordersIndex.top, BorderStyle.thin, createColor( ColorSchemeIndex.accent6, 0.7999816888943144 ) );
		setBorder( element, BordersIndex.bottom, BorderStyle.thin, createColor( ColorSchemeIndex.accent6, 0.7999816888943144 ) );

		// Set options for pageFieldValues styles
		element = getElement( style, TableStyleElementType.pageFieldValues );
		setBorder( element, BordersIndex.top, BorderStyle.thin, createColor( ColorSchemeIndex.accent6, 0.7999816888943144 ) );
		setBorder( element, BordersIndex.bottom, BorderStyle.thin, createColor( ColorSchemeIndex.accent6, 0.7999816888943144 ) );
	}

	// Same layout as Medium7 and Medium5, with accent5 in every accent slot; keep the three
	// methods in step.
	private static void getPivotStyleMedium6( TableStyleImpl style )
	{
		// Set defaults
		style.setShowAsAvailableTableStyle( false );

		// Set options for wholeTable styles
		TableStyleElement element = getElement( style, TableStyleElementType.wholeTable );
		setFont( element, createColor( ColorSchemeIndex.text1, 0.0 ), false );
		setBorder( element, BordersIndex.insideHorizontal, BorderStyle.thin, createColor( ColorSchemeIndex.accent5, 0.7999816888943144 ) );

		// Set options for headerRow styles
		element = getElement( style, TableStyleElementType.headerRow );
		setFont( element, createColor( ColorSchemeIndex.background1, 0.0 ), false );
		// The header fill and its insideHorizontal border share accent5 with -0.249977111117893,
		// as in Medium7.
		setInterior( element, Pattern.solid, createColor( ColorSchemeIndex.accent5, -0.249977111117893 ) );
		setBorder( element, BordersIndex.insideHorizontal, BorderStyle.thin, createColor( ColorSchemeIndex.accent5, -0.249977111117893 ) );

		// Set options for totalRow styles
		element = getElement( style, TableStyleElementType.totalRow );
		setFont( element, createColor( ColorSchemeIndex.text1, 0.0 ), true );
		setBorder( element, BordersIndex.top, BorderStyle.doubleLine, createColor( ColorSchemeIndex.accent5, -0.249977111117893 ) );

		// Set options for rowStripe1 styles
		element = getElement( style, TableStyleElementType.rowStripe1 );
		setBorder( element, BordersIndex.top, BorderStyle.thin, createColor( ColorSchemeIndex.accent5, -0.249977111117893 ) );
		setBorder( element, BordersIndex.bottom, BorderStyle.thin, createColor( ColorSchemeIndex.accent5, -0.249977111117893 ) );
		setBorder( element, BordersIndex.insideHorizontal, BorderStyle.thin, createColor( ColorSchemeIndex.accent5, -0.249977111117893 ) );

		// Set options for columnStripe1 styles
		element = getElement( style, TableStyleElementType.columnStripe1 );
		setBorder( element, BordersIndex.left, BorderStyle.thin, createColor( ColorSchemeIndex.accent5, -0.249977111117893 ) );
		setBorder( element, BordersIndex.right, BorderStyle.thin, createColor( ColorSchemeIndex.accent5, -0.249977111117893 ) );

		// Set options for firstHeaderCell styles
		element = getElement( style, TableStyleElementType.firstHeaderCell );
		setFont( element, createColor( ColorSchemeIndex.background1, 0.0 ), true );

		// Set options for subtotalRow1 styles
		element = getElement( style, TableStyleElementType.subtotalRow1 );
		setFont( element, createColor( ColorSchemeIndex.background1, 0.0 ), true );
		setInterior( element, Pattern.solid, createColor( ColorSchemeIndex.accent5, 0.3999755851924192 ) );

		// Set options for subtotalRow2 styles
		element = getElement( style, TableStyleElementType.subtotalRow2 );
		setFont( element, createColor( ColorSchemeIndex.text1, 0.0 ), true );
		// As in Medium7, the subtotalRow2 fill is taken from background1 and does not vary with
		// the accent.
		setInterior( element, Pattern.solid, createColor( ColorSchemeIndex.background1, -0.1499984740745262 ) );

		// Set options for columnSubHeading1 styles
		element = getElement( style, TableStyleElementType.columnSubheading1 );
		setBorder( element, BordersIndex.bottom, BorderStyle.thin, createColor( ColorSchemeIndex.accent5, 0.5999938962981048 ) );

		// Set options for rowSubheading1 styles
		element = getElement( style, TableStyleElementType.rowSubheading1 );
		setFont( element, createColor( ColorSchemeIndex.background1, 0.0 ), false );
		setInterior( element, Pattern.solid, createColor( ColorSchemeIndex.accent5, 0.3999755851924192 ) );
		setBorder( element, BordersIndex.bottom, BorderStyle.thin, createColor( ColorSchemeIndex.accent5, 0.7999816888943144 ) );
		setBorder( element, BordersIndex.insideHorizontal, BorderStyle.thin, createColor( ColorSchemeIndex.accent5, 0.3999755851924192 ) );

		// Set options for rowSubheading2 styles
		element = getElement( style, TableStyleElementType.rowSubheading2 );
		setInterior( element, Pattern.solid, createColor( ColorSchemeIndex.accent5, 0.7999816888943144 ) );
		// Matches Medium7: the only accent5 colour passed 0.0 in this method.
		setBorder( element, BordersIndex.bottom, BorderStyle.thin, createColor( ColorSchemeIndex.accent5, 0.0 ) );

		// Set options for pageFieldLabels styles
		element = getElement( style, TableStyleElementType.pageFieldLabels );
		setBorder( element, BordersIndex.top, BorderStyle.thin, createColor( ColorSchemeIndex.accent5, 0.7999816888943144 ) );
		setBorder( element, BordersIndex.bottom, BorderStyle.thin, createColor( ColorSchemeIndex.accent5, 0.7999816888943144 ) );

		// Set options for pageFieldValues styles
		element = getElement( style, TableStyleElementType.pageFieldValues );
		setBorder( element, BordersIndex.top, BorderStyle.thin, createColor( ColorSchemeIndex.accent5, 0.7999816888943144 ) );
		setBorder( element, BordersIndex.bottom, BorderStyle.thin, createColor( ColorSchemeIndex.accent5, 0.7999816888943144 ) );
	}

	// Same layout as Medium7 and Medium6, with accent4 in every accent slot; keep the three
	// methods in step.
	private static void getPivotStyleMedium5( TableStyleImpl style )
	{
		// Set defaults
		style.setShowAsAvailableTableStyle( false );

		// Set options for wholeTable styles
		TableStyleElement element = getElement( style, TableStyleElementType.wholeTable );
		setFont( element, createColor( ColorSchemeIndex.text1, 0.0 ), false );
		setBorder( element, BordersIndex.insideHorizontal, BorderStyle.thin, createColor( ColorSchemeIndex.accent4, 0.7999816888943144 ) );

		// Set options for headerRow styles
		element = getElement( style, TableStyleElementType.headerRow );
		setFont( element, createColor( ColorSchemeIndex.background1, 0.0 ), false );
		// The header fill and its insideHorizontal border share accent4 with -0.249977111117893,
		// as in Medium7 and Medium6.
		setInterior( element, Pattern.solid, createColor( ColorSchemeIndex.accent4, -0.249977111117893 ) );
		setBorder( element, BordersIndex.insideHorizontal, BorderStyle.thin, createColor( ColorSchemeIndex.accent4, -0.249977111117893 ) );

		// Set options for totalRow styles
		element = getElement( style, TableStyleElementType.totalRow );
		setFont( element, createColor( ColorSchemeIndex.text1, 0.0 ), true );
		setBorder( element, BordersIndex.top, BorderStyle.doubleLine, createColor( ColorSchemeIndex.accent4, -0.249977111117893 ) );

		// Set options for rowStripe1 styles
		element = getElement( style, TableStyleElementType.rowStripe1 );
		setBorder( element, BordersIndex.top, BorderStyle.thin, createColor( ColorSchemeIndex.accent4, -0.249977111117893 ) );
		setBorder( element, BordersIndex.bottom, BorderStyle.thin, createColor( ColorSchemeIndex.accent4, -0.249977111117893 ) );
		setBorder( element, BordersIndex.insideHorizontal, BorderStyle.thin, createColor( ColorSchemeIndex.accent4, -0.249977111117893 ) );

		// Set options for columnStripe1 styles
		element = getElement( style, TableStyleElementType.columnStripe1 );
		setBorder( element, BordersIndex.left, BorderStyle.thin, createColor( ColorSchemeIndex.accent4, -0.249977111117893 ) );
		setBorder( element, BordersIndex.right, BorderStyle.thin, createColor( ColorSchemeIndex.accent4, -0.249977111117893 ) );

		// Set options for firstHeaderCell styles
		element = getElement( style, TableStyleElementType.firstHeaderCell );
		setFont( element, createColor( ColorSchemeIndex.background1, 0.0 ), true );

		// Set options for subtotalRow1 styles
		element = getElement( style, TableStyleElementType.subtotalRow1 );
		setFont( element, createColor( ColorSchemeIndex.background1, 0.0 ), true );
		setInterior( element, Pattern.solid, createColor( ColorSchemeIndex.accent4, 0.3999755851924192 ) );

		// Set options for subtotalRow2 styles
		element = getElement( style, TableStyleElementType.subtotalRow2 );
		setFont( element, createColor( ColorSchemeIndex.text1, 0.0 ), true );
		// As in Medium7 and Medium6, the subtotalRow2 fill comes from background1 and stays the
		// same whichever accent is used.
		setInterior( element, Pattern.solid, createColor( ColorSchemeIndex.background1, -0.1499984740745262 ) );

		// Set options for columnSubHeading1 styles
		element = getElement( style, TableStyleElementType.columnSubheading1 );
		setBorder( element, BordersIndex.bottom, BorderStyle.thin, createColor( ColorSchemeIndex.accent4, 0.5999938962981048 ) );

		// Set options for rowSubheading1 styles
		element = getElement( style, TableStyleElementType.rowSubheading1 );
		setFont( element, createColor( ColorSchemeIndex.background1, 0.0 ), false );
		setInterior( element, Pattern.solid, createColor( ColorSchemeIndex.accent4, 0.3999755851924192 ) );
		setBorder( element, BordersIndex.bottom, BorderStyle.thin, createColor( ColorSchemeIndex.accent4, 0.7999816888943144 ) );
		setBorder( element, BordersIndex.insideHorizontal, BorderStyle.thin, createColor( ColorSchemeIndex.accent4, 0.3999755851924192 ) );

		// Set options for rowSubheading2 styles
		element = getElement( style, TableStyleElementType.rowSubheading2 );
		setInterior( element, Pattern.solid, createColor( ColorSchemeIndex.accent4, 0.7999816888943144 ) );
		// Matches Medium7 and Medium6: the only accent4 colour passed 0.0 in this method.
		setBorder( element, BordersIndex.bottom, BorderStyle.thin, createColor( ColorSchemeIndex.accent4, 0.0 ) );

		// Set options for pageFieldLabels styles
		element = getElement( style, TableStyleElementType.pageFieldLabels );
		setBorder( element, BordersIndex.top, BorderStyle.thin, createColor( ColorSchemeIndex.accent4, 0.7999816888943144 ) );
		setBorder( element, BordersIndex.bottom, BorderStyle.thin, createColor( ColorSchemeIndex.accent4, 0.7999816888943144 ) );

		// Set options for pageFieldValues styles
		element = getElement( style, TableStyleElementType.pageFieldValues );
		setBorder( element, BordersIndex.top, BorderStyle.thin, createColor( ColorSchemeIndex.accent4, 0.7999816888943144 ) );
		setBorder( element, BordersIndex.bottom, BorderStyle.thin, createColor( ColorSchemeIndex.accent4, 0.7999816888943144 ) );
	}


    /**
     * This is the neutral variant, built only from text1 and background1 with no accent color.
     * Medium2 to Medium4 follow the same layout element for element, so compare against them when
     * changing which elements are set here.
     */
    private static void getPivotStyleMedium1(TableStyleImpl style) {
        // ---PivotStyleMedium1
        // Invisible
        style.setShowAsAvailableTableStyle(false);

        // The whole table has light borders between rows.
        TableStyleElement wholeTableTableStyleElement = getElement(style, TableStyleElementType.wholeTable);

        // Set text color
        setFont(wholeTableTableStyleElement, createColor(ColorSchemeIndex.text1, 0), false);

        // Inner horizontal borders
        setBorder(wholeTableTableStyleElement, BordersIndex.insideHorizontal,
                BorderStyle.thin, createColor(ColorSchemeIndex.background1, -0.1499984740745262));

        // Header
        // The header row includes dark fill and light text.
        TableStyleElement headerRowTableStyleElement = getElement(style, TableStyleElementType.headerRow);

        // Set Text Color
        setFont(headerRowTableStyleElement, createColor(ColorSchemeIndex.background1, 0), false);

        // Set Interior
        setInterior(headerRowTableStyleElement, Pattern.solid, createColor(ColorSchemeIndex.text1, 0.499984740745262));

        // The inside horizontal border uses exactly the header fill color (text1,
        // 0.499984740745262), so lines between header rows are the same shade as the fill.
        setBorder(headerRowTableStyleElement, BordersIndex.insideHorizontal,
                BorderStyle.thin, createColor(ColorSchemeIndex.text1, 0.499984740745262));

        // Total Row
        // The total row has bold text with a top double border.
        TableStyleElement totalRowTableStyleElement = getElement(style, TableStyleElementType.totalRow);

        // Set Text Color
        setFont(totalRowTableStyleElement, createColor(ColorSchemeIndex.text1, 0), true);

        //Set Border
        setBorder(totalRowTableStyleElement, BordersIndex.top,
                BorderStyle.doubleLine, createColor(ColorSchemeIndex.text1, 0.499984740745262));

        // Stripe1
        // Row stripes have borders on top, bottom and between rows; column stripes on left and right.
        TableStyleElement rowStripe1TableStyleElement = getElement(style, TableStyleElementType.rowStripe1);
        // The row stripe borders reuse the header fill color, as does the total row's double top
        // border above. Changing the header shade means changing all of these together.
        setBorder(rowStripe1TableStyleElement, BordersIndex.top,
                BorderStyle.thin, createColor(ColorSchemeIndex.text1, 0.499984740745262));

        setBorder(rowStripe1TableStyleElement, BordersIndex.bottom,
                BorderStyle.thin, createColor(ColorSchemeIndex.text1, 0.499984740745262));

        setBorder(rowStripe1TableStyleElement, BordersIndex.insideHorizontal,
                BorderStyle.thin, createColor(ColorSchemeIndex.text1, 0.499984740745262));

        // Only stripe 1 is configured. Column stripes get left and right borders, mirroring the
        // top and bottom borders on row stripes.
        TableStyleElement columnStripe1TableStyleElement = getElement(style, TableStyleElementType.columnStripe1);

        setBorder(columnStripe1TableStyleElement, BordersIndex.left,
                BorderStyle.thin, createColor(ColorSchemeIndex.text1, 0.499984740745262));

        setBorder(columnStripe1TableStyleElement, BordersIndex.right,
                BorderStyle.thin, createColor(ColorSchemeIndex.text1, 0.499984740745262));

        // FirstHeaderCell
        // The first header cell is differentiated from other header cells with bold text.
        Color firstHeaderCellColor = createColor(ColorSchemeIndex.background1, 0.0);

        // The color passed is identical to the header row text (background1 at 0.0). The final
        // true argument on the next line is therefore the only thing setting this cell apart from
        // the rest of the header.
        TableStyleElement firstHeaderCellTableEle = getElement(style, TableStyleElementType.firstHeaderCell);
        setFont(firstHeaderCellTableEle, firstHeaderCellColor, true);

        //Subtotals
        // • Subtotal1
        // - The first level of subtotals have white bold text on a filled interior.
        TableStyleElement subTotalRow1 = getElement(style, TableStyleElementType.subtotalRow1);
        // subtotalRow1 takes the same font color and interior as rowSubheading1 below
        // (background1, -0.3499862666707358). The font call differs only in passing true where the
        // subheading passes false.
        setFont(subTotalRow1, createColor(ColorSchemeIndex.background1, 0), true);
        setInterior(subTotalRow1, Pattern.solid, createColor(ColorSchemeIndex.background1, -0.3499862666707358));

        // • Subtotal2
        // - The second level of subtotals have a style similar to the whole table with light
        //fill and appropriate text colors.
        TableStyleElement subTotalRow2 = getElement(style, TableStyleElementType.subtotalRow2);
        // The second level passes true like the first, but uses the whole table's text color
        // (text1) instead of the header's.
        setFont(subTotalRow2, createColor(ColorSchemeIndex.text1, 0), true);
        // This tint, -0.1499984740745262 on background1, is also the whole table's inside
        // horizontal border color here. Level-two subtotal fills therefore match the table's row
        // lines.
        setInterior(subTotalRow2, Pattern.solid, createColor(ColorSchemeIndex.background1, -0.1499984740745262));

        // Column Subheading1
        // The column subheadings have a light bottom border.
        TableStyleElement columnSubheading1 = getElement(style, TableStyleElementType.columnSubheading1);
        // This is the same color as the whole table's inside horizontal border.
        setBorder(columnSubheading1, BordersIndex.bottom,
                BorderStyle.thin, createColor(ColorSchemeIndex.background1, -0.1499984740745262));

        //Row Subheadings
        // The top level row subheadings have a filled interior, white text and light bottom and inner borders.
        TableStyleElement rowSubheading1 = getElement(style, TableStyleElementType.rowSubheading1);
        // Font color and fill equal those of subtotalRow1, but the final argument is false here.
        setFont(rowSubheading1, createColor(ColorSchemeIndex.background1, 0), false);
        setInterior(rowSubheading1, Pattern.solid, createColor(ColorSchemeIndex.background1, -0.3499862666707358));
        // The bottom and inside borders share background1 at -0.1499984740745262, a smaller tint
        // magnitude than the -0.3499862666707358 fill.
        setBorder(rowSubheading1, BordersIndex.bottom,
                BorderStyle.thin, createColor(ColorSchemeIndex.background1, -0.1499984740745262));

        setBorder(rowSubheading1, BordersIndex.insideHorizontal,
                BorderStyle.thin, createColor(ColorSchemeIndex.background1, -0.1499984740745262));

        // The second level row subheadings have a light fill and a bottom border.
        TableStyleElement rowSubheading2 = getElement(style, TableStyleElementType.rowSubheading2);
        // The fill and the bottom border share background1 at -0.1499984740745262.
        setInterior(rowSubheading2, Pattern.solid, createColor(ColorSchemeIndex.background1, -0.1499984740745262));
        setBorder(rowSubheading2, BordersIndex.bottom, BorderStyle.thin,
                createColor(ColorSchemeIndex.background1, -0.1499984740745262));

        //PageFields
        //The page field labels have light top and bottom borders.
        TableStyleElement pageFieldLabels = getElement(style, TableStyleElementType.pageFieldLabels);
        // Labels and values get the same pair of top and bottom borders, both in the whole table's
        // inside horizontal border color.
        setBorder(pageFieldLabels, BordersIndex.top,
                BorderStyle.thin, createColor(ColorSchemeIndex.background1, -0.1499984740745262));

        setBorder(pageFieldLabels, BordersIndex.bottom,
                BorderStyle.thin, createColor(ColorSchemeIndex.background1, -0.1499984740745262));

        //The page field values have borders formatted to match the whole table.
        TableStyleElement pageFieldValues = getElement(style, TableStyleElementType.pageFieldValues);
        setBorder(pageFieldValues, BordersIndex.top,
                BorderStyle.thin, createColor(ColorSchemeIndex.background1, -0.1499984740745262));

        setBorder(pageFieldValues, BordersIndex.bottom,
                BorderStyle.thin, createColor(ColorSchemeIndex.background1, -0.1499984740745262));
    }

    /**
     * This has the same layout as Medium1, but built on accent1. Medium3 and Medium4 repeat it
     * with accent2 and accent3 and identical tints, so an edit to one needs the same edit in the
     * other two to keep them in step.
     */
    private static void getPivotStyleMedium2(TableStyleImpl style) {
        // ---PivotStyleMedium2
        // Invisible
        style.setShowAsAvailableTableStyle(false);

        // The whole table has light borders between rows.
        TableStyleElement wholeTableTableStyleElement = getElement(style, TableStyleElementType.wholeTable);

        // Set text color
        setFont(wholeTableTableStyleElement, createColor(ColorSchemeIndex.text1, 0), false);

        // Inner horizontal borders
        setBorder(wholeTableTableStyleElement, BordersIndex.insideHorizontal,
                BorderStyle.thin, createColor(ColorSchemeIndex.accent1, 0.7999816888943144));

        // Header
        // The header row includes dark fill and light text.
        TableStyleElement headerRowTableStyleElement = getElement(style, TableStyleElementType.headerRow);

        // Set Text Color
        setFont(headerRowTableStyleElement, createColor(ColorSchemeIndex.background1, 0), false);

        // Set Interior
        setInterior(headerRowTableStyleElement, Pattern.solid, createColor(ColorSchemeIndex.accent1, -0.249977111117893));

        // As in Medium1, the header's inside border equals its fill (accent1, -0.249977111117893).
        setBorder(headerRowTableStyleElement, BordersIndex.insideHorizontal,
                BorderStyle.thin, createColor(ColorSchemeIndex.accent1, -0.249977111117893));

        // Total Row
        // The total row has bold text with a top double border.
        TableStyleElement totalRowTableStyleElement = getElement(style, TableStyleElementType.totalRow);

        // Set Text Color
        setFont(totalRowTableStyleElement, createColor(ColorSchemeIndex.text1, 0), true);

        //Set Border
        setBorder(totalRowTableStyleElement, BordersIndex.top,
                BorderStyle.doubleLine, createColor(ColorSchemeIndex.accent1, -0.249977111117893));

        // Stripe1
        // Row stripes have borders on top, bottom and between rows; column stripes on left and right.
        TableStyleElement rowStripe1TableStyleElement = getElement(style, TableStyleElementType.rowStripe1);
        // Stripe borders reuse the header fill color (accent1, -0.249977111117893), as does the
        // total row's double top border.
        setBorder(rowStripe1TableStyleElement, BordersIndex.top,
                BorderStyle.thin, createColor(ColorSchemeIndex.accent1, -0.249977111117893));

        setBorder(rowStripe1TableStyleElement, BordersIndex.bottom,
                BorderStyle.thin, createColor(ColorSchemeIndex.accent1, -0.249977111117893));

        setBorder(rowStripe1TableStyleElement, BordersIndex.insideHorizontal,
                BorderStyle.thin, createColor(ColorSchemeIndex.accent1, -0.249977111117893));

        TableStyleElement columnStripe1TableStyleElement = getElement(style, TableStyleElementType.columnStripe1);

        setBorder(columnStripe1TableStyleElement, BordersIndex.left,
                BorderStyle.thin, createColor(ColorSchemeIndex.accent1, -0.249977111117893));

        setBorder(columnStripe1TableStyleElement, BordersIndex.right,
                BorderStyle.thin, createColor(ColorSchemeIndex.accent1, -0.249977111117893));

        // FirstHeaderCell
        // The first header cell is differentiated from other header cells with bold text.
        Color firstHeaderCellColor = createColor(ColorSchemeIndex.background1, 0.0);

        // The color matches the header row text, so the final true argument alone distinguishes
        // the first header cell.
        TableStyleElement firstHeaderCellTableEle = getElement(style, TableStyleElementType.firstHeaderCell);
        setFont(firstHeaderCellTableEle, firstHeaderCellColor, true);

        //• Subtotal1
        //- The first level of subtotals have white bold text on a filled interior.

        TableStyleElement subTotalRow1 = getElement(style, TableStyleElementType.subtotalRow1);
        setFont(subTotalRow1, createColor(ColorSchemeIndex.background1, 0), true);
        // This is the same interior as rowSubheading1 (accent1, 0.3999755851924192).
        setInterior(subTotalRow1, Pattern.solid, createColor(ColorSchemeIndex.accent1, 0.3999755851924192));

        // • Subtotal2
        // - The second level of subtotals have a style similar to the whole table with light
        //fill and appropriate text colors.
        TableStyleElement subTotalRow2 = getElement(style, TableStyleElementType.subtotalRow2);
        setFont(subTotalRow2, createColor(ColorSchemeIndex.text1, 0), true);
        // Unlike the surrounding elements, level-two subtotals stay on background1 rather than
        // accent1. The result is identical to Medium1, and Medium3 and Medium4 do the same.
        setInterior(subTotalRow2, Pattern.solid, createColor(ColorSchemeIndex.background1, -0.1499984740745262));

        // Column Subheading1
        // The column subheadings have a light bottom border.
        TableStyleElement columnSubheading1 = getElement(style, TableStyleElementType.columnSubheading1);
        // The tint 0.5999938962981048 appears only here. It sits between the 0.7999816888943144
        // used for table lines and the 0.3999755851924192 used for the subheading fill.
        setBorder(columnSubheading1, BordersIndex.bottom,
                BorderStyle.thin, createColor(ColorSchemeIndex.accent1, 0.5999938962981048));

        //Row Subheadings
        // The top level row subheadings have a filled interior, white text and light bottom and inner borders.
        TableStyleElement rowSubheading1 = getElement(style, TableStyleElementType.rowSubheading1);
        setFont(rowSubheading1, createColor(ColorSchemeIndex.background1, 0), false);
        setInterior(rowSubheading1, Pattern.solid, createColor(ColorSchemeIndex.accent1, 0.3999755851924192));
        // The bottom border uses the table-line tint 0.7999816888943144, while the inside border
        // below uses the fill tint 0.3999755851924192. The inner lines therefore share the fill's
        // shade.
        setBorder(rowSubheading1, BordersIndex.bottom,
                BorderStyle.thin, createColor(ColorSchemeIndex.accent1, 0.7999816888943144));

        setBorder(rowSubheading1, BordersIndex.insideHorizontal,
                BorderStyle.thin, createColor(ColorSchemeIndex.accent1, 0.3999755851924192));

        // The second level row subheadings have a light fill and a bottom border.
        TableStyleElement rowSubheading2 = getElement(style, TableStyleElementType.rowSubheading2);
        setInterior(rowSubheading2, Pattern.solid, createColor(ColorSchemeIndex.accent1, 0.7999816888943144));
        // The cast comes before the division, so 0 / 100.0 gives 0.0, and this is accent1 with no
        // tint. Integer 0 / 100 would also be 0, so the expression equals a plain 0.
        setBorder(rowSubheading2, BordersIndex.bottom, BorderStyle.thin,
                createColor(ColorSchemeIndex.accent1, (double) (0) / 100));

        //PageFields
        //The page field labels have light top and bottom borders.
        TableStyleElement pageFieldLabels = getElement(style, TableStyleElementType.pageFieldLabels);
        // Both page field elements use the whole table's inside border color, accent1 at
        // 0.7999816888943144.
        setBorder(pageFieldLabels, BordersIndex.top,
                BorderStyle.thin, createColor(ColorSchemeIndex.accent1, 0.7999816888943144));

        setBorder(pageFieldLabels, BordersIndex.bottom,
                BorderStyle.thin, createColor(ColorSchemeIndex.accent1, 0.7999816888943144));

        //The page field values have borders formatted to match the whole table.
        TableStyleElement pageFieldValues = getElement(style, TableStyleElementType.pageFieldValues);
        setBorder(pageFieldValues, BordersIndex.top,
                BorderStyle.thin, createColor(ColorSchemeIndex.accent1, 0.7999816888943144));

        setBorder(pageFieldValues, BordersIndex.bottom,
                BorderStyle.thin, createColor(ColorSchemeIndex.accent1, 0.7999816888943144));
    }

    /**
     * This is Medium2 with accent2 in place of accent1. Every tint value is the same.
     */
    private static void getPivotStyleMedium3(TableStyleImpl style) {
        // ---PivotStyleMedium3
        // Invisible
        style.setShowAsAvailableTableStyle(false);

        // The whole table has light borders between rows.
        TableStyleElement wholeTableTableStyleElement = getElement(style, TableStyleElementType.wholeTable);

        // Set text color
        setFont(wholeTableTableStyleElement, createColor(ColorSchemeIndex.text1, 0), false);

        // Inner horizontal borders
        setBorder(wholeTableTableStyleElement, BordersIndex.insideHorizontal,
                BorderStyle.thin, createColor(ColorSchemeIndex.accent2, 0.7999816888943144));

        // Header
        // The header row includes dark fill and light text.
        TableStyleElement headerRowTableStyleElement = getElement(style, TableStyleElementType.headerRow);

        // Set Text Color
        setFont(headerRowTableStyleElement, createColor(ColorSchemeIndex.background1, 0), false);

        // Set Interior
        setInterior(headerRowTableStyleElement, Pattern.solid, createColor(ColorSchemeIndex.accent2, -0.249977111117893));

        // The header's inside border equals the header fill (accent2, -0.249977111117893).
        setBorder(headerRowTableStyleElement, BordersIndex.insideHorizontal,
                BorderStyle.thin, createColor(ColorSchemeIndex.accent2, -0.249977111117893));

        // Total Row
        // The total row has bold text with a top double border.
        TableStyleElement totalRowTableStyleElement = getElement(style, TableStyleElementType.totalRow);

        // Set Text Color
        setFont(totalRowTableStyleElement, createColor(ColorSchemeIndex.text1, 0), true);

        //Set Border
        setBorder(totalRowTableStyleElement, BordersIndex.top,
                BorderStyle.doubleLine, createColor(ColorSchemeIndex.accent2, -0.249977111117893));

        // Stripe1
        // Row stripes have borders on top, bottom and between rows; column stripes on left and right.
        TableStyleElement rowStripe1TableStyleElement = getElement(style, TableStyleElementType.rowStripe1);
        // The row stripe borders reuse the header fill color.
        setBorder(rowStripe1TableStyleElement, BordersIndex.top,
                BorderStyle.thin, createColor(ColorSchemeIndex.accent2, -0.249977111117893));

        setBorder(rowStripe1TableStyleElement, BordersIndex.bottom,
                BorderStyle.thin, createColor(ColorSchemeIndex.accent2, -0.249977111117893));

        setBorder(rowStripe1TableStyleElement, BordersIndex.insideHorizontal,
                BorderStyle.thin, createColor(ColorSchemeIndex.accent2, -0.249977111117893));

        TableStyleElement columnStripe1TableStyleElement = getElement(style, TableStyleElementType.columnStripe1);

        setBorder(columnStripe1TableStyleElement, BordersIndex.left,
                BorderStyle.thin, createColor(ColorSchemeIndex.accent2, -0.249977111117893));

        setBorder(columnStripe1TableStyleElement, BordersIndex.right,
                BorderStyle.thin, createColor(ColorSchemeIndex.accent2, -0.249977111117893));

        // FirstHeaderCell
        // The first header cell is differentiated from other header cells with bold text.
        Color firstHeaderCellColor = createColor(ColorSchemeIndex.background1, 0.0);

        TableStyleElement firstHeaderCellTableEle = getElement(style, TableStyleElementType.firstHeaderCell);
        // The color equals the header row text, so only the final true argument differs.
        setFont(firstHeaderCellTableEle, firstHeaderCellColor, true);

        //Subtotals
        //- The first level of subtotals have white bold text on a filled interior.

        TableStyleElement subTotalRow1 = getElement(style, TableStyleElementType.subtotalRow1);
        setFont(subTotalRow1, createColor(ColorSchemeIndex.background1, 0), true);
        // This is the same interior as rowSubheading1 (accent2, 0.3999755851924192).
        setInterior(subTotalRow1, Pattern.solid, createColor(ColorSchemeIndex.accent2, 0.3999755851924192));

        //- The second level of initial subtotals do not contain any additional borders.
        TableStyleElement subTotalRow2 = getElement(style, TableStyleElementType.subtotalRow2);
        setFont(subTotalRow2, createColor(ColorSchemeIndex.text1, 0), true);
        // The fill stays on background1, as in the other variants, so level-two subtotals look the
        // same from Medium1 to Medium4.
        setInterior(subTotalRow2, Pattern.solid, createColor(ColorSchemeIndex.background1, -0.1499984740745262));

        // Column Subheading1
        // The column subheadings have a light bottom border.
        TableStyleElement columnSubheading1 = getElement(style, TableStyleElementType.columnSubheading1);
        // The tint 0.5999938962981048 is used only for this border.
        setBorder(columnSubheading1, BordersIndex.bottom,
                BorderStyle.thin, createColor(ColorSchemeIndex.accent2, 0.5999938962981048));

        //Row Subheadings
        // The top level row subheadings have a filled interior, white text and light bottom and inner borders.
        TableStyleElement rowSubheading1 = getElement(style, TableStyleElementType.rowSubheading1);
        setFont(rowSubheading1, createColor(ColorSchemeIndex.background1, 0), false);
        setInterior(rowSubheading1, Pattern.solid, createColor(ColorSchemeIndex.accent2, 0.3999755851924192));
        // The bottom border uses the table-line tint, while the inside border uses the fill tint.
        setBorder(rowSubheading1, BordersIndex.bottom,
                BorderStyle.thin, createColor(ColorSchemeIndex.accent2, 0.7999816888943144));

        setBorder(rowSubheading1, BordersIndex.insideHorizontal,
                BorderStyle.thin, createColor(ColorSchemeIndex.accent2, 0.3999755851924192));

        // The second level row subheadings have a light fill and a bottom border.
        TableStyleElement rowSubheading2 = getElement(style, TableStyleElementType.rowSubheading2);
        setInterior(rowSubheading2, Pattern.solid, createColor(ColorSchemeIndex.accent2, 0.7999816888943144));
        // 0 / 100.0 = 0.0, giving accent2 with no tint, darker than the 0.7999816888943144 fill
        // above.
        setBorder(rowSubheading2, BordersIndex.bottom, BorderStyle.thin,
                createColor(ColorSchemeIndex.accent2, (double) (0) / 100));

        //PageFields
        //The page field labels have light top and bottom borders.
        TableStyleElement pageFieldLabels = getElement(style, TableStyleElementType.pageFieldLabels);
        // Both page field elements match the whole table's inside border color.
        setBorder(pageFieldLabels, BordersIndex.top,
                BorderStyle.thin, createColor(ColorSchemeIndex.accent2, 0.7999816888943144));

        setBorder(pageFieldLabels, BordersIndex.bottom,
                BorderStyle.thin, createColor(ColorSchemeIndex.accent2, 0.7999816888943144));

        //The page field values have borders formatted to match the whole table.
        TableStyleElement pageFieldValues = getElement(style, TableStyleElementType.pageFieldValues);
        setBorder(pageFieldValues, BordersIndex.top,
                BorderStyle.thin, createColor(ColorSchemeIndex.accent2, 0.7999816888943144));

        setBorder(pageFieldValues, BordersIndex.bottom,
                BorderStyle.thin, createColor(ColorSchemeIndex.accent2, 0.7999816888943144));
    }

    /**
     * This is Medium2 with accent3 in place of accent1. Every tint value is the same.
     */
    private static void getPivotStyleMedium4(TableStyleImpl style) {
        // ---PivotStyleMedium4
        // Invisible
        style.setShowAsAvailableTableStyle(false);

        // The whole table has light borders between rows.
        TableStyleElement wholeTableTableStyleElement = getElement(style, TableStyleElementType.wholeTable);

        // Set text color
        setFont(wholeTableTableStyleElement, createColor(ColorSchemeIndex.text1, 0), false);

        // Inner horizontal borders
        setBorder(wholeTableTableStyleElement, BordersIndex.insideHorizontal,
                BorderStyle.thin, createColor(ColorSchemeIndex.accent3, 0.7999816888943144));

        // Header
        // The header row includes dark fill and light text.
        TableStyleElement headerRowTableStyleElement = getElement(style, TableStyleElementType.headerRow);

        // Set Text Color
        setFont(headerRowTableStyleElement, createColor(ColorSchemeIndex.background1, 0), false);

        // Set Interior
        setInterior(headerRowTableStyleElement, Pattern.solid, createColor(ColorSchemeIndex.accent3, -0.249977111117893));

        // The header's inside border equals the header fill (accent3, -0.249977111117893).
        setBorder(headerRowTableStyleElement, BordersIndex.insideHorizontal,
                BorderStyle.thin, createColor(ColorSchemeIndex.accent3, -0.249977111117893));

        // Total Row
        // The total row has bold text with a top double border.
        TableStyleElement totalRowTableStyleElement = getElement(style, TableStyleElementType.totalRow);

        // Set Text Color
        setFont(totalRowTableStyleElement, createColor(ColorSchemeIndex.text1, 0), true);

        //Set Border
        setBorder(totalRowTableStyleElement, BordersIndex.top,
                BorderStyle.doubleLine, createColor(ColorSchemeIndex.accent3, -0.249977111117893));

        // Stripe1
        // Row stripes have borders on top, bottom and between rows; column stripes on left and right.
        TableStyleElement rowStripe1TableStyleElement = getElement(style, TableStyleElementType.rowStripe1);
        // The row stripe borders reuse the header fill color.
        setBorder(rowStripe1TableStyleElement, BordersIndex.top,
                BorderStyle.thin, createColor(ColorSchemeIndex.accent3, -0.249977111117893));

        setBorder(rowStripe1TableStyleElement, BordersIndex.bottom,
                BorderStyle.thin, createColor(ColorSchemeIndex.accent3, -0.249977111117893));

        setBorder(rowStripe1TableStyleElement, BordersIndex.insideHorizontal,
                BorderStyle.thin, createColor(ColorSchemeIndex.accent3, -0.249977111117893));

        TableStyleElement columnStripe1TableStyleElement = getElement(style, TableStyleElementType.columnStripe1);

        setBorder(columnStripe1TableStyleElement, BordersIndex.left,
                BorderStyle.thin, createColor(ColorSchemeIndex.accent3, -0.249977111117893));

        setBorder(columnStripe1TableStyleElement, BordersIndex.right,
                BorderStyle.thin, createColor(ColorSchemeIndex.accent3, -0.249977111117893));

        // FirstHeaderCell
        // The first header cell is differentiated from other header cells with bold text.
        Color firstHeaderCellColor = createColor(ColorSchemeIndex.background1, 0.0);

        TableStyleElement firstHeaderCellTableEle = getElement(style, TableStyleElementType.firstHeaderCell);
        // The color equals the header row text, so only the final true argument differs.
        setFont(firstHeaderCellTableEle, firstHeaderCellColor, true);


        //• Subtotal1
        //- The first level of subtotals have white bold text on a filled interior.

        TableStyleElement subTotalRow1 = getElement(style, TableStyleElementType.subtotalRow1);
        setFont(subTotalRow1, createColor(ColorSchemeIndex.background1, 0), true);
        // This is the same interior as rowSubheading1 (accent3, 0.3999755851924192).
        setInterior(subTotalRow1, Pattern.solid, createColor(ColorSchemeIndex.accent3, 0.3999755851924192));

        // Level-two subtotals use text1 with true, on background1 at -0.1499984740745262, matching
        // the other three variants.
        TableStyleElement subTotalRow2 = getElement(style, TableStyleElementType.subtotalRow2);
        setFont(subTotalRow2, createColor(ColorSchemeIndex.text1, 0), true);
        setInterior(subTotalRow2, Pattern.solid, createColor(ColorSchemeIndex.background1, -0.1499984740745262));

        // Column Subheading1
        // The column subheadings have a light bottom border.
        TableStyleElement columnSubheading1 = getElement(style, TableStyleElementType.columnSubheading1);
        // The tint 0.5999938962981048 is used only for this border.
        setBorder(columnSubheading1, BordersIndex.bottom,
                BorderStyle.thin, createColor(ColorSchemeIndex.accent3, 0.5999938962981048));

        //Row Subheadings
        // The top level row subheadings have a filled interior, white text and light bottom and inner borders.
        TableStyleElement rowSubheading1 = getElement(style, TableStyleElementType.rowSubheading1);
        setFont(rowSubheading1, createColor(ColorSchemeIndex.background1, 0), false);
        setInterior(rowSubheading1, Pattern.solid, createColor(ColorSchemeIndex.accent3, 0.3999755851924192));
        // The bottom border uses the table-line tint, while the inside border uses the fill tint.
        setBorder(rowSubheading1, BordersIndex.bottom,
                BorderStyle.thin, createColor(ColorSchemeIndex.accent3, 0.7999816888943144));

        setBorder(rowSubheading1, BordersIndex.insideHorizontal,
                BorderStyle.thin, createColor(ColorSchemeIndex.accent3, 0.3999755851924192));

        // The second level row subheadings have a light fill and a bottom border.
        TableStyleElement rowSubheading2 = getElement(style, TableStyleElementType.rowSubheading2);
        setInterior(rowSubheading2, Pattern.solid, createColor(ColorSchemeIndex.accent3, 0.7999816888943144));
        // 0 / 100.0 = 0.0, giving accent3 with no tint.
        setBorder(rowSubheading2, BordersIndex.bottom, BorderStyle.thin,
                createColor(ColorSchemeIndex.accent3, (double) (0) / 100));

        //PageFields
        //The page field labels have light top and bottom borders.
        TableStyleElement pageFieldLabels = getElement(style, TableStyleElementType.pageFieldLabels);
        // Both page field elements match the whole table's inside border color, accent3 at
        // 0.7999816888943144.
        setBorder(pageFieldLabels, BordersIndex.top,
                BorderStyle.thin, createColor(ColorSchemeIndex.accent3, 0.7999816888943144));

        setBorder(pageFieldLabels, BordersIndex.bottom,
                BorderStyle.thin, createColor(ColorSchemeIndex.accent3, 0.7999816888943144));

        //The page field values have borders formatted to match the whole table.
        TableStyleElement pageFieldValues = getElement(style, TableStyleElementType.pageFieldValues);
        setBorder(pageFieldValues, BordersIndex.top,
                BorderStyle.thin, createColor(ColorSchemeIndex.accent3, 0.7999816888943144));

        setBorder(pageFieldValues, BordersIndex.bottom,
                BorderStyle.thin, createColor(ColorSchemeIndex.accent3, 0.7999816888943144));
    }

    /**
     * Accent6 member of the accent family. Every font color uses accent6 with -0.249977111117893.
     * Every whole-table, header and total border uses accent6 with 0.0. Both stripe fills use
     * accent6 with 0.7999816888943144.
     */
    private static void getPivotStyleLight28( TableStyleImpl tableStyle )
    {
        // Every pivot style in this class passes false here, so the whole family carries the same
        // flag value.
        tableStyle.setShowAsAvailableTableStyle( false );
        
        {
            // whole table
            TableStyleElement elem = getElement( tableStyle, TableStyleElementType.wholeTable );
            // This font color is repeated in every element block below. Changing it in one block
            // alone leaves the header, total, first column, subtotal and page field label fonts
            // out of step.
            Color fontColor = createColor( ColorSchemeIndex.accent6, -0.249977111117893);
            setFont( elem, fontColor, false);
            // Left, right, top, bottom and insideVertical all take the same thin style and the
            // same color arguments.
            setBorder( elem, BordersIndex.left, BorderStyle.thin, createColor( ColorSchemeIndex.accent6, 0.0) );
            setBorder( elem, BordersIndex.right, BorderStyle.thin, createColor( ColorSchemeIndex.accent6, 0.0) );
            setBorder( elem, BordersIndex.top, BorderStyle.thin, createColor( ColorSchemeIndex.accent6, 0.0));
            setBorder( elem, BordersIndex.bottom, BorderStyle.thin, createColor( ColorSchemeIndex.accent6, 0.0));
            // insideHorizontal is not set on the whole table. Horizontal lines inside the body
            // come only from the row stripe's top and bottom borders and from the header and total
            // row borders.
            setBorder( elem, BordersIndex.insideVertical, BorderStyle.thin, createColor( ColorSchemeIndex.accent6, 0.0) );
        }

        {
            // header row
            TableStyleElement elem = getElement( tableStyle, TableStyleElementType.headerRow );
            Color fontColor = createColor( ColorSchemeIndex.accent6, -0.249977111117893);
            setFont( elem, fontColor, false);
            // The int literal 0 widens to the double 0.0 in Java, so this border color matches the
            // whole-table borders.
            setBorder( elem, BordersIndex.bottom, BorderStyle.thin, createColor( ColorSchemeIndex.accent6, 0));
        }

        {
            // total row
            TableStyleElement elem = getElement( tableStyle, TableStyleElementType.totalRow );
            Color fontColor = createColor( ColorSchemeIndex.accent6, -0.249977111117893);
            setFont( elem, fontColor, false);
            // The total row takes a top border where the header row takes a bottom one. Each draws
            // the line on the side facing the body.
            setBorder( elem, BordersIndex.top, BorderStyle.thin, createColor( ColorSchemeIndex.accent6, 0));
        }

        {
            // first column
            TableStyleElement elem = getElement( tableStyle, TableStyleElementType.firstColumn );
            // The first column gets a font color only, with no border or fill.
            Color fontColor = createColor( ColorSchemeIndex.accent6, -0.249977111117893);
            setFont( elem, fontColor, false);
        }

        {
            // row stripe 1
            TableStyleElement elem = getElement( tableStyle, TableStyleElementType.rowStripe1 );
            // The column stripe fill below is built from the same arguments, so both bandings
            // share one fill color.
            Color fillColor = createColor( ColorSchemeIndex.accent6, 0.7999816888943144);
            setInterior( elem, Pattern.solid, fillColor );
            // The stripe borders use text1 rather than accent6. The same text1 value appears in
            // all seven methods, so it does not follow the accent.
            Color bcolor = createColor( ColorSchemeIndex.text1, 0.499984740745262 );
            setBorder( elem, BordersIndex.top, BorderStyle.thin, bcolor );
            setBorder( elem, BordersIndex.bottom, BorderStyle.thin, bcolor );
        }
        {   // column stripe 1
            // Only the column stripe's fill is set; unlike the row stripe it gets no top or bottom
            // borders.
            TableStyleElement elem = getElement( tableStyle, TableStyleElementType.columnStripe1 );
            // Two statements share this line: the color is built, then applied as a solid fill.
            Color fillColor = createColor( ColorSchemeIndex.accent6, 0.7999816888943144);setInterior( elem, Pattern.solid, fillColor );
        }

        {
            // subtotal column 1 
            TableStyleElement elem = getElement( tableStyle, TableStyleElementType.subtotalColumn1 );
            // Subtotal and page field label blocks set the font color only, with the flag false as
            // everywhere else in this style.
            Color fontColor = createColor( ColorSchemeIndex.accent6, -0.249977111117893);
            setFont( elem, fontColor, false);
        }
        {
            // subtotal row 1
            TableStyleElement elem = getElement( tableStyle, TableStyleElementType.subtotalRow1 );
            Color fontColor = createColor( ColorSchemeIndex.accent6, -0.249977111117893);
            setFont( elem, fontColor, false);
        }
        {
            // subtotal row 2
            TableStyleElement elem = getElement( tableStyle, TableStyleElementType.subtotalRow2 );
            Color fontColor = createColor( ColorSchemeIndex.accent6, -0.249977111117893);
            setFont( elem, fontColor, false);
        }
        
        {
            // page field labels
            TableStyleElement elem = getElement( tableStyle, TableStyleElementType.pageFieldLabels );
            Color fontColor = createColor( ColorSchemeIndex.accent6, -0.249977111117893);
            setFont( elem, fontColor, false);
        }
    }

    /**
     * Accent5 member. It matches Light28 in every element and value apart from the accent slot.
     */
    private static void getPivotStyleLight27( TableStyleImpl tableStyle )
    {
        tableStyle.setShowAsAvailableTableStyle( false );
        
        {
            // whole table
            TableStyleElement elem = getElement( tableStyle, TableStyleElementType.wholeTable );
            // Same font value as the other accent styles; only the accent slot differs.
            Color fontColor = createColor( ColorSchemeIndex.accent5, -0.249977111117893);
            setFont( elem, fontColor, false);
            setBorder( elem, BordersIndex.left, BorderStyle.thin, createColor( ColorSchemeIndex.accent5, 0.0) );
            setBorder( elem, BordersIndex.right, BorderStyle.thin, createColor( ColorSchemeIndex.accent5, 0.0) );
            setBorder( elem, BordersIndex.top, BorderStyle.thin, createColor( ColorSchemeIndex.accent5, 0.0));
            setBorder( elem, BordersIndex.bottom, BorderStyle.thin, createColor( ColorSchemeIndex.accent5, 0.0));
            setBorder( elem, BordersIndex.insideVertical, BorderStyle.thin, createColor( ColorSchemeIndex.accent5, 0.0) );
        }

        {
            // header row
            TableStyleElement elem = getElement( tableStyle, TableStyleElementType.headerRow );
            Color fontColor = createColor( ColorSchemeIndex.accent5, -0.249977111117893);
            setFont( elem, fontColor, false);
            setBorder( elem, BordersIndex.bottom, BorderStyle.thin, createColor( ColorSchemeIndex.accent5, 0));
        }

        {
            // total row
            TableStyleElement elem = getElement( tableStyle, TableStyleElementType.totalRow );
            Color fontColor = createColor( ColorSchemeIndex.accent5, -0.249977111117893);
            setFont( elem, fontColor, false);
            setBorder( elem, BordersIndex.top, BorderStyle.thin, createColor( ColorSchemeIndex.accent5, 0));
        }

        {
            // first column
            TableStyleElement elem = getElement( tableStyle, TableStyleElementType.firstColumn );
            Color fontColor = createColor( ColorSchemeIndex.accent5, -0.249977111117893);
            setFont( elem, fontColor, false);
        }

        {
            // row stripe 1
            TableStyleElement elem = getElement( tableStyle, TableStyleElementType.rowStripe1 );
            Color fillColor = createColor( ColorSchemeIndex.accent5, 0.7999816888943144);
            setInterior( elem, Pattern.solid, fillColor );
            // text1 here, not accent5, as in every style of the family.
            Color bcolor = createColor( ColorSchemeIndex.text1, 0.499984740745262 );
            setBorder( elem, BordersIndex.top, BorderStyle.thin, bcolor );
            setBorder( elem, BordersIndex.bottom, BorderStyle.thin, bcolor );
        }
        {   // column stripe 1
            TableStyleElement elem = getElement( tableStyle, TableStyleElementType.columnStripe1 );
            Color fillColor = createColor( ColorSchemeIndex.accent5, 0.7999816888943144);setInterior( elem, Pattern.solid, fillColor );
        }

        {
            // subtotal column 1 
            TableStyleElement elem = getElement( tableStyle, TableStyleElementType.subtotalColumn1 );
            Color fontColor = createColor( ColorSchemeIndex.accent5, -0.249977111117893);
            setFont( elem, fontColor, false);
        }
        {
            // subtotal row 1
            TableStyleElement elem = getElement( tableStyle, TableStyleElementType.subtotalRow1 );
            Color fontColor = createColor( ColorSchemeIndex.accent5, -0.249977111117893);
            setFont( elem, fontColor, false);
        }
        {
            // subtotal row 2
            TableStyleElement elem = getElement( tableStyle, TableStyleElementType.subtotalRow2 );
            Color fontColor = createColor( ColorSchemeIndex.accent5, -0.249977111117893);
            setFont( elem, fontColor, false);
        }
        
        {
            // page field labels
            TableStyleElement elem = getElement( tableStyle, TableStyleElementType.pageFieldLabels );
            Color fontColor = createColor( ColorSchemeIndex.accent5, -0.249977111117893);
            setFont( elem, fontColor, false);
        }
    }

    /**
     * Accent4 member. It matches Light28 in every element and value apart from the accent slot.
     */
    private static void getPivotStyleLight26( TableStyleImpl tableStyle )
    {
        tableStyle.setShowAsAvailableTableStyle( false );
        
        {
            // whole table
            TableStyleElement elem = getElement( tableStyle, TableStyleElementType.wholeTable );
            Color fontColor = createColor( ColorSchemeIndex.accent4, -0.249977111117893);
            setFont( elem, fontColor, false);
            setBorder( elem, BordersIndex.left, BorderStyle.thin, createColor( ColorSchemeIndex.accent4, 0.0) );
            setBorder( elem, BordersIndex.right, BorderStyle.thin, createColor( ColorSchemeIndex.accent4, 0.0) );
            setBorder( elem, BordersIndex.top, BorderStyle.thin, createColor( ColorSchemeIndex.accent4, 0.0));
            setBorder( elem, BordersIndex.bottom, BorderStyle.thin, createColor( ColorSchemeIndex.accent4, 0.0));
            setBorder( elem, BordersIndex.insideVertical, BorderStyle.thin, createColor( ColorSchemeIndex.accent4, 0.0) );
        }

        {
            // header row
            TableStyleElement elem = getElement( tableStyle, TableStyleElementType.headerRow );
            Color fontColor = createColor( ColorSchemeIndex.accent4, -0.249977111117893);
            setFont( elem, fontColor, false);
            setBorder( elem, BordersIndex.bottom, BorderStyle.thin, createColor( ColorSchemeIndex.accent4, 0));
        }

        {
            // total row
            TableStyleElement elem = getElement( tableStyle, TableStyleElementType.totalRow );
            Color fontColor = createColor( ColorSchemeIndex.accent4, -0.249977111117893);
            setFont( elem, fontColor, false);
            setBorder( elem, BordersIndex.top, BorderStyle.thin, createColor( ColorSchemeIndex.accent4, 0));
        }

        {
            // first column
            TableStyleElement elem = getElement( tableStyle, TableStyleElementType.firstColumn );
            Color fontColor = createColor( ColorSchemeIndex.accent4, -0.249977111117893);
            setFont( elem, fontColor, false);
        }

        {
            // row stripe 1
            TableStyleElement elem = getElement( tableStyle, TableStyleElementType.rowStripe1 );
            Color fillColor = createColor( ColorSchemeIndex.accent4, 0.7999816888943144);
            setInterior( elem, Pattern.solid, fillColor );
            // text1 here, not accent4, as in every style of the family.
            Color bcolor = createColor( ColorSchemeIndex.text1, 0.499984740745262 );
            setBorder( elem, BordersIndex.top, BorderStyle.thin, bcolor );
            setBorder( elem, BordersIndex.bottom, BorderStyle.thin, bcolor );
        }
        {   // column stripe 1
            TableStyleElement elem = getElement( tableStyle, TableStyleElementType.columnStripe1 );
            Color fillColor = createColor( ColorSchemeIndex.accent4, 0.7999816888943144);setInterior( elem, Pattern.solid, fillColor );
        }

        {
            // subtotal column 1 
            TableStyleElement elem = getElement( tableStyle, TableStyleElementType.subtotalColumn1 );
            Color fontColor = createColor( ColorSchemeIndex.accent4, -0.249977111117893);
            setFont( elem, fontColor, false);
        }
        {
            // subtotal row 1
            TableStyleElement elem = getElement( tableStyle, TableStyleElementType.subtotalRow1 );
            Color fontColor = createColor( ColorSchemeIndex.accent4, -0.249977111117893);
            setFont( elem, fontColor, false);
        }
        {
            // subtotal row 2
            TableStyleElement elem = getElement( tableStyle, TableStyleElementType.subtotalRow2 );
            Color fontColor = createColor( ColorSchemeIndex.accent4, -0.249977111117893);
            setFont( elem, fontColor, false);
        }
        
        {
            // page field labels
            TableStyleElement elem = getElement( tableStyle, TableStyleElementType.pageFieldLabels );
            Color fontColor = createColor( ColorSchemeIndex.accent4, -0.249977111117893);
            setFont( elem, fontColor, false);
        }
    }

    /**
     * Accent3 member. It matches Light28 in every element and value apart from the accent slot.
     */
    private static void getPivotStyleLight25( TableStyleImpl tableStyle )
    {
        tableStyle.setShowAsAvailableTableStyle( false );
        
        {
            // whole table
            TableStyleElement elem = getElement( tableStyle, TableStyleElementType.wholeTable );
            Color fontColor = createColor( ColorSchemeIndex.accent3, -0.249977111117893);
            setFont( elem, fontColor, false);
            setBorder( elem, BordersIndex.left, BorderStyle.thin, createColor( ColorSchemeIndex.accent3, 0.0) );
            setBorder( elem, BordersIndex.right, BorderStyle.thin, createColor( ColorSchemeIndex.accent3, 0.0) );
            setBorder( elem, BordersIndex.top, BorderStyle.thin, createColor( ColorSchemeIndex.accent3, 0.0));
            setBorder( elem, BordersIndex.bottom, BorderStyle.thin, createColor( ColorSchemeIndex.accent3, 0.0));
            setBorder( elem, BordersIndex.insideVertical, BorderStyle.thin, createColor( ColorSchemeIndex.accent3, 0.0) );
        }

        {
            // header row
            TableStyleElement elem = getElement( tableStyle, TableStyleElementType.headerRow );
            Color fontColor = createColor( ColorSchemeIndex.accent3, -0.249977111117893);
            setFont( elem, fontColor, false);
            setBorder( elem, BordersIndex.bottom, BorderStyle.thin, createColor( ColorSchemeIndex.accent3, 0));
        }

        {
            // total row
            TableStyleElement elem = getElement( tableStyle, TableStyleElementType.totalRow );
            Color fontColor = createColor( ColorSchemeIndex.accent3, -0.249977111117893);
            setFont( elem, fontColor, false);
            setBorder( elem, BordersIndex.top, BorderStyle.thin, createColor( ColorSchemeIndex.accent3, 0));
        }

        {
            // first column
            TableStyleElement elem = getElement( tableStyle, TableStyleElementType.firstColumn );
            Color fontColor = createColor( ColorSchemeIndex.accent3, -0.249977111117893);
            setFont( elem, fontColor, false);
        }

        {
            // row stripe 1
            TableStyleElement elem = getElement( tableStyle, TableStyleElementType.rowStripe1 );
            Color fillColor = createColor( ColorSchemeIndex.accent3, 0.7999816888943144);
            setInterior( elem, Pattern.solid, fillColor );
            // text1 here, not accent3, as in every style of the family.
            Color bcolor = createColor( ColorSchemeIndex.text1, 0.499984740745262 );
            setBorder( elem, BordersIndex.top, BorderStyle.thin, bcolor );
            setBorder( elem, BordersIndex.bottom, BorderStyle.thin, bcolor );
        }
        {   // column stripe 1
            TableStyleElement elem = getElement( tableStyle, TableStyleElementType.columnStripe1 );
            Color fillColor = createColor( ColorSchemeIndex.accent3, 0.7999816888943144);setInterior( elem, Pattern.solid, fillColor );
        }

        {
            // subtotal column 1 
            TableStyleElement elem = getElement( tableStyle, TableStyleElementType.subtotalColumn1 );
            Color fontColor = createColor( ColorSchemeIndex.accent3, -0.249977111117893);
            setFont( elem, fontColor, false);
        }
        {
            // subtotal row 1
            TableStyleElement elem = getElement( tableStyle, TableStyleElementType.subtotalRow1 );
            Color fontColor = createColor( ColorSchemeIndex.accent3, -0.249977111117893);
            setFont( elem, fontColor, false);
        }
        {
            // subtotal row 2
            TableStyleElement elem = getElement( tableStyle, TableStyleElementType.subtotalRow2 );
            Color fontColor = createColor( ColorSchemeIndex.accent3, -0.249977111117893);
            setFont( elem, fontColor, false);
        }
        
        {
            // page field labels
            TableStyleElement elem = getElement( tableStyle, TableStyleElementType.pageFieldLabels );
            Color fontColor = createColor( ColorSchemeIndex.accent3, -0.249977111117893);
            setFont( elem, fontColor, false);
        }
    }

    /**
     * Accent2 member. It matches Light28 in every element and value apart from the accent slot.
     */
    private static void getPivotStyleLight24( TableStyleImpl tableStyle )
    {
        tableStyle.setShowAsAvailableTableStyle( false );
        
        {
            // whole table
            TableStyleElement elem = getElement( tableStyle, TableStyleElementType.wholeTable );
            Color fontColor = createColor( ColorSchemeIndex.accent2, -0.249977111117893);
            setFont( elem, fontColor, false);
            setBorder( elem, BordersIndex.left, BorderStyle.thin, createColor( ColorSchemeIndex.accent2, 0.0) );
            setBorder( elem, BordersIndex.right, BorderStyle.thin, createColor( ColorSchemeIndex.accent2, 0.0) );
            setBorder( elem, BordersIndex.top, BorderStyle.thin, createColor( ColorSchemeIndex.accent2, 0.0));
            setBorder( elem, BordersIndex.bottom, BorderStyle.thin, createColor( ColorSchemeIndex.accent2, 0.0));
            setBorder( elem, BordersIndex.insideVertical, BorderStyle.thin, createColor( ColorSchemeIndex.accent2, 0.0) );
        }

        {
            // header row
            TableStyleElement elem = getElement( tableStyle, TableStyleElementType.headerRow );
            Color fontColor = createColor( ColorSchemeIndex.accent2, -0.249977111117893);
            setFont( elem, fontColor, false);
            setBorder( elem, BordersIndex.bottom, BorderStyle.thin, createColor( ColorSchemeIndex.accent2, 0));
        }

        {
            // total row
            TableStyleElement elem = getElement( tableStyle, TableStyleElementType.totalRow );
            Color fontColor = createColor( ColorSchemeIndex.accent2, -0.249977111117893);
            setFont( elem, fontColor, false);
            setBorder( elem, BordersIndex.top, BorderStyle.thin, createColor( ColorSchemeIndex.accent2, 0));
        }

        {
            // first column
            TableStyleElement elem = getElement( tableStyle, TableStyleElementType.firstColumn );
            Color fontColor = createColor( ColorSchemeIndex.accent2, -0.249977111117893);
            setFont( elem, fontColor, false);
        }

        {
            // row stripe 1
            TableStyleElement elem = getElement( tableStyle, TableStyleElementType.rowStripe1 );
            Color fillColor = createColor( ColorSchemeIndex.accent2, 0.7999816888943144);
            setInterior( elem, Pattern.solid, fillColor );
            // text1 here, not accent2, as in every style of the family.
            Color bcolor = createColor( ColorSchemeIndex.text1, 0.499984740745262 );
            setBorder( elem, BordersIndex.top, BorderStyle.thin, bcolor );
            setBorder( elem, BordersIndex.bottom, BorderStyle.thin, bcolor );
        }
        {   // column stripe 1
            TableStyleElement elem = getElement( tableStyle, TableStyleElementType.columnStripe1 );
            Color fillColor = createColor( ColorSchemeIndex.accent2, 0.7999816888943144);setInterior( elem, Pattern.solid, fillColor );
        }

        {
            // subtotal column 1 
            TableStyleElement elem = getElement( tableStyle, TableStyleElementType.subtotalColumn1 );
            Color fontColor = createColor( ColorSchemeIndex.accent2, -0.249977111117893);
            setFont( elem, fontColor, false);
        }
        {
            // subtotal row 1
            TableStyleElement elem = getElement( tableStyle, TableStyleElementType.subtotalRow1 );
            Color fontColor = createColor( ColorSchemeIndex.accent2, -0.249977111117893);
            setFont( elem, fontColor, false);
        }
        {
            // subtotal row 2
            TableStyleElement elem = getElement( tableStyle, TableStyleElementType.subtotalRow2 );
            Color fontColor = createColor( ColorSchemeIndex.accent2, -0.249977111117893);
            setFont( elem, fontColor, false);
        }
        
        {
            // page field labels
            TableStyleElement elem = getElement( tableStyle, TableStyleElementType.pageFieldLabels );
            Color fontColor = createColor( ColorSchemeIndex.accent2, -0.249977111117893);
            setFont( elem, fontColor, false);
        }
    }

    /**
     * Accent1 member, the lowest number of the accent family. It matches Light28 apart from the
     * accent slot.
     */
    private static void getPivotStyleLight23( TableStyleImpl tableStyle )
    {
        tableStyle.setShowAsAvailableTableStyle( false );
        
        {
            // whole table
            TableStyleElement elem = getElement( tableStyle, TableStyleElementType.wholeTable );
            Color fontColor = createColor( ColorSchemeIndex.accent1, -0.249977111117893);
            setFont( elem, fontColor, false);
            setBorder( elem, BordersIndex.left, BorderStyle.thin, createColor( ColorSchemeIndex.accent1, 0.0) );
            setBorder( elem, BordersIndex.right, BorderStyle.thin, createColor( ColorSchemeIndex.accent1, 0.0) );
            setBorder( elem, BordersIndex.top, BorderStyle.thin, createColor( ColorSchemeIndex.accent1, 0.0));
            setBorder( elem, BordersIndex.bottom, BorderStyle.thin, createColor( ColorSchemeIndex.accent1, 0.0));
            setBorder( elem, BordersIndex.insideVertical, BorderStyle.thin, createColor( ColorSchemeIndex.accent1, 0.0) );
        }

        {
            // header row
            TableStyleElement elem = getElement( tableStyle, TableStyleElementType.headerRow );
            Color fontColor = createColor( ColorSchemeIndex.accent1, -0.249977111117893);
            setFont( elem, fontColor, false);
            setBorder( elem, BordersIndex.bottom, BorderStyle.thin, createColor( ColorSchemeIndex.accent1, 0));
        }

        {
            // total row
            TableStyleElement elem = getElement( tableStyle, TableStyleElementType.totalRow );
            Color fontColor = createColor( ColorSchemeIndex.accent1, -0.249977111117893);
            setFont( elem, fontColor, false);
            setBorder( elem, BordersIndex.top, BorderStyle.thin, createColor( ColorSchemeIndex.accent1, 0));
        }

        {
            // first column
            TableStyleElement elem = getElement( tableStyle, TableStyleElementType.firstColumn );
            Color fontColor = createColor( ColorSchemeIndex.accent1, -0.249977111117893);
            setFont( elem, fontColor, false);
        }

        {
            // row stripe 1
            TableStyleElement elem = getElement( tableStyle, TableStyleElementType.rowStripe1 );
            Color fillColor = createColor( ColorSchemeIndex.accent1, 0.7999816888943144);
            setInterior( elem, Pattern.solid, fillColor );
            // text1 here, not accent1, as in every style of the family.
            Color bcolor = createColor( ColorSchemeIndex.text1, 0.499984740745262 );
            setBorder( elem, BordersIndex.top, BorderStyle.thin, bcolor );
            setBorder( elem, BordersIndex.bottom, BorderStyle.thin, bcolor );
        }
        {   // column stripe 1
            TableStyleElement elem = getElement( tableStyle, TableStyleElementType.columnStripe1 );
            Color fillColor = createColor( ColorSchemeIndex.accent1, 0.7999816888943144);setInterior( elem, Pattern.solid, fillColor );
        }

        {
            // subtotal column 1 
            TableStyleElement elem = getElement( tableStyle, TableStyleElementType.subtotalColumn1 );
            Color fontColor = createColor( ColorSchemeIndex.accent1, -0.249977111117893);
            setFont( elem, fontColor, false);
        }
        {
            // subtotal row 1
            TableStyleElement elem = getElement( tableStyle, TableStyleElementType.subtotalRow1 );
            Color fontColor = createColor( ColorSchemeIndex.accent1, -0.249977111117893);
            setFont( elem, fontColor, false);
        }
        {
            // subtotal row 2
            TableStyleElement elem = getElement( tableStyle, TableStyleElementType.subtotalRow2 );
            Color fontColor = createColor( ColorSchemeIndex.accent1, -0.249977111117893);
            setFont( elem, fontColor, false);
        }
        
        {
            // page field labels
            TableStyleElement elem = getElement( tableStyle, TableStyleElementType.pageFieldLabels );
            Color fontColor = createColor( ColorSchemeIndex.accent1, -0.249977111117893);
            setFont( elem, fontColor, false);
        }
    }

    /**
     * Neutral member: text1 for fonts and for every border, background1 for the stripe fills.
     * Unlike the accent family, it passes true as the setFont flag on every element except the
     * whole table. Its subtotal column 1 also gets left and right borders.
     */
    private static void getPivotStyleLight22( TableStyleImpl tableStyle )
    {
        tableStyle.setShowAsAvailableTableStyle( false );
        
        {
            // whole table
            TableStyleElement elem = getElement( tableStyle, TableStyleElementType.wholeTable );
            // text1 with 0 is the base font color. All borders in this method except the subtotal
            // column's use text1 with 0.499984740745262, the same value the accent styles use only
            // for their row stripe borders.
            Color fontColor = createColor( ColorSchemeIndex.text1, 0);
            setFont( elem, fontColor, false);
            setBorder( elem, BordersIndex.left, BorderStyle.thin, createColor( ColorSchemeIndex.text1, 0.499984740745262) );
            setBorder( elem, BordersIndex.right, BorderStyle.thin, createColor( ColorSchemeIndex.text1, 0.499984740745262) );
            setBorder( elem, BordersIndex.top, BorderStyle.thin, createColor( ColorSchemeIndex.text1, 0.499984740745262));
            setBorder( elem, BordersIndex.bottom, BorderStyle.thin, createColor( ColorSchemeIndex.text1, 0.499984740745262));
            setBorder( elem, BordersIndex.insideVertical, BorderStyle.thin, createColor( ColorSchemeIndex.text1, 0.499984740745262) );
        }
        
        {
            // header row
            TableStyleElement elem = getElement( tableStyle, TableStyleElementType.headerRow );
            Color fontColor = createColor( ColorSchemeIndex.text1, 0);
            // true here, against false in the whole-table block above and in every element of the
            // accent styles.
            setFont( elem, fontColor, true);
            setBorder( elem, BordersIndex.bottom, BorderStyle.thin, createColor( ColorSchemeIndex.text1, 0.499984740745262));
        }
        
        {
            // total row
            TableStyleElement elem = getElement( tableStyle, TableStyleElementType.totalRow );
            Color fontColor = createColor( ColorSchemeIndex.text1, 0);
            setFont( elem, fontColor, true);
            setBorder( elem, BordersIndex.top, BorderStyle.thin, createColor( ColorSchemeIndex.text1, 0.499984740745262));
        }
        
        {
            // first column
            TableStyleElement elem = getElement( tableStyle, TableStyleElementType.firstColumn );
            Color fontColor = createColor( ColorSchemeIndex.text1, 0);
            setFont( elem, fontColor, true);
        }
        
        {
            // row stripe 1
            TableStyleElement elem = getElement( tableStyle, TableStyleElementType.rowStripe1 );
            // background1 with -0.1499984740745262. The column stripe fill below must carry the
            // same arguments to keep both bandings alike.
            Color fillColor = createColor( ColorSchemeIndex.background1, -0.1499984740745262);
            setInterior( elem, Pattern.solid, fillColor );
            Color bcolor = createColor( ColorSchemeIndex.text1, 0.499984740745262 );
            setBorder( elem, BordersIndex.top, BorderStyle.thin, bcolor );
            setBorder( elem, BordersIndex.bottom, BorderStyle.thin, bcolor );
        }
        {   // column stripe 1
            TableStyleElement elem = getElement( tableStyle, TableStyleElementType.columnStripe1 );
            Color fillColor = createColor( ColorSchemeIndex.background1, -0.1499984740745262);setInterior( elem, Pattern.solid, fillColor );
        }
        
        {
            // subtotal column 1
            TableStyleElement elem = getElement( tableStyle, TableStyleElementType.subtotalColumn1 );
            // The font flag is true for all subtotal and page field label elements in this style.
            Color fontColor = createColor( ColorSchemeIndex.text1, 0);
            setFont( elem, fontColor, true);

            // Only this style sets borders on subtotal column 1. The color comes from background1
            // with -0.3499862666707358, not from text1 like the other borders in this method.
            Color bcolor = createColor( ColorSchemeIndex.background1, -0.3499862666707358 );
            // Left and right only. The subtotal column is framed on its sides, while top and
            // bottom come from the row elements.
            setBorder( elem, BordersIndex.left, BorderStyle.thin, bcolor );
            setBorder( elem, BordersIndex.right, BorderStyle.thin, bcolor );
        }
        {
            // subtotal row 1
            TableStyleElement elem = getElement( tableStyle, TableStyleElementType.subtotalRow1 );
            Color fontColor = createColor( ColorSchemeIndex.text1, 0);
            setFont( elem, fontColor, true);
        }
        {
            // subtotal row 2
            TableStyleElement elem = getElement( tableStyle, TableStyleElementType.subtotalRow2 );
            Color fontColor = createColor( ColorSchemeIndex.text1, 0);
            setFont( elem, fontColor, true);
        }
        
        {
            // page field labels
            TableStyleElement elem = getElement( tableStyle, TableStyleElementType.pageFieldLabels );
            Color fontColor = createColor( ColorSchemeIndex.text1, 0);
            setFont( elem, fontColor, true);
        }
    }



    /**
     * PivotStyleLight21 uses accent6 (21 - 15 = 6) for every accent-coloured part. Neutral fills
     * and stripe borders come from background1, and all text uses text1.
     */
    private static void getPivotStyleLight21( TableStyleImpl tableStyleImpl )
    {
        // This flag is cleared before any element is touched, so the pivot style is not offered as
        // an ordinary table style.
        tableStyleImpl.setShowAsAvailableTableStyle( false );

        // TableStyleElementType.headerRow
        TableStyleElement headerRowElement = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.headerRow );
        // Header row, total row and both page-field elements share one scheme. Each has a text1
        // font with the true flag, a solid accent fill at tint 0.7999816888943144 and a thin
        // accent border at tint 0.3999755851924192. Fill and border name the same accent at
        // different tints. Changing the accent in one call but not its partner would mix two theme
        // colours in one element.
        TableStyleFactory.setFont(headerRowElement, TableStyleFactory.createColor( ColorSchemeIndex.text1, 0D ), true);
        TableStyleFactory.setInterior(headerRowElement, Pattern.solid, TableStyleFactory.createColor( ColorSchemeIndex.accent6, 0.7999816888943144D ));
        // The header row takes its border on the bottom edge and the total row on the top edge, so
        // each line falls between that row and the body.
        TableStyleFactory.setBorder(headerRowElement, BordersIndex.bottom, BorderStyle.thin, TableStyleFactory.createColor( ColorSchemeIndex.accent6, 0.3999755851924192D ));

        // TableStyleElementType.totalRow
        TableStyleElement totalRowElement = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.totalRow );
        TableStyleFactory.setFont(totalRowElement, TableStyleFactory.createColor( ColorSchemeIndex.text1, 0D ), true);
        TableStyleFactory.setInterior(totalRowElement, Pattern.solid, TableStyleFactory.createColor( ColorSchemeIndex.accent6, 0.7999816888943144D ));
        TableStyleFactory.setBorder(totalRowElement, BordersIndex.top, BorderStyle.thin, TableStyleFactory.createColor( ColorSchemeIndex.accent6, 0.3999755851924192D ));

        // TableStyleElementType.rowStripe1
        TableStyleElement rowStripe1Element = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.rowStripe1 );
        // Only stripe 1 is formatted here. No rowStripe2 or columnStripe2 element is requested, so
        // alternate stripes get nothing from this method. Every neutral fill in the style uses
        // background1 at tint -0.1499984740745262.
        TableStyleFactory.setInterior(rowStripe1Element, Pattern.solid, TableStyleFactory.createColor( ColorSchemeIndex.background1, -0.1499984740745262D ));

        // TableStyleElementType.columnStripe1
        {
            TableStyleElement columnStripe1Element = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.columnStripe1 );
            TableStyleFactory.setInterior(columnStripe1Element, Pattern.solid, TableStyleFactory.createColor( ColorSchemeIndex.background1, -0.1499984740745262D ));
            // Column stripe edges use background1 at tint -0.249977111117893. This differs from
            // the -0.1499984740745262 fill, so the edges stand apart from the stripe's own fill.
            // Left and right use the same colour.
            TableStyleFactory.setBorder(columnStripe1Element, BordersIndex.left, BorderStyle.thin, TableStyleFactory.createColor( ColorSchemeIndex.background1, -0.249977111117893D ));
            TableStyleFactory.setBorder(columnStripe1Element, BordersIndex.right, BorderStyle.thin, TableStyleFactory.createColor( ColorSchemeIndex.background1, -0.249977111117893D ));
        }

        // TableStyleElementType.subtotalColumn1
        TableStyleElement subtotalColumn1Element = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.subtotalColumn1 );
        // subtotalColumn1 takes the same neutral fill as the stripes, with no border and no font
        // setting.
        TableStyleFactory.setInterior(subtotalColumn1Element, Pattern.solid, TableStyleFactory.createColor( ColorSchemeIndex.background1, -0.1499984740745262D ));

        // TableStyleElementType.subtotalRow1
        {
            TableStyleElement subtotalRow1Element = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.subtotalRow1 );
            TableStyleFactory.setFont(subtotalRow1Element, TableStyleFactory.createColor( ColorSchemeIndex.text1, 0D ), true);
            // First-level subtotal rows are bounded above and below by the accent at tint 0D, the
            // untinted accent. The other accent borders are tinted.
            TableStyleFactory.setBorder(subtotalRow1Element, BordersIndex.top, BorderStyle.thin, TableStyleFactory.createColor( ColorSchemeIndex.accent6, 0D ));
            TableStyleFactory.setBorder(subtotalRow1Element, BordersIndex.bottom, BorderStyle.thin, TableStyleFactory.createColor( ColorSchemeIndex.accent6, 0D ));
        }
        {
            // Second-level subtotal rows get only the font setting, with no fill or border. Only
            // the missing accent lines set them apart from level 1.
            TableStyleElement subtotalRow2Element = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.subtotalRow2 );
            TableStyleFactory.setFont(subtotalRow2Element, TableStyleFactory.createColor( ColorSchemeIndex.text1, 0D ), true);
        }

        // TableStyleElementType.rowSubheading1
        {
            TableStyleElement rowSubheading1Element = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.rowSubheading1 );
            TableStyleFactory.setFont(rowSubheading1Element, TableStyleFactory.createColor( ColorSchemeIndex.text1, 0D ), true);
            // This reuses the header's bottom-border tint. rowSubheading2 below gets the font
            // setting only.
            TableStyleFactory.setBorder(rowSubheading1Element, BordersIndex.bottom, BorderStyle.thin, TableStyleFactory.createColor( ColorSchemeIndex.accent6, 0.3999755851924192D ));
        }
        {
            TableStyleElement rowSubheading2Element = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.rowSubheading2 );
            TableStyleFactory.setFont(rowSubheading2Element, TableStyleFactory.createColor( ColorSchemeIndex.text1, 0D ), true);
        }

        // TableStyleElementType.pageFieldLabels
        {
            TableStyleElement pageFieldLabelsElement = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.pageFieldLabels );
            // Page-field labels and values are styled exactly like the header row: same fill tint,
            // same bottom border.
            TableStyleFactory.setInterior(pageFieldLabelsElement, Pattern.solid, TableStyleFactory.createColor( ColorSchemeIndex.accent6, 0.7999816888943144D ));
            TableStyleFactory.setBorder(pageFieldLabelsElement, BordersIndex.bottom, BorderStyle.thin, TableStyleFactory.createColor( ColorSchemeIndex.accent6, 0.3999755851924192D ));
        }

        // TableStyleElementType.pageFieldValues
        {
            TableStyleElement pageFieldValuesElement = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.pageFieldValues );
            TableStyleFactory.setInterior(pageFieldValuesElement, Pattern.solid, TableStyleFactory.createColor( ColorSchemeIndex.accent6, 0.7999816888943144D ));
            TableStyleFactory.setBorder(pageFieldValuesElement, BordersIndex.bottom, BorderStyle.thin, TableStyleFactory.createColor( ColorSchemeIndex.accent6, 0.3999755851924192D ));
        }
    }

    /**
     * PivotStyleLight20 matches Light21 except that every accent call uses accent5 (20 - 15 = 5).
     */
    private static void getPivotStyleLight20( TableStyleImpl tableStyleImpl )
    {
        // The style is kept out of the ordinary table-style list, as in every method of this
        // class.
        tableStyleImpl.setShowAsAvailableTableStyle( false );

        // TableStyleElementType.headerRow
        TableStyleElement headerRowElement = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.headerRow );
        // Header, total and page-field elements use accent5 at fill tint 0.7999816888943144 and
        // border tint 0.3999755851924192. Keep fill and border on the same accent.
        TableStyleFactory.setFont(headerRowElement, TableStyleFactory.createColor( ColorSchemeIndex.text1, 0D ), true);
        TableStyleFactory.setInterior(headerRowElement, Pattern.solid, TableStyleFactory.createColor( ColorSchemeIndex.accent5, 0.7999816888943144D ));
        TableStyleFactory.setBorder(headerRowElement, BordersIndex.bottom, BorderStyle.thin, TableStyleFactory.createColor( ColorSchemeIndex.accent5, 0.3999755851924192D ));

        // TableStyleElementType.totalRow
        TableStyleElement totalRowElement = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.totalRow );
        TableStyleFactory.setFont(totalRowElement, TableStyleFactory.createColor( ColorSchemeIndex.text1, 0D ), true);
        TableStyleFactory.setInterior(totalRowElement, Pattern.solid, TableStyleFactory.createColor( ColorSchemeIndex.accent5, 0.7999816888943144D ));
        TableStyleFactory.setBorder(totalRowElement, BordersIndex.top, BorderStyle.thin, TableStyleFactory.createColor( ColorSchemeIndex.accent5, 0.3999755851924192D ));

        // TableStyleElementType.rowStripe1
        TableStyleElement rowStripe1Element = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.rowStripe1 );
        // Only stripe 1 gets a neutral background1 fill. Stripe 2 is left without formatting.
        TableStyleFactory.setInterior(rowStripe1Element, Pattern.solid, TableStyleFactory.createColor( ColorSchemeIndex.background1, -0.1499984740745262D ));

        // TableStyleElementType.columnStripe1
        {
            TableStyleElement columnStripe1Element = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.columnStripe1 );
            TableStyleFactory.setInterior(columnStripe1Element, Pattern.solid, TableStyleFactory.createColor( ColorSchemeIndex.background1, -0.1499984740745262D ));
            // Stripe edges use tint -0.249977111117893 against the -0.1499984740745262 fill.
            TableStyleFactory.setBorder(columnStripe1Element, BordersIndex.left, BorderStyle.thin, TableStyleFactory.createColor( ColorSchemeIndex.background1, -0.249977111117893D ));
            TableStyleFactory.setBorder(columnStripe1Element, BordersIndex.right, BorderStyle.thin, TableStyleFactory.createColor( ColorSchemeIndex.background1, -0.249977111117893D ));
        }

        // TableStyleElementType.subtotalColumn1
        TableStyleElement subtotalColumn1Element = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.subtotalColumn1 );
        TableStyleFactory.setInterior(subtotalColumn1Element, Pattern.solid, TableStyleFactory.createColor( ColorSchemeIndex.background1, -0.1499984740745262D ));

        // TableStyleElementType.subtotalRow1
        {
            TableStyleElement subtotalRow1Element = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.subtotalRow1 );
            TableStyleFactory.setFont(subtotalRow1Element, TableStyleFactory.createColor( ColorSchemeIndex.text1, 0D ), true);
            // Subtotal row 1 borders use the untinted accent (tint 0D).
            TableStyleFactory.setBorder(subtotalRow1Element, BordersIndex.top, BorderStyle.thin, TableStyleFactory.createColor( ColorSchemeIndex.accent5, 0D ));
            TableStyleFactory.setBorder(subtotalRow1Element, BordersIndex.bottom, BorderStyle.thin, TableStyleFactory.createColor( ColorSchemeIndex.accent5, 0D ));
        }
        {
            TableStyleElement subtotalRow2Element = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.subtotalRow2 );
            TableStyleFactory.setFont(subtotalRow2Element, TableStyleFactory.createColor( ColorSchemeIndex.text1, 0D ), true);
        }

        // TableStyleElementType.rowSubheading1
        {
            TableStyleElement rowSubheading1Element = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.rowSubheading1 );
            TableStyleFactory.setFont(rowSubheading1Element, TableStyleFactory.createColor( ColorSchemeIndex.text1, 0D ), true);
            TableStyleFactory.setBorder(rowSubheading1Element, BordersIndex.bottom, BorderStyle.thin, TableStyleFactory.createColor( ColorSchemeIndex.accent5, 0.3999755851924192D ));
        }
        {
            TableStyleElement rowSubheading2Element = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.rowSubheading2 );
            TableStyleFactory.setFont(rowSubheading2Element, TableStyleFactory.createColor( ColorSchemeIndex.text1, 0D ), true);
        }

        // TableStyleElementType.pageFieldLabels
        {
            TableStyleElement pageFieldLabelsElement = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.pageFieldLabels );
            TableStyleFactory.setInterior(pageFieldLabelsElement, Pattern.solid, TableStyleFactory.createColor( ColorSchemeIndex.accent5, 0.7999816888943144D ));
            TableStyleFactory.setBorder(pageFieldLabelsElement, BordersIndex.bottom, BorderStyle.thin, TableStyleFactory.createColor( ColorSchemeIndex.accent5, 0.3999755851924192D ));
        }

        // TableStyleElementType.pageFieldValues
        {
            TableStyleElement pageFieldValuesElement = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.pageFieldValues );
            TableStyleFactory.setInterior(pageFieldValuesElement, Pattern.solid, TableStyleFactory.createColor( ColorSchemeIndex.accent5, 0.7999816888943144D ));
            TableStyleFactory.setBorder(pageFieldValuesElement, BordersIndex.bottom, BorderStyle.thin, TableStyleFactory.createColor( ColorSchemeIndex.accent5, 0.3999755851924192D ));
        }
    }

    /**
     * PivotStyleLight19 matches Light21 except that every accent call uses accent4 (19 - 15 = 4).
     */
    private static void getPivotStyleLight19( TableStyleImpl tableStyleImpl )
    {
        // The style is kept out of the ordinary table-style list.
        tableStyleImpl.setShowAsAvailableTableStyle( false );

        // TableStyleElementType.headerRow
        TableStyleElement headerRowElement = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.headerRow );
        // Header, total and page-field elements use accent4 at fill tint 0.7999816888943144 and
        // border tint 0.3999755851924192.
        TableStyleFactory.setFont(headerRowElement, TableStyleFactory.createColor( ColorSchemeIndex.text1, 0D ), true);
        TableStyleFactory.setInterior(headerRowElement, Pattern.solid, TableStyleFactory.createColor( ColorSchemeIndex.accent4, 0.7999816888943144D ));
        TableStyleFactory.setBorder(headerRowElement, BordersIndex.bottom, BorderStyle.thin, TableStyleFactory.createColor( ColorSchemeIndex.accent4, 0.3999755851924192D ));

        // TableStyleElementType.totalRow
        TableStyleElement totalRowElement = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.totalRow );
        TableStyleFactory.setFont(totalRowElement, TableStyleFactory.createColor( ColorSchemeIndex.text1, 0D ), true);
        TableStyleFactory.setInterior(totalRowElement, Pattern.solid, TableStyleFactory.createColor( ColorSchemeIndex.accent4, 0.7999816888943144D ));
        TableStyleFactory.setBorder(totalRowElement, BordersIndex.top, BorderStyle.thin, TableStyleFactory.createColor( ColorSchemeIndex.accent4, 0.3999755851924192D ));

        // TableStyleElementType.rowStripe1
        TableStyleElement rowStripe1Element = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.rowStripe1 );
        // Only stripe 1 gets a neutral background1 fill. Stripe 2 is left without formatting.
        TableStyleFactory.setInterior(rowStripe1Element, Pattern.solid, TableStyleFactory.createColor( ColorSchemeIndex.background1, -0.1499984740745262D ));

        // TableStyleElementType.columnStripe1
        {
            TableStyleElement columnStripe1Element = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.columnStripe1 );
            TableStyleFactory.setInterior(columnStripe1Element, Pattern.solid, TableStyleFactory.createColor( ColorSchemeIndex.background1, -0.1499984740745262D ));
            // Stripe edges use tint -0.249977111117893 against the -0.1499984740745262 fill.
            TableStyleFactory.setBorder(columnStripe1Element, BordersIndex.left, BorderStyle.thin, TableStyleFactory.createColor( ColorSchemeIndex.background1, -0.249977111117893D ));
            TableStyleFactory.setBorder(columnStripe1Element, BordersIndex.right, BorderStyle.thin, TableStyleFactory.createColor( ColorSchemeIndex.background1, -0.249977111117893D ));
        }

        // TableStyleElementType.subtotalColumn1
        TableStyleElement subtotalColumn1Element = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.subtotalColumn1 );
        TableStyleFactory.setInterior(subtotalColumn1Element, Pattern.solid, TableStyleFactory.createColor( ColorSchemeIndex.background1, -0.1499984740745262D ));

        // TableStyleElementType.subtotalRow1
        {
            TableStyleElement subtotalRow1Element = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.subtotalRow1 );
            TableStyleFactory.setFont(subtotalRow1Element, TableStyleFactory.createColor( ColorSchemeIndex.text1, 0D ), true);
            // Subtotal row 1 borders use the untinted accent (tint 0D).
            TableStyleFactory.setBorder(subtotalRow1Element, BordersIndex.top, BorderStyle.thin, TableStyleFactory.createColor( ColorSchemeIndex.accent4, 0D ));
            TableStyleFactory.setBorder(subtotalRow1Element, BordersIndex.bottom, BorderStyle.thin, TableStyleFactory.createColor( ColorSchemeIndex.accent4, 0D ));
        }
        {
            TableStyleElement subtotalRow2Element = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.subtotalRow2 );
            TableStyleFactory.setFont(subtotalRow2Element, TableStyleFactory.createColor( ColorSchemeIndex.text1, 0D ), true);
        }

        // TableStyleElementType.rowSubheading1
        {
            TableStyleElement rowSubheading1Element = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.rowSubheading1 );
            TableStyleFactory.setFont(rowSubheading1Element, TableStyleFactory.createColor( ColorSchemeIndex.text1, 0D ), true);
            TableStyleFactory.setBorder(rowSubheading1Element, BordersIndex.bottom, BorderStyle.thin, TableStyleFactory.createColor( ColorSchemeIndex.accent4, 0.3999755851924192D ));
        }
        {
            TableStyleElement rowSubheading2Element = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.rowSubheading2 );
            TableStyleFactory.setFont(rowSubheading2Element, TableStyleFactory.createColor( ColorSchemeIndex.text1, 0D ), true);
        }

        // TableStyleElementType.pageFieldLabels
        {
            TableStyleElement pageFieldLabelsElement = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.pageFieldLabels );
            TableStyleFactory.setInterior(pageFieldLabelsElement, Pattern.solid, TableStyleFactory.createColor( ColorSchemeIndex.accent4, 0.7999816888943144D ));
            TableStyleFactory.setBorder(pageFieldLabelsElement, BordersIndex.bottom, BorderStyle.thin, TableStyleFactory.createColor( ColorSchemeIndex.accent4, 0.3999755851924192D ));
        }

        // TableStyleElementType.pageFieldValues
        {
            TableStyleElement pageFieldValuesElement = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.pageFieldValues );
            TableStyleFactory.setInterior(pageFieldValuesElement, Pattern.solid, TableStyleFactory.createColor( ColorSchemeIndex.accent4, 0.7999816888943144D ));
            TableStyleFactory.setBorder(pageFieldValuesElement, BordersIndex.bottom, BorderStyle.thin, TableStyleFactory.createColor( ColorSchemeIndex.accent4, 0.3999755851924192D ));
        }
    }

    /**
     * PivotStyleLight18 matches Light21 except that every accent call uses accent3 (18 - 15 = 3).
     */
    private static void getPivotStyleLight18( TableStyleImpl tableStyleImpl )
    {
        // The style is kept out of the ordinary table-style list.
        tableStyleImpl.setShowAsAvailableTableStyle( false );

        // TableStyleElementType.headerRow
        TableStyleElement headerRowElement = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.headerRow );
        // Header, total and page-field elements use accent3 at fill tint 0.7999816888943144 and
        // border tint 0.3999755851924192.
        TableStyleFactory.setFont(headerRowElement, TableStyleFactory.createColor( ColorSchemeIndex.text1, 0D ), true);
        TableStyleFactory.setInterior(headerRowElement, Pattern.solid, TableStyleFactory.createColor( ColorSchemeIndex.accent3, 0.7999816888943144D ));
        TableStyleFactory.setBorder(headerRowElement, BordersIndex.bottom, BorderStyle.thin, TableStyleFactory.createColor( ColorSchemeIndex.accent3, 0.3999755851924192D ));

        // TableStyleElementType.totalRow
        TableStyleElement totalRowElement = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.totalRow );
        TableStyleFactory.setFont(totalRowElement, TableStyleFactory.createColor( ColorSchemeIndex.text1, 0D ), true);
        TableStyleFactory.setInterior(totalRowElement, Pattern.solid, TableStyleFactory.createColor( ColorSchemeIndex.accent3, 0.7999816888943144D ));
        TableStyleFactory.setBorder(totalRowElement, BordersIndex.top, BorderStyle.thin, TableStyleFactory.createColor( ColorSchemeIndex.accent3, 0.3999755851924192D ));

        // TableStyleElementType.rowStripe1
        TableStyleElement rowStripe1Element = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.rowStripe1 );
        // Only stripe 1 gets a neutral background1 fill. Stripe 2 is left without formatting.
        TableStyleFactory.setInterior(rowStripe1Element, Pattern.solid, TableStyleFactory.createColor( ColorSchemeIndex.background1, -0.1499984740745262D ));

        // TableStyleElementType.columnStripe1
        {
            TableStyleElement columnStripe1Element = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.columnStripe1 );
            TableStyleFactory.setInterior(columnStripe1Element, Pattern.solid, TableStyleFactory.createColor( ColorSchemeIndex.background1, -0.1499984740745262D ));
            // Stripe edges use tint -0.249977111117893 against the -0.1499984740745262 fill.
            TableStyleFactory.setBorder(columnStripe1Element, BordersIndex.left, BorderStyle.thin, TableStyleFactory.createColor( ColorSchemeIndex.background1, -0.249977111117893D ));
            TableStyleFactory.setBorder(columnStripe1Element, BordersIndex.right, BorderStyle.thin, TableStyleFactory.createColor( ColorSchemeIndex.background1, -0.249977111117893D ));
        }

        // TableStyleElementType.subtotalColumn1
        TableStyleElement subtotalColumn1Element = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.subtotalColumn1 );
        TableStyleFactory.setInterior(subtotalColumn1Element, Pattern.solid, TableStyleFactory.createColor( ColorSchemeIndex.background1, -0.1499984740745262D ));

        // TableStyleElementType.subtotalRow1
        {
            TableStyleElement subtotalRow1Element = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.subtotalRow1 );
            TableStyleFactory.setFont(subtotalRow1Element, TableStyleFactory.createColor( ColorSchemeIndex.text1, 0D ), true);
            // Subtotal row 1 borders use the untinted accent (tint 0D).
            TableStyleFactory.setBorder(subtotalRow1Element, BordersIndex.top, BorderStyle.thin, TableStyleFactory.createColor( ColorSchemeIndex.accent3, 0D ));
            TableStyleFactory.setBorder(subtotalRow1Element, BordersIndex.bottom, BorderStyle.thin, TableStyleFactory.createColor( ColorSchemeIndex.accent3, 0D ));
        }
        {
            TableStyleElement subtotalRow2Element = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.subtotalRow2 );
            TableStyleFactory.setFont(subtotalRow2Element, TableStyleFactory.createColor( ColorSchemeIndex.text1, 0D ), true);
        }

        // TableStyleElementType.rowSubheading1
        {
            TableStyleElement rowSubheading1Element = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.rowSubheading1 );
            TableStyleFactory.setFont(rowSubheading1Element, TableStyleFactory.createColor( ColorSchemeIndex.text1, 0D ), true);
            TableStyleFactory.setBorder(rowSubheading1Element, BordersIndex.bottom, BorderStyle.thin, TableStyleFactory.createColor( ColorSchemeIndex.accent3, 0.3999755851924192D ));
        }
        {
            TableStyleElement rowSubheading2Element = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.rowSubheading2 );
            TableStyleFactory.setFont(rowSubheading2Element, TableStyleFactory.createColor( ColorSchemeIndex.text1, 0D ), true);
        }

        // TableStyleElementType.pageFieldLabels
        {
            TableStyleElement pageFieldLabelsElement = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.pageFieldLabels );
            TableStyleFactory.setInterior(pageFieldLabelsElement, Pattern.solid, TableStyleFactory.createColor( ColorSchemeIndex.accent3, 0.7999816888943144D ));
            TableStyleFactory.setBorder(pageFieldLabelsElement, BordersIndex.bottom, BorderStyle.thin, TableStyleFactory.createColor( ColorSchemeIndex.accent3, 0.3999755851924192D ));
        }

        // TableStyleElementType.pageFieldValues
        {
            TableStyleElement pageFieldValuesElement = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.pageFieldValues );
            TableStyleFactory.setInterior(pageFieldValuesElement, Pattern.solid, TableStyleFactory.createColor( ColorSchemeIndex.accent3, 0.7999816888943144D ));
            TableStyleFactory.setBorder(pageFieldValuesElement, BordersIndex.bottom, BorderStyle.thin, TableStyleFactory.createColor( ColorSchemeIndex.accent3, 0.3999755851924192D ));
        }
    }

    /**
     * PivotStyleLight17 matches Light21 except that every accent call uses accent2 (17 - 15 = 2).
     */
    private static void getPivotStyleLight17( TableStyleImpl tableStyleImpl )
    {
        // The style is kept out of the ordinary table-style list.
        tableStyleImpl.setShowAsAvailableTableStyle( false );

        // TableStyleElementType.headerRow
        TableStyleElement headerRowElement = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.headerRow );
        // Header, total and page-field elements use accent2 at fill tint 0.7999816888943144 and
        // border tint 0.3999755851924192.
        TableStyleFactory.setFont(headerRowElement, TableStyleFactory.createColor( ColorSchemeIndex.text1, 0D ), true);
        TableStyleFactory.setInterior(headerRowElement, Pattern.solid, TableStyleFactory.createColor( ColorSchemeIndex.accent2, 0.7999816888943144D ));
        TableStyleFactory.setBorder(headerRowElement, BordersIndex.bottom, BorderStyle.thin, TableStyleFactory.createColor( ColorSchemeIndex.accent2, 0.3999755851924192D ));

        // TableStyleElementType.totalRow
        TableStyleElement totalRowElement = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.totalRow );
        TableStyleFactory.setFont(totalRowElement, TableStyleFactory.createColor( ColorSchemeIndex.text1, 0D ), true);
        TableStyleFactory.setInterior(totalRowElement, Pattern.solid, TableStyleFactory.createColor( ColorSchemeIndex.accent2, 0.7999816888943144D ));
        TableStyleFactory.setBorder(totalRowElement, BordersIndex.top, BorderStyle.thin, TableStyleFactory.createColor( ColorSchemeIndex.accent2, 0.3999755851924192D ));

        // TableStyleElementType.rowStripe1
        TableStyleElement rowStripe1Element = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.rowStripe1 );
        // Only stripe 1 gets a neutral background1 fill. Stripe 2 is left without formatting.
        TableStyleFactory.setInterior(rowStripe1Element, Pattern.solid, TableStyleFactory.createColor( ColorSchemeIndex.background1, -0.1499984740745262D ));

        // TableStyleElementType.columnStripe1
        {
            TableStyleElement columnStripe1Element = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.columnStripe1 );
            TableStyleFactory.setInterior(columnStripe1Element, Pattern.solid, TableStyleFactory.createColor( ColorSchemeIndex.background1, -0.1499984740745262D ));
            // Stripe edges use tint -0.249977111117893 against the -0.1499984740745262 fill.
            TableStyleFactory.setBorder(columnStripe1Element, BordersIndex.left, BorderStyle.thin, TableStyleFactory.createColor( ColorSchemeIndex.background1, -0.249977111117893D ));
            TableStyleFactory.setBorder(columnStripe1Element, BordersIndex.right, BorderStyle.thin, TableStyleFactory.createColor( ColorSchemeIndex.background1, -0.249977111117893D ));
        }

        // TableStyleElementType.subtotalColumn1
        TableStyleElement subtotalColumn1Element = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.subtotalColumn1 );
        TableStyleFactory.setInterior(subtotalColumn1Element, Pattern.solid, TableStyleFactory.createColor( ColorSchemeIndex.background1, -0.1499984740745262D ));

        // TableStyleElementType.subtotalRow1
        {
            TableStyleElement subtotalRow1Element = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.subtotalRow1 );
            TableStyleFactory.setFont(subtotalRow1Element, TableStyleFactory.createColor( ColorSchemeIndex.text1, 0D ), true);
            // Subtotal row 1 borders use the untinted accent (tint 0D).
            TableStyleFactory.setBorder(subtotalRow1Element, BordersIndex.top, BorderStyle.thin, TableStyleFactory.createColor( ColorSchemeIndex.accent2, 0D ));
            TableStyleFactory.setBorder(subtotalRow1Element, BordersIndex.bottom, BorderStyle.thin, TableStyleFactory.createColor( ColorSchemeIndex.accent2, 0D ));
        }
        {
            TableStyleElement subtotalRow2Element = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.subtotalRow2 );
            TableStyleFactory.setFont(subtotalRow2Element, TableStyleFactory.createColor( ColorSchemeIndex.text1, 0D ), true);
        }

        // TableStyleElementType.rowSubheading1
        {
            TableStyleElement rowSubheading1Element = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.rowSubheading1 );
            TableStyleFactory.setFont(rowSubheading1Element, TableStyleFactory.createColor( ColorSchemeIndex.text1, 0D ), true);
            TableStyleFactory.setBorder(rowSubheading1Element, BordersIndex.bottom, BorderStyle.thin, TableStyleFactory.createColor( ColorSchemeIndex.accent2, 0.3999755851924192D ));
        }
        {
            TableStyleElement rowSubheading2Element = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.rowSubheading2 );
            TableStyleFactory.setFont(rowSubheading2Element, TableStyleFactory.createColor( ColorSchemeIndex.text1, 0D ), true);
        }

        // TableStyleElementType.pageFieldLabels
        {
            TableStyleElement pageFieldLabelsElement = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.pageFieldLabels );
            TableStyleFactory.setInterior(pageFieldLabelsElement, Pattern.solid, TableStyleFactory.createColor( ColorSchemeIndex.accent2, 0.7999816888943144D ));
            TableStyleFactory.setBorder(pageFieldLabelsElement, BordersIndex.bottom, BorderStyle.thin, TableStyleFactory.createColor( ColorSchemeIndex.accent2, 0.3999755851924192D ));
        }

        // TableStyleElementType.pageFieldValues
        {
            TableStyleElement pageFieldValuesElement = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.pageFieldValues );
            TableStyleFactory.setInterior(pageFieldValuesElement, Pattern.solid, TableStyleFactory.createColor( ColorSchemeIndex.accent2, 0.7999816888943144D ));
            TableStyleFactory.setBorder(pageFieldValuesElement, BordersIndex.bottom, BorderStyle.thin, TableStyleFactory.createColor( ColorSchemeIndex.accent2, 0.3999755851924192D ));
        }
    }

    /**
     * PivotStyleLight16 matches Light21 except that every accent call uses accent1 (16 - 15 = 1).
     * It is the first of the six.
     */
    private static void getPivotStyleLight16( TableStyleImpl tableStyleImpl )
    {
        // The style is kept out of the ordinary table-style list.
        tableStyleImpl.setShowAsAvailableTableStyle( false );

        // TableStyleElementType.headerRow
        TableStyleElement headerRowElement = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.headerRow );
        // Header, total and page-field elements use accent1 at fill tint 0.7999816888943144 and
        // border tint 0.3999755851924192.
        TableStyleFactory.setFont(headerRowElement, TableStyleFactory.createColor( ColorSchemeIndex.text1, 0D ), true);
        TableStyleFactory.setInterior(headerRowElement, Pattern.solid, TableStyleFactory.createColor( ColorSchemeIndex.accent1, 0.7999816888943144D ));
        TableStyleFactory.setBorder(headerRowElement, BordersIndex.bottom, BorderStyle.thin, TableStyleFactory.createColor( ColorSchemeIndex.accent1, 0.3999755851924192D ));

        // TableStyleElementType.totalRow
        TableStyleElement totalRowElement = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.totalRow );
        TableStyleFactory.setFont(totalRowElement, TableStyleFactory.createColor( ColorSchemeIndex.text1, 0D ), true);
        TableStyleFactory.setInterior(totalRowElement, Pattern.solid, TableStyleFactory.createColor( ColorSchemeIndex.accent1, 0.7999816888943144D ));
        TableStyleFactory.setBorder(totalRowElement, BordersIndex.top, BorderStyle.thin, TableStyleFactory.createColor( ColorSchemeIndex.accent1, 0.3999755851924192D ));

        // TableStyleElementType.rowStripe1
        TableStyleElement rowStripe1Element = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.rowStripe1 );
        // Only stripe 1 gets a neutral background1 fill. Stripe 2 is left without formatting.
        TableStyleFactory.setInterior(rowStripe1Element, Pattern.solid, TableStyleFactory.createColor( ColorSchemeIndex.background1, -0.1499984740745262D ));

        // TableStyleElementType.columnStripe1
        {
            TableStyleElement columnStripe1Element = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.columnStripe1 );
            TableStyleFactory.setInterior(columnStripe1Element, Pattern.solid, TableStyleFactory.createColor( ColorSchemeIndex.background1, -0.1499984740745262D ));
            // Stripe edges use tint -0.249977111117893 against the -0.1499984740745262 fill.
            TableStyleFactory.setBorder(columnStripe1Element, BordersIndex.left, BorderStyle.thin, TableStyleFactory.createColor( ColorSchemeIndex.background1, -0.249977111117893D ));
            TableStyleFactory.setBorder(columnStripe1Element, BordersIndex.right, BorderStyle.thin, TableStyleFactory.createColor( ColorSchemeIndex.background1, -0.249977111117893D ));
        }

        // TableStyleElementType.subtotalColumn1
        TableStyleElement subtotalColumn1Element = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.subtotalColumn1 );
        TableStyleFactory.setInterior(subtotalColumn1Element, Pattern.solid, TableStyleFactory.createColor( ColorSchemeIndex.background1, -0.1499984740745262D ));

        // TableStyleElementType.subtotalRow1
        {
            TableStyleElement subtotalRow1Element = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.subtotalRow1 );
            TableStyleFactory.setFont(subtotalRow1Element, TableStyleFactory.createColor( ColorSchemeIndex.text1, 0D ), true);
            // Subtotal row 1 borders use the untinted accent (tint 0D).
            TableStyleFactory.setBorder(subtotalRow1Element, BordersIndex.top, BorderStyle.thin, TableStyleFactory.createColor( ColorSchemeIndex.accent1, 0D ));
            TableStyleFactory.setBorder(subtotalRow1Element, BordersIndex.bottom, BorderStyle.thin, TableStyleFactory.createColor( ColorSchemeIndex.accent1, 0D ));
        }
        {
            TableStyleElement subtotalRow2Element = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.subtotalRow2 );
            TableStyleFactory.setFont(subtotalRow2Element, TableStyleFactory.createColor( ColorSchemeIndex.text1, 0D ), true);
        }

        // TableStyleElementType.rowSubheading1
        {
            TableStyleElement rowSubheading1Element = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.rowSubheading1 );
            TableStyleFactory.setFont(rowSubheading1Element, TableStyleFactory.createColor( ColorSchemeIndex.text1, 0D ), true);
            TableStyleFactory.setBorder(rowSubheading1Element, BordersIndex.bottom, BorderStyle.thin, TableStyleFactory.createColor( ColorSchemeIndex.accent1, 0.3999755851924192D ));
        }
        {
            TableStyleElement rowSubheading2Element = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.rowSubheading2 );
            TableStyleFactory.setFont(rowSubheading2Element, TableStyleFactory.createColor( ColorSchemeIndex.text1, 0D ), true);
        }

        // TableStyleElementType.pageFieldLabels
        {
            TableStyleElement pageFieldLabelsElement = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.pageFieldLabels );
            TableStyleFactory.setInterior(pageFieldLabelsElement, Pattern.solid, TableStyleFactory.createColor( ColorSchemeIndex.accent1, 0.7999816888943144D ));
            TableStyleFactory.setBorder(pageFieldLabelsElement, BordersIndex.bottom, BorderStyle.thin, TableStyleFactory.createColor( ColorSchemeIndex.accent1, 0.3999755851924192D ));
        }

        // TableStyleElementType.pageFieldValues
        {
            TableStyleElement pageFieldValuesElement = TableStyleFactory.getElement( tableStyleImpl, TableStyleElementType.pageFieldValues );
            TableStyleFactory.setInterior(pageFieldValuesElement, Pattern.solid, TableStyleFactory.createColor( ColorSchemeIndex.accent1, 0.7999816888943144D ));
            TableStyleFactory.setBorder(pageFieldValuesElement, BordersIndex.bottom, BorderStyle.thin, TableStyleFactory.createColor( ColorSchemeIndex.accent1, 0.3999755851924192D ));
        }
    }

	/**
	 * Light 15 uses only text1 and background1, never an accent. It sets no wholeTable or
	 * firstColumn element, and it is the only builder here that styles the page field labels and
	 * values.
	 */
	private static void getPivotStyleLight15( TableStyleImpl style )
	{
		// All four builders clear the show-as-available flag first, so none of these styles is
		// marked as an available table style.
		style.setShowAsAvailableTableStyle( false );
		// The element variable is reused for each block, so every set call applies to the element
		// fetched by the nearest getElement call above it. Each new block must start with its own
		// getElement.
		TableStyleElement element;
		
		element = getElement( style, TableStyleElementType.headerRow);
		setFont(element, createColor(ColorSchemeIndex.text1, 0.0), true);
		// The fill value -0.1499984740745262 on background1 is repeated for the header, total row,
		// row stripe, column stripe, subtotal column and both page field elements, so these areas
		// share one shade; changing one occurrence alone breaks that match.
		setInterior(element, Pattern.solid, createColor(ColorSchemeIndex.background1,-0.1499984740745262)); 
		// The rule under the header uses background1 at -0.3499862666707358. The total row's top
		// rule, the first row subheading's bottom rule and both page field rules use the same
		// value.
		setBorder(element, BordersIndex.bottom, BorderStyle.thin,createColor(ColorSchemeIndex.background1,-0.3499862666707358));
		
		element = getElement( style, TableStyleElementType.totalRow );
		setFont (element, createColor (ColorSchemeIndex.text1, 0.0), true );
		setInterior (element, Pattern.solid, createColor (ColorSchemeIndex.background1,-0.1499984740745262) ); 
		setBorder (element, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.background1,-0.3499862666707358));

		element = getElement( style, TableStyleElementType.rowStripe1 );
		setInterior (element, Pattern.solid, createColor(ColorSchemeIndex.background1,-0.1499984740745262) );

		element = getElement( style, TableStyleElementType.columnStripe1 );
		setInterior (element, Pattern.solid, createColor(ColorSchemeIndex.background1,-0.1499984740745262));
		// Column stripes take left and right borders at -0.249977111117893, a value between the
		// fill value and the header rule value used in this method.
		setBorder (element, BordersIndex.left, BorderStyle.thin, createColor(ColorSchemeIndex.background1,-0.249977111117893));
		setBorder (element, BordersIndex.right, BorderStyle.thin, createColor(ColorSchemeIndex.background1,-0.249977111117893));
		
		element = getElement( style, TableStyleElementType.subtotalColumn1 );
		setInterior (element, Pattern.solid, createColor(ColorSchemeIndex.background1,-0.1499984740745262));
		
		element = getElement( style, TableStyleElementType.subtotalRow1 );
		setFont (element, createColor (ColorSchemeIndex.text1, 0.0), true);
		// The first subtotal row is the only element in Light 15 whose borders are built from
		// text1. Its second argument, 0.499984740745262, is positive, while every background1
		// value in this method is negative.
		setBorder (element, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.text1,0.499984740745262));
		setBorder (element, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.text1, 0.499984740745262));

		element = getElement( style, TableStyleElementType.subtotalRow2 );
		setFont (element, createColor (ColorSchemeIndex.text1, 0.0), true);
		
		element = getElement( style, TableStyleElementType.rowSubheading1 );
		setFont (element, createColor (ColorSchemeIndex.text1, 0.0), true);
		setBorder (element, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.background1,-0.3499862666707358));

		element = getElement( style, TableStyleElementType.rowSubheading2 );
		setFont (element, createColor (ColorSchemeIndex.text1, 0.0), true);
		
		element = getElement( style, TableStyleElementType.pageFieldLabels );
		setInterior(element, Pattern.solid, createColor(ColorSchemeIndex.background1,-0.1499984740745262)); 
		setBorder(element, BordersIndex.bottom, BorderStyle.thin,createColor(ColorSchemeIndex.background1,-0.3499862666707358));

		element = getElement( style, TableStyleElementType.pageFieldValues );
		setInterior(element, Pattern.solid, createColor(ColorSchemeIndex.background1,-0.1499984740745262)); 
		setBorder(element, BordersIndex.bottom, BorderStyle.thin,createColor(ColorSchemeIndex.background1,-0.3499862666707358));
	}

	private static void getPivotStyleLight14( TableStyleImpl style )
	{
		style.setShowAsAvailableTableStyle( false );
		TableStyleElement element;
		
		element = getElement( style, TableStyleElementType.wholeTable);
		// wholeTable is the only element whose font call passes false. Every other font call in
		// these builders passes true with text1 at 0.0.
		setFont(element, createColor(ColorSchemeIndex.accent6, -0.249977111117893), false);
		setBorder(element, BordersIndex.insideHorizontal, BorderStyle.thin,createColor(ColorSchemeIndex.accent6,0.7999816888943144)); 

		element = getElement( style, TableStyleElementType.headerRow );
		setFont(element, createColor (ColorSchemeIndex.text1, 0.0), true);
		// The header and total rows are boxed on all four sides with medium borders in the plain
		// accent at 0.0. These are the only medium borders set by any builder in this class.
		setBorder (element, BordersIndex.left, BorderStyle.medium, createColor(ColorSchemeIndex.accent6,0.0));
		setBorder (element, BordersIndex.right, BorderStyle.medium, createColor(ColorSchemeIndex.accent6,0.0));
		setBorder (element, BordersIndex.top, BorderStyle.medium, createColor(ColorSchemeIndex.accent6,0.0));
		setBorder (element, BordersIndex.bottom, BorderStyle.medium, createColor(ColorSchemeIndex.accent6,0.0));
		// The header's inside horizontal border is background1 at 0.0. It does not match the
		// accent at 0.7999816888943144 that wholeTable sets for the same border.
		setBorder (element, BordersIndex.insideHorizontal, BorderStyle.thin, createColor(ColorSchemeIndex.background1, 0.0)); 

		element = getElement( style, TableStyleElementType.totalRow );
		setFont(element, createColor (ColorSchemeIndex.text1, 0.0), true);
		setBorder (element, BordersIndex.left, BorderStyle.medium, createColor(ColorSchemeIndex.accent6,0.0));
		setBorder (element, BordersIndex.right, BorderStyle.medium, createColor(ColorSchemeIndex.accent6,0.0));
		setBorder (element, BordersIndex.top, BorderStyle.medium, createColor(ColorSchemeIndex.accent6,0.0));
		setBorder (element, BordersIndex.bottom, BorderStyle.medium, createColor(ColorSchemeIndex.accent6,0.0));

		element = getElement( style, TableStyleElementType.firstColumn );
		setBorder (element, BordersIndex.right, BorderStyle.thin, createColor(ColorSchemeIndex.accent6,0.0));

		element = getElement( style, TableStyleElementType.rowStripe1 );
		// Row stripes are boxed in the accent at 0.5999938962981048, the same value as the first
		// subtotal row's top and bottom rules. Column stripes use the plain accent at 0.0.
		setBorder (element, BordersIndex.left, BorderStyle.thin, createColor(ColorSchemeIndex.accent6,0.5999938962981048));
		setBorder (element, BordersIndex.right, BorderStyle.thin, createColor(ColorSchemeIndex.accent6,0.5999938962981048));
		setBorder (element, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent6,0.5999938962981048));
		setBorder (element, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.accent6,0.5999938962981048));

		element = getElement( style, TableStyleElementType.columnStripe1 );
		setBorder (element, BordersIndex.left, BorderStyle.thin, createColor(ColorSchemeIndex.accent6,0.0));
		setBorder (element, BordersIndex.right, BorderStyle.thin, createColor(ColorSchemeIndex.accent6,0.0));
		setBorder (element, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent6,0.0));
		setBorder (element, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.accent6,0.0));

		element = getElement( style, TableStyleElementType.subtotalRow1 );
		setFont(element, createColor (ColorSchemeIndex.text1, 0.0), true);
		// This fill uses 0.7999816888943144, shared with the first row subheading's fill, the
		// wholeTable inside horizontal border and the column subheading top rules.
		setInterior (element, Pattern.solid, createColor (ColorSchemeIndex.accent6,0.7999816888943144) ); 
		setBorder (element, BordersIndex.top, BorderStyle.thin,createColor(ColorSchemeIndex.accent6,0.5999938962981048));
		setBorder (element, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.accent6,0.5999938962981048)); 

		element = getElement( style, TableStyleElementType.subtotalRow2 );
		setFont(element, createColor (ColorSchemeIndex.text1, 0.0), true);

		element = getElement( style, TableStyleElementType.columnSubheading2 );
		// Only the second and third column subheadings get a top rule. No builder here sets the
		// first column subheading.
		setBorder (element, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent6,0.7999816888943144));
 
		element = getElement( style, TableStyleElementType.columnSubheading3 );
		setBorder (element, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent6, 0.7999816888943144)); 

		element = getElement( style, TableStyleElementType.rowSubheading1 );
		setFont(element, createColor (ColorSchemeIndex.text1, 0.0), true);
		setInterior (element, Pattern.solid, createColor (ColorSchemeIndex.accent6,0.7999816888943144) );
		// The rule under the first row subheading is background1 at 0.0, not the accent used for
		// its fill.
		setBorder (element, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.background1,0.0)); 

		element = getElement( style, TableStyleElementType.rowSubheading2 );
		setFont(element, createColor (ColorSchemeIndex.text1, 0.0), true);
	}

	private static void getPivotStyleLight13( TableStyleImpl style )
	{
		style.setShowAsAvailableTableStyle( false );
		TableStyleElement element;
		
		element = getElement( style, TableStyleElementType.wholeTable);
		setFont(element, createColor(ColorSchemeIndex.accent5,-0.249977111117893), false);
		setBorder(element, BordersIndex.insideHorizontal, BorderStyle.thin,createColor(ColorSchemeIndex.accent5,0.7999816888943144));

		element = getElement( style, TableStyleElementType.headerRow );
		setFont(element, createColor (ColorSchemeIndex.text1, 0.0), true);
		setBorder (element, BordersIndex.left, BorderStyle.medium, createColor(ColorSchemeIndex.accent5,0.0));
		setBorder (element, BordersIndex.right, BorderStyle.medium, createColor(ColorSchemeIndex.accent5,0.0));
		setBorder (element, BordersIndex.top, BorderStyle.medium, createColor(ColorSchemeIndex.accent5,0.0));
		setBorder (element, BordersIndex.bottom, BorderStyle.medium, createColor(ColorSchemeIndex.accent5,0.0)); 
		setBorder (element, BordersIndex.insideHorizontal, BorderStyle.thin, createColor(ColorSchemeIndex.background1,0.0));

		element = getElement( style, TableStyleElementType.totalRow );
		setFont(element, createColor (ColorSchemeIndex.text1, 0.0), true);
		setBorder (element, BordersIndex.left, BorderStyle.medium, createColor(ColorSchemeIndex.accent5,0.0));
		setBorder (element, BordersIndex.right, BorderStyle.medium, createColor(ColorSchemeIndex.accent5,0.0));
		setBorder (element, BordersIndex.top, BorderStyle.medium, createColor(ColorSchemeIndex.accent5,0.0));
		setBorder (element, BordersIndex.bottom, BorderStyle.medium, createColor(ColorSchemeIndex.accent5,0.0));

		element = getElement( style, TableStyleElementType.firstColumn );
		setBorder (element, BordersIndex.right, BorderStyle.thin, createColor(ColorSchemeIndex.accent5, 0.0));

		element = getElement( style, TableStyleElementType.rowStripe1 );
		setBorder (element, BordersIndex.left, BorderStyle.thin, createColor(ColorSchemeIndex.accent5,0.5999938962981048));
		setBorder (element, BordersIndex.right, BorderStyle.thin, createColor(ColorSchemeIndex.accent5, 0.5999938962981048));
		setBorder (element, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent5,0.5999938962981048));
		setBorder (element, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.accent5, 0.5999938962981048)); 

		element = getElement( style, TableStyleElementType.columnStripe1 );
		setBorder (element, BordersIndex.left, BorderStyle.thin, createColor(ColorSchemeIndex.accent5, 0.0)); 
		setBorder (element, BordersIndex.right, BorderStyle.thin, createColor(ColorSchemeIndex.accent5, 0.0)); 
		setBorder (element, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent5, 0.0)); 
		setBorder (element, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.accent5, 0.0)); 

		element = getElement( style, TableStyleElementType.subtotalRow1 );
		setFont(element, createColor (ColorSchemeIndex.text1, 0.0), true);
		setInterior (element, Pattern.solid,createColor (ColorSchemeIndex.accent5, 0.7999816888943144)); 
		setBorder (element, BordersIndex.top, BorderStyle.thin,createColor(ColorSchemeIndex.accent5, 0.5999938962981048));
		setBorder (element, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.accent5, 0.5999938962981048)); 

		element = getElement( style, TableStyleElementType.subtotalRow2 );
		setFont (element, createColor (ColorSchemeIndex.text1, 0.0), true); 

		element = getElement( style, TableStyleElementType.columnSubheading2 );
		setBorder (element, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent5, 0.7999816888943144)); 
	
		element = getElement( style, TableStyleElementType.columnSubheading3 );
		setBorder (element, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent5, 0.7999816888943144)); 

		element = getElement( style, TableStyleElementType.rowSubheading1 );
		setFont (element, createColor (ColorSchemeIndex.text1, 0.0), true);
		setInterior (element, Pattern.solid, createColor (ColorSchemeIndex.accent5, 0.7999816888943144)); 
		setBorder (element, BordersIndex.bottom, BorderStyle.thin,createColor(ColorSchemeIndex.background1, 0.0)); 

		element = getElement( style, TableStyleElementType.rowSubheading2 );
		setFont (element, createColor (ColorSchemeIndex.text1, 0.0), true); 
	}

	/**
	 * Light 12, 13 and 14 set the same elements with the same border styles, font flags and second
	 * createColor arguments. They differ only in the accent: accent4 here, accent5 in Light 13 and
	 * accent6 in Light 14. An edit made to one layout leaves the three out of step unless it is
	 * repeated in the other two.
	 */
	private static void getPivotStyleLight12( TableStyleImpl style )
	{
		style.setShowAsAvailableTableStyle( false );
		TableStyleElement element;
		
		element = getElement( style, TableStyleElementType.wholeTable);
		setFont(element, createColor(ColorSchemeIndex.accent4, -0.249977111117893), false);
		setBorder(element, BordersIndex.insideHorizontal, BorderStyle.thin,createColor(ColorSchemeIndex.accent4,0.7999816888943144)); 

		element = getElement( style, TableStyleElementType.headerRow );
		setFont(element, createColor (ColorSchemeIndex.text1, 0.0), true);
		setBorder (element, BordersIndex.left, BorderStyle.medium, createColor(ColorSchemeIndex.accent4,0.0));
		setBorder (element, BordersIndex.right, BorderStyle.medium, createColor(ColorSchemeIndex.accent4,0.0));
		setBorder (element, BordersIndex.top, BorderStyle.medium, createColor(ColorSchemeIndex.accent4,0.0));
		setBorder (element, BordersIndex.bottom, BorderStyle.medium, createColor(ColorSchemeIndex.accent4,0.0)); 
		setBorder (element, BordersIndex.insideHorizontal, BorderStyle.thin, createColor(ColorSchemeIndex.background1,0.0)); 

		element = getElement( style, TableStyleElementType.totalRow );
		setFont(element, createColor (ColorSchemeIndex.text1, 0.0), true);
		setBorder (element, BordersIndex.left, BorderStyle.medium, createColor(ColorSchemeIndex.accent4,0.0));
		setBorder (element, BordersIndex.right, BorderStyle.medium, createColor(ColorSchemeIndex.accent4,0.0));
		setBorder (element, BordersIndex.top, BorderStyle.medium, createColor(ColorSchemeIndex.accent4,0.0));
		setBorder (element, BordersIndex.bottom, BorderStyle.medium, createColor(ColorSchemeIndex.accent4,0.0));

		element = getElement( style, TableStyleElementType.firstColumn );
		setBorder (element, BordersIndex.right, BorderStyle.thin, createColor(ColorSchemeIndex.accent4, 0.0));

		// Only the first row and column stripe elements are set in these builders; no second
		// stripe element is configured.
		element = getElement( style, TableStyleElementType.rowStripe1 );
		setBorder (element, BordersIndex.left, BorderStyle.thin, createColor(ColorSchemeIndex.accent4,0.5999938962981048));
		setBorder (element, BordersIndex.right, BorderStyle.thin, createColor(ColorSchemeIndex.accent4, 0.5999938962981048));
		setBorder (element, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent4,0.5999938962981048));
		setBorder (element, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.accent4, 0.5999938962981048)); 

		element = getElement( style, TableStyleElementType.columnStripe1 );
		setBorder (element, BordersIndex.left, BorderStyle.thin, createColor(ColorSchemeIndex.accent4, 0.0)); 
		setBorder (element, BordersIndex.right, BorderStyle.thin, createColor(ColorSchemeIndex.accent4, 0.0)); 
		setBorder (element, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent4, 0.0)); 
		setBorder (element, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.accent4, 0.0)); 

		element = getElement( style, TableStyleElementType.subtotalRow1 );
		setFont(element, createColor (ColorSchemeIndex.text1, 0.0), true);
		setInterior (element, Pattern.solid,createColor (ColorSchemeIndex.accent4, 0.7999816888943144));
		setBorder (element, BordersIndex.top, BorderStyle.thin,createColor(ColorSchemeIndex.accent4, 0.5999938962981048));
		setBorder (element, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.accent4, 0.5999938962981048));

		element = getElement( style, TableStyleElementType.subtotalRow2 );
		setFont (element, createColor (ColorSchemeIndex.text1, 0.0), true);

		element = getElement( style, TableStyleElementType.columnSubheading2 );
		setBorder (element, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent4, 0.7999816888943144));

		element = getElement( style, TableStyleElementType.columnSubheading3 );
		setBorder (element, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent4, 0.7999816888943144));

		element = getElement( style, TableStyleElementType.rowSubheading1 );
		setFont (element, createColor (ColorSchemeIndex.text1, 0.0), true);
		setInterior (element, Pattern.solid, createColor (ColorSchemeIndex.accent4, 0.7999816888943144));
		setBorder (element, BordersIndex.bottom, BorderStyle.thin,createColor(ColorSchemeIndex.background1, 0.0));

		element = getElement( style, TableStyleElementType.rowSubheading2 );
		setFont (element, createColor (ColorSchemeIndex.text1, 0.0), true); 
	}
	/**
	 * Every border, interior and the whole-table font here use accent3. Only the text1 fonts and
	 * the background1 borders on the header row and row subheading 1 do not. The same element
	 * sequence appears in Light10 and Light9.
	 */
	private static void getPivotStyleLight11( TableStyleImpl tableStyle )
	{
		// All four styles in this class set this flag to false before filling in their elements.
		tableStyle.setShowAsAvailableTableStyle( false );

		// Setup the whole table
		TableStyleElement tableStyleElement = getElement( tableStyle,
				TableStyleElementType.wholeTable );
		// The whole-table font is the only one built with a negative value on the accent, and the
		// only one that is not bold. The header, total and subtotal rows and the row subheadings
		// each set their own bold text1 font.
		setFont( tableStyleElement,
				createColor( ColorSchemeIndex.accent3,
						-0.249977111117893 ),
				false );

		// Set inner borders
		setBorder( tableStyleElement,
				BordersIndex.insideHorizontal,
				BorderStyle.thin,
				createColor( ColorSchemeIndex.accent3, 0.7999816888943144 ) );

		// Setup the header row
		TableStyleElement headerRow = getElement( tableStyle,
				TableStyleElementType.headerRow );
		// The header font is text1 with 0 and is bold, unlike the whole-table font set above.
		setFont( headerRow, createColor( ColorSchemeIndex.text1, 0 ), true );

		// Outer borders
		setBorder( headerRow,
				BordersIndex.left,
				BorderStyle.medium,
				createColor( ColorSchemeIndex.accent3, 0 ) );
		setBorder( headerRow,
				BordersIndex.right,
				BorderStyle.medium,
				createColor( ColorSchemeIndex.accent3, 0 ) );
		setBorder( headerRow,
				BordersIndex.top,
				BorderStyle.medium,
				createColor( ColorSchemeIndex.accent3, 0 ) );
		setBorder( headerRow,
				BordersIndex.bottom,
				BorderStyle.medium,
				createColor( ColorSchemeIndex.accent3, 0 ) );

		// Inner borders
		setBorder( headerRow,
				BordersIndex.insideHorizontal,
				BorderStyle.thin,
				createColor( ColorSchemeIndex.background1, 0 ) );

		// Setup the total row
		TableStyleElement totalRow = getElement( tableStyle,
				TableStyleElementType.totalRow );
		// The total row gets the same medium accent outline as the header row, but no
		// insideHorizontal border.
		setFont( totalRow, createColor( ColorSchemeIndex.text1, 0 ), true );

		// Border outlines
		setBorder( totalRow,
				BordersIndex.left,
				BorderStyle.medium,
				createColor( ColorSchemeIndex.accent3, 0 ) );
		setBorder( totalRow,
				BordersIndex.right,
				BorderStyle.medium,
				createColor( ColorSchemeIndex.accent3, 0 ) );
		setBorder( totalRow,
				BordersIndex.top,
				BorderStyle.medium,
				createColor( ColorSchemeIndex.accent3, 0 ) );
		setBorder( totalRow,
				BordersIndex.bottom,
				BorderStyle.medium,
				createColor( ColorSchemeIndex.accent3, 0 ) );

		// Setup the first column
		TableStyleElement firstColumn = getElement( tableStyle,
				TableStyleElementType.firstColumn );
		// The first column gets only a thin right border, in the full accent colour (0), which
		// separates it from the data columns.
		setBorder( firstColumn,
				BordersIndex.right,
				BorderStyle.thin,
				createColor( ColorSchemeIndex.accent3, 0 ) );

		// Setup the row stripe 1
		TableStyleElement rowStripe1 = getElement( tableStyle,
				TableStyleElementType.rowStripe1 );

		// Border outlines
		setBorder( rowStripe1,
				BordersIndex.left,
				BorderStyle.thin,
				createColor( ColorSchemeIndex.accent3, 0.5999938962981048 ) );
		// All four row-stripe borders use 0.5999938962981048, the same value as the subtotal row 1
		// top and bottom borders. Column stripes use 0 instead, so the two stripe kinds differ on
		// purpose.
		setBorder( rowStripe1,
				BordersIndex.right,
				BorderStyle.thin,
				createColor( ColorSchemeIndex.accent3, 0.5999938962981048 ) );
		setBorder( rowStripe1,
				BordersIndex.top,
				BorderStyle.thin,
				createColor( ColorSchemeIndex.accent3, 0.5999938962981048 ) );
		setBorder( rowStripe1,
				BordersIndex.bottom,
				BorderStyle.thin,
				createColor( ColorSchemeIndex.accent3, 0.5999938962981048 ) );

		// Setup the column stripes 1
		TableStyleElement columnStripe1 = getElement( tableStyle,
				TableStyleElementType.columnStripe1 );

		// Border outlines
		setBorder( columnStripe1,
				BordersIndex.left,
				BorderStyle.thin,
				createColor( ColorSchemeIndex.accent3, 0 ) );
		setBorder( columnStripe1,
				BordersIndex.right,
				BorderStyle.thin,
				createColor( ColorSchemeIndex.accent3, 0 ) );
		setBorder( columnStripe1,
				BordersIndex.top,
				BorderStyle.thin,
				createColor( ColorSchemeIndex.accent3, 0 ) );
		setBorder( columnStripe1,
				BordersIndex.bottom,
				BorderStyle.thin,
				createColor( ColorSchemeIndex.accent3, 0 ) );

		// Setup the subtotal rows 1 and 2
		TableStyleElement subtotalRow1 = getElement( tableStyle,
				TableStyleElementType.subtotalRow1 );
		setFont( subtotalRow1, createColor( ColorSchemeIndex.text1, 0 ), true );
		// This interior value, 0.7999816888943144, is also used for the whole-table
		// insideHorizontal border, the column subheading 2 and 3 top borders and the row
		// subheading 1 interior. Keep them equal so these parts share one shade.
		setInterior( subtotalRow1,
				Pattern.solid,
				createColor( ColorSchemeIndex.accent3,
						0.7999816888943144 ) );

		// Border outlines
		setBorder( subtotalRow1,
				BordersIndex.top,
				BorderStyle.thin,
				createColor( ColorSchemeIndex.accent3, 0.5999938962981048 ) );
		setBorder( subtotalRow1,
				BordersIndex.bottom,
				BorderStyle.thin,
				createColor( ColorSchemeIndex.accent3, 0.5999938962981048 ) );

		// Subtotal row 2 gets only a bold text1 font, with no interior and no borders, unlike
		// subtotal row 1.
		TableStyleElement subtotalRow2 = getElement( tableStyle,
				TableStyleElementType.subtotalRow2 );
		setFont( subtotalRow2, createColor( ColorSchemeIndex.text1, 0 ), true );

		// Top border outline of the column subheadings
		TableStyleElement columnSubheading2 = getElement( tableStyle,
				TableStyleElementType.columnSubheading2 );
		// Only column subheadings 2 and 3 receive a top border in this style. Column subheading 1
		// is not touched here.
		setBorder( columnSubheading2,
				BordersIndex.top,
				BorderStyle.thin,
				createColor( ColorSchemeIndex.accent3,
						0.7999816888943144 ) );

		TableStyleElement columnSubheading3 = getElement( tableStyle,
				TableStyleElementType.columnSubheading3 );
		setBorder( columnSubheading3,
				BordersIndex.top,
				BorderStyle.thin,
				createColor( ColorSchemeIndex.accent3,
						0.7999816888943144 ) );

		// Setup row subheadings 1 and 2
		TableStyleElement rowSubheading1 = getElement( tableStyle,
				TableStyleElementType.rowSubheading1 );
		setFont( rowSubheading1,
				createColor( ColorSchemeIndex.text1, 0 ),
				true );
		// The row subheading 1 fill matches the subtotal row 1 fill. Its bottom border below uses
		// background1 with 0, the same as the header row's insideHorizontal border.
		setInterior( rowSubheading1,
				Pattern.solid,
				createColor( ColorSchemeIndex.accent3,
						0.7999816888943144 ) );

		// Border outlines
		setBorder( rowSubheading1,
				BordersIndex.bottom,
				BorderStyle.thin,
				createColor( ColorSchemeIndex.background1, 0 ) );

		// Row subheading 2 gets only a bold font, with no fill or borders.
		TableStyleElement rowSubheading2 = getElement( tableStyle,
				TableStyleElementType.rowSubheading2 );
		setFont( rowSubheading2,
				createColor( ColorSchemeIndex.text1, 0 ),
				true );
	}

	/**
	 * Same structure and values as Light11, with accent2 in place of accent3 everywhere.
	 */
	private static void getPivotStyleLight10( TableStyleImpl tableStyle )
	{
		tableStyle.setShowAsAvailableTableStyle( false );

		// Setup the whole table
		TableStyleElement tableStyleElement = getElement( tableStyle,
				TableStyleElementType.wholeTable );
		setFont( tableStyleElement,
				createColor( ColorSchemeIndex.accent2,
						-0.249977111117893 ),
				false );

		// Set inner borders
		setBorder( tableStyleElement,
				BordersIndex.insideHorizontal,
				BorderStyle.thin,
				createColor( ColorSchemeIndex.accent2, 0.7999816888943144 ) );

		// Setup the header row
		TableStyleElement headerRow = getElement( tableStyle,
				TableStyleElementType.headerRow );
		setFont( headerRow, createColor( ColorSchemeIndex.text1, 0 ), true );

		// Outer borders
		setBorder( headerRow,
				BordersIndex.left,
				BorderStyle.medium,
				createColor( ColorSchemeIndex.accent2, 0 ) );
		setBorder( headerRow,
				BordersIndex.right,
				BorderStyle.medium,
				createColor( ColorSchemeIndex.accent2, 0 ) );
		setBorder( headerRow,
				BordersIndex.top,
				BorderStyle.medium,
				createColor( ColorSchemeIndex.accent2, 0 ) );
		setBorder( headerRow,
				BordersIndex.bottom,
				BorderStyle.medium,
				createColor( ColorSchemeIndex.accent2, 0 ) );

		// Inner borders
		setBorder( headerRow,
				BordersIndex.insideHorizontal,
				BorderStyle.thin,
				createColor( ColorSchemeIndex.background1, 0 ) );

		// Setup the total row
		TableStyleElement totalRow = getElement( tableStyle,
				TableStyleElementType.totalRow );
		setFont( totalRow, createColor( ColorSchemeIndex.text1, 0 ), true );

		// Border outlines
		setBorder( totalRow,
				BordersIndex.left,
				BorderStyle.medium,
				createColor( ColorSchemeIndex.accent2, 0 ) );
		setBorder( totalRow,
				BordersIndex.right,
				BorderStyle.medium,
				createColor( ColorSchemeIndex.accent2, 0 ) );
		setBorder( totalRow,
				BordersIndex.top,
				BorderStyle.medium,
				createColor( ColorSchemeIndex.accent2, 0 ) );
		setBorder( totalRow,
				BordersIndex.bottom,
				BorderStyle.medium,
				createColor( ColorSchemeIndex.accent2, 0 ) );

		// Setup the first column
		TableStyleElement firstColumn = getElement( tableStyle,
				TableStyleElementType.firstColumn );
		setBorder( firstColumn,
				BordersIndex.right,
				BorderStyle.thin,
				createColor( ColorSchemeIndex.accent2, 0 ) );

		// Setup the row stripe 1
		TableStyleElement rowStripe1 = getElement( tableStyle,
				TableStyleElementType.rowStripe1 );

		// Border outlines
		setBorder( rowStripe1,
				BordersIndex.left,
				BorderStyle.thin,
				createColor( ColorSchemeIndex.accent2, 0.5999938962981048 ) );
		setBorder( rowStripe1,
				BordersIndex.right,
				BorderStyle.thin,
				createColor( ColorSchemeIndex.accent2, 0.5999938962981048 ) );
		setBorder( rowStripe1,
				BordersIndex.top,
				BorderStyle.thin,
				createColor( ColorSchemeIndex.accent2, 0.5999938962981048 ) );
		setBorder( rowStripe1,
				BordersIndex.bottom,
				BorderStyle.thin,
				createColor( ColorSchemeIndex.accent2, 0.5999938962981048 ) );

		// Setup the column stripes 1
		TableStyleElement columnStripe1 = getElement( tableStyle,
				TableStyleElementType.columnStripe1 );

		// Border outlines
		setBorder( columnStripe1,
				BordersIndex.left,
				BorderStyle.thin,
				createColor( ColorSchemeIndex.accent2, 0 ) );
		setBorder( columnStripe1,
				BordersIndex.right,
				BorderStyle.thin,
				createColor( ColorSchemeIndex.accent2, 0 ) );
		setBorder( columnStripe1,
				BordersIndex.top,
				BorderStyle.thin,
				createColor( ColorSchemeIndex.accent2, 0 ) );
		setBorder( columnStripe1,
				BordersIndex.bottom,
				BorderStyle.thin,
				createColor( ColorSchemeIndex.accent2, 0 ) );

		// Setup the subtotal rows 1 and 2
		TableStyleElement subtotalRow1 = getElement( tableStyle,
				TableStyleElementType.subtotalRow1 );
		setFont( subtotalRow1, createColor( ColorSchemeIndex.text1, 0 ), true );
		setInterior( subtotalRow1,
				Pattern.solid,
				createColor( ColorSchemeIndex.accent2,
						0.7999816888943144 ) );

		// Border outlines
		setBorder( subtotalRow1,
				BordersIndex.top,
				BorderStyle.thin,
				createColor( ColorSchemeIndex.accent2, 0.5999938962981048 ) );
		setBorder( subtotalRow1,
				BordersIndex.bottom,
				BorderStyle.thin,
				createColor( ColorSchemeIndex.accent2, 0.5999938962981048 ) );

		TableStyleElement subtotalRow2 = getElement( tableStyle,
				TableStyleElementType.subtotalRow2 );
		setFont( subtotalRow2, createColor( ColorSchemeIndex.text1, 0 ), true );

		// Top border outline of the column subheadings
		TableStyleElement columnSubheading2 = getElement( tableStyle,
				TableStyleElementType.columnSubheading2 );
		setBorder( columnSubheading2,
				BordersIndex.top,
				BorderStyle.thin,
				createColor( ColorSchemeIndex.accent2,
						0.7999816888943144 ) );

		TableStyleElement columnSubheading3 = getElement( tableStyle,
				TableStyleElementType.columnSubheading3 );
		setBorder( columnSubheading3,
				BordersIndex.top,
				BorderStyle.thin,
				createColor( ColorSchemeIndex.accent2,
						0.7999816888943144 ) );

		// Setup row subheadings 1 and 2
		TableStyleElement rowSubheading1 = getElement( tableStyle,
				TableStyleElementType.rowSubheading1 );
		setFont( rowSubheading1,
				createColor( ColorSchemeIndex.text1, 0 ),
				true );
		setInterior( rowSubheading1,
				Pattern.solid,
				createColor( ColorSchemeIndex.accent2,
						0.7999816888943144 ) );

		// Border outlines
		setBorder( rowSubheading1,
				BordersIndex.bottom,
				BorderStyle.thin,
				createColor( ColorSchemeIndex.background1, 0 ) );

		TableStyleElement rowSubheading2 = getElement( tableStyle,
				TableStyleElementType.rowSubheading2 );
		setFont( rowSubheading2,
				createColor( ColorSchemeIndex.text1, 0 ),
				true );
	}

	/**
	 * Same structure and values as Light11, with accent1 in place of accent3 everywhere.
	 */
	private static void getPivotStyleLight9( TableStyleImpl tableStyle )
	{
		tableStyle.setShowAsAvailableTableStyle( false );

		// Setup the whole table
		TableStyleElement tableStyleElement = getElement( tableStyle,
				TableStyleElementType.wholeTable );
		setFont( tableStyleElement,
				createColor( ColorSchemeIndex.accent1,
						-0.249977111117893 ),
				false );

		// Set inner borders
		setBorder( tableStyleElement,
				BordersIndex.insideHorizontal,
				BorderStyle.thin,
				createColor( ColorSchemeIndex.accent1, 0.7999816888943144 ) );

		// Setup the header row
		TableStyleElement headerRow = getElement( tableStyle,
				TableStyleElementType.headerRow );
		setFont( headerRow, createColor( ColorSchemeIndex.text1, 0 ), true );

		// Outer borders
		setBorder( headerRow,
				BordersIndex.left,
				BorderStyle.medium,
				createColor( ColorSchemeIndex.accent1, 0 ) );
		setBorder( headerRow,
				BordersIndex.right,
				BorderStyle.medium,
				createColor( ColorSchemeIndex.accent1, 0 ) );
		setBorder( headerRow,
				BordersIndex.top,
				BorderStyle.medium,
				createColor( ColorSchemeIndex.accent1, 0 ) );
		setBorder( headerRow,
				BordersIndex.bottom,
				BorderStyle.medium,
				createColor( ColorSchemeIndex.accent1, 0 ) );

		// Inner borders
		setBorder( headerRow,
				BordersIndex.insideHorizontal,
				BorderStyle.thin,
				createColor( ColorSchemeIndex.background1, 0 ) );

		// Setup the total row
		TableStyleElement totalRow = getElement( tableStyle,
				TableStyleElementType.totalRow );
		setFont( totalRow, createColor( ColorSchemeIndex.text1, 0 ), true );

		// Border outlines
		setBorder( totalRow,
				BordersIndex.left,
				BorderStyle.medium,
				createColor( ColorSchemeIndex.accent1, 0 ) );
		setBorder( totalRow,
				BordersIndex.right,
				BorderStyle.medium,
				createColor( ColorSchemeIndex.accent1, 0 ) );
		setBorder( totalRow,
				BordersIndex.top,
				BorderStyle.medium,
				createColor( ColorSchemeIndex.accent1, 0 ) );
		setBorder( totalRow,
				BordersIndex.bottom,
				BorderStyle.medium,
				createColor( ColorSchemeIndex.accent1, 0 ) );

		// Setup the first column
		TableStyleElement firstColumn = getElement( tableStyle,
				TableStyleElementType.firstColumn );
		setBorder( firstColumn,
				BordersIndex.right,
				BorderStyle.thin,
				createColor( ColorSchemeIndex.accent1, 0 ) );

		// Setup the row stripe 1
		TableStyleElement rowStripe1 = getElement( tableStyle,
				TableStyleElementType.rowStripe1 );

		// Border outlines
		setBorder( rowStripe1,
				BordersIndex.left,
				BorderStyle.thin,
				createColor( ColorSchemeIndex.accent1, 0.5999938962981048 ) );
		setBorder( rowStripe1,
				BordersIndex.right,
				BorderStyle.thin,
				createColor( ColorSchemeIndex.accent1, 0.5999938962981048 ) );
		setBorder( rowStripe1,
				BordersIndex.top,
				BorderStyle.thin,
				createColor( ColorSchemeIndex.accent1, 0.5999938962981048 ) );
		setBorder( rowStripe1,
				BordersIndex.bottom,
				BorderStyle.thin,
				createColor( ColorSchemeIndex.accent1, 0.5999938962981048 ) );

		// Setup the column stripes 1
		TableStyleElement columnStripe1 = getElement( tableStyle,
				TableStyleElementType.columnStripe1 );

		// Border outlines
		setBorder( columnStripe1,
				BordersIndex.left,
				BorderStyle.thin,
				createColor( ColorSchemeIndex.accent1, 0 ) );
		setBorder( columnStripe1,
				BordersIndex.right,
				BorderStyle.thin,
				createColor( ColorSchemeIndex.accent1, 0 ) );
		setBorder( columnStripe1,
				BordersIndex.top,
				BorderStyle.thin,
				createColor( ColorSchemeIndex.accent1, 0 ) );
		setBorder( columnStripe1,
				BordersIndex.bottom,
				BorderStyle.thin,
				createColor( ColorSchemeIndex.accent1, 0 ) );

		// Setup the subtotal rows 1 and 2
		TableStyleElement subtotalRow1 = getElement( tableStyle,
				TableStyleElementType.subtotalRow1 );
		setFont( subtotalRow1, createColor( ColorSchemeIndex.text1, 0 ), true );
		setInterior( subtotalRow1,
				Pattern.solid,
				createColor( ColorSchemeIndex.accent1,
						0.7999816888943144 ) );

		// Border outlines
		setBorder( subtotalRow1,
				BordersIndex.top,
				BorderStyle.thin,
				createColor( ColorSchemeIndex.accent1, 0.5999938962981048 ) );
		setBorder( subtotalRow1,
				BordersIndex.bottom,
				BorderStyle.thin,
				createColor( ColorSchemeIndex.accent1, 0.5999938962981048 ) );

		TableStyleElement subtotalRow2 = getElement( tableStyle,
				TableStyleElementType.subtotalRow2 );
		setFont( subtotalRow2, createColor( ColorSchemeIndex.text1, 0 ), true );

		// Top border outline of the column subheadings
		TableStyleElement columnSubheading2 = getElement( tableStyle,
				TableStyleElementType.columnSubheading2 );
		setBorder( columnSubheading2,
				BordersIndex.top,
				BorderStyle.thin,
				createColor( ColorSchemeIndex.accent1,
						0.7999816888943144 ) );

		TableStyleElement columnSubheading3 = getElement( tableStyle,
				TableStyleElementType.columnSubheading3 );
		setBorder( columnSubheading3,
				BordersIndex.top,
				BorderStyle.thin,
				createColor( ColorSchemeIndex.accent1,
						0.7999816888943144 ) );

		// Setup row subheadings 1 and 2
		TableStyleElement rowSubheading1 = getElement( tableStyle,
				TableStyleElementType.rowSubheading1 );
		setFont( rowSubheading1,
				createColor( ColorSchemeIndex.text1, 0 ),
				true );
		setInterior( rowSubheading1,
				Pattern.solid,
				createColor( ColorSchemeIndex.accent1,
						0.7999816888943144 ) );

		// Border outlines
		setBorder( rowSubheading1,
				BordersIndex.bottom,
				BorderStyle.thin,
				createColor( ColorSchemeIndex.background1, 0 ) );

		TableStyleElement rowSubheading2 = getElement( tableStyle,
				TableStyleElementType.rowSubheading2 );
		setFont( rowSubheading2,
				createColor( ColorSchemeIndex.text1, 0 ),
				true );
	}

	/**
	 * This style uses text1 and background1 instead of an accent. Its borders and fills use
	 * negative values on background1, and its outlines use 0.499984740745262 on text1. Unlike
	 * Light9 to Light11, it sets no border on column subheading 3.
	 */
	private static void getPivotStyleLight8( TableStyleImpl tableStyle )
	{
		tableStyle.setShowAsAvailableTableStyle( false );

		// Setup the whole table
		TableStyleElement wholeTable = getElement( tableStyle,
				TableStyleElementType.wholeTable );
		// The whole-table font is plain text1 with 0, not a shaded accent as in the other three
		// styles.
		setFont( wholeTable, createColor( ColorSchemeIndex.text1, 0 ), false );

		// Set inner borders
		setBorder( wholeTable,
				BordersIndex.insideHorizontal,
				BorderStyle.thin,
				createColor( ColorSchemeIndex.background1,
						-0.1499984740745262 ) );

		// Setup the header row
		TableStyleElement headerRow = getElement( tableStyle,
				TableStyleElementType.headerRow );
		setFont( headerRow, createColor( ColorSchemeIndex.text1, 0 ), true );
		// 0.499984740745262 on text1 is used for every header and total-row outline and for the
		// first-column right border. Keep these in step.
		setBorder( headerRow,
				BordersIndex.left,
				BorderStyle.medium,
				createColor( ColorSchemeIndex.text1, 0.499984740745262 ) );
		setBorder( headerRow,
				BordersIndex.right,
				BorderStyle.medium,
				createColor( ColorSchemeIndex.text1, 0.499984740745262 ) );
		setBorder( headerRow,
				BordersIndex.top,
				BorderStyle.medium,
				createColor( ColorSchemeIndex.text1, 0.499984740745262 ) );
		setBorder( headerRow,
				BordersIndex.bottom,
				BorderStyle.medium,
				createColor( ColorSchemeIndex.text1, 0.499984740745262 ) );
		// The header insideHorizontal border is background1 with 0, the same in all four styles.
		setBorder( headerRow,
				BordersIndex.insideHorizontal,
				BorderStyle.thin,
				createColor( ColorSchemeIndex.background1, 0 ) );

		// Setup the total row
		TableStyleElement totalRow = getElement( tableStyle,
				TableStyleElementType.totalRow );
		setFont( totalRow, createColor( ColorSchemeIndex.text1, 0 ), true );

		// Border outlines
		setBorder( totalRow,
				BordersIndex.left,
				BorderStyle.medium,
				createColor( ColorSchemeIndex.text1, 0.499984740745262 ) );
		setBorder( totalRow,
				BordersIndex.right,
				BorderStyle.medium,
				createColor( ColorSchemeIndex.text1, 0.499984740745262 ) );
		setBorder( totalRow,
				BordersIndex.top,
				BorderStyle.medium,
				createColor( ColorSchemeIndex.text1, 0.499984740745262 ) );
		setBorder( totalRow,
				BordersIndex.bottom,
				BorderStyle.medium,
				createColor( ColorSchemeIndex.text1, 0.499984740745262 ) );

		// Setup the first column
		TableStyleElement firstColumn = getElement( tableStyle,
				TableStyleElementType.firstColumn );
		setBorder( firstColumn,
				BordersIndex.right,
				BorderStyle.thin,
				createColor( ColorSchemeIndex.text1, 0.499984740745262 ) );

		// Setup the row stripe 1
		TableStyleElement rowStripes1 = getElement( tableStyle,
				TableStyleElementType.rowStripe1 );
		// Row-stripe borders use -0.3499862666707358. The subtotal row 1 top and bottom borders
		// and the column subheading 2 border use the same value.
		setBorder( rowStripes1,
				BordersIndex.left,
				BorderStyle.thin,
				createColor( ColorSchemeIndex.background1,
						-0.3499862666707358 ) );
		setBorder( rowStripes1,
				BordersIndex.right,
				BorderStyle.thin,
				createColor( ColorSchemeIndex.background1,
						-0.3499862666707358 ) );
		setBorder( rowStripes1,
				BordersIndex.top,
				BorderStyle.thin,
				createColor( ColorSchemeIndex.background1,
						-0.3499862666707358 ) );
		setBorder( rowStripes1,
				BordersIndex.bottom,
				BorderStyle.thin,
				createColor( ColorSchemeIndex.background1,
						-0.3499862666707358 ) );

		// Setup the column stripes 1
		TableStyleElement columnStripes = getElement( tableStyle,
				TableStyleElementType.columnStripe1 );
		// Column stripes use -0.4499954222235786, a different value from the row stripes'
		// -0.3499862666707358, so the two stripe kinds stay distinguishable.
		setBorder( columnStripes,
				BordersIndex.left,
				BorderStyle.thin,
				createColor( ColorSchemeIndex.background1,
						-0.4499954222235786 ) );
		setBorder( columnStripes,
				BordersIndex.right,
				BorderStyle.thin,
				createColor( ColorSchemeIndex.background1,
						-0.4499954222235786 ) );
		setBorder( columnStripes,
				BordersIndex.top,
				BorderStyle.thin,
				createColor( ColorSchemeIndex.background1,
						-0.4499954222235786 ) );
		setBorder( columnStripes,
				BordersIndex.bottom,
				BorderStyle.thin,
				createColor( ColorSchemeIndex.background1,
						-0.4499954222235786 ) );

		// Setup the subtotal row 1
		TableStyleElement subtotalRows = getElement( tableStyle,
				TableStyleElementType.subtotalRow1 );
		setFont( subtotalRows, createColor( ColorSchemeIndex.text1, 0 ), true );
		// The fill value -0.1499984740745262 matches the whole-table insideHorizontal border and
		// the row subheading 1 fill.
		setInterior( subtotalRows,
				Pattern.solid,
				createColor( ColorSchemeIndex.background1,
						-0.1499984740745262 ) );
		setBorder( subtotalRows,
				BordersIndex.top,
				BorderStyle.thin,
				createColor( ColorSchemeIndex.background1,
						-0.3499862666707358 ) );
		setBorder( subtotalRows,
				BordersIndex.bottom,
				BorderStyle.thin,
				createColor( ColorSchemeIndex.background1,
						-0.3499862666707358 ) );

		// Setup subtotal row 2
		TableStyleElement subtotalRow2 = getElement( tableStyle,
				TableStyleElementType.subtotalRow2 );
		// As in the accent styles, subtotal row 2 gets only a bold text1 font.
		setFont( subtotalRow2, createColor( ColorSchemeIndex.text1, 0 ), true );

		// Top border outline of the column subheading
		TableStyleElement columnSubheading2 = getElement( tableStyle,
				TableStyleElementType.columnSubheading2 );
		// Only column subheading 2 receives a top border in this style.
		setBorder( columnSubheading2,
				BordersIndex.top,
				BorderStyle.thin,
				createColor( ColorSchemeIndex.background1,
						-0.3499862666707358 ) );

		// Setup row subheadings 1 and 2
		TableStyleElement rowSubheading1 = getElement( tableStyle,
				TableStyleElementType.rowSubheading1 );
		setFont( rowSubheading1,
				createColor( ColorSchemeIndex.text1, 0 ),
				true );
		setInterior( rowSubheading1,
				Pattern.solid,
				createColor( ColorSchemeIndex.background1,
						-0.1499984740745262 ) );

		// Border outlines
		setBorder( rowSubheading1,
				BordersIndex.bottom,
				BorderStyle.thin,
				createColor( ColorSchemeIndex.background1, 0 ) );

		// Row subheading 2 gets only a bold font, with no fill or borders.
		TableStyleElement rowSubheading2 = getElement( tableStyle,
				TableStyleElementType.rowSubheading2 );
		setFont( rowSubheading2,
				createColor( ColorSchemeIndex.text1, 0 ),
				true );
	}

    /**
     * Pivot style light 7, built on accent6. Light 6, 5, 4 and 3 below set the same elements,
     * borders, fills and numeric arguments in the same order and change only the accent index
     * (accent5, accent4, accent3, accent2). A change to one element here has to be repeated in the
     * other four methods, or the five styles stop matching each other.
     */
    private static void getPivotStyleLight7( TableStyleImpl tableStyle )
    {

        // Every light style makes this call before touching its elements, so none of the five is
        // offered as an available table style.
        tableStyle.setShowAsAvailableTableStyle( false );

        //wholeTable
        {
            // Each element type is fetched once per method. All settings for it go to that one
            // element inside its block, and no type is visited twice.
            TableStyleElement element =
                    getElement( tableStyle, TableStyleElementType.wholeTable );

            {
                // The boolean is false only here. Every other setFont call in these methods passes
                // true, so the whole-table font is the one exception among the elements.
                setFont( element, createColor( ColorSchemeIndex.text1, 0 ), false );
            }

            {
                // The second argument 0.7999816888943144 is the same literal passed for the
                // rowStripe1 and columnStripe1 fills. It differs from the 0.5999938962981048 given
                // to the stripe borders. The whole-table divider and the stripe fills share one
                // accent6 color only while all three literals stay identical, so editing one alone
                // splits them.
                setBorder( element,
                        BordersIndex.insideHorizontal,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent6,
                                0.7999816888943144 ) );
            }

        }

        //headerRow
        {
            TableStyleElement element =
                    getElement( tableStyle, TableStyleElementType.headerRow );

            {
                setFont( element, createColor( ColorSchemeIndex.text1, 0 ), true );
            }

            {
                // Header, total and page field borders all pass 0 as the second argument. Only the
                // stripe edges and the whole-table inside border pass a non-zero value.
                setBorder( element,
                        BordersIndex.top,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent6,
                                0 ) );
            }

            {
                setBorder( element,
                        BordersIndex.bottom,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent6,
                                0 ) );
            }

        }

        //totalRow
        {
            TableStyleElement element =
                    getElement( tableStyle, TableStyleElementType.totalRow );

            {
                setFont( element, createColor( ColorSchemeIndex.text1, 0 ), true );
            }

            {
                // totalRow is the only element filled with background1, and the only element
                // besides the two stripes that gets setInterior at all. Elements with no
                // setInterior call get no fill from this factory.
                setInterior( element,
                        Pattern.solid,
                        createColor( ColorSchemeIndex.background1, 0 ) );
            }

            {
                // The total row repeats the header row's top and bottom borders exactly. Every
                // border in this class is BorderStyle.thin and every fill is Pattern.solid, so
                // color is the only thing that varies between them.
                setBorder( element,
                        BordersIndex.top,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent6,
                                0 ) );
            }

            {
                setBorder( element,
                        BordersIndex.bottom,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent6,
                                0 ) );
            }

        }

        //rowStripe1
        {
            TableStyleElement element =
                    getElement( tableStyle, TableStyleElementType.rowStripe1 );

            {
                // The fill uses the same accent and the same second argument as the wholeTable
                // inside horizontal border above, and the same as the columnStripe1 fill.
                setInterior( element,
                        Pattern.solid,
                        createColor( ColorSchemeIndex.accent6, 0.7999816888943144 ) );
            }

            {
                // Stripe borders use 0.5999938962981048, the only other non-zero value in this
                // class. It appears on both rowStripe1 edges and on all six columnStripe1 edges in
                // every light method, so a change has to reach each of them.
                setBorder( element,
                        BordersIndex.top,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent6,
                                0.5999938962981048 ) );
            }

            {
                setBorder( element,
                        BordersIndex.bottom,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent6,
                                0.5999938962981048 ) );
            }

        }

        //columnStripe1
        {
            // Row stripes set only top and bottom, but column stripes set all six edges: left,
            // right, top, bottom and both inside lines. The insideHorizontal set here takes the
            // stripe border value, not the 0.7999816888943144 that wholeTable passes for its own
            // insideHorizontal. The two elements therefore give the same edge different colors.
            TableStyleElement element =
                    getElement( tableStyle, TableStyleElementType.columnStripe1 );

            {
                setInterior( element,
                        Pattern.solid,
                        createColor( ColorSchemeIndex.accent6, 0.7999816888943144 ) );
            }

            {
                setBorder( element,
                        BordersIndex.left,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent6,
                                0.5999938962981048 ) );
            }

            {
                setBorder( element,
                        BordersIndex.right,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent6,
                                0.5999938962981048 ) );
            }

            {
                setBorder( element,
                        BordersIndex.top,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent6,
                                0.5999938962981048 ) );
            }

            {
                setBorder( element,
                        BordersIndex.bottom,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent6,
                                0.5999938962981048 ) );
            }

            {
                setBorder( element,
                        BordersIndex.insideVertical,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent6,
                                0.5999938962981048 ) );
            }

            {
                setBorder( element,
                        BordersIndex.insideHorizontal,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent6,
                                0.5999938962981048 ) );
            }

        }

        //subtotalRow1
        {
            TableStyleElement element =
                    getElement( tableStyle, TableStyleElementType.subtotalRow1 );
            {
                // Level 1 subtotals are set by font alone, in text1 like the header and total
                // rows.
                setFont( element, createColor( ColorSchemeIndex.text1, 0 ), true );
            }

        }

        //subtotalRow2
        {
            TableStyleElement element =
                    getElement( tableStyle, TableStyleElementType.subtotalRow2 );
            {
                // Level 2 subtotals take the accent color, while level 1 above takes text1. This
                // element gets a font and nothing else: no border and no fill.
                setFont( element, createColor( ColorSchemeIndex.accent6, 0 ), true );
            }

        }

        //rowSubheading1
        {
            TableStyleElement element =
                    getElement( tableStyle, TableStyleElementType.rowSubheading1 );
            {
                setFont( element, createColor( ColorSchemeIndex.text1, 0 ), true );
            }

        }

        //rowSubheading2
        {
            TableStyleElement element =
                    getElement( tableStyle, TableStyleElementType.rowSubheading2 );
            {
                // Subheadings follow the subtotal pattern: level 2 in accent6, level 1 in text1,
                // font only.
                setFont( element, createColor( ColorSchemeIndex.accent6, 0 ), true );
            }

        }

        //pageFieldLabels
        {
            // Page field labels and values get only top and bottom borders, matching headerRow.
            // There is no font or fill call for either of them.
            TableStyleElement element =
                    getElement( tableStyle, TableStyleElementType.pageFieldLabels );
            {
                setBorder( element,
                        BordersIndex.top,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent6,
                                0 ) );
            }

            {
                setBorder( element,
                        BordersIndex.bottom,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent6,
                                0 ) );
            }

        }

        //pageFieldValues
        {
            TableStyleElement element =
                    getElement( tableStyle, TableStyleElementType.pageFieldValues );
            {
                setBorder( element,
                        BordersIndex.top,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent6,
                                0 ) );
            }

            {
                setBorder( element,
                        BordersIndex.bottom,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent6,
                                0 ) );
            }

        }

    }

    /**
     * Pivot style light 6: the light 7 layout with accent5 in place of accent6, including the same
     * two non-zero second arguments. Keep it in step with the other light methods.
     */
    private static void getPivotStyleLight6( TableStyleImpl tableStyle )
    {

        tableStyle.setShowAsAvailableTableStyle( false );

        //wholeTable
        {
            TableStyleElement element =
                    getElement( tableStyle, TableStyleElementType.wholeTable );

            {
                setFont( element, createColor( ColorSchemeIndex.text1, 0 ), false );
            }

            {
                // As in light 7, this literal matches the accent5 stripe fills below, so the
                // divider and the stripe fills stay one color.
                setBorder( element,
                        BordersIndex.insideHorizontal,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent5,
                                0.7999816888943144 ) );
            }

        }

        //headerRow
        {
            TableStyleElement element =
                    getElement( tableStyle, TableStyleElementType.headerRow );

            {
                setFont( element, createColor( ColorSchemeIndex.text1, 0 ), true );
            }

            {
                setBorder( element,
                        BordersIndex.top,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent5,
                                0 ) );
            }

            {
                setBorder( element,
                        BordersIndex.bottom,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent5,
                                0 ) );
            }

        }

        //totalRow
        {
            TableStyleElement element =
                    getElement( tableStyle, TableStyleElementType.totalRow );

            {
                setFont( element, createColor( ColorSchemeIndex.text1, 0 ), true );
            }

            {
                // Only totalRow takes background1; every other color in this method is text1 or
                // accent5.
                setInterior( element,
                        Pattern.solid,
                        createColor( ColorSchemeIndex.background1, 0 ) );
            }

            {
                setBorder( element,
                        BordersIndex.top,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent5,
                                0 ) );
            }

            {
                setBorder( element,
                        BordersIndex.bottom,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent5,
                                0 ) );
            }

        }

        //rowStripe1
        {
            TableStyleElement element =
                    getElement( tableStyle, TableStyleElementType.rowStripe1 );

            {
                setInterior( element,
                        Pattern.solid,
                        createColor( ColorSchemeIndex.accent5, 0.7999816888943144 ) );
            }

            {
                setBorder( element,
                        BordersIndex.top,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent5,
                                0.5999938962981048 ) );
            }

            {
                setBorder( element,
                        BordersIndex.bottom,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent5,
                                0.5999938962981048 ) );
            }

        }

        //columnStripe1
        {
            TableStyleElement element =
                    getElement( tableStyle, TableStyleElementType.columnStripe1 );

            {
                setInterior( element,
                        Pattern.solid,
                        createColor( ColorSchemeIndex.accent5, 0.7999816888943144 ) );
            }

            {
                setBorder( element,
                        BordersIndex.left,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent5,
                                0.5999938962981048 ) );
            }

            {
                setBorder( element,
                        BordersIndex.right,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent5,
                                0.5999938962981048 ) );
            }

            {
                setBorder( element,
                        BordersIndex.top,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent5,
                                0.5999938962981048 ) );
            }

            {
                setBorder( element,
                        BordersIndex.bottom,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent5,
                                0.5999938962981048 ) );
            }

            {
                setBorder( element,
                        BordersIndex.insideVertical,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent5,
                                0.5999938962981048 ) );
            }

            {
                setBorder( element,
                        BordersIndex.insideHorizontal,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent5,
                                0.5999938962981048 ) );
            }

        }

        //subtotalRow1
        {
            TableStyleElement element =
                    getElement( tableStyle, TableStyleElementType.subtotalRow1 );
            {
                setFont( element, createColor( ColorSchemeIndex.text1, 0 ), true );
            }

        }

        //subtotalRow2
        {
            TableStyleElement element =
                    getElement( tableStyle, TableStyleElementType.subtotalRow2 );
            {
                // The level 2 font uses accent5 while level 1 stays text1, the same split as in
                // every light method.
                setFont( element, createColor( ColorSchemeIndex.accent5, 0 ), true );
            }

        }

        //rowSubheading1
        {
            TableStyleElement element =
                    getElement( tableStyle, TableStyleElementType.rowSubheading1 );
            {
                setFont( element, createColor( ColorSchemeIndex.text1, 0 ), true );
            }

        }

        //rowSubheading2
        {
            TableStyleElement element =
                    getElement( tableStyle, TableStyleElementType.rowSubheading2 );
            {
                setFont( element, createColor( ColorSchemeIndex.accent5, 0 ), true );
            }

        }

        //pageFieldLabels
        {
            TableStyleElement element =
                    getElement( tableStyle, TableStyleElementType.pageFieldLabels );
            {
                setBorder( element,
                        BordersIndex.top,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent5,
                                0 ) );
            }

            {
                setBorder( element,
                        BordersIndex.bottom,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent5,
                                0 ) );
            }

        }

        //pageFieldValues
        {
            TableStyleElement element =
                    getElement( tableStyle, TableStyleElementType.pageFieldValues );
            {
                setBorder( element,
                        BordersIndex.top,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent5,
                                0 ) );
            }

            {
                setBorder( element,
                        BordersIndex.bottom,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent5,
                                0 ) );
            }

        }

    }

    /**
     * Pivot style light 5: the light 7 layout with accent4 in place of accent6. The elements,
     * edges and second arguments are unchanged, so edits must stay in step with the other methods.
     */
    private static void getPivotStyleLight5( TableStyleImpl tableStyle )
    {

        tableStyle.setShowAsAvailableTableStyle( false );

        //wholeTable
        {
            TableStyleElement element =
                    getElement( tableStyle, TableStyleElementType.wholeTable );

            {
                setFont( element, createColor( ColorSchemeIndex.text1, 0 ), false );
            }

            {
                // The same literal as the accent4 stripe fills below; change them together.
                setBorder( element,
                        BordersIndex.insideHorizontal,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent4,
                                0.7999816888943144 ) );
            }

        }

        //headerRow
        {
            TableStyleElement element =
                    getElement( tableStyle, TableStyleElementType.headerRow );

            {
                setFont( element, createColor( ColorSchemeIndex.text1, 0 ), true );
            }

            {
                setBorder( element,
                        BordersIndex.top,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent4,
                                0 ) );
            }

            {
                setBorder( element,
                        BordersIndex.bottom,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent4,
                                0 ) );
            }

        }

        //totalRow
        {
            TableStyleElement element =
                    getElement( tableStyle, TableStyleElementType.totalRow );

            {
                setFont( element, createColor( ColorSchemeIndex.text1, 0 ), true );
            }

            {
                setInterior( element,
                        Pattern.solid,
                        createColor( ColorSchemeIndex.background1, 0 ) );
            }

            {
                setBorder( element,
                        BordersIndex.top,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent4,
                                0 ) );
            }

            {
                setBorder( element,
                        BordersIndex.bottom,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent4,
                                0 ) );
            }

        }

        //rowStripe1
        {
            TableStyleElement element =
                    getElement( tableStyle, TableStyleElementType.rowStripe1 );

            {
                setInterior( element,
                        Pattern.solid,
                        createColor( ColorSchemeIndex.accent4, 0.7999816888943144 ) );
            }

            {
                setBorder( element,
                        BordersIndex.top,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent4,
                                0.5999938962981048 ) );
            }

            {
                setBorder( element,
                        BordersIndex.bottom,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent4,
                                0.5999938962981048 ) );
            }

        }

        //columnStripe1
        {
            TableStyleElement element =
                    getElement( tableStyle, TableStyleElementType.columnStripe1 );

            {
                setInterior( element,
                        Pattern.solid,
                        createColor( ColorSchemeIndex.accent4, 0.7999816888943144 ) );
            }

            {
                setBorder( element,
                        BordersIndex.left,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent4,
                                0.5999938962981048 ) );
            }

            {
                setBorder( element,
                        BordersIndex.right,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent4,
                                0.5999938962981048 ) );
            }

            {
                setBorder( element,
                        BordersIndex.top,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent4,
                                0.5999938962981048 ) );
            }

            {
                setBorder( element,
                        BordersIndex.bottom,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent4,
                                0.5999938962981048 ) );
            }

            {
                setBorder( element,
                        BordersIndex.insideVertical,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent4,
                                0.5999938962981048 ) );
            }

            {
                setBorder( element,
                        BordersIndex.insideHorizontal,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent4,
                                0.5999938962981048 ) );
            }

        }

        //subtotalRow1
        {
            TableStyleElement element =
                    getElement( tableStyle, TableStyleElementType.subtotalRow1 );
            {
                setFont( element, createColor( ColorSchemeIndex.text1, 0 ), true );
            }

        }

        //subtotalRow2
        {
            TableStyleElement element =
                    getElement( tableStyle, TableStyleElementType.subtotalRow2 );
            {
                setFont( element, createColor( ColorSchemeIndex.accent4, 0 ), true );
            }

        }

        //rowSubheading1
        {
            TableStyleElement element =
                    getElement( tableStyle, TableStyleElementType.rowSubheading1 );
            {
                setFont( element, createColor( ColorSchemeIndex.text1, 0 ), true );
            }

        }

        //rowSubheading2
        {
            TableStyleElement element =
                    getElement( tableStyle, TableStyleElementType.rowSubheading2 );
            {
                setFont( element, createColor( ColorSchemeIndex.accent4, 0 ), true );
            }

        }

        //pageFieldLabels
        {
            TableStyleElement element =
                    getElement( tableStyle, TableStyleElementType.pageFieldLabels );
            {
                setBorder( element,
                        BordersIndex.top,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent4,
                                0 ) );
            }

            {
                setBorder( element,
                        BordersIndex.bottom,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent4,
                                0 ) );
            }

        }

        //pageFieldValues
        {
            TableStyleElement element =
                    getElement( tableStyle, TableStyleElementType.pageFieldValues );
            {
                setBorder( element,
                        BordersIndex.top,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent4,
                                0 ) );
            }

            {
                setBorder( element,
                        BordersIndex.bottom,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent4,
                                0 ) );
            }

        }

    }

    /**
     * Pivot style light 4: the light 7 layout with accent3 in place of accent6. Nothing else
     * differs from the other light methods.
     */
    private static void getPivotStyleLight4( TableStyleImpl tableStyle )
    {

        // Set before any element, as in the other light styles.
        tableStyle.setShowAsAvailableTableStyle( false );

        //wholeTable
        {
            TableStyleElement element =
                    getElement( tableStyle, TableStyleElementType.wholeTable );

            {
                setFont( element, createColor( ColorSchemeIndex.text1, 0 ), false );
            }

            {
                // Matches the accent3 stripe fill literal below; the two must change together.
                setBorder( element,
                        BordersIndex.insideHorizontal,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent3,
                                0.7999816888943144 ) );
            }

        }

        //headerRow
        {
            TableStyleElement element =
                    getElement( tableStyle, TableStyleElementType.headerRow );

            {
                setFont( element, createColor( ColorSchemeIndex.text1, 0 ), true );
            }

            {
                setBorder( element,
                        BordersIndex.top,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent3,
                                0 ) );
            }

            {
                setBorder( element,
                        BordersIndex.bottom,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent3,
                                0 ) );
            }

        }

        //totalRow
        {
            TableStyleElement element =
                    getElement( tableStyle, TableStyleElementType.totalRow );

            {
                setFont( element, createColor( ColorSchemeIndex.text1, 0 ), true );
            }

            {
                setInterior( element,
                        Pattern.solid,
                        createColor( ColorSchemeIndex.background1, 0 ) );
            }

            {
                setBorder( element,
                        BordersIndex.top,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent3,
                                0 ) );
            }

            {
                setBorder( element,
                        BordersIndex.bottom,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent3,
                                0 ) );
            }

        }

        //rowStripe1
        {
            TableStyleElement element =
                    getElement( tableStyle, TableStyleElementType.rowStripe1 );

            {
                setInterior( element,
                        Pattern.solid,
                        createColor( ColorSchemeIndex.accent3, 0.7999816888943144 ) );
            }

            {
                setBorder( element,
                        BordersIndex.top,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent3,
                                0.5999938962981048 ) );
            }

            {
                setBorder( element,
                        BordersIndex.bottom,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent3,
                                0.5999938962981048 ) );
            }

        }

        //columnStripe1
        {
            TableStyleElement element =
                    getElement( tableStyle, TableStyleElementType.columnStripe1 );

            {
                setInterior( element,
                        Pattern.solid,
                        createColor( ColorSchemeIndex.accent3, 0.7999816888943144 ) );
            }

            {
                setBorder( element,
                        BordersIndex.left,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent3,
                                0.5999938962981048 ) );
            }

            {
                setBorder( element,
                        BordersIndex.right,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent3,
                                0.5999938962981048 ) );
            }

            {
                setBorder( element,
                        BordersIndex.top,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent3,
                                0.5999938962981048 ) );
            }

            {
                setBorder( element,
                        BordersIndex.bottom,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent3,
                                0.5999938962981048 ) );
            }

            {
                setBorder( element,
                        BordersIndex.insideVertical,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent3,
                                0.5999938962981048 ) );
            }

            {
                setBorder( element,
                        BordersIndex.insideHorizontal,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent3,
                                0.5999938962981048 ) );
            }

        }

        //subtotalRow1
        {
            TableStyleElement element =
                    getElement( tableStyle, TableStyleElementType.subtotalRow1 );
            {
                setFont( element, createColor( ColorSchemeIndex.text1, 0 ), true );
            }

        }

        //subtotalRow2
        {
            TableStyleElement element =
                    getElement( tableStyle, TableStyleElementType.subtotalRow2 );
            {
                setFont( element, createColor( ColorSchemeIndex.accent3, 0 ), true );
            }

        }

        //rowSubheading1
        {
            TableStyleElement element =
                    getElement( tableStyle, TableStyleElementType.rowSubheading1 );
            {
                setFont( element, createColor( ColorSchemeIndex.text1, 0 ), true );
            }

        }

        //rowSubheading2
        {
            TableStyleElement element =
                    getElement( tableStyle, TableStyleElementType.rowSubheading2 );
            {
                setFont( element, createColor( ColorSchemeIndex.accent3, 0 ), true );
            }

        }

        //pageFieldLabels
        {
            TableStyleElement element =
                    getElement( tableStyle, TableStyleElementType.pageFieldLabels );
            {
                setBorder( element,
                        BordersIndex.top,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent3,
                                0 ) );
            }

            {
                setBorder( element,
                        BordersIndex.bottom,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent3,
                                0 ) );
            }

        }

        //pageFieldValues
        {
            TableStyleElement element =
                    getElement( tableStyle, TableStyleElementType.pageFieldValues );
            {
                setBorder( element,
                        BordersIndex.top,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent3,
                                0 ) );
            }

            {
                setBorder( element,
                        BordersIndex.bottom,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent3,
                                0 ) );
            }

        }

    }

    /**
     * Pivot style light 3: the light 7 layout with accent2 in place of accent6. It is the
     * lowest-numbered style in this class and follows the same element order as the others.
     */
    private static void getPivotStyleLight3( TableStyleImpl tableStyle )
    {

        tableStyle.setShowAsAvailableTableStyle( false );

        //wholeTable
        {
            TableStyleElement element =
                    getElement( tableStyle, TableStyleElementType.wholeTable );

            {
                setFont( element, createColor( ColorSchemeIndex.text1, 0 ), false );
            }

            {
                // Same literal as the accent2 stripe fills below; keep them identical.
                setBorder( element,
                        BordersIndex.insideHorizontal,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent2,
                                0.7999816888943144 ) );
            }

        }

        //headerRow
        {
            TableStyleElement element =
                    getElement( tableStyle, TableStyleElementType.headerRow );

            {
                setFont( element, createColor( ColorSchemeIndex.text1, 0 ), true );
            }

            {
                setBorder( element,
                        BordersIndex.top,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent2,
                                0 ) );
            }

            {
                setBorder( element,
                        BordersIndex.bottom,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent2,
                                0 ) );
            }

        }

        //totalRow
        {
            TableStyleElement element =
                    getElement( tableStyle, TableStyleElementType.totalRow );

            {
                setFont( element, createColor( ColorSchemeIndex.text1, 0 ), true );
            }

            {
                setInterior( element,
                        Pattern.solid,
                        createColor( ColorSchemeIndex.background1, 0 ) );
            }

            {
                setBorder( element,
                        BordersIndex.top,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent2,
                                0 ) );
            }

            {
                setBorder( element,
                        BordersIndex.bottom,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent2,
                                0 ) );
            }

        }

        //rowStripe1
        {
            TableStyleElement element =
                    getElement( tableStyle, TableStyleElementType.rowStripe1 );

            {
                setInterior( element,
                        Pattern.solid,
                        createColor( ColorSchemeIndex.accent2, 0.7999816888943144 ) );
            }

            {
                setBorder( element,
                        BordersIndex.top,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent2,
                                0.5999938962981048 ) );
            }

            {
                setBorder( element,
                        BordersIndex.bottom,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent2,
                                0.5999938962981048 ) );
            }

        }

        //columnStripe1
        {
            TableStyleElement element =
                    getElement( tableStyle, TableStyleElementType.columnStripe1 );

            {
                setInterior( element,
                        Pattern.solid,
                        createColor( ColorSchemeIndex.accent2, 0.7999816888943144 ) );
            }

            {
                setBorder( element,
                        BordersIndex.left,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent2,
                                0.5999938962981048 ) );
            }

            {
                setBorder( element,
                        BordersIndex.right,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent2,
                                0.5999938962981048 ) );
            }

            {
                setBorder( element,
                        BordersIndex.top,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent2,
                                0.5999938962981048 ) );
            }

            {
                setBorder( element,
                        BordersIndex.bottom,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent2,
                                0.5999938962981048 ) );
            }

            {
                setBorder( element,
                        BordersIndex.insideVertical,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent2,
                                0.5999938962981048 ) );
            }

            {
                setBorder( element,
                        BordersIndex.insideHorizontal,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent2,
                                0.5999938962981048 ) );
            }

        }

        //subtotalRow1
        {
            TableStyleElement element =
                    getElement( tableStyle, TableStyleElementType.subtotalRow1 );
            {
                setFont( element, createColor( ColorSchemeIndex.text1, 0 ), true );
            }

        }

        //subtotalRow2
        {
            TableStyleElement element =
                    getElement( tableStyle, TableStyleElementType.subtotalRow2 );
            {
                // Level 2 subtotal font in accent2, level 1 in text1, following the split used in
                // every light method.
                setFont( element, createColor( ColorSchemeIndex.accent2, 0 ), true );
            }

        }

        //rowSubheading1
        {
            TableStyleElement element =
                    getElement( tableStyle, TableStyleElementType.rowSubheading1 );
            {
                setFont( element, createColor( ColorSchemeIndex.text1, 0 ), true );
            }

        }

        //rowSubheading2
        {
            TableStyleElement element =
                    getElement( tableStyle, TableStyleElementType.rowSubheading2 );
            {
                setFont( element, createColor( ColorSchemeIndex.accent2, 0 ), true );
            }

        }

        //pageFieldLabels
        {
            TableStyleElement element =
                    getElement( tableStyle, TableStyleElementType.pageFieldLabels );
            {
                setBorder( element,
                        BordersIndex.top,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent2,
                                0 ) );
            }

            {
                setBorder( element,
                        BordersIndex.bottom,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent2,
                                0 ) );
            }

        }

        //pageFieldValues
        {
            TableStyleElement element =
                    getElement( tableStyle, TableStyleElementType.pageFieldValues );
            {
                setBorder( element,
                        BordersIndex.top,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent2,
                                0 ) );
            }

            {
                setBorder( element,
                        BordersIndex.bottom,
                        BorderStyle.thin, createColor( ColorSchemeIndex.accent2,
                                0 ) );
            }

        }

    }

	/**
	 * Fills the given style in place; nothing is returned despite the name. Light2 has the same
	 * elements as Light1, but its borders and stripes come from accent1, where Light1 uses text1
	 * and background1.
	 */
	private static void getPivotStyleLight2(TableStyleImpl tableStyle) {
		tableStyle.setShowAsAvailableTableStyle(false);
		TableStyleElement tableStyleElement;

		// tableStyleElement is reassigned for each element type. Every setter call applies to the
		// element fetched most recently above it, so moving a line across a getElement call moves
		// it to another element.
		tableStyleElement = getElement(tableStyle, TableStyleElementType.wholeTable);

		setFont(tableStyleElement, createColor(ColorSchemeIndex.text1, 0.0), false);
		// This border color repeats the rowStripe1 interior set further down: accent1 with the
		// same tint. Edit both together, or the inner horizontal rules and the stripe fill stop
		// matching.
		setBorder(tableStyleElement, BordersIndex.insideHorizontal, BorderStyle.thin, createColor(ColorSchemeIndex.accent1, 0.7999816888943144));

		tableStyleElement = getElement(tableStyle, TableStyleElementType.headerRow);
		setFont(tableStyleElement, createColor(ColorSchemeIndex.text1, 0.0), true);
		// The header and total rows, and the page field labels and values, all use the same top
		// and bottom border: thin accent1 at tint 0.0.
		setBorder(tableStyleElement, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent1, 0.0));
		setBorder(tableStyleElement, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.accent1, 0.0));

		tableStyleElement = getElement(tableStyle, TableStyleElementType.totalRow);
		setFont(tableStyleElement, createColor(ColorSchemeIndex.text1, 0.0), true);
		// totalRow is the only element in the light builders given a solid background1 interior.
		// The header row gets borders and a font but no interior.
		setInterior(tableStyleElement, Pattern.solid, createColor(ColorSchemeIndex.background1, 0.0));
		setBorder(tableStyleElement, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent1, 0.0));
		setBorder(tableStyleElement, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.accent1, 0.0));

		tableStyleElement = getElement(tableStyle, TableStyleElementType.rowStripe1);
		setInterior(tableStyleElement, Pattern.solid, createColor(ColorSchemeIndex.accent1, 0.7999816888943144));
		// As in Light1, the stripe border tint differs from the stripe fill tint. Here both are
		// drawn from accent1 rather than background1.
		setBorder(tableStyleElement, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent1, 0.5999938962981048));
		setBorder(tableStyleElement, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.accent1, 0.5999938962981048));

		tableStyleElement = getElement(tableStyle, TableStyleElementType.columnStripe1);
		setInterior(tableStyleElement, Pattern.solid, createColor(ColorSchemeIndex.accent1, 0.7999816888943144));
		setBorder(tableStyleElement, BordersIndex.left, BorderStyle.thin, createColor(ColorSchemeIndex.accent1, 0.5999938962981048));
		setBorder(tableStyleElement, BordersIndex.right, BorderStyle.thin, createColor(ColorSchemeIndex.accent1, 0.5999938962981048));
		setBorder(tableStyleElement, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent1, 0.5999938962981048));
		setBorder(tableStyleElement, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.accent1, 0.5999938962981048));
		setBorder(tableStyleElement, BordersIndex.insideVertical, BorderStyle.thin, createColor(ColorSchemeIndex.accent1, 0.5999938962981048));
		setBorder(tableStyleElement, BordersIndex.insideHorizontal, BorderStyle.thin, createColor(ColorSchemeIndex.accent1, 0.5999938962981048));

		tableStyleElement = getElement(tableStyle, TableStyleElementType.subtotalRow1);
		setFont(tableStyleElement, createColor(ColorSchemeIndex.text1, 0.0), true);

		tableStyleElement = getElement(tableStyle, TableStyleElementType.subtotalRow2);
		// In Light2 the second level switches to accent1 with the flag false, while the first
		// level uses text1 with true. rowSubheading2 below mirrors this pair.
		setFont(tableStyleElement, createColor(ColorSchemeIndex.accent1, 0.0), false);

		tableStyleElement = getElement(tableStyle, TableStyleElementType.rowSubheading1);
		setFont(tableStyleElement, createColor(ColorSchemeIndex.text1, 0.0), true);

		tableStyleElement = getElement(tableStyle, TableStyleElementType.rowSubheading2);
		setFont(tableStyleElement, createColor(ColorSchemeIndex.accent1, 0.0), false);

		tableStyleElement = getElement(tableStyle, TableStyleElementType.pageFieldLabels);
		setBorder(tableStyleElement, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent1, 0.0));
		setBorder(tableStyleElement, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.accent1, 0.0));

		tableStyleElement = getElement(tableStyle, TableStyleElementType.pageFieldValues);
		setBorder(tableStyleElement, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent1, 0.0));
		setBorder(tableStyleElement, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.accent1, 0.0));
	}

	/**
	 * Fills the given style in place; nothing is returned despite the name. No accent slot appears
	 * in Light1. Every color comes from text1 or background1.
	 */
	private static void getPivotStyleLight1(TableStyleImpl tableStyle) {
		tableStyle.setShowAsAvailableTableStyle(false);
		TableStyleElement tableStyleElement;

		tableStyleElement = getElement(tableStyle, TableStyleElementType.wholeTable);
		setFont(tableStyleElement, createColor(ColorSchemeIndex.text1, 0.0), false);
		// Same color as the rowStripe1 interior below: background1 with the same negative tint.
		// Edit both together.
		setBorder(tableStyleElement, BordersIndex.insideHorizontal, BorderStyle.thin, createColor(ColorSchemeIndex.background1, -0.1499984740745262));

		tableStyleElement = getElement(tableStyle, TableStyleElementType.headerRow);
		setFont(tableStyleElement, createColor(ColorSchemeIndex.text1, 0.0), true);
		// The header and total rows, and the page field labels and values, all share this thin
		// text1 border with the same tint.
		setBorder(tableStyleElement, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.text1, 0.499984740745262));
		setBorder(tableStyleElement, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.text1, 0.499984740745262));

		tableStyleElement = getElement(tableStyle, TableStyleElementType.totalRow);
		setFont(tableStyleElement, createColor(ColorSchemeIndex.text1, 0.0), true);
		setInterior(tableStyleElement, Pattern.solid, createColor(ColorSchemeIndex.background1, 0.0));
		setBorder(tableStyleElement, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.text1, 0.499984740745262));
		setBorder(tableStyleElement, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.text1, 0.499984740745262));

		tableStyleElement = getElement(tableStyle, TableStyleElementType.rowStripe1);
		setInterior(tableStyleElement, Pattern.solid, createColor(ColorSchemeIndex.background1, -0.1499984740745262));
		// The stripe borders use a different, stronger negative tint than the stripe fill on the
		// line above. rowStripe1 applies this border color only to top and bottom.
		setBorder(tableStyleElement, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.background1, -0.3499862666707358));
		setBorder(tableStyleElement, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.background1, -0.3499862666707358));

		// columnStripe1 repeats the rowStripe1 fill and border colors, but it sets all six edges,
		// including the inside vertical and horizontal lines.
		tableStyleElement = getElement(tableStyle, TableStyleElementType.columnStripe1);
		setInterior(tableStyleElement, Pattern.solid, createColor(ColorSchemeIndex.background1, -0.1499984740745262));
		setBorder(tableStyleElement, BordersIndex.left, BorderStyle.thin, createColor(ColorSchemeIndex.background1, -0.3499862666707358));
		setBorder(tableStyleElement, BordersIndex.right, BorderStyle.thin, createColor(ColorSchemeIndex.background1, -0.3499862666707358));
		setBorder(tableStyleElement, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.background1, -0.3499862666707358));
		setBorder(tableStyleElement, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.background1, -0.3499862666707358));
		setBorder(tableStyleElement, BordersIndex.insideVertical, BorderStyle.thin, createColor(ColorSchemeIndex.background1, -0.3499862666707358));
		setBorder(tableStyleElement, BordersIndex.insideHorizontal, BorderStyle.thin, createColor(ColorSchemeIndex.background1, -0.3499862666707358));

		tableStyleElement = getElement(tableStyle, TableStyleElementType.subtotalRow1);
		setFont(tableStyleElement, createColor(ColorSchemeIndex.text1, 0.0), true);

		tableStyleElement = getElement(tableStyle, TableStyleElementType.subtotalRow2);
		// In Light1 the second level of subtotals and subheadings keeps text1 and the flag true,
		// adding a tint that the first level does not have. rowSubheading2 below uses the same
		// values.
		setFont(tableStyleElement, createColor(ColorSchemeIndex.text1, 0.499984740745262), true);

		tableStyleElement = getElement(tableStyle, TableStyleElementType.rowSubheading1);
		setFont(tableStyleElement, createColor(ColorSchemeIndex.text1, 0.0), true);

		tableStyleElement = getElement(tableStyle, TableStyleElementType.rowSubheading2);
		setFont(tableStyleElement, createColor(ColorSchemeIndex.text1, 0.499984740745262), true);

		tableStyleElement = getElement(tableStyle, TableStyleElementType.pageFieldLabels);
		setBorder(tableStyleElement, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.text1, 0.499984740745262));
		setBorder(tableStyleElement, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.text1, 0.499984740745262));

		tableStyleElement = getElement(tableStyle, TableStyleElementType.pageFieldValues);
		setBorder(tableStyleElement, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.text1, 0.499984740745262));
		setBorder(tableStyleElement, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.text1, 0.499984740745262));
	}

	/**
	 * Dark24 through Dark28 share one layout and differ only in the accent slot. Dark24 uses
	 * accent2, Dark25 accent3, Dark26 accent4, Dark27 accent5 and Dark28 accent6. A change to one
	 * of these five builders should be copied to the other four with their own accent. Fills the
	 * given style in place; nothing is returned despite the name.
	 */
	private static void getPivotStyleDark28(TableStyleImpl tableStyle) {
		tableStyle.setShowAsAvailableTableStyle(false);
		TableStyleElement tableStyleElement;

		tableStyleElement = getElement(tableStyle, TableStyleElementType.wholeTable);
		// The whole-table font color is repeated for subtotalRow1 below, with the flag false in
		// both places. subtotalRow2 and both subheading levels switch to background1 with the flag
		// true.
		setFont(tableStyleElement, createColor(ColorSchemeIndex.accent6, 0.7999816888943144), false);
		setInterior(tableStyleElement, Pattern.solid, createColor(ColorSchemeIndex.accent6, 0.0));
		setBorder(tableStyleElement, BordersIndex.insideVertical, BorderStyle.thin, createColor(ColorSchemeIndex.background1, 0.0));

		tableStyleElement = getElement(tableStyle, TableStyleElementType.headerRow);
		// headerRow, firstColumn and pageFieldLabels all use this same accent interior with the
		// same negative tint. The header's bottom border and the total row's top border are both
		// medium and background1.
		setInterior(tableStyleElement, Pattern.solid, createColor(ColorSchemeIndex.accent6, -0.249977111117893));
		setBorder(tableStyleElement, BordersIndex.bottom, BorderStyle.medium, createColor(ColorSchemeIndex.background1, 0.0));

		tableStyleElement = getElement(tableStyle, TableStyleElementType.totalRow);
		setFont(tableStyleElement, createColor(ColorSchemeIndex.background1, 0.0), true);
		setBorder(tableStyleElement, BordersIndex.top, BorderStyle.medium, createColor(ColorSchemeIndex.background1, 0.0));

		tableStyleElement = getElement(tableStyle, TableStyleElementType.firstColumn);
		setInterior(tableStyleElement, Pattern.solid, createColor(ColorSchemeIndex.accent6, -0.249977111117893));

		// The dark builders fill only the second row and column stripes. rowStripe1 and
		// columnStripe1 are left unset here. Both stripe2 elements share one color.
		tableStyleElement = getElement(tableStyle, TableStyleElementType.rowStripe2);
		setInterior(tableStyleElement, Pattern.solid, createColor(ColorSchemeIndex.accent6, 0.3999755851924192));

		tableStyleElement = getElement(tableStyle, TableStyleElementType.columnStripe2);
		setInterior(tableStyleElement, Pattern.solid, createColor(ColorSchemeIndex.accent6, 0.3999755851924192));

		tableStyleElement = getElement(tableStyle, TableStyleElementType.firstHeaderCell);
		setFont(tableStyleElement, createColor(ColorSchemeIndex.background1, 0.0), true);

		tableStyleElement = getElement(tableStyle, TableStyleElementType.subtotalRow1);
		setFont(tableStyleElement, createColor(ColorSchemeIndex.accent6, 0.7999816888943144), false);

		tableStyleElement = getElement(tableStyle, TableStyleElementType.subtotalRow2);
		setFont(tableStyleElement, createColor(ColorSchemeIndex.background1, 0.0), true);

		tableStyleElement = getElement(tableStyle, TableStyleElementType.rowSubheading1);
		setFont(tableStyleElement, createColor(ColorSchemeIndex.background1, 0.0), true);

		tableStyleElement = getElement(tableStyle, TableStyleElementType.rowSubheading2);
		setFont(tableStyleElement, createColor(ColorSchemeIndex.background1, 0.0), true);

		tableStyleElement = getElement(tableStyle, TableStyleElementType.pageFieldLabels);
		setInterior(tableStyleElement, Pattern.solid, createColor(ColorSchemeIndex.accent6, -0.249977111117893));
	}

	/**
	 * Same layout as Dark28, using accent5.
	 */
	private static void getPivotStyleDark27(TableStyleImpl tableStyle) {
		tableStyle.setShowAsAvailableTableStyle(false);
		TableStyleElement tableStyleElement;

		tableStyleElement = getElement(tableStyle, TableStyleElementType.wholeTable);
		setFont(tableStyleElement, createColor(ColorSchemeIndex.accent5, 0.7999816888943144), false);
		setInterior(tableStyleElement, Pattern.solid, createColor(ColorSchemeIndex.accent5, 0.0));
		setBorder(tableStyleElement, BordersIndex.insideVertical, BorderStyle.thin, createColor(ColorSchemeIndex.background1, 0.0));

		tableStyleElement = getElement(tableStyle, TableStyleElementType.headerRow);
		setInterior(tableStyleElement, Pattern.solid, createColor(ColorSchemeIndex.accent5, -0.249977111117893));
		setBorder(tableStyleElement, BordersIndex.bottom, BorderStyle.medium, createColor(ColorSchemeIndex.background1, 0.0));

		tableStyleElement = getElement(tableStyle, TableStyleElementType.totalRow);
		setFont(tableStyleElement, createColor(ColorSchemeIndex.background1, 0.0), true);
		setBorder(tableStyleElement, BordersIndex.top, BorderStyle.medium, createColor(ColorSchemeIndex.background1, 0.0));

		tableStyleElement = getElement(tableStyle, TableStyleElementType.firstColumn);
		setInterior(tableStyleElement, Pattern.solid, createColor(ColorSchemeIndex.accent5, -0.249977111117893));

		tableStyleElement = getElement(tableStyle, TableStyleElementType.rowStripe2);
		setInterior(tableStyleElement, Pattern.solid, createColor(ColorSchemeIndex.accent5, 0.3999755851924192));

		tableStyleElement = getElement(tableStyle, TableStyleElementType.columnStripe2);
		setInterior(tableStyleElement, Pattern.solid, createColor(ColorSchemeIndex.accent5, 0.3999755851924192));

		tableStyleElement = getElement(tableStyle, TableStyleElementType.firstHeaderCell);
		setFont(tableStyleElement, createColor(ColorSchemeIndex.background1, 0.0), true);

		tableStyleElement = getElement(tableStyle, TableStyleElementType.subtotalRow1);
		setFont(tableStyleElement, createColor(ColorSchemeIndex.accent5, 0.7999816888943144), false);

		tableStyleElement = getElement(tableStyle, TableStyleElementType.subtotalRow2);
		setFont(tableStyleElement, createColor(ColorSchemeIndex.background1, 0.0), true);

		tableStyleElement = getElement(tableStyle, TableStyleElementType.rowSubheading1);
		setFont(tableStyleElement, createColor(ColorSchemeIndex.background1, 0.0), true);

		tableStyleElement = getElement(tableStyle, TableStyleElementType.rowSubheading2);
		setFont(tableStyleElement, createColor(ColorSchemeIndex.background1, 0.0), true);

		tableStyleElement = getElement(tableStyle, TableStyleElementType.pageFieldLabels);
		setInterior(tableStyleElement, Pattern.solid, createColor(ColorSchemeIndex.accent5, -0.249977111117893));
	}

	/**
	 * Same layout as Dark28, using accent4.
	 */
	private static void getPivotStyleDark26(TableStyleImpl tableStyle) {
		tableStyle.setShowAsAvailableTableStyle(false);
		TableStyleElement tableStyleElement;

		tableStyleElement = getElement(tableStyle, TableStyleElementType.wholeTable);
		setFont(tableStyleElement, createColor(ColorSchemeIndex.accent4, 0.7999816888943144), false);
		setInterior(tableStyleElement, Pattern.solid, createColor(ColorSchemeIndex.accent4, 0.0));
		setBorder(tableStyleElement, BordersIndex.insideVertical, BorderStyle.thin, createColor(ColorSchemeIndex.background1, 0.0));

		tableStyleElement = getElement(tableStyle, TableStyleElementType.headerRow);
		setInterior(tableStyleElement, Pattern.solid, createColor(ColorSchemeIndex.accent4, -0.249977111117893));
		setBorder(tableStyleElement, BordersIndex.bottom, BorderStyle.medium, createColor(ColorSchemeIndex.background1, 0.0));

		tableStyleElement = getElement(tableStyle, TableStyleElementType.totalRow);
		setFont(tableStyleElement, createColor(ColorSchemeIndex.background1, 0.0), true);
		setBorder(tableStyleElement, BordersIndex.top, BorderStyle.medium, createColor(ColorSchemeIndex.background1, 0.0));

		tableStyleElement = getElement(tableStyle, TableStyleElementType.firstColumn);
		setInterior(tableStyleElement, Pattern.solid, createColor(ColorSchemeIndex.accent4, -0.249977111117893));

		tableStyleElement = getElement(tableStyle, TableStyleElementType.rowStripe2);
		setInterior(tableStyleElement, Pattern.solid, createColor(ColorSchemeIndex.accent4, 0.3999755851924192));

		tableStyleElement = getElement(tableStyle, TableStyleElementType.columnStripe2);
		setInterior(tableStyleElement, Pattern.solid, createColor(ColorSchemeIndex.accent4, 0.3999755851924192));

		tableStyleElement = getElement(tableStyle, TableStyleElementType.firstHeaderCell);
		setFont(tableStyleElement, createColor(ColorSchemeIndex.background1, 0.0), true);

		tableStyleElement = getElement(tableStyle, TableStyleElementType.subtotalRow1);
		setFont(tableStyleElement, createColor(ColorSchemeIndex.accent4, 0.7999816888943144), false);

		tableStyleElement = getElement(tableStyle, TableStyleElementType.subtotalRow2);
		setFont(tableStyleElement, createColor(ColorSchemeIndex.background1, 0.0), true);

		tableStyleElement = getElement(tableStyle, TableStyleElementType.rowSubheading1);
		setFont(tableStyleElement, createColor(ColorSchemeIndex.background1, 0.0), true);

		tableStyleElement = getElement(tableStyle, TableStyleElementType.rowSubheading2);
		setFont(tableStyleElement, createColor(ColorSchemeIndex.background1, 0.0), true);

		tableStyleElement = getElement(tableStyle, TableStyleElementType.pageFieldLabels);
		setInterior(tableStyleElement, Pattern.solid, createColor(ColorSchemeIndex.accent4, -0.249977111117893));
	}

	/**
	 * Same layout as Dark28, using accent3.
	 */
	private static void getPivotStyleDark25(TableStyleImpl tableStyle) {
		tableStyle.setShowAsAvailableTableStyle(false);
		TableStyleElement tableStyleElement;

		tableStyleElement = getElement(tableStyle, TableStyleElementType.wholeTable);
		setFont(tableStyleElement, createColor(ColorSchemeIndex.accent3, 0.7999816888943144), false);
		setInterior(tableStyleElement, Pattern.solid, createColor(ColorSchemeIndex.accent3, 0.0));
		setBorder(tableStyleElement, BordersIndex.insideVertical, BorderStyle.thin, createColor(ColorSchemeIndex.background1, 0.0));

		tableStyleElement = getElement(tableStyle, TableStyleElementType.headerRow);
		setInterior(tableStyleElement, Pattern.solid, createColor(ColorSchemeIndex.accent3, -0.249977111117893));
		setBorder(tableStyleElement, BordersIndex.bottom, BorderStyle.medium, createColor(ColorSchemeIndex.background1, 0.0));

		tableStyleElement = getElement(tableStyle, TableStyleElementType.totalRow);
		setFont(tableStyleElement, createColor(ColorSchemeIndex.background1, 0.0), true);
		setBorder(tableStyleElement, BordersIndex.top, BorderStyle.medium, createColor(ColorSchemeIndex.background1, 0.0));

		tableStyleElement = getElement(tableStyle, TableStyleElementType.firstColumn);
		setInterior(tableStyleElement, Pattern.solid, createColor(ColorSchemeIndex.accent3, -0.249977111117893));

		tableStyleElement = getElement(tableStyle, TableStyleElementType.rowStripe2);
		setInterior(tableStyleElement, Pattern.solid, createColor(ColorSchemeIndex.accent3, 0.3999755851924192));

		tableStyleElement = getElement(tableStyle, TableStyleElementType.columnStripe2);
		setInterior(tableStyleElement, Pattern.solid, createColor(ColorSchemeIndex.accent3, 0.3999755851924192));

		tableStyleElement = getElement(tableStyle, TableStyleElementType.firstHeaderCell);
		setFont(tableStyleElement, createColor(ColorSchemeIndex.background1, 0.0), true);

		tableStyleElement = getElement(tableStyle, TableStyleElementType.subtotalRow1);
		setFont(tableStyleElement, createColor(ColorSchemeIndex.accent3, 0.7999816888943144), false);

		tableStyleElement = getElement(tableStyle, TableStyleElementType.subtotalRow2);
		setFont(tableStyleElement, createColor(ColorSchemeIndex.background1, 0.0), true);

		tableStyleElement = getElement(tableStyle, TableStyleElementType.rowSubheading1);
		setFont(tableStyleElement, createColor(ColorSchemeIndex.background1, 0.0), true);

		tableStyleElement = getElement(tableStyle, TableStyleElementType.rowSubheading2);
		setFont(tableStyleElement, createColor(ColorSchemeIndex.background1, 0.0), true);

		tableStyleElement = getElement(tableStyle, TableStyleElementType.pageFieldLabels);
		setInterior(tableStyleElement, Pattern.solid, createColor(ColorSchemeIndex.accent3, -0.249977111117893));
	}

	/**
	 * Same layout as Dark28, using accent2.
	 */
	private static void getPivotStyleDark24(TableStyleImpl tableStyle) {
		tableStyle.setShowAsAvailableTableStyle(false);
		TableStyleElement tableStyleElement;

		tableStyleElement = getElement(tableStyle, TableStyleElementType.wholeTable);
		setFont(tableStyleElement, createColor(ColorSchemeIndex.accent2, 0.7999816888943144), false);
		setInterior(tableStyleElement, Pattern.solid, createColor(ColorSchemeIndex.accent2, 0.0));
		setBorder(tableStyleElement, BordersIndex.insideVertical, BorderStyle.thin, createColor(ColorSchemeIndex.background1, 0.0));

		tableStyleElement = getElement(tableStyle, TableStyleElementType.headerRow);
		setInterior(tableStyleElement, Pattern.solid, createColor(ColorSchemeIndex.accent2, -0.249977111117893));
		setBorder(tableStyleElement, BordersIndex.bottom, BorderStyle.medium, createColor(ColorSchemeIndex.background1, 0.0));

		tableStyleElement = getElement(tableStyle, TableStyleElementType.totalRow);
		setFont(tableStyleElement, createColor(ColorSchemeIndex.background1, 0.0), true);
		setBorder(tableStyleElement, BordersIndex.top, BorderStyle.medium, createColor(ColorSchemeIndex.background1, 0.0));

		tableStyleElement = getElement(tableStyle, TableStyleElementType.firstColumn);
		setInterior(tableStyleElement, Pattern.solid, createColor(ColorSchemeIndex.accent2, -0.249977111117893));

		tableStyleElement = getElement(tableStyle, TableStyleElementType.rowStripe2);
		setInterior(tableStyleElement, Pattern.solid, createColor(ColorSchemeIndex.accent2, 0.3999755851924192));

		tableStyleElement = getElement(tableStyle, TableStyleElementType.columnStripe2);
		setInterior(tableStyleElement, Pattern.solid, createColor(ColorSchemeIndex.accent2, 0.3999755851924192));

		tableStyleElement = getElement(tableStyle, TableStyleElementType.firstHeaderCell);
		setFont(tableStyleElement, createColor(ColorSchemeIndex.background1, 0.0), true);

		tableStyleElement = getElement(tableStyle, TableStyleElementType.subtotalRow1);
		setFont(tableStyleElement, createColor(ColorSchemeIndex.accent2, 0.7999816888943144), false);

		tableStyleElement = getElement(tableStyle, TableStyleElementType.subtotalRow2);
		setFont(tableStyleElement, createColor(ColorSchemeIndex.background1, 0.0), true);

		tableStyleElement = getElement(tableStyle, TableStyleElementType.rowSubheading1);
		setFont(tableStyleElement, createColor(ColorSchemeIndex.background1, 0.0), true);

		tableStyleElement = getElement(tableStyle, TableStyleElementType.rowSubheading2);
		setFont(tableStyleElement, createColor(ColorSchemeIndex.background1, 0.0), true);

		tableStyleElement = getElement(tableStyle, TableStyleElementType.pageFieldLabels);
		setInterior(tableStyleElement, Pattern.solid, createColor(ColorSchemeIndex.accent2, -0.249977111117893));
	}


	// PivotStyleDark23
	private static void getPivotStyleDark23( TableStyleImpl style )
	{
		// Every pivot builder here starts by passing false to this setter. A new builder copied
		// from these keeps the same setting unless it is meant to differ.
		style.setShowAsAvailableTableStyle( false );
		
		// whole table
		TableStyleElement element = getElement( style, TableStyleElementType.wholeTable );
		// c is reused for every setter in the method, so each call takes whatever c holds at that
		// moment. Each setter whose colour differs needs its own createColor before it, or the
		// previous colour carries over to the wrong element.
		Color c = createColor( ColorSchemeIndex.accent1, 0.7999816888943144 );
		// wholeTable passes false as the font flag, while totalRow, firstHeaderCell, subtotalRow2
		// and the row subheadings pass true. The flag is chosen per element, not per style.
		setFont( element, c , false );
		c = createColor( ColorSchemeIndex.accent1, 0 );
		setInterior( element, Pattern.solid, c );
		c = createColor( ColorSchemeIndex.background1, 0 );
		// The whole table has a solid accent1 fill, and its inside vertical borders are
		// background1 lines drawn over that fill. They are thin, while the header bottom border
		// and the total top border are medium.
		setBorder( element, BordersIndex.insideVertical, BorderStyle.thin, c );
				
		// headerRow
		element = getElement( style, TableStyleElementType.headerRow );
		// headerRow, firstColumn and pageFieldLabels all use accent1 with the same negative second
		// argument. Changing only one of them makes those areas stop matching.
		c = createColor( ColorSchemeIndex.accent1, -0.249977111117893 );
		setInterior( element, Pattern.solid, c );
		c = createColor( ColorSchemeIndex.background1, 0 );
		setBorder( element , BordersIndex.bottom, BorderStyle.medium, c );
		
		// totalRow
		element = getElement( style, TableStyleElementType.totalRow );
		c = createColor( ColorSchemeIndex.background1, 0 );		
		setFont( element, c , true );
		c = createColor( ColorSchemeIndex.background1, 0 );
		setBorder( element, BordersIndex.top, BorderStyle.medium, c );
		
		// firstColumn
		element = getElement( style, TableStyleElementType.firstColumn );
		c = createColor( ColorSchemeIndex.accent1, -0.249977111117893 );
		setInterior( element, Pattern.solid, c );
		
		// rowStripe2
		element = getElement( style, TableStyleElementType.rowStripe2 );
		// Only the second stripe of each pair gets a fill in this style, and both use the same
		// value. No rowStripe1 or columnStripe1 element is set here.
		c = createColor( ColorSchemeIndex.accent1, 0.3999755851924192 );
		setInterior( element, Pattern.solid, c );
		
		// columnStripe2
		element = getElement( style, TableStyleElementType.columnStripe2 );
		c = createColor( ColorSchemeIndex.accent1, 0.3999755851924192 );		
		setInterior( element, Pattern.solid, c );
		
		// firstHeaderCell
		element = getElement( style, TableStyleElementType.firstHeaderCell );
		c = createColor( ColorSchemeIndex.background1, 0 );
		setFont( element, c , true);
		
		// subtotalRow1		
		element = getElement( style, TableStyleElementType.subtotalRow1 );
		// subtotalRow1 reuses the whole-table font colour, with accent1 and the same second
		// argument, but keeps the flag false. subtotalRow2 instead switches to background1 with
		// the flag true.
		c = createColor( ColorSchemeIndex.accent1, 0.7999816888943144 );
		setFont( element, c, false );

		// subtotalRow2
		element = getElement( style, TableStyleElementType.subtotalRow2 );
		c = createColor( ColorSchemeIndex.background1, 0 );		
		setFont( element, c, true );
		
		// rowSubheading1
		element = getElement( style, TableStyleElementType.rowSubheading1 );
		c = createColor( ColorSchemeIndex.background1, 0 );
		setFont( element, c , true);
		
		// rowSubheading2
		element = getElement( style, TableStyleElementType.rowSubheading2 );
		c = createColor( ColorSchemeIndex.background1, 0 );
		setFont( element, c , true);
		
		// pageFieldLabels
		element = getElement( style, TableStyleElementType.pageFieldLabels );
		c = createColor( ColorSchemeIndex.accent1, -0.249977111117893 );
		setInterior( element, Pattern.solid, c );
		
	}

	
	// PivotStyleDark22
	private static void getPivotStyleDark22( TableStyleImpl style )
	{
		// Same element layout as Dark23, but the colours come from background1 and text1 rather
		// than an accent index. Editing the accent choice in Dark23 therefore has no counterpart
		// here.
		style.setShowAsAvailableTableStyle( false );
		
		// whole table
		TableStyleElement element = getElement( style, TableStyleElementType.wholeTable );
		Color c = createColor( ColorSchemeIndex.background1, -0.1499984740745262 );
		setFont( element, c , false );
		// The fill uses background1 with a negative second argument, and the header fill uses
		// text1 with the positive value of the same size: -0.4999… against 0.4999… on different
		// scheme indexes.
		c = createColor( ColorSchemeIndex.background1, -0.499984740745262 );
		setInterior( element, Pattern.solid, c );
		c = createColor( ColorSchemeIndex.background1, 0 );
		setBorder( element, BordersIndex.insideVertical, BorderStyle.thin, c );
				
		// headerRow
		element = getElement( style, TableStyleElementType.headerRow );
		// headerRow, firstColumn and pageFieldLabels share this text1 value, matching the way
		// Dark23 groups the same three elements.
		c = createColor( ColorSchemeIndex.text1, 0.499984740745262 );
		setInterior( element, Pattern.solid, c );
		c = createColor( ColorSchemeIndex.background1, 0 );
		setBorder( element , BordersIndex.bottom, BorderStyle.medium, c );
		
		// totalRow
		element = getElement( style, TableStyleElementType.totalRow );
		c = createColor( ColorSchemeIndex.background1, 0 );		
		setFont( element, c , true );
		c = createColor( ColorSchemeIndex.background1, 0 );
		setBorder( element, BordersIndex.top, BorderStyle.medium, c );
		
		// firstColumn
		element = getElement( style, TableStyleElementType.firstColumn );
		c = createColor( ColorSchemeIndex.text1, 0.499984740745262);
		setInterior( element, Pattern.solid, c );
		
		// rowStripe2
		element = getElement( style, TableStyleElementType.rowStripe2 );
		c = createColor( ColorSchemeIndex.background1, -0.4499954222235786 );
		setInterior( element, Pattern.solid, c );
		
		// columnStripe2
		element = getElement( style, TableStyleElementType.columnStripe2 );
		c = createColor( ColorSchemeIndex.background1, -0.4499954222235786 );		
		setInterior( element, Pattern.solid, c );
		
		// firstHeaderCell
		element = getElement( style, TableStyleElementType.firstHeaderCell );
		c = createColor( ColorSchemeIndex.background1, 0 );
		setFont( element, c , true);
		
		// subtotalRow1		
		element = getElement( style, TableStyleElementType.subtotalRow1 );
		// subtotalRow1 uses the same background1 value as the whole-table font, but with the flag
		// true. subtotalRow2 uses text1 with zero.
		c = createColor( ColorSchemeIndex.background1, -0.1499984740745262 );
		setFont( element, c, true );

		// subtotalRow2
		element = getElement( style, TableStyleElementType.subtotalRow2 );
		c = createColor( ColorSchemeIndex.text1, 0 );		
		setFont( element, c, true );
		
		// rowSubheading1
		element = getElement( style, TableStyleElementType.rowSubheading1 );
		c = createColor( ColorSchemeIndex.background1, 0 );
		setFont( element, c , true);
		
		// rowSubheading2
		element = getElement( style, TableStyleElementType.rowSubheading2 );
		c = createColor( ColorSchemeIndex.background1, 0 );
		setFont( element, c , true);
		
		// pageFieldLabels
		element = getElement( style, TableStyleElementType.pageFieldLabels );
		c = createColor( ColorSchemeIndex.text1, 0.499984740745262 );
		setInterior( element, Pattern.solid, c );
		
	}
	
	
	// PivotStyleDark21
	private static void getPivotStyleDark21( TableStyleImpl style )
	{
		// Dark21, Dark20, Dark19 and Dark18 are the same sequence of calls and differ only in the
		// accent index: accent6, accent5, accent4 and accent3. A change to the layout of one, such
		// as a new element or border side, has to be repeated in the other three, or the styles in
		// this family drift apart.
		style.setShowAsAvailableTableStyle( false );
		
		// whole table
		TableStyleElement element = getElement( style, TableStyleElementType.wholeTable );
		Color c = createColor( ColorSchemeIndex.accent6, 0.7999816888943144 );
		setFont( element, c , false );
		c = createColor( ColorSchemeIndex.accent6, 0 );
		setInterior( element, Pattern.solid, c );
				
		// headerRow
		element = getElement( style, TableStyleElementType.headerRow );
		c = createColor( ColorSchemeIndex.background1,0);
		setFont( element, c , true );
		// 0.000000 is the same value as the 0 used for the total row fill below, so the header and
		// total rows get identical text1 fills.
		c = createColor( ColorSchemeIndex.text1, 0.000000 );
		setInterior( element, Pattern.solid, c );
		
		// totalRow
		element = getElement( style, TableStyleElementType.totalRow );
		c = createColor( ColorSchemeIndex.background1, 0 );		
		setFont( element, c , true );
		c = createColor( ColorSchemeIndex.text1, 0 );
		setInterior( element, Pattern.solid, c );
		
		// rowStripe1
		element = getElement( style, TableStyleElementType.rowStripe1 );
		// This accent6 value is used for every border in the style: rowStripe1 top and bottom,
		// columnStripe1 left and right, all four subtotalColumn1 sides, and the columnSubheading1
		// bottom. Keeping them equal keeps the lines uniform.
		c = createColor( ColorSchemeIndex.accent6, 0.3999755851924192 );
		setBorder( element, BordersIndex.top, BorderStyle.thin, c );
		c = createColor( ColorSchemeIndex.accent6, 0.3999755851924192 );
		setBorder( element, BordersIndex.bottom, BorderStyle.thin, c );
		
		// columnStripe1
		element = getElement( style, TableStyleElementType.columnStripe1 );
		c = createColor( ColorSchemeIndex.accent6, 0.3999755851924192 );		
		setBorder( element, BordersIndex.left, BorderStyle.thin, c );
		c = createColor( ColorSchemeIndex.accent6, 0.3999755851924192 );
		setBorder( element, BordersIndex.right, BorderStyle.thin, c );
		
		// subtotalColumn1
		element = getElement( style, TableStyleElementType.subtotalColumn1 );
		// The subtotalColumn1 fill and the rowSubheading1 fill share this accent6 value with a
		// negative second argument. They differ from the positive value used for the borders.
		c = createColor( ColorSchemeIndex.accent6, -0.249977111117893 );		
		setInterior( element, Pattern.solid, c );
		c = createColor( ColorSchemeIndex.accent6, 0.3999755851924192 );		
		setBorder( element, BordersIndex.left, BorderStyle.thin, c );
		c = createColor( ColorSchemeIndex.accent6, 0.3999755851924192 );
		setBorder( element, BordersIndex.right, BorderStyle.thin, c );
		c = createColor( ColorSchemeIndex.accent6, 0.3999755851924192 );
		setBorder( element, BordersIndex.top, BorderStyle.thin, c );
		c = createColor( ColorSchemeIndex.accent6, 0.3999755851924192 );
		setBorder( element, BordersIndex.bottom, BorderStyle.thin, c );
		
		// subtotalRow1 		
		element = getElement( style, TableStyleElementType.subtotalRow1 );
		// subtotalRow1 sets only a font here, with no fill or border, unlike subtotalColumn1
		// above.
		c = createColor( ColorSchemeIndex.background1, 0 );
		setFont( element, c, true );
		
		// columnSubheading1
		element = getElement( style, TableStyleElementType.columnSubheading1 );
		c = createColor( ColorSchemeIndex.accent6, 0.3999755851924192 );		
		setBorder( element, BordersIndex.bottom, BorderStyle.thin, c );
		
		// rowSubheading1
		element = getElement( style, TableStyleElementType.rowSubheading1 );
		c = createColor( ColorSchemeIndex.background1, 0 );
		setFont( element, c , true);
		c = createColor( ColorSchemeIndex.accent6, -0.249977111117893 );
		setInterior( element, Pattern.solid, c );
		
		// rowSubheading2
		element = getElement( style, TableStyleElementType.rowSubheading2 );
		c = createColor( ColorSchemeIndex.background1, 0 );
		setFont( element, c , true);
		
		// pageFieldLabels
		element = getElement( style, TableStyleElementType.pageFieldLabels );
		c = createColor( ColorSchemeIndex.background1, 0 );
		setFont( element, c , true );
		
	}
	
	
	// PivotStyleDark20
	private static void getPivotStyleDark20( TableStyleImpl style )
	{
		// Same layout as Dark21, using accent5. Keep both in step.
		style.setShowAsAvailableTableStyle( false );
		
		// whole table
		TableStyleElement element = getElement( style, TableStyleElementType.wholeTable );
		Color c = createColor( ColorSchemeIndex.accent5, 0.7999816888943144 );
		setFont( element, c , false );
		c = createColor( ColorSchemeIndex.accent5, 0 );
		setInterior( element, Pattern.solid, c );
				
		// headerRow
		element = getElement( style, TableStyleElementType.headerRow );
		c = createColor( ColorSchemeIndex.background1,0);
		setFont( element, c , true );
		c = createColor( ColorSchemeIndex.text1, 0.000000 );
		setInterior( element, Pattern.solid, c );
		
		// totalRow
		element = getElement( style, TableStyleElementType.totalRow );
		c = createColor( ColorSchemeIndex.background1, 0 );		
		setFont( element, c , true );
		c = createColor( ColorSchemeIndex.text1, 0 );
		setInterior( element, Pattern.solid, c );
		
		// rowStripe1
		element = getElement( style, TableStyleElementType.rowStripe1 );
		// The shared border value, used for stripes, subtotalColumn1 sides and columnSubheading1,
		// here on accent5.
		c = createColor( ColorSchemeIndex.accent5, 0.3999755851924192 );
		setBorder( element, BordersIndex.top, BorderStyle.thin, c );
		c = createColor( ColorSchemeIndex.accent5, 0.3999755851924192 );
		setBorder( element, BordersIndex.bottom, BorderStyle.thin, c );
		
		// columnStripe1
		element = getElement( style, TableStyleElementType.columnStripe1 );
		c = createColor( ColorSchemeIndex.accent5, 0.3999755851924192 );		
		setBorder( element, BordersIndex.left, BorderStyle.thin, c );
		c = createColor( ColorSchemeIndex.accent5, 0.3999755851924192 );
		setBorder( element, BordersIndex.right, BorderStyle.thin, c );
		
		// subtotalColumn1
		element = getElement( style, TableStyleElementType.subtotalColumn1 );
		c = createColor( ColorSchemeIndex.accent5, -0.249977111117893 );		
		setInterior( element, Pattern.solid, c );
		c = createColor( ColorSchemeIndex.accent5, 0.3999755851924192 );		
		setBorder( element, BordersIndex.left, BorderStyle.thin, c );
		c = createColor( ColorSchemeIndex.accent5, 0.3999755851924192 );
		setBorder( element, BordersIndex.right, BorderStyle.thin, c );
		c = createColor( ColorSchemeIndex.accent5, 0.3999755851924192 );
		setBorder( element, BordersIndex.top, BorderStyle.thin, c );
		c = createColor( ColorSchemeIndex.accent5, 0.3999755851924192 );
		setBorder( element, BordersIndex.bottom, BorderStyle.thin, c );
		
		// subtotalRow1 		
		element = getElement( style, TableStyleElementType.subtotalRow1 );
		c = createColor( ColorSchemeIndex.background1, 0 );
		setFont( element, c, true );
		
		// columnSubheading1
		element = getElement( style, TableStyleElementType.columnSubheading1 );
		c = createColor( ColorSchemeIndex.accent5, 0.3999755851924192 );		
		setBorder( element, BordersIndex.bottom, BorderStyle.thin, c );
		
		// rowSubheading1
		element = getElement( style, TableStyleElementType.rowSubheading1 );
		c = createColor( ColorSchemeIndex.background1, 0 );
		setFont( element, c , true);
		c = createColor( ColorSchemeIndex.accent5, -0.249977111117893 );
		setInterior( element, Pattern.solid, c );
		
		// rowSubheading2
		element = getElement( style, TableStyleElementType.rowSubheading2 );
		c = createColor( ColorSchemeIndex.background1, 0 );
		setFont( element, c , true);
		
		// pageFieldLabels
		element = getElement( style, TableStyleElementType.pageFieldLabels );
		c = createColor( ColorSchemeIndex.background1, 0 );
		setFont( element, c , true );
		
	}
	
	
	// PivotStyleDark19
	private static void getPivotStyleDark19( TableStyleImpl style )
	{
		// Same layout as Dark21, using accent4. Keep both in step.
		style.setShowAsAvailableTableStyle( false );
		
		// whole table
		TableStyleElement element = getElement( style, TableStyleElementType.wholeTable );
		Color c = createColor( ColorSchemeIndex.accent4, 0.7999816888943144 );
		setFont( element, c , false );
		c = createColor( ColorSchemeIndex.accent4, 0 );
		setInterior( element, Pattern.solid, c );
				
		// headerRow
		element = getElement( style, TableStyleElementType.headerRow );
		c = createColor( ColorSchemeIndex.background1,0);
		setFont( element, c , true );
		c = createColor( ColorSchemeIndex.text1, 0.000000 );
		setInterior( element, Pattern.solid, c );
		
		// totalRow
		element = getElement( style, TableStyleElementType.totalRow );
		c = createColor( ColorSchemeIndex.background1, 0 );		
		setFont( element, c , true );
		c = createColor( ColorSchemeIndex.text1, 0 );
		setInterior( element, Pattern.solid, c );
		
		// rowStripe1
		element = getElement( style, TableStyleElementType.rowStripe1 );
		// The shared border value, used for stripes, subtotalColumn1 sides and columnSubheading1,
		// here on accent4.
		c = createColor( ColorSchemeIndex.accent4, 0.3999755851924192 );
		setBorder( element, BordersIndex.top, BorderStyle.thin, c );
		c = createColor( ColorSchemeIndex.accent4, 0.3999755851924192 );
		setBorder( element, BordersIndex.bottom, BorderStyle.thin, c );
		
		// columnStripe1
		element = getElement( style, TableStyleElementType.columnStripe1 );
		c = createColor( ColorSchemeIndex.accent4, 0.3999755851924192 );		
		setBorder( element, BordersIndex.left, BorderStyle.thin, c );
		c = createColor( ColorSchemeIndex.accent4, 0.3999755851924192 );
		setBorder( element, BordersIndex.right, BorderStyle.thin, c );
		
		// subtotalColumn1
		element = getElement( style, TableStyleElementType.subtotalColumn1 );
		c = createColor( ColorSchemeIndex.accent4, -0.249977111117893 );		
		setInterior( element, Pattern.solid, c );
		c = createColor( ColorSchemeIndex.accent4, 0.3999755851924192 );		
		setBorder( element, BordersIndex.left, BorderStyle.thin, c );
		c = createColor( ColorSchemeIndex.accent4, 0.3999755851924192 );
		setBorder( element, BordersIndex.right, BorderStyle.thin, c );
		c = createColor( ColorSchemeIndex.accent4, 0.3999755851924192 );
		setBorder( element, BordersIndex.top, BorderStyle.thin, c );
		c = createColor( ColorSchemeIndex.accent4, 0.3999755851924192 );
		setBorder( element, BordersIndex.bottom, BorderStyle.thin, c );
		
		// subtotalRow1 		
		element = getElement( style, TableStyleElementType.subtotalRow1 );
		c = createColor( ColorSchemeIndex.background1, 0 );
		setFont( element, c, true );
		
		// columnSubheading1
		element = getElement( style, TableStyleElementType.columnSubheading1 );
		c = createColor( ColorSchemeIndex.accent4, 0.3999755851924192 );		
		setBorder( element, BordersIndex.bottom, BorderStyle.thin, c );
		
		// rowSubheading1
		element = getElement( style, TableStyleElementType.rowSubheading1 );
		c = createColor( ColorSchemeIndex.background1, 0 );
		setFont( element, c , true);
		c = createColor( ColorSchemeIndex.accent4, -0.249977111117893 );
		setInterior( element, Pattern.solid, c );
		
		// rowSubheading2
		element = getElement( style, TableStyleElementType.rowSubheading2 );
		c = createColor( ColorSchemeIndex.background1, 0 );
		setFont( element, c , true);
		
		// pageFieldLabels
		element = getElement( style, TableStyleElementType.pageFieldLabels );
		c = createColor( ColorSchemeIndex.background1, 0 );
		setFont( element, c , true );
		
	}
	
	
	// PivotStyleDark18
	private static void getPivotStyleDark18( TableStyleImpl style )
	{
		// Same layout as Dark21, using accent3. Keep both in step.
		style.setShowAsAvailableTableStyle( false );
		
		// whole table
		TableStyleElement element = getElement( style, TableStyleElementType.wholeTable );
		Color c = createColor( ColorSchemeIndex.accent3, 0.7999816888943144 );
		setFont( element, c , false );
		c = createColor( ColorSchemeIndex.accent3, 0 );
		setInterior( element, Pattern.solid, c );
				
		// headerRow
		element = getElement( style, TableStyleElementType.headerRow );
		c = createColor( ColorSchemeIndex.background1,0);
		setFont( element, c , true );
		c = createColor( ColorSchemeIndex.text1, 0.000000 );
		setInterior( element, Pattern.solid, c );
		
		// totalRow
		element = getElement( style, TableStyleElementType.totalRow );
		c = createColor( ColorSchemeIndex.background1, 0 );		
		setFont( element, c , true );
		c = createColor( ColorSchemeIndex.text1, 0 );
		setInterior( element, Pattern.solid, c );
		
		// rowStripe1
		element = getElement( style, TableStyleElementType.rowStripe1 );
		// The shared border value, used for stripes, subtotalColumn1 sides and columnSubheading1,
		// here on accent3.
		c = createColor( ColorSchemeIndex.accent3, 0.3999755851924192 );
		setBorder( element, BordersIndex.top, BorderStyle.thin, c );
		c = createColor( ColorSchemeIndex.accent3, 0.3999755851924192 );
		setBorder( element, BordersIndex.bottom, BorderStyle.thin, c );
		
		// columnStripe1
		element = getElement( style, TableStyleElementType.columnStripe1 );
		c = createColor( ColorSchemeIndex.accent3, 0.3999755851924192 );		
		setBorder( element, BordersIndex.left, BorderStyle.thin, c );
		c = createColor( ColorSchemeIndex.accent3, 0.3999755851924192 );
		setBorder( element, BordersIndex.right, BorderStyle.thin, c );
		
		// subtotalColumn1
		element = getElement( style, TableStyleElementType.subtotalColumn1 );
		c = createColor( ColorSchemeIndex.accent3, -0.249977111117893 );		
		setInterior( element, Pattern.solid, c );
		c = createColor( ColorSchemeIndex.accent3, 0.3999755851924192 );		
		setBorder( element, BordersIndex.left, BorderStyle.thin, c );
		c = createColor( ColorSchemeIndex.accent3, 0.3999755851924192 );
		setBorder( element, BordersIndex.right, BorderStyle.thin, c );
		c = createColor( ColorSchemeIndex.accent3, 0.3999755851924192 );
		setBorder( element, BordersIndex.top, BorderStyle.thin, c );
		c = createColor( ColorSchemeIndex.accent3, 0.3999755851924192 );
		setBorder( element, BordersIndex.bottom, BorderStyle.thin, c );
		
		// subtotalRow1 		
		element = getElement( style, TableStyleElementType.subtotalRow1 );
		c = createColor( ColorSchemeIndex.background1, 0 );
		setFont( element, c, true );
		
		// columnSubheading1
		element = getElement( style, TableStyleElementType.columnSubheading1 );
		c = createColor( ColorSchemeIndex.accent3, 0.3999755851924192 );		
		setBorder( element, BordersIndex.bottom, BorderStyle.thin, c );
		
		// rowSubheading1
		element = getElement( style, TableStyleElementType.rowSubheading1 );
		c = createColor( ColorSchemeIndex.background1, 0 );
		setFont( element, c , true);
		c = createColor( ColorSchemeIndex.accent3, -0.249977111117893 );
		setInterior( element, Pattern.solid, c );
		
		// rowSubheading2
		element = getElement( style, TableStyleElementType.rowSubheading2 );
		c = createColor( ColorSchemeIndex.background1, 0 );
		setFont( element, c , true);
		
		// pageFieldLabels
		element = getElement( style, TableStyleElementType.pageFieldLabels );
		c = createColor( ColorSchemeIndex.background1, 0 );
		setFont( element, c , true );
		
	}
	


	

    /**
     * Dark16 and Dark17 are the same layout with a different accent: Dark17 uses accent2 wherever
     * Dark16 uses accent1, with identical second arguments to createColor. An edit to one should
     * be mirrored in the other, or the pair drifts apart.
     */
    private static void getPivotStyleDark17(TableStyleImpl tableStyle) {
        // All five methods set this flag to false before touching any element.
        tableStyle.setShowAsAvailableTableStyle(false);

        TableStyleElement wholeTable = getElement(tableStyle, TableStyleElementType.wholeTable);
        // In every method, the boolean passed to setFont is false only for wholeTable. Every other
        // element that sets a font passes true.
        setFont(wholeTable, createColor(ColorSchemeIndex.accent2, 0.7999816888943144), false);
        setInterior(wholeTable, Pattern.solid, createColor(ColorSchemeIndex.accent2, 0));

        TableStyleElement headerRow = getElement(tableStyle, TableStyleElementType.headerRow);
        // In each method, the header row and the total row get the same font colour and the same
        // fill, so the two bands match. Changing one without the other breaks that match.
        setFont(headerRow, createColor(ColorSchemeIndex.background1, 0), true);
        setInterior(headerRow, Pattern.solid, createColor(ColorSchemeIndex.text1, 0));

        TableStyleElement totalRow = getElement(tableStyle, TableStyleElementType.totalRow);
        setFont(totalRow, createColor(ColorSchemeIndex.background1, 0), true);
        setInterior(totalRow, Pattern.solid, createColor(ColorSchemeIndex.text1, 0));

        TableStyleElement rowStripe1 = getElement(tableStyle, TableStyleElementType.rowStripe1);
        // Every border in this method uses the same second argument, 0.3999755851924192. A border
        // edited on its own will stand out from the rest of the grid.
        setBorder(rowStripe1, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent2, 0.3999755851924192));
        setBorder(rowStripe1, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.accent2, 0.3999755851924192));

        TableStyleElement columnStripe1 = getElement(tableStyle, TableStyleElementType.columnStripe1);
        setBorder(columnStripe1, BordersIndex.left, BorderStyle.thin, createColor(ColorSchemeIndex.accent2, 0.3999755851924192));
        setBorder(columnStripe1, BordersIndex.right, BorderStyle.thin, createColor(ColorSchemeIndex.accent2, 0.3999755851924192));

        TableStyleElement subtotalColumn1 = getElement(tableStyle, TableStyleElementType.subtotalColumn1);
        // rowSubheading1 further down uses this same fill (accent2, -0.249977111117893), so
        // subtotal columns and first-level row headings share one colour.
        setInterior(subtotalColumn1, Pattern.solid, createColor(ColorSchemeIndex.accent2, -0.249977111117893));

        // subtotalColumn1 is the only element here that takes both a fill and thin borders on all
        // four sides.
        setBorder(subtotalColumn1, BordersIndex.left, BorderStyle.thin, createColor(ColorSchemeIndex.accent2, 0.3999755851924192));
        setBorder(subtotalColumn1, BordersIndex.right, BorderStyle.thin, createColor(ColorSchemeIndex.accent2, 0.3999755851924192));
        setBorder(subtotalColumn1, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent2, 0.3999755851924192));
        setBorder(subtotalColumn1, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.accent2, 0.3999755851924192));

        // Only a font is set for subtotalRow1. This method gives it no interior and no border.
        TableStyleElement subtotalRow1 = getElement(tableStyle, TableStyleElementType.subtotalRow1);
        setFont(subtotalRow1, createColor(ColorSchemeIndex.background1, 0), true);

        TableStyleElement columnSubheading1 = getElement(tableStyle, TableStyleElementType.columnSubheading1);
        // Only the bottom edge is set for columnSubheading1, in the same colour as the stripe
        // borders.
        setBorder(columnSubheading1, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.accent2, 0.3999755851924192));

        TableStyleElement rowSubheading1 = getElement(tableStyle, TableStyleElementType.rowSubheading1);
        setFont(rowSubheading1, createColor(ColorSchemeIndex.background1, 0), true);
        setInterior(rowSubheading1, Pattern.solid, createColor(ColorSchemeIndex.accent2, -0.249977111117893));

        TableStyleElement rowSubheading2 = getElement(tableStyle, TableStyleElementType.rowSubheading2);
        setFont(rowSubheading2, createColor(ColorSchemeIndex.background1, 0), true);

        TableStyleElement pageFieldLabels = getElement(tableStyle, TableStyleElementType.pageFieldLabels);
        setFont(pageFieldLabels, createColor(ColorSchemeIndex.background1, 0), true);
    }

    /**
     * This fills the style passed in and returns nothing, despite the get prefix. The caller must
     * pass the instance it keeps.
     */
    private static void getPivotStyleDark16(TableStyleImpl tableStyle) {
        tableStyle.setShowAsAvailableTableStyle(false);

        TableStyleElement wholeTable = getElement(tableStyle, TableStyleElementType.wholeTable);
        setFont(wholeTable, createColor(ColorSchemeIndex.accent1, 0.7999816888943144), false);
        setInterior(wholeTable, Pattern.solid, createColor(ColorSchemeIndex.accent1, 0));

        TableStyleElement headerRow = getElement(tableStyle, TableStyleElementType.headerRow);
        setFont(headerRow, createColor(ColorSchemeIndex.background1, 0), true);
        setInterior(headerRow, Pattern.solid, createColor(ColorSchemeIndex.text1, 0));

        TableStyleElement totalRow = getElement(tableStyle, TableStyleElementType.totalRow);
        setFont(totalRow, createColor(ColorSchemeIndex.background1, 0), true);
        setInterior(totalRow, Pattern.solid, createColor(ColorSchemeIndex.text1, 0));

        TableStyleElement rowStripe1 = getElement(tableStyle, TableStyleElementType.rowStripe1);
        setBorder(rowStripe1, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent1, 0.3999755851924192));
        setBorder(rowStripe1, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.accent1, 0.3999755851924192));

        TableStyleElement columnStripe1 = getElement(tableStyle, TableStyleElementType.columnStripe1);
        setBorder(columnStripe1, BordersIndex.left, BorderStyle.thin, createColor(ColorSchemeIndex.accent1, 0.3999755851924192));
        setBorder(columnStripe1, BordersIndex.right, BorderStyle.thin, createColor(ColorSchemeIndex.accent1, 0.3999755851924192));

        TableStyleElement subtotalColumn1 = getElement(tableStyle, TableStyleElementType.subtotalColumn1);
        // This fill matches the rowSubheading1 fill below (accent1, -0.249977111117893). Change
        // both together to keep them alike.
        setInterior(subtotalColumn1, Pattern.solid, createColor(ColorSchemeIndex.accent1, -0.249977111117893));

        setBorder(subtotalColumn1, BordersIndex.left, BorderStyle.thin, createColor(ColorSchemeIndex.accent1, 0.3999755851924192));
        setBorder(subtotalColumn1, BordersIndex.right, BorderStyle.thin, createColor(ColorSchemeIndex.accent1, 0.3999755851924192));
        setBorder(subtotalColumn1, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent1, 0.3999755851924192));
        setBorder(subtotalColumn1, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.accent1, 0.3999755851924192));

        TableStyleElement subtotalRow1 = getElement(tableStyle, TableStyleElementType.subtotalRow1);
        setFont(subtotalRow1, createColor(ColorSchemeIndex.background1, 0), true);

        TableStyleElement columnSubheading1 = getElement(tableStyle, TableStyleElementType.columnSubheading1);
        setBorder(columnSubheading1, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.accent1, 0.3999755851924192));

        TableStyleElement rowSubheading1 = getElement(tableStyle, TableStyleElementType.rowSubheading1);
        setFont(rowSubheading1, createColor(ColorSchemeIndex.background1, 0), true);
        setInterior(rowSubheading1, Pattern.solid, createColor(ColorSchemeIndex.accent1, -0.249977111117893));

        TableStyleElement rowSubheading2 = getElement(tableStyle, TableStyleElementType.rowSubheading2);
        setFont(rowSubheading2, createColor(ColorSchemeIndex.background1, 0), true);

        TableStyleElement pageFieldLabels = getElement(tableStyle, TableStyleElementType.pageFieldLabels);
        setFont(pageFieldLabels, createColor(ColorSchemeIndex.background1, 0), true);
    }

    /**
     * Dark15 is the only one of these five whose fills and stripe borders come from background1
     * with negative second arguments rather than from an accent. Its rowSubheading1 bottom border
     * is the one place it refers to an accent.
     */
    private static void getPivotStyleDark15(TableStyleImpl tableStyle) {
        tableStyle.setShowAsAvailableTableStyle(false);

        TableStyleElement wholeTable = getElement(tableStyle, TableStyleElementType.wholeTable);
        setFont(wholeTable, createColor(ColorSchemeIndex.background1, -0.1499984740745262), false);
        setInterior(wholeTable, Pattern.solid, createColor(ColorSchemeIndex.background1, -0.4499954222235786));

        TableStyleElement headerRow = getElement(tableStyle, TableStyleElementType.headerRow);
        setFont(headerRow, createColor(ColorSchemeIndex.background1, 0), true);
        setInterior(headerRow, Pattern.solid, createColor(ColorSchemeIndex.text1, 0));

        TableStyleElement totalRow = getElement(tableStyle, TableStyleElementType.totalRow);
        setFont(totalRow, createColor(ColorSchemeIndex.background1, 0), true);
        setInterior(totalRow, Pattern.solid, createColor(ColorSchemeIndex.text1, 0));

        TableStyleElement rowStripe1 = getElement(tableStyle, TableStyleElementType.rowStripe1);
        // Unlike Dark16 and Dark17, the row stripe borders (-0.3499862666707358) and the column
        // stripe borders (-0.249977111117893) here use different second arguments.
        setBorder(rowStripe1, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.background1, -0.3499862666707358));
        setBorder(rowStripe1, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.background1, -0.3499862666707358));

        TableStyleElement columnStripe1 = getElement(tableStyle, TableStyleElementType.columnStripe1);
        setBorder(columnStripe1, BordersIndex.left, BorderStyle.thin, createColor(ColorSchemeIndex.background1, -0.249977111117893));
        setBorder(columnStripe1, BordersIndex.right, BorderStyle.thin, createColor(ColorSchemeIndex.background1, -0.249977111117893));

        TableStyleElement subtotalColumn1 = getElement(tableStyle, TableStyleElementType.subtotalColumn1);
        // This fill (text1, 0.499984740745262) is repeated for rowSubheading1 below, so the two
        // share a colour.
        setInterior(subtotalColumn1, Pattern.solid, createColor(ColorSchemeIndex.text1, 0.499984740745262));

        setBorder(subtotalColumn1, BordersIndex.left, BorderStyle.thin, createColor(ColorSchemeIndex.background1, -0.3499862666707358));
        setBorder(subtotalColumn1, BordersIndex.right, BorderStyle.thin, createColor(ColorSchemeIndex.background1, -0.3499862666707358));
        setBorder(subtotalColumn1, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.background1, -0.3499862666707358));
        setBorder(subtotalColumn1, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.background1, -0.3499862666707358));

        TableStyleElement subtotalRow1 = getElement(tableStyle, TableStyleElementType.subtotalRow1);
        setFont(subtotalRow1, createColor(ColorSchemeIndex.background1, 0), true);

        TableStyleElement columnSubheading1 = getElement(tableStyle, TableStyleElementType.columnSubheading1);
        setBorder(columnSubheading1, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.background1, -0.3499862666707358));

        TableStyleElement rowSubheading1 = getElement(tableStyle, TableStyleElementType.rowSubheading1);
        setFont(rowSubheading1, createColor(ColorSchemeIndex.background1, 0), true);
        setInterior(rowSubheading1, Pattern.solid, createColor(ColorSchemeIndex.text1, 0.499984740745262));
        // Of the five methods, only Dark15 and the Dark13/Dark14 pair give rowSubheading1 a bottom
        // border. Dark16 and Dark17 set only its font and fill.
        setBorder(rowSubheading1, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.accent1, 0.7999816888943144));

        TableStyleElement rowSubheading2 = getElement(tableStyle, TableStyleElementType.rowSubheading2);
        setFont(rowSubheading2, createColor(ColorSchemeIndex.background1, 0), true);

        TableStyleElement pageFieldLabels = getElement(tableStyle, TableStyleElementType.pageFieldLabels);
        setFont(pageFieldLabels, createColor(ColorSchemeIndex.background1, 0), true);
    }

    /**
     * Dark13 and Dark14 are the only methods here that put borders on wholeTable and on the page
     * field elements, and all of those borders are medium.
     */
    private static void getPivotStyleDark14(TableStyleImpl tableStyle) {
        tableStyle.setShowAsAvailableTableStyle(false);

        TableStyleElement wholeTable = getElement(tableStyle, TableStyleElementType.wholeTable);
        setFont(wholeTable, createColor(ColorSchemeIndex.text1, 0), false);
        setInterior(wholeTable, Pattern.solid, createColor(ColorSchemeIndex.accent6, 0.7999816888943144));

        // The medium text1 borders on all four sides of wholeTable reuse the value
        // 0.499984740745262 that the page field borders use below.
        setBorder(wholeTable, BordersIndex.left, BorderStyle.medium, createColor(ColorSchemeIndex.text1, 0.499984740745262));
        setBorder(wholeTable, BordersIndex.right, BorderStyle.medium, createColor(ColorSchemeIndex.text1, 0.499984740745262));
        setBorder(wholeTable, BordersIndex.top, BorderStyle.medium, createColor(ColorSchemeIndex.text1, 0.499984740745262));
        setBorder(wholeTable, BordersIndex.bottom, BorderStyle.medium, createColor(ColorSchemeIndex.text1, 0.499984740745262));

        TableStyleElement headerRow = getElement(tableStyle, TableStyleElementType.headerRow);
        setFont(headerRow, createColor(ColorSchemeIndex.background1, 0), true);
        // The header and total fills here take text1 with 0.249977111117893, where Dark15, Dark16
        // and Dark17 use text1 with 0.
        setInterior(headerRow, Pattern.solid, createColor(ColorSchemeIndex.text1, 0.249977111117893));

        TableStyleElement totalRow = getElement(tableStyle, TableStyleElementType.totalRow);
        setFont(totalRow, createColor(ColorSchemeIndex.background1, 0), true);
        setInterior(totalRow, Pattern.solid, createColor(ColorSchemeIndex.text1, 0.249977111117893));

        // Only rowStripe2 gets borders here; rowStripe1 is not styled. For columns, both
        // columnStripe1 and columnStripe2 get the same left and right borders.
        TableStyleElement rowStripe2 = getElement(tableStyle, TableStyleElementType.rowStripe2);
        // The row stripe borders (0.5999938962981048) differ from the column stripe borders
        // (0.3999755851924192). Keep them distinct if the look is to stay the same.
        setBorder(rowStripe2, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent6, 0.5999938962981048));
        setBorder(rowStripe2, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.accent6, 0.5999938962981048));

        TableStyleElement columnStripe1 = getElement(tableStyle, TableStyleElementType.columnStripe1);
        setBorder(columnStripe1, BordersIndex.left, BorderStyle.thin, createColor(ColorSchemeIndex.accent6, 0.3999755851924192));
        setBorder(columnStripe1, BordersIndex.right, BorderStyle.thin, createColor(ColorSchemeIndex.accent6, 0.3999755851924192));

        TableStyleElement columnStripe2 = getElement(tableStyle, TableStyleElementType.columnStripe2);
        setBorder(columnStripe2, BordersIndex.left, BorderStyle.thin, createColor(ColorSchemeIndex.accent6, 0.3999755851924192));
        setBorder(columnStripe2, BordersIndex.right, BorderStyle.thin, createColor(ColorSchemeIndex.accent6, 0.3999755851924192));

        TableStyleElement subtotalRow1 = getElement(tableStyle, TableStyleElementType.subtotalRow1);
        setFont(subtotalRow1, createColor(ColorSchemeIndex.text1, 0), true);
        // This fill (accent6, 0.5999938962981048) is also used for the rowSubheading1 fill, so
        // subtotal rows and first-level row headings share a colour.
        setInterior(subtotalRow1, Pattern.solid, createColor(ColorSchemeIndex.accent6, 0.5999938962981048));

        TableStyleElement columnSubheading2 = getElement(tableStyle, TableStyleElementType.columnSubheading2);
        // Only the second and third column subheadings get a medium top border; columnSubheading1
        // is left unstyled in this layout. The value 0.7999816888943144 matches the wholeTable
        // fill.
        setBorder(columnSubheading2, BordersIndex.top, BorderStyle.medium, createColor(ColorSchemeIndex.accent6, 0.7999816888943144));

        TableStyleElement columnSubheading3 = getElement(tableStyle, TableStyleElementType.columnSubheading3);
        setBorder(columnSubheading3, BordersIndex.top, BorderStyle.medium, createColor(ColorSchemeIndex.accent6, 0.7999816888943144));

        TableStyleElement rowSubheading1 = getElement(tableStyle, TableStyleElementType.rowSubheading1);
        setFont(rowSubheading1, createColor(ColorSchemeIndex.text1, 0), true);
        setInterior(rowSubheading1, Pattern.solid, createColor(ColorSchemeIndex.accent6, 0.5999938962981048));
        // This medium bottom border uses the same colour as the columnSubheading2 and
        // columnSubheading3 top borders.
        setBorder(rowSubheading1, BordersIndex.bottom, BorderStyle.medium, createColor(ColorSchemeIndex.accent6, 0.7999816888943144));

        TableStyleElement rowSubheading2 = getElement(tableStyle, TableStyleElementType.rowSubheading2);
        setFont(rowSubheading2, createColor(ColorSchemeIndex.text1, 0), true);

        TableStyleElement pageFieldLabels = getElement(tableStyle, TableStyleElementType.pageFieldLabels);
        // pageFieldLabels omits the right side and pageFieldValues omits the left side. Top and
        // bottom are set on both, and each outer side is set on just one of them.
        setBorder(pageFieldLabels, BordersIndex.left, BorderStyle.medium, createColor(ColorSchemeIndex.text1, 0.499984740745262));
        setBorder(pageFieldLabels, BordersIndex.top, BorderStyle.medium, createColor(ColorSchemeIndex.text1, 0.499984740745262));
        setBorder(pageFieldLabels, BordersIndex.bottom, BorderStyle.medium, createColor(ColorSchemeIndex.text1, 0.499984740745262));

        TableStyleElement pageFieldValues = getElement(tableStyle, TableStyleElementType.pageFieldValues);
        setBorder(pageFieldValues, BordersIndex.right, BorderStyle.medium, createColor(ColorSchemeIndex.text1, 0.499984740745262));
        setBorder(pageFieldValues, BordersIndex.top, BorderStyle.medium, createColor(ColorSchemeIndex.text1, 0.499984740745262));
        setBorder(pageFieldValues, BordersIndex.bottom, BorderStyle.medium, createColor(ColorSchemeIndex.text1, 0.499984740745262));
    }

    /**
     * Dark13 and Dark14 are the same layout with a different accent: Dark13 uses accent5 wherever
     * Dark14 uses accent6, with identical second arguments. Keep the two in step when editing
     * either.
     */
    private static void getPivotStyleDark13(TableStyleImpl tableStyle) {
        tableStyle.setShowAsAvailableTableStyle(false);

        TableStyleElement wholeTable = getElement(tableStyle, TableStyleElementType.wholeTable);
        setFont(wholeTable, createColor(ColorSchemeIndex.text1, 0), false);
        // This mirrors Dark14: the same medium text1 box on wholeTable, with only the fill accent
        // changed to accent5.
        setInterior(wholeTable, Pattern.solid, createColor(ColorSchemeIndex.accent5, 0.7999816888943144));

        setBorder(wholeTable, BordersIndex.left, BorderStyle.medium, createColor(ColorSchemeIndex.text1, 0.499984740745262));
        setBorder(wholeTable, BordersIndex.right, BorderStyle.medium, createColor(ColorSchemeIndex.text1, 0.499984740745262));
        setBorder(wholeTable, BordersIndex.top, BorderStyle.medium, createColor(ColorSchemeIndex.text1, 0.499984740745262));
        setBorder(wholeTable, BordersIndex.bottom, BorderStyle.medium, createColor(ColorSchemeIndex.text1, 0.499984740745262));

        TableStyleElement headerRow = getElement(tableStyle, TableStyleElementType.headerRow);
        setFont(headerRow, createColor(ColorSchemeIndex.background1, 0), true);
        setInterior(headerRow, Pattern.solid, createColor(ColorSchemeIndex.text1, 0.249977111117893));

        TableStyleElement totalRow = getElement(tableStyle, TableStyleElementType.totalRow);
        setFont(totalRow, createColor(ColorSchemeIndex.background1, 0), true);
        setInterior(totalRow, Pattern.solid, createColor(ColorSchemeIndex.text1, 0.249977111117893));

        // As in Dark14, only rowStripe2 and both column stripes carry borders.
        TableStyleElement rowStripe2 = getElement(tableStyle, TableStyleElementType.rowStripe2);
        setBorder(rowStripe2, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent5, 0.5999938962981048));
        setBorder(rowStripe2, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.accent5, 0.5999938962981048));

        TableStyleElement columnStripe1 = getElement(tableStyle, TableStyleElementType.columnStripe1);
        setBorder(columnStripe1, BordersIndex.left, BorderStyle.thin, createColor(ColorSchemeIndex.accent5, 0.3999755851924192));
        setBorder(columnStripe1, BordersIndex.right, BorderStyle.thin, createColor(ColorSchemeIndex.accent5, 0.3999755851924192));

        TableStyleElement columnStripe2 = getElement(tableStyle, TableStyleElementType.columnStripe2);
        setBorder(columnStripe2, BordersIndex.left, BorderStyle.thin, createColor(ColorSchemeIndex.accent5, 0.3999755851924192));
        setBorder(columnStripe2, BordersIndex.right, BorderStyle.thin, createColor(ColorSchemeIndex.accent5, 0.3999755851924192));

        TableStyleElement subtotalRow1 = getElement(tableStyle, TableStyleElementType.subtotalRow1);
        setFont(subtotalRow1, createColor(ColorSchemeIndex.text1, 0), true);
        setInterior(subtotalRow1, Pattern.solid, createColor(ColorSchemeIndex.accent5, 0.5999938962981048));

        TableStyleElement columnSubheading2 = getElement(tableStyle, TableStyleElementType.columnSubheading2);
        setBorder(columnSubheading2, BordersIndex.top, BorderStyle.medium, createColor(ColorSchemeIndex.accent5, 0.7999816888943144));

        TableStyleElement columnSubheading3 = getElement(tableStyle, TableStyleElementType.columnSubheading3);
        setBorder(columnSubheading3, BordersIndex.top, BorderStyle.medium, createColor(ColorSchemeIndex.accent5, 0.7999816888943144));

        TableStyleElement rowSubheading1 = getElement(tableStyle, TableStyleElementType.rowSubheading1);
        setFont(rowSubheading1, createColor(ColorSchemeIndex.text1, 0), true);
        setInterior(rowSubheading1, Pattern.solid, createColor(ColorSchemeIndex.accent5, 0.5999938962981048));
        setBorder(rowSubheading1, BordersIndex.bottom, BorderStyle.medium, createColor(ColorSchemeIndex.accent5, 0.7999816888943144));

        TableStyleElement rowSubheading2 = getElement(tableStyle, TableStyleElementType.rowSubheading2);
        setFont(rowSubheading2, createColor(ColorSchemeIndex.text1, 0), true);

        TableStyleElement pageFieldLabels = getElement(tableStyle, TableStyleElementType.pageFieldLabels);
        // The page field borders repeat the wholeTable border colour (text1, 0.499984740745262). A
        // change to one should carry over to the other.
        setBorder(pageFieldLabels, BordersIndex.left, BorderStyle.medium, createColor(ColorSchemeIndex.text1, 0.499984740745262));
        setBorder(pageFieldLabels, BordersIndex.top, BorderStyle.medium, createColor(ColorSchemeIndex.text1, 0.499984740745262));
        setBorder(pageFieldLabels, BordersIndex.bottom, BorderStyle.medium, createColor(ColorSchemeIndex.text1, 0.499984740745262));

        TableStyleElement pageFieldValues = getElement(tableStyle, TableStyleElementType.pageFieldValues);
        setBorder(pageFieldValues, BordersIndex.right, BorderStyle.medium, createColor(ColorSchemeIndex.text1, 0.499984740745262));
        setBorder(pageFieldValues, BordersIndex.top, BorderStyle.medium, createColor(ColorSchemeIndex.text1, 0.499984740745262));
        setBorder(pageFieldValues, BordersIndex.bottom, BorderStyle.medium, createColor(ColorSchemeIndex.text1, 0.499984740745262));
    }


/**
 * Marks the style as not shown among the available table styles, then styles each pivot element in
 * turn. Every setter acts on whichever element impl last came from, so moving a line past a
 * getElement call moves that setting to a different element.
 */
private static void getPivotStyleDark12(TableStyleImpl style) {
        style.setShowAsAvailableTableStyle(false);
		TableStyleElement impl = getElement(style, TableStyleElementType.wholeTable);

            // The font flag is false only for wholeTable; every other element that sets a font
            // passes true.
            setFont(impl, createColor(ColorSchemeIndex.text1, 0), false);
            setInterior(impl, Pattern.solid, createColor(ColorSchemeIndex.accent4, 0.7999816888943144));
    			// Medium text1 borders on all four sides frame the whole table. The same color,
    			// value and weight recur on the page field boxes below.
    			setBorder(impl, BordersIndex.left, BorderStyle.medium, createColor(ColorSchemeIndex.text1, 0.499984740745262));
    			setBorder(impl, BordersIndex.right, BorderStyle.medium, createColor(ColorSchemeIndex.text1, 0.499984740745262));
    			setBorder(impl, BordersIndex.top, BorderStyle.medium, createColor(ColorSchemeIndex.text1, 0.499984740745262));
    			setBorder(impl, BordersIndex.bottom, BorderStyle.medium, createColor(ColorSchemeIndex.text1, 0.499984740745262));
        impl = getElement(style, TableStyleElementType.headerRow);
    			// Header and total rows are styled alike: bold background1 text on a text1 fill.
    			// They are the only elements whose font is not text1.
    			setFont(impl, createColor(ColorSchemeIndex.background1, 0), true);
                setInterior(impl, Pattern.solid, createColor(ColorSchemeIndex.text1, 0.249977111117893));

        impl = getElement(style, TableStyleElementType.totalRow);
    			setFont(impl, createColor(ColorSchemeIndex.background1, 0), true);
                setInterior(impl, Pattern.solid, createColor(ColorSchemeIndex.text1, 0.249977111117893));

        // Only the second row stripe is styled, and only with thin top and bottom lines. The first
        // stripe keeps the wholeTable fill, so rows are told apart by these lines rather than by a
        // change of fill.
        impl = getElement(style, TableStyleElementType.rowStripe2);
    			setBorder(impl, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent4, 0.5999938962981048));
    			setBorder(impl, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.accent4, 0.5999938962981048));

        // Both column stripes get the same thin vertical lines in the same accent value, so column
        // banding does not alternate in appearance.
        impl = getElement(style, TableStyleElementType.columnStripe1);
    			setBorder(impl, BordersIndex.left, BorderStyle.thin, createColor(ColorSchemeIndex.accent4, 0.3999755851924192));
    			setBorder(impl, BordersIndex.right, BorderStyle.thin, createColor(ColorSchemeIndex.accent4, 0.3999755851924192));

        impl = getElement(style, TableStyleElementType.columnStripe2);
    			setBorder(impl, BordersIndex.left, BorderStyle.thin, createColor(ColorSchemeIndex.accent4, 0.3999755851924192));
    			setBorder(impl, BordersIndex.right, BorderStyle.thin, createColor(ColorSchemeIndex.accent4, 0.3999755851924192));

        // Subtotal rows and first-level row subheadings share the bold text1 font and the same
        // accent fill; keep the two in step when editing either.
        impl = getElement(style, TableStyleElementType.subtotalRow1);
    			setFont(impl, createColor(ColorSchemeIndex.text1, 0), true);
                setInterior(impl, Pattern.solid, createColor(ColorSchemeIndex.accent4, 0.5999938962981048));

        // columnSubheading1 is not styled here. Only levels 2 and 3 get a medium top border, in
        // the same accent and value as the wholeTable fill.
        impl = getElement(style, TableStyleElementType.columnSubheading2);
    			setBorder(impl, BordersIndex.top, BorderStyle.medium, createColor(ColorSchemeIndex.accent4, 0.7999816888943144));

        impl = getElement(style, TableStyleElementType.columnSubheading3);
    			setBorder(impl, BordersIndex.top, BorderStyle.medium, createColor(ColorSchemeIndex.accent4, 0.7999816888943144));

        impl = getElement(style, TableStyleElementType.rowSubheading1);
    			setFont(impl, createColor(ColorSchemeIndex.text1, 0), true);
                setInterior(impl, Pattern.solid, createColor(ColorSchemeIndex.accent4, 0.5999938962981048));
    			// This border takes the accent value used for the wholeTable fill, not the value
    			// of the subheading fill set just above it.
    			setBorder(impl, BordersIndex.bottom, BorderStyle.medium, createColor(ColorSchemeIndex.accent4, 0.7999816888943144));

        // Second-level row subheadings only change the font flag. They set no fill of their own
        // and keep the wholeTable fill.
        impl = getElement(style, TableStyleElementType.rowSubheading2);
    			setFont(impl, createColor(ColorSchemeIndex.text1, 0), true);

        // Labels leave out the right border and values leave out the left one. A label and its
        // value therefore share one medium text1 box with no line between them.
        impl = getElement(style, TableStyleElementType.pageFieldLabels);
    			setBorder(impl, BordersIndex.left, BorderStyle.medium, createColor(ColorSchemeIndex.text1, 0.499984740745262));
    			setBorder(impl, BordersIndex.top, BorderStyle.medium, createColor(ColorSchemeIndex.text1, 0.499984740745262));
    			setBorder(impl, BordersIndex.bottom, BorderStyle.medium, createColor(ColorSchemeIndex.text1, 0.499984740745262));

        impl = getElement(style, TableStyleElementType.pageFieldValues);
    			setBorder(impl, BordersIndex.right, BorderStyle.medium, createColor(ColorSchemeIndex.text1, 0.499984740745262));
    			setBorder(impl, BordersIndex.top, BorderStyle.medium, createColor(ColorSchemeIndex.text1, 0.499984740745262));
    			setBorder(impl, BordersIndex.bottom, BorderStyle.medium, createColor(ColorSchemeIndex.text1, 0.499984740745262));

}

/**
 * Same element layout as getPivotStyleDark12, with accent3 in place of accent4.
 */
private static void getPivotStyleDark11(TableStyleImpl style) {
        style.setShowAsAvailableTableStyle(false);
		TableStyleElement impl = getElement(style, TableStyleElementType.wholeTable);

            setFont(impl, createColor(ColorSchemeIndex.text1, 0), false);
            setInterior(impl, Pattern.solid, createColor(ColorSchemeIndex.accent3, 0.7999816888943144));
    			setBorder(impl, BordersIndex.left, BorderStyle.medium, createColor(ColorSchemeIndex.text1, 0.499984740745262));
    			setBorder(impl, BordersIndex.right, BorderStyle.medium, createColor(ColorSchemeIndex.text1, 0.499984740745262));
    			setBorder(impl, BordersIndex.top, BorderStyle.medium, createColor(ColorSchemeIndex.text1, 0.499984740745262));
    			setBorder(impl, BordersIndex.bottom, BorderStyle.medium, createColor(ColorSchemeIndex.text1, 0.499984740745262));
        impl = getElement(style, TableStyleElementType.headerRow);
    			setFont(impl, createColor(ColorSchemeIndex.background1, 0), true);
                setInterior(impl, Pattern.solid, createColor(ColorSchemeIndex.text1, 0.249977111117893));

        impl = getElement(style, TableStyleElementType.totalRow);
    			setFont(impl, createColor(ColorSchemeIndex.background1, 0), true);
                setInterior(impl, Pattern.solid, createColor(ColorSchemeIndex.text1, 0.249977111117893));

        impl = getElement(style, TableStyleElementType.rowStripe2);
    			setBorder(impl, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent3, 0.5999938962981048));
    			setBorder(impl, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.accent3, 0.5999938962981048));

        impl = getElement(style, TableStyleElementType.columnStripe1);
    			setBorder(impl, BordersIndex.left, BorderStyle.thin, createColor(ColorSchemeIndex.accent3, 0.3999755851924192));
    			setBorder(impl, BordersIndex.right, BorderStyle.thin, createColor(ColorSchemeIndex.accent3, 0.3999755851924192));

        impl = getElement(style, TableStyleElementType.columnStripe2);
    			setBorder(impl, BordersIndex.left, BorderStyle.thin, createColor(ColorSchemeIndex.accent3, 0.3999755851924192));
    			setBorder(impl, BordersIndex.right, BorderStyle.thin, createColor(ColorSchemeIndex.accent3, 0.3999755851924192));

        impl = getElement(style, TableStyleElementType.subtotalRow1);
    			setFont(impl, createColor(ColorSchemeIndex.text1, 0), true);
                setInterior(impl, Pattern.solid, createColor(ColorSchemeIndex.accent3, 0.5999938962981048));

        impl = getElement(style, TableStyleElementType.columnSubheading2);
    			setBorder(impl, BordersIndex.top, BorderStyle.medium, createColor(ColorSchemeIndex.accent3, 0.7999816888943144));

        impl = getElement(style, TableStyleElementType.columnSubheading3);
    			setBorder(impl, BordersIndex.top, BorderStyle.medium, createColor(ColorSchemeIndex.accent3, 0.7999816888943144));

        impl = getElement(style, TableStyleElementType.rowSubheading1);
    			setFont(impl, createColor(ColorSchemeIndex.text1, 0), true);
                setInterior(impl, Pattern.solid, createColor(ColorSchemeIndex.accent3, 0.5999938962981048));
    			setBorder(impl, BordersIndex.bottom, BorderStyle.medium, createColor(ColorSchemeIndex.accent3, 0.7999816888943144));

        impl = getElement(style, TableStyleElementType.rowSubheading2);
    			setFont(impl, createColor(ColorSchemeIndex.text1, 0), true);

        impl = getElement(style, TableStyleElementType.pageFieldLabels);
    			setBorder(impl, BordersIndex.left, BorderStyle.medium, createColor(ColorSchemeIndex.text1, 0.499984740745262));
    			setBorder(impl, BordersIndex.top, BorderStyle.medium, createColor(ColorSchemeIndex.text1, 0.499984740745262));
    			setBorder(impl, BordersIndex.bottom, BorderStyle.medium, createColor(ColorSchemeIndex.text1, 0.499984740745262));

        impl = getElement(style, TableStyleElementType.pageFieldValues);
    			setBorder(impl, BordersIndex.right, BorderStyle.medium, createColor(ColorSchemeIndex.text1, 0.499984740745262));
    			setBorder(impl, BordersIndex.top, BorderStyle.medium, createColor(ColorSchemeIndex.text1, 0.499984740745262));
    			setBorder(impl, BordersIndex.bottom, BorderStyle.medium, createColor(ColorSchemeIndex.text1, 0.499984740745262));

}

/**
 * Same element layout as getPivotStyleDark12, with accent2 in place of accent4.
 */
private static void getPivotStyleDark10(TableStyleImpl style) {
        style.setShowAsAvailableTableStyle(false);
		TableStyleElement impl = getElement(style, TableStyleElementType.wholeTable);

            setFont(impl, createColor(ColorSchemeIndex.text1, 0), false);
            setInterior(impl, Pattern.solid, createColor(ColorSchemeIndex.accent2, 0.7999816888943144));
    			setBorder(impl, BordersIndex.left, BorderStyle.medium, createColor(ColorSchemeIndex.text1, 0.499984740745262));
    			setBorder(impl, BordersIndex.right, BorderStyle.medium, createColor(ColorSchemeIndex.text1, 0.499984740745262));
    			setBorder(impl, BordersIndex.top, BorderStyle.medium, createColor(ColorSchemeIndex.text1, 0.499984740745262));
    			setBorder(impl, BordersIndex.bottom, BorderStyle.medium, createColor(ColorSchemeIndex.text1, 0.499984740745262));
        impl = getElement(style, TableStyleElementType.headerRow);
    			setFont(impl, createColor(ColorSchemeIndex.background1, 0), true);
                setInterior(impl, Pattern.solid, createColor(ColorSchemeIndex.text1, 0.249977111117893));

        impl = getElement(style, TableStyleElementType.totalRow);
    			setFont(impl, createColor(ColorSchemeIndex.background1, 0), true);
                setInterior(impl, Pattern.solid, createColor(ColorSchemeIndex.text1, 0.249977111117893));

        impl = getElement(style, TableStyleElementType.rowStripe2);
    			setBorder(impl, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent2, 0.5999938962981048));
    			setBorder(impl, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.accent2, 0.5999938962981048));

        impl = getElement(style, TableStyleElementType.columnStripe1);
    			setBorder(impl, BordersIndex.left, BorderStyle.thin, createColor(ColorSchemeIndex.accent2, 0.3999755851924192));
    			setBorder(impl, BordersIndex.right, BorderStyle.thin, createColor(ColorSchemeIndex.accent2, 0.3999755851924192));

        impl = getElement(style, TableStyleElementType.columnStripe2);
    			setBorder(impl, BordersIndex.left, BorderStyle.thin, createColor(ColorSchemeIndex.accent2, 0.3999755851924192));
    			setBorder(impl, BordersIndex.right, BorderStyle.thin, createColor(ColorSchemeIndex.accent2, 0.3999755851924192));

        impl = getElement(style, TableStyleElementType.subtotalRow1);
    			setFont(impl, createColor(ColorSchemeIndex.text1, 0), true);
                setInterior(impl, Pattern.solid, createColor(ColorSchemeIndex.accent2, 0.5999938962981048));

        impl = getElement(style, TableStyleElementType.columnSubheading2);
    			setBorder(impl, BordersIndex.top, BorderStyle.medium, createColor(ColorSchemeIndex.accent2, 0.7999816888943144));

        impl = getElement(style, TableStyleElementType.columnSubheading3);
    			setBorder(impl, BordersIndex.top, BorderStyle.medium, createColor(ColorSchemeIndex.accent2, 0.7999816888943144));

        impl = getElement(style, TableStyleElementType.rowSubheading1);
    			setFont(impl, createColor(ColorSchemeIndex.text1, 0), true);
                setInterior(impl, Pattern.solid, createColor(ColorSchemeIndex.accent2, 0.5999938962981048));
    			setBorder(impl, BordersIndex.bottom, BorderStyle.medium, createColor(ColorSchemeIndex.accent2, 0.7999816888943144));

        impl = getElement(style, TableStyleElementType.rowSubheading2);
    			setFont(impl, createColor(ColorSchemeIndex.text1, 0), true);

        impl = getElement(style, TableStyleElementType.pageFieldLabels);
    			setBorder(impl, BordersIndex.left, BorderStyle.medium, createColor(ColorSchemeIndex.text1, 0.499984740745262));
    			setBorder(impl, BordersIndex.top, BorderStyle.medium, createColor(ColorSchemeIndex.text1, 0.499984740745262));
    			setBorder(impl, BordersIndex.bottom, BorderStyle.medium, createColor(ColorSchemeIndex.text1, 0.499984740745262));

        impl = getElement(style, TableStyleElementType.pageFieldValues);
    			setBorder(impl, BordersIndex.right, BorderStyle.medium, createColor(ColorSchemeIndex.text1, 0.499984740745262));
    			setBorder(impl, BordersIndex.top, BorderStyle.medium, createColor(ColorSchemeIndex.text1, 0.499984740745262));
    			setBorder(impl, BordersIndex.bottom, BorderStyle.medium, createColor(ColorSchemeIndex.text1, 0.499984740745262));

}

/**
 * Same element layout as getPivotStyleDark12, with accent1 in place of accent4.
 */
private static void getPivotStyleDark9(TableStyleImpl style) {
        style.setShowAsAvailableTableStyle(false);
		TableStyleElement impl = getElement(style, TableStyleElementType.wholeTable);

            setFont(impl, createColor(ColorSchemeIndex.text1, 0), false);
            setInterior(impl, Pattern.solid, createColor(ColorSchemeIndex.accent1, 0.7999816888943144));
    			setBorder(impl, BordersIndex.left, BorderStyle.medium, createColor(ColorSchemeIndex.text1, 0.499984740745262));
    			setBorder(impl, BordersIndex.right, BorderStyle.medium, createColor(ColorSchemeIndex.text1, 0.499984740745262));
    			setBorder(impl, BordersIndex.top, BorderStyle.medium, createColor(ColorSchemeIndex.text1, 0.499984740745262));
    			setBorder(impl, BordersIndex.bottom, BorderStyle.medium, createColor(ColorSchemeIndex.text1, 0.499984740745262));
        impl = getElement(style, TableStyleElementType.headerRow);
    			setFont(impl, createColor(ColorSchemeIndex.background1, 0), true);
                setInterior(impl, Pattern.solid, createColor(ColorSchemeIndex.text1, 0.249977111117893));

        impl = getElement(style, TableStyleElementType.totalRow);
    			setFont(impl, createColor(ColorSchemeIndex.background1, 0), true);
                setInterior(impl, Pattern.solid, createColor(ColorSchemeIndex.text1, 0.249977111117893));

        impl = getElement(style, TableStyleElementType.rowStripe2);
    			setBorder(impl, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent1, 0.5999938962981048));
    			setBorder(impl, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.accent1, 0.5999938962981048));

        impl = getElement(style, TableStyleElementType.columnStripe1);
    			setBorder(impl, BordersIndex.left, BorderStyle.thin, createColor(ColorSchemeIndex.accent1, 0.3999755851924192));
    			setBorder(impl, BordersIndex.right, BorderStyle.thin, createColor(ColorSchemeIndex.accent1, 0.3999755851924192));

        impl = getElement(style, TableStyleElementType.columnStripe2);
    			setBorder(impl, BordersIndex.left, BorderStyle.thin, createColor(ColorSchemeIndex.accent1, 0.3999755851924192));
    			setBorder(impl, BordersIndex.right, BorderStyle.thin, createColor(ColorSchemeIndex.accent1, 0.3999755851924192));

        impl = getElement(style, TableStyleElementType.subtotalRow1);
    			setFont(impl, createColor(ColorSchemeIndex.text1, 0), true);
                setInterior(impl, Pattern.solid, createColor(ColorSchemeIndex.accent1, 0.5999938962981048));

        impl = getElement(style, TableStyleElementType.columnSubheading2);
    			setBorder(impl, BordersIndex.top, BorderStyle.medium, createColor(ColorSchemeIndex.accent1, 0.7999816888943144));

        impl = getElement(style, TableStyleElementType.columnSubheading3);
    			setBorder(impl, BordersIndex.top, BorderStyle.medium, createColor(ColorSchemeIndex.accent1, 0.7999816888943144));

        impl = getElement(style, TableStyleElementType.rowSubheading1);
    			setFont(impl, createColor(ColorSchemeIndex.text1, 0), true);
                setInterior(impl, Pattern.solid, createColor(ColorSchemeIndex.accent1, 0.5999938962981048));
    			setBorder(impl, BordersIndex.bottom, BorderStyle.medium, createColor(ColorSchemeIndex.accent1, 0.7999816888943144));

        impl = getElement(style, TableStyleElementType.rowSubheading2);
    			setFont(impl, createColor(ColorSchemeIndex.text1, 0), true);

        impl = getElement(style, TableStyleElementType.pageFieldLabels);
    			setBorder(impl, BordersIndex.left, BorderStyle.medium, createColor(ColorSchemeIndex.text1, 0.499984740745262));
    			setBorder(impl, BordersIndex.top, BorderStyle.medium, createColor(ColorSchemeIndex.text1, 0.499984740745262));
    			setBorder(impl, BordersIndex.bottom, BorderStyle.medium, createColor(ColorSchemeIndex.text1, 0.499984740745262));

        impl = getElement(style, TableStyleElementType.pageFieldValues);
    			setBorder(impl, BordersIndex.right, BorderStyle.medium, createColor(ColorSchemeIndex.text1, 0.499984740745262));
    			setBorder(impl, BordersIndex.top, BorderStyle.medium, createColor(ColorSchemeIndex.text1, 0.499984740745262));
    			setBorder(impl, BordersIndex.bottom, BorderStyle.medium, createColor(ColorSchemeIndex.text1, 0.499984740745262));

}




	/**
	 * Dark8 is built only from text1 and background1, not from an accent colour. It has its own
	 * layout and shares nothing with the Dark4 to Dark7 series below, so edits to that series
	 * should not be copied here.
	 */
	private static void getPivotStyleDark8(TableStyleImpl style) {
		// Every method in this class clears this flag first. A style added next to these should do
		// the same to match.
		style.setShowAsAvailableTableStyle(false);

		// The whole table's four outer borders use the same medium style and text1 value as the
		// page field borders further down. Change them together or the outline will not match.
		TableStyleElement whole = getElement(style, TableStyleElementType.wholeTable);
		setFont(whole, createColor(ColorSchemeIndex.text1, 0.0d), false);
		setInterior(whole, Pattern.solid, createColor(ColorSchemeIndex.background1, -0.1499984740745262d));
		// Every shade in this method is the second argument to createColor. Values of the same
		// size appear with both signs, for example 0.2499… on text1 and -0.2499… on background1.
		setBorder(whole, BordersIndex.left, BorderStyle.medium, createColor(ColorSchemeIndex.text1, 0.499984740745262d));
		setBorder(whole, BordersIndex.right, BorderStyle.medium, createColor(ColorSchemeIndex.text1, 0.499984740745262d));
		setBorder(whole, BordersIndex.top, BorderStyle.medium, createColor(ColorSchemeIndex.text1, 0.499984740745262d));		
		setBorder(whole, BordersIndex.bottom, BorderStyle.medium, createColor(ColorSchemeIndex.text1, 0.499984740745262d));

		// The header row and the total row get the same font colour, flag and fill. A change to
		// one should be repeated on the other.
		TableStyleElement headerRow = getElement(style, TableStyleElementType.headerRow);
		setFont(headerRow,createColor(ColorSchemeIndex.background1, 0.0d), true);
		setInterior(headerRow, Pattern.solid, createColor(ColorSchemeIndex.text1, 0.249977111117893d));
		
		TableStyleElement totalRow = getElement(style, TableStyleElementType.totalRow);
		setFont(totalRow, createColor(ColorSchemeIndex.background1, 0.0d), true);
		setInterior(totalRow, Pattern.solid, createColor(ColorSchemeIndex.text1, 0.249977111117893d));

		// In this style only rowStripe2 is given borders, as thin top and bottom lines. rowStripe1
		// receives no settings.
		TableStyleElement rowStripe2 = getElement(style, TableStyleElementType.rowStripe2);
		setBorder(rowStripe2, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.background1, -0.249977111117893d));
		setBorder(rowStripe2, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.background1, -0.249977111117893d));
		
		// Both column stripes get the same thin left and right borders, so the two column stripes
		// do not differ in this style.
		TableStyleElement columnStripe1 = getElement(style, TableStyleElementType.columnStripe1);
		setBorder(columnStripe1, BordersIndex.left, BorderStyle.thin, createColor(ColorSchemeIndex.background1, -0.4499954222235786d));
		setBorder(columnStripe1, BordersIndex.right, BorderStyle.thin, createColor(ColorSchemeIndex.background1, -0.4499954222235786d));

		TableStyleElement columnStripe2 = getElement(style, TableStyleElementType.columnStripe2);
		setBorder(columnStripe2, BordersIndex.left, BorderStyle.thin, createColor(ColorSchemeIndex.background1, -0.4499954222235786d));
		setBorder(columnStripe2, BordersIndex.right, BorderStyle.thin, createColor(ColorSchemeIndex.background1, -0.4499954222235786d));
		
		// subtotalRow1 and rowSubheading1 share the same font and fill. rowSubheading1 also gets a
		// bottom border in the whole table's fill value (-0.1499…).
		TableStyleElement subtotalRow1 = getElement(style, TableStyleElementType.subtotalRow1);
		setFont(subtotalRow1, createColor(ColorSchemeIndex.text1, 0.0d), true);
		setInterior(subtotalRow1, Pattern.solid, createColor(ColorSchemeIndex.background1, -0.249977111117893d));
		
		// Only the second and third column subheadings get a medium top border. columnSubheading1
		// is not touched.
		TableStyleElement columnSubheading2 = getElement(style, TableStyleElementType.columnSubheading2);
		setBorder(columnSubheading2, BordersIndex.top, BorderStyle.medium, createColor(ColorSchemeIndex.background1, -0.249977111117893d));

		TableStyleElement columnSubheading3 = getElement(style, TableStyleElementType.columnSubheading3);
		setBorder(columnSubheading3, BordersIndex.top, BorderStyle.medium, createColor(ColorSchemeIndex.background1, -0.249977111117893d));
		
		TableStyleElement rowSubheading1 = getElement(style, TableStyleElementType.rowSubheading1);
		setFont(rowSubheading1, createColor(ColorSchemeIndex.text1, 0.0d), true);
		setInterior(rowSubheading1, Pattern.solid, createColor(ColorSchemeIndex.background1, -0.249977111117893d));
		setBorder(rowSubheading1, BordersIndex.bottom, BorderStyle.medium, createColor(ColorSchemeIndex.background1, -0.1499984740745262d));
		
		TableStyleElement rowSubheading2 = getElement(style, TableStyleElementType.rowSubheading2);
		setFont(rowSubheading2, createColor(ColorSchemeIndex.text1, 0.0d), true);
		
		// The page field labels leave out the right border and the values leave out the left. The
		// border between a label and its value is therefore never set by either element.
		TableStyleElement pageFieldLabels = getElement(style, TableStyleElementType.pageFieldLabels);
		setBorder(pageFieldLabels, BordersIndex.left, BorderStyle.medium, createColor(ColorSchemeIndex.text1, 0.499984740745262d));
		setBorder(pageFieldLabels, BordersIndex.top, BorderStyle.medium, createColor(ColorSchemeIndex.text1, 0.499984740745262d));
		setBorder(pageFieldLabels, BordersIndex.bottom, BorderStyle.medium, createColor(ColorSchemeIndex.text1, 0.499984740745262d));
		
		TableStyleElement pageFieldValues = getElement(style, TableStyleElementType.pageFieldValues);
		setBorder(pageFieldValues, BordersIndex.right, BorderStyle.medium, createColor(ColorSchemeIndex.text1, 0.499984740745262d));
		setBorder(pageFieldValues, BordersIndex.top, BorderStyle.medium, createColor(ColorSchemeIndex.text1, 0.499984740745262d));	
		setBorder(pageFieldValues, BordersIndex.bottom, BorderStyle.medium, createColor(ColorSchemeIndex.text1, 0.499984740745262d));

	}

	/**
	 * Dark4 to Dark7 set the same elements with the same shade values in the same order. They
	 * differ only in the accent: Dark4 uses accent3, Dark5 accent4, Dark6 accent5 and Dark7
	 * accent6. A change to one should be repeated in all four.
	 */
	private static void getPivotStyleDark7(TableStyleImpl style) {
		style.setShowAsAvailableTableStyle(false);

		TableStyleElement whole = getElement(style, TableStyleElementType.wholeTable);
		setFont(whole, createColor(ColorSchemeIndex.text1, 0.0d), false);
		// The whole table fill uses 0.5999…, while rowStripe2 uses 0.3999…. That difference is the
		// only thing that sets the striped rows apart from the others.
		setInterior(whole, Pattern.solid, createColor(ColorSchemeIndex.accent6, 0.5999938962981048d));
		// The 0.7999… value is reused for this inside border, for the columnStripe2 sides, for the
		// bottom of subtotalRow1 and for the fill of rowSubheading1.
		setBorder(whole, BordersIndex.insideHorizontal, BorderStyle.thin, createColor(ColorSchemeIndex.accent6, 0.7999816888943144d));
		
		// The header row, total row, page field labels and page field values all use background1
		// text on an accent fill of -0.4999…. Of these four, only pageFieldValues passes false as
		// the font flag.
		TableStyleElement headerRow = getElement(style, TableStyleElementType.headerRow);
		setFont(headerRow, createColor(ColorSchemeIndex.background1, 0.0d), true);
		setInterior(headerRow, Pattern.solid, createColor(ColorSchemeIndex.accent6, -0.499984740745262d));		
		// This is the only border in the accent series that uses a 0.0 value, so it is drawn in
		// the plain accent colour.
		setBorder(headerRow, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.accent6, 0.0d));
		// The inside horizontal border matches this element's own fill, so lines between stacked
		// header rows share the header fill colour.
		setBorder(headerRow, BordersIndex.insideHorizontal, BorderStyle.thin, createColor(ColorSchemeIndex.accent6, -0.499984740745262d));
		
		TableStyleElement totalRow = getElement(style, TableStyleElementType.totalRow);
		setFont(totalRow, createColor(ColorSchemeIndex.background1, 0.0d), true);
		setInterior(totalRow, Pattern.solid, createColor(ColorSchemeIndex.accent6, -0.499984740745262d));		

		TableStyleElement rowStripe2 = getElement(style, TableStyleElementType.rowStripe2);
		setInterior(rowStripe2, Pattern.solid, createColor(ColorSchemeIndex.accent6, 0.3999755851924192d));
			
		// Only columnStripe2 gets side borders here. columnStripe1 is left untouched, unlike in
		// Dark8.
		TableStyleElement columnStripe2 = getElement(style, TableStyleElementType.columnStripe2);
		setBorder(columnStripe2, BordersIndex.left, BorderStyle.thin, createColor(ColorSchemeIndex.accent6, 0.7999816888943144d));
		setBorder(columnStripe2, BordersIndex.right, BorderStyle.thin, createColor(ColorSchemeIndex.accent6, 0.7999816888943144d));		

		TableStyleElement subtotalRow1 = getElement(style, TableStyleElementType.subtotalRow1);
		setFont(subtotalRow1, createColor(ColorSchemeIndex.text1, 0.0d), true);
		setBorder(subtotalRow1, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.accent6, 0.7999816888943144d));		
		
		// The top and bottom borders of rowSubheading1 reuse the rowStripe2 fill value (0.3999…),
		// and its fill reuses the whole table's inside border value (0.7999…).
		TableStyleElement rowSubheading1 = getElement(style, TableStyleElementType.rowSubheading1);
		setFont(rowSubheading1, createColor(ColorSchemeIndex.text1, 0.0d), true);
		setInterior(rowSubheading1, Pattern.solid, createColor(ColorSchemeIndex.accent6, 0.7999816888943144d));		
		setBorder(rowSubheading1, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent6, 0.3999755851924192d));
		setBorder(rowSubheading1, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.accent6, 0.3999755851924192d));

		TableStyleElement rowSubheading2 = getElement(style, TableStyleElementType.rowSubheading2);
		setFont(rowSubheading2, createColor(ColorSchemeIndex.text1, 0.0d), true);
		
		// The label and value elements both keep only an inside horizontal border in their own
		// fill colour and have no outer edges.
		TableStyleElement pageFieldLabels = getElement(style, TableStyleElementType.pageFieldLabels);
		setFont(pageFieldLabels, createColor(ColorSchemeIndex.background1, 0.0d), true);
		setInterior(pageFieldLabels, Pattern.solid, createColor(ColorSchemeIndex.accent6, -0.499984740745262d));
		setBorder(pageFieldLabels, BordersIndex.insideHorizontal, BorderStyle.thin, createColor(ColorSchemeIndex.accent6, -0.499984740745262d));
		
		TableStyleElement pageFieldValues = getElement(style, TableStyleElementType.pageFieldValues);
		setFont(pageFieldValues, createColor(ColorSchemeIndex.background1, 0.0d), false);
		setInterior(pageFieldValues, Pattern.solid, createColor(ColorSchemeIndex.accent6, -0.499984740745262d));
		setBorder(pageFieldValues, BordersIndex.insideHorizontal, BorderStyle.thin, createColor(ColorSchemeIndex.accent6, -0.499984740745262d));
		
	}

	/**
	 * This is the same layout as Dark7, but with accent5.
	 */
	private static void getPivotStyleDark6(TableStyleImpl style) {
		style.setShowAsAvailableTableStyle(false);

		TableStyleElement whole = getElement(style, TableStyleElementType.wholeTable);
		setFont(whole, createColor(ColorSchemeIndex.text1, 0.0d), false);
		setInterior(whole, Pattern.solid, createColor(ColorSchemeIndex.accent5, 0.5999938962981048d));
		setBorder(whole, BordersIndex.insideHorizontal, BorderStyle.thin, createColor(ColorSchemeIndex.accent5, 0.7999816888943144d));
		
		TableStyleElement headerRow = getElement(style, TableStyleElementType.headerRow);
		setFont(headerRow, createColor(ColorSchemeIndex.background1, 0.0d), true);
		setInterior(headerRow, Pattern.solid, createColor(ColorSchemeIndex.accent5, -0.499984740745262d));		
		setBorder(headerRow, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.accent5, 0.0d));
		setBorder(headerRow, BordersIndex.insideHorizontal, BorderStyle.thin, createColor(ColorSchemeIndex.accent5, -0.499984740745262d));
		
		TableStyleElement totalRow = getElement(style, TableStyleElementType.totalRow);
		setFont(totalRow, createColor(ColorSchemeIndex.background1, 0.0d), true);
		setInterior(totalRow, Pattern.solid, createColor(ColorSchemeIndex.accent5, -0.499984740745262d));		

		TableStyleElement rowStripe2 = getElement(style, TableStyleElementType.rowStripe2);
		setInterior(rowStripe2, Pattern.solid, createColor(ColorSchemeIndex.accent5, 0.3999755851924192d));
			
		TableStyleElement columnStripe2 = getElement(style, TableStyleElementType.columnStripe2);
		setBorder(columnStripe2, BordersIndex.left, BorderStyle.thin, createColor(ColorSchemeIndex.accent5, 0.7999816888943144d));
		setBorder(columnStripe2, BordersIndex.right, BorderStyle.thin, createColor(ColorSchemeIndex.accent5, 0.7999816888943144d));

		TableStyleElement subtotalRow1 = getElement(style, TableStyleElementType.subtotalRow1);
		setFont(subtotalRow1, createColor(ColorSchemeIndex.text1, 0.0d), true);
		setBorder(subtotalRow1, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.accent5, 0.7999816888943144d));
		
		TableStyleElement rowSubheading1 = getElement(style, TableStyleElementType.rowSubheading1);
		setFont(rowSubheading1, createColor(ColorSchemeIndex.text1, 0.0d), true);
		setInterior(rowSubheading1, Pattern.solid, createColor(ColorSchemeIndex.accent5, 0.7999816888943144d));
		setBorder(rowSubheading1, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent5, 0.3999755851924192d));
		setBorder(rowSubheading1, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.accent5, 0.3999755851924192d));
		
		TableStyleElement rowSubheading2 = getElement(style, TableStyleElementType.rowSubheading2);
		setFont(rowSubheading2, createColor(ColorSchemeIndex.text1, 0.0d), true);
		
		TableStyleElement pageFieldLabels = getElement(style, TableStyleElementType.pageFieldLabels);
		setFont(pageFieldLabels, createColor(ColorSchemeIndex.background1, 0.0d), true);
		setInterior(pageFieldLabels, Pattern.solid, createColor(ColorSchemeIndex.accent5, -0.499984740745262d));
		setBorder(pageFieldLabels, BordersIndex.insideHorizontal, BorderStyle.thin, createColor(ColorSchemeIndex.accent5, -0.499984740745262d));
		
		TableStyleElement pageFieldValues = getElement(style, TableStyleElementType.pageFieldValues);
		setFont(pageFieldValues, createColor(ColorSchemeIndex.background1, 0.0d), false);
		setInterior(pageFieldValues, Pattern.solid, createColor(ColorSchemeIndex.accent5, -0.499984740745262d));
		setBorder(pageFieldValues, BordersIndex.insideHorizontal, BorderStyle.thin, createColor(ColorSchemeIndex.accent5, -0.499984740745262d));

	}

	/**
	 * This is the same layout as Dark7, but with accent4.
	 */
	private static void getPivotStyleDark5(TableStyleImpl style) {
		style.setShowAsAvailableTableStyle(false);

		TableStyleElement whole = getElement(style, TableStyleElementType.wholeTable);
		setFont(whole, createColor(ColorSchemeIndex.text1, 0.0d), false);
		setInterior(whole, Pattern.solid, createColor(ColorSchemeIndex.accent4, 0.5999938962981048d));
		setBorder(whole, BordersIndex.insideHorizontal, BorderStyle.thin, createColor(ColorSchemeIndex.accent4, 0.7999816888943144d));
		
		TableStyleElement headerRow = getElement(style, TableStyleElementType.headerRow);		
		setFont(headerRow, createColor(ColorSchemeIndex.background1, 0.0d), true);
		setInterior(headerRow, Pattern.solid, createColor(ColorSchemeIndex.accent4, -0.499984740745262d));
		setBorder(headerRow, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.accent4, 0.0d));
		setBorder(headerRow, BordersIndex.insideHorizontal, BorderStyle.thin, createColor(ColorSchemeIndex.accent4, -0.499984740745262d));
		
		TableStyleElement totalRow = getElement(style, TableStyleElementType.totalRow);
		setFont(totalRow, createColor(ColorSchemeIndex.background1, 0.0d), true);
		setInterior(totalRow, Pattern.solid, createColor(ColorSchemeIndex.accent4, -0.499984740745262d));		

		TableStyleElement rowStripe2 = getElement(style, TableStyleElementType.rowStripe2);
		setInterior(rowStripe2, Pattern.solid, createColor(ColorSchemeIndex.accent4, 0.3999755851924192d));			
		
		TableStyleElement columnStripe2 = getElement(style, TableStyleElementType.columnStripe2);
		setBorder(columnStripe2, BordersIndex.left, BorderStyle.thin, createColor(ColorSchemeIndex.accent4, 0.7999816888943144d));
		setBorder(columnStripe2, BordersIndex.right, BorderStyle.thin, createColor(ColorSchemeIndex.accent4, 0.7999816888943144d));
		
		TableStyleElement subtotalRow1 = getElement(style, TableStyleElementType.subtotalRow1);
		setFont(subtotalRow1, createColor(ColorSchemeIndex.text1, 0.0d), true);
		setBorder(subtotalRow1, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.accent4, 0.7999816888943144d));
		
		TableStyleElement rowSubheading1 = getElement(style, TableStyleElementType.rowSubheading1);
		setFont(rowSubheading1, createColor(ColorSchemeIndex.text1, 0.0d), true);
		setInterior(rowSubheading1, Pattern.solid, createColor(ColorSchemeIndex.accent4, 0.7999816888943144d));
		setBorder(rowSubheading1, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent4, 0.3999755851924192d));
		setBorder(rowSubheading1, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.accent4, 0.3999755851924192d));
		
		TableStyleElement rowSubheading2 = getElement(style, TableStyleElementType.rowSubheading2);
		setFont(rowSubheading2, createColor(ColorSchemeIndex.text1, 0.0d), true);
		
		TableStyleElement pageFieldLabels = getElement(style, TableStyleElementType.pageFieldLabels);
		setFont(pageFieldLabels, createColor(ColorSchemeIndex.background1, 0.0d), true);		
		setInterior(pageFieldLabels, Pattern.solid, createColor(ColorSchemeIndex.accent4, -0.499984740745262d));
		setBorder(pageFieldLabels, BordersIndex.insideHorizontal, BorderStyle.thin, createColor(ColorSchemeIndex.accent4, -0.499984740745262d));
		
		TableStyleElement pageFieldValues = getElement(style, TableStyleElementType.pageFieldValues);
		setFont(pageFieldValues, createColor(ColorSchemeIndex.background1, 0.0d), false);
		setInterior(pageFieldValues, Pattern.solid, createColor(ColorSchemeIndex.accent4, -0.499984740745262d));
		setBorder(pageFieldValues, BordersIndex.insideHorizontal, BorderStyle.thin, createColor(ColorSchemeIndex.accent4, -0.499984740745262d));

	}

	/**
	 * This is the same layout as Dark7, but with accent3.
	 */
	private static void getPivotStyleDark4(TableStyleImpl style) {
		style.setShowAsAvailableTableStyle(false);
		
		TableStyleElement whole = getElement(style, TableStyleElementType.wholeTable);
		setFont(whole, createColor(ColorSchemeIndex.text1, 0.0d), false);
		setInterior(whole, Pattern.solid, createColor(ColorSchemeIndex.accent3, 0.5999938962981048d));
		setBorder(whole, BordersIndex.insideHorizontal, BorderStyle.thin, createColor(ColorSchemeIndex.accent3, 0.7999816888943144d));
		
		TableStyleElement headerRow = getElement(style, TableStyleElementType.headerRow);
		setFont(headerRow, createColor(ColorSchemeIndex.background1, 0.0d), true);
		setInterior(headerRow, Pattern.solid, createColor(ColorSchemeIndex.accent3, -0.499984740745262d));		
		setBorder(headerRow, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.accent3, 0.0d));
		setBorder(headerRow, BordersIndex.insideHorizontal, BorderStyle.thin, createColor(ColorSchemeIndex.accent3, -0.499984740745262d));
		
		TableStyleElement totalRow = getElement(style, TableStyleElementType.totalRow);
		setFont(totalRow, createColor(ColorSchemeIndex.background1, 0.0d), true);
		setInterior(totalRow, Pattern.solid, createColor(ColorSchemeIndex.accent3, -0.499984740745262d));		

		TableStyleElement rowStripe2 = getElement(style, TableStyleElementType.rowStripe2);
		setInterior(rowStripe2, Pattern.solid, createColor(ColorSchemeIndex.accent3, 0.3999755851924192d));
		
		TableStyleElement columnStripe2 = getElement(style, TableStyleElementType.columnStripe2);
		setBorder(columnStripe2, BordersIndex.left, BorderStyle.thin, createColor(ColorSchemeIndex.accent3, 0.7999816888943144d));
		setBorder(columnStripe2, BordersIndex.right, BorderStyle.thin, createColor(ColorSchemeIndex.accent3, 0.7999816888943144d));
		
		TableStyleElement subtotalRow1 = getElement(style, TableStyleElementType.subtotalRow1);
		setFont(subtotalRow1, createColor(ColorSchemeIndex.text1, 0.0d), true);
		setBorder(subtotalRow1, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.accent3, 0.7999816888943144d));
		
		TableStyleElement rowSubheading1 = getElement(style, TableStyleElementType.rowSubheading1);
		setFont(rowSubheading1, createColor(ColorSchemeIndex.text1, 0.0d), true);
		setInterior(rowSubheading1, Pattern.solid, createColor(ColorSchemeIndex.accent3, 0.7999816888943144d));
		setBorder(rowSubheading1, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent3, 0.3999755851924192d));
		setBorder(rowSubheading1, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.accent3, 0.3999755851924192d));
		
		TableStyleElement rowSubheading2 = getElement(style, TableStyleElementType.rowSubheading2);
		setFont(rowSubheading2, createColor(ColorSchemeIndex.text1, 0.0d), true);
		
		TableStyleElement pageFieldLabels = getElement(style, TableStyleElementType.pageFieldLabels);
		setFont(pageFieldLabels, createColor(ColorSchemeIndex.background1, 0.0d), true);		
		setInterior(pageFieldLabels, Pattern.solid, createColor(ColorSchemeIndex.accent3, -0.499984740745262d));
		setBorder(pageFieldLabels, BordersIndex.insideHorizontal, BorderStyle.thin, createColor(ColorSchemeIndex.accent3, -0.499984740745262d));
		
		TableStyleElement pageFieldValues = getElement(style, TableStyleElementType.pageFieldValues);
		setFont(pageFieldValues, createColor(ColorSchemeIndex.background1, 0.0d), false);
		setInterior(pageFieldValues, Pattern.solid, createColor(ColorSchemeIndex.accent3, -0.499984740745262d));
		setBorder(pageFieldValues, BordersIndex.insideHorizontal, BorderStyle.thin, createColor(ColorSchemeIndex.accent3, -0.499984740745262d));

	}	

	/**
	 * Matches getPivotStyleDark2 line for line, with accent2 in place of accent1 and the same
	 * tints. A change to one builder should be mirrored in the other.
	 */
	private static void getPivotStyleDark3(TableStyleImpl style) {
		style.setShowAsAvailableTableStyle(false);
		// wholeTable gives the base font, fill and inner horizontal lines. Of the stripe elements,
		// only rowStripe2 and columnStripe2 are requested below; no stripe 1 element is requested.
		TableStyleElement wholeTable = TableStyleFactory.getElement(style, TableStyleElementType.wholeTable);
		setFont(wholeTable, createColor(ColorSchemeIndex.text1, 0.0), false);
		setInterior(wholeTable, Pattern.solid, createColor(ColorSchemeIndex.accent2, 0.5999938962981048));
		setBorder(wholeTable, BordersIndex.insideHorizontal, BorderStyle.thin,
				createColor(ColorSchemeIndex.accent2, 0.7999816888943144));

		TableStyleElement element = TableStyleFactory.getElement(style, TableStyleElementType.headerRow);
		setFont(element, createColor(ColorSchemeIndex.background1, 0.0), true);
		// The fill tint here is reused by the insideHorizontal border below and by totalRow and
		// both page-field elements. Keep them equal when editing.
		setInterior(element, Pattern.solid, createColor(ColorSchemeIndex.accent2, -0.499984740745262));
		// Tint 0.0 gives the plain accent color for the bottom line under the header.
		setBorder(element, BordersIndex.bottom, BorderStyle.thin,
				createColor(ColorSchemeIndex.accent2, 0.0));
		setBorder(element, BordersIndex.insideHorizontal, BorderStyle.thin,
				createColor(ColorSchemeIndex.accent2, -0.499984740745262));

		// totalRow repeats the header font and fill but sets no borders.
		element = TableStyleFactory.getElement(style, TableStyleElementType.totalRow);
		setFont(element, createColor(ColorSchemeIndex.background1, 0.0), true);
		setInterior(element, Pattern.solid, createColor(ColorSchemeIndex.accent2, -0.499984740745262));

		element = TableStyleFactory.getElement(style, TableStyleElementType.rowStripe2);
		setInterior(element, Pattern.solid, createColor(ColorSchemeIndex.accent2, 0.3999755851924192));

		// Stripe 2 columns get only left and right borders, with no fill. Stripe 2 rows get only a
		// fill.
		element = TableStyleFactory.getElement(style, TableStyleElementType.columnStripe2);
		setBorder(element, BordersIndex.left, BorderStyle.thin,
				createColor(ColorSchemeIndex.accent2, 0.7999816888943144));
		setBorder(element, BordersIndex.right, BorderStyle.thin,
				createColor(ColorSchemeIndex.accent2, 0.7999816888943144));

		// subtotalRow1 sets no fill, only a font and a bottom line.
		element = TableStyleFactory.getElement(style, TableStyleElementType.subtotalRow1);
		setFont(element, createColor(ColorSchemeIndex.text1, 0.0), true);
		setBorder(element, BordersIndex.bottom, BorderStyle.thin,
				createColor(ColorSchemeIndex.accent2, 0.7999816888943144));

		// The top and bottom borders use the same tint as the rowStripe2 fill.
		element = TableStyleFactory.getElement(style, TableStyleElementType.rowSubheading1);
		setFont(element, createColor(ColorSchemeIndex.text1, 0.0), true);
		setInterior(element, Pattern.solid, createColor(ColorSchemeIndex.accent2, 0.7999816888943144));
		setBorder(element, BordersIndex.top, BorderStyle.thin,
				createColor(ColorSchemeIndex.accent2, 0.3999755851924192));
		setBorder(element, BordersIndex.bottom, BorderStyle.thin,
				createColor(ColorSchemeIndex.accent2, 0.3999755851924192));

		// rowSubheading2 gets only a font, so its element is not kept in a variable.
		setFont(TableStyleFactory.getElement(style, TableStyleElementType.rowSubheading2),
				createColor(ColorSchemeIndex.text1, 0.0), true);

		// pageFieldLabels and pageFieldValues are set the same way except for the font flag.
		element = TableStyleFactory.getElement(style, TableStyleElementType.pageFieldLabels);
		setFont(element, createColor(ColorSchemeIndex.background1, 0.0), true);
		setInterior(element, Pattern.solid, createColor(ColorSchemeIndex.accent2, -0.499984740745262));
		setBorder(element, BordersIndex.insideHorizontal, BorderStyle.thin,
				createColor(ColorSchemeIndex.accent2, -0.499984740745262));

		element = TableStyleFactory.getElement(style, TableStyleElementType.pageFieldValues);
		setFont(element, createColor(ColorSchemeIndex.background1, 0.0), false);
		setInterior(element, Pattern.solid, createColor(ColorSchemeIndex.accent2, -0.499984740745262));
		setBorder(element, BordersIndex.insideHorizontal, BorderStyle.thin,
				createColor(ColorSchemeIndex.accent2, -0.499984740745262));
	}

	/**
	 * Same layout as getPivotStyleDark3, built on accent1.
	 */
	private static void getPivotStyleDark2(TableStyleImpl style) {
		style.setShowAsAvailableTableStyle(false);
		TableStyleElement wholeTable = TableStyleFactory.getElement(style, TableStyleElementType.wholeTable);
		setFont(wholeTable, createColor(ColorSchemeIndex.text1, 0.0), false);
		setInterior(wholeTable, Pattern.solid, createColor(ColorSchemeIndex.accent1, 0.5999938962981048));
		setBorder(wholeTable, BordersIndex.insideHorizontal, BorderStyle.thin,
				createColor(ColorSchemeIndex.accent1, 0.7999816888943144));

		TableStyleElement element = TableStyleFactory.getElement(style, TableStyleElementType.headerRow);
		setFont(element, createColor(ColorSchemeIndex.background1, 0.0), true);
		setInterior(element, Pattern.solid, createColor(ColorSchemeIndex.accent1, -0.499984740745262));
		setBorder(element, BordersIndex.bottom, BorderStyle.thin,
				createColor(ColorSchemeIndex.accent1, 0.0));
		setBorder(element, BordersIndex.insideHorizontal, BorderStyle.thin,
				createColor(ColorSchemeIndex.accent1, -0.499984740745262));

		element = TableStyleFactory.getElement(style, TableStyleElementType.totalRow);
		setFont(element, createColor(ColorSchemeIndex.background1, 0.0), true);
		setInterior(element, Pattern.solid, createColor(ColorSchemeIndex.accent1, -0.499984740745262));

		element = TableStyleFactory.getElement(style, TableStyleElementType.rowStripe2);
		setInterior(element, Pattern.solid, createColor(ColorSchemeIndex.accent1, 0.3999755851924192));

		element = TableStyleFactory.getElement(style, TableStyleElementType.columnStripe2);
		setBorder(element, BordersIndex.left, BorderStyle.thin,
				createColor(ColorSchemeIndex.accent1, 0.7999816888943144));
		setBorder(element, BordersIndex.right, BorderStyle.thin,
				createColor(ColorSchemeIndex.accent1, 0.7999816888943144));

		element = TableStyleFactory.getElement(style, TableStyleElementType.subtotalRow1);
		setFont(element, createColor(ColorSchemeIndex.text1, 0.0), true);
		setBorder(element, BordersIndex.bottom, BorderStyle.thin,
				createColor(ColorSchemeIndex.accent1, 0.7999816888943144));

		element = TableStyleFactory.getElement(style, TableStyleElementType.rowSubheading1);
		setFont(element, createColor(ColorSchemeIndex.text1, 0.0), true);
		setInterior(element, Pattern.solid, createColor(ColorSchemeIndex.accent1, 0.7999816888943144));
		setBorder(element, BordersIndex.top, BorderStyle.thin,
				createColor(ColorSchemeIndex.accent1, 0.3999755851924192));
		setBorder(element, BordersIndex.bottom, BorderStyle.thin,
				createColor(ColorSchemeIndex.accent1, 0.3999755851924192));

		setFont(TableStyleFactory.getElement(style, TableStyleElementType.rowSubheading2),
				createColor(ColorSchemeIndex.text1, 0.0), true);

		element = TableStyleFactory.getElement(style, TableStyleElementType.pageFieldLabels);
		setFont(element, createColor(ColorSchemeIndex.background1, 0.0), true);
		setInterior(element, Pattern.solid, createColor(ColorSchemeIndex.accent1, -0.499984740745262));
		setBorder(element, BordersIndex.insideHorizontal, BorderStyle.thin,
				createColor(ColorSchemeIndex.accent1, -0.499984740745262));

		element = TableStyleFactory.getElement(style, TableStyleElementType.pageFieldValues);
		setFont(element, createColor(ColorSchemeIndex.background1, 0.0), false);
		setInterior(element, Pattern.solid, createColor(ColorSchemeIndex.accent1, -0.499984740745262));
		setBorder(element, BordersIndex.insideHorizontal, BorderStyle.thin,
				createColor(ColorSchemeIndex.accent1, -0.499984740745262));
	}

	/**
	 * Uses background1 and text1 instead of an accent, with tints of its own. It can't be produced
	 * from the accent builders by only swapping the color index.
	 */
	private static void getPivotStyleDark1(TableStyleImpl style) {
		style.setShowAsAvailableTableStyle(false);
		TableStyleElement wholeTable = TableStyleFactory.getElement(style, TableStyleElementType.wholeTable);
		setFont(wholeTable, createColor(ColorSchemeIndex.text1, 0.0), false);
		setInterior(wholeTable, Pattern.solid, createColor(ColorSchemeIndex.background1, -0.249977111117893));
		setBorder(wholeTable, BordersIndex.insideHorizontal, BorderStyle.thin,
				createColor(ColorSchemeIndex.background1, -0.1499984740745262));

		TableStyleElement element = TableStyleFactory.getElement(style, TableStyleElementType.headerRow);
		setFont(element, createColor(ColorSchemeIndex.background1, 0.0), true);
		setInterior(element, Pattern.solid, createColor(ColorSchemeIndex.text1, 0.499984740745262));
		// The only border in this builder whose color is not taken from the fill's color index. It
		// is untinted background1 under a text1 fill.
		setBorder(element, BordersIndex.bottom, BorderStyle.thin,
				createColor(ColorSchemeIndex.background1, 0.0));
		setBorder(element, BordersIndex.insideHorizontal, BorderStyle.thin,
				createColor(ColorSchemeIndex.text1, 0.499984740745262));

		element = TableStyleFactory.getElement(style, TableStyleElementType.totalRow);
		setFont(element, createColor(ColorSchemeIndex.background1, 0.0), true);
		setInterior(element, Pattern.solid, createColor(ColorSchemeIndex.text1, 0.499984740745262));

		element = TableStyleFactory.getElement(style, TableStyleElementType.rowStripe2);
		// The rowStripe2 tint is reused by the subtotal and subheading borders below.
		setInterior(element, Pattern.solid, createColor(ColorSchemeIndex.background1, -0.3499862666707358));

		element = TableStyleFactory.getElement(style, TableStyleElementType.columnStripe2);
		setBorder(element, BordersIndex.left, BorderStyle.thin,
				createColor(ColorSchemeIndex.background1, -0.1499984740745262));
		setBorder(element, BordersIndex.right, BorderStyle.thin,
				createColor(ColorSchemeIndex.background1, -0.1499984740745262));

		element = TableStyleFactory.getElement(style, TableStyleElementType.subtotalRow1);
		setFont(element, createColor(ColorSchemeIndex.text1, 0.0), true);
		setBorder(element, BordersIndex.bottom, BorderStyle.thin,
				createColor(ColorSchemeIndex.background1, -0.3499862666707358));

		element = TableStyleFactory.getElement(style, TableStyleElementType.rowSubheading1);
		setFont(element, createColor(ColorSchemeIndex.text1, 0.0), true);
		setInterior(element, Pattern.solid, createColor(ColorSchemeIndex.background1, -0.1499984740745262));
		setBorder(element, BordersIndex.top, BorderStyle.thin,
				createColor(ColorSchemeIndex.background1, -0.3499862666707358));
		setBorder(element, BordersIndex.bottom, BorderStyle.thin,
				createColor(ColorSchemeIndex.background1, -0.3499862666707358));

		setFont(TableStyleFactory.getElement(style, TableStyleElementType.rowSubheading2),
				createColor(ColorSchemeIndex.text1, 0.0), true);

		element = TableStyleFactory.getElement(style, TableStyleElementType.pageFieldLabels);
		setFont(element, createColor(ColorSchemeIndex.background1, 0.0), true);
		setInterior(element, Pattern.solid, createColor(ColorSchemeIndex.text1, 0.499984740745262));
		setBorder(element, BordersIndex.insideHorizontal, BorderStyle.thin,
				createColor(ColorSchemeIndex.text1, 0.499984740745262));

		element = TableStyleFactory.getElement(style, TableStyleElementType.pageFieldValues);
		setFont(element, createColor(ColorSchemeIndex.background1, 0.0), false);
		setInterior(element, Pattern.solid, createColor(ColorSchemeIndex.text1, 0.499984740745262));
		setBorder(element, BordersIndex.insideHorizontal, BorderStyle.thin,
				createColor(ColorSchemeIndex.text1, 0.499984740745262));
	}

}
