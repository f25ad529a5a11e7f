/*
 * Declares a store of PathDataObject entries, added by path with a relationship, then listed or
 * looked up by path.
 */
package com.obvivio.spreadsheet.impl.data;

import java.util.List;

public interface PathTree {

	public void addPathObject(String path, DataObject dataObject, String relativePath, DataObjectRelationship relationship);
	
	public List<PathDataObject> getPaths();
	
	public Integer getIndexByPath(String path);
	
	public PathDataObject getPathDataObject(String path);
}
