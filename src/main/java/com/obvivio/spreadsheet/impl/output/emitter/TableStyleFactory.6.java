package com.obvivio.spreadsheet.impl.output.emitter;
import com.obvivio.spreadsheet.impl.output.BorderStyle;
import com.obvivio.spreadsheet.impl.output.BordersIndex;
import com.obvivio.spreadsheet.impl.output.Pattern;
import com.obvivio.spreadsheet.impl.output.TableStyleElement;
import com.obvivio.spreadsheet.impl.output.TableStyleElementType;
import com.obvivio.spreadsheet.impl.output.themes.ColorSchemeIndex;
import com.obvivio.spreadsheet.impl.util.UnitTestAnnotation;

/**
 * Each private method fills in one built-in table style. It first takes the style out of the list
 * offered for pivot tables, then sets font, border and interior on the elements it uses. An
 * element type a method never fetches gets no formatting from that method.
 */
@UnitTestAnnotation( excludePublicClassTest = true )
public class TableStyleFactory
{
	
	/**
	 * Same layout as Light8, but accent1 replaces text1 for every border and for the header fill.
	 * Fonts keep text1 and background1, so only the line colours and the header fill differ. Keep
	 * the two methods in step when the layout changes.
	 */
	private static  void getTableStyleLight9( TableStyleImpl tableStyle )
	{
		tableStyle.setShowAsAvailablePivotTableStyle( false );
		
		//
		// Elements.
		//

		TableStyleElement wholeTable = getElement( tableStyle, TableStyleElementType.wholeTable );
		setFont( wholeTable, createColor( ColorSchemeIndex.text1, 0 ), false );
		

		// All four outer edges are ruled in this style, unlike Light1 to Light7, which rule only
		// top and bottom.
		setBorder( wholeTable, BordersIndex.left, BorderStyle.thin, createColor( ColorSchemeIndex.accent1, 0 ) );
		setBorder( wholeTable, BordersIndex.right, BorderStyle.thin, createColor( ColorSchemeIndex.accent1, 0 ) );
		setBorder( wholeTable, BordersIndex.top, BorderStyle.thin, createColor( ColorSchemeIndex.accent1, 0 ) );
		setBorder( wholeTable, BordersIndex.bottom, BorderStyle.thin, createColor( ColorSchemeIndex.accent1, 0 ) );

		TableStyleElement headerRow = getElement( tableStyle, TableStyleElementType.headerRow );
		// The header font is background1 and bold because it sits on the solid fill set just
		// below. If that fill becomes a light colour, the font colour has to change with it or the
		// header text loses contrast.
		setFont( headerRow, createColor( ColorSchemeIndex.background1, 0 ), true );
				
		setInterior( headerRow, Pattern.solid, createColor(  ColorSchemeIndex.accent1, 0 ) );
		
		TableStyleElement totalRow = getElement( tableStyle, TableStyleElementType.totalRow );
		setFont( totalRow, createColor( ColorSchemeIndex.text1, 0 ), true );
						
		
		// A doubleLine top border sets the total row apart from the body. The stripes below
		// already use thin top borders, so a thin line here would be indistinguishable from them.
		setBorder( totalRow, BordersIndex.top, BorderStyle.doubleLine, createColor( ColorSchemeIndex.accent1, 0.0 ) );
		
		TableStyleElement firstColumn = getElement( tableStyle, TableStyleElementType.firstColumn );
		setFont( firstColumn, createColor( ColorSchemeIndex.text1, 0.0 ), true );
		TableStyleElement lastColumn = getElement( tableStyle, TableStyleElementType.lastColumn );
		setFont( lastColumn, createColor( ColorSchemeIndex.text1, 0.0 ), true );
		
		// Banding in this style comes from borders, not fills. Each row stripe gets a top border
		// and each column stripe a left border. stripe1 and stripe2 receive the same border, so
		// every boundary between rows and between columns is ruled.
		TableStyleElement oddRow = getElement( tableStyle, TableStyleElementType.rowStripe1 );	
		setBorder( oddRow, BordersIndex.top, BorderStyle.thin, createColor( ColorSchemeIndex.accent1, 0.0 ) );
		
		TableStyleElement evenRow = getElement( tableStyle, TableStyleElementType.rowStripe2 );				
		setBorder( evenRow, BordersIndex.top, BorderStyle.thin, createColor( ColorSchemeIndex.accent1, 0.0 ) );
		
		TableStyleElement oddColumn = getElement( tableStyle, TableStyleElementType.columnStripe1 );			
		setBorder( oddColumn, BordersIndex.left, BorderStyle.thin, createColor( ColorSchemeIndex.accent1, 0.0 ) );
		
		TableStyleElement evenColumn = getElement( tableStyle, TableStyleElementType.columnStripe2 );				
		setBorder( evenColumn, BordersIndex.left, BorderStyle.thin, createColor( ColorSchemeIndex.accent1, 0.0 ) );

	}

