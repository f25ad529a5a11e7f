package com.obvivio.spreadsheet.impl.output.emitter;

import com.obvivio.spreadsheet.impl.output.BorderStyle;
import com.obvivio.spreadsheet.impl.output.BordersIndex;
import com.obvivio.spreadsheet.impl.output.Pattern;
import com.obvivio.spreadsheet.impl.output.TableStyleElement;
import com.obvivio.spreadsheet.impl.output.TableStyleElementType;
import com.obvivio.spreadsheet.impl.output.themes.ColorSchemeIndex;
import com.obvivio.spreadsheet.impl.util.UnitTestAnnotation;

/**
 * Holds one private filler per named table style. Each filler writes into the TableStyleImpl it is
 * given and returns nothing, despite the get prefix in its name.
 */
@UnitTestAnnotation(excludePublicClassTest = true)
public class TableStyleFactory {

	/**
	 * Medium6 through Medium2 are identical except for the accent slot: Medium2 uses accent1,
	 * Medium3 accent2, Medium4 accent3, Medium5 accent4 and Medium6 accent5. A change to one of
	 * them usually has to be copied to the other four.
	 */
	private static void getTableStyleMedium6(TableStyleImpl tableStyleImpl) {
		// Every filler passes false here before setting any element.
		tableStyleImpl.setShowAsAvailablePivotTableStyle(false);
		// wholeTable
		TableStyleElement tse = getElement(tableStyleImpl, TableStyleElementType.wholeTable);
		// The boolean is false only for wholeTable. Every other element in this class passes true.
		setFont(tse, createColor(ColorSchemeIndex.text1, 0.00), false);
		// The four outer edges and insideHorizontal all get 0.3999755851924192, repeated verbatim
		// in every accent variant. Edit these values together so the edges stay alike. No
		// insideVertical border is set in the Medium styles.
		setBorder(tse, BordersIndex.left, BorderStyle.thin,
				createColor(ColorSchemeIndex.accent5, 0.3999755851924192));
		setBorder(tse, BordersIndex.right, BorderStyle.thin,
				createColor(ColorSchemeIndex.accent5, 0.3999755851924192));
		setBorder(tse, BordersIndex.top, BorderStyle.thin,
				createColor(ColorSchemeIndex.accent5, 0.3999755851924192));
		setBorder(tse, BordersIndex.bottom, BorderStyle.thin,
				createColor(ColorSchemeIndex.accent5, 0.3999755851924192));
		setBorder(tse, BordersIndex.insideHorizontal, BorderStyle.thin,
				createColor(ColorSchemeIndex.accent5, 0.3999755851924192));
		// headerRow
		tse = getElement(tableStyleImpl, TableStyleElementType.headerRow);
		// The header is the only element whose font uses background1. It sits on a solid fill of
		// the same slot the borders use, but with 0.00 instead of the border value.
		setFont(tse, createColor(ColorSchemeIndex.background1, 0.00), true);
		setInterior(tse, Pattern.solid, createColor(ColorSchemeIndex.accent5, 0.00));
		// totalRow
		tse = getElement(tableStyleImpl, TableStyleElementType.totalRow);
		setFont(tse, createColor(ColorSchemeIndex.text1, 0.00), true);
		// The total row gets only a top edge, and it is the only doubleLine border here. Its color
		// uses 0.00 rather than the value given to the table edges.
		setBorder(tse, BordersIndex.top, BorderStyle.doubleLine, createColor(ColorSchemeIndex.accent5, 0.00));
		// firstColumn
		tse = getElement(tableStyleImpl, TableStyleElementType.firstColumn);
		setFont(tse, createColor(ColorSchemeIndex.text1, 0.00), true);
		// lastColumn
		tse = getElement(tableStyleImpl, TableStyleElementType.lastColumn);
		setFont(tse, createColor(ColorSchemeIndex.text1, 0.00), true);
		// rowStripe
		tse = getElement(tableStyleImpl, TableStyleElementType.rowStripe1);
		// rowStripe1 and columnStripe1 get the same fill, 0.7999816888943144 of the accent slot.
		// No second stripe element is set in any style here.
		setInterior(tse, Pattern.solid, createColor(ColorSchemeIndex.accent5, 0.7999816888943144));
		tse = getElement(tableStyleImpl, TableStyleElementType.columnStripe1);
		setInterior(tse, Pattern.solid, createColor(ColorSchemeIndex.accent5, 0.7999816888943144));
	}

