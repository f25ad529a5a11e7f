/*
 * Collects the distinct cell formats, named styles, differential formats, borders, fills, fonts,
 * number formats and RGB colors a workbook uses, giving each a stable index for stylesheet output.
 * Each category keeps a map from value to index alongside a list whose positions are those
 * indexes. This class only appends entries, so an index never changes once handed out. Registering
 * a cell format or a style also registers its borders, interior, font and number format, and these
 * in turn collect their RGB colors. init registers the default format first, so it takes index 0
 * only if nothing was registered before it.
 */
package com.obvivio.spreadsheet.impl.output.emitter.ooxml;

import com.obvivio.spreadsheet.impl.output.BordersIndex;
import com.obvivio.spreadsheet.impl.output.Pattern;
import com.obvivio.spreadsheet.impl.output.drawing.Color;
import com.obvivio.spreadsheet.impl.output.emitter.CachedBorders;
import com.obvivio.spreadsheet.impl.output.emitter.CachedFont;
import com.obvivio.spreadsheet.impl.output.emitter.CachedFormat;
import com.obvivio.spreadsheet.impl.output.emitter.CachedInterior;
import com.obvivio.spreadsheet.impl.output.emitter.StyleImpl;
import com.obvivio.spreadsheet.impl.output.emitter.WorkbookImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Represents the stylesheet for the workbook.
 */
class StyleSheet
{

	/**
	 * The first N'th number format number.
	 */
	private static final int FIRST_CUSTOM_NUMBER_FORMAT_INDEX = 164;

	/**
	 * Indexes for various OOXML values to avoid duplicates.
	 */
	private final HashMap<CachedFormat, Integer> formatMap = new HashMap<CachedFormat, Integer>( );
	/**
	 * Positions in this list are the cell format indexes stored in formatMap, and the same pairing
	 * holds for each map and list below.
	 */
	private final ArrayList<CachedFormat> formatList = new ArrayList<CachedFormat>( );

	private final HashMap<StyleImpl, Integer> styleMap = new HashMap<StyleImpl, Integer>( );
	private final ArrayList<StyleImpl> styleList = new ArrayList<StyleImpl>( );

	private final HashMap<CachedFormat, Integer> differentialFormatMap = new HashMap<CachedFormat, Integer>( );
	private final ArrayList<CachedFormat> differentialFormatList = new ArrayList<CachedFormat>( );

	private final HashMap<CachedBorders, Integer> bordersMap = new HashMap<CachedBorders, Integer>( );
	private final ArrayList<CachedBorders> bordersList = new ArrayList<CachedBorders>( );

	private final HashMap<CachedInterior, Integer> interiorMap = new HashMap<CachedInterior, Integer>( );
	private final ArrayList<CachedInterior> interiorList = new ArrayList<CachedInterior>( );

	private final HashMap<CachedFont, Integer> fontMap = new HashMap<CachedFont, Integer>( );
	private final ArrayList<CachedFont> fontList = new ArrayList<CachedFont>( );

	/**
	 * A map from number format to index.
	 */
	private final HashMap<String, Integer> numberFormatMap = new HashMap<String, Integer>( );

	/**
	 * The list of custom number formats.
	 */
	private final ArrayList<String> customNumberFormatList= new ArrayList<String>( );
	
	/**
	 * The set of custom colors.
	 */
	private final HashSet<Color> colors = new HashSet<Color>( );

	/**
	 * The standard format.
	 */
	private CachedFormat standardFormat;


