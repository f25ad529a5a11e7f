package com.obvivio.spreadsheet.impl.output.emitter;
import com.obvivio.spreadsheet.impl.output.BorderStyle;
import com.obvivio.spreadsheet.impl.output.BordersIndex;
import com.obvivio.spreadsheet.impl.output.Pattern;
import com.obvivio.spreadsheet.impl.output.TableStyleElement;
import com.obvivio.spreadsheet.impl.output.TableStyleElementType;
import com.obvivio.spreadsheet.impl.output.themes.ColorSchemeIndex;
import com.obvivio.spreadsheet.impl.util.UnitTestAnnotation;

/**
 * Fills preset table styles into a TableStyleImpl the caller passes in. Despite the get prefix,
 * each method returns nothing and only changes the given style. Medium9 to Medium14 share one
 * layout and differ only in the accent, from accent1 for Medium9 to accent6 for Medium14. A change
 * to that layout should go to all six to keep the family uniform.
 */
@UnitTestAnnotation(excludePublicClassTest = true)
public class TableStyleFactory {

	/**
	 * Medium15 draws a fully ruled grid in text1 with no body fill. The header row and the first
	 * and last columns swap the body colors: bold background1 text on a solid text1 fill. The
	 * tableStyle must not be null, because the first call dereferences it, as in every method
	 * here.
	 */
	private static void getTableStyleMedium15(TableStyleImpl tableStyle) {

		// Every preset in this class clears this flag before styling any element.
		tableStyle.setShowAsAvailablePivotTableStyle(false);

		TableStyleElement wholeTableElem = getElement(tableStyle, TableStyleElementType.wholeTable);
		// The body font is set non-bold explicitly. The header and column elements below pass true
		// instead.
		setFont(wholeTableElem, createColor(ColorSchemeIndex.text1, 0), false);
		setBorder(wholeTableElem, BordersIndex.left, BorderStyle.thin, createColor(ColorSchemeIndex.text1, 0));
		setBorder(wholeTableElem, BordersIndex.right, BorderStyle.thin, createColor(ColorSchemeIndex.text1, 0));
		// Top and bottom edges are medium while left and right stay thin, so only the horizontal
		// frame is heavier.
		setBorder(wholeTableElem, BordersIndex.top, BorderStyle.medium, createColor(ColorSchemeIndex.text1, 0));
		setBorder(wholeTableElem, BordersIndex.bottom, BorderStyle.medium, createColor(ColorSchemeIndex.text1, 0));
		setBorder(wholeTableElem, BordersIndex.insideVertical, BorderStyle.thin, createColor(ColorSchemeIndex.text1, 0));
		setBorder(wholeTableElem, BordersIndex.insideHorizontal, BorderStyle.thin, createColor(ColorSchemeIndex.text1, 0));

		TableStyleElement headerRowElem = getElement(tableStyle, TableStyleElementType.headerRow);
		setFont(headerRowElem, createColor(ColorSchemeIndex.background1, 0), true);
		setInterior(headerRowElem, Pattern.solid, createColor(ColorSchemeIndex.text1, 0));
		// The header's bottom line matches the medium weight of the table's top and bottom edges.
		setBorder(headerRowElem, BordersIndex.bottom, BorderStyle.medium, createColor(ColorSchemeIndex.text1, 0));

		TableStyleElement totalRowElem = getElement(tableStyle, TableStyleElementType.totalRow);
		// The total row gets only a double top line. Its font and fill stay unset here, unlike the
		// header's.
		setBorder(totalRowElem, BordersIndex.top, BorderStyle.doubleLine, createColor(ColorSchemeIndex.text1, 0));

		TableStyleElement firstColElem = getElement(tableStyle, TableStyleElementType.firstColumn);
		setFont(firstColElem, createColor(ColorSchemeIndex.background1, 0), true);
		setInterior(firstColElem, Pattern.solid, createColor(ColorSchemeIndex.text1, 0));

		TableStyleElement lastColElem = getElement(tableStyle, TableStyleElementType.lastColumn);
		setFont(lastColElem, createColor(ColorSchemeIndex.background1, 0), true);
		setInterior(lastColElem, Pattern.solid, createColor(ColorSchemeIndex.text1, 0));

		TableStyleElement rowStripe1Elem = getElement(tableStyle, TableStyleElementType.rowStripe1);
		// Row and column stripes always get the same pattern, color and tint, so change both
		// together. No preset here sets a second stripe element.
		setInterior(rowStripe1Elem, Pattern.solid, createColor(ColorSchemeIndex.background1, -0.1499984740745262));

		TableStyleElement colStripe1Elem = getElement(tableStyle, TableStyleElementType.columnStripe1);
		setInterior(colStripe1Elem, Pattern.solid, createColor(ColorSchemeIndex.background1, -0.1499984740745262));
	}

