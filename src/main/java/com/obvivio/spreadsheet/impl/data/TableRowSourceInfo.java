package com.obvivio.spreadsheet.impl.data;

/** Information about a table used as the source of report data.
 * 
 *
 */

public class TableRowSourceInfo extends DatabaseRowSourceInfo {

	/** Create a database row source info
	 * 
	 * @param tableName the table name
	 */
	
	TableRowSourceInfo(String tableName){
		// The null check is here because this constructor assigns the field directly instead of
		// using the setter.
		if(tableName == null)
			throw new IllegalArgumentException("Table name cannot be null.");
		this.tableName = tableName;
	}
	
	/** Create a database row source info
	 * 
	 * @param tableName the table name
	 * @param ds the data source in which the table resides
	 */
	
	TableRowSourceInfo(String tableName, DataSource ds){
		super(ds);
		this.tableName = tableName;
	}
	
	/** The name of the table in the database to access
	 * 
	 */
	
	private String tableName;
	
	/** The name of the table in the database to access
	 * 
	 * @return the table name
	 */
	
	public String getTableName(){
		return tableName;
	}
	
	/** The name of the table in the database to access
	 * 
	 * @param tableName the table name
	 */
	
	public void setTableName(String tableName){
		if(tableName == null)
			throw new IllegalArgumentException("Table name cannot be null.");
		this.tableName = tableName;
	}
	
	
	@Override
	public String getFromSQL() {
		// The name is double-quoted as it stands.
		return "\"" + tableName + "\"";
	}

	@Override
	public int hashCode() {
		// Combines the superclass hash with the table name, matching the fields equals checks.
		return super.hashCode() ^
				tableName.hashCode();
	}

	@Override
	public boolean equals(Object rhs) {
		if(!(rhs instanceof TableRowSourceInfo))
			return false;
		TableRowSourceInfo rhstable = (TableRowSourceInfo) rhs;
		return super.equals(rhstable) &&
				tableName.equals(rhstable.tableName);
	}

}
