package com.obvivio.spreadsheet.impl.output.emitter;

import com.obvivio.spreadsheet.impl.output.BorderStyle;
import com.obvivio.spreadsheet.impl.output.BordersIndex;
import com.obvivio.spreadsheet.impl.output.Pattern;
import com.obvivio.spreadsheet.impl.output.TableStyleElement;
import com.obvivio.spreadsheet.impl.output.TableStyleElementType;
import com.obvivio.spreadsheet.impl.output.themes.ColorSchemeIndex;
import com.obvivio.spreadsheet.impl.util.UnitTestAnnotation;

/**
 * Each method fills a caller-supplied TableStyleImpl in place and returns nothing, despite the get
 * prefix. The methods read no state and differ only in the literal indexes, styles and values they
 * pass, so a builder can be edited without touching the others.
 */
@UnitTestAnnotation(excludePublicClassTest = true)
public class TableStyleFactory {

	/**
	 * Same layout as Medium24 and Medium23 with accent3 in every accent slot. The mapping is
	 * Medium25 to accent3, Medium24 to accent2 and Medium23 to accent1, so a layout change must be
	 * copied into all three.
	 */
	private static void getTableStyleMedium25( TableStyleImpl tableStyle ) {
		// Every builder here sets this flag to false before touching any element, so none of these
		// styles is offered as a pivot table style.
		tableStyle.setShowAsAvailablePivotTableStyle( false );
		TableStyleElement wholeTable = getElement(tableStyle, TableStyleElementType.wholeTable);
    	// The font flag is false only on wholeTable. Every other element that calls setFont in
    	// this class passes true.
    	setFont(wholeTable, createColor(ColorSchemeIndex.text1, 0), false );
    	// This value for the wholeTable fill is shared by Medium23, Medium24 and Medium25. Change
    	// it in all three or they stop matching.
    	setInterior(wholeTable, Pattern.solid,
    			createColor(ColorSchemeIndex.accent3, 0.7999816888943144d) );
		
    	// All six wholeTable borders use the same thin style and the same 0.3999755851924192
    	// value, shared with the other two accent builders.
    	setBorder(wholeTable, BordersIndex.left, BorderStyle.thin,
    			createColor(ColorSchemeIndex.accent3, 0.3999755851924192d) );
		setBorder(wholeTable, BordersIndex.right, BorderStyle.thin,
				createColor(ColorSchemeIndex.accent3, 0.3999755851924192d) );
		setBorder(wholeTable, BordersIndex.top, BorderStyle.thin,
				createColor(ColorSchemeIndex.accent3, 0.3999755851924192d) );
		setBorder(wholeTable, BordersIndex.bottom, BorderStyle.thin,
				createColor(ColorSchemeIndex.accent3, 0.3999755851924192d) );
		setBorder(wholeTable, BordersIndex.insideVertical, BorderStyle.thin,
				createColor(ColorSchemeIndex.accent3, 0.3999755851924192d) );
		setBorder(wholeTable, BordersIndex.insideHorizontal, BorderStyle.thin,
				createColor(ColorSchemeIndex.accent3, 0.3999755851924192d) );
		
		TableStyleElement headerRow = getElement(tableStyle, TableStyleElementType.headerRow);
		setFont(headerRow, createColor(ColorSchemeIndex.text1, 0), true );
		
		TableStyleElement totalRow = getElement(tableStyle, TableStyleElementType.totalRow);
		setFont(totalRow, createColor(ColorSchemeIndex.text1, 0), true );
		// The total row top border is the only border here drawn medium and with a value of 0,
		// unlike the thin grid lines that use 0.3999755851924192.
		setBorder(totalRow, BordersIndex.top, BorderStyle.medium,
				createColor(ColorSchemeIndex.accent3, 0d) );
		
		TableStyleElement firstColumn = getElement(tableStyle, TableStyleElementType.firstColumn);
		setFont(firstColumn, createColor(ColorSchemeIndex.text1, 0), true );

		TableStyleElement lastColumn = getElement(tableStyle, TableStyleElementType.lastColumn);
		setFont(lastColumn, createColor(ColorSchemeIndex.text1, 0), true );
		
		TableStyleElement rowStripe1 = getElement(tableStyle, TableStyleElementType.rowStripe1);
		// The stripes use 0.5999938962981048, between the wholeTable fill (0.7999816888943144) and
		// the border value (0.3999755851924192).
		setInterior(rowStripe1, Pattern.solid,
    			createColor(ColorSchemeIndex.accent3, 0.5999938962981048d) );
		
		// The column stripe repeats the row stripe fill exactly. No call in this class gives a
		// second row or column stripe a fill.
		TableStyleElement columnStripe1 = getElement(tableStyle, TableStyleElementType.columnStripe1);
		setInterior(columnStripe1, Pattern.solid,
    			createColor(ColorSchemeIndex.accent3, 0.5999938962981048d) );
	}

