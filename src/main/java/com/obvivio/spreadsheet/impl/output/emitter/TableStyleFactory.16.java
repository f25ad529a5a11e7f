package com.obvivio.spreadsheet.impl.output.emitter;

import com.obvivio.spreadsheet.impl.output.BorderStyle;
import com.obvivio.spreadsheet.impl.output.BordersIndex;
import com.obvivio.spreadsheet.impl.output.Pattern;
import com.obvivio.spreadsheet.impl.output.TableStyleElement;
import com.obvivio.spreadsheet.impl.output.TableStyleElementType;
import com.obvivio.spreadsheet.impl.output.themes.ColorSchemeIndex;
import com.obvivio.spreadsheet.impl.util.UnitTestAnnotation;

// Builders for the pivot table styles Light 12 through Light 15, which configure each table
// element's font, interior and borders.
@UnitTestAnnotation(excludePublicClassTest = true)
public class TableStyleFactory
{
	/**
	 * Light 15 uses only text1 and background1, never an accent. It sets no wholeTable or
	 * firstColumn element, and it is the only builder here that styles the page field labels and
	 * values.
	 */
	private static void getPivotStyleLight15( TableStyleImpl style )
	{
		// All four builders clear the show-as-available flag first, so none of these styles is
		// marked as an available table style.
		style.setShowAsAvailableTableStyle( false );
		// The element variable is reused for each block, so every set call applies to the element
		// fetched by the nearest getElement call above it. Each new block must start with its own
		// getElement.
		TableStyleElement element;
		
		element = getElement( style, TableStyleElementType.headerRow);
		setFont(element, createColor(ColorSchemeIndex.text1, 0.0), true);
		// The fill value -0.1499984740745262 on background1 is repeated for the header, total row,
		// row stripe, column stripe, subtotal column and both page field elements, so these areas
		// share one shade; changing one occurrence alone breaks that match.
		setInterior(element, Pattern.solid, createColor(ColorSchemeIndex.background1,-0.1499984740745262)); 
		// The rule under the header uses background1 at -0.3499862666707358. The total row's top
		// rule, the first row subheading's bottom rule and both page field rules use the same
		// value.
		setBorder(element, BordersIndex.bottom, BorderStyle.thin,createColor(ColorSchemeIndex.background1,-0.3499862666707358));
		
		element = getElement( style, TableStyleElementType.totalRow );
		setFont (element, createColor (ColorSchemeIndex.text1, 0.0), true );
		setInterior (element, Pattern.solid, createColor (ColorSchemeIndex.background1,-0.1499984740745262) ); 
		setBorder (element, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.background1,-0.3499862666707358));

		element = getElement( style, TableStyleElementType.rowStripe1 );
		setInterior (element, Pattern.solid, createColor(ColorSchemeIndex.background1,-0.1499984740745262) );

		element = getElement( style, TableStyleElementType.columnStripe1 );
		setInterior (element, Pattern.solid, createColor(ColorSchemeIndex.background1,-0.1499984740745262));
		// Column stripes take left and right borders at -0.249977111117893, a value between the
		// fill value and the header rule value used in this method.
		setBorder (element, BordersIndex.left, BorderStyle.thin, createColor(ColorSchemeIndex.background1,-0.249977111117893));
		setBorder (element, BordersIndex.right, BorderStyle.thin, createColor(ColorSchemeIndex.background1,-0.249977111117893));
		
		element = getElement( style, TableStyleElementType.subtotalColumn1 );
		setInterior (element, Pattern.solid, createColor(ColorSchemeIndex.background1,-0.1499984740745262));
		
