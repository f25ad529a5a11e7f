package com.obvivio.spreadsheet.impl.data;

import java.io.IOException;
import java.io.InputStream;

/** Representation of data used as the source of report data.
 * 
 * <p>
 * The data from this source is read sequentially, starting from the first row.
 * 
 */

public interface RowSource {
	
	/** A reference to a column in the data source attached to a report.
	 * 
	 * <p>
	 * All columns referenced in the data container must be calculated to ensure
	 * that all data required is visible.
	 * 
	 * @param columnName the column accessed by an expression on the report
	 */
	
	public void addColumnReference(String columnName);
	
	/** Open the data source before calling getRawData.
	 * 
	 * <p>
	 * This method does nothing if the row source is already open.
	 * 
	 * @throws IOException if there was an error accessing the source data
	 */
	
	public void open() throws IOException;
	
	/** Determine if the data source is open.
	 * 
	 * @return true if the data source is open
	 */
	
	public boolean isOpen();
	
	/** Based on the column references added with the <code>addColumnReference</code> method, return the SQL
	 * used to create the temporary table.
	 * 
	 * @param name the name of temporary table to create
	 * @throws IOException if there was an issue reading data in preparation to generating the query
	 * @throws IllegalStateException if the data source was not open
	 * @return the query
	 */
	
	public String getCreateTempTableSQL(String name) throws IOException, IllegalStateException;
	
	/** Get the data source as a contiguous byte stream in tab-delimited format.
	 * 
	 * @throws IOException if there was an error accessing the source data or the data source was not open
	 * @throws IllegalStateException if the data source was not open
	 * @return the input stream
	 */
	
	public InputStream getRawData() throws IOException, IllegalStateException;
	
	/** Close the data source after calling getRawData.
	 * 
	 * @throws IOException if there was an error
	 */
	
	public void close() throws IOException;

}