	/**
	 * Same layout as Light9, with text1 for every border and for the header fill in place of
	 * accent1.
	 */
	private static  void getTableStyleLight8( TableStyleImpl tableStyle )
	{
		tableStyle.setShowAsAvailablePivotTableStyle( false );
		
		//
		// Elements.
		//

		TableStyleElement wholeTable = getElement( tableStyle, TableStyleElementType.wholeTable );
		setFont( wholeTable, createColor( ColorSchemeIndex.text1, 0 ), false );
		

		setBorder( wholeTable, BordersIndex.left, BorderStyle.thin, createColor( ColorSchemeIndex.text1, 0 ) );
		setBorder( wholeTable, BordersIndex.right, BorderStyle.thin, createColor( ColorSchemeIndex.text1, 0 ) );
		setBorder( wholeTable, BordersIndex.top, BorderStyle.thin, createColor( ColorSchemeIndex.text1, 0 ) );
		setBorder( wholeTable, BordersIndex.bottom, BorderStyle.thin, createColor( ColorSchemeIndex.text1, 0 ) );

		TableStyleElement headerRow = getElement( tableStyle, TableStyleElementType.headerRow );
		setFont( headerRow, createColor( ColorSchemeIndex.background1, 0 ), true );
				
		// The header fill uses the same colour index as the body font, text1. The header font
		// therefore has to stay background1 to remain readable.
		setInterior( headerRow, Pattern.solid, createColor(  ColorSchemeIndex.text1, 0 ) );
		
		TableStyleElement totalRow = getElement( tableStyle, TableStyleElementType.totalRow );
		setFont( totalRow, createColor( ColorSchemeIndex.text1, 0 ), true );
						
		
		setBorder( totalRow, BordersIndex.top, BorderStyle.doubleLine, createColor( ColorSchemeIndex.text1, 0.0 ) );
		
		TableStyleElement firstColumn = getElement( tableStyle, TableStyleElementType.firstColumn );
		setFont( firstColumn, createColor( ColorSchemeIndex.text1, 0.0 ), true );
		TableStyleElement lastColumn = getElement( tableStyle, TableStyleElementType.lastColumn );
		setFont( lastColumn, createColor( ColorSchemeIndex.text1, 0.0 ), true );
		
		TableStyleElement oddRow = getElement( tableStyle, TableStyleElementType.rowStripe1 );	
		setBorder( oddRow, BordersIndex.top, BorderStyle.thin, createColor( ColorSchemeIndex.text1, 0.0 ) );
		
		TableStyleElement evenRow = getElement( tableStyle, TableStyleElementType.rowStripe2 );				
		setBorder( evenRow, BordersIndex.top, BorderStyle.thin, createColor( ColorSchemeIndex.text1, 0.0 ) );
		
		TableStyleElement oddColumn = getElement( tableStyle, TableStyleElementType.columnStripe1 );			
		setBorder( oddColumn, BordersIndex.left, BorderStyle.thin, createColor( ColorSchemeIndex.text1, 0.0 ) );
		
		TableStyleElement evenColumn = getElement( tableStyle, TableStyleElementType.columnStripe2 );				
		setBorder( evenColumn, BordersIndex.left, BorderStyle.thin, createColor( ColorSchemeIndex.text1, 0.0 ) );

	}
	
