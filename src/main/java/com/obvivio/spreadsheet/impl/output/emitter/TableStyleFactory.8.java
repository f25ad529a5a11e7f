package com.obvivio.spreadsheet.impl.output.emitter;

import com.obvivio.spreadsheet.impl.output.BorderStyle;
import com.obvivio.spreadsheet.impl.output.BordersIndex;
import com.obvivio.spreadsheet.impl.output.Pattern;
import com.obvivio.spreadsheet.impl.output.TableStyleElement;
import com.obvivio.spreadsheet.impl.output.TableStyleElementType;
import com.obvivio.spreadsheet.impl.output.themes.ColorSchemeIndex;
import com.obvivio.spreadsheet.impl.util.UnitTestAnnotation;

/**
 * Each private builder fills one pivot table style in place. It fetches elements of the passed
 * TableStyleImpl by TableStyleElementType and assigns font, interior and border values. Medium23
 * to Medium27 share one layout and differ only in the accent index, from accent5 in Medium27 down
 * to accent1 in Medium23. Medium22 keeps that layout but uses text1 and background1 instead of an
 * accent. Medium21 has its own layout on accent6.
 */
@UnitTestAnnotation(excludePublicClassTest=true)
public class TableStyleFactory
{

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

}