	/**
	 * Accent2 variant of the Medium25 layout. Only the ColorSchemeIndex accent argument differs.
	 */
	private static void getTableStyleMedium24( TableStyleImpl tableStyle ) {
		tableStyle.setShowAsAvailablePivotTableStyle( false );
		TableStyleElement wholeTable = getElement(tableStyle, TableStyleElementType.wholeTable);
    	setFont(wholeTable, createColor(ColorSchemeIndex.text1, 0), false );
    	setInterior(wholeTable, Pattern.solid,
    			createColor(ColorSchemeIndex.accent2, 0.7999816888943144d) );
		
    	setBorder(wholeTable, BordersIndex.left, BorderStyle.thin,
    			createColor(ColorSchemeIndex.accent2, 0.3999755851924192d) );
		setBorder(wholeTable, BordersIndex.right, BorderStyle.thin,
				createColor(ColorSchemeIndex.accent2, 0.3999755851924192d) );
		setBorder(wholeTable, BordersIndex.top, BorderStyle.thin,
				createColor(ColorSchemeIndex.accent2, 0.3999755851924192d) );
		setBorder(wholeTable, BordersIndex.bottom, BorderStyle.thin,
				createColor(ColorSchemeIndex.accent2, 0.3999755851924192d) );
		setBorder(wholeTable, BordersIndex.insideVertical, BorderStyle.thin,
				createColor(ColorSchemeIndex.accent2, 0.3999755851924192d) );
		setBorder(wholeTable, BordersIndex.insideHorizontal, BorderStyle.thin,
				createColor(ColorSchemeIndex.accent2, 0.3999755851924192d) );
		
		TableStyleElement headerRow = getElement(tableStyle, TableStyleElementType.headerRow);
		setFont(headerRow, createColor(ColorSchemeIndex.text1, 0), true );
		
		TableStyleElement totalRow = getElement(tableStyle, TableStyleElementType.totalRow);
		setFont(totalRow, createColor(ColorSchemeIndex.text1, 0), true );
		setBorder(totalRow, BordersIndex.top, BorderStyle.medium,
				createColor(ColorSchemeIndex.accent2, 0d) );
		
		TableStyleElement firstColumn = getElement(tableStyle, TableStyleElementType.firstColumn);
		setFont(firstColumn, createColor(ColorSchemeIndex.text1, 0), true );

		TableStyleElement lastColumn = getElement(tableStyle, TableStyleElementType.lastColumn);
		setFont(lastColumn, createColor(ColorSchemeIndex.text1, 0), true );
		
		TableStyleElement rowStripe1 = getElement(tableStyle, TableStyleElementType.rowStripe1);
		setInterior(rowStripe1, Pattern.solid,
    			createColor(ColorSchemeIndex.accent2, 0.5999938962981048d) );
		
		TableStyleElement columnStripe1 = getElement(tableStyle, TableStyleElementType.columnStripe1);
		setInterior(columnStripe1, Pattern.solid,
    			createColor(ColorSchemeIndex.accent2, 0.5999938962981048d) );
	}