	/**
	 * Constructor.
	 */
	StyleSheet( )
	{
		// Setup the default number formats.
		numberFormatMap.put( null, 0 );
		// These are built-in number format ids. Null and the empty string both map to id 0 and
		// never enter the custom list.
		numberFormatMap.put( "", 0 );
		numberFormatMap.put( "0", 1 );
		numberFormatMap.put( "0.00", 2 );
		numberFormatMap.put( "#,##0", 3 );
		numberFormatMap.put( "#,##0.00", 4 );
		numberFormatMap.put( "0%", 9 );
		numberFormatMap.put( "0.00%", 10 );
		numberFormatMap.put( "0.00E+00", 11 );
		numberFormatMap.put( "# ?/?", 12 );
		numberFormatMap.put( "# ??/??", 13 );
		numberFormatMap.put( "mm-dd-yy", 14 );
		numberFormatMap.put( "d-mmm-yy", 15 );
		numberFormatMap.put( "d-mmm", 16 );
		numberFormatMap.put( "mmm-yy", 17 );
		numberFormatMap.put( "h:mm AM/PM", 18 );
		numberFormatMap.put( "h:mm:ss AM/PM", 19 );
		numberFormatMap.put( "h:mm", 20 );
		numberFormatMap.put( "h:mm:ss", 21 );
		numberFormatMap.put( "m/d/yy h:mm", 22 );
		numberFormatMap.put( "#,##0 ;(#,##0)", 37 );
		numberFormatMap.put( "#,##0 ;[Red](#,##0)", 38 );
		numberFormatMap.put( "#,##0.00;(#,##0.00)", 39 );
		numberFormatMap.put( "#,##0.00;[Red](#,##0.00)", 40 );
		numberFormatMap.put( "mm:ss", 45 );
		numberFormatMap.put( "[h]:mm:ss", 46 );
		numberFormatMap.put( "mmss.0", 47 );
		numberFormatMap.put( "##0.0E+0", 48 );
		numberFormatMap.put( "@", 49 );
	}

	/**
	 * Initializes the stylesheet
	 * 
	 * @param workbook
	 */
	void init( WorkbookImpl workbook )
	{
		// Registering the default format first gives it, and its borders, interior and font, index
		// 0 in their lists.
		standardFormat = workbook.getDefaultFormat( );
		addNewFormat( standardFormat );

		// Create a special pattern style to get the 'gray125' pattern fill
		StyleImpl grayStyle = workbook.getStyles().addCustomStyle("##GRAY125##"); //$NON-NLS-1$
        grayStyle.getInterior().setPattern(Pattern.gray125);
        addInterior(grayStyle.getCachedFormat().getInterior());
	}

	/**
	 * Returns the standard format.
	 * 
	 * @return A CachedFormat.
	 */
	CachedFormat getStandardFormat( )
	{
		return standardFormat;
	}

	/**
	 * Looks up the format and, on a miss, registers it with all its parts, so a format not seen
	 * before gets the next index, e.g. 3 when three formats are already known.
	 */
	int getFormatIndex( CachedFormat format )
	{
		Integer index = formatMap.get( format );
		if ( index == null )
		{
			index = addNewFormat( format );
		}
		return index;
	}

	int getStyleIndex( StyleImpl style )
	{
		Integer index = styleMap.get( style );
		if ( index == null )
		{
			index = addNewStyle( style );
		}
		return index;
	}

	int getDifferentialFormatIndex( CachedFormat data )
	{
		// A null format yields -1 and registers nothing.
		if(data == null)
			return -1;
			
		Integer index = differentialFormatMap.get( data );
		if ( index == null )
		{
			// Unlike a cell format, a differential format is stored alone: its font, borders, fill
			// and number format are not added to the other lists.
			index = addNewDifferentialFormat( data );
		}
		return index;
	}

	/**
	 * Gets the number formats.
	 * 
	 * @return The list of custom number formats
	 */
	List<String> getNumberFormats( )
	{
		return customNumberFormatList;
	}

	/**
	 * Gets or creates the format index
	 * 
	 * @param numberFormat
	 * @return The id
	 */
	int getNumberFormatIndex( String numberFormat )
	{
		// Unknown strings are added as custom formats, e.g. the first unknown string gets 164 and
		// the second 165.
		if ( !numberFormatMap.containsKey( numberFormat ) )
		{
			addNumberFormat( numberFormat );
		}
		return numberFormatMap.get( numberFormat );
	}

	List<CachedBorders> getBordersList( )
	{
		return bordersList;
	}

	int getBordersIndex( CachedBorders borders )
	{
		// The borders must have been registered earlier through a format or a style; otherwise the
		// map returns null and unboxing it throws NullPointerException. The same holds for
		// getInteriorIndex and getFontIndex.
		return bordersMap.get( borders );
	}

	List<CachedInterior> getInteriorList( )
	{
		return interiorList;
	}