	/**
	 * Medium14 is the accent6 member of the shared layout. The body is filled at tint
	 * 0.79998168889431442 and the stripes at 0.59999389629810485. The header, total row and first
	 * and last columns use the accent at tint 0, with bold background1 text.
	 */
	private static void getTableStyleMedium14(TableStyleImpl tableStyle) {

		tableStyle.setShowAsAvailablePivotTableStyle(false);

		TableStyleElement wholeTableElem = getElement(tableStyle, TableStyleElementType.wholeTable);
		setFont(wholeTableElem, createColor(ColorSchemeIndex.text1, 0), false);
		// The same tint constants recur verbatim in every accent variant. Keep them identical
		// across Medium9 to Medium14 when changing one.
		setInterior(wholeTableElem, Pattern.solid, createColor(ColorSchemeIndex.accent6, 0.79998168889431442));
		// Inner lines are background1 over the filled body. This layout sets no outer edge borders
		// on the whole table.
		setBorder(wholeTableElem, BordersIndex.insideVertical, BorderStyle.thin,
				createColor(ColorSchemeIndex.background1, 0));
		setBorder(wholeTableElem, BordersIndex.insideHorizontal, BorderStyle.thin,
				createColor(ColorSchemeIndex.background1, 0));

		TableStyleElement headerRowElem = getElement(tableStyle, TableStyleElementType.headerRow);
		setFont(headerRowElem, createColor(ColorSchemeIndex.background1, 0), true);
		setInterior(headerRowElem, Pattern.solid, createColor(ColorSchemeIndex.accent6, 0));
		// Thick background1 lines split the header from the body here and the total row from the
		// body below.
		setBorder(headerRowElem, BordersIndex.bottom, BorderStyle.thick,
				createColor(ColorSchemeIndex.background1, 0));

		TableStyleElement totalRowElem = getElement(tableStyle, TableStyleElementType.totalRow);
		setFont(totalRowElem, createColor(ColorSchemeIndex.background1, 0), true);
		setInterior(totalRowElem, Pattern.solid, createColor(ColorSchemeIndex.accent6, 0));
		setBorder(totalRowElem, BordersIndex.top, BorderStyle.thick,
				createColor(ColorSchemeIndex.background1, 0));

		TableStyleElement firstColElem = getElement(tableStyle, TableStyleElementType.firstColumn);
		setFont(firstColElem, createColor(ColorSchemeIndex.background1, 0), true);
		setInterior(firstColElem, Pattern.solid, createColor(ColorSchemeIndex.accent6, 0));

		TableStyleElement lastColElem = getElement(tableStyle, TableStyleElementType.lastColumn);
		setFont(lastColElem, createColor(ColorSchemeIndex.background1, 0), true);
		setInterior(lastColElem, Pattern.solid, createColor(ColorSchemeIndex.accent6, 0));

		TableStyleElement rowStripe1Elem = getElement(tableStyle, TableStyleElementType.rowStripe1);
		setInterior(rowStripe1Elem, Pattern.solid, createColor(ColorSchemeIndex.accent6, 0.59999389629810485));

		TableStyleElement colStripe1Elem = getElement(tableStyle, TableStyleElementType.columnStripe1);
		setInterior(colStripe1Elem, Pattern.solid, createColor(ColorSchemeIndex.accent6, 0.59999389629810485));
	}