	/**
	 * Accent1 variant of the Medium25 layout. Only the ColorSchemeIndex accent argument differs.
	 */
	private static void getTableStyleMedium23( TableStyleImpl tableStyle ) {
		tableStyle.setShowAsAvailablePivotTableStyle( false );
		TableStyleElement wholeTable = getElement(tableStyle, TableStyleElementType.wholeTable);
    	setFont(wholeTable, createColor(ColorSchemeIndex.text1, 0), false );
    	setInterior(wholeTable, Pattern.solid,
    			createColor(ColorSchemeIndex.accent1, 0.7999816888943144d) );
		
    	setBorder(wholeTable, BordersIndex.left, BorderStyle.thin,
    			createColor(ColorSchemeIndex.accent1, 0.3999755851924192d) );
		setBorder(wholeTable, BordersIndex.right, BorderStyle.thin,
				createColor(ColorSchemeIndex.accent1, 0.3999755851924192d) );
		setBorder(wholeTable, BordersIndex.top, BorderStyle.thin,
				createColor(ColorSchemeIndex.accent1, 0.3999755851924192d) );
		setBorder(wholeTable, BordersIndex.bottom, BorderStyle.thin,
				createColor(ColorSchemeIndex.accent1, 0.3999755851924192d) );
		setBorder(wholeTable, BordersIndex.insideVertical, BorderStyle.thin,
				createColor(ColorSchemeIndex.accent1, 0.3999755851924192d) );
		setBorder(wholeTable, BordersIndex.insideHorizontal, BorderStyle.thin,
				createColor(ColorSchemeIndex.accent1, 0.3999755851924192d) );
		
		TableStyleElement headerRow = getElement(tableStyle, TableStyleElementType.headerRow);
		setFont(headerRow, createColor(ColorSchemeIndex.text1, 0), true );
		
		TableStyleElement totalRow = getElement(tableStyle, TableStyleElementType.totalRow);
		setFont(totalRow, createColor(ColorSchemeIndex.text1, 0), true );
		setBorder(totalRow, BordersIndex.top, BorderStyle.medium,
				createColor(ColorSchemeIndex.accent1, 0d) );
		
		TableStyleElement firstColumn = getElement(tableStyle, TableStyleElementType.firstColumn);
		setFont(firstColumn, createColor(ColorSchemeIndex.text1, 0), true );

		TableStyleElement lastColumn = getElement(tableStyle, TableStyleElementType.lastColumn);
		setFont(lastColumn, createColor(ColorSchemeIndex.text1, 0), true );
		
		TableStyleElement rowStripe1 = getElement(tableStyle, TableStyleElementType.rowStripe1);
		setInterior(rowStripe1, Pattern.solid,
    			createColor(ColorSchemeIndex.accent1, 0.5999938962981048d) );
		
		TableStyleElement columnStripe1 = getElement(tableStyle, TableStyleElementType.columnStripe1);
		setInterior(columnStripe1, Pattern.solid,
    			createColor(ColorSchemeIndex.accent1, 0.5999938962981048d) );

	}

	/**
	 * Same element layout as Medium23 to Medium25, but it uses no accent color. Fills come from
	 * background1 with negative values, and every border is text1 with 0.
	 */
	private static void getTableStyleMedium22( TableStyleImpl tableStyle ) {
		tableStyle.setShowAsAvailablePivotTableStyle( false );
		TableStyleElement wholeTable = getElement(tableStyle, TableStyleElementType.wholeTable);
    	setFont(wholeTable, createColor(ColorSchemeIndex.text1, 0), false );
    	// The stripe value below (-0.3499862666707358) is further from zero than this wholeTable
    	// fill (-0.1499984740745262), so the two fills differ.
    	setInterior(wholeTable, Pattern.solid,
    			createColor(ColorSchemeIndex.background1, -0.1499984740745262d) );
		
    	setBorder(wholeTable, BordersIndex.left, BorderStyle.thin,
    			createColor(ColorSchemeIndex.text1, 0) );
		setBorder(wholeTable, BordersIndex.right, BorderStyle.thin,
				createColor(ColorSchemeIndex.text1, 0) );
		setBorder(wholeTable, BordersIndex.top, BorderStyle.thin,
				createColor(ColorSchemeIndex.text1, 0) );
		setBorder(wholeTable, BordersIndex.bottom, BorderStyle.thin,
				createColor(ColorSchemeIndex.text1, 0) );
		setBorder(wholeTable, BordersIndex.insideVertical, BorderStyle.thin,
				createColor(ColorSchemeIndex.text1, 0) );
		setBorder(wholeTable, BordersIndex.insideHorizontal, BorderStyle.thin,
				createColor(ColorSchemeIndex.text1, 0) );
		
		TableStyleElement headerRow = getElement(tableStyle, TableStyleElementType.headerRow);
		setFont(headerRow, createColor(ColorSchemeIndex.text1, 0), true );
		
		TableStyleElement totalRow = getElement(tableStyle, TableStyleElementType.totalRow);
		setFont(totalRow, createColor(ColorSchemeIndex.text1, 0), true );
		// This keeps the medium top border on the total row but in text1, matching this method's
		// grid color.
		setBorder(totalRow, BordersIndex.top, BorderStyle.medium,
				createColor(ColorSchemeIndex.text1, 0) );
		
		TableStyleElement firstColumn = getElement(tableStyle, TableStyleElementType.firstColumn);
		setFont(firstColumn, createColor(ColorSchemeIndex.text1, 0), true );

		TableStyleElement lastColumn = getElement(tableStyle, TableStyleElementType.lastColumn);
		setFont(lastColumn, createColor(ColorSchemeIndex.text1, 0), true );
		
		TableStyleElement rowStripe1 = getElement(tableStyle, TableStyleElementType.rowStripe1);
		setInterior(rowStripe1, Pattern.solid,
    			createColor(ColorSchemeIndex.background1, -0.3499862666707358d) );
		
		TableStyleElement columnStripe1 = getElement(tableStyle, TableStyleElementType.columnStripe1);
		setInterior(columnStripe1, Pattern.solid,
    			createColor(ColorSchemeIndex.background1, -0.3499862666707358d) );
	}

