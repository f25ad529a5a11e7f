package com.obvivio.spreadsheet.impl.output.emitter;

import com.obvivio.spreadsheet.impl.output.BorderStyle;
import com.obvivio.spreadsheet.impl.output.BordersIndex;
import com.obvivio.spreadsheet.impl.output.Pattern;
import com.obvivio.spreadsheet.impl.output.TableStyleElement;
import com.obvivio.spreadsheet.impl.output.TableStyleElementType;
import com.obvivio.spreadsheet.impl.output.themes.ColorSchemeIndex;
import com.obvivio.spreadsheet.impl.util.UnitTestAnnotation;

/**
 * Factory class for table styles.
 */
@UnitTestAnnotation (excludePublicClassTest = true)
public class TableStyleFactory {

	// Fills the given style in place and returns nothing. Unlike Medium5 to Medium7, this style
	// uses only text1 and background1 and never an accent colour. It styles subtotalColumn1 but
	// not firstHeaderCell or columnSubheading1. This method leaves element types it does not name
	// untouched.
	private static void getPivotStyleMedium8( TableStyleImpl style )
	{
		// Set defaults
		style.setShowAsAvailableTableStyle( false );

		// Set options for wholeTable styles
		TableStyleElement element = getElement( style, TableStyleElementType.wholeTable );
		// Each setter below acts on whichever element was fetched last, because the same variable
		// is reassigned for every element type. A setter moved across a getElement call therefore
		// styles a different element.
		setFont( element, createColor( ColorSchemeIndex.text1, 0.0 ), false );

		// Set options for headerRow styles
		element = getElement( style, TableStyleElementType.headerRow );
		setFont( element, createColor( ColorSchemeIndex.background1, 0.0 ), true );
		// The header fill and its top border get the same colour arguments, so a change to one
		// should be made to the other.
		setInterior( element, Pattern.solid, createColor( ColorSchemeIndex.text1, 0.499984740745262 ) );
		setBorder( element, BordersIndex.top, BorderStyle.medium, createColor( ColorSchemeIndex.text1, 0.499984740745262 ) );

		// Set options for totalRow styles
		element = getElement( style, TableStyleElementType.totalRow );
		setFont( element, createColor( ColorSchemeIndex.text1, 0.0 ), true );
		setBorder( element, BordersIndex.top, BorderStyle.thin, createColor( ColorSchemeIndex.text1, 0.0 ) );
		// This bottom border reuses the header's colour arguments, so the header's top edge and
		// the total row's bottom edge share one colour. The top border above uses the plain text1
		// colour instead.
		setBorder( element, BordersIndex.bottom, BorderStyle.medium, createColor( ColorSchemeIndex.text1, 0.499984740745262 ) );

		// Set options for rowStripe1 styles
		element = getElement( style, TableStyleElementType.rowStripe1 );
		// The three rowStripe1 borders, the four subtotalColumn1 borders and the subtotalRow1 fill
		// all pass background1 with -0.249977111117893. Change them together to keep them
		// matching.
		setBorder( element, BordersIndex.top, BorderStyle.thin, createColor( ColorSchemeIndex.background1, -0.249977111117893) );
		setBorder( element, BordersIndex.bottom, BorderStyle.thin, createColor( ColorSchemeIndex.background1, -0.249977111117893 ) );
		setBorder( element, BordersIndex.insideHorizontal, BorderStyle.thin, createColor( ColorSchemeIndex.background1, -0.249977111117893 ) );

		// Set options for columnStripe1 styles
		element = getElement( style, TableStyleElementType.columnStripe1 );
		// Column stripes get medium borders, while row stripes get thin ones. The value
		// -0.1499984740745262 is shared with the rowSubheading1 fill and both page field fills.
		setBorder( element, BordersIndex.left, BorderStyle.medium, createColor( ColorSchemeIndex.background1, -0.1499984740745262 ) );
		setBorder( element, BordersIndex.right, BorderStyle.medium, createColor( ColorSchemeIndex.background1, -0.1499984740745262 ) );

		// Set options for subtotalColumn1 styles
		element = getElement( style, TableStyleElementType.subtotalColumn1 );
		setFont( element, createColor( ColorSchemeIndex.text1, 0.0 ), true );
		// subtotalColumn1 is the only element in this method boxed on all four sides.
		setBorder( element, BordersIndex.left, BorderStyle.medium, createColor( ColorSchemeIndex.background1, -0.249977111117893 ) );
		setBorder( element, BordersIndex.right, BorderStyle.medium, createColor( ColorSchemeIndex.background1, -0.249977111117893 ) );
		setBorder( element, BordersIndex.top, BorderStyle.medium, createColor( ColorSchemeIndex.background1, -0.249977111117893 ) );
		setBorder( element, BordersIndex.bottom, BorderStyle.medium, createColor( ColorSchemeIndex.background1, -0.249977111117893 ) );

		// Set options for subtotalRow1 styles
		element = getElement( style, TableStyleElementType.subtotalRow1 );
		setFont( element, createColor( ColorSchemeIndex.text1, 0.0 ), true );
		setInterior( element, Pattern.solid, createColor( ColorSchemeIndex.background1, -0.249977111117893 )  );

		// Set options for subtotalRow2 styles
		element = getElement( style, TableStyleElementType.subtotalRow2 );
		setFont( element, createColor( ColorSchemeIndex.text1, 0.0 ), true );

		// Set options for rowSubheading1 styles
		element = getElement( style, TableStyleElementType.rowSubheading1 );
		setFont( element, createColor( ColorSchemeIndex.text1, 0.0 ), true );
		setInterior( element, Pattern.solid, createColor( ColorSchemeIndex.background1, -0.1499984740745262 )  );

		// Set options for rowSubheading2 styles
		element = getElement( style, TableStyleElementType.rowSubheading2 );
		setFont( element, createColor( ColorSchemeIndex.text1, 0.0 ), true );

		// Set options for pageFieldLabels styles
		element = getElement( style, TableStyleElementType.pageFieldLabels );
		setInterior( element, Pattern.solid, createColor( ColorSchemeIndex.background1, -0.1499984740745262 )  );

		// Set options for pageFieldValues styles
		element = getElement( style, TableStyleElementType.pageFieldValues );
		setInterior( element, Pattern.solid, createColor( ColorSchemeIndex.background1, -0.1499984740745262 )  );
	}