	/**
	 * Medium13 is the accent5 member of the shared layout and otherwise identical to Medium14.
	 */
	private static void getTableStyleMedium13(TableStyleImpl tableStyle) {

		tableStyle.setShowAsAvailablePivotTableStyle(false);

		TableStyleElement wholeTableElem = getElement(tableStyle, TableStyleElementType.wholeTable);
		setFont(wholeTableElem, createColor(ColorSchemeIndex.text1, 0), false);
		setInterior(wholeTableElem, Pattern.solid, createColor(ColorSchemeIndex.accent5, 0.79998168889431442));
		setBorder(wholeTableElem, BordersIndex.insideVertical, BorderStyle.thin,
				createColor(ColorSchemeIndex.background1, 0));
		setBorder(wholeTableElem, BordersIndex.insideHorizontal, BorderStyle.thin,
				createColor(ColorSchemeIndex.background1, 0));

		TableStyleElement headerRowElem = getElement(tableStyle, TableStyleElementType.headerRow);
		setFont(headerRowElem, createColor(ColorSchemeIndex.background1, 0), true);
		setInterior(headerRowElem, Pattern.solid, createColor(ColorSchemeIndex.accent5, 0));
		setBorder(headerRowElem, BordersIndex.bottom, BorderStyle.thick,
				createColor(ColorSchemeIndex.background1, 0));

		TableStyleElement totalRowElem = getElement(tableStyle, TableStyleElementType.totalRow);
		setFont(totalRowElem, createColor(ColorSchemeIndex.background1, 0), true);
		setInterior(totalRowElem, Pattern.solid, createColor(ColorSchemeIndex.accent5, 0));
		setBorder(totalRowElem, BordersIndex.top, BorderStyle.thick,
				createColor(ColorSchemeIndex.background1, 0));

		TableStyleElement firstColElem = getElement(tableStyle, TableStyleElementType.firstColumn);
		setFont(firstColElem, createColor(ColorSchemeIndex.background1, 0), true);
		setInterior(firstColElem, Pattern.solid, createColor(ColorSchemeIndex.accent5, 0));

		TableStyleElement lastColElem = getElement(tableStyle, TableStyleElementType.lastColumn);
		setFont(lastColElem, createColor(ColorSchemeIndex.background1, 0), true);
		setInterior(lastColElem, Pattern.solid, createColor(ColorSchemeIndex.accent5, 0));

		TableStyleElement rowStripe1Elem = getElement(tableStyle, TableStyleElementType.rowStripe1);
		setInterior(rowStripe1Elem, Pattern.solid, createColor(ColorSchemeIndex.accent5, 0.59999389629810485));

		TableStyleElement colStripe1Elem = getElement(tableStyle, TableStyleElementType.columnStripe1);
		setInterior(colStripe1Elem, Pattern.solid, createColor(ColorSchemeIndex.accent5, 0.59999389629810485));
	}