	/**
	 * Medium16 to Medium21 share one layout and differ only in the accent used for the header and
	 * first and last column fills. The mapping is Medium16 to accent1 through Medium21 to accent6.
	 */
	private static void getTableStyleMedium21( TableStyleImpl tableStyle ) {
		tableStyle.setShowAsAvailablePivotTableStyle( false );
		TableStyleElement wholeTable = getElement(tableStyle, TableStyleElementType.wholeTable);
    	setFont(wholeTable, createColor(ColorSchemeIndex.text1, 0), false );
		
    	// This layout draws only the outer top and bottom borders of the whole table. It sets no
    	// left, right or inside borders, unlike Medium22 to Medium25.
    	setBorder(wholeTable, BordersIndex.top, BorderStyle.medium,
				createColor(ColorSchemeIndex.text1, 0) );
		setBorder(wholeTable, BordersIndex.bottom, BorderStyle.medium,
				createColor(ColorSchemeIndex.text1, 0) );
		
		TableStyleElement headerRow = getElement(tableStyle, TableStyleElementType.headerRow);
		// Header, first column and last column text uses background1 over an accent fill, with the
		// flag true.
		setFont(headerRow, createColor(ColorSchemeIndex.background1, 0), true );
		setInterior(headerRow, Pattern.solid, createColor(ColorSchemeIndex.accent6, 0) );
		// The header bottom border matches the whole-table top and bottom borders: medium width,
		// text1, value 0.
		setBorder(headerRow, BordersIndex.bottom, BorderStyle.medium,
				createColor(ColorSchemeIndex.text1, 0) );
		
		// Unlike Medium22 to Medium25, the total row gets no setFont call here, only a doubleLine
		// top border.
		TableStyleElement totalRow = getElement(tableStyle, TableStyleElementType.totalRow);
		setBorder(totalRow, BordersIndex.top, BorderStyle.doubleLine,
				createColor(ColorSchemeIndex.text1, 0) );
		
		TableStyleElement firstColumn = getElement(tableStyle, TableStyleElementType.firstColumn);
		setFont(firstColumn, createColor(ColorSchemeIndex.background1, 0), true );
		setInterior(firstColumn, Pattern.solid, createColor(ColorSchemeIndex.accent6, 0) );

		TableStyleElement lastColumn = getElement(tableStyle, TableStyleElementType.lastColumn);
		setFont(lastColumn, createColor(ColorSchemeIndex.background1, 0), true );
		setInterior(lastColumn, Pattern.solid, createColor(ColorSchemeIndex.accent6, 0) );
		
		TableStyleElement rowStripe1 = getElement(tableStyle, TableStyleElementType.rowStripe1);
		// An unsuffixed decimal literal is already a double in Java, so this equals the
		// -0.1499984740745262d written with a suffix in Medium22.
		setInterior(rowStripe1, Pattern.solid,
    			createColor(ColorSchemeIndex.background1, -0.1499984740745262) );
		
		TableStyleElement columnStripe1 = getElement(tableStyle, TableStyleElementType.columnStripe1);
		setInterior(columnStripe1, Pattern.solid,
    			createColor(ColorSchemeIndex.background1, -0.1499984740745262) );
	}

