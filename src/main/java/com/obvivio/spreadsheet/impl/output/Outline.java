package com.obvivio.spreadsheet.impl.output;

/**
 * Outline represents information about the grouped columns and rows for the outline.
 *
 */
public interface Outline 
{
	/**
	 * Sets location of the summary column in the group cols with respect to the group. 
	 * @param summaryColumn setting summary column. 
	 */
	public void setSummaryColumn( final SummaryColumn summaryColumn );
	
	/**
	 * Get location of the summary column in the group cols with respect to the group. 
	 * @return The location of the summary column.
	 */
	public SummaryColumn getSummaryColumn( );
	
	/**
	 * Sets location of the summary row in the group rows with respect to the group. 
	 * @param summaryRow The location of the summary row.
	 */
	public void setSummaryRow( final SummaryRow summaryRow );
	
	/**
	 * Get location of the summary row in the group rows with respect to the group. 
	 * @return The location of the summary row.
	 */
	public SummaryRow getSummaryRow( );
}
