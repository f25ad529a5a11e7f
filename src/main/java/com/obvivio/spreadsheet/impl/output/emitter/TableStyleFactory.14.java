package com.obvivio.spreadsheet.impl.output.emitter;

import com.obvivio.spreadsheet.impl.output.BorderStyle;
import com.obvivio.spreadsheet.impl.output.BordersIndex;
import com.obvivio.spreadsheet.impl.output.Pattern;
import com.obvivio.spreadsheet.impl.output.TableStyleElement;
import com.obvivio.spreadsheet.impl.output.TableStyleElementType;
import com.obvivio.spreadsheet.impl.output.themes.ColorSchemeIndex;
import com.obvivio.spreadsheet.impl.util.UnitTestAnnotation;

/**
 * Fills built-in pivot table styles element by element. Each method mutates the TableStyleImpl it
 * is given and returns nothing. Light23 to Light28 are one template in which only the accent slot
 * changes, from accent1 in Light23 up to accent6 in Light28. An edit to one of them has to be
 * repeated in the other five, or the family stops matching. Light22 keeps the same element list
 * but uses text1 and background1 instead of an accent.
 */
@UnitTestAnnotation(excludePublicClassTest = true)
public class TableStyleFactory
{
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

}