	/**
	 * Accent5 variant of the Medium21 layout.
	 */
	private static void getTableStyleMedium20( TableStyleImpl tableStyle ) {
		tableStyle.setShowAsAvailablePivotTableStyle( false );
	
		TableStyleElement wholeTable = getElement(tableStyle, TableStyleElementType.wholeTable);
    	setFont(wholeTable, createColor(ColorSchemeIndex.text1, 0), false );
		
    	setBorder(wholeTable, BordersIndex.top, BorderStyle.medium,
				createColor(ColorSchemeIndex.text1, 0) );
		setBorder(wholeTable, BordersIndex.bottom, BorderStyle.medium,
				createColor(ColorSchemeIndex.text1, 0) );
		
		TableStyleElement headerRow = getElement(tableStyle, TableStyleElementType.headerRow);
		setFont(headerRow, createColor(ColorSchemeIndex.background1, 0), true );
		setInterior(headerRow, Pattern.solid, createColor(ColorSchemeIndex.accent5, 0) );
		setBorder(headerRow, BordersIndex.bottom, BorderStyle.medium,
				createColor(ColorSchemeIndex.text1, 0) );
		
		TableStyleElement totalRow = getElement(tableStyle, TableStyleElementType.totalRow);
		setBorder(totalRow, BordersIndex.top, BorderStyle.doubleLine,
				createColor(ColorSchemeIndex.text1, 0) );
		
		TableStyleElement firstColumn = getElement(tableStyle, TableStyleElementType.firstColumn);
		setFont(firstColumn, createColor(ColorSchemeIndex.background1, 0), true );
		setInterior(firstColumn, Pattern.solid, createColor(ColorSchemeIndex.accent5, 0) );

		TableStyleElement lastColumn = getElement(tableStyle, TableStyleElementType.lastColumn);
		setFont(lastColumn, createColor(ColorSchemeIndex.background1, 0), true );
		setInterior(lastColumn, Pattern.solid, createColor(ColorSchemeIndex.accent5, 0) );
		
		TableStyleElement rowStripe1 = getElement(tableStyle, TableStyleElementType.rowStripe1);
		setInterior(rowStripe1, Pattern.solid,
    			createColor(ColorSchemeIndex.background1, -0.1499984740745262) );
		
		TableStyleElement columnStripe1 = getElement(tableStyle, TableStyleElementType.columnStripe1);
		setInterior(columnStripe1, Pattern.solid,
    			createColor(ColorSchemeIndex.background1, -0.1499984740745262) );
	}

	/**
	 * Accent4 variant of the Medium21 layout.
	 */
	private static void getTableStyleMedium19( TableStyleImpl tableStyle ) {
		tableStyle.setShowAsAvailablePivotTableStyle( false );
		TableStyleElement wholeTable = getElement(tableStyle, TableStyleElementType.wholeTable);
    	setFont(wholeTable, createColor(ColorSchemeIndex.text1, 0), false );
		
    	setBorder(wholeTable, BordersIndex.top, BorderStyle.medium,
				createColor(ColorSchemeIndex.text1, 0) );
		setBorder(wholeTable, BordersIndex.bottom, BorderStyle.medium,
				createColor(ColorSchemeIndex.text1, 0) );
		
		TableStyleElement headerRow = getElement(tableStyle, TableStyleElementType.headerRow);
		setFont(headerRow, createColor(ColorSchemeIndex.background1, 0), true );
		setInterior(headerRow, Pattern.solid, createColor(ColorSchemeIndex.accent4, 0) );
		setBorder(headerRow, BordersIndex.bottom, BorderStyle.medium,
				createColor(ColorSchemeIndex.text1, 0) );
		
		TableStyleElement totalRow = getElement(tableStyle, TableStyleElementType.totalRow);
		setBorder(totalRow, BordersIndex.top, BorderStyle.doubleLine,
				createColor(ColorSchemeIndex.text1, 0) );
		
		TableStyleElement firstColumn = getElement(tableStyle, TableStyleElementType.firstColumn);
		setFont(firstColumn, createColor(ColorSchemeIndex.background1, 0), true );
		setInterior(firstColumn, Pattern.solid, createColor(ColorSchemeIndex.accent4, 0) );

		TableStyleElement lastColumn = getElement(tableStyle, TableStyleElementType.lastColumn);
		setFont(lastColumn, createColor(ColorSchemeIndex.background1, 0), true );
		setInterior(lastColumn, Pattern.solid, createColor(ColorSchemeIndex.accent4, 0) );
		
		TableStyleElement rowStripe1 = getElement(tableStyle, TableStyleElementType.rowStripe1);
		setInterior(rowStripe1, Pattern.solid,
    			createColor(ColorSchemeIndex.background1, -0.1499984740745262) );
		
		TableStyleElement columnStripe1 = getElement(tableStyle, TableStyleElementType.columnStripe1);
		setInterior(columnStripe1, Pattern.solid,
    			createColor(ColorSchemeIndex.background1, -0.1499984740745262) );
	}

