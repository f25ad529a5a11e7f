package com.obvivio.spreadsheet.impl.data;

/** Description of a data source used for populating report data.
 * 
 * <p>
 * Whether or not this information will be used to access a database or a flat file is hidden.
 * 
 */

public interface RowSourceInfo<T extends RowSource> {
	
	/** Creates a RowSource using the information.
	 * 
	 * @return the row source
	 */
	
	public T createRowSource();
	
	/** Indicate whether this is a database row source or a flat file row source
	 * 
	 * @return true if this is a database row source info
	 */
	
	public boolean isDatabaseRowSourceInfo();
	
	/** Get this as a database row source info
	 * 
	 * @throws UnsupportedOperationException if this is a not a database row source info
	 * @return the database row source info
	 */
	
	public DatabaseRowSourceInfo asDatabaseRowSourceInfo() throws UnsupportedOperationException;

}
