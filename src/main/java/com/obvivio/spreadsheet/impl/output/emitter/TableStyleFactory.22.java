package com.obvivio.spreadsheet.impl.output.emitter;
import com.obvivio.spreadsheet.impl.output.BorderStyle;
import com.obvivio.spreadsheet.impl.output.BordersIndex;
import com.obvivio.spreadsheet.impl.output.Pattern;
import com.obvivio.spreadsheet.impl.output.TableStyleElement;
import com.obvivio.spreadsheet.impl.output.TableStyleElementType;
import com.obvivio.spreadsheet.impl.output.themes.ColorSchemeIndex;
import com.obvivio.spreadsheet.impl.util.UnitTestAnnotation;

/**
 * Each builder fills the given TableStyleImpl in place and returns nothing, despite the get
 * prefix. The four pivot builders shown differ only in the accent they use: Dark9 uses accent1,
 * Dark10 accent2, Dark11 accent3 and Dark12 accent4. Every text1 and background1 setting is
 * identical across them, so a change to one normally belongs in all four.
 */
@UnitTestAnnotation(excludePublicClassTest = true)
public class TableStyleFactory {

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

}
