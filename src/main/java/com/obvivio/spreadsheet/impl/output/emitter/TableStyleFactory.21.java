package com.obvivio.spreadsheet.impl.output.emitter;
import com.obvivio.spreadsheet.impl.output.BorderStyle;
import com.obvivio.spreadsheet.impl.output.BordersIndex;
import com.obvivio.spreadsheet.impl.output.Pattern;
import com.obvivio.spreadsheet.impl.output.TableStyleElement;
import com.obvivio.spreadsheet.impl.output.TableStyleElementType;
import com.obvivio.spreadsheet.impl.output.themes.ColorSchemeIndex;
import com.obvivio.spreadsheet.impl.util.UnitTestAnnotation;

@UnitTestAnnotation(excludePublicClassTest = true)
public class TableStyleFactory {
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

}