	int getInteriorIndex( CachedInterior interior )
	{
		return interiorMap.get( interior );
	}

	List<CachedFont> getFontList( )
	{
		return fontList;
	}

	int getFontIndex( CachedFont font )
	{
		return fontMap.get( font );
	}

	Set<Color> getCustomColors( )
	{
		return colors;
	}

	/**
	 * Gets a style list.
	 * 
	 * @return List of styles in index order
	 */
	List<StyleImpl> getStyleList( )
	{
		return styleList;
	}

	/**
	 * Gets a cell format list
	 * 
	 * @return List of CachedFormat in index order
	 */
	List<CachedFormat> getCellFormatList( )
	{
		return formatList;
	}

	/**
	 * Gets a differential format list
	 * 
	 * @return List of CachedFormat in index order
	 */
	List<CachedFormat> getDifferentialFormatList( )
	{
		return differentialFormatList;
	}

	private int addNewFormat( CachedFormat format )
	{
		// Check for a duplicate.
		if ( formatMap.containsKey( format ) )
		{
			return formatMap.get( format );
		}

		// Add the new format
		int index = formatList.size( );
		formatMap.put( format, index );
		formatList.add( format );

		// Registers the format's parts so that later index lookups for them succeed.
		addNewStyle( format.getStyle( ) );
		addBorders( format.getBorders( ) );
		addInterior( format.getInterior( ) );
		addFont( format.getFont( ) );
		addNumberFormat( format.getNumberFormat( ) );
		return index;
	}

	private int addNewStyle( StyleImpl style )
	{
		// A null style maps to index 0 without being added.
		if ( style == null )
		{
			return 0;
		}

		if ( styleMap.containsKey( style ) )
		{
			return styleMap.get( style );
		}
		int index = styleList.size( );
		styleMap.put( style, index );
		styleList.add( style );
		// The style's own cached format supplies the borders, interior, font and number format to
		// register, but that format is not added to the cell format list.
		CachedFormat format = style.getCachedFormat( );
		addBorders( format.getBorders( ) );
		addInterior( format.getInterior( ) );
		addFont( format.getFont( ) );
		addNumberFormat( format.getNumberFormat( ) );
		return index;
	}

	private int addNewDifferentialFormat( CachedFormat format )
	{
		if ( differentialFormatMap.containsKey( format ) )
		{
			return differentialFormatMap.get( format );
		}
		int index = differentialFormatList.size( );
		differentialFormatMap.put( format, index );
		differentialFormatList.add( format );

		return index;
	}

	private void addBorders( CachedBorders borders )
	{
		if ( bordersMap.containsKey( borders ) == false )
		{
			int i = bordersList.size( );
			bordersMap.put( borders, i );
			bordersList.add( borders );
			// Each side's color is passed to addColor, so getColor must return a non-null Color
			// for every BordersIndex side.
			for ( BordersIndex index : BordersIndex.values( ) )
			{
				addColor( borders.get( index ).getColor( ) );
			}
		}
	}

	private void addInterior( CachedInterior interior )
	{
		if ( interiorMap.containsKey( interior ) == false )
		{
			int i = interiorList.size( );
			interiorMap.put( interior, i );
			interiorList.add( interior );
			addColor( interior.getColor( ) );
			addColor( interior.getPatternColor( ) );
		}
	}

	private void addFont( CachedFont font )
	{
		if ( fontMap.containsKey( font ) == false )
		{
			int i = fontList.size( );
			fontMap.put( font, i );
			fontList.add( font );
			addColor( font.getColor( ) );
		}
	}

	private void addNumberFormat( String format )
	{
		if ( numberFormatMap.containsKey( format ) == false )
		{
			// Start after the fixed indices.
			int i = customNumberFormatList.size( ) + FIRST_CUSTOM_NUMBER_FORMAT_INDEX;
			numberFormatMap.put( format, i );
			customNumberFormatList.add( format );
		}
	}

	private void addColor( Color color )
	{
		// Only RGB colors are kept, and equal colors collapse to one entry in the set. The color
		// must not be null, since isRGB is called on it.
		if ( color.isRGB( ) )
		{
			colors.add( color );
		}
	}
}