	/**
	 * Light2 to Light7 share one layout and differ only in the accent. Light2 uses accent1, Light3
	 * accent2, Light4 accent3, Light5 accent4, Light6 accent5 and Light7 accent6. A layout change
	 * made to one of them must be copied to the other five, or the series will no longer match.
	 */
	private static  void getTableStyleLight7( TableStyleImpl tableStyle )
	{
		tableStyle.setShowAsAvailablePivotTableStyle( false );
		
		//
		// Elements.
		//

		TableStyleElement wholeTable = getElement( tableStyle, TableStyleElementType.wholeTable );
		// Every font in Light2 to Light7 passes -0.249977111117893 as the second argument, and
		// every stripe fill passes 0.7999816888943144. Keep these values identical across the six
		// styles so the series stays uniform.
		setFont( wholeTable, createColor( ColorSchemeIndex.accent6, -0.249977111117893 ), false );
		

		// Only the top and bottom edges are ruled, so the table is open at the sides. Light8 and
		// Light9 set all four edges.
		setBorder( wholeTable, BordersIndex.top, BorderStyle.thin, createColor( ColorSchemeIndex.accent6, 0 ) );
		setBorder( wholeTable, BordersIndex.bottom, BorderStyle.thin, createColor( ColorSchemeIndex.accent6, 0 ) );

		TableStyleElement headerRow = getElement( tableStyle, TableStyleElementType.headerRow );
		setFont( headerRow, createColor( ColorSchemeIndex.accent6, -0.249977111117893 ), true );
				
		// In this style a bottom border, not a fill, separates the header from the body. headerRow
		// gets no interior here.
		setBorder( headerRow, BordersIndex.bottom, BorderStyle.thin, createColor(  ColorSchemeIndex.accent6, 0 ) );
		
		TableStyleElement totalRow = getElement( tableStyle, TableStyleElementType.totalRow );
		setFont( totalRow, createColor( ColorSchemeIndex.accent6, -0.249977111117893 ), true );
						
		
		// A thin top border marks the total row here. Light8, Light9, Dark10 and Dark11 use
		// doubleLine instead.
		setBorder( totalRow, BordersIndex.top, BorderStyle.thin, createColor( ColorSchemeIndex.accent6, 0.0 ) );
		
		TableStyleElement firstColumn = getElement( tableStyle, TableStyleElementType.firstColumn );
		setFont( firstColumn, createColor( ColorSchemeIndex.accent6, -0.249977111117893 ), true );
		TableStyleElement lastColumn = getElement( tableStyle, TableStyleElementType.lastColumn );
		setFont( lastColumn, createColor( ColorSchemeIndex.accent6, -0.249977111117893 ), true );
		
		TableStyleElement oddRow = getElement( tableStyle, TableStyleElementType.rowStripe1 );	
		// Only stripe1 gets a fill. rowStripe2 and columnStripe2 are never fetched here, so
		// alternate rows and columns fall back to wholeTable, which has no interior in this style.
		// This is what produces the banding.
		setInterior( oddRow, Pattern.solid, createColor( ColorSchemeIndex.accent6, 0.7999816888943144 ) );
		
		TableStyleElement oddColumn = getElement( tableStyle, TableStyleElementType.columnStripe1 );			
		setInterior( oddColumn, Pattern.solid, createColor( ColorSchemeIndex.accent6, 0.7999816888943144 ) );

	}