	/**
	 * Accent3 variant of the Medium21 layout.
	 */
	private static void getTableStyleMedium18( TableStyleImpl tableStyle ) {
		tableStyle.setShowAsAvailablePivotTableStyle( false );
		TableStyleElement wholeTable = getElement(tableStyle, TableStyleElementType.wholeTable);
    	setFont(wholeTable, createColor(ColorSchemeIndex.text1, 0), false );
		
    	setBorder(wholeTable, BordersIndex.top, BorderStyle.medium,
				createColor(ColorSchemeIndex.text1, 0) );
		setBorder(wholeTable, BordersIndex.bottom, BorderStyle.medium,
				createColor(ColorSchemeIndex.text1, 0) );
		
		TableStyleElement headerRow = getElement(tableStyle, TableStyleElementType.headerRow);
		setFont(headerRow, createColor(ColorSchemeIndex.background1, 0), true );
		setInterior(headerRow, Pattern.solid, createColor(ColorSchemeIndex.accent3, 0) );
		setBorder(headerRow, BordersIndex.bottom, BorderStyle.medium,
				createColor(ColorSchemeIndex.text1, 0) );
		
		TableStyleElement totalRow = getElement(tableStyle, TableStyleElementType.totalRow);
		setBorder(totalRow, BordersIndex.top, BorderStyle.doubleLine,
				createColor(ColorSchemeIndex.text1, 0) );
		
		TableStyleElement firstColumn = getElement(tableStyle, TableStyleElementType.firstColumn);
		setFont(firstColumn, createColor(ColorSchemeIndex.background1, 0), true );
		setInterior(firstColumn, Pattern.solid, createColor(ColorSchemeIndex.accent3, 0) );

		TableStyleElement lastColumn = getElement(tableStyle, TableStyleElementType.lastColumn);
		setFont(lastColumn, createColor(ColorSchemeIndex.background1, 0), true );
		setInterior(lastColumn, Pattern.solid, createColor(ColorSchemeIndex.accent3, 0) );
		
		TableStyleElement rowStripe1 = getElement(tableStyle, TableStyleElementType.rowStripe1);
		setInterior(rowStripe1, Pattern.solid,
    			createColor(ColorSchemeIndex.background1, -0.1499984740745262) );
		
		TableStyleElement columnStripe1 = getElement(tableStyle, TableStyleElementType.columnStripe1);
		setInterior(columnStripe1, Pattern.solid,
    			createColor(ColorSchemeIndex.background1, -0.1499984740745262) );
	}