	/**
	 * Medium12 is the accent4 member of the shared layout and otherwise identical to Medium14.
	 */
	private static void getTableStyleMedium12(TableStyleImpl tableStyle) {

		tableStyle.setShowAsAvailablePivotTableStyle(false);

		TableStyleElement wholeTableElem = getElement(tableStyle, TableStyleElementType.wholeTable);
		setFont(wholeTableElem, createColor(ColorSchemeIndex.text1, 0), false);
		setInterior(wholeTableElem, Pattern.solid, createColor(ColorSchemeIndex.accent4, 0.79998168889431442));
		setBorder(wholeTableElem, BordersIndex.insideVertical, BorderStyle.thin,
				createColor(ColorSchemeIndex.background1, 0));
		setBorder(wholeTableElem, BordersIndex.insideHorizontal, BorderStyle.thin,
				createColor(ColorSchemeIndex.background1, 0));

		TableStyleElement headerRowElem = getElement(tableStyle, TableStyleElementType.headerRow);
		setFont(headerRowElem, createColor(ColorSchemeIndex.background1, 0), true);
		setInterior(headerRowElem, Pattern.solid, createColor(ColorSchemeIndex.accent4, 0));
		setBorder(headerRowElem, BordersIndex.bottom, BorderStyle.thick,
				createColor(ColorSchemeIndex.background1, 0));

		TableStyleElement totalRowElem = getElement(tableStyle, TableStyleElementType.totalRow);
		setFont(totalRowElem, createColor(ColorSchemeIndex.background1, 0), true);
		setInterior(totalRowElem, Pattern.solid, createColor(ColorSchemeIndex.accent4, 0));
		setBorder(totalRowElem, BordersIndex.top, BorderStyle.thick,
				createColor(ColorSchemeIndex.background1, 0));

		TableStyleElement firstColElem = getElement(tableStyle, TableStyleElementType.firstColumn);
		setFont(firstColElem, createColor(ColorSchemeIndex.background1, 0), true);
		setInterior(firstColElem, Pattern.solid, createColor(ColorSchemeIndex.accent4, 0));

		TableStyleElement lastColElem = getElement(tableStyle, TableStyleElementType.lastColumn);
		setFont(lastColElem, createColor(ColorSchemeIndex.background1, 0), true);
		setInterior(lastColElem, Pattern.solid, createColor(ColorSchemeIndex.accent4, 0));

		TableStyleElement rowStripe1Elem = getElement(tableStyle, TableStyleElementType.rowStripe1);
		setInterior(rowStripe1Elem, Pattern.solid, createColor(ColorSchemeIndex.accent4, 0.59999389629810485));

		TableStyleElement colStripe1Elem = getElement(tableStyle, TableStyleElementType.columnStripe1);
		setInterior(colStripe1Elem, Pattern.solid, createColor(ColorSchemeIndex.accent4, 0.59999389629810485));
	}

	/**
	 * Medium11 is the accent3 member of the shared layout and otherwise identical to Medium14.
	 */
	private static void getTableStyleMedium11(TableStyleImpl tableStyle) {

		tableStyle.setShowAsAvailablePivotTableStyle(false);

		TableStyleElement wholeTableElem = getElement(tableStyle, TableStyleElementType.wholeTable);
		setFont(wholeTableElem, createColor(ColorSchemeIndex.text1, 0), false);
		setInterior(wholeTableElem, Pattern.solid, createColor(ColorSchemeIndex.accent3, 0.79998168889431442));
		setBorder(wholeTableElem, BordersIndex.insideVertical, BorderStyle.thin,
				createColor(ColorSchemeIndex.background1, 0));
		setBorder(wholeTableElem, BordersIndex.insideHorizontal, BorderStyle.thin,
				createColor(ColorSchemeIndex.background1, 0));

		TableStyleElement headerRowElem = getElement(tableStyle, TableStyleElementType.headerRow);
		setFont(headerRowElem, createColor(ColorSchemeIndex.background1, 0), true);
		setInterior(headerRowElem, Pattern.solid, createColor(ColorSchemeIndex.accent3, 0));
		setBorder(headerRowElem, BordersIndex.bottom, BorderStyle.thick,
				createColor(ColorSchemeIndex.background1, 0));

		TableStyleElement totalRowElem = getElement(tableStyle, TableStyleElementType.totalRow);
		setFont(totalRowElem, createColor(ColorSchemeIndex.background1, 0), true);
		setInterior(totalRowElem, Pattern.solid, createColor(ColorSchemeIndex.accent3, 0));
		setBorder(totalRowElem, BordersIndex.top, BorderStyle.thick,
				createColor(ColorSchemeIndex.background1, 0));

		TableStyleElement firstColElem = getElement(tableStyle, TableStyleElementType.firstColumn);
		setFont(firstColElem, createColor(ColorSchemeIndex.background1, 0), true);
		setInterior(firstColElem, Pattern.solid, createColor(ColorSchemeIndex.accent3, 0));

		TableStyleElement lastColElem = getElement(tableStyle, TableStyleElementType.lastColumn);
		setFont(lastColElem, createColor(ColorSchemeIndex.background1, 0), true);
		setInterior(lastColElem, Pattern.solid, createColor(ColorSchemeIndex.accent3, 0));

		TableStyleElement rowStripe1Elem = getElement(tableStyle, TableStyleElementType.rowStripe1);
		setInterior(rowStripe1Elem, Pattern.solid, createColor(ColorSchemeIndex.accent3, 0.59999389629810485));

		TableStyleElement colStripe1Elem = getElement(tableStyle, TableStyleElementType.columnStripe1);
		setInterior(colStripe1Elem, Pattern.solid, createColor(ColorSchemeIndex.accent3, 0.59999389629810485));
	}

