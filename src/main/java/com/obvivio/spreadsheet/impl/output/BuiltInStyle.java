package com.obvivio.spreadsheet.impl.output;

/**
 * The built-in cell styles. Each carries the name a spreadsheet program shows for it and its
 * built-in style id in the saved file.
 */
public enum BuiltInStyle
{
	// Cell Styles
	normal( "Normal", 0 ),
	/**
	 * Built-in ids are not ordinals: comma has ordinal 1 but id 3. Ids 1, 2 and 12 to 14 belong to
	 * no constant, so use getBuiltinId to write a style.
	 */
	comma( "Comma", 3 ),
	currency( "Currency", 4 ),
	percent( "Percent", 5 ),
	comma0( "Comma [0]", 6 ),
	currency0( "Currency [0]", 7 ),
	hyperlink( "Hyperlink", 8 ),
	followedHyperlink( "Followed Hyperlink", 9 ),
	note( "Note", 10 ),
	warningText( "Warning Text", 11 ),
	title( "Title", 15 ),
	heading1( "Heading 1", 16 ),
	heading2( "Heading 2", 17 ),
	heading3( "Heading 3", 18 ),
	heading4( "Heading 4", 19 ),
	input( "Input", 20 ),
	output( "Output", 21 ),
	calculation( "Calculation", 22 ),
	checkCell( "Check Cell", 23 ),
	linkedCell( "Linked Cell", 24 ),
	total( "Total", 25 ),
	//
	// Good, Bad and Neutral
	good( "Good", 26 ),
	bad( "Bad", 27 ),
	neutral( "Neutral", 28 ),
	//
	// Themed Cell Styles: Accent 1-6, all in standard, 20%, 40%, and 60% flavors
	accent1( "Accent1", 29 ),
	accent1_20( "20% - Accent1", 30 ),
	accent1_40( "40% - Accent1", 31 ),
	accent1_60( "60% - Accent1", 32 ),
	accent2( "Accent2", 33 ),
	accent2_20( "20% - Accent2", 34 ),
	accent2_40( "40% - Accent2", 35 ),
	accent2_60( "60% - Accent2", 36 ),
	accent3( "Accent3", 37 ),
	accent3_20( "20% - Accent3", 38 ),
	accent3_40( "40% - Accent3", 39 ),
	accent3_60( "60% - Accent3", 40 ),
	accent4( "Accent4", 41 ),
	accent4_20( "20% - Accent4", 42 ),
	accent4_40( "40% - Accent4", 43 ),
	accent4_60( "60% - Accent4", 44 ),
	accent5( "Accent5", 45 ),
	accent5_20( "20% - Accent5", 46 ),
	accent5_40( "40% - Accent5", 47 ),
	accent5_60( "60% - Accent5", 48 ),
	accent6( "Accent6", 49 ),
	accent6_20( "20% - Accent6", 50 ),
	accent6_40( "40% - Accent6", 51 ),
	accent6_60( "60% - Accent6", 52 ),
	/**
	 * Added after the accent group rather than with the other cell styles, so code relying on
	 * ordinal order sees it last.
	 */
	explanatoryText( "Explanatory Text", 53 );

	private final String displayName;

	private final int builtinId;

	private BuiltInStyle( String displayName, int builtinId )
	{
		this.displayName = displayName;
		this.builtinId = builtinId;
	}

	/**
	 * @return the name a spreadsheet program shows for the style
	 */
	public String getDisplayName( )
	{
		return displayName;
	}

	/**
	 * @return the built-in style id of the saved file
	 */
	public int getBuiltinId( )
	{
		return builtinId;
	}
}
