package com.obvivio.spreadsheet.impl.data;

import com.obvivio.spreadsheet.impl.data.hierarchy.Converter;
import com.obvivio.spreadsheet.impl.data.hierarchy.KeyRelationship;
import com.obvivio.spreadsheet.impl.report.data.GroupBy;
import com.obvivio.spreadsheet.impl.run.RunHierarchy;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** A DataObject that is a hierarchy
 * 
 *
 */

public class HierarchyDataObject extends DataObject implements RunHierarchy {

	/** The converter that turns the source rows into hierarchy data.
	 * 
	 */
	
	private final Converter converter;
	
	/** The key columns to use in selecting the data.
	 * 
	 */
	
	private List<GroupBy> keySelects = null;
	
	/** The parent key columns to use in selecting the data.
	 * 
	 */
	
	private List<GroupBy> parentSelects = null;
	
	HierarchyDataObject(String queryName, String rootColumnName, String childColumnName, Converter converter){
		// The converter's source info is given to the superclass, so a null converter fails here.
		super(queryName, rootColumnName, childColumnName, converter.getSourceRowSourceInfo());
		this.converter = converter;
	}
	
	/** Convert the input row source to a HDS
	 * 
	 */
	
	public void convert(String tempName, Connection con, BulkImporter bi) throws IOException, SQLException{
		converter.createConvertedTable(tempName, con, bi);
	}

	@Override
	public RowSourceInfo<?> getRowSourceInfo() {
		// A hierarchy has no direct row source; its data is only reachable after convert builds
		// the converted table.
		throw new IllegalStateException("Row source must be converted.");
	}
	
	@Override
	public void setRowSourceInfo(RowSourceInfo<?> rsi) {
		throw new UnsupportedOperationException("The row source of a hierarchy cannot be set.");
	}
	
	@Override
	public boolean isHierarchy(){
		return true;
	}
	
	@Override
	public HierarchyDataObject asHierarchy(){
		return this;
	}
	
	/** Returns this as a RunHierarchy
	 * 
	 */
	
	public RunHierarchy getRunHierarchy(){
		return this;
	}
	
	/** The converter that turns the source rows into hierarchy data.
	 * 
	 * @return the converter
	 */
	
	public Converter getConverter(){
		return converter;
	}

	@Override
	public int getDepth(Connection con, Map<String, String> tableNames) throws SQLException {
		// The map is keyed by data object ID and must hold the converted table's name.
		if(!tableNames.containsKey(getDataObjectID()))
			throw new IllegalStateException("Hierarchy data must be converted before calling getDepth.");
		PreparedStatement stmt = null;
		try{
			StringBuilder sb = new StringBuilder("SELECT MAX(\"Level\") FROM \"");
			sb.append(tableNames.get(getDataObjectID()));
			sb.append("\"");
			stmt = con.prepareStatement(sb.toString(), ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
			ResultSet res = stmt.executeQuery();
			// MAX always yields one row; on an empty table it is SQL NULL and getInt returns 0.
			res.next();
			return res.getInt(1);
		}finally{
			// Closing failures are swallowed so they cannot hide the query result or its
			// exception.
			try { if(stmt != null && !stmt.isClosed()) stmt.close(); } catch(Exception ignore) {}
		}
	}
	
	@Override
	public boolean equals(Object rhs){
		if(!(rhs instanceof HierarchyDataObject))
			return false;
		HierarchyDataObject other = (HierarchyDataObject)rhs;
		return super.equals(other) &&
				converter.equals(other.converter);
	}
	
	@Override
	public int hashCode(){
		return super.hashCode()
				^ converter.hashCode();
	}
	
	/** The columns to select in the query. This must be called after <code>prepare</code>.
	 * 
	 * <p>
	 * The select list contains the key columns followed by the parent columns.
	 * 
	 * @return the columns to select
	 */
	
	public List<GroupBy> getSelects(){
		// Both lists are set together by prepare, so either being null means prepare has not run.
		if(keySelects == null || parentSelects == null)
			throw new IllegalStateException("Prepare must be called first.");
		return com.obvivio.spreadsheet.impl.util.PackageFactory.getMergedList(keySelects, parentSelects);
	}
	
	
	/** The columns to use for the key of the DataObject. This must be called after <code>prepare</code>.
	 * 
	 * @return the key columns
	 */
	
	public List<GroupBy> getKeySelects(){
		if(keySelects == null)
			throw new IllegalStateException("Prepare must be called first.");
		return Collections.unmodifiableList(keySelects);
	}
	
	/** The columns to use for the parent key of the DataObject. This must be called after <code>prepare</code>.
	 * 
	 * @return the parent key columns
	 */
	
	public List<GroupBy> getParentSelects(){
		if(parentSelects == null)
			throw new IllegalStateException("Prepare must be called first.");
		return Collections.unmodifiableList(parentSelects);
	}
	
	/** Calculate the keys to use with this hierarchy.
	 * 
	 * @param layer the layer number or zero if not used in a filter container
	 */
	
	public void prepare(int layer){
		// Create the key and parent key lists
		keySelects = getKeySelects(layer);
		// Both lists must be built from the same layer so their aliases share the same prefix.
		parentSelects = getParentSelects(layer);
	}
	
	// Get the key columns
	private List<GroupBy> getKeySelects(int layer){
		List<GroupBy> result = new ArrayList<GroupBy>();
		int count = 0;
		for(KeyRelationship r : converter.getKeys()){
			// Aliases run H<layer>K0, H<layer>K1 and so on; for layer 2 with two keys they are
			// H2K0 and H2K1.
			result.add(com.obvivio.spreadsheet.impl.report.data.PackageFactory.createGroupBy("\"" + getName() + "\".\"" + r.getChildColumn() + "\"", "H" + layer + "K" + (count++), com.obvivio.spreadsheet.impl.report.expression.sqlparser.PackageFactory.getSQLExpressionParser()));
		}
		return result;
	}
	
	// Get the parent key columns
	private List<GroupBy> getParentSelects(int layer){
		List<GroupBy> result = new ArrayList<GroupBy>();
		// Parent numbering starts after the key count, so with two keys the parents are H<layer>P2
		// and H<layer>P3.
		int count = converter.getKeys().size();
		for(KeyRelationship r : converter.getKeys()){
			result.add(com.obvivio.spreadsheet.impl.report.data.PackageFactory.createGroupBy("\"" + getName() + "\".\"" + r.getParentColumn() + "\"", "H" + layer + "P" + count, com.obvivio.spreadsheet.impl.report.expression.sqlparser.PackageFactory.getSQLExpressionParser()));
			count++;
		}
		return result;
	}

}