		element = getElement( style, TableStyleElementType.subtotalRow1 );
		setFont (element, createColor (ColorSchemeIndex.text1, 0.0), true);
		// The first subtotal row is the only element in Light 15 whose borders are built from
		// text1. Its second argument, 0.499984740745262, is positive, while every background1
		// value in this method is negative.
		setBorder (element, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.text1,0.499984740745262));
		setBorder (element, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.text1, 0.499984740745262));

		element = getElement( style, TableStyleElementType.subtotalRow2 );
		setFont (element, createColor (ColorSchemeIndex.text1, 0.0), true);
		
		element = getElement( style, TableStyleElementType.rowSubheading1 );
		setFont (element, createColor (ColorSchemeIndex.text1, 0.0), true);
		setBorder (element, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.background1,-0.3499862666707358));

		element = getElement( style, TableStyleElementType.rowSubheading2 );
		setFont (element, createColor (ColorSchemeIndex.text1, 0.0), true);
		
		element = getElement( style, TableStyleElementType.pageFieldLabels );
		setInterior(element, Pattern.solid, createColor(ColorSchemeIndex.background1,-0.1499984740745262)); 
		setBorder(element, BordersIndex.bottom, BorderStyle.thin,createColor(ColorSchemeIndex.background1,-0.3499862666707358));

		element = getElement( style, TableStyleElementType.pageFieldValues );
		setInterior(element, Pattern.solid, createColor(ColorSchemeIndex.background1,-0.1499984740745262)); 
		setBorder(element, BordersIndex.bottom, BorderStyle.thin,createColor(ColorSchemeIndex.background1,-0.3499862666707358));
	}

	private static void getPivotStyleLight14( TableStyleImpl style )
	{
		style.setShowAsAvailableTableStyle( false );
		TableStyleElement element;
		
		element = getElement( style, TableStyleElementType.wholeTable);
		// wholeTable is the only element whose font call passes false. Every other font call in
		// these builders passes true with text1 at 0.0.
		setFont(element, createColor(ColorSchemeIndex.accent6, -0.249977111117893), false);
		setBorder(element, BordersIndex.insideHorizontal, BorderStyle.thin,createColor(ColorSchemeIndex.accent6,0.7999816888943144)); 

		element = getElement( style, TableStyleElementType.headerRow );
		setFont(element, createColor (ColorSchemeIndex.text1, 0.0), true);
		// The header and total rows are boxed on all four sides with medium borders in the plain
		// accent at 0.0. These are the only medium borders set by any builder in this class.
		setBorder (element, BordersIndex.left, BorderStyle.medium, createColor(ColorSchemeIndex.accent6,0.0));
		setBorder (element, BordersIndex.right, BorderStyle.medium, createColor(ColorSchemeIndex.accent6,0.0));
		setBorder (element, BordersIndex.top, BorderStyle.medium, createColor(ColorSchemeIndex.accent6,0.0));
		setBorder (element, BordersIndex.bottom, BorderStyle.medium, createColor(ColorSchemeIndex.accent6,0.0));
		// The header's inside horizontal border is background1 at 0.0. It does not match the
		// accent at 0.7999816888943144 that wholeTable sets for the same border.
		setBorder (element, BordersIndex.insideHorizontal, BorderStyle.thin, createColor(ColorSchemeIndex.background1, 0.0)); 

		element = getElement( style, TableStyleElementType.totalRow );
		setFont(element, createColor (ColorSchemeIndex.text1, 0.0), true);
		setBorder (element, BordersIndex.left, BorderStyle.medium, createColor(ColorSchemeIndex.accent6,0.0));
		setBorder (element, BordersIndex.right, BorderStyle.medium, createColor(ColorSchemeIndex.accent6,0.0));
		setBorder (element, BordersIndex.top, BorderStyle.medium, createColor(ColorSchemeIndex.accent6,0.0));
		setBorder (element, BordersIndex.bottom, BorderStyle.medium, createColor(ColorSchemeIndex.accent6,0.0));

		element = getElement( style, TableStyleElementType.firstColumn );
		setBorder (element, BordersIndex.right, BorderStyle.thin, createColor(ColorSchemeIndex.accent6,0.0));

		element = getElement( style, TableStyleElementType.rowStripe1 );
		// Row stripes are boxed in the accent at 0.5999938962981048, the same value as the first
		// subtotal row's top and bottom rules. Column stripes use the plain accent at 0.0.
		setBorder (element, BordersIndex.left, BorderStyle.thin, createColor(ColorSchemeIndex.accent6,0.5999938962981048));
		setBorder (element, BordersIndex.right, BorderStyle.thin, createColor(ColorSchemeIndex.accent6,0.5999938962981048));
		setBorder (element, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent6,0.5999938962981048));
		setBorder (element, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.accent6,0.5999938962981048));

		element = getElement( style, TableStyleElementType.columnStripe1 );
		setBorder (element, BordersIndex.left, BorderStyle.thin, createColor(ColorSchemeIndex.accent6,0.0));
		setBorder (element, BordersIndex.right, BorderStyle.thin, createColor(ColorSchemeIndex.accent6,0.0));
		setBorder (element, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent6,0.0));
		setBorder (element, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.accent6,0.0));

		element = getElement( style, TableStyleElementType.subtotalRow1 );
		setFont(element, createColor (ColorSchemeIndex.text1, 0.0), true);
		// This fill uses 0.7999816888943144, shared with the first row subheading's fill, the
		// wholeTable inside horizontal border and the column subheading top rules.
		setInterior (element, Pattern.solid, createColor (ColorSchemeIndex.accent6,0.7999816888943144) ); 
		setBorder (element, BordersIndex.top, BorderStyle.thin,createColor(ColorSchemeIndex.accent6,0.5999938962981048));
		setBorder (element, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.accent6,0.5999938962981048)); 

		element = getElement( style, TableStyleElementType.subtotalRow2 );
		setFont(element, createColor (ColorSchemeIndex.text1, 0.0), true);

		element = getElement( style, TableStyleElementType.columnSubheading2 );
		// Only the second and third column subheadings get a top rule. No builder here sets the
		// first column subheading.
		setBorder (element, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent6,0.7999816888943144));
 
		element = getElement( style, TableStyleElementType.columnSubheading3 );
		setBorder (element, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent6, 0.7999816888943144)); 

		element = getElement( style, TableStyleElementType.rowSubheading1 );
		setFont(element, createColor (ColorSchemeIndex.text1, 0.0), true);
		setInterior (element, Pattern.solid, createColor (ColorSchemeIndex.accent6,0.7999816888943144) );
		// The rule under the first row subheading is background1 at 0.0, not the accent used for
		// its fill.
		setBorder (element, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.background1,0.0)); 

		element = getElement( style, TableStyleElementType.rowSubheading2 );
		setFont(element, createColor (ColorSchemeIndex.text1, 0.0), true);
	}

	private static void getPivotStyleLight13( TableStyleImpl style )
	{
		style.setShowAsAvailableTableStyle( false );
		TableStyleElement element;
		
		element = getElement( style, TableStyleElementType.wholeTable);
		setFont(element, createColor(ColorSchemeIndex.accent5,-0.249977111117893), false);
		setBorder(element, BordersIndex.insideHorizontal, BorderStyle.thin,createColor(ColorSchemeIndex.accent5,0.7999816888943144));

		element = getElement( style, TableStyleElementType.headerRow );
		setFont(element, createColor (ColorSchemeIndex.text1, 0.0), true);
		setBorder (element, BordersIndex.left, BorderStyle.medium, createColor(ColorSchemeIndex.accent5,0.0));
		setBorder (element, BordersIndex.right, BorderStyle.medium, createColor(ColorSchemeIndex.accent5,0.0));
		setBorder (element, BordersIndex.top, BorderStyle.medium, createColor(ColorSchemeIndex.accent5,0.0));
		setBorder (element, BordersIndex.bottom, BorderStyle.medium, createColor(ColorSchemeIndex.accent5,0.0)); 
		setBorder (element, BordersIndex.insideHorizontal, BorderStyle.thin, createColor(ColorSchemeIndex.background1,0.0));

		element = getElement( style, TableStyleElementType.totalRow );
		setFont(element, createColor (ColorSchemeIndex.text1, 0.0), true);
		setBorder (element, BordersIndex.left, BorderStyle.medium, createColor(ColorSchemeIndex.accent5,0.0));
		setBorder (element, BordersIndex.right, BorderStyle.medium, createColor(ColorSchemeIndex.accent5,0.0));
		setBorder (element, BordersIndex.top, BorderStyle.medium, createColor(ColorSchemeIndex.accent5,0.0));
		setBorder (element, BordersIndex.bottom, BorderStyle.medium, createColor(ColorSchemeIndex.accent5,0.0));

		element = getElement( style, TableStyleElementType.firstColumn );
		setBorder (element, BordersIndex.right, BorderStyle.thin, createColor(ColorSchemeIndex.accent5, 0.0));

		element = getElement( style, TableStyleElementType.rowStripe1 );
		setBorder (element, BordersIndex.left, BorderStyle.thin, createColor(ColorSchemeIndex.accent5,0.5999938962981048));
		setBorder (element, BordersIndex.right, BorderStyle.thin, createColor(ColorSchemeIndex.accent5, 0.5999938962981048));
		setBorder (element, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent5,0.5999938962981048));
		setBorder (element, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.accent5, 0.5999938962981048)); 

		element = getElement( style, TableStyleElementType.columnStripe1 );
		setBorder (element, BordersIndex.left, BorderStyle.thin, createColor(ColorSchemeIndex.accent5, 0.0)); 
		setBorder (element, BordersIndex.right, BorderStyle.thin, createColor(ColorSchemeIndex.accent5, 0.0)); 
		setBorder (element, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent5, 0.0)); 
		setBorder (element, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.accent5, 0.0)); 

		element = getElement( style, TableStyleElementType.subtotalRow1 );
		setFont(element, createColor (ColorSchemeIndex.text1, 0.0), true);
		setInterior (element, Pattern.solid,createColor (ColorSchemeIndex.accent5, 0.7999816888943144)); 
		setBorder (element, BordersIndex.top, BorderStyle.thin,createColor(ColorSchemeIndex.accent5, 0.5999938962981048));
		setBorder (element, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.accent5, 0.5999938962981048)); 

		element = getElement( style, TableStyleElementType.subtotalRow2 );
		setFont (element, createColor (ColorSchemeIndex.text1, 0.0), true); 

		element = getElement( style, TableStyleElementType.columnSubheading2 );
		setBorder (element, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent5, 0.7999816888943144)); 
	
		element = getElement( style, TableStyleElementType.columnSubheading3 );
		setBorder (element, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent5, 0.7999816888943144)); 

		element = getElement( style, TableStyleElementType.rowSubheading1 );
		setFont (element, createColor (ColorSchemeIndex.text1, 0.0), true);
		setInterior (element, Pattern.solid, createColor (ColorSchemeIndex.accent5, 0.7999816888943144)); 
		setBorder (element, BordersIndex.bottom, BorderStyle.thin,createColor(ColorSchemeIndex.background1, 0.0)); 

		element = getElement( style, TableStyleElementType.rowSubheading2 );
		setFont (element, createColor (ColorSchemeIndex.text1, 0.0), true); 
	}

	/**
	 * Light 12, 13 and 14 set the same elements with the same border styles, font flags and second
	 * createColor arguments. They differ only in the accent: accent4 here, accent5 in Light 13 and
	 * accent6 in Light 14. An edit made to one layout leaves the three out of step unless it is
	 * repeated in the other two.
	 */
	private static void getPivotStyleLight12( TableStyleImpl style )
	{
		style.setShowAsAvailableTableStyle( false );
		TableStyleElement element;
		
		element = getElement( style, TableStyleElementType.wholeTable);
		setFont(element, createColor(ColorSchemeIndex.accent4, -0.249977111117893), false);
		setBorder(element, BordersIndex.insideHorizontal, BorderStyle.thin,createColor(ColorSchemeIndex.accent4,0.7999816888943144)); 

		element = getElement( style, TableStyleElementType.headerRow );
		setFont(element, createColor (ColorSchemeIndex.text1, 0.0), true);
		setBorder (element, BordersIndex.left, BorderStyle.medium, createColor(ColorSchemeIndex.accent4,0.0));
		setBorder (element, BordersIndex.right, BorderStyle.medium, createColor(ColorSchemeIndex.accent4,0.0));
		setBorder (element, BordersIndex.top, BorderStyle.medium, createColor(ColorSchemeIndex.accent4,0.0));
		setBorder (element, BordersIndex.bottom, BorderStyle.medium, createColor(ColorSchemeIndex.accent4,0.0)); 
		setBorder (element, BordersIndex.insideHorizontal, BorderStyle.thin, createColor(ColorSchemeIndex.background1,0.0)); 

		element = getElement( style, TableStyleElementType.totalRow );
		setFont(element, createColor (ColorSchemeIndex.text1, 0.0), true);
		setBorder (element, BordersIndex.left, BorderStyle.medium, createColor(ColorSchemeIndex.accent4,0.0));
		setBorder (element, BordersIndex.right, BorderStyle.medium, createColor(ColorSchemeIndex.accent4,0.0));
		setBorder (element, BordersIndex.top, BorderStyle.medium, createColor(ColorSchemeIndex.accent4,0.0));
		setBorder (element, BordersIndex.bottom, BorderStyle.medium, createColor(ColorSchemeIndex.accent4,0.0));

		element = getElement( style, TableStyleElementType.firstColumn );
		setBorder (element, BordersIndex.right, BorderStyle.thin, createColor(ColorSchemeIndex.accent4, 0.0));

		// Only the first row and column stripe elements are set in these builders; no second
		// stripe element is configured.
		element = getElement( style, TableStyleElementType.rowStripe1 );
		setBorder (element, BordersIndex.left, BorderStyle.thin, createColor(ColorSchemeIndex.accent4,0.5999938962981048));
		setBorder (element, BordersIndex.right, BorderStyle.thin, createColor(ColorSchemeIndex.accent4, 0.5999938962981048));
		setBorder (element, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent4,0.5999938962981048));
		setBorder (element, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.accent4, 0.5999938962981048)); 

		element = getElement( style, TableStyleElementType.columnStripe1 );
		setBorder (element, BordersIndex.left, BorderStyle.thin, createColor(ColorSchemeIndex.accent4, 0.0)); 
		setBorder (element, BordersIndex.right, BorderStyle.thin, createColor(ColorSchemeIndex.accent4, 0.0)); 
		setBorder (element, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent4, 0.0)); 
		setBorder (element, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.accent4, 0.0)); 

		element = getElement( style, TableStyleElementType.subtotalRow1 );
		setFont(element, createColor (ColorSchemeIndex.text1, 0.0), true);
		setInterior (element, Pattern.solid,createColor (ColorSchemeIndex.accent4, 0.7999816888943144));
		setBorder (element, BordersIndex.top, BorderStyle.thin,createColor(ColorSchemeIndex.accent4, 0.5999938962981048));
		setBorder (element, BordersIndex.bottom, BorderStyle.thin, createColor(ColorSchemeIndex.accent4, 0.5999938962981048));

		element = getElement( style, TableStyleElementType.subtotalRow2 );
		setFont (element, createColor (ColorSchemeIndex.text1, 0.0), true);

		element = getElement( style, TableStyleElementType.columnSubheading2 );
		setBorder (element, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent4, 0.7999816888943144));

		element = getElement( style, TableStyleElementType.columnSubheading3 );
		setBorder (element, BordersIndex.top, BorderStyle.thin, createColor(ColorSchemeIndex.accent4, 0.7999816888943144));

		element = getElement( style, TableStyleElementType.rowSubheading1 );
		setFont (element, createColor (ColorSchemeIndex.text1, 0.0), true);
		setInterior (element, Pattern.solid, createColor (ColorSchemeIndex.accent4, 0.7999816888943144));
		setBorder (element, BordersIndex.bottom, BorderStyle.thin,createColor(ColorSchemeIndex.background1, 0.0));

		element = getElement( style, TableStyleElementType.rowSubheading2 );
		setFont (element, createColor (ColorSchemeIndex.text1, 0.0), true); 
	}
}