	/**
	 * Medium10 is the accent2 member of the shared layout and otherwise identical to Medium14.
	 */
	private static void getTableStyleMedium10(TableStyleImpl tableStyle) {

		tableStyle.setShowAsAvailablePivotTableStyle(false);

		TableStyleElement wholeTableElem = getElement(tableStyle, TableStyleElementType.wholeTable);
		setFont(wholeTableElem, createColor(ColorSchemeIndex.text1, 0), false);
		setInterior(wholeTableElem, Pattern.solid, createColor(ColorSchemeIndex.accent2, 0.79998168889431442));
		setBorder(wholeTableElem, BordersIndex.insideVertical, BorderStyle.thin,
				createColor(ColorSchemeIndex.background1, 0));
		setBorder(wholeTableElem, BordersIndex.insideHorizontal, BorderStyle.thin,
				createColor(ColorSchemeIndex.background1, 0));

		TableStyleElement headerRowElem = getElement(tableStyle, TableStyleElementType.headerRow);
		setFont(headerRowElem, createColor(ColorSchemeIndex.background1, 0), true);
		setInterior(headerRowElem, Pattern.solid, createColor(ColorSchemeIndex.accent2, 0));
		setBorder(headerRowElem, BordersIndex.bottom, BorderStyle.thick,
				createColor(ColorSchemeIndex.background1, 0));

		TableStyleElement totalRowElem = getElement(tableStyle, TableStyleElementType.totalRow);
		setFont(totalRowElem, createColor(ColorSchemeIndex.background1, 0), true);
		setInterior(totalRowElem, Pattern.solid, createColor(ColorSchemeIndex.accent2, 0));
		setBorder(totalRowElem, BordersIndex.top, BorderStyle.thick,
				createColor(ColorSchemeIndex.background1, 0));

		TableStyleElement firstColElem = getElement(tableStyle, TableStyleElementType.firstColumn);
		setFont(firstColElem, createColor(ColorSchemeIndex.background1, 0), true);
		setInterior(firstColElem, Pattern.solid, createColor(ColorSchemeIndex.accent2, 0));

		TableStyleElement lastColElem = getElement(tableStyle, TableStyleElementType.lastColumn);
		setFont(lastColElem, createColor(ColorSchemeIndex.background1, 0), true);
		setInterior(lastColElem, Pattern.solid, createColor(ColorSchemeIndex.accent2, 0));

		TableStyleElement rowStripe1Elem = getElement(tableStyle, TableStyleElementType.rowStripe1);
		setInterior(rowStripe1Elem, Pattern.solid, createColor(ColorSchemeIndex.accent2, 0.59999389629810485));

		TableStyleElement colStripe1Elem = getElement(tableStyle, TableStyleElementType.columnStripe1);
		setInterior(colStripe1Elem, Pattern.solid, createColor(ColorSchemeIndex.accent2, 0.59999389629810485));
	}

