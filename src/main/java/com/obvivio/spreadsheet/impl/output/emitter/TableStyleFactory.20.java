package com.obvivio.spreadsheet.impl.output.emitter;
import com.obvivio.spreadsheet.impl.output.BorderStyle;
import com.obvivio.spreadsheet.impl.output.BordersIndex;
import com.obvivio.spreadsheet.impl.output.Pattern;
import com.obvivio.spreadsheet.impl.output.TableStyleElement;
import com.obvivio.spreadsheet.impl.output.TableStyleElementType;
import com.obvivio.spreadsheet.impl.output.themes.ColorSchemeIndex;
import com.obvivio.spreadsheet.impl.util.UnitTestAnnotation;

/**
 * Builds built-in pivot table styles, one private builder per style named in the comment above it.
 * Each builder returns nothing and writes into the TableStyleImpl it is given, so the caller owns
 * that object and sees every change made to it.
 */
@UnitTestAnnotation(excludePublicClassTest=true)
public class TableStyleFactory
{


	// PivotStyleDark23
	private static void getPivotStyleDark23( TableStyleImpl style )
	{
		// Every pivot builder here starts by passing false to this setter. A new builder copied
		// from these keeps the same setting unless it is meant to differ.
		style.setShowAsAvailableTableStyle( false );
		
		// whole table
		TableStyleElement element = getElement( style, TableStyleElementType.wholeTable );
		// c is reused for every setter in the method, so each call takes whatever c holds at that
		// moment. Each setter whose colour differs needs its own createColor before it, or the
		// previous colour carries over to the wrong element.
		Color c = createColor( ColorSchemeIndex.accent1, 0.7999816888943144 );
		// wholeTable passes false as the font flag, while totalRow, firstHeaderCell, subtotalRow2
		// and the row subheadings pass true. The flag is chosen per element, not per style.
		setFont( element, c , false );
		c = createColor( ColorSchemeIndex.accent1, 0 );
		setInterior( element, Pattern.solid, c );
		c = createColor( ColorSchemeIndex.background1, 0 );
		// The whole table has a solid accent1 fill, and its inside vertical borders are
		// background1 lines drawn over that fill. They are thin, while the header bottom border
		// and the total top border are medium.
		setBorder( element, BordersIndex.insideVertical, BorderStyle.thin, c );
				
		// headerRow
		element = getElement( style, TableStyleElementType.headerRow );
		// headerRow, firstColumn and pageFieldLabels all use accent1 with the same negative second
		// argument. Changing only one of them makes those areas stop matching.
		c = createColor( ColorSchemeIndex.accent1, -0.249977111117893 );
		setInterior( element, Pattern.solid, c );
		c = createColor( ColorSchemeIndex.background1, 0 );
		setBorder( element , BordersIndex.bottom, BorderStyle.medium, c );
		
		// totalRow
		element = getElement( style, TableStyleElementType.totalRow );
		c = createColor( ColorSchemeIndex.background1, 0 );		
		setFont( element, c , true );
		c = createColor( ColorSchemeIndex.background1, 0 );
		setBorder( element, BordersIndex.top, BorderStyle.medium, c );
		
		// firstColumn
		element = getElement( style, TableStyleElementType.firstColumn );
		c = createColor( ColorSchemeIndex.accent1, -0.249977111117893 );
		setInterior( element, Pattern.solid, c );
		
		// rowStripe2
		element = getElement( style, TableStyleElementType.rowStripe2 );
		// Only the second stripe of each pair gets a fill in this style, and both use the same
		// value. No rowStripe1 or columnStripe1 element is set here.
		c = createColor( ColorSchemeIndex.accent1, 0.3999755851924192 );
		setInterior( element, Pattern.solid, c );
		
		// columnStripe2
		element = getElement( style, TableStyleElementType.columnStripe2 );
		c = createColor( ColorSchemeIndex.accent1, 0.3999755851924192 );		
		setInterior( element, Pattern.solid, c );
		
		// firstHeaderCell
		element = getElement( style, TableStyleElementType.firstHeaderCell );
		c = createColor( ColorSchemeIndex.background1, 0 );
		setFont( element, c , true);
		
		// subtotalRow1		
		element = getElement( style, TableStyleElementType.subtotalRow1 );
		// subtotalRow1 reuses the whole-table font colour, with accent1 and the same second
		// argument, but keeps the flag false. subtotalRow2 instead switches to background1 with
		// the flag true.
		c = createColor( ColorSchemeIndex.accent1, 0.7999816888943144 );
		setFont( element, c, false );

		// subtotalRow2
		element = getElement( style, TableStyleElementType.subtotalRow2 );
		c = createColor( ColorSchemeIndex.background1, 0 );		
		setFont( element, c, true );
		
		// rowSubheading1
		element = getElement( style, TableStyleElementType.rowSubheading1 );
		c = createColor( ColorSchemeIndex.background1, 0 );
		setFont( element, c , true);
		
		// rowSubheading2
		element = getElement( style, TableStyleElementType.rowSubheading2 );
		c = createColor( ColorSchemeIndex.background1, 0 );
		setFont( element, c , true);
		
		// pageFieldLabels
		element = getElement( style, TableStyleElementType.pageFieldLabels );
		c = createColor( ColorSchemeIndex.accent1, -0.249977111117893 );
		setInterior( element, Pattern.solid, c );
		
	}

	
	// PivotStyleDark22
	private static void getPivotStyleDark22( TableStyleImpl style )
	{
		// Same element layout as Dark23, but the colours come from background1 and text1 rather
		// than an accent index. Editing the accent choice in Dark23 therefore has no counterpart
		// here.
		style.setShowAsAvailableTableStyle( false );
		
		// whole table
		TableStyleElement element = getElement( style, TableStyleElementType.wholeTable );
		Color c = createColor( ColorSchemeIndex.background1, -0.1499984740745262 );
		setFont( element, c , false );
		// The fill uses background1 with a negative second argument, and the header fill uses
		// text1 with the positive value of the same size: -0.4999… against 0.4999… on different
		// scheme indexes.
		c = createColor( ColorSchemeIndex.background1, -0.499984740745262 );
		setInterior( element, Pattern.solid, c );
		c = createColor( ColorSchemeIndex.background1, 0 );
		setBorder( element, BordersIndex.insideVertical, BorderStyle.thin, c );
				
		// headerRow
		element = getElement( style, TableStyleElementType.headerRow );
		// headerRow, firstColumn and pageFieldLabels share this text1 value, matching the way
		// Dark23 groups the same three elements.
		c = createColor( ColorSchemeIndex.text1, 0.499984740745262 );
		setInterior( element, Pattern.solid, c );
		c = createColor( ColorSchemeIndex.background1, 0 );
		setBorder( element , BordersIndex.bottom, BorderStyle.medium, c );
		
		// totalRow
		element = getElement( style, TableStyleElementType.totalRow );
		c = createColor( ColorSchemeIndex.background1, 0 );		
		setFont( element, c , true );
		c = createColor( ColorSchemeIndex.background1, 0 );
		setBorder( element, BordersIndex.top, BorderStyle.medium, c );
		
		// firstColumn
		element = getElement( style, TableStyleElementType.firstColumn );
		c = createColor( ColorSchemeIndex.text1, 0.499984740745262);
		setInterior( element, Pattern.solid, c );
		
		// rowStripe2
		element = getElement( style, TableStyleElementType.rowStripe2 );
		c = createColor( ColorSchemeIndex.background1, -0.4499954222235786 );
		setInterior( element, Pattern.solid, c );
		
		// columnStripe2
		element = getElement( style, TableStyleElementType.columnStripe2 );
		c = createColor( ColorSchemeIndex.background1, -0.4499954222235786 );		
		setInterior( element, Pattern.solid, c );
		
		// firstHeaderCell
		element = getElement( style, TableStyleElementType.firstHeaderCell );
		c = createColor( ColorSchemeIndex.background1, 0 );
		setFont( element, c , true);
		
		// subtotalRow1		
		element = getElement( style, TableStyleElementType.subtotalRow1 );
		// subtotalRow1 uses the same background1 value as the whole-table font, but with the flag
		// true. subtotalRow2 uses text1 with zero.
		c = createColor( ColorSchemeIndex.background1, -0.1499984740745262 );
		setFont( element, c, true );

		// subtotalRow2
		element = getElement( style, TableStyleElementType.subtotalRow2 );
		c = createColor( ColorSchemeIndex.text1, 0 );		
		setFont( element, c, true );
		
		// rowSubheading1
		element = getElement( style, TableStyleElementType.rowSubheading1 );
		c = createColor( ColorSchemeIndex.background1, 0 );
		setFont( element, c , true);
		
		// rowSubheading2
		element = getElement( style, TableStyleElementType.rowSubheading2 );
		c = createColor( ColorSchemeIndex.background1, 0 );
		setFont( element, c , true);
		
		// pageFieldLabels
		element = getElement( style, TableStyleElementType.pageFieldLabels );
		c = createColor( ColorSchemeIndex.text1, 0.499984740745262 );
		setInterior( element, Pattern.solid, c );
		
	}
	
	
	// PivotStyleDark21
	private static void getPivotStyleDark21( TableStyleImpl style )
	{
		// Dark21, Dark20, Dark19 and Dark18 are the same sequence of calls and differ only in the
		// accent index: accent6, accent5, accent4 and accent3. A change to the layout of one, such
		// as a new element or border side, has to be repeated in the other three, or the styles in
		// this family drift apart.
		style.setShowAsAvailableTableStyle( false );
		
		// whole table
		TableStyleElement element = getElement( style, TableStyleElementType.wholeTable );
		Color c = createColor( ColorSchemeIndex.accent6, 0.7999816888943144 );
		setFont( element, c , false );
		c = createColor( ColorSchemeIndex.accent6, 0 );
		setInterior( element, Pattern.solid, c );
				
		// headerRow
		element = getElement( style, TableStyleElementType.headerRow );
		c = createColor( ColorSchemeIndex.background1,0);
		setFont( element, c , true );
		// 0.000000 is the same value as the 0 used for the total row fill below, so the header and
		// total rows get identical text1 fills.
		c = createColor( ColorSchemeIndex.text1, 0.000000 );
		setInterior( element, Pattern.solid, c );
		
		// totalRow
		element = getElement( style, TableStyleElementType.totalRow );
		c = createColor( ColorSchemeIndex.background1, 0 );		
		setFont( element, c , true );
		c = createColor( ColorSchemeIndex.text1, 0 );
		setInterior( element, Pattern.solid, c );
		
		// rowStripe1
		element = getElement( style, TableStyleElementType.rowStripe1 );
		// This accent6 value is used for every border in the style: rowStripe1 top and bottom,
		// columnStripe1 left and right, all four subtotalColumn1 sides, and the columnSubheading1
		// bottom. Keeping them equal keeps the lines uniform.
		c = createColor( ColorSchemeIndex.accent6, 0.3999755851924192 );
		setBorder( element, BordersIndex.top, BorderStyle.thin, c );
		c = createColor( ColorSchemeIndex.accent6, 0.3999755851924192 );
		setBorder( element, BordersIndex.bottom, BorderStyle.thin, c );
		
		// columnStripe1
		element = getElement( style, TableStyleElementType.columnStripe1 );
		c = createColor( ColorSchemeIndex.accent6, 0.3999755851924192 );		
		setBorder( element, BordersIndex.left, BorderStyle.thin, c );
		c = createColor( ColorSchemeIndex.accent6, 0.3999755851924192 );
		setBorder( element, BordersIndex.right, BorderStyle.thin, c );
		
		// subtotalColumn1
		element = getElement( style, TableStyleElementType.subtotalColumn1 );
		// The subtotalColumn1 fill and the rowSubheading1 fill share this accent6 value with a
		// negative second argument. They differ from the positive value used for the borders.
		c = createColor( ColorSchemeIndex.accent6, -0.249977111117893 );		
		setInterior( element, Pattern.solid, c );
		c = createColor( ColorSchemeIndex.accent6, 0.3999755851924192 );		
		setBorder( element, BordersIndex.left, BorderStyle.thin, c );
		c = createColor( ColorSchemeIndex.accent6, 0.3999755851924192 );
		setBorder( element, BordersIndex.right, BorderStyle.thin, c );
		c = createColor( ColorSchemeIndex.accent6, 0.3999755851924192 );
		setBorder( element, BordersIndex.top, BorderStyle.thin, c );
		c = createColor( ColorSchemeIndex.accent6, 0.3999755851924192 );
		setBorder( element, BordersIndex.bottom, BorderStyle.thin, c );
		
		// subtotalRow1 		
		element = getElement( style, TableStyleElementType.subtotalRow1 );
		// subtotalRow1 sets only a font here, with no fill or border, unlike subtotalColumn1
		// above.
		c = createColor( ColorSchemeIndex.background1, 0 );
		setFont( element, c, true );
		
		// columnSubheading1
		element = getElement( style, TableStyleElementType.columnSubheading1 );
		c = createColor( ColorSchemeIndex.accent6, 0.3999755851924192 );		
		setBorder( element, BordersIndex.bottom, BorderStyle.thin, c );
		
		// rowSubheading1
		element = getElement( style, TableStyleElementType.rowSubheading1 );
		c = createColor( ColorSchemeIndex.background1, 0 );
		setFont( element, c , true);
		c = createColor( ColorSchemeIndex.accent6, -0.249977111117893 );
		setInterior( element, Pattern.solid, c );
		
		// rowSubheading2
		element = getElement( style, TableStyleElementType.rowSubheading2 );
		c = createColor( ColorSchemeIndex.background1, 0 );
		setFont( element, c , true);
		
		// pageFieldLabels
		element = getElement( style, TableStyleElementType.pageFieldLabels );
		c = createColor( ColorSchemeIndex.background1, 0 );
		setFont( element, c , true );
		
	}
	
	
	// PivotStyleDark20
	private static void getPivotStyleDark20( TableStyleImpl style )
	{
		// Same layout as Dark21, using accent5. Keep both in step.
		style.setShowAsAvailableTableStyle( false );
		
		// whole table
		TableStyleElement element = getElement( style, TableStyleElementType.wholeTable );
		Color c = createColor( ColorSchemeIndex.accent5, 0.7999816888943144 );
		setFont( element, c , false );
		c = createColor( ColorSchemeIndex.accent5, 0 );
		setInterior( element, Pattern.solid, c );
				
		// headerRow
		element = getElement( style, TableStyleElementType.headerRow );
		c = createColor( ColorSchemeIndex.background1,0);
		setFont( element, c , true );
		c = createColor( ColorSchemeIndex.text1, 0.000000 );
		setInterior( element, Pattern.solid, c );
		
		// totalRow
		element = getElement( style, TableStyleElementType.totalRow );
		c = createColor( ColorSchemeIndex.background1, 0 );		
		setFont( element, c , true );
		c = createColor( ColorSchemeIndex.text1, 0 );
		setInterior( element, Pattern.solid, c );
		
		// rowStripe1
		element = getElement( style, TableStyleElementType.rowStripe1 );
		// The shared border value, used for stripes, subtotalColumn1 sides and columnSubheading1,
		// here on accent5.
		c = createColor( ColorSchemeIndex.accent5, 0.3999755851924192 );
		setBorder( element, BordersIndex.top, BorderStyle.thin, c );
		c = createColor( ColorSchemeIndex.accent5, 0.3999755851924192 );
		setBorder( element, BordersIndex.bottom, BorderStyle.thin, c );
		
		// columnStripe1
		element = getElement( style, TableStyleElementType.columnStripe1 );
		c = createColor( ColorSchemeIndex.accent5, 0.3999755851924192 );		
		setBorder( element, BordersIndex.left, BorderStyle.thin, c );
		c = createColor( ColorSchemeIndex.accent5, 0.3999755851924192 );
		setBorder( element, BordersIndex.right, BorderStyle.thin, c );
		
		// subtotalColumn1
		element = getElement( style, TableStyleElementType.subtotalColumn1 );
		c = createColor( ColorSchemeIndex.accent5, -0.249977111117893 );		
		setInterior( element, Pattern.solid, c );
		c = createColor( ColorSchemeIndex.accent5, 0.3999755851924192 );		
		setBorder( element, BordersIndex.left, BorderStyle.thin, c );
		c = createColor( ColorSchemeIndex.accent5, 0.3999755851924192 );
		setBorder( element, BordersIndex.right, BorderStyle.thin, c );
		c = createColor( ColorSchemeIndex.accent5, 0.3999755851924192 );
		setBorder( element, BordersIndex.top, BorderStyle.thin, c );
		c = createColor( ColorSchemeIndex.accent5, 0.3999755851924192 );
		setBorder( element, BordersIndex.bottom, BorderStyle.thin, c );
		
		// subtotalRow1 		
		element = getElement( style, TableStyleElementType.subtotalRow1 );
		c = createColor( ColorSchemeIndex.background1, 0 );
		setFont( element, c, true );
		
		// columnSubheading1
		element = getElement( style, TableStyleElementType.columnSubheading1 );
		c = createColor( ColorSchemeIndex.accent5, 0.3999755851924192 );		
		setBorder( element, BordersIndex.bottom, BorderStyle.thin, c );
		
		// rowSubheading1
		element = getElement( style, TableStyleElementType.rowSubheading1 );
		c = createColor( ColorSchemeIndex.background1, 0 );
		setFont( element, c , true);
		c = createColor( ColorSchemeIndex.accent5, -0.249977111117893 );
		setInterior( element, Pattern.solid, c );
		
		// rowSubheading2
		element = getElement( style, TableStyleElementType.rowSubheading2 );
		c = createColor( ColorSchemeIndex.background1, 0 );
		setFont( element, c , true);
		
		// pageFieldLabels
		element = getElement( style, TableStyleElementType.pageFieldLabels );
		c = createColor( ColorSchemeIndex.background1, 0 );
		setFont( element, c , true );
		
	}
	
	
	// PivotStyleDark19
	private static void getPivotStyleDark19( TableStyleImpl style )
	{
		// Same layout as Dark21, using accent4. Keep both in step.
		style.setShowAsAvailableTableStyle( false );
		
		// whole table
		TableStyleElement element = getElement( style, TableStyleElementType.wholeTable );
		Color c = createColor( ColorSchemeIndex.accent4, 0.7999816888943144 );
		setFont( element, c , false );
		c = createColor( ColorSchemeIndex.accent4, 0 );
		setInterior( element, Pattern.solid, c );
				
		// headerRow
		element = getElement( style, TableStyleElementType.headerRow );
		c = createColor( ColorSchemeIndex.background1,0);
		setFont( element, c , true );
		c = createColor( ColorSchemeIndex.text1, 0.000000 );
		setInterior( element, Pattern.solid, c );
		
		// totalRow
		element = getElement( style, TableStyleElementType.totalRow );
		c = createColor( ColorSchemeIndex.background1, 0 );		
		setFont( element, c , true );
		c = createColor( ColorSchemeIndex.text1, 0 );
		setInterior( element, Pattern.solid, c );
		
		// rowStripe1
		element = getElement( style, TableStyleElementType.rowStripe1 );
		// The shared border value, used for stripes, subtotalColumn1 sides and columnSubheading1,
		// here on accent4.
		c = createColor( ColorSchemeIndex.accent4, 0.3999755851924192 );
		setBorder( element, BordersIndex.top, BorderStyle.thin, c );
		c = createColor( ColorSchemeIndex.accent4, 0.3999755851924192 );
		setBorder( element, BordersIndex.bottom, BorderStyle.thin, c );
		
		// columnStripe1
		element = getElement( style, TableStyleElementType.columnStripe1 );
		c = createColor( ColorSchemeIndex.accent4, 0.3999755851924192 );		
		setBorder( element, BordersIndex.left, BorderStyle.thin, c );
		c = createColor( ColorSchemeIndex.accent4, 0.3999755851924192 );
		setBorder( element, BordersIndex.right, BorderStyle.thin, c );
		
		// subtotalColumn1
		element = getElement( style, TableStyleElementType.subtotalColumn1 );
		c = createColor( ColorSchemeIndex.accent4, -0.249977111117893 );		
		setInterior( element, Pattern.solid, c );
		c = createColor( ColorSchemeIndex.accent4, 0.3999755851924192 );		
		setBorder( element, BordersIndex.left, BorderStyle.thin, c );
		c = createColor( ColorSchemeIndex.accent4, 0.3999755851924192 );
		setBorder( element, BordersIndex.right, BorderStyle.thin, c );
		c = createColor( ColorSchemeIndex.accent4, 0.3999755851924192 );
		setBorder( element, BordersIndex.top, BorderStyle.thin, c );
		c = createColor( ColorSchemeIndex.accent4, 0.3999755851924192 );
		setBorder( element, BordersIndex.bottom, BorderStyle.thin, c );
		
		// subtotalRow1 		
		element = getElement( style, TableStyleElementType.subtotalRow1 );
		c = createColor( ColorSchemeIndex.background1, 0 );
		setFont( element, c, true );
		
		// columnSubheading1
		element = getElement( style, TableStyleElementType.columnSubheading1 );
		c = createColor( ColorSchemeIndex.accent4, 0.3999755851924192 );		
		setBorder( element, BordersIndex.bottom, BorderStyle.thin, c );
		
		// rowSubheading1
		element = getElement( style, TableStyleElementType.rowSubheading1 );
		c = createColor( ColorSchemeIndex.background1, 0 );
		setFont( element, c , true);
		c = createColor( ColorSchemeIndex.accent4, -0.249977111117893 );
		setInterior( element, Pattern.solid, c );
		
		// rowSubheading2
		element = getElement( style, TableStyleElementType.rowSubheading2 );
		c = createColor( ColorSchemeIndex.background1, 0 );
		setFont( element, c , true);
		
		// pageFieldLabels
		element = getElement( style, TableStyleElementType.pageFieldLabels );
		c = createColor( ColorSchemeIndex.background1, 0 );
		setFont( element, c , true );
		
	}
	
	
	// PivotStyleDark18
	private static void getPivotStyleDark18( TableStyleImpl style )
	{
		// Same layout as Dark21, using accent3. Keep both in step.
		style.setShowAsAvailableTableStyle( false );
		
		// whole table
		TableStyleElement element = getElement( style, TableStyleElementType.wholeTable );
		Color c = createColor( ColorSchemeIndex.accent3, 0.7999816888943144 );
		setFont( element, c , false );
		c = createColor( ColorSchemeIndex.accent3, 0 );
		setInterior( element, Pattern.solid, c );
				
		// headerRow
		element = getElement( style, TableStyleElementType.headerRow );
		c = createColor( ColorSchemeIndex.background1,0);
		setFont( element, c , true );
		c = createColor( ColorSchemeIndex.text1, 0.000000 );
		setInterior( element, Pattern.solid, c );
		
		// totalRow
		element = getElement( style, TableStyleElementType.totalRow );
		c = createColor( ColorSchemeIndex.background1, 0 );		
		setFont( element, c , true );
		c = createColor( ColorSchemeIndex.text1, 0 );
		setInterior( element, Pattern.solid, c );
		
		// rowStripe1
		element = getElement( style, TableStyleElementType.rowStripe1 );
		// The shared border value, used for stripes, subtotalColumn1 sides and columnSubheading1,
		// here on accent3.
		c = createColor( ColorSchemeIndex.accent3, 0.3999755851924192 );
		setBorder( element, BordersIndex.top, BorderStyle.thin, c );
		c = createColor( ColorSchemeIndex.accent3, 0.3999755851924192 );
		setBorder( element, BordersIndex.bottom, BorderStyle.thin, c );
		
		// columnStripe1
		element = getElement( style, TableStyleElementType.columnStripe1 );
		c = createColor( ColorSchemeIndex.accent3, 0.3999755851924192 );		
		setBorder( element, BordersIndex.left, BorderStyle.thin, c );
		c = createColor( ColorSchemeIndex.accent3, 0.3999755851924192 );
		setBorder( element, BordersIndex.right, BorderStyle.thin, c );
		
		// subtotalColumn1
		element = getElement( style, TableStyleElementType.subtotalColumn1 );
		c = createColor( ColorSchemeIndex.accent3, -0.249977111117893 );		
		setInterior( element, Pattern.solid, c );
		c = createColor( ColorSchemeIndex.accent3, 0.3999755851924192 );		
		setBorder( element, BordersIndex.left, BorderStyle.thin, c );
		c = createColor( ColorSchemeIndex.accent3, 0.3999755851924192 );
		setBorder( element, BordersIndex.right, BorderStyle.thin, c );
		c = createColor( ColorSchemeIndex.accent3, 0.3999755851924192 );
		setBorder( element, BordersIndex.top, BorderStyle.thin, c );
		c = createColor( ColorSchemeIndex.accent3, 0.3999755851924192 );
		setBorder( element, BordersIndex.bottom, BorderStyle.thin, c );
		
		// subtotalRow1 		
		element = getElement( style, TableStyleElementType.subtotalRow1 );
		c = createColor( ColorSchemeIndex.background1, 0 );
		setFont( element, c, true );
		
		// columnSubheading1
		element = getElement( style, TableStyleElementType.columnSubheading1 );
		c = createColor( ColorSchemeIndex.accent3, 0.3999755851924192 );		
		setBorder( element, BordersIndex.bottom, BorderStyle.thin, c );
		
		// rowSubheading1
		element = getElement( style, TableStyleElementType.rowSubheading1 );
		c = createColor( ColorSchemeIndex.background1, 0 );
		setFont( element, c , true);
		c = createColor( ColorSchemeIndex.accent3, -0.249977111117893 );
		setInterior( element, Pattern.solid, c );
		
		// rowSubheading2
		element = getElement( style, TableStyleElementType.rowSubheading2 );
		c = createColor( ColorSchemeIndex.background1, 0 );
		setFont( element, c , true);
		
		// pageFieldLabels
		element = getElement( style, TableStyleElementType.pageFieldLabels );
		c = createColor( ColorSchemeIndex.background1, 0 );
		setFont( element, c , true );
		
	}
	


	

}