	// Fills the given style in place and returns nothing. It matches Medium6 and Medium5 line for
	// line, except that every accent colour here is accent6, so a change to one of the three
	// should be repeated in the other two.
	private static void getPivotStyleMedium7( TableStyleImpl style )
	{
		// Set defaults
		style.setShowAsAvailableTableStyle( false );

		// Set options for wholeTable styles
		TableStyleElement element = getElement( style, TableStyleElementType.wholeTable );
		setFont( element, createColor( ColorSchemeIndex.text1, 0.0 ), false );
		// The accent6 value 0.7999816888943144 recurs in the rowSubheading1 bottom border, the
		// rowSubheading2 fill and the page field borders. Those places move together if it
		// changes.
		setBorder( element, BordersIndex.insideHorizontal, BorderStyle.thin, createColor( ColorSchemeIndex.accent6, 0.7999816888943144 ) );

		// Set options for headerRow styles
		element = getElement( style, TableStyleElementType.headerRow );
		setFont( element, createColor( ColorSchemeIndex.background1, 0.0 ), false );
		// The header fill and its insideHorizontal border share accent6 with -0.249977111117893,
		// which is also the colour of the stripe borders and the total row's top border.
		setInterior( element, Pattern.solid, createColor( ColorSchemeIndex.accent6, -0.249977111117893 ) );
		setBorder( element, BordersIndex.insideHorizontal, BorderStyle.thin, createColor( ColorSchemeIndex.accent6, -0.249977111117893 ) );

		// Set options for totalRow styles
		element = getElement( style, TableStyleElementType.totalRow );
		setFont( element, createColor( ColorSchemeIndex.text1, 0.0 ), true );
		// doubleLine here is the only double border in these four styles; Medium8 uses thin and
		// medium borders on its total row instead.
		setBorder( element, BordersIndex.top, BorderStyle.doubleLine, createColor( ColorSchemeIndex.accent6, -0.249977111117893 ) );

		// Set options for rowStripe1 styles
		element = getElement( style, TableStyleElementType.rowStripe1 );
		setBorder( element, BordersIndex.top, BorderStyle.thin, createColor( ColorSchemeIndex.accent6, -0.249977111117893 ) );
		setBorder( element, BordersIndex.bottom, BorderStyle.thin, createColor( ColorSchemeIndex.accent6, -0.249977111117893 ) );
		setBorder( element, BordersIndex.insideHorizontal, BorderStyle.thin, createColor( ColorSchemeIndex.accent6, -0.249977111117893 ) );

		// Set options for columnStripe1 styles
		element = getElement( style, TableStyleElementType.columnStripe1 );
		setBorder( element, BordersIndex.left, BorderStyle.thin, createColor( ColorSchemeIndex.accent6, -0.249977111117893 ) );
		setBorder( element, BordersIndex.right, BorderStyle.thin, createColor( ColorSchemeIndex.accent6, -0.249977111117893 ) );

		// Set options for firstHeaderCell styles
		element = getElement( style, TableStyleElementType.firstHeaderCell );
		// firstHeaderCell uses the same font colour as headerRow but passes true where headerRow
		// passes false.
		setFont( element, createColor( ColorSchemeIndex.background1, 0.0 ), true );

		// Set options for subtotalRow1 styles
		element = getElement( style, TableStyleElementType.subtotalRow1 );
		setFont( element, createColor( ColorSchemeIndex.background1, 0.0 ), true );
		setInterior( element, Pattern.solid, createColor( ColorSchemeIndex.accent6, 0.3999755851924192 ) );

		// Set options for subtotalRow2 styles
		element = getElement( style, TableStyleElementType.subtotalRow2 );
		setFont( element, createColor( ColorSchemeIndex.text1, 0.0 ), true );
		// This fill uses background1 rather than the accent, so it is identical across Medium5,
		// Medium6 and Medium7.
		setInterior( element, Pattern.solid, createColor( ColorSchemeIndex.background1, -0.1499984740745262 ) );

		// Set options for columnSubHeading1 styles
		element = getElement( style, TableStyleElementType.columnSubheading1 );
		setBorder( element, BordersIndex.bottom, BorderStyle.thin, createColor( ColorSchemeIndex.accent6, 0.5999938962981048 ) );

		// Set options for rowSubheading1 styles
		element = getElement( style, TableStyleElementType.rowSubheading1 );
		setFont( element, createColor( ColorSchemeIndex.background1, 0.0 ), false );
		// rowSubheading1 takes the same fill colour as subtotalRow1. Its bottom border uses the
		// lighter 0.7999816888943144 value, and its insideHorizontal border matches its own fill.
		setInterior( element, Pattern.solid, createColor( ColorSchemeIndex.accent6, 0.3999755851924192 ) );
		setBorder( element, BordersIndex.bottom, BorderStyle.thin, createColor( ColorSchemeIndex.accent6, 0.7999816888943144 ) );
		setBorder( element, BordersIndex.insideHorizontal, BorderStyle.thin, createColor( ColorSchemeIndex.accent6, 0.3999755851924192 ) );

		// Set options for rowSubheading2 styles
		element = getElement( style, TableStyleElementType.rowSubheading2 );
		setInterior( element, Pattern.solid, createColor( ColorSchemeIndex.accent6, 0.7999816888943144 ) );
		// This is the only accent colour passed 0.0 in these methods; every other accent use
		// carries a non-zero second argument.
		setBorder( element, BordersIndex.bottom, BorderStyle.thin, createColor( ColorSchemeIndex.accent6, 0.0 ) );

		// Set options for pageFieldLabels styles
		element = getElement( style, TableStyleElementType.pageFieldLabels );
		setBorder( element, BordersIndex.top, BorderStyle.thin, createColor( ColorSchemeIndex.accent6, 0.7999816888943144 ) );
		setBorder( element, BordersIndex.bottom, BorderStyle.thin, createColor( ColorSchemeIndex.accent6, 0.7999816888943144 ) );

		// Set options for pageFieldValues styles
		element = getElement( style, TableStyleElementType.pageFieldValues );
		setBorder( element, BordersIndex.top, BorderStyle.thin, createColor( ColorSchemeIndex.accent6, 0.7999816888943144 ) );
		setBorder( element, BordersIndex.bottom, BorderStyle.thin, createColor( ColorSchemeIndex.accent6, 0.7999816888943144 ) );
	}