	private static  void getTableStyleLight6( TableStyleImpl tableStyle )
	{
		tableStyle.setShowAsAvailablePivotTableStyle( false );
		
		//
		// Elements.
		//

		TableStyleElement wholeTable = getElement( tableStyle, TableStyleElementType.wholeTable );
		setFont( wholeTable, createColor( ColorSchemeIndex.accent5, -0.249977111117893 ), false );
		

		setBorder( wholeTable, BordersIndex.top, BorderStyle.thin, createColor( ColorSchemeIndex.accent5, 0 ) );
		setBorder( wholeTable, BordersIndex.bottom, BorderStyle.thin, createColor( ColorSchemeIndex.accent5, 0 ) );

		TableStyleElement headerRow = getElement( tableStyle, TableStyleElementType.headerRow );
		setFont( headerRow, createColor( ColorSchemeIndex.accent5, -0.249977111117893 ), true );
				
		setBorder( headerRow, BordersIndex.bottom, BorderStyle.thin, createColor(  ColorSchemeIndex.accent5, 0 ) );
		
		TableStyleElement totalRow = getElement( tableStyle, TableStyleElementType.totalRow );
		setFont( totalRow, createColor( ColorSchemeIndex.accent5, -0.249977111117893 ), true );
						
		
		setBorder( totalRow, BordersIndex.top, BorderStyle.thin, createColor( ColorSchemeIndex.accent5, 0.0 ) );
		
		TableStyleElement firstColumn = getElement( tableStyle, TableStyleElementType.firstColumn );
		setFont( firstColumn, createColor( ColorSchemeIndex.accent5, -0.249977111117893 ), true );
		TableStyleElement lastColumn = getElement( tableStyle, TableStyleElementType.lastColumn );
		setFont( lastColumn, createColor( ColorSchemeIndex.accent5, -0.249977111117893 ), true );
		
		TableStyleElement oddRow = getElement( tableStyle, TableStyleElementType.rowStripe1 );	
		setInterior( oddRow, Pattern.solid, createColor( ColorSchemeIndex.accent5, 0.7999816888943144 ) );
		
		TableStyleElement oddColumn = getElement( tableStyle, TableStyleElementType.columnStripe1 );			
		setInterior( oddColumn, Pattern.solid, createColor( ColorSchemeIndex.accent5, 0.7999816888943144 ) );

	}

	private static  void getTableStyleLight5( TableStyleImpl tableStyle )
	{
		tableStyle.setShowAsAvailablePivotTableStyle( false );
		
		//
		// Elements.
		//

		TableStyleElement wholeTable = getElement( tableStyle, TableStyleElementType.wholeTable );
		setFont( wholeTable, createColor( ColorSchemeIndex.accent4, -0.249977111117893 ), false );
		

		setBorder( wholeTable, BordersIndex.top, BorderStyle.thin, createColor( ColorSchemeIndex.accent4, 0 ) );
		setBorder( wholeTable, BordersIndex.bottom, BorderStyle.thin, createColor( ColorSchemeIndex.accent4, 0 ) );

		TableStyleElement headerRow = getElement( tableStyle, TableStyleElementType.headerRow );
		setFont( headerRow, createColor( ColorSchemeIndex.accent4, -0.249977111117893 ), true );
				
		setBorder( headerRow, BordersIndex.bottom, BorderStyle.thin, createColor(  ColorSchemeIndex.accent4, 0 ) );
		
		TableStyleElement totalRow = getElement( tableStyle, TableStyleElementType.totalRow );
		setFont( totalRow, createColor( ColorSchemeIndex.accent4, -0.249977111117893 ), true );
						
		
		setBorder( totalRow, BordersIndex.top, BorderStyle.thin, createColor( ColorSchemeIndex.accent4, 0.0 ) );
		
		TableStyleElement firstColumn = getElement( tableStyle, TableStyleElementType.firstColumn );
		setFont( firstColumn, createColor( ColorSchemeIndex.accent4, -0.249977111117893 ), true );
		TableStyleElement lastColumn = getElement( tableStyle, TableStyleElementType.lastColumn );
		setFont( lastColumn, createColor( ColorSchemeIndex.accent4, -0.249977111117893 ), true );
		
		TableStyleElement oddRow = getElement( tableStyle, TableStyleElementType.rowStripe1 );	
		setInterior( oddRow, Pattern.solid, createColor( ColorSchemeIndex.accent4, 0.7999816888943144 ) );
		
		TableStyleElement oddColumn = getElement( tableStyle, TableStyleElementType.columnStripe1 );			
		setInterior( oddColumn, Pattern.solid, createColor( ColorSchemeIndex.accent4, 0.7999816888943144 ) );

	}

