package com.obvivio.spreadsheet.impl.output.emitter;
import com.obvivio.spreadsheet.impl.output.BorderStyle;
import com.obvivio.spreadsheet.impl.output.BordersIndex;
import com.obvivio.spreadsheet.impl.output.Pattern;
import com.obvivio.spreadsheet.impl.output.TableStyleElement;
import com.obvivio.spreadsheet.impl.output.TableStyleElementType;
import com.obvivio.spreadsheet.impl.output.themes.ColorSchemeIndex;
import com.obvivio.spreadsheet.impl.util.UnitTestAnnotation;

/**
 * Creates instances of TableStyle
 */
@UnitTestAnnotation(excludePublicClassTest = true)
public class TableStyleFactory
{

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

}
