package com.obvivio.spreadsheet.impl.data;

/** A factory used to access objects that are only visible to classes in this package.
 * 
 *
 */

public class PackageFactory {
	
	/** The data universe to use for investigating data sources
	 * 
	 */
	
	private static final DataUniverse universe = new DefaultDataUniverse();
	
	static {
		// Runs once when the class loads; the instance is discarded.
		new PackageFactory();
	}
	
	/** The cache for objects at run-time.
	 * 
	 */
	
	public static Cache getCache(){
		// Every call returns the shared Cache instance rather than a new one.
		return Cache.getInstance();
	}
	
	/** Create an instance of the class used to convert data objects to queries.
	 * 
	 * @return the data container query generator
	 */
	
	public static SQLConverter createSQLConverter(){
		return new SQLConverter();
	}
	
	/** Create an instance of a row source backed by a table.
	 * 
	 * @param tableName the table name
	 * @return the row source
	 */
	
	public static TableRowSourceInfo createTableRowSourceInfo(String tableName){
		return new TableRowSourceInfo(tableName);
	}
	
	/** Create an instance of a row source backed by a table.
	 * 
	 * @param tableName the table name
	 * @param ds the data source in which the table resides
	 * @return the row source
	 */
	
	public static TableRowSourceInfo createTableRowSourceInfo(String tableName, DataSource ds){
		return new TableRowSourceInfo(tableName, ds);
	}
	
	/** Create an instance of a row source backed by a query.
	 * 
	 * @param query the query which includes the query name that will be assigned to the result set
	 * @return the row source
	 */
	
	public static QueryRowSourceInfo createQueryRowSourceInfo(String query){
		return new QueryRowSourceInfo(query);
	}
	
	/** Create an instance of a row source backed by a query.
	 * 
	 * @param query the query which includes the query name that will be assigned to the result set
	 * @param ds the data source on which the query will be run
	 * @return the row source
	 */
	
	public static QueryRowSourceInfo createQueryRowSourceInfo(String query, DataSource ds){
		return new QueryRowSourceInfo(query, ds);
	}
	
	/** Create an instance of a data source.
	 * 
	 * @param driver the name of the JDBC driver
	 * @param url the URL of the database
	 * @param user the user name, or null if not used
	 * @param password the password, or null if not used
	 * @return the data source
	 */
	
	public static DataSource createDataSource(String driver, String url, String user, String password){
		return new DefaultDataSource(driver, url, user, password);
	}
	
	/** Create an instance of a row source backed by a flat file
	 * 
	 * @param fileName the file name backing the row source
	 * @param delimiter the character used to separate columns in the file
	 * @return the row source
	 */
	
	public static DelimitedFileRowSourceInfo createDelimitedFileRowSourceInfo(String fileName, char delimiter){
		return new DelimitedFileRowSourceInfo(fileName, delimiter);
	}
	
	/** The shared DataUniverse to use for the report.
	 * 
	 * @return a data universe
	 */
	
	public static DataUniverse getDataUniverse(){
		// The same universe instance is returned on every call, created once when the class loads.
		return universe;
	}
	
	
	// Prevent instantiation
	private PackageFactory(){}

}
