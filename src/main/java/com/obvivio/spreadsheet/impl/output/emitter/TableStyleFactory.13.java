package com.obvivio.spreadsheet.impl.output.emitter;

import com.obvivio.spreadsheet.impl.output.BorderStyle;
import com.obvivio.spreadsheet.impl.output.BordersIndex;
import com.obvivio.spreadsheet.impl.output.Pattern;
import com.obvivio.spreadsheet.impl.output.TableStyleElement;
import com.obvivio.spreadsheet.impl.output.TableStyleElementType;
import com.obvivio.spreadsheet.impl.output.themes.ColorSchemeIndex;
import com.obvivio.spreadsheet.impl.util.UnitTestAnnotation;

/**
 * Every method here is private and static, takes the style to fill and returns nothing, despite
 * the get prefix. Each one mutates the TableStyleImpl it is handed.
 */
@UnitTestAnnotation(excludePublicClassTest = true)
public class TableStyleFactory {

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

}