	private static  void getTableStyleLight4( TableStyleImpl tableStyle )
	{
		tableStyle.setShowAsAvailablePivotTableStyle( false );
		
		//
		// Elements.
		//

		TableStyleElement wholeTable = getElement( tableStyle, TableStyleElementType.wholeTable );
		setFont( wholeTable, createColor( ColorSchemeIndex.accent3, -0.249977111117893 ), false );
		

		setBorder( wholeTable, BordersIndex.top, BorderStyle.thin, createColor( ColorSchemeIndex.accent3, 0 ) );
		setBorder( wholeTable, BordersIndex.bottom, BorderStyle.thin, createColor( ColorSchemeIndex.accent3, 0 ) );

		TableStyleElement headerRow = getElement( tableStyle, TableStyleElementType.headerRow );
		setFont( headerRow, createColor( ColorSchemeIndex.accent3, -0.249977111117893 ), true );
				
		setBorder( headerRow, BordersIndex.bottom, BorderStyle.thin, createColor(  ColorSchemeIndex.accent3, 0 ) );
		
		TableStyleElement totalRow = getElement( tableStyle, TableStyleElementType.totalRow );
		setFont( totalRow, createColor( ColorSchemeIndex.accent3, -0.249977111117893 ), true );
						
		
		setBorder( totalRow, BordersIndex.top, BorderStyle.thin, createColor( ColorSchemeIndex.accent3, 0.0 ) );
		
		TableStyleElement firstColumn = getElement( tableStyle, TableStyleElementType.firstColumn );
		setFont( firstColumn, createColor( ColorSchemeIndex.accent3, -0.249977111117893 ), true );
		TableStyleElement lastColumn = getElement( tableStyle, TableStyleElementType.lastColumn );
		setFont( lastColumn, createColor( ColorSchemeIndex.accent3, -0.249977111117893 ), true );
		
		TableStyleElement oddRow = getElement( tableStyle, TableStyleElementType.rowStripe1 );	
		setInterior( oddRow, Pattern.solid, createColor( ColorSchemeIndex.accent3, 0.7999816888943144 ) );
		
		TableStyleElement oddColumn = getElement( tableStyle, TableStyleElementType.columnStripe1 );			
		setInterior( oddColumn, Pattern.solid, createColor( ColorSchemeIndex.accent3, 0.7999816888943144 ) );

	}
	