	/**
	 * Same layout as Medium6, with accent4 in every color.
	 */
	private static void getTableStyleMedium5(TableStyleImpl tableStyleImpl) {
		tableStyleImpl.setShowAsAvailablePivotTableStyle(false);
		// wholeTable
		TableStyleElement tse = getElement(tableStyleImpl, TableStyleElementType.wholeTable);
		setFont(tse, createColor(ColorSchemeIndex.text1, 0.00), false);
		setBorder(tse, BordersIndex.left, BorderStyle.thin,
				createColor(ColorSchemeIndex.accent4, 0.3999755851924192));
		setBorder(tse, BordersIndex.right, BorderStyle.thin,
				createColor(ColorSchemeIndex.accent4, 0.3999755851924192));
		setBorder(tse, BordersIndex.top, BorderStyle.thin,
				createColor(ColorSchemeIndex.accent4, 0.3999755851924192));
		setBorder(tse, BordersIndex.bottom, BorderStyle.thin,
				createColor(ColorSchemeIndex.accent4, 0.3999755851924192));
		setBorder(tse, BordersIndex.insideHorizontal, BorderStyle.thin,
				createColor(ColorSchemeIndex.accent4, 0.3999755851924192));
		// headerRow
		tse = getElement(tableStyleImpl, TableStyleElementType.headerRow);
		setFont(tse, createColor(ColorSchemeIndex.background1, 0.00), true);
		setInterior(tse, Pattern.solid, createColor(ColorSchemeIndex.accent4, 0.00));
		// totalRow
		tse = getElement(tableStyleImpl, TableStyleElementType.totalRow);
		setFont(tse, createColor(ColorSchemeIndex.text1, 0.00), true);
		setBorder(tse, BordersIndex.top, BorderStyle.doubleLine, createColor(ColorSchemeIndex.accent4, 0.00));
		// firstColumn
		tse = getElement(tableStyleImpl, TableStyleElementType.firstColumn);
		setFont(tse, createColor(ColorSchemeIndex.text1, 0.00), true);
		// lastColumn
		tse = getElement(tableStyleImpl, TableStyleElementType.lastColumn);
		setFont(tse, createColor(ColorSchemeIndex.text1, 0.00), true);
		// rowStripe
		tse = getElement(tableStyleImpl, TableStyleElementType.rowStripe1);
		setInterior(tse, Pattern.solid, createColor(ColorSchemeIndex.accent4, 0.7999816888943144));
		tse = getElement(tableStyleImpl, TableStyleElementType.columnStripe1);
		setInterior(tse, Pattern.solid, createColor(ColorSchemeIndex.accent4, 0.7999816888943144));
	}

	/**
	 * Same layout as Medium6, with accent3 in every color.
	 */
	private static void getTableStyleMedium4(TableStyleImpl tableStyleImpl) {
		tableStyleImpl.setShowAsAvailablePivotTableStyle(false);
		// wholeTable
		TableStyleElement tse = getElement(tableStyleImpl, TableStyleElementType.wholeTable);
		setFont(tse, createColor(ColorSchemeIndex.text1, 0.00), false);
		setBorder(tse, BordersIndex.left, BorderStyle.thin,
				createColor(ColorSchemeIndex.accent3, 0.3999755851924192));
		setBorder(tse, BordersIndex.right, BorderStyle.thin,
				createColor(ColorSchemeIndex.accent3, 0.3999755851924192));
		setBorder(tse, BordersIndex.top, BorderStyle.thin,
				createColor(ColorSchemeIndex.accent3, 0.3999755851924192));
		setBorder(tse, BordersIndex.bottom, BorderStyle.thin,
				createColor(ColorSchemeIndex.accent3, 0.3999755851924192));
		setBorder(tse, BordersIndex.insideHorizontal, BorderStyle.thin,
				createColor(ColorSchemeIndex.accent3, 0.3999755851924192));
		// headerRow
		tse = getElement(tableStyleImpl, TableStyleElementType.headerRow);
		setFont(tse, createColor(ColorSchemeIndex.background1, 0.00), true);
		setInterior(tse, Pattern.solid, createColor(ColorSchemeIndex.accent3, 0.00));
		// totalRow
		tse = getElement(tableStyleImpl, TableStyleElementType.totalRow);
		setFont(tse, createColor(ColorSchemeIndex.text1, 0.00), true);
		setBorder(tse, BordersIndex.top, BorderStyle.doubleLine, createColor(ColorSchemeIndex.accent3, 0.00));
		// firstColumn
		tse = getElement(tableStyleImpl, TableStyleElementType.firstColumn);
		setFont(tse, createColor(ColorSchemeIndex.text1, 0.00), true);
		// lastColumn
		tse = getElement(tableStyleImpl, TableStyleElementType.lastColumn);
		setFont(tse, createColor(ColorSchemeIndex.text1, 0.00), true);
		// rowStripe
		tse = getElement(tableStyleImpl, TableStyleElementType.rowStripe1);
		setInterior(tse, Pattern.solid, createColor(ColorSchemeIndex.accent3, 0.7999816888943144));
		tse = getElement(tableStyleImpl, TableStyleElementType.columnStripe1);
		setInterior(tse, Pattern.solid, createColor(ColorSchemeIndex.accent3, 0.7999816888943144));
	}

