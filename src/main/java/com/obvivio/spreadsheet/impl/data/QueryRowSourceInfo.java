package com.obvivio.spreadsheet.impl.data;

/** Information about a query used as the source of report data.
 * 
 *
 */

public class QueryRowSourceInfo extends DatabaseRowSourceInfo {

	/** Create a database row source info
	 * 
	 * @param query the query which includes the query name that will be assigned to the result set
	 */
	
	QueryRowSourceInfo(String query){
		// Rejects null, which keeps hashCode and equals from failing on the query.
		if(query == null)
			throw new IllegalArgumentException("Query cannot be null.");
		this.query = query;
	}
	
	/** Create a database row source info
	 * 
	 * @param query the query which includes the query name that will be assigned to the result set
	 * @param ds the data source on which the query will be run
	 */
	
	QueryRowSourceInfo(String query, DataSource ds){
		// Passes the data source to the base class, whereas the one-argument constructor uses the
		// base default.
		super(ds);
		this.query = query;
	}
	
	/** The query, with the name assigned to its result set, e.g. (SELECT ...) "Name"
	 * 
	 */
	
	private String query;
	
	/** The query, with the name assigned to its result set
	 * 
	 * @return the query
	 */
	
	public String getQuery(){
		return query;
	}
	
	/** The query, with the name assigned to its result set
	 * 
	 * @param query the query
	 */
	
	public void setQuery(String query){
		// Rejects null, as the one-argument constructor does.
		if(query == null)
			throw new IllegalArgumentException("Query cannot be null.");
		this.query = query;
	}
	
	
	@Override
	public String getFromSQL() {
		// The query already names its result set, so it is used as it stands.
		return query;
	}

	@Override
	public int hashCode() {
		// Mixes the base hash with the query's, matching equals, which checks both.
		return super.hashCode() ^
				query.hashCode();
	}

	@Override
	public boolean equals(Object rhs) {
		// Also false for null. Subclasses pass this test and are then compared through
		// super.equals.
		if(!(rhs instanceof QueryRowSourceInfo))
			return false;
		QueryRowSourceInfo rhsquery = (QueryRowSourceInfo) rhs;
		return super.equals(rhsquery) &&
				query.equals(rhsquery.query);
	}

}