	private static  void getTableStyleLight3( TableStyleImpl tableStyle )
	{
		tableStyle.setShowAsAvailablePivotTableStyle( false );
		
		//
		// Elements.
		//

		TableStyleElement wholeTable = getElement( tableStyle, TableStyleElementType.wholeTable );
		setFont( wholeTable, createColor( ColorSchemeIndex.accent2, -0.249977111117893 ), false );
		

		setBorder( wholeTable, BordersIndex.top, BorderStyle.thin, createColor( ColorSchemeIndex.accent2, 0 ) );
		setBorder( wholeTable, BordersIndex.bottom, BorderStyle.thin, createColor( ColorSchemeIndex.accent2, 0 ) );

		TableStyleElement headerRow = getElement( tableStyle, TableStyleElementType.headerRow );
		setFont( headerRow, createColor( ColorSchemeIndex.accent2, -0.249977111117893 ), true );
				
		setBorder( headerRow, BordersIndex.bottom, BorderStyle.thin, createColor(  ColorSchemeIndex.accent2, 0 ) );
		
		TableStyleElement totalRow = getElement( tableStyle, TableStyleElementType.totalRow );
		setFont( totalRow, createColor( ColorSchemeIndex.accent2, -0.249977111117893 ), true );
						
		
		setBorder( totalRow, BordersIndex.top, BorderStyle.thin, createColor( ColorSchemeIndex.accent2, 0.0 ) );
		
		TableStyleElement firstColumn = getElement( tableStyle, TableStyleElementType.firstColumn );
		setFont( firstColumn, createColor( ColorSchemeIndex.accent2, -0.249977111117893 ), true );
		TableStyleElement lastColumn = getElement( tableStyle, TableStyleElementType.lastColumn );
		setFont( lastColumn, createColor( ColorSchemeIndex.accent2, -0.249977111117893 ), true );
		
		TableStyleElement oddRow = getElement( tableStyle, TableStyleElementType.rowStripe1 );	
		setInterior( oddRow, Pattern.solid, createColor( ColorSchemeIndex.accent2, 0.7999816888943144 ) );
		
		TableStyleElement oddColumn = getElement( tableStyle, TableStyleElementType.columnStripe1 );			
		setInterior( oddColumn, Pattern.solid, createColor( ColorSchemeIndex.accent2, 0.7999816888943144 ) );

	}

	private static  void getTableStyleLight2( TableStyleImpl tableStyle )
	{
		tableStyle.setShowAsAvailablePivotTableStyle( false );
		
		//
		// Elements.
		//

		TableStyleElement wholeTable = getElement( tableStyle, TableStyleElementType.wholeTable );
		setFont( wholeTable, createColor( ColorSchemeIndex.accent1, -0.249977111117893 ), false );
		

		setBorder( wholeTable, BordersIndex.top, BorderStyle.thin, createColor( ColorSchemeIndex.accent1, 0 ) );
		setBorder( wholeTable, BordersIndex.bottom, BorderStyle.thin, createColor( ColorSchemeIndex.accent1, 0 ) );

		TableStyleElement headerRow = getElement( tableStyle, TableStyleElementType.headerRow );
		setFont( headerRow, createColor( ColorSchemeIndex.accent1, -0.249977111117893 ), true );
				
		setBorder( headerRow, BordersIndex.bottom, BorderStyle.thin, createColor(  ColorSchemeIndex.accent1, 0 ) );
		
		TableStyleElement totalRow = getElement( tableStyle, TableStyleElementType.totalRow );
		setFont( totalRow, createColor( ColorSchemeIndex.accent1, -0.249977111117893 ), true );
						
		
		setBorder( totalRow, BordersIndex.top, BorderStyle.thin, createColor( ColorSchemeIndex.accent1, 0.0 ) );
		
		TableStyleElement firstColumn = getElement( tableStyle, TableStyleElementType.firstColumn );
		setFont( firstColumn, createColor( ColorSchemeIndex.accent1, -0.249977111117893 ), true );
		TableStyleElement lastColumn = getElement( tableStyle, TableStyleElementType.lastColumn );
		setFont( lastColumn, createColor( ColorSchemeIndex.accent1, -0.249977111117893 ), true );
		
		TableStyleElement oddRow = getElement( tableStyle, TableStyleElementType.rowStripe1 );	
		setInterior( oddRow, Pattern.solid, createColor( ColorSchemeIndex.accent1, 0.7999816888943144 ) );
		
		TableStyleElement oddColumn = getElement( tableStyle, TableStyleElementType.columnStripe1 );			
		setInterior( oddColumn, Pattern.solid, createColor( ColorSchemeIndex.accent1, 0.7999816888943144 ) );

	}
	