	/**
	 * Accent2 variant of the Medium21 layout.
	 */
	private static void getTableStyleMedium17( TableStyleImpl tableStyle ) {
		tableStyle.setShowAsAvailablePivotTableStyle( false );
		TableStyleElement wholeTable = getElement(tableStyle, TableStyleElementType.wholeTable);
    	setFont(wholeTable, createColor(ColorSchemeIndex.text1, 0), false );
		
    	setBorder(wholeTable, BordersIndex.top, BorderStyle.medium,
				createColor(ColorSchemeIndex.text1, 0) );
		setBorder(wholeTable, BordersIndex.bottom, BorderStyle.medium,
				createColor(ColorSchemeIndex.text1, 0) );
		
		TableStyleElement headerRow = getElement(tableStyle, TableStyleElementType.headerRow);
		setFont(headerRow, createColor(ColorSchemeIndex.background1, 0), true );
		setInterior(headerRow, Pattern.solid, createColor(ColorSchemeIndex.accent2, 0) );
		setBorder(headerRow, BordersIndex.bottom, BorderStyle.medium,
				createColor(ColorSchemeIndex.text1, 0) );
		
		TableStyleElement totalRow = getElement(tableStyle, TableStyleElementType.totalRow);
		setBorder(totalRow, BordersIndex.top, BorderStyle.doubleLine,
				createColor(ColorSchemeIndex.text1, 0) );
		
		TableStyleElement firstColumn = getElement(tableStyle, TableStyleElementType.firstColumn);
		setFont(firstColumn, createColor(ColorSchemeIndex.background1, 0), true );
		setInterior(firstColumn, Pattern.solid, createColor(ColorSchemeIndex.accent2, 0) );

		TableStyleElement lastColumn = getElement(tableStyle, TableStyleElementType.lastColumn);
		setFont(lastColumn, createColor(ColorSchemeIndex.background1, 0), true );
		setInterior(lastColumn, Pattern.solid, createColor(ColorSchemeIndex.accent2, 0) );
		
		TableStyleElement rowStripe1 = getElement(tableStyle, TableStyleElementType.rowStripe1);
		setInterior(rowStripe1, Pattern.solid,
    			createColor(ColorSchemeIndex.background1, -0.1499984740745262) );
		
		TableStyleElement columnStripe1 = getElement(tableStyle, TableStyleElementType.columnStripe1);
		setInterior(columnStripe1, Pattern.solid,
    			createColor(ColorSchemeIndex.background1, -0.1499984740745262) );
	}

	/**
	 * Accent1 variant of the Medium21 layout.
	 */
	private static void getTableStyleMedium16( TableStyleImpl tableStyle ) {
		tableStyle.setShowAsAvailablePivotTableStyle( false );
		TableStyleElement wholeTable = getElement(tableStyle, TableStyleElementType.wholeTable);
    	setFont(wholeTable, createColor(ColorSchemeIndex.text1, 0), false );
		
    	setBorder(wholeTable, BordersIndex.top, BorderStyle.medium,
				createColor(ColorSchemeIndex.text1, 0) );
		setBorder(wholeTable, BordersIndex.bottom, BorderStyle.medium,
				createColor(ColorSchemeIndex.text1, 0) );
		
		TableStyleElement headerRow = getElement(tableStyle, TableStyleElementType.headerRow);
		setFont(headerRow, createColor(ColorSchemeIndex.background1, 0), true );
		setInterior(headerRow, Pattern.solid, createColor(ColorSchemeIndex.accent1, 0) );
		setBorder(headerRow, BordersIndex.bottom, BorderStyle.medium,
				createColor(ColorSchemeIndex.text1, 0) );
		
		TableStyleElement totalRow = getElement(tableStyle, TableStyleElementType.totalRow);
		setBorder(totalRow, BordersIndex.top, BorderStyle.doubleLine,
				createColor(ColorSchemeIndex.text1, 0) );
		
		TableStyleElement firstColumn = getElement(tableStyle, TableStyleElementType.firstColumn);
		setFont(firstColumn, createColor(ColorSchemeIndex.background1, 0), true );
		setInterior(firstColumn, Pattern.solid, createColor(ColorSchemeIndex.accent1, 0) );

		TableStyleElement lastColumn = getElement(tableStyle, TableStyleElementType.lastColumn);
		setFont(lastColumn, createColor(ColorSchemeIndex.background1, 0), true );
		setInterior(lastColumn, Pattern.solid, createColor(ColorSchemeIndex.accent1, 0) );
		
		TableStyleElement rowStripe1 = getElement(tableStyle, TableStyleElementType.rowStripe1);
		setInterior(rowStripe1, Pattern.solid,
    			createColor(ColorSchemeIndex.background1, -0.1499984740745262) );
		
		TableStyleElement columnStripe1 = getElement(tableStyle, TableStyleElementType.columnStripe1);
		setInterior(columnStripe1, Pattern.solid,
    			createColor(ColorSchemeIndex.background1, -0.1499984740745262) );
	}

}
