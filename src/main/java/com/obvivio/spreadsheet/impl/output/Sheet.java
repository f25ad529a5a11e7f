package com.obvivio.spreadsheet.impl.output;

/**
 * A Sheet object represents an actual sheet in a given workbook.
 * 
 */
public interface Sheet
{
	/**
	 * @param name Name of a worksheet
	 */
	public void setName( String name );
	
	/**
	 * @param codename Code name used to identify the Visual Basic module for this sheet
	 */
	public void setCodeName( String codename );

	/**
	 * The name of the worksheet.
	 * @return The name of the worksheet.
	 */
	public String getName();

	/**
	 * Gets the Visual Basic module name for the worksheet. 
	 * @return The Visual Basic module name for the worksheet.
	 */
	public String getCodeName();

	/**
	 * Gets the Tab Object representing the tab of the specified worksheet.
	 * @return the tab of the Worksheet
	 */
	public Tab getTab();

	/**
	 * Sets whether the sheet is visible.
	 * @param isVisible A Boolean whether the sheet is visible.
	 */
	public void setVisible( boolean isVisible );
	
	/**
	 * Gets whether the sheet is visible.
	 * @return A Boolean whether the sheet is visible.
	 */
	public boolean isVisible();

	/**
	 * Gets the workbook that contains the specified worksheet.
	 * @return The workbook that contains the specified worksheet.
	 */
	public Workbook getWorkbook();

	/**
	 * Gets the page setup object representing the page setup for the worksheet.
	 * @return The page setup object representing the page setup for the worksheet.
	 */
	public PageSetup getPageSetup();

	/**
	 * Sets the worksheet as the selected sheet. If multiple selections are made at the same time they have to have the same generic sheet type.
	 * Currently this includes {@link ChartSheet} and {@link Worksheet}.
	 * @param selected Whether the sheet is selected or not.
	 */
	public void setSelected( final boolean selected );
	
	/**
	 * Gets if the worksheet is selected as the selected sheet.
	 * If multiple selections are made at the same time they have to have the same generic sheet type.
	 * Currently this includes {@link ChartSheet} and {@link Worksheet}.
	 * @return The Boolean value according to whether the sheet is selected or not.
	 */
	public boolean isSelected( );
	
	/**
	 * Destroys the sheet in memory.
	 */
	public void destroy( );	
}
