/*
 * Holds the elements of one table style in an indexed map keyed by the element type's string name.
 * get creates the element for a type on first request and re-sorts the map by each type's numeric
 * value, so iteration follows type order no matter in which order types were requested. getCount
 * therefore counts only the types requested so far.
 */
package com.obvivio.spreadsheet.impl.output.emitter;

import com.obvivio.spreadsheet.impl.output.TableStyle;
import com.obvivio.spreadsheet.impl.output.TableStyleElement;
import com.obvivio.spreadsheet.impl.output.TableStyleElementType;
import com.obvivio.spreadsheet.impl.output.TableStyleElements;
import com.obvivio.spreadsheet.impl.util.IndexedMap;
import com.obvivio.spreadsheet.impl.util.IndexedMapDataHolder;

import java.util.Comparator;
import java.util.Iterator;

public class TableStyleElementsImpl implements TableStyleElements
{
    TableStyleElementsImpl(TableStyle parent)
    {
        _parent = parent;
        _styleElements = com.obvivio.spreadsheet.impl.util.PackageFactory.createIndexedMap(); 
    }

    @Override
    public TableStyleElement get(TableStyleElementType type)
    {
        // The map is keyed by the type's string form, so each type maps to at most one element.
        String typeName = type.getST_TableStyleType();
        
        TableStyleElement tableStyleElement = _styleElements.get(typeName);
                
        if(tableStyleElement == null)
        {
            tableStyleElement = new TableStyleElementImpl(this, type);
            // A new element is added before sorting, so the sort below places it by its type
            // value.
            _styleElements.add(typeName, tableStyleElement);

            //sort the elements by their type value
            Comparator<IndexedMapDataHolder<String, TableStyleElement>> comparator = new Comparator<IndexedMapDataHolder<String, TableStyleElement>>()
            {
                @Override
                public int compare(IndexedMapDataHolder<String, TableStyleElement> object1, IndexedMapDataHolder<String, TableStyleElement> object2)
                {
                    // Orders ascending by numeric type value; for example, a type with value 2
                    // comes before one with value 5.
                    return object1.getValue().getType().getValue() - object2.getValue().getType().getValue();
                }
            };
            
            _styleElements.sort(comparator);
        }
        
        return tableStyleElement;
    }

    @Override
    public int getCount()
    {
        return _styleElements.size();
    }

    
    @Override
    public TableStyle getParent()
    {
        return _parent;
    }

    @Override
    public Iterator<TableStyleElement> iterator()
    {
        // Iteration follows the sorted order set in get.
        return _styleElements.iterator();
    }

    private final TableStyle _parent;
    
    private final IndexedMap<String, TableStyleElement> _styleElements;
}