	/**
	 * Medium9 is the accent1 member of the shared layout and otherwise identical to Medium14.
	 */
	private static void getTableStyleMedium9(TableStyleImpl tableStyle) {

		tableStyle.setShowAsAvailablePivotTableStyle(false);

		TableStyleElement wholeTableElem = getElement(tableStyle, TableStyleElementType.wholeTable);
		setFont(wholeTableElem, createColor(ColorSchemeIndex.text1, 0), false);
		setInterior(wholeTableElem, Pattern.solid, createColor(ColorSchemeIndex.accent1, 0.79998168889431442));
		setBorder(wholeTableElem, BordersIndex.insideVertical, BorderStyle.thin,
				createColor(ColorSchemeIndex.background1, 0));
		setBorder(wholeTableElem, BordersIndex.insideHorizontal, BorderStyle.thin,
				createColor(ColorSchemeIndex.background1, 0));

		TableStyleElement headerRowElem = getElement(tableStyle, TableStyleElementType.headerRow);
		setFont(headerRowElem, createColor(ColorSchemeIndex.background1, 0), true);
		setInterior(headerRowElem, Pattern.solid, createColor(ColorSchemeIndex.accent1, 0));
		setBorder(headerRowElem, BordersIndex.bottom, BorderStyle.thick,
				createColor(ColorSchemeIndex.background1, 0));

		TableStyleElement totalRowElem = getElement(tableStyle, TableStyleElementType.totalRow);
		setFont(totalRowElem, createColor(ColorSchemeIndex.background1, 0), true);
		setInterior(totalRowElem, Pattern.solid, createColor(ColorSchemeIndex.accent1, 0));
		setBorder(totalRowElem, BordersIndex.top, BorderStyle.thick,
				createColor(ColorSchemeIndex.background1, 0));

		TableStyleElement firstColElem = getElement(tableStyle, TableStyleElementType.firstColumn);
		setFont(firstColElem, createColor(ColorSchemeIndex.background1, 0), true);
		setInterior(firstColElem, Pattern.solid, createColor(ColorSchemeIndex.accent1, 0));

		TableStyleElement lastColElem = getElement(tableStyle, TableStyleElementType.lastColumn);
		setFont(lastColElem, createColor(ColorSchemeIndex.background1, 0), true);
		setInterior(lastColElem, Pattern.solid, createColor(ColorSchemeIndex.accent1, 0));

		TableStyleElement rowStripe1Elem = getElement(tableStyle, TableStyleElementType.rowStripe1);
		setInterior(rowStripe1Elem, Pattern.solid, createColor(ColorSchemeIndex.accent1, 0.59999389629810485));

		TableStyleElement colStripe1Elem = getElement(tableStyle, TableStyleElementType.columnStripe1);
		setInterior(colStripe1Elem, Pattern.solid, createColor(ColorSchemeIndex.accent1, 0.59999389629810485));
	}

	/**
	 * Medium8 has the same layout as Medium9 to Medium14, but in neutrals. Text1 replaces the
	 * accent for the header, total row and first and last columns. The body and stripes use
	 * background1 with negative tints, -0.1499984740745262 and -0.34998626667073579, in place of
	 * the accent tints.
	 */
	private static void getTableStyleMedium8(TableStyleImpl tableStyle) {

		tableStyle.setShowAsAvailablePivotTableStyle(false);

		TableStyleElement wholeTableElem = getElement(tableStyle, TableStyleElementType.wholeTable);
		setFont(wholeTableElem, createColor(ColorSchemeIndex.text1, 0), false);
		// This body tint is the same constant Medium15 uses for its stripes.
		setInterior(wholeTableElem, Pattern.solid, createColor(ColorSchemeIndex.background1, -0.1499984740745262));
		setBorder(wholeTableElem, BordersIndex.insideVertical, BorderStyle.thin,
				createColor(ColorSchemeIndex.background1, 0));
		setBorder(wholeTableElem, BordersIndex.insideHorizontal, BorderStyle.thin,
				createColor(ColorSchemeIndex.background1, 0));

		TableStyleElement headerRowElem = getElement(tableStyle, TableStyleElementType.headerRow);
		setFont(headerRowElem, createColor(ColorSchemeIndex.background1, 0), true);
		setInterior(headerRowElem, Pattern.solid, createColor(ColorSchemeIndex.text1, 0));
		setBorder(headerRowElem, BordersIndex.bottom, BorderStyle.thick,
				createColor(ColorSchemeIndex.background1, 0));

		TableStyleElement totalRowElem = getElement(tableStyle, TableStyleElementType.totalRow);
		setFont(totalRowElem, createColor(ColorSchemeIndex.background1, 0), true);
		setInterior(totalRowElem, Pattern.solid, createColor(ColorSchemeIndex.text1, 0));
		setBorder(totalRowElem, BordersIndex.top, BorderStyle.thick,
				createColor(ColorSchemeIndex.background1, 0));

		TableStyleElement firstColElem = getElement(tableStyle, TableStyleElementType.firstColumn);
		setFont(firstColElem, createColor(ColorSchemeIndex.background1, 0), true);
		setInterior(firstColElem, Pattern.solid, createColor(ColorSchemeIndex.text1, 0));

		TableStyleElement lastColElem = getElement(tableStyle, TableStyleElementType.lastColumn);
		setFont(lastColElem, createColor(ColorSchemeIndex.background1, 0), true);
		setInterior(lastColElem, Pattern.solid, createColor(ColorSchemeIndex.text1, 0));

		TableStyleElement rowStripe1Elem = getElement(tableStyle, TableStyleElementType.rowStripe1);
		// The stripe tint is more negative than the body's -0.1499984740745262, so the two values
		// stay distinct.
		setInterior(rowStripe1Elem, Pattern.solid, createColor(ColorSchemeIndex.background1, -0.34998626667073579));

		TableStyleElement colStripe1Elem = getElement(tableStyle, TableStyleElementType.columnStripe1);
		setInterior(colStripe1Elem, Pattern.solid, createColor(ColorSchemeIndex.background1, -0.34998626667073579));
	}

