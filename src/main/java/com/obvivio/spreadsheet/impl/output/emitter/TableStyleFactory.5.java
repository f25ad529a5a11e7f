package com.obvivio.spreadsheet.impl.output.emitter;

import com.obvivio.spreadsheet.impl.output.BorderStyle;
import com.obvivio.spreadsheet.impl.output.BordersIndex;
import com.obvivio.spreadsheet.impl.output.Pattern;
import com.obvivio.spreadsheet.impl.output.TableStyleElement;
import com.obvivio.spreadsheet.impl.output.TableStyleElementType;
import com.obvivio.spreadsheet.impl.output.themes.ColorSchemeIndex;
import com.obvivio.spreadsheet.impl.util.UnitTestAnnotation;

/**
 * Each private builder here writes font, border and fill settings into the TableStyleImpl it is
 * given and returns nothing, so the "get" prefix does not mean a value comes back. Builders in the
 * same group differ only in theme colour. A change to one builder's layout usually has to be
 * repeated in its siblings, or styles that should match will drift apart.
 */
@UnitTestAnnotation(excludePublicClassTest = true)
public class TableStyleFactory
{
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
}