	/**
	 * Same layout as Light2 to Light7, but with text1 for fonts and borders instead of an accent.
	 * The stripe fill is taken from background1 rather than from the text colour.
	 */
	private static  void getTableStyleLight1( TableStyleImpl tableStyle )
	{
		tableStyle.setShowAsAvailablePivotTableStyle( false );
		
		//
		// Elements.
		//

		TableStyleElement wholeTable = getElement( tableStyle, TableStyleElementType.wholeTable );
		setFont( wholeTable, createColor( ColorSchemeIndex.text1, 0 ), false );
		

		setBorder( wholeTable, BordersIndex.top, BorderStyle.thin, createColor( ColorSchemeIndex.text1, 0 ) );
		setBorder( wholeTable, BordersIndex.bottom, BorderStyle.thin, createColor( ColorSchemeIndex.text1, 0 ) );

		TableStyleElement headerRow = getElement( tableStyle, TableStyleElementType.headerRow );
		setFont( headerRow, createColor( ColorSchemeIndex.text1, 0 ), true );
				
		setBorder( headerRow, BordersIndex.bottom, BorderStyle.thin, createColor(  ColorSchemeIndex.text1, 0 ) );
		
		TableStyleElement totalRow = getElement( tableStyle, TableStyleElementType.totalRow );
		setFont( totalRow, createColor( ColorSchemeIndex.text1, 0 ), true );
						
		
		setBorder( totalRow, BordersIndex.top, BorderStyle.thin, createColor( ColorSchemeIndex.text1, 0.0 ) );
		
		TableStyleElement firstColumn = getElement( tableStyle, TableStyleElementType.firstColumn );
		setFont( firstColumn, createColor( ColorSchemeIndex.text1, 0.0 ), true );
		TableStyleElement lastColumn = getElement( tableStyle, TableStyleElementType.lastColumn );
		setFont( lastColumn, createColor( ColorSchemeIndex.text1, 0.0 ), true );
		
		TableStyleElement oddRow = getElement( tableStyle, TableStyleElementType.rowStripe1 );	
		// The stripe fill uses background1 with a second argument of -0.1499984740745262, not an
		// accent with 0.7999816888943144 as in Light2 to Light7. Reusing text1 here would fill the
		// stripe with the same colour index as the body font.
		setInterior( oddRow, Pattern.solid, createColor( ColorSchemeIndex.background1, -0.1499984740745262 ) );
		
		TableStyleElement oddColumn = getElement( tableStyle, TableStyleElementType.columnStripe1 );			
		setInterior( oddColumn, Pattern.solid, createColor( ColorSchemeIndex.background1, -0.1499984740745262 ) );

	}

