package com.obvivio.spreadsheet.impl.output.emitter.pivot;

import com.obvivio.spreadsheet.impl.output.APILogger;
import com.obvivio.spreadsheet.impl.output.pivot.PivotField;
import com.obvivio.spreadsheet.impl.output.pivot.PivotFieldDataType;
import com.obvivio.spreadsheet.impl.output.pivot.PivotItem;
import com.obvivio.spreadsheet.impl.output.pivot.PivotItems;
import com.obvivio.spreadsheet.impl.output.pivot.SortOrder;
import com.obvivio.spreadsheet.impl.util.CIStringIndexedMap;
import com.obvivio.spreadsheet.impl.util.PackageFactory;
import com.obvivio.spreadsheet.impl.util.UnitTestAnnotation;

import java.util.Iterator;

/**
 * Methods and properties for manipulating a pivot field's visible items.
 */
public class PivotItemsImpl implements PivotItems, Iterable<PivotItemImpl>
{
	// instance data
	private final CIStringIndexedMap<PivotItemImpl> 	pivotItems;
	private final PivotFieldImpl pivotFieldImpl;		// the pivot field owner

	PivotItemsImpl(PivotFieldImpl pivotField)
	{
		pivotItems = PackageFactory.createCIStringIndexedMap();
		this.pivotFieldImpl = pivotField;
	}

	/**
	 * Adds an object to the item collection.
	 * 
	 * @param sourceName - string that specifies the name of the item.
	 * 
	 * @return pivot item object
	 */
	@UnitTestAnnotation(excludeAPITest=true)
	public PivotItem add(String sourceName) 
	{
		assert APILogger.logMethod(this, "add", sourceName);
		PivotItemImpl item = new PivotItemImpl(this, sourceName);
		// The key combines the type with the source name, so the same text with a different type
		// is a separate item.
		add(item);
		return item;
	}

    /**
     * Returns an element of the Items collection associated with the specified index value.
     * 
     * @param index  The unique index number of the requested element as specified in the builtin Index property.
     * 
     * @return The requested element.
     */
    public PivotItem get(int index)
    throws IllegalArgumentException
	{
		return pivotItems.get(index);
	}

    /**
     * Returns an element of the Items collection associated with the specified name.
     * 
     * @param name  The unique CaseInsensitiveString name of the requested element.
     * 
     * @return The requested element, or null if no item has that name.
     */
    public PivotItem get(String name)
    throws IllegalArgumentException
	{
    	// Case-insensitive; the name is tried with each type prefix in getOrderedItemTypes order,
    	// and the first hit wins.
    	return find(name);
	}

    /**
     * Returns the total number of elements in the Items collection.
     * 
     * @return The total count of pivot table items.
     */
    public int getCount()
	{
		return pivotItems.size();
	}

    /**
     * Returns an index associated with the specified field item name.
     * <br>
     * The item types are tried in the order given by PivotCacheItemType.getOrderedItemTypes().
     * If no item matches, -1 is returned.
     * 
     * @param name
     * 
     * @return  The index of the specified pivot cache item.
     */
    public int getIndex(String name)
	{
    	int index = -1;
    	PivotItemImpl item = find(name);
    	if (item != null)
    		index = pivotItems.indexOf(item);
		return index;
	}
    
    public int getIndex(String name, PivotCacheItemType targetType)
    {
       	// create the target key
    	String fullKey = makeKey(name, targetType);
    	// For example a name "East" with a type whose string is "s" gives the key "sEast".
    	return getIndexWithFullKey(fullKey);
    }
    
    /**
     * This version of getIndex expects the caller to provide a fully qualified key.
     */    
    public int getIndexWithFullKey(String fullKey)
    {
    	int result = -1;
    	PivotItemImpl item = pivotItems.get(fullKey);
    	if (item != null)
    	   	result = pivotItems.indexOf(item);
    	return result;
    }
    
	/**
	 * Gets the parent object of the pivot field.
	 * 
	 * @return The parent object of the pivot field.
     */
	public PivotField getParent()
	{
		return pivotFieldImpl;
	}

	/**
	 * Provide support for readback of pivot items added by a pivot table client.
	 */
	public Iterator<PivotItemImpl> iterator()
	{
		return pivotItems.iterator();
	}

	PivotItem add(PivotCacheItemBase pvi, int pos)
	{
		PivotItemImpl pii = new PivotItemImpl(this, pvi, pos);
		// Keyed by cache string and type, not by caption, so renaming an item does not change its
		// key.
		String key = makeKey(pvi.getString(), pvi.getType());
		pivotItems.add(key, pii);
		return pii;
	}

	void add(PivotItemImpl item)
    {
		pivotItems.add(makeKey(item.getSourceName(), item.getType()), item);
    }

	void clear()
	{
		pivotItems.clear();
	}

	int indexOf(PivotItemImpl pii)
	{
		return pivotItems.indexOf(pii);
	}
	
	void sort(SortOrder order, PivotFieldDataType dataType)
	{
		ExcelSort comparator;
		
		// Any order other than descending, including null, sorts ascending; dataType is not used.
		boolean ascending = (order == SortOrder.descending) ? false : true;
		comparator = new ExcelSort(ascending);
		pivotItems.sort(comparator);
	}

	protected boolean contains(String key)
	{
		return pivotItems.containsKey(key);
	}

	private PivotItemImpl find(String name)
	throws IllegalArgumentException
	{
		PivotItemImpl pi = null;
		PivotCacheItemType[] orderedItemTypes = PivotCacheItemType.getOrderedItemTypes();
		for (PivotCacheItemType pcit : orderedItemTypes)
		{
			// Must build keys the same way makeKey does, or lookups by name miss items added
			// through add.
			String key = pcit + name;
			pi = pivotItems.get(key);
			if (pi != null) 
				break;
		}
		return pi;
	}

    private String makeKey(String name, PivotCacheItemType pivotCacheItemType) 
	{
	   	return pivotCacheItemType.toString() + name;
	}
}
