package com.obvivio.spreadsheet.impl.output.emitter;

import com.obvivio.spreadsheet.impl.output.BorderStyle;
import com.obvivio.spreadsheet.impl.output.BordersIndex;
import com.obvivio.spreadsheet.impl.output.Pattern;
import com.obvivio.spreadsheet.impl.output.TableStyleElement;
import com.obvivio.spreadsheet.impl.output.TableStyleElementType;
import com.obvivio.spreadsheet.impl.output.themes.ColorSchemeIndex;
import com.obvivio.spreadsheet.impl.util.UnitTestAnnotation;

/**
 * Builds the built-in dark pivot styles by filling a TableStyleImpl element by element. Each
 * builder changes the style passed in and returns nothing.
 */
@UnitTestAnnotation(excludePublicClassTest = true)
public class TableStyleFactory {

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