	// Same layout as Medium7 and Medium5, with accent5 in every accent slot; keep the three
	// methods in step.
	private static void getPivotStyleMedium6( TableStyleImpl style )
	{
		// Set defaults
		style.setShowAsAvailableTableStyle( false );

		// Set options for wholeTable styles
		TableStyleElement element = getElement( style, TableStyleElementType.wholeTable );
		setFont( element, createColor( ColorSchemeIndex.text1, 0.0 ), false );
		setBorder( element, BordersIndex.insideHorizontal, BorderStyle.thin, createColor( ColorSchemeIndex.accent5, 0.7999816888943144 ) );

		// Set options for headerRow styles
		element = getElement( style, TableStyleElementType.headerRow );
		setFont( element, createColor( ColorSchemeIndex.background1, 0.0 ), false );
		// The header fill and its insideHorizontal border share accent5 with -0.249977111117893,
		// as in Medium7.
		setInterior( element, Pattern.solid, createColor( ColorSchemeIndex.accent5, -0.249977111117893 ) );
		setBorder( element, BordersIndex.insideHorizontal, BorderStyle.thin, createColor( ColorSchemeIndex.accent5, -0.249977111117893 ) );

		// Set options for totalRow styles
		element = getElement( style, TableStyleElementType.totalRow );
		setFont( element, createColor( ColorSchemeIndex.text1, 0.0 ), true );
		setBorder( element, BordersIndex.top, BorderStyle.doubleLine, createColor( ColorSchemeIndex.accent5, -0.249977111117893 ) );

		// Set options for rowStripe1 styles
		element = getElement( style, TableStyleElementType.rowStripe1 );
		setBorder( element, BordersIndex.top, BorderStyle.thin, createColor( ColorSchemeIndex.accent5, -0.249977111117893 ) );
		setBorder( element, BordersIndex.bottom, BorderStyle.thin, createColor( ColorSchemeIndex.accent5, -0.249977111117893 ) );
		setBorder( element, BordersIndex.insideHorizontal, BorderStyle.thin, createColor( ColorSchemeIndex.accent5, -0.249977111117893 ) );

		// Set options for columnStripe1 styles
		element = getElement( style, TableStyleElementType.columnStripe1 );
		setBorder( element, BordersIndex.left, BorderStyle.thin, createColor( ColorSchemeIndex.accent5, -0.249977111117893 ) );
		setBorder( element, BordersIndex.right, BorderStyle.thin, createColor( ColorSchemeIndex.accent5, -0.249977111117893 ) );

		// Set options for firstHeaderCell styles
		element = getElement( style, TableStyleElementType.firstHeaderCell );
		setFont( element, createColor( ColorSchemeIndex.background1, 0.0 ), true );

		// Set options for subtotalRow1 styles
		element = getElement( style, TableStyleElementType.subtotalRow1 );
		setFont( element, createColor( ColorSchemeIndex.background1, 0.0 ), true );
		setInterior( element, Pattern.solid, createColor( ColorSchemeIndex.accent5, 0.3999755851924192 ) );

		// Set options for subtotalRow2 styles
		element = getElement( style, TableStyleElementType.subtotalRow2 );
		setFont( element, createColor( ColorSchemeIndex.text1, 0.0 ), true );
		// As in Medium7, the subtotalRow2 fill is taken from background1 and does not vary with
		// the accent.
		setInterior( element, Pattern.solid, createColor( ColorSchemeIndex.background1, -0.1499984740745262 ) );

		// Set options for columnSubHeading1 styles
		element = getElement( style, TableStyleElementType.columnSubheading1 );
		setBorder( element, BordersIndex.bottom, BorderStyle.thin, createColor( ColorSchemeIndex.accent5, 0.5999938962981048 ) );

		// Set options for rowSubheading1 styles
		element = getElement( style, TableStyleElementType.rowSubheading1 );
		setFont( element, createColor( ColorSchemeIndex.background1, 0.0 ), false );
		setInterior( element, Pattern.solid, createColor( ColorSchemeIndex.accent5, 0.3999755851924192 ) );
		setBorder( element, BordersIndex.bottom, BorderStyle.thin, createColor( ColorSchemeIndex.accent5, 0.7999816888943144 ) );
		setBorder( element, BordersIndex.insideHorizontal, BorderStyle.thin, createColor( ColorSchemeIndex.accent5, 0.3999755851924192 ) );

		// Set options for rowSubheading2 styles
		element = getElement( style, TableStyleElementType.rowSubheading2 );
		setInterior( element, Pattern.solid, createColor( ColorSchemeIndex.accent5, 0.7999816888943144 ) );
		// Matches Medium7: the only accent5 colour passed 0.0 in this method.
		setBorder( element, BordersIndex.bottom, BorderStyle.thin, createColor( ColorSchemeIndex.accent5, 0.0 ) );

		// Set options for pageFieldLabels styles
		element = getElement( style, TableStyleElementType.pageFieldLabels );
		setBorder( element, BordersIndex.top, BorderStyle.thin, createColor( ColorSchemeIndex.accent5, 0.7999816888943144 ) );
		setBorder( element, BordersIndex.bottom, BorderStyle.thin, createColor( ColorSchemeIndex.accent5, 0.7999816888943144 ) );

		// Set options for pageFieldValues styles
		element = getElement( style, TableStyleElementType.pageFieldValues );
		setBorder( element, BordersIndex.top, BorderStyle.thin, createColor( ColorSchemeIndex.accent5, 0.7999816888943144 ) );
		setBorder( element, BordersIndex.bottom, BorderStyle.thin, createColor( ColorSchemeIndex.accent5, 0.7999816888943144 ) );
	}