	/**
	 * Unlike the Light styles, wholeTable gets a solid fill and no border. The header fill uses a
	 * different accent, accent6, from the body and stripes, which use accent5. Dark10 follows the
	 * same layout with accent3 and accent4.
	 */
	private static  void getTableStyleDark11( TableStyleImpl tableStyle )
	{
		tableStyle.setShowAsAvailablePivotTableStyle( false );

		//
		// Elements.
		//

		TableStyleElement wholeTable = getElement( tableStyle, TableStyleElementType.wholeTable );
		// The body fill passes 0.7999816888943144 and the stripe fill further down passes
		// 0.5999938962981048, both on accent5. The two values must stay different, or the stripe1
		// rows and columns will look the same as the body and the banding disappears.
		setInterior( wholeTable, Pattern.solid, createColor( ColorSchemeIndex.accent5, 0.7999816888943144 ) );

		TableStyleElement headerRow = getElement( tableStyle, TableStyleElementType.headerRow );
		// The header font here is not bold, while every Light style in this class makes its header
		// bold. The colour is background1 to contrast with the solid accent6 header fill.
		setFont( headerRow, createColor( ColorSchemeIndex.background1, 0 ), false );

		setInterior( headerRow, Pattern.solid, createColor( ColorSchemeIndex.accent6, 0 ) );

		TableStyleElement totalRow = getElement( tableStyle, TableStyleElementType.totalRow );
		setFont( totalRow, createColor( ColorSchemeIndex.text1, 0 ), true );

		// The total row is drawn with text1 in a bold font and a doubleLine top border, whatever
		// the accents are. This keeps it readable over the accent-based body fill.
		setBorder( totalRow, BordersIndex.top, BorderStyle.doubleLine, createColor( ColorSchemeIndex.text1, 0.0 ) );

		TableStyleElement firstColumn = getElement( tableStyle, TableStyleElementType.firstColumn );
		setFont( firstColumn, createColor( ColorSchemeIndex.text1, 0.0 ), true );

		TableStyleElement lastColumn = getElement( tableStyle, TableStyleElementType.lastColumn );
		setFont( lastColumn, createColor( ColorSchemeIndex.text1, 0.0 ), true );

		TableStyleElement oddRow = getElement( tableStyle, TableStyleElementType.rowStripe1 );
		// Only stripe1 is filled. rowStripe2 and columnStripe2 are never fetched, so those rows
		// and columns show the wholeTable fill set above.
		setInterior( oddRow, Pattern.solid, createColor( ColorSchemeIndex.accent5, 0.5999938962981048 ) );

		TableStyleElement oddColumn = getElement( tableStyle, TableStyleElementType.columnStripe1 );
		setInterior( oddColumn, Pattern.solid, createColor( ColorSchemeIndex.accent5, 0.5999938962981048 ) );

	}

	/**
	 * Same layout as Dark11, with accent3 for the body and stripes and accent4 for the header
	 * fill. The two methods should be changed together.
	 */
	private static  void getTableStyleDark10( TableStyleImpl tableStyle )
	{
		tableStyle.setShowAsAvailablePivotTableStyle( false );

		//
		// Elements.
		//

		TableStyleElement wholeTable = getElement( tableStyle, TableStyleElementType.wholeTable );
		// As in Dark11, the body passes 0.7999816888943144 and the stripes 0.5999938962981048 on
		// the same accent. Keeping those values apart is what makes stripe1 visible against the
		// body.
		setInterior( wholeTable, Pattern.solid, createColor( ColorSchemeIndex.accent3, 0.7999816888943144 ) );

		TableStyleElement headerRow = getElement( tableStyle, TableStyleElementType.headerRow );
		setFont( headerRow, createColor( ColorSchemeIndex.background1, 0 ), false );

		setInterior( headerRow, Pattern.solid, createColor( ColorSchemeIndex.accent4, 0 ) );

		TableStyleElement totalRow = getElement( tableStyle, TableStyleElementType.totalRow );
		setFont( totalRow, createColor( ColorSchemeIndex.text1, 0 ), true );

		setBorder( totalRow, BordersIndex.top, BorderStyle.doubleLine, createColor( ColorSchemeIndex.text1, 0.0 ) );

		TableStyleElement firstColumn = getElement( tableStyle, TableStyleElementType.firstColumn );
		setFont( firstColumn, createColor( ColorSchemeIndex.text1, 0.0 ), true );

		TableStyleElement lastColumn = getElement( tableStyle, TableStyleElementType.lastColumn );
		setFont( lastColumn, createColor( ColorSchemeIndex.text1, 0.0 ), true );

		TableStyleElement oddRow = getElement( tableStyle, TableStyleElementType.rowStripe1 );
		setInterior( oddRow, Pattern.solid, createColor( ColorSchemeIndex.accent3, 0.5999938962981048 ) );

		TableStyleElement oddColumn = getElement( tableStyle, TableStyleElementType.columnStripe1 );
		setInterior( oddColumn, Pattern.solid, createColor( ColorSchemeIndex.accent3, 0.5999938962981048 ) );

	}

}
