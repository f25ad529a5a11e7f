package com.obvivio.spreadsheet.impl.output.emitter;

import com.obvivio.spreadsheet.impl.output.BorderStyle;
import com.obvivio.spreadsheet.impl.output.BordersIndex;
import com.obvivio.spreadsheet.impl.output.Pattern;
import com.obvivio.spreadsheet.impl.output.TableStyleElement;
import com.obvivio.spreadsheet.impl.output.TableStyleElementType;
import com.obvivio.spreadsheet.impl.output.themes.ColorSchemeIndex;
import com.obvivio.spreadsheet.impl.util.UnitTestAnnotation;

/**
 * Each method fills one pivot style on the given TableStyleImpl. Light9, Light10 and Light11 are
 * identical apart from the accent index they use (accent1, accent2, accent3 in that order). A
 * change to one of them should be copied into the other two, or the three styles will drift apart.
 */
@UnitTestAnnotation(excludePublicClassTest = true)
public class TableStyleFactory
{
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
}
