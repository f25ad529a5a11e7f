package com.obvivio.spreadsheet.impl.output.emitter;

import com.obvivio.spreadsheet.impl.output.BorderStyle;
import com.obvivio.spreadsheet.impl.output.BordersIndex;
import com.obvivio.spreadsheet.impl.output.Pattern;
import com.obvivio.spreadsheet.impl.output.TableStyleElement;
import com.obvivio.spreadsheet.impl.output.TableStyleElementType;
import com.obvivio.spreadsheet.impl.output.themes.ColorSchemeIndex;
import com.obvivio.spreadsheet.impl.util.UnitTestAnnotation;

/**
 * Builds the built-in pivot styles by filling the style elements of a TableStyleImpl passed in.
 * Each builder returns nothing and writes straight into that table. Medium18, Medium19 and
 * Medium20 share one layout and differ only in the accent slot: accent3, accent4 and accent5. A
 * change to one should be made to all three, or the family drifts apart.
 */
@UnitTestAnnotation(excludePublicClassTest = true)
public class TableStyleFactory
{
	/**
	 * Fills the table with the accent5 variant. Apart from every accent5 reference, the body must
	 * stay line-for-line the same as Medium19 and Medium18.
	 */
	private static void getPivotStyleMedium20(TableStyleImpl table)
	{
		// This is set on every pivot style here, so these styles are kept out of the list of
		// available table styles.
		table.setShowAsAvailableTableStyle(false);

		// The whole-table interior uses the same accent and number pair as rowStripe1 and
		// columnStripe1 below: 0.7999816888943144 for the fill and 0.5999938962981048 for the
		// borders. Changing one pair without the others makes stripes stand out against the body.
		TableStyleElement wholeElement = getElement(table, TableStyleElementType.wholeTable);
		setFont(wholeElement, createColor(ColorSchemeIndex.text1, 0.0), false);
		setInterior(wholeElement, Pattern.solid, createColor(ColorSchemeIndex.accent5, 0.7999816888943144));
		setBorder(wholeElement, BordersIndex.left, BorderStyle.thin, createColor(ColorSchemeIndex.accent5, 0.5999938962981048));
		setBorder(wholeElement, BordersIndex.right, BorderStyle.thin, createColor(ColorSchemeIndex.accent5, 0.5999938962981048));
		setBorder(wholeElement, BordersIndex.insideVertical, BorderStyle.thin, createColor(ColorSchemeIndex.accent5, 0.5999938962981048));

		// The header row and total row get identical settings. Their borders are set to
		// BorderStyle.none but still carry a text1 colour, because setBorder always takes a colour
		// argument.
		TableStyleElement headerElement = getElement(table, TableStyleElementType.headerRow);
		setFont(headerElement, createColor(ColorSchemeIndex.background1, 0.0), false);
		setInterior(headerElement, Pattern.solid, createColor(ColorSchemeIndex.text1, 0.0));
		setBorder(headerElement, BordersIndex.left, BorderStyle.none, createColor(ColorSchemeIndex.text1, 0.0));
		setBorder(headerElement, BordersIndex.right, BorderStyle.none, createColor(ColorSchemeIndex.text1, 0.0));
		setBorder(headerElement, BordersIndex.insideVertical, BorderStyle.none, createColor(ColorSchemeIndex.text1, 0.0));

		// This must mirror headerRow exactly: background1 font on a solid text1 fill with no side
		// or inside-vertical borders.
		TableStyleElement totalElement = getElement(table, TableStyleElementType.totalRow);
		setFont(totalElement, createColor(ColorSchemeIndex.background1, 0.0), false);
		setInterior(totalElement, Pattern.solid, createColor(ColorSchemeIndex.text1, 0.0));
		setBorder(totalElement, BordersIndex.left, BorderStyle.none, createColor(ColorSchemeIndex.text1, 0.0));
		setBorder(totalElement, BordersIndex.right, BorderStyle.none, createColor(ColorSchemeIndex.text1, 0.0));
		setBorder(totalElement, BordersIndex.insideVertical, BorderStyle.none, createColor(ColorSchemeIndex.text1, 0.0));

		// Only the first row and column stripes are defined. rowStripe1 carries top and bottom
		// borders, and columnStripe1 carries left and right borders.
		TableStyleElement rowStrip1Element = getElement(table, TableStyleElementType.rowStripe1);
		setInterior(rowStrip1Element, Pattern.solid, createColor(ColorSchemeIndex.accent5, 0.7999816888943144));
		setBorder(rowStrip1Element, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent5, 0.5999938962981048));
		setBorder(rowStrip1Element, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.accent5, 0.5999938962981048));

		TableStyleElement columnStrip1Element = getElement(table, TableStyleElementType.columnStripe1);
		setInterior(columnStrip1Element, Pattern.solid, createColor(ColorSchemeIndex.accent5, 0.7999816888943144));
		setBorder(columnStrip1Element, BordersIndex.left, BorderStyle.thin, createColor(ColorSchemeIndex.accent5, 0.5999938962981048));
		setBorder(columnStrip1Element, BordersIndex.right, BorderStyle.thin, createColor(ColorSchemeIndex.accent5, 0.5999938962981048));

		// Each number here moves one step down the sequence used for the stripes. The fill uses
		// 0.5999938962981048 where the stripe uses 0.7999816888943144. The borders use
		// 0.3999755851924192 where the stripe uses 0.5999938962981048. The font flag stays false
		// here, unlike the subtotal rows.
		TableStyleElement subtotalColumnElement = getElement(table, TableStyleElementType.subtotalColumn1);
		setFont(subtotalColumnElement, createColor(ColorSchemeIndex.text1, 0.0), false);
		setInterior(subtotalColumnElement, Pattern.solid, createColor(ColorSchemeIndex.accent5, 0.5999938962981048));
		setBorder(subtotalColumnElement, BordersIndex.left, BorderStyle.thin, createColor(ColorSchemeIndex.accent5, 0.3999755851924192));
		setBorder(subtotalColumnElement, BordersIndex.right, BorderStyle.thin, createColor(ColorSchemeIndex.accent5, 0.3999755851924192));
		setBorder(subtotalColumnElement, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent5, 0.3999755851924192));

		// Starting at subtotalRow1, the third setFont argument is true. subtotalRow1 is the only
		// subtotal or subheading element that also gets a border, a single bottom line in the
		// accent colour.
		TableStyleElement subtotalRowElement = getElement(table, TableStyleElementType.subtotalRow1);
		setFont(subtotalRowElement, createColor(ColorSchemeIndex.text1, 0.0), true);
		setBorder(subtotalRowElement, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.accent5, 0.5999938962981048));

		// The second-level elements, subtotalRow2 and rowSubheading2, use text1 at
		// 0.499984740745262. Levels 1 and 3 use text1 at 0.0, so the levels alternate between the
		// two values.
		setFont(getElement(table, TableStyleElementType.subtotalRow2), createColor(ColorSchemeIndex.text1, 0.499984740745262),
				true);
		setFont(
				getElement(table, TableStyleElementType.rowSubheading1),
				createColor(ColorSchemeIndex.text1, 0.0), true);
		setFont(getElement(table, TableStyleElementType.rowSubheading2),
				createColor(ColorSchemeIndex.text1, 0.499984740745262), true);
		setFont(
				getElement(table, TableStyleElementType.rowSubheading3),
				createColor(ColorSchemeIndex.text1, 0.0), true);

		// Page field labels and values share the same top and bottom text1 borders. Neither gets a
		// fill or font.
		TableStyleElement pageFieldLabelsElement = getElement(table, TableStyleElementType.pageFieldLabels);
		setBorder(pageFieldLabelsElement, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.text1, 0.0));
		setBorder(pageFieldLabelsElement, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.text1, 0.0));

		TableStyleElement pageFieldValuesElement = getElement(table, TableStyleElementType.pageFieldValues);
		setBorder(pageFieldValuesElement, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.text1, 0.0));
		setBorder(pageFieldValuesElement, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.text1, 0.0));
	}

	/**
	 * Fills the table with the accent4 variant. Apart from every accent4 reference, the body must
	 * stay line-for-line the same as Medium20 and Medium18.
	 */
	private static void getPivotStyleMedium19(TableStyleImpl table)
	{
		table.setShowAsAvailableTableStyle(false);

		TableStyleElement wholeElement = getElement(table, TableStyleElementType.wholeTable);
		setFont(wholeElement, createColor(ColorSchemeIndex.text1, 0.0), false);
		setInterior(wholeElement, Pattern.solid, createColor(ColorSchemeIndex.accent4, 0.7999816888943144));
		setBorder(wholeElement, BordersIndex.left, BorderStyle.thin, createColor(ColorSchemeIndex.accent4, 0.5999938962981048));
		setBorder(wholeElement, BordersIndex.right, BorderStyle.thin, createColor(ColorSchemeIndex.accent4, 0.5999938962981048));
		setBorder(wholeElement, BordersIndex.insideVertical, BorderStyle.thin, createColor(ColorSchemeIndex.accent4, 0.5999938962981048));

		TableStyleElement headerElement = getElement(table, TableStyleElementType.headerRow);
		setFont(headerElement, createColor(ColorSchemeIndex.background1, 0.0), false);
		setInterior(headerElement, Pattern.solid, createColor(ColorSchemeIndex.text1, 0.0));
		setBorder(headerElement, BordersIndex.left, BorderStyle.none, createColor(ColorSchemeIndex.text1, 0.0));
		setBorder(headerElement, BordersIndex.right, BorderStyle.none, createColor(ColorSchemeIndex.text1, 0.0));
		setBorder(headerElement, BordersIndex.insideVertical, BorderStyle.none, createColor(ColorSchemeIndex.text1, 0.0));

		TableStyleElement totalElement = getElement(table, TableStyleElementType.totalRow);
		setFont(totalElement, createColor(ColorSchemeIndex.background1, 0.0), false);
		setInterior(totalElement, Pattern.solid, createColor(ColorSchemeIndex.text1, 0.0));
		setBorder(totalElement, BordersIndex.left, BorderStyle.none, createColor(ColorSchemeIndex.text1, 0.0));
		setBorder(totalElement, BordersIndex.right, BorderStyle.none, createColor(ColorSchemeIndex.text1, 0.0));
		setBorder(totalElement, BordersIndex.insideVertical, BorderStyle.none, createColor(ColorSchemeIndex.text1, 0.0));

		TableStyleElement rowStrip1Element = getElement(table, TableStyleElementType.rowStripe1);
		setInterior(rowStrip1Element, Pattern.solid, createColor(ColorSchemeIndex.accent4, 0.7999816888943144));
		setBorder(rowStrip1Element, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent4, 0.5999938962981048));
		setBorder(rowStrip1Element, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.accent4, 0.5999938962981048));

		TableStyleElement columnStrip1Element = getElement(table, TableStyleElementType.columnStripe1);
		setInterior(columnStrip1Element, Pattern.solid, createColor(ColorSchemeIndex.accent4, 0.7999816888943144));
		setBorder(columnStrip1Element, BordersIndex.left, BorderStyle.thin, createColor(ColorSchemeIndex.accent4, 0.5999938962981048));
		setBorder(columnStrip1Element, BordersIndex.right, BorderStyle.thin, createColor(ColorSchemeIndex.accent4, 0.5999938962981048));

		TableStyleElement subtotalColumnElement = getElement(table, TableStyleElementType.subtotalColumn1);
		setFont(subtotalColumnElement, createColor(ColorSchemeIndex.text1, 0.0), false);
		setInterior(subtotalColumnElement, Pattern.solid, createColor(ColorSchemeIndex.accent4, 0.5999938962981048));
		setBorder(subtotalColumnElement, BordersIndex.left, BorderStyle.thin, createColor(ColorSchemeIndex.accent4, 0.3999755851924192));
		setBorder(subtotalColumnElement, BordersIndex.right, BorderStyle.thin, createColor(ColorSchemeIndex.accent4, 0.3999755851924192));
		setBorder(subtotalColumnElement, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent4, 0.3999755851924192));

		TableStyleElement subtotalRowElement = getElement(table, TableStyleElementType.subtotalRow1);
		setFont(subtotalRowElement, createColor(ColorSchemeIndex.text1, 0.0), true);
		setBorder(subtotalRowElement, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.accent4, 0.5999938962981048));

		setFont(getElement(table, TableStyleElementType.subtotalRow2), createColor(ColorSchemeIndex.text1, 0.499984740745262),
				true);
		setFont(
				getElement(table, TableStyleElementType.rowSubheading1),
				createColor(ColorSchemeIndex.text1, 0.0), true);
		setFont(getElement(table, TableStyleElementType.rowSubheading2),
				createColor(ColorSchemeIndex.text1, 0.499984740745262), true);
		setFont(
				getElement(table, TableStyleElementType.rowSubheading3),
				createColor(ColorSchemeIndex.text1, 0.0), true);

		TableStyleElement pageFieldLabelsElement = getElement(table, TableStyleElementType.pageFieldLabels);
		setBorder(pageFieldLabelsElement, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.text1, 0.0));
		setBorder(pageFieldLabelsElement, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.text1, 0.0));

		TableStyleElement pageFieldValuesElement = getElement(table, TableStyleElementType.pageFieldValues);
		setBorder(pageFieldValuesElement, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.text1, 0.0));
		setBorder(pageFieldValuesElement, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.text1, 0.0));
	}

	/**
	 * Fills the table with the accent3 variant. Apart from every accent3 reference, the body must
	 * stay line-for-line the same as Medium20 and Medium19.
	 */
	private static void getPivotStyleMedium18(TableStyleImpl table)
	{
		table.setShowAsAvailableTableStyle(false);

		TableStyleElement wholeElement = getElement(table, TableStyleElementType.wholeTable);
		setFont(wholeElement, createColor(ColorSchemeIndex.text1, 0.0), false);
		setInterior(wholeElement, Pattern.solid, createColor(ColorSchemeIndex.accent3, 0.7999816888943144));
		setBorder(wholeElement, BordersIndex.left, BorderStyle.thin, createColor(ColorSchemeIndex.accent3, 0.5999938962981048));
		setBorder(wholeElement, BordersIndex.right, BorderStyle.thin, createColor(ColorSchemeIndex.accent3, 0.5999938962981048));
		setBorder(wholeElement, BordersIndex.insideVertical, BorderStyle.thin, createColor(ColorSchemeIndex.accent3, 0.5999938962981048));

		TableStyleElement headerElement = getElement(table, TableStyleElementType.headerRow);
		setFont(headerElement, createColor(ColorSchemeIndex.background1, 0.0), false);
		setInterior(headerElement, Pattern.solid, createColor(ColorSchemeIndex.text1, 0.0));
		setBorder(headerElement, BordersIndex.left, BorderStyle.none, createColor(ColorSchemeIndex.text1, 0.0));
		setBorder(headerElement, BordersIndex.right, BorderStyle.none, createColor(ColorSchemeIndex.text1, 0.0));
		setBorder(headerElement, BordersIndex.insideVertical, BorderStyle.none, createColor(ColorSchemeIndex.text1, 0.0));

		TableStyleElement totalElement = getElement(table, TableStyleElementType.totalRow);
		setFont(totalElement, createColor(ColorSchemeIndex.background1, 0.0), false);
		setInterior(totalElement, Pattern.solid, createColor(ColorSchemeIndex.text1, 0.0));
		setBorder(totalElement, BordersIndex.left, BorderStyle.none, createColor(ColorSchemeIndex.text1, 0.0));
		setBorder(totalElement, BordersIndex.right, BorderStyle.none, createColor(ColorSchemeIndex.text1, 0.0));
		setBorder(totalElement, BordersIndex.insideVertical, BorderStyle.none, createColor(ColorSchemeIndex.text1, 0.0));

		TableStyleElement rowStrip1Element = getElement(table, TableStyleElementType.rowStripe1);
		setInterior(rowStrip1Element, Pattern.solid, createColor(ColorSchemeIndex.accent3, 0.7999816888943144));
		setBorder(rowStrip1Element, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent3, 0.5999938962981048));
		setBorder(rowStrip1Element, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.accent3, 0.5999938962981048));

		TableStyleElement columnStrip1Element = getElement(table, TableStyleElementType.columnStripe1);
		setInterior(columnStrip1Element, Pattern.solid, createColor(ColorSchemeIndex.accent3, 0.7999816888943144));
		setBorder(columnStrip1Element, BordersIndex.left, BorderStyle.thin, createColor(ColorSchemeIndex.accent3, 0.5999938962981048));
		setBorder(columnStrip1Element, BordersIndex.right, BorderStyle.thin, createColor(ColorSchemeIndex.accent3, 0.5999938962981048));

		TableStyleElement subtotalColumnElement = getElement(table, TableStyleElementType.subtotalColumn1);
		setFont(subtotalColumnElement, createColor(ColorSchemeIndex.text1, 0.0), false);
		setInterior(subtotalColumnElement, Pattern.solid, createColor(ColorSchemeIndex.accent3, 0.5999938962981048));
		setBorder(subtotalColumnElement, BordersIndex.left, BorderStyle.thin, createColor(ColorSchemeIndex.accent3, 0.3999755851924192));
		setBorder(subtotalColumnElement, BordersIndex.right, BorderStyle.thin, createColor(ColorSchemeIndex.accent3, 0.3999755851924192));
		setBorder(subtotalColumnElement, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent3, 0.3999755851924192));

		TableStyleElement subtotalRowElement = getElement(table, TableStyleElementType.subtotalRow1);
		setFont(subtotalRowElement, createColor(ColorSchemeIndex.text1, 0.0), true);
		setBorder(subtotalRowElement, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.accent3, 0.5999938962981048));

		setFont(getElement(table, TableStyleElementType.subtotalRow2), createColor(ColorSchemeIndex.text1, 0.499984740745262),
				true);
		setFont(
				getElement(table, TableStyleElementType.rowSubheading1),
				createColor(ColorSchemeIndex.text1, 0.0), true);
		setFont(getElement(table, TableStyleElementType.rowSubheading2),
				createColor(ColorSchemeIndex.text1, 0.499984740745262), true);
		setFont(
				getElement(table, TableStyleElementType.rowSubheading3),
				createColor(ColorSchemeIndex.text1, 0.0), true);

		TableStyleElement pageFieldLabelsElement = getElement(table, TableStyleElementType.pageFieldLabels);
		setBorder(pageFieldLabelsElement, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.text1, 0.0));
		setBorder(pageFieldLabelsElement, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.text1, 0.0));

		TableStyleElement pageFieldValuesElement = getElement(table, TableStyleElementType.pageFieldValues);
		setBorder(pageFieldValuesElement, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.text1, 0.0));
		setBorder(pageFieldValuesElement, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.text1, 0.0));
	}
}
