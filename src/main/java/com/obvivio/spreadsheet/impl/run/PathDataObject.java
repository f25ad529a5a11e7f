/*
 * Records one node of a relationship path: its dotted path, the data object it reaches, its parent
 * node and the relationship used to reach it. It also keeps an ordered list of column names
 * gathered for that node, with no duplicates. PathTree builds these nodes inside this package.
 */
package com.obvivio.spreadsheet.impl.run;

import com.obvivio.spreadsheet.impl.data.DataObject;
import com.obvivio.spreadsheet.impl.data.DataObjectRelationship;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PathDataObject implements com.obvivio.spreadsheet.impl.data.PathDataObject {
    private final String path;
    private final DataObject dataObject;
    /**
     * Null for a root path, or when PathTree had no entry for the parent path.
     */
    private final com.obvivio.spreadsheet.impl.data.PathDataObject parent;
    private final DataObjectRelationship relationship;
    /**
     * Keeps insertion order; addColumn skips names already present, so adding "a", "b", "a" leaves
     * [a, b].
     */
    private final List<String> columns = new ArrayList<>();
    
    PathDataObject(String path, DataObject object, com.obvivio.spreadsheet.impl.data.PathDataObject parent, DataObjectRelationship relationship) {
        assert path != null;
        assert object != null;
        this.path = path;
        this.dataObject = object;
        this.parent = parent;
        this.relationship = relationship;
    }
    
    @Override
    public DataObject getDataObject() {
        return dataObject;
    }

    @Override
    public List<String> getColumns() {
        // Callers get a read-only view that still shows columns added later.
        return Collections.unmodifiableList(columns);
    }

    @Override
    public String getPath() {
        return path;
    }

    @Override
    public com.obvivio.spreadsheet.impl.data.PathDataObject getParent() {
        return parent;
    }

    @Override
    public DataObjectRelationship getRelationship() {
        return relationship;
    }
    
    @Override
    public void addColumn(String column) {
        if (!columns.contains(column)) columns.add(column);
    }

}