	/**
	 * Medium7 breaks from the shared layout in several ways. Its lines are accent6 at tint
	 * 0.39997558519241921, and the body gets no fill. It sets no inside vertical border, so only
	 * horizontal rules split cells. The header is filled but has no bottom border. The total row
	 * and the first and last columns get bold text1 with no fill.
	 */
	private static void getTableStyleMedium7(TableStyleImpl tableStyle) {

		tableStyle.setShowAsAvailablePivotTableStyle(false);

		TableStyleElement wholeTableElem = getElement(tableStyle, TableStyleElementType.wholeTable);
		setFont(wholeTableElem, createColor(ColorSchemeIndex.text1, 0), false);
		// All five line borders share one color and tint, so change them together.
		setBorder(wholeTableElem, BordersIndex.left, BorderStyle.thin, createColor(ColorSchemeIndex.accent6, 0.39997558519241921));
		setBorder(wholeTableElem, BordersIndex.right, BorderStyle.thin, createColor(ColorSchemeIndex.accent6, 0.39997558519241921));
		setBorder(wholeTableElem, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent6, 0.39997558519241921));
		setBorder(wholeTableElem, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.accent6, 0.39997558519241921));
		setBorder(wholeTableElem, BordersIndex.insideHorizontal, BorderStyle.thin, createColor(ColorSchemeIndex.accent6, 0.39997558519241921));


		TableStyleElement headerRowElem = getElement(tableStyle, TableStyleElementType.headerRow);
		setFont(headerRowElem, createColor(ColorSchemeIndex.background1, 0), true);
		setInterior(headerRowElem, Pattern.solid, createColor(ColorSchemeIndex.accent6, 0));


		TableStyleElement totalRowElem = getElement(tableStyle, TableStyleElementType.totalRow);
		setFont(totalRowElem, createColor(ColorSchemeIndex.text1, 0), true);
		// The double top line uses accent6 at tint 0, unlike the tinted lines of the whole table.
		setBorder(totalRowElem, BordersIndex.top, BorderStyle.doubleLine, createColor(ColorSchemeIndex.accent6, 0));

		TableStyleElement firstColElem = getElement(tableStyle, TableStyleElementType.firstColumn);
		// The first and last columns are marked only by bold text1. No fill is set for them in
		// this preset.
		setFont(firstColElem, createColor(ColorSchemeIndex.text1, 0), true);


		TableStyleElement lastColElem = getElement(tableStyle, TableStyleElementType.lastColumn);
		setFont(lastColElem, createColor(ColorSchemeIndex.text1, 0), true);


		TableStyleElement rowStripe1Elem = getElement(tableStyle, TableStyleElementType.rowStripe1);
		// The stripes reuse tint 0.79998168889431442, the value Medium9 to Medium14 use for their
		// whole-table fill.
		setInterior(rowStripe1Elem, Pattern.solid, createColor(ColorSchemeIndex.accent6, 0.79998168889431442));

		TableStyleElement colStripe1Elem = getElement(tableStyle, TableStyleElementType.columnStripe1);
		setInterior(colStripe1Elem, Pattern.solid, createColor(ColorSchemeIndex.accent6, 0.79998168889431442));
	}
}
