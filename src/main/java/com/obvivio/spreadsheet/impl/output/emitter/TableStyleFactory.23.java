package com.obvivio.spreadsheet.impl.output.emitter;
import com.obvivio.spreadsheet.impl.output.BorderStyle;
import com.obvivio.spreadsheet.impl.output.BordersIndex;
import com.obvivio.spreadsheet.impl.output.Pattern;
import com.obvivio.spreadsheet.impl.output.TableStyleElement;
import com.obvivio.spreadsheet.impl.output.TableStyleElementType;
import com.obvivio.spreadsheet.impl.output.themes.ColorSchemeIndex;
import com.obvivio.spreadsheet.impl.util.UnitTestAnnotation;

/**
 * Fills built-in pivot table styles into a TableStyleImpl that the caller supplies. Each method
 * changes that style in place and returns nothing, even though its name starts with "get". Only
 * the element types a method names receive settings. Elements it does not mention, such as
 * rowStripe1 or subtotalRow2, are left as they were.
 */
@UnitTestAnnotation(excludePublicClassTest = true)
public class TableStyleFactory {



	/**
	 * Dark8 is built only from text1 and background1, not from an accent colour. It has its own
	 * layout and shares nothing with the Dark4 to Dark7 series below, so edits to that series
	 * should not be copied here.
	 */
	private static void getPivotStyleDark8(TableStyleImpl style) {
		// Every method in this class clears this flag first. A style added next to these should do
		// the same to match.
		style.setShowAsAvailableTableStyle(false);

		// The whole table's four outer borders use the same medium style and text1 value as the
		// page field borders further down. Change them together or the outline will not match.
		TableStyleElement whole = getElement(style, TableStyleElementType.wholeTable);
		setFont(whole, createColor(ColorSchemeIndex.text1, 0.0d), false);
		setInterior(whole, Pattern.solid, createColor(ColorSchemeIndex.background1, -0.1499984740745262d));
		// Every shade in this method is the second argument to createColor. Values of the same
		// size appear with both signs, for example 0.2499… on text1 and -0.2499… on background1.
		setBorder(whole, BordersIndex.left, BorderStyle.medium, createColor(ColorSchemeIndex.text1, 0.499984740745262d));
		setBorder(whole, BordersIndex.right, BorderStyle.medium, createColor(ColorSchemeIndex.text1, 0.499984740745262d));
		setBorder(whole, BordersIndex.top, BorderStyle.medium, createColor(ColorSchemeIndex.text1, 0.499984740745262d));		
		setBorder(whole, BordersIndex.bottom, BorderStyle.medium, createColor(ColorSchemeIndex.text1, 0.499984740745262d));

		// The header row and the total row get the same font colour, flag and fill. A change to
		// one should be repeated on the other.
		TableStyleElement headerRow = getElement(style, TableStyleElementType.headerRow);
		setFont(headerRow,createColor(ColorSchemeIndex.background1, 0.0d), true);
		setInterior(headerRow, Pattern.solid, createColor(ColorSchemeIndex.text1, 0.249977111117893d));
		
		TableStyleElement totalRow = getElement(style, TableStyleElementType.totalRow);
		setFont(totalRow, createColor(ColorSchemeIndex.background1, 0.0d), true);
		setInterior(totalRow, Pattern.solid, createColor(ColorSchemeIndex.text1, 0.249977111117893d));

		// In this style only rowStripe2 is given borders, as thin top and bottom lines. rowStripe1
		// receives no settings.
		TableStyleElement rowStripe2 = getElement(style, TableStyleElementType.rowStripe2);
		setBorder(rowStripe2, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.background1, -0.249977111117893d));
		setBorder(rowStripe2, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.background1, -0.249977111117893d));
		
		// Both column stripes get the same thin left and right borders, so the two column stripes
		// do not differ in this style.
		TableStyleElement columnStripe1 = getElement(style, TableStyleElementType.columnStripe1);
		setBorder(columnStripe1, BordersIndex.left, BorderStyle.thin, createColor(ColorSchemeIndex.background1, -0.4499954222235786d));
		setBorder(columnStripe1, BordersIndex.right, BorderStyle.thin, createColor(ColorSchemeIndex.background1, -0.4499954222235786d));

		TableStyleElement columnStripe2 = getElement(style, TableStyleElementType.columnStripe2);
		setBorder(columnStripe2, BordersIndex.left, BorderStyle.thin, createColor(ColorSchemeIndex.background1, -0.4499954222235786d));
		setBorder(columnStripe2, BordersIndex.right, BorderStyle.thin, createColor(ColorSchemeIndex.background1, -0.4499954222235786d));
		
		// subtotalRow1 and rowSubheading1 share the same font and fill. rowSubheading1 also gets a
		// bottom border in the whole table's fill value (-0.1499…).
		TableStyleElement subtotalRow1 = getElement(style, TableStyleElementType.subtotalRow1);
		setFont(subtotalRow1, createColor(ColorSchemeIndex.text1, 0.0d), true);
		setInterior(subtotalRow1, Pattern.solid, createColor(ColorSchemeIndex.background1, -0.249977111117893d));
		
		// Only the second and third column subheadings get a medium top border. columnSubheading1
		// is not touched.
		TableStyleElement columnSubheading2 = getElement(style, TableStyleElementType.columnSubheading2);
		setBorder(columnSubheading2, BordersIndex.top, BorderStyle.medium, createColor(ColorSchemeIndex.background1, -0.249977111117893d));

		TableStyleElement columnSubheading3 = getElement(style, TableStyleElementType.columnSubheading3);
		setBorder(columnSubheading3, BordersIndex.top, BorderStyle.medium, createColor(ColorSchemeIndex.background1, -0.249977111117893d));
		
		TableStyleElement rowSubheading1 = getElement(style, TableStyleElementType.rowSubheading1);
		setFont(rowSubheading1, createColor(ColorSchemeIndex.text1, 0.0d), true);
		setInterior(rowSubheading1, Pattern.solid, createColor(ColorSchemeIndex.background1, -0.249977111117893d));
		setBorder(rowSubheading1, BordersIndex.bottom, BorderStyle.medium, createColor(ColorSchemeIndex.background1, -0.1499984740745262d));
		
		TableStyleElement rowSubheading2 = getElement(style, TableStyleElementType.rowSubheading2);
		setFont(rowSubheading2, createColor(ColorSchemeIndex.text1, 0.0d), true);
		
		// The page field labels leave out the right border and the values leave out the left. The
		// border between a label and its value is therefore never set by either element.
		TableStyleElement pageFieldLabels = getElement(style, TableStyleElementType.pageFieldLabels);
		setBorder(pageFieldLabels, BordersIndex.left, BorderStyle.medium, createColor(ColorSchemeIndex.text1, 0.499984740745262d));
		setBorder(pageFieldLabels, BordersIndex.top, BorderStyle.medium, createColor(ColorSchemeIndex.text1, 0.499984740745262d));
		setBorder(pageFieldLabels, BordersIndex.bottom, BorderStyle.medium, createColor(ColorSchemeIndex.text1, 0.499984740745262d));
		
		TableStyleElement pageFieldValues = getElement(style, TableStyleElementType.pageFieldValues);
		setBorder(pageFieldValues, BordersIndex.right, BorderStyle.medium, createColor(ColorSchemeIndex.text1, 0.499984740745262d));
		setBorder(pageFieldValues, BordersIndex.top, BorderStyle.medium, createColor(ColorSchemeIndex.text1, 0.499984740745262d));	
		setBorder(pageFieldValues, BordersIndex.bottom, BorderStyle.medium, createColor(ColorSchemeIndex.text1, 0.499984740745262d));

	}

	/**
	 * Dark4 to Dark7 set the same elements with the same shade values in the same order. They
	 * differ only in the accent: Dark4 uses accent3, Dark5 accent4, Dark6 accent5 and Dark7
	 * accent6. A change to one should be repeated in all four.
	 */
	private static void getPivotStyleDark7(TableStyleImpl style) {
		style.setShowAsAvailableTableStyle(false);

		TableStyleElement whole = getElement(style, TableStyleElementType.wholeTable);
		setFont(whole, createColor(ColorSchemeIndex.text1, 0.0d), false);
		// The whole table fill uses 0.5999…, while rowStripe2 uses 0.3999…. That difference is the
		// only thing that sets the striped rows apart from the others.
		setInterior(whole, Pattern.solid, createColor(ColorSchemeIndex.accent6, 0.5999938962981048d));
		// The 0.7999… value is reused for this inside border, for the columnStripe2 sides, for the
		// bottom of subtotalRow1 and for the fill of rowSubheading1.
		setBorder(whole, BordersIndex.insideHorizontal, BorderStyle.thin, createColor(ColorSchemeIndex.accent6, 0.7999816888943144d));
		
		// The header row, total row, page field labels and page field values all use background1
		// text on an accent fill of -0.4999…. Of these four, only pageFieldValues passes false as
		// the font flag.
		TableStyleElement headerRow = getElement(style, TableStyleElementType.headerRow);
		setFont(headerRow, createColor(ColorSchemeIndex.background1, 0.0d), true);
		setInterior(headerRow, Pattern.solid, createColor(ColorSchemeIndex.accent6, -0.499984740745262d));		
		// This is the only border in the accent series that uses a 0.0 value, so it is drawn in
		// the plain accent colour.
		setBorder(headerRow, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.accent6, 0.0d));
		// The inside horizontal border matches this element's own fill, so lines between stacked
		// header rows share the header fill colour.
		setBorder(headerRow, BordersIndex.insideHorizontal, BorderStyle.thin, createColor(ColorSchemeIndex.accent6, -0.499984740745262d));
		
		TableStyleElement totalRow = getElement(style, TableStyleElementType.totalRow);
		setFont(totalRow, createColor(ColorSchemeIndex.background1, 0.0d), true);
		setInterior(totalRow, Pattern.solid, createColor(ColorSchemeIndex.accent6, -0.499984740745262d));		

		TableStyleElement rowStripe2 = getElement(style, TableStyleElementType.rowStripe2);
		setInterior(rowStripe2, Pattern.solid, createColor(ColorSchemeIndex.accent6, 0.3999755851924192d));
			
		// Only columnStripe2 gets side borders here. columnStripe1 is left untouched, unlike in
		// Dark8.
		TableStyleElement columnStripe2 = getElement(style, TableStyleElementType.columnStripe2);
		setBorder(columnStripe2, BordersIndex.left, BorderStyle.thin, createColor(ColorSchemeIndex.accent6, 0.7999816888943144d));
		setBorder(columnStripe2, BordersIndex.right, BorderStyle.thin, createColor(ColorSchemeIndex.accent6, 0.7999816888943144d));		

		TableStyleElement subtotalRow1 = getElement(style, TableStyleElementType.subtotalRow1);
		setFont(subtotalRow1, createColor(ColorSchemeIndex.text1, 0.0d), true);
		setBorder(subtotalRow1, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.accent6, 0.7999816888943144d));		
		
		// The top and bottom borders of rowSubheading1 reuse the rowStripe2 fill value (0.3999…),
		// and its fill reuses the whole table's inside border value (0.7999…).
		TableStyleElement rowSubheading1 = getElement(style, TableStyleElementType.rowSubheading1);
		setFont(rowSubheading1, createColor(ColorSchemeIndex.text1, 0.0d), true);
		setInterior(rowSubheading1, Pattern.solid, createColor(ColorSchemeIndex.accent6, 0.7999816888943144d));		
		setBorder(rowSubheading1, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent6, 0.3999755851924192d));
		setBorder(rowSubheading1, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.accent6, 0.3999755851924192d));

		TableStyleElement rowSubheading2 = getElement(style, TableStyleElementType.rowSubheading2);
		setFont(rowSubheading2, createColor(ColorSchemeIndex.text1, 0.0d), true);
		
		// The label and value elements both keep only an inside horizontal border in their own
		// fill colour and have no outer edges.
		TableStyleElement pageFieldLabels = getElement(style, TableStyleElementType.pageFieldLabels);
		setFont(pageFieldLabels, createColor(ColorSchemeIndex.background1, 0.0d), true);
		setInterior(pageFieldLabels, Pattern.solid, createColor(ColorSchemeIndex.accent6, -0.499984740745262d));
		setBorder(pageFieldLabels, BordersIndex.insideHorizontal, BorderStyle.thin, createColor(ColorSchemeIndex.accent6, -0.499984740745262d));
		
		TableStyleElement pageFieldValues = getElement(style, TableStyleElementType.pageFieldValues);
		setFont(pageFieldValues, createColor(ColorSchemeIndex.background1, 0.0d), false);
		setInterior(pageFieldValues, Pattern.solid, createColor(ColorSchemeIndex.accent6, -0.499984740745262d));
		setBorder(pageFieldValues, BordersIndex.insideHorizontal, BorderStyle.thin, createColor(ColorSchemeIndex.accent6, -0.499984740745262d));
		
	}

	/**
	 * This is the same layout as Dark7, but with accent5.
	 */
	private static void getPivotStyleDark6(TableStyleImpl style) {
		style.setShowAsAvailableTableStyle(false);

		TableStyleElement whole = getElement(style, TableStyleElementType.wholeTable);
		setFont(whole, createColor(ColorSchemeIndex.text1, 0.0d), false);
		setInterior(whole, Pattern.solid, createColor(ColorSchemeIndex.accent5, 0.5999938962981048d));
		setBorder(whole, BordersIndex.insideHorizontal, BorderStyle.thin, createColor(ColorSchemeIndex.accent5, 0.7999816888943144d));
		
		TableStyleElement headerRow = getElement(style, TableStyleElementType.headerRow);
		setFont(headerRow, createColor(ColorSchemeIndex.background1, 0.0d), true);
		setInterior(headerRow, Pattern.solid, createColor(ColorSchemeIndex.accent5, -0.499984740745262d));		
		setBorder(headerRow, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.accent5, 0.0d));
		setBorder(headerRow, BordersIndex.insideHorizontal, BorderStyle.thin, createColor(ColorSchemeIndex.accent5, -0.499984740745262d));
		
		TableStyleElement totalRow = getElement(style, TableStyleElementType.totalRow);
		setFont(totalRow, createColor(ColorSchemeIndex.background1, 0.0d), true);
		setInterior(totalRow, Pattern.solid, createColor(ColorSchemeIndex.accent5, -0.499984740745262d));		

		TableStyleElement rowStripe2 = getElement(style, TableStyleElementType.rowStripe2);
		setInterior(rowStripe2, Pattern.solid, createColor(ColorSchemeIndex.accent5, 0.3999755851924192d));
			
		TableStyleElement columnStripe2 = getElement(style, TableStyleElementType.columnStripe2);
		setBorder(columnStripe2, BordersIndex.left, BorderStyle.thin, createColor(ColorSchemeIndex.accent5, 0.7999816888943144d));
		setBorder(columnStripe2, BordersIndex.right, BorderStyle.thin, createColor(ColorSchemeIndex.accent5, 0.7999816888943144d));

		TableStyleElement subtotalRow1 = getElement(style, TableStyleElementType.subtotalRow1);
		setFont(subtotalRow1, createColor(ColorSchemeIndex.text1, 0.0d), true);
		setBorder(subtotalRow1, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.accent5, 0.7999816888943144d));
		
		TableStyleElement rowSubheading1 = getElement(style, TableStyleElementType.rowSubheading1);
		setFont(rowSubheading1, createColor(ColorSchemeIndex.text1, 0.0d), true);
		setInterior(rowSubheading1, Pattern.solid, createColor(ColorSchemeIndex.accent5, 0.7999816888943144d));
		setBorder(rowSubheading1, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent5, 0.3999755851924192d));
		setBorder(rowSubheading1, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.accent5, 0.3999755851924192d));
		
		TableStyleElement rowSubheading2 = getElement(style, TableStyleElementType.rowSubheading2);
		setFont(rowSubheading2, createColor(ColorSchemeIndex.text1, 0.0d), true);
		
		TableStyleElement pageFieldLabels = getElement(style, TableStyleElementType.pageFieldLabels);
		setFont(pageFieldLabels, createColor(ColorSchemeIndex.background1, 0.0d), true);
		setInterior(pageFieldLabels, Pattern.solid, createColor(ColorSchemeIndex.accent5, -0.499984740745262d));
		setBorder(pageFieldLabels, BordersIndex.insideHorizontal, BorderStyle.thin, createColor(ColorSchemeIndex.accent5, -0.499984740745262d));
		
		TableStyleElement pageFieldValues = getElement(style, TableStyleElementType.pageFieldValues);
		setFont(pageFieldValues, createColor(ColorSchemeIndex.background1, 0.0d), false);
		setInterior(pageFieldValues, Pattern.solid, createColor(ColorSchemeIndex.accent5, -0.499984740745262d));
		setBorder(pageFieldValues, BordersIndex.insideHorizontal, BorderStyle.thin, createColor(ColorSchemeIndex.accent5, -0.499984740745262d));

	}

	/**
	 * This is the same layout as Dark7, but with accent4.
	 */
	private static void getPivotStyleDark5(TableStyleImpl style) {
		style.setShowAsAvailableTableStyle(false);

		TableStyleElement whole = getElement(style, TableStyleElementType.wholeTable);
		setFont(whole, createColor(ColorSchemeIndex.text1, 0.0d), false);
		setInterior(whole, Pattern.solid, createColor(ColorSchemeIndex.accent4, 0.5999938962981048d));
		setBorder(whole, BordersIndex.insideHorizontal, BorderStyle.thin, createColor(ColorSchemeIndex.accent4, 0.7999816888943144d));
		
		TableStyleElement headerRow = getElement(style, TableStyleElementType.headerRow);		
		setFont(headerRow, createColor(ColorSchemeIndex.background1, 0.0d), true);
		setInterior(headerRow, Pattern.solid, createColor(ColorSchemeIndex.accent4, -0.499984740745262d));
		setBorder(headerRow, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.accent4, 0.0d));
		setBorder(headerRow, BordersIndex.insideHorizontal, BorderStyle.thin, createColor(ColorSchemeIndex.accent4, -0.499984740745262d));
		
		TableStyleElement totalRow = getElement(style, TableStyleElementType.totalRow);
		setFont(totalRow, createColor(ColorSchemeIndex.background1, 0.0d), true);
		setInterior(totalRow, Pattern.solid, createColor(ColorSchemeIndex.accent4, -0.499984740745262d));		

		TableStyleElement rowStripe2 = getElement(style, TableStyleElementType.rowStripe2);
		setInterior(rowStripe2, Pattern.solid, createColor(ColorSchemeIndex.accent4, 0.3999755851924192d));			
		
		TableStyleElement columnStripe2 = getElement(style, TableStyleElementType.columnStripe2);
		setBorder(columnStripe2, BordersIndex.left, BorderStyle.thin, createColor(ColorSchemeIndex.accent4, 0.7999816888943144d));
		setBorder(columnStripe2, BordersIndex.right, BorderStyle.thin, createColor(ColorSchemeIndex.accent4, 0.7999816888943144d));
		
		TableStyleElement subtotalRow1 = getElement(style, TableStyleElementType.subtotalRow1);
		setFont(subtotalRow1, createColor(ColorSchemeIndex.text1, 0.0d), true);
		setBorder(subtotalRow1, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.accent4, 0.7999816888943144d));
		
		TableStyleElement rowSubheading1 = getElement(style, TableStyleElementType.rowSubheading1);
		setFont(rowSubheading1, createColor(ColorSchemeIndex.text1, 0.0d), true);
		setInterior(rowSubheading1, Pattern.solid, createColor(ColorSchemeIndex.accent4, 0.7999816888943144d));
		setBorder(rowSubheading1, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent4, 0.3999755851924192d));
		setBorder(rowSubheading1, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.accent4, 0.3999755851924192d));
		
		TableStyleElement rowSubheading2 = getElement(style, TableStyleElementType.rowSubheading2);
		setFont(rowSubheading2, createColor(ColorSchemeIndex.text1, 0.0d), true);
		
		TableStyleElement pageFieldLabels = getElement(style, TableStyleElementType.pageFieldLabels);
		setFont(pageFieldLabels, createColor(ColorSchemeIndex.background1, 0.0d), true);		
		setInterior(pageFieldLabels, Pattern.solid, createColor(ColorSchemeIndex.accent4, -0.499984740745262d));
		setBorder(pageFieldLabels, BordersIndex.insideHorizontal, BorderStyle.thin, createColor(ColorSchemeIndex.accent4, -0.499984740745262d));
		
		TableStyleElement pageFieldValues = getElement(style, TableStyleElementType.pageFieldValues);
		setFont(pageFieldValues, createColor(ColorSchemeIndex.background1, 0.0d), false);
		setInterior(pageFieldValues, Pattern.solid, createColor(ColorSchemeIndex.accent4, -0.499984740745262d));
		setBorder(pageFieldValues, BordersIndex.insideHorizontal, BorderStyle.thin, createColor(ColorSchemeIndex.accent4, -0.499984740745262d));

	}

	/**
	 * This is the same layout as Dark7, but with accent3.
	 */
	private static void getPivotStyleDark4(TableStyleImpl style) {
		style.setShowAsAvailableTableStyle(false);
		
		TableStyleElement whole = getElement(style, TableStyleElementType.wholeTable);
		setFont(whole, createColor(ColorSchemeIndex.text1, 0.0d), false);
		setInterior(whole, Pattern.solid, createColor(ColorSchemeIndex.accent3, 0.5999938962981048d));
		setBorder(whole, BordersIndex.insideHorizontal, BorderStyle.thin, createColor(ColorSchemeIndex.accent3, 0.7999816888943144d));
		
		TableStyleElement headerRow = getElement(style, TableStyleElementType.headerRow);
		setFont(headerRow, createColor(ColorSchemeIndex.background1, 0.0d), true);
		setInterior(headerRow, Pattern.solid, createColor(ColorSchemeIndex.accent3, -0.499984740745262d));		
		setBorder(headerRow, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.accent3, 0.0d));
		setBorder(headerRow, BordersIndex.insideHorizontal, BorderStyle.thin, createColor(ColorSchemeIndex.accent3, -0.499984740745262d));
		
		TableStyleElement totalRow = getElement(style, TableStyleElementType.totalRow);
		setFont(totalRow, createColor(ColorSchemeIndex.background1, 0.0d), true);
		setInterior(totalRow, Pattern.solid, createColor(ColorSchemeIndex.accent3, -0.499984740745262d));		

		TableStyleElement rowStripe2 = getElement(style, TableStyleElementType.rowStripe2);
		setInterior(rowStripe2, Pattern.solid, createColor(ColorSchemeIndex.accent3, 0.3999755851924192d));
		
		TableStyleElement columnStripe2 = getElement(style, TableStyleElementType.columnStripe2);
		setBorder(columnStripe2, BordersIndex.left, BorderStyle.thin, createColor(ColorSchemeIndex.accent3, 0.7999816888943144d));
		setBorder(columnStripe2, BordersIndex.right, BorderStyle.thin, createColor(ColorSchemeIndex.accent3, 0.7999816888943144d));
		
		TableStyleElement subtotalRow1 = getElement(style, TableStyleElementType.subtotalRow1);
		setFont(subtotalRow1, createColor(ColorSchemeIndex.text1, 0.0d), true);
		setBorder(subtotalRow1, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.accent3, 0.7999816888943144d));
		
		TableStyleElement rowSubheading1 = getElement(style, TableStyleElementType.rowSubheading1);
		setFont(rowSubheading1, createColor(ColorSchemeIndex.text1, 0.0d), true);
		setInterior(rowSubheading1, Pattern.solid, createColor(ColorSchemeIndex.accent3, 0.7999816888943144d));
		setBorder(rowSubheading1, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent3, 0.3999755851924192d));
		setBorder(rowSubheading1, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.accent3, 0.3999755851924192d));
		
		TableStyleElement rowSubheading2 = getElement(style, TableStyleElementType.rowSubheading2);
		setFont(rowSubheading2, createColor(ColorSchemeIndex.text1, 0.0d), true);
		
		TableStyleElement pageFieldLabels = getElement(style, TableStyleElementType.pageFieldLabels);
		setFont(pageFieldLabels, createColor(ColorSchemeIndex.background1, 0.0d), true);		
		setInterior(pageFieldLabels, Pattern.solid, createColor(ColorSchemeIndex.accent3, -0.499984740745262d));
		setBorder(pageFieldLabels, BordersIndex.insideHorizontal, BorderStyle.thin, createColor(ColorSchemeIndex.accent3, -0.499984740745262d));
		
		TableStyleElement pageFieldValues = getElement(style, TableStyleElementType.pageFieldValues);
		setFont(pageFieldValues, createColor(ColorSchemeIndex.background1, 0.0d), false);
		setInterior(pageFieldValues, Pattern.solid, createColor(ColorSchemeIndex.accent3, -0.499984740745262d));
		setBorder(pageFieldValues, BordersIndex.insideHorizontal, BorderStyle.thin, createColor(ColorSchemeIndex.accent3, -0.499984740745262d));

	}	
}
