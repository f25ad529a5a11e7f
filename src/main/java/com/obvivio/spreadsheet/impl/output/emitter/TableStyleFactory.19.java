package com.obvivio.spreadsheet.impl.output.emitter;
import com.obvivio.spreadsheet.impl.output.BorderStyle;
import com.obvivio.spreadsheet.impl.output.BordersIndex;
import com.obvivio.spreadsheet.impl.output.Pattern;
import com.obvivio.spreadsheet.impl.output.TableStyleElement;
import com.obvivio.spreadsheet.impl.output.TableStyleElementType;
import com.obvivio.spreadsheet.impl.output.themes.ColorSchemeIndex;
import com.obvivio.spreadsheet.impl.util.UnitTestAnnotation;

/**
 * Each private builder here fills a TableStyleImpl passed in by the caller. It fetches one element
 * per TableStyleElementType and sets that element's font, interior and borders. Every builder
 * calls setShowAsAvailableTableStyle(false) before anything else. The tint literals recur across
 * builders and are kept identical digit for digit, so search for the full literal before changing
 * one.
 */
@UnitTestAnnotation(excludePublicClassTest = true)
public class TableStyleFactory {

	/**
	 * Fills the given style in place; nothing is returned despite the name. Light2 has the same
	 * elements as Light1, but its borders and stripes come from accent1, where Light1 uses text1
	 * and background1.
	 */
	private static void getPivotStyleLight2(TableStyleImpl tableStyle) {
		tableStyle.setShowAsAvailableTableStyle(false);
		TableStyleElement tableStyleElement;

		// tableStyleElement is reassigned for each element type. Every setter call applies to the
		// element fetched most recently above it, so moving a line across a getElement call moves
		// it to another element.
		tableStyleElement = getElement(tableStyle, TableStyleElementType.wholeTable);

		setFont(tableStyleElement, createColor(ColorSchemeIndex.text1, 0.0), false);
		// This border color repeats the rowStripe1 interior set further down: accent1 with the
		// same tint. Edit both together, or the inner horizontal rules and the stripe fill stop
		// matching.
		setBorder(tableStyleElement, BordersIndex.insideHorizontal, BorderStyle.thin, createColor(ColorSchemeIndex.accent1, 0.7999816888943144));

		tableStyleElement = getElement(tableStyle, TableStyleElementType.headerRow);
		setFont(tableStyleElement, createColor(ColorSchemeIndex.text1, 0.0), true);
		// The header and total rows, and the page field labels and values, all use the same top
		// and bottom border: thin accent1 at tint 0.0.
		setBorder(tableStyleElement, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent1, 0.0));
		setBorder(tableStyleElement, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.accent1, 0.0));

		tableStyleElement = getElement(tableStyle, TableStyleElementType.totalRow);
		setFont(tableStyleElement, createColor(ColorSchemeIndex.text1, 0.0), true);
		// totalRow is the only element in the light builders given a solid background1 interior.
		// The header row gets borders and a font but no interior.
		setInterior(tableStyleElement, Pattern.solid, createColor(ColorSchemeIndex.background1, 0.0));
		setBorder(tableStyleElement, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent1, 0.0));
		setBorder(tableStyleElement, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.accent1, 0.0));

		tableStyleElement = getElement(tableStyle, TableStyleElementType.rowStripe1);
		setInterior(tableStyleElement, Pattern.solid, createColor(ColorSchemeIndex.accent1, 0.7999816888943144));
		// As in Light1, the stripe border tint differs from the stripe fill tint. Here both are
		// drawn from accent1 rather than background1.
		setBorder(tableStyleElement, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent1, 0.5999938962981048));
		setBorder(tableStyleElement, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.accent1, 0.5999938962981048));

		tableStyleElement = getElement(tableStyle, TableStyleElementType.columnStripe1);
		setInterior(tableStyleElement, Pattern.solid, createColor(ColorSchemeIndex.accent1, 0.7999816888943144));
		setBorder(tableStyleElement, BordersIndex.left, BorderStyle.thin, createColor(ColorSchemeIndex.accent1, 0.5999938962981048));
		setBorder(tableStyleElement, BordersIndex.right, BorderStyle.thin, createColor(ColorSchemeIndex.accent1, 0.5999938962981048));
		setBorder(tableStyleElement, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent1, 0.5999938962981048));
		setBorder(tableStyleElement, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.accent1, 0.5999938962981048));
		setBorder(tableStyleElement, BordersIndex.insideVertical, BorderStyle.thin, createColor(ColorSchemeIndex.accent1, 0.5999938962981048));
		setBorder(tableStyleElement, BordersIndex.insideHorizontal, BorderStyle.thin, createColor(ColorSchemeIndex.accent1, 0.5999938962981048));

		tableStyleElement = getElement(tableStyle, TableStyleElementType.subtotalRow1);
		setFont(tableStyleElement, createColor(ColorSchemeIndex.text1, 0.0), true);

		tableStyleElement = getElement(tableStyle, TableStyleElementType.subtotalRow2);
		// In Light2 the second level switches to accent1 with the flag false, while the first
		// level uses text1 with true. rowSubheading2 below mirrors this pair.
		setFont(tableStyleElement, createColor(ColorSchemeIndex.accent1, 0.0), false);

		tableStyleElement = getElement(tableStyle, TableStyleElementType.rowSubheading1);
		setFont(tableStyleElement, createColor(ColorSchemeIndex.text1, 0.0), true);

		tableStyleElement = getElement(tableStyle, TableStyleElementType.rowSubheading2);
		setFont(tableStyleElement, createColor(ColorSchemeIndex.accent1, 0.0), false);

		tableStyleElement = getElement(tableStyle, TableStyleElementType.pageFieldLabels);
		setBorder(tableStyleElement, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent1, 0.0));
		setBorder(tableStyleElement, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.accent1, 0.0));

		tableStyleElement = getElement(tableStyle, TableStyleElementType.pageFieldValues);
		setBorder(tableStyleElement, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent1, 0.0));
		setBorder(tableStyleElement, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.accent1, 0.0));
	}

	/**
	 * Fills the given style in place; nothing is returned despite the name. No accent slot appears
	 * in Light1. Every color comes from text1 or background1.
	 */
	private static void getPivotStyleLight1(TableStyleImpl tableStyle) {
		tableStyle.setShowAsAvailableTableStyle(false);
		TableStyleElement tableStyleElement;

		tableStyleElement = getElement(tableStyle, TableStyleElementType.wholeTable);
		setFont(tableStyleElement, createColor(ColorSchemeIndex.text1, 0.0), false);
		// Same color as the rowStripe1 interior below: background1 with the same negative tint.
		// Edit both together.
		setBorder(tableStyleElement, BordersIndex.insideHorizontal, BorderStyle.thin, createColor(ColorSchemeIndex.background1, -0.1499984740745262));

		tableStyleElement = getElement(tableStyle, TableStyleElementType.headerRow);
		setFont(tableStyleElement, createColor(ColorSchemeIndex.text1, 0.0), true);
		// The header and total rows, and the page field labels and values, all share this thin
		// text1 border with the same tint.
		setBorder(tableStyleElement, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.text1, 0.499984740745262));
		setBorder(tableStyleElement, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.text1, 0.499984740745262));

		tableStyleElement = getElement(tableStyle, TableStyleElementType.totalRow);
		setFont(tableStyleElement, createColor(ColorSchemeIndex.text1, 0.0), true);
		setInterior(tableStyleElement, Pattern.solid, createColor(ColorSchemeIndex.background1, 0.0));
		setBorder(tableStyleElement, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.text1, 0.499984740745262));
		setBorder(tableStyleElement, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.text1, 0.499984740745262));

		tableStyleElement = getElement(tableStyle, TableStyleElementType.rowStripe1);
		setInterior(tableStyleElement, Pattern.solid, createColor(ColorSchemeIndex.background1, -0.1499984740745262));
		// The stripe borders use a different, stronger negative tint than the stripe fill on the
		// line above. rowStripe1 applies this border color only to top and bottom.
		setBorder(tableStyleElement, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.background1, -0.3499862666707358));
		setBorder(tableStyleElement, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.background1, -0.3499862666707358));

		// columnStripe1 repeats the rowStripe1 fill and border colors, but it sets all six edges,
		// including the inside vertical and horizontal lines.
		tableStyleElement = getElement(tableStyle, TableStyleElementType.columnStripe1);
		setInterior(tableStyleElement, Pattern.solid, createColor(ColorSchemeIndex.background1, -0.1499984740745262));
		setBorder(tableStyleElement, BordersIndex.left, BorderStyle.thin, createColor(ColorSchemeIndex.background1, -0.3499862666707358));
		setBorder(tableStyleElement, BordersIndex.right, BorderStyle.thin, createColor(ColorSchemeIndex.background1, -0.3499862666707358));
		setBorder(tableStyleElement, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.background1, -0.3499862666707358));
		setBorder(tableStyleElement, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.background1, -0.3499862666707358));
		setBorder(tableStyleElement, BordersIndex.insideVertical, BorderStyle.thin, createColor(ColorSchemeIndex.background1, -0.3499862666707358));
		setBorder(tableStyleElement, BordersIndex.insideHorizontal, BorderStyle.thin, createColor(ColorSchemeIndex.background1, -0.3499862666707358));

		tableStyleElement = getElement(tableStyle, TableStyleElementType.subtotalRow1);
		setFont(tableStyleElement, createColor(ColorSchemeIndex.text1, 0.0), true);

		tableStyleElement = getElement(tableStyle, TableStyleElementType.subtotalRow2);
		// In Light1 the second level of subtotals and subheadings keeps text1 and the flag true,
		// adding a tint that the first level does not have. rowSubheading2 below uses the same
		// values.
		setFont(tableStyleElement, createColor(ColorSchemeIndex.text1, 0.499984740745262), true);

		tableStyleElement = getElement(tableStyle, TableStyleElementType.rowSubheading1);
		setFont(tableStyleElement, createColor(ColorSchemeIndex.text1, 0.0), true);

		tableStyleElement = getElement(tableStyle, TableStyleElementType.rowSubheading2);
		setFont(tableStyleElement, createColor(ColorSchemeIndex.text1, 0.499984740745262), true);

		tableStyleElement = getElement(tableStyle, TableStyleElementType.pageFieldLabels);
		setBorder(tableStyleElement, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.text1, 0.499984740745262));
		setBorder(tableStyleElement, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.text1, 0.499984740745262));

		tableStyleElement = getElement(tableStyle, TableStyleElementType.pageFieldValues);
		setBorder(tableStyleElement, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.text1, 0.499984740745262));
		setBorder(tableStyleElement, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.text1, 0.499984740745262));
	}

	/**
	 * Dark24 through Dark28 share one layout and differ only in the accent slot. Dark24 uses
	 * accent2, Dark25 accent3, Dark26 accent4, Dark27 accent5 and Dark28 accent6. A change to one
	 * of these five builders should be copied to the other four with their own accent. Fills the
	 * given style in place; nothing is returned despite the name.
	 */
	private static void getPivotStyleDark28(TableStyleImpl tableStyle) {
		tableStyle.setShowAsAvailableTableStyle(false);
		TableStyleElement tableStyleElement;

		tableStyleElement = getElement(tableStyle, TableStyleElementType.wholeTable);
		// The whole-table font color is repeated for subtotalRow1 below, with the flag false in
		// both places. subtotalRow2 and both subheading levels switch to background1 with the flag
		// true.
		setFont(tableStyleElement, createColor(ColorSchemeIndex.accent6, 0.7999816888943144), false);
		setInterior(tableStyleElement, Pattern.solid, createColor(ColorSchemeIndex.accent6, 0.0));
		setBorder(tableStyleElement, BordersIndex.insideVertical, BorderStyle.thin, createColor(ColorSchemeIndex.background1, 0.0));

		tableStyleElement = getElement(tableStyle, TableStyleElementType.headerRow);
		// headerRow, firstColumn and pageFieldLabels all use this same accent interior with the
		// same negative tint. The header's bottom border and the total row's top border are both
		// medium and background1.
		setInterior(tableStyleElement, Pattern.solid, createColor(ColorSchemeIndex.accent6, -0.249977111117893));
		setBorder(tableStyleElement, BordersIndex.bottom, BorderStyle.medium, createColor(ColorSchemeIndex.background1, 0.0));

		tableStyleElement = getElement(tableStyle, TableStyleElementType.totalRow);
		setFont(tableStyleElement, createColor(ColorSchemeIndex.background1, 0.0), true);
		setBorder(tableStyleElement, BordersIndex.top, BorderStyle.medium, createColor(ColorSchemeIndex.background1, 0.0));

		tableStyleElement = getElement(tableStyle, TableStyleElementType.firstColumn);
		setInterior(tableStyleElement, Pattern.solid, createColor(ColorSchemeIndex.accent6, -0.249977111117893));

		// The dark builders fill only the second row and column stripes. rowStripe1 and
		// columnStripe1 are left unset here. Both stripe2 elements share one color.
		tableStyleElement = getElement(tableStyle, TableStyleElementType.rowStripe2);
		setInterior(tableStyleElement, Pattern.solid, createColor(ColorSchemeIndex.accent6, 0.3999755851924192));

		tableStyleElement = getElement(tableStyle, TableStyleElementType.columnStripe2);
		setInterior(tableStyleElement, Pattern.solid, createColor(ColorSchemeIndex.accent6, 0.3999755851924192));

		tableStyleElement = getElement(tableStyle, TableStyleElementType.firstHeaderCell);
		setFont(tableStyleElement, createColor(ColorSchemeIndex.background1, 0.0), true);

		tableStyleElement = getElement(tableStyle, TableStyleElementType.subtotalRow1);
		setFont(tableStyleElement, createColor(ColorSchemeIndex.accent6, 0.7999816888943144), false);

		tableStyleElement = getElement(tableStyle, TableStyleElementType.subtotalRow2);
		setFont(tableStyleElement, createColor(ColorSchemeIndex.background1, 0.0), true);

		tableStyleElement = getElement(tableStyle, TableStyleElementType.rowSubheading1);
		setFont(tableStyleElement, createColor(ColorSchemeIndex.background1, 0.0), true);

		tableStyleElement = getElement(tableStyle, TableStyleElementType.rowSubheading2);
		setFont(tableStyleElement, createColor(ColorSchemeIndex.background1, 0.0), true);

		tableStyleElement = getElement(tableStyle, TableStyleElementType.pageFieldLabels);
		setInterior(tableStyleElement, Pattern.solid, createColor(ColorSchemeIndex.accent6, -0.249977111117893));
	}

	/**
	 * Same layout as Dark28, using accent5.
	 */
	private static void getPivotStyleDark27(TableStyleImpl tableStyle) {
		tableStyle.setShowAsAvailableTableStyle(false);
		TableStyleElement tableStyleElement;

		tableStyleElement = getElement(tableStyle, TableStyleElementType.wholeTable);
		setFont(tableStyleElement, createColor(ColorSchemeIndex.accent5, 0.7999816888943144), false);
		setInterior(tableStyleElement, Pattern.solid, createColor(ColorSchemeIndex.accent5, 0.0));
		setBorder(tableStyleElement, BordersIndex.insideVertical, BorderStyle.thin, createColor(ColorSchemeIndex.background1, 0.0));

		tableStyleElement = getElement(tableStyle, TableStyleElementType.headerRow);
		setInterior(tableStyleElement, Pattern.solid, createColor(ColorSchemeIndex.accent5, -0.249977111117893));
		setBorder(tableStyleElement, BordersIndex.bottom, BorderStyle.medium, createColor(ColorSchemeIndex.background1, 0.0));

		tableStyleElement = getElement(tableStyle, TableStyleElementType.totalRow);
		setFont(tableStyleElement, createColor(ColorSchemeIndex.background1, 0.0), true);
		setBorder(tableStyleElement, BordersIndex.top, BorderStyle.medium, createColor(ColorSchemeIndex.background1, 0.0));

		tableStyleElement = getElement(tableStyle, TableStyleElementType.firstColumn);
		setInterior(tableStyleElement, Pattern.solid, createColor(ColorSchemeIndex.accent5, -0.249977111117893));

		tableStyleElement = getElement(tableStyle, TableStyleElementType.rowStripe2);
		setInterior(tableStyleElement, Pattern.solid, createColor(ColorSchemeIndex.accent5, 0.3999755851924192));

		tableStyleElement = getElement(tableStyle, TableStyleElementType.columnStripe2);
		setInterior(tableStyleElement, Pattern.solid, createColor(ColorSchemeIndex.accent5, 0.3999755851924192));

		tableStyleElement = getElement(tableStyle, TableStyleElementType.firstHeaderCell);
		setFont(tableStyleElement, createColor(ColorSchemeIndex.background1, 0.0), true);

		tableStyleElement = getElement(tableStyle, TableStyleElementType.subtotalRow1);
		setFont(tableStyleElement, createColor(ColorSchemeIndex.accent5, 0.7999816888943144), false);

		tableStyleElement = getElement(tableStyle, TableStyleElementType.subtotalRow2);
		setFont(tableStyleElement, createColor(ColorSchemeIndex.background1, 0.0), true);

		tableStyleElement = getElement(tableStyle, TableStyleElementType.rowSubheading1);
		setFont(tableStyleElement, createColor(ColorSchemeIndex.background1, 0.0), true);

		tableStyleElement = getElement(tableStyle, TableStyleElementType.rowSubheading2);
		setFont(tableStyleElement, createColor(ColorSchemeIndex.background1, 0.0), true);

		tableStyleElement = getElement(tableStyle, TableStyleElementType.pageFieldLabels);
		setInterior(tableStyleElement, Pattern.solid, createColor(ColorSchemeIndex.accent5, -0.249977111117893));
	}

	/**
	 * Same layout as Dark28, using accent4.
	 */
	private static void getPivotStyleDark26(TableStyleImpl tableStyle) {
		tableStyle.setShowAsAvailableTableStyle(false);
		TableStyleElement tableStyleElement;

		tableStyleElement = getElement(tableStyle, TableStyleElementType.wholeTable);
		setFont(tableStyleElement, createColor(ColorSchemeIndex.accent4, 0.7999816888943144), false);
		setInterior(tableStyleElement, Pattern.solid, createColor(ColorSchemeIndex.accent4, 0.0));
		setBorder(tableStyleElement, BordersIndex.insideVertical, BorderStyle.thin, createColor(ColorSchemeIndex.background1, 0.0));

		tableStyleElement = getElement(tableStyle, TableStyleElementType.headerRow);
		setInterior(tableStyleElement, Pattern.solid, createColor(ColorSchemeIndex.accent4, -0.249977111117893));
		setBorder(tableStyleElement, BordersIndex.bottom, BorderStyle.medium, createColor(ColorSchemeIndex.background1, 0.0));

		tableStyleElement = getElement(tableStyle, TableStyleElementType.totalRow);
		setFont(tableStyleElement, createColor(ColorSchemeIndex.background1, 0.0), true);
		setBorder(tableStyleElement, BordersIndex.top, BorderStyle.medium, createColor(ColorSchemeIndex.background1, 0.0));

		tableStyleElement = getElement(tableStyle, TableStyleElementType.firstColumn);
		setInterior(tableStyleElement, Pattern.solid, createColor(ColorSchemeIndex.accent4, -0.249977111117893));

		tableStyleElement = getElement(tableStyle, TableStyleElementType.rowStripe2);
		setInterior(tableStyleElement, Pattern.solid, createColor(ColorSchemeIndex.accent4, 0.3999755851924192));

		tableStyleElement = getElement(tableStyle, TableStyleElementType.columnStripe2);
		setInterior(tableStyleElement, Pattern.solid, createColor(ColorSchemeIndex.accent4, 0.3999755851924192));

		tableStyleElement = getElement(tableStyle, TableStyleElementType.firstHeaderCell);
		setFont(tableStyleElement, createColor(ColorSchemeIndex.background1, 0.0), true);

		tableStyleElement = getElement(tableStyle, TableStyleElementType.subtotalRow1);
		setFont(tableStyleElement, createColor(ColorSchemeIndex.accent4, 0.7999816888943144), false);

		tableStyleElement = getElement(tableStyle, TableStyleElementType.subtotalRow2);
		setFont(tableStyleElement, createColor(ColorSchemeIndex.background1, 0.0), true);

		tableStyleElement = getElement(tableStyle, TableStyleElementType.rowSubheading1);
		setFont(tableStyleElement, createColor(ColorSchemeIndex.background1, 0.0), true);

		tableStyleElement = getElement(tableStyle, TableStyleElementType.rowSubheading2);
		setFont(tableStyleElement, createColor(ColorSchemeIndex.background1, 0.0), true);

		tableStyleElement = getElement(tableStyle, TableStyleElementType.pageFieldLabels);
		setInterior(tableStyleElement, Pattern.solid, createColor(ColorSchemeIndex.accent4, -0.249977111117893));
	}

	/**
	 * Same layout as Dark28, using accent3.
	 */
	private static void getPivotStyleDark25(TableStyleImpl tableStyle) {
		tableStyle.setShowAsAvailableTableStyle(false);
		TableStyleElement tableStyleElement;

		tableStyleElement = getElement(tableStyle, TableStyleElementType.wholeTable);
		setFont(tableStyleElement, createColor(ColorSchemeIndex.accent3, 0.7999816888943144), false);
		setInterior(tableStyleElement, Pattern.solid, createColor(ColorSchemeIndex.accent3, 0.0));
		setBorder(tableStyleElement, BordersIndex.insideVertical, BorderStyle.thin, createColor(ColorSchemeIndex.background1, 0.0));

		tableStyleElement = getElement(tableStyle, TableStyleElementType.headerRow);
		setInterior(tableStyleElement, Pattern.solid, createColor(ColorSchemeIndex.accent3, -0.249977111117893));
		setBorder(tableStyleElement, BordersIndex.bottom, BorderStyle.medium, createColor(ColorSchemeIndex.background1, 0.0));

		tableStyleElement = getElement(tableStyle, TableStyleElementType.totalRow);
		setFont(tableStyleElement, createColor(ColorSchemeIndex.background1, 0.0), true);
		setBorder(tableStyleElement, BordersIndex.top, BorderStyle.medium, createColor(ColorSchemeIndex.background1, 0.0));

		tableStyleElement = getElement(tableStyle, TableStyleElementType.firstColumn);
		setInterior(tableStyleElement, Pattern.solid, createColor(ColorSchemeIndex.accent3, -0.249977111117893));

		tableStyleElement = getElement(tableStyle, TableStyleElementType.rowStripe2);
		setInterior(tableStyleElement, Pattern.solid, createColor(ColorSchemeIndex.accent3, 0.3999755851924192));

		tableStyleElement = getElement(tableStyle, TableStyleElementType.columnStripe2);
		setInterior(tableStyleElement, Pattern.solid, createColor(ColorSchemeIndex.accent3, 0.3999755851924192));

		tableStyleElement = getElement(tableStyle, TableStyleElementType.firstHeaderCell);
		setFont(tableStyleElement, createColor(ColorSchemeIndex.background1, 0.0), true);

		tableStyleElement = getElement(tableStyle, TableStyleElementType.subtotalRow1);
		setFont(tableStyleElement, createColor(ColorSchemeIndex.accent3, 0.7999816888943144), false);

		tableStyleElement = getElement(tableStyle, TableStyleElementType.subtotalRow2);
		setFont(tableStyleElement, createColor(ColorSchemeIndex.background1, 0.0), true);

		tableStyleElement = getElement(tableStyle, TableStyleElementType.rowSubheading1);
		setFont(tableStyleElement, createColor(ColorSchemeIndex.background1, 0.0), true);

		tableStyleElement = getElement(tableStyle, TableStyleElementType.rowSubheading2);
		setFont(tableStyleElement, createColor(ColorSchemeIndex.background1, 0.0), true);

		tableStyleElement = getElement(tableStyle, TableStyleElementType.pageFieldLabels);
		setInterior(tableStyleElement, Pattern.solid, createColor(ColorSchemeIndex.accent3, -0.249977111117893));
	}

	/**
	 * Same layout as Dark28, using accent2.
	 */
	private static void getPivotStyleDark24(TableStyleImpl tableStyle) {
		tableStyle.setShowAsAvailableTableStyle(false);
		TableStyleElement tableStyleElement;

		tableStyleElement = getElement(tableStyle, TableStyleElementType.wholeTable);
		setFont(tableStyleElement, createColor(ColorSchemeIndex.accent2, 0.7999816888943144), false);
		setInterior(tableStyleElement, Pattern.solid, createColor(ColorSchemeIndex.accent2, 0.0));
		setBorder(tableStyleElement, BordersIndex.insideVertical, BorderStyle.thin, createColor(ColorSchemeIndex.background1, 0.0));

		tableStyleElement = getElement(tableStyle, TableStyleElementType.headerRow);
		setInterior(tableStyleElement, Pattern.solid, createColor(ColorSchemeIndex.accent2, -0.249977111117893));
		setBorder(tableStyleElement, BordersIndex.bottom, BorderStyle.medium, createColor(ColorSchemeIndex.background1, 0.0));

		tableStyleElement = getElement(tableStyle, TableStyleElementType.totalRow);
		setFont(tableStyleElement, createColor(ColorSchemeIndex.background1, 0.0), true);
		setBorder(tableStyleElement, BordersIndex.top, BorderStyle.medium, createColor(ColorSchemeIndex.background1, 0.0));

		tableStyleElement = getElement(tableStyle, TableStyleElementType.firstColumn);
		setInterior(tableStyleElement, Pattern.solid, createColor(ColorSchemeIndex.accent2, -0.249977111117893));

		tableStyleElement = getElement(tableStyle, TableStyleElementType.rowStripe2);
		setInterior(tableStyleElement, Pattern.solid, createColor(ColorSchemeIndex.accent2, 0.3999755851924192));

		tableStyleElement = getElement(tableStyle, TableStyleElementType.columnStripe2);
		setInterior(tableStyleElement, Pattern.solid, createColor(ColorSchemeIndex.accent2, 0.3999755851924192));

		tableStyleElement = getElement(tableStyle, TableStyleElementType.firstHeaderCell);
		setFont(tableStyleElement, createColor(ColorSchemeIndex.background1, 0.0), true);

		tableStyleElement = getElement(tableStyle, TableStyleElementType.subtotalRow1);
		setFont(tableStyleElement, createColor(ColorSchemeIndex.accent2, 0.7999816888943144), false);

		tableStyleElement = getElement(tableStyle, TableStyleElementType.subtotalRow2);
		setFont(tableStyleElement, createColor(ColorSchemeIndex.background1, 0.0), true);

		tableStyleElement = getElement(tableStyle, TableStyleElementType.rowSubheading1);
		setFont(tableStyleElement, createColor(ColorSchemeIndex.background1, 0.0), true);

		tableStyleElement = getElement(tableStyle, TableStyleElementType.rowSubheading2);
		setFont(tableStyleElement, createColor(ColorSchemeIndex.background1, 0.0), true);

		tableStyleElement = getElement(tableStyle, TableStyleElementType.pageFieldLabels);
		setInterior(tableStyleElement, Pattern.solid, createColor(ColorSchemeIndex.accent2, -0.249977111117893));
	}
}
