package com.obvivio.spreadsheet.impl.output;

/**
 * The document properties of a workbook, saved with it.
 */
public interface DocumentProperties
{
	/**
	 * @return Creator of the workbook
	 */
	public String getCreator( );

	/**
	 * @return Description of the workbook
	 */
	public String getDescription( );

	/**
	 * @return Subject of the workbook
	 */
	public String getSubject( );

	/**
	 * @return Title of the workbook
	 */
	public String getTitle( );

	/**
	 * @param creator Creator of the workbook
	 */
	public void setCreator( String creator );

	/**
	 * @param description Description of the workbook
	 */
	public void setDescription( String description );

	/**
	 * @param subject Subject of the workbook
	 */
	public void setSubject( String subject );

	/**
	 * @param title Title of the workbook
	 */
	public void setTitle( String title );
}
