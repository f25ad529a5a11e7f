/*
 * Builds a registry of relationship paths keyed by dotted names. Each new path is appended to a
 * list, and a map from path to list index gives lookup by name. Parents are found through that
 * map, so a parent path must be added before its children for the parent link to be set.
 */
package com.obvivio.spreadsheet.impl.run;

import com.obvivio.spreadsheet.impl.data.DataObject;
import com.obvivio.spreadsheet.impl.data.DataObjectRelationship;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PathTree {
    private final List<com.obvivio.spreadsheet.impl.data.PathDataObject> pathList = new ArrayList<>();
    private final Map<String, Integer> pathListIndex = new HashMap<>();
    
    PathTree() {}
        
    public void addPathObject(String parentPath, DataObject dataObject, String relationshipName, DataObjectRelationship relationship) {
        String path;
        Integer parentIndex;
        com.obvivio.spreadsheet.impl.data.PathDataObject parent;
        // A null parent path makes the relationship name a root path; otherwise parent "orders"
        // and name "items" give "orders.items".
        path = (parentPath == null) ? relationshipName : parentPath + "." + relationshipName;
        // A path already present is left unchanged, so the first data object and relationship
        // recorded for it are kept.
        if (!pathListIndex.containsKey(path)) {
            // If the parent path was never added, the node gets a null parent.
            parentIndex = pathListIndex.get(parentPath);
            parent = (parentIndex == null) ? null : pathList.get(parentIndex);
            pathList.add(new PathDataObject(path, dataObject, parent, relationship));
            // The new entry is the last element, so its index is size minus one.
            pathListIndex.put(path, pathList.size()-1);
        }
    }
    
    public List<com.obvivio.spreadsheet.impl.data.PathDataObject> getPaths() {
        return Collections.unmodifiableList(pathList);
    }
    
    public Integer getIndexByPath(String path) {
        return pathListIndex.get(path);
    }
    
    public com.obvivio.spreadsheet.impl.data.PathDataObject getPathDataObject(String path) {
        // For an unknown path the index is null, and unboxing it for get throws a
        // NullPointerException.
        return pathList.get(getIndexByPath(path));
    }
}