	/**
	 * Same layout as Medium6, with accent2 in every color.
	 */
	private static void getTableStyleMedium3(TableStyleImpl tableStyleImpl) {
		tableStyleImpl.setShowAsAvailablePivotTableStyle(false);
		// wholeTable
		TableStyleElement tse = getElement(tableStyleImpl, TableStyleElementType.wholeTable);
		setFont(tse, createColor(ColorSchemeIndex.text1, 0.00), false);
		setBorder(tse, BordersIndex.left, BorderStyle.thin,
				createColor(ColorSchemeIndex.accent2, 0.3999755851924192));
		setBorder(tse, BordersIndex.right, BorderStyle.thin,
				createColor(ColorSchemeIndex.accent2, 0.3999755851924192));
		setBorder(tse, BordersIndex.top, BorderStyle.thin,
				createColor(ColorSchemeIndex.accent2, 0.3999755851924192));
		setBorder(tse, BordersIndex.bottom, BorderStyle.thin,
				createColor(ColorSchemeIndex.accent2, 0.3999755851924192));
		setBorder(tse, BordersIndex.insideHorizontal, BorderStyle.thin,
				createColor(ColorSchemeIndex.accent2, 0.3999755851924192));
		// headerRow
		tse = getElement(tableStyleImpl, TableStyleElementType.headerRow);
		setFont(tse, createColor(ColorSchemeIndex.background1, 0.00), true);
		setInterior(tse, Pattern.solid, createColor(ColorSchemeIndex.accent2, 0.00));
		// totalRow
		tse = getElement(tableStyleImpl, TableStyleElementType.totalRow);
		setFont(tse, createColor(ColorSchemeIndex.text1, 0.00), true);
		setBorder(tse, BordersIndex.top, BorderStyle.doubleLine, createColor(ColorSchemeIndex.accent2, 0.00));
		// firstColumn
		tse = getElement(tableStyleImpl, TableStyleElementType.firstColumn);
		setFont(tse, createColor(ColorSchemeIndex.text1, 0.00), true);
		// lastColumn
		tse = getElement(tableStyleImpl, TableStyleElementType.lastColumn);
		setFont(tse, createColor(ColorSchemeIndex.text1, 0.00), true);
		// rowStripe
		tse = getElement(tableStyleImpl, TableStyleElementType.rowStripe1);
		setInterior(tse, Pattern.solid, createColor(ColorSchemeIndex.accent2, 0.7999816888943144));
		tse = getElement(tableStyleImpl, TableStyleElementType.columnStripe1);
		setInterior(tse, Pattern.solid, createColor(ColorSchemeIndex.accent2, 0.7999816888943144));
	}

