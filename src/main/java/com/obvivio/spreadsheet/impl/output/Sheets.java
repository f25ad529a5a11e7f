package com.obvivio.spreadsheet.impl.output;

/**
 * The Sheets object represents all of the worksheets in a workbook.
 * 
 */
public interface Sheets extends Iterable<Sheet>
{
	/**
	 * Returns a Sheet object based on its ordering index.
	 * @param index Index of the sheet. Starts with 0
	 * @return The Sheet at the specified index
	 */
	public Sheet get( int index );

	/**
	 * Returns a Sheet object based on its name.
	 * @param name name of the sheet
	 * @return Sheet the Sheet from the Sheets collection.
	 */
	public Sheet get( String name );
	
	/**
	 * Gets the number of sheets.
	 * Range from 0 to Count-1
	 * @return The number of sheets. 
	 */
	public int getCount( );

	/**
	 * Adds a new worksheet to the workbook.
	 * @return The Worksheet that was added.
	 */
	public Worksheet addWorksheet( );
	
	/**
	 * Adds a new worksheet to the workbook.
	 * @param sheetName the name of the sheet.
	 * @return The Worksheet that was added.
	 */
	public Worksheet addWorksheet( String sheetName );
	
	/**
	 * Adds a new 2D chart to the workbook.
	 * @param sheetName the name of the sheet.
	 * @return The ChartSheet that was added.
	 */
	public ChartSheet addChart2D( String sheetName );
	
	/**
	 * Adds a new 3D chart to the workbook.
	 * @param sheetName the name of the sheet.
	 * @return The ChartSheet that was added.
	 */
	public ChartSheet addChart3D( String sheetName );
		
	/**
	 * Returns the index of the sheet that is passed in the method.
	 * @param sheet Sheet object from Sheets collection for the Application.
	 * @return index The index of the Sheet specified.
	 */
	public int indexOf( Sheet sheet );
	
	/**
	 * Moves the specified sheet to a new location relative to other sheets.
	 * @param sheet Sheet to move.
	 * @param pos Position to put it.
	 */
	public void move( Sheet sheet, int pos );	
	
	/**
	 * Removes the given sheet from the workbook. get(int) and indexOf work on current positions,
	 * so an index held across remove or move may point to another sheet afterwards.
	 */
	public void remove ( Sheet sheet );	
}
