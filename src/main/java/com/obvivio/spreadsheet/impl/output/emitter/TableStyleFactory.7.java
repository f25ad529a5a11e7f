package com.obvivio.spreadsheet.impl.output.emitter;
import com.obvivio.spreadsheet.impl.output.BorderStyle;
import com.obvivio.spreadsheet.impl.output.BordersIndex;
import com.obvivio.spreadsheet.impl.output.Pattern;
import com.obvivio.spreadsheet.impl.output.TableStyleElement;
import com.obvivio.spreadsheet.impl.output.TableStyleElementType;
import com.obvivio.spreadsheet.impl.output.themes.ColorSchemeIndex;
import com.obvivio.spreadsheet.impl.util.UnitTestAnnotation;

/**
 * Fills a TableStyleImpl with the element settings of fixed named styles. Every method is static
 * and writes only into the style passed in, so no state is kept between calls.
 */
@UnitTestAnnotation(excludePublicClassTest = true)
public class TableStyleFactory
{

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

}