	/**
	 * Same layout as Medium6, with accent1 in every color.
	 */
	private static void getTableStyleMedium2(TableStyleImpl tableStyleImpl) {
		tableStyleImpl.setShowAsAvailablePivotTableStyle(false);
		// wholeTable
		TableStyleElement tse = getElement(tableStyleImpl, TableStyleElementType.wholeTable);
		setFont(tse, createColor(ColorSchemeIndex.text1, 0.00), false);
		setBorder(tse, BordersIndex.left, BorderStyle.thin,
				createColor(ColorSchemeIndex.accent1, 0.3999755851924192));
		setBorder(tse, BordersIndex.right, BorderStyle.thin,
				createColor(ColorSchemeIndex.accent1, 0.3999755851924192));
		setBorder(tse, BordersIndex.top, BorderStyle.thin,
				createColor(ColorSchemeIndex.accent1, 0.3999755851924192));
		setBorder(tse, BordersIndex.bottom, BorderStyle.thin,
				createColor(ColorSchemeIndex.accent1, 0.3999755851924192));
		setBorder(tse, BordersIndex.insideHorizontal, BorderStyle.thin,
				createColor(ColorSchemeIndex.accent1, 0.3999755851924192));
		// headerRow
		tse = getElement(tableStyleImpl, TableStyleElementType.headerRow);
		setFont(tse, createColor(ColorSchemeIndex.background1, 0.00), true);
		setInterior(tse, Pattern.solid, createColor(ColorSchemeIndex.accent1, 0.00));
		// totalRow
		tse = getElement(tableStyleImpl, TableStyleElementType.totalRow);
		setFont(tse, createColor(ColorSchemeIndex.text1, 0.00), true);
		setBorder(tse, BordersIndex.top, BorderStyle.doubleLine, createColor(ColorSchemeIndex.accent1, 0.00));
		// firstColumn
		tse = getElement(tableStyleImpl, TableStyleElementType.firstColumn);
		setFont(tse, createColor(ColorSchemeIndex.text1, 0.00), true);
		// lastColumn
		tse = getElement(tableStyleImpl, TableStyleElementType.lastColumn);
		setFont(tse, createColor(ColorSchemeIndex.text1, 0.00), true);
		// rowStripe
		tse = getElement(tableStyleImpl, TableStyleElementType.rowStripe1);
		setInterior(tse, Pattern.solid, createColor(ColorSchemeIndex.accent1, 0.7999816888943144));
		tse = getElement(tableStyleImpl, TableStyleElementType.columnStripe1);
		setInterior(tse, Pattern.solid, createColor(ColorSchemeIndex.accent1, 0.7999816888943144));
	}

