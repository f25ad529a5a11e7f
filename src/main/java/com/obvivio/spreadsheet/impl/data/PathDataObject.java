/*
 * Declares one path entry: a DataObject with its relationship, path string, parent entry and a
 * column list that can grow.
 */
package com.obvivio.spreadsheet.impl.data;

import java.util.List;

public interface PathDataObject {

	public DataObject getDataObject();
	
	public DataObjectRelationship getRelationship();
	
	public List<String> getColumns();
	
	public void addColumn(String columnName); 
			
	public String getPath();
	
	public PathDataObject getParent();
}