	// Same layout as Medium7 and Medium6, with accent4 in every accent slot; keep the three
	// methods in step.
	private static void getPivotStyleMedium5( TableStyleImpl style )
	{
		// Set defaults
		style.setShowAsAvailableTableStyle( false );

		// Set options for wholeTable styles
		TableStyleElement element = getElement( style, TableStyleElementType.wholeTable );
		setFont( element, createColor( ColorSchemeIndex.text1, 0.0 ), false );
		setBorder( element, BordersIndex.insideHorizontal, BorderStyle.thin, createColor( ColorSchemeIndex.accent4, 0.7999816888943144 ) );

		// Set options for headerRow styles
		element = getElement( style, TableStyleElementType.headerRow );
		setFont( element, createColor( ColorSchemeIndex.background1, 0.0 ), false );
		// The header fill and its insideHorizontal border share accent4 with -0.249977111117893,
		// as in Medium7 and Medium6.
		setInterior( element, Pattern.solid, createColor( ColorSchemeIndex.accent4, -0.249977111117893 ) );
		setBorder( element, BordersIndex.insideHorizontal, BorderStyle.thin, createColor( ColorSchemeIndex.accent4, -0.249977111117893 ) );

		// Set options for totalRow styles
		element = getElement( style, TableStyleElementType.totalRow );
		setFont( element, createColor( ColorSchemeIndex.text1, 0.0 ), true );
		setBorder( element, BordersIndex.top, BorderStyle.doubleLine, createColor( ColorSchemeIndex.accent4, -0.249977111117893 ) );

		// Set options for rowStripe1 styles
		element = getElement( style, TableStyleElementType.rowStripe1 );
		setBorder( element, BordersIndex.top, BorderStyle.thin, createColor( ColorSchemeIndex.accent4, -0.249977111117893 ) );
		setBorder( element, BordersIndex.bottom, BorderStyle.thin, createColor( ColorSchemeIndex.accent4, -0.249977111117893 ) );
		setBorder( element, BordersIndex.insideHorizontal, BorderStyle.thin, createColor( ColorSchemeIndex.accent4, -0.249977111117893 ) );

		// Set options for columnStripe1 styles
		element = getElement( style, TableStyleElementType.columnStripe1 );
		setBorder( element, BordersIndex.left, BorderStyle.thin, createColor( ColorSchemeIndex.accent4, -0.249977111117893 ) );
		setBorder( element, BordersIndex.right, BorderStyle.thin, createColor( ColorSchemeIndex.accent4, -0.249977111117893 ) );

		// Set options for firstHeaderCell styles
		element = getElement( style, TableStyleElementType.firstHeaderCell );
		setFont( element, createColor( ColorSchemeIndex.background1, 0.0 ), true );

		// Set options for subtotalRow1 styles
		element = getElement( style, TableStyleElementType.subtotalRow1 );
		setFont( element, createColor( ColorSchemeIndex.background1, 0.0 ), true );
		setInterior( element, Pattern.solid, createColor( ColorSchemeIndex.accent4, 0.3999755851924192 ) );

		// Set options for subtotalRow2 styles
		element = getElement( style, TableStyleElementType.subtotalRow2 );
		setFont( element, createColor( ColorSchemeIndex.text1, 0.0 ), true );
		// As in Medium7 and Medium6, the subtotalRow2 fill comes from background1 and stays the
		// same whichever accent is used.
		setInterior( element, Pattern.solid, createColor( ColorSchemeIndex.background1, -0.1499984740745262 ) );

		// Set options for columnSubHeading1 styles
		element = getElement( style, TableStyleElementType.columnSubheading1 );
		setBorder( element, BordersIndex.bottom, BorderStyle.thin, createColor( ColorSchemeIndex.accent4, 0.5999938962981048 ) );

		// Set options for rowSubheading1 styles
		element = getElement( style, TableStyleElementType.rowSubheading1 );
		setFont( element, createColor( ColorSchemeIndex.background1, 0.0 ), false );
		setInterior( element, Pattern.solid, createColor( ColorSchemeIndex.accent4, 0.3999755851924192 ) );
		setBorder( element, BordersIndex.bottom, BorderStyle.thin, createColor( ColorSchemeIndex.accent4, 0.7999816888943144 ) );
		setBorder( element, BordersIndex.insideHorizontal, BorderStyle.thin, createColor( ColorSchemeIndex.accent4, 0.3999755851924192 ) );

		// Set options for rowSubheading2 styles
		element = getElement( style, TableStyleElementType.rowSubheading2 );
		setInterior( element, Pattern.solid, createColor( ColorSchemeIndex.accent4, 0.7999816888943144 ) );
		// Matches Medium7 and Medium6: the only accent4 colour passed 0.0 in this method.
		setBorder( element, BordersIndex.bottom, BorderStyle.thin, createColor( ColorSchemeIndex.accent4, 0.0 ) );

		// Set options for pageFieldLabels styles
		element = getElement( style, TableStyleElementType.pageFieldLabels );
		setBorder( element, BordersIndex.top, BorderStyle.thin, createColor( ColorSchemeIndex.accent4, 0.7999816888943144 ) );
		setBorder( element, BordersIndex.bottom, BorderStyle.thin, createColor( ColorSchemeIndex.accent4, 0.7999816888943144 ) );

		// Set options for pageFieldValues styles
		element = getElement( style, TableStyleElementType.pageFieldValues );
		setBorder( element, BordersIndex.top, BorderStyle.thin, createColor( ColorSchemeIndex.accent4, 0.7999816888943144 ) );
		setBorder( element, BordersIndex.bottom, BorderStyle.thin, createColor( ColorSchemeIndex.accent4, 0.7999816888943144 ) );
	}

}