	/**
	 * Follows the Medium layout but uses text1 at 0.00 wherever the others use an accent slot, for
	 * borders and the header fill alike.
	 */
	private static void getTableStyleMedium1(TableStyleImpl tableStyleImpl) {
		tableStyleImpl.setShowAsAvailablePivotTableStyle(false);
		// wholeTable
		TableStyleElement tse = getElement(tableStyleImpl, TableStyleElementType.wholeTable);
		setFont(tse, createColor(ColorSchemeIndex.text1, 0.00), false);
		setBorder(tse, BordersIndex.left, BorderStyle.thin, createColor(ColorSchemeIndex.text1, 0.00));
		setBorder(tse, BordersIndex.right, BorderStyle.thin, createColor(ColorSchemeIndex.text1, 0.00));
		setBorder(tse, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.text1, 0.00));
		setBorder(tse, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.text1, 0.00));
		setBorder(tse, BordersIndex.insideHorizontal, BorderStyle.thin, createColor(ColorSchemeIndex.text1, 0.00));
		// headerRow
		tse = getElement(tableStyleImpl, TableStyleElementType.headerRow);
		setFont(tse, createColor(ColorSchemeIndex.background1, 0.00), true);
		setInterior(tse, Pattern.solid, createColor(ColorSchemeIndex.text1, 0.00));
		// totalRow
		tse = getElement(tableStyleImpl, TableStyleElementType.totalRow);
		setFont(tse, createColor(ColorSchemeIndex.text1, 0.00), true);
		setBorder(tse, BordersIndex.top, BorderStyle.doubleLine, createColor(ColorSchemeIndex.text1, 0.00));
		// firstColumn
		tse = getElement(tableStyleImpl, TableStyleElementType.firstColumn);
		setFont(tse, createColor(ColorSchemeIndex.text1, 0.00), true);
		// lastColumn
		tse = getElement(tableStyleImpl, TableStyleElementType.lastColumn);
		setFont(tse, createColor(ColorSchemeIndex.text1, 0.00), true);
		// rowstripe
		tse = getElement(tableStyleImpl, TableStyleElementType.rowStripe1);
		// The stripes take background1 with -0.1499984740745262, the only negative second argument
		// in this class. Both stripe kinds share it.
		setInterior(tse, Pattern.solid, createColor(ColorSchemeIndex.background1, -0.1499984740745262));
		tse = getElement(tableStyleImpl, TableStyleElementType.columnStripe1);
		setInterior(tse, Pattern.solid, createColor(ColorSchemeIndex.background1, -0.1499984740745262));
	}

	/**
	 * Light21, Light20 and Light19 differ only by slot: accent6, accent5 and accent4. Unlike the
	 * Medium styles, they set an insideVertical border and use 0.00 on every color.
	 */
	private static void getTableStyleLight21(TableStyleImpl tableStyleImpl) {
		tableStyleImpl.setShowAsAvailablePivotTableStyle(false);
		// wholeTable
		TableStyleElement tse = getElement(tableStyleImpl, TableStyleElementType.wholeTable);
		setFont(tse, createColor(ColorSchemeIndex.text1, 0.00), false);
		setBorder(tse, BordersIndex.left, BorderStyle.thin, createColor(ColorSchemeIndex.accent6, 0.00));
		setBorder(tse, BordersIndex.right, BorderStyle.thin, createColor(ColorSchemeIndex.accent6, 0.00));
		setBorder(tse, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent6, 0.00));
		setBorder(tse, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.accent6, 0.00));
		// insideVertical is set only in the Light styles, so here both inner directions have
		// lines.
		setBorder(tse, BordersIndex.insideVertical, BorderStyle.thin, createColor(ColorSchemeIndex.accent6, 0.00));
		setBorder(tse, BordersIndex.insideHorizontal, BorderStyle.thin, createColor(ColorSchemeIndex.accent6, 0.00));
		// headerRow
		tse = getElement(tableStyleImpl, TableStyleElementType.headerRow);
		// The header font stays text1 because these styles set no header fill.
		setFont(tse, createColor(ColorSchemeIndex.text1, 0.00), true);
		// The header gets only a bottom edge, and it is the only BorderStyle.medium in this class.
		setBorder(tse, BordersIndex.bottom, BorderStyle.medium, createColor(ColorSchemeIndex.accent6, 0.00));
		// totalRow
		tse = getElement(tableStyleImpl, TableStyleElementType.totalRow);
		setFont(tse, createColor(ColorSchemeIndex.text1, 0.00), true);
		setBorder(tse, BordersIndex.top, BorderStyle.doubleLine, createColor(ColorSchemeIndex.accent6, 0.00));
		// firstColumn
		tse = getElement(tableStyleImpl, TableStyleElementType.firstColumn);
		setFont(tse, createColor(ColorSchemeIndex.text1, 0.00), true);
		// lastColumn
		tse = getElement(tableStyleImpl, TableStyleElementType.lastColumn);
		setFont(tse, createColor(ColorSchemeIndex.text1, 0.00), true);
		// rowStripe
		tse = getElement(tableStyleImpl, TableStyleElementType.rowStripe1);
		setInterior(tse, Pattern.solid, createColor(ColorSchemeIndex.accent6, 0.7999816888943144));
		tse = getElement(tableStyleImpl, TableStyleElementType.columnStripe1);
		setInterior(tse, Pattern.solid, createColor(ColorSchemeIndex.accent6, 0.7999816888943144));
	}

	/**
	 * Same layout as Light21, with accent5 in every color.
	 */
	private static void getTableStyleLight20(TableStyleImpl tableStyleImpl) {
		tableStyleImpl.setShowAsAvailablePivotTableStyle(false);
		// wholeTable
		TableStyleElement tse = getElement(tableStyleImpl, TableStyleElementType.wholeTable);
		setFont(tse, createColor(ColorSchemeIndex.text1, 0.00), false);
		setBorder(tse, BordersIndex.left, BorderStyle.thin, createColor(ColorSchemeIndex.accent5, 0.00));
		setBorder(tse, BordersIndex.right, BorderStyle.thin, createColor(ColorSchemeIndex.accent5, 0.00));
		setBorder(tse, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent5, 0.00));
		setBorder(tse, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.accent5, 0.00));
		setBorder(tse, BordersIndex.insideVertical, BorderStyle.thin, createColor(ColorSchemeIndex.accent5, 0.00));
		setBorder(tse, BordersIndex.insideHorizontal, BorderStyle.thin, createColor(ColorSchemeIndex.accent5, 0.00));
		// headerRow
		tse = getElement(tableStyleImpl, TableStyleElementType.headerRow);
		setFont(tse, createColor(ColorSchemeIndex.text1, 0.00), true);
		setBorder(tse, BordersIndex.bottom, BorderStyle.medium, createColor(ColorSchemeIndex.accent5, 0.00));
		// totalRow
		tse = getElement(tableStyleImpl, TableStyleElementType.totalRow);
		setFont(tse, createColor(ColorSchemeIndex.text1, 0.00), true);
		setBorder(tse, BordersIndex.top, BorderStyle.doubleLine, createColor(ColorSchemeIndex.accent5, 0.00));
		// firstColumn
		tse = getElement(tableStyleImpl, TableStyleElementType.firstColumn);
		setFont(tse, createColor(ColorSchemeIndex.text1, 0.00), true);
		// lastColumn
		tse = getElement(tableStyleImpl, TableStyleElementType.lastColumn);
		setFont(tse, createColor(ColorSchemeIndex.text1, 0.00), true);
		// rowStripe
		tse = getElement(tableStyleImpl, TableStyleElementType.rowStripe1);
		setInterior(tse, Pattern.solid, createColor(ColorSchemeIndex.accent5, 0.7999816888943144));
		tse = getElement(tableStyleImpl, TableStyleElementType.columnStripe1);
		setInterior(tse, Pattern.solid, createColor(ColorSchemeIndex.accent5, 0.7999816888943144));
	}

	/**
	 * Same layout as Light21, with accent4 in every color.
	 */
	private static void getTableStyleLight19(TableStyleImpl tableStyleImpl) {
		tableStyleImpl.setShowAsAvailablePivotTableStyle(false);
		// wholeTable
		TableStyleElement tse = getElement(tableStyleImpl, TableStyleElementType.wholeTable);
		setFont(tse, createColor(ColorSchemeIndex.text1, 0.00), false);
		setBorder(tse, BordersIndex.left, BorderStyle.thin, createColor(ColorSchemeIndex.accent4, 0.00));
		setBorder(tse, BordersIndex.right, BorderStyle.thin, createColor(ColorSchemeIndex.accent4, 0.00));
		setBorder(tse, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent4, 0.00));
		setBorder(tse, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.accent4, 0.00));
		setBorder(tse, BordersIndex.insideVertical, BorderStyle.thin, createColor(ColorSchemeIndex.accent4, 0.00));
		setBorder(tse, BordersIndex.insideHorizontal, BorderStyle.thin, createColor(ColorSchemeIndex.accent4, 0.00));
		// headerRow
		tse = getElement(tableStyleImpl, TableStyleElementType.headerRow);
		setFont(tse, createColor(ColorSchemeIndex.text1, 0.00), true);
		setBorder(tse, BordersIndex.bottom, BorderStyle.medium, createColor(ColorSchemeIndex.accent4, 0.00));
		// totalRow
		tse = getElement(tableStyleImpl, TableStyleElementType.totalRow);
		setFont(tse, createColor(ColorSchemeIndex.text1, 0.00), true);
		setBorder(tse, BordersIndex.top, BorderStyle.doubleLine, createColor(ColorSchemeIndex.accent4, 0.00));
		// firstColumn
		tse = getElement(tableStyleImpl, TableStyleElementType.firstColumn);
		setFont(tse, createColor(ColorSchemeIndex.text1, 0.00), true);
		// lastColumn
		tse = getElement(tableStyleImpl, TableStyleElementType.lastColumn);
		setFont(tse, createColor(ColorSchemeIndex.text1, 0.00), true);
		// rowStripe
		tse = getElement(tableStyleImpl, TableStyleElementType.rowStripe1);
		setInterior(tse, Pattern.solid, createColor(ColorSchemeIndex.accent4, 0.7999816888943144));
		tse = getElement(tableStyleImpl, TableStyleElementType.columnStripe1);
		setInterior(tse, Pattern.solid, createColor(ColorSchemeIndex.accent4, 0.7999816888943144));
	}
}
