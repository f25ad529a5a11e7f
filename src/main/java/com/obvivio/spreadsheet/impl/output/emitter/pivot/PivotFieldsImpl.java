package com.obvivio.spreadsheet.impl.output.emitter.pivot;

import com.obvivio.spreadsheet.impl.output.pivot.PivotField;
import com.obvivio.spreadsheet.impl.output.pivot.PivotFieldOrientation;
import com.obvivio.spreadsheet.impl.output.pivot.PivotFields;
import com.obvivio.spreadsheet.impl.output.pivot.PivotTable;
import com.obvivio.spreadsheet.impl.util.CIStringIndexedMap;
import com.obvivio.spreadsheet.impl.util.PackageFactory;

import java.util.Iterator;

/**
 * Implementation of the PivotFields class.
 */
public class PivotFieldsImpl implements PivotFields, Iterable<PivotFieldImpl>
{
	// instance data
    private final CIStringIndexedMap<PivotFieldImpl> pivotFields;
    /**
     * Owner that supplies the sibling field lists (data fields, all pivot fields, per-orientation
     * lists) used when renaming, positioning and moving fields.
     */
    private final PivotFieldManager parent; // either pivot table, page fields, data fields, column fields, . . .
    
    PivotFieldsImpl(PivotFieldManager parent)
    {
        this(parent, null);
    }
    
    /**
     * When a cache is given, one pivot field is created per cache field, in cache order; with no
     * cache the list starts empty.
     */
    PivotFieldsImpl(PivotFieldManager parent, PivotCacheImpl pivotCacheImpl)
    {
    	pivotFields = PackageFactory.createCIStringIndexedMap();
    	this.parent = parent;
   		if (pivotCacheImpl != null)
   			constructPivotFields(pivotCacheImpl);
    }
    
    /**
     * Gets pivot fields for the specified zero-based position.
     * <br><br>
     * The count of pivot fields is followed by a number of pivot field elements. Pivot fields 
     * that constitute at least part of the pivot table view are saved in the spreadsheet. 
     * Fields that are not part of the display are not saved to the file.
     * 
     * @param index - zero base position
     * 
     * @return - a PivotField object based on the specified index
     */
    public PivotField get(int index)
    {
        // Index order is insertion order in the map unless setIndex has since moved an entry.
        return pivotFields.get(index);
    }

    /**
     * Gets pivot fields for the specified key.
     * <br><br>
     * The pivot fields element stores the list of fields used in the pivot table. 
     * A pivot field corresponds to a single column of the field index range for a 
     * pivot table view. The location of the pivot field is determined by the 
     * pivot field's axis attribute. Only pivot fields that are used within the 
     * pivot table are to be stored in this list. Pivot fields included here can be 
     * found within both the row fields, column fields, page fields, and/or the data 
     * fields of this pivot table. The size of this collection must be less than or 
     * equal to the count of fields stored in the cache fields collection for the 
     * pivot cache for this pivot table. In practice, these two counts should be 
     * equal.
     * 
     * @param key  A unique identifying key or name associated with the pivot field object. 
     * 
     * @return - the PivotField object for the specified key
     */
    public PivotField get(String key)
    {
        // Lookup is case-insensitive, so "Sales" and "sales" find the same field.
        return pivotFields.get(key);
    }

    /**
     * Gets the total count of pivot fields
     * 
     * @return  The total count of pivot fields
     */
    public int getCount()
    {
        return pivotFields.size();
    }
    
    public int getIndex(String name)
    {
    	// The position returned follows the same case-insensitive name matching as get(String).
    	return pivotFields.getIndex(name);
    }
    
    public int indexOf(PivotField pivotField)
    {
        return pivotFields.indexOf((PivotFieldImpl)pivotField);
    }

	/**
	 * Gets the Pivot Table object of the specified pivot fields.
	 * 
	 * @return  The pivot table object.
	 */
	public PivotTable getParent()
	{
		return parent.getParent();
	}
    
    /**
     * Provide support for readback of field items added by a pivot table client.
     */
    public Iterator<PivotFieldImpl> iterator()
    {
    	return pivotFields.iterator();
    }

    public String toString()
    {
		return "size: " + pivotFields.size();
    }

    void add(PivotFieldImpl pivotField)
    {
    	// The key is the field name at the time of adding; a later rename must go through
    	// changeKey or the map key goes stale.
    	pivotFields.add(pivotField.getName(), pivotField);
    }

    /**
     * Must be called before the field's own name changes, because the old key is read from
     * pivotField.getName().
     */
    void changeKey(PivotField pivotField, String newkey)
    {
    	// Key maintenance is performed in more than one list. Data fields are renamed in the
    	// data field list only; other fields are renamed in the pivot field list and in the
    	// list for their orientation.

        PivotFieldsImpl pivotFieldsImpl;
        
        PivotFieldOrientation orientation = pivotField.getOrientation();
        
    	// Data fields are keyed in the data field list, so renaming one there leaves the main
    	// pivot field list untouched.
    	if (orientation == PivotFieldOrientation.dataField)
    		pivotFieldsImpl = parent.getDataFields();
    	else
    		pivotFieldsImpl = parent.getPivotFields();
    	
    	String oldkey = pivotField.getName();
    	// A field not found under its old key is silently left alone; no exception is thrown in
    	// that case.
    	if (pivotFieldsImpl.contains(oldkey))
    	{
    		// field is in list so an update is safe
	    	if (pivotFieldsImpl.pivotFields.changeKey(oldkey, newkey) == false)
	    		throw new IllegalArgumentException("New name is already in the list.");
    	
		    // Non-data fields also appear in the list for their orientation, which must be renamed
		    // too so both lists keep the same key.
		    if (orientation != PivotFieldOrientation.dataField)
		    {
		    	pivotFieldsImpl = parent.getFields(orientation);
		    	// A field with no entry in its orientation list (for example a hidden field) is
		    	// skipped rather than treated as an error.
		    	if (pivotFieldsImpl.contains(oldkey))
		    		if (pivotFieldsImpl.pivotFields.changeKey(oldkey, newkey) == false)
		    			throw new IllegalArgumentException("Could not rename field " + oldkey + "in field list " + orientation.toString());
		    }
    	}
    }
    
    /**
     * Keyed by the cache field name, so two cache fields whose names differ only in case collide
     * in this map.
     */
    PivotFieldImpl createAndAdd(PivotCacheField pivotCacheField)
    {
        PivotFieldImpl pivotFieldImpl = new PivotFieldImpl(this, pivotCacheField);
        pivotFields.add(pivotCacheField.getName(), pivotFieldImpl);
        
        return pivotFieldImpl;
    }
    
    /**
     * Position is relative to the list for the field's current orientation, not to this list.
     */
    int getPosition(PivotField pivotField)
	{
		PivotFieldOrientation orientation = pivotField.getOrientation();
	
		if (orientation == PivotFieldOrientation.hidden)
        	throw new IllegalArgumentException("only fields on the row, column, pages, or data area can be used");
	
		// The cast assumes the parent returns PivotFieldsImpl instances for every non-hidden
		// orientation.
		PivotFieldsImpl currentFields = (PivotFieldsImpl)parent.getFields(orientation); 
        return currentFields.indexOf(pivotField);
	}
	
	void moveField(PivotFieldImpl pivotField, PivotFieldOrientation targetOrientation)
	{
		parent.moveField(pivotField, targetOrientation);
	}
	
	void remove(String name)
	{
		pivotFields.remove(name);
	}
	
	/**
	 * Reorders only the orientation list; the main pivot field list keeps its order.
	 */
	void setPosition(PivotField pivotField, int newPosition)
	{
		PivotFieldOrientation currentOrientation = pivotField.getOrientation();

        if (currentOrientation == PivotFieldOrientation.hidden)
        	throw new IllegalArgumentException("only fields on the row, column, pages, or data area can be moved");

        PivotFieldsImpl fields = (PivotFieldsImpl)parent.getFields(currentOrientation);
        fields.setIndex(pivotField.getName(), newPosition);
	}
	
	protected boolean contains(String name)
	{
		return pivotFields.containsKey(name);
	}

	/**
	 * Only the first getDataFieldCount() cache fields are turned into pivot fields.
	 */
	private void constructPivotFields(PivotCacheImpl pivotCacheImpl) 
	{
		// indexes and names are maintained by the list and it is readable from the
		// position specified while constructing the item. This insures readback
		// will construct indexes in the same order.
		int len = pivotCacheImpl.getDataFieldCount();

		for (int i = 0; i < len; i++)
		{
			// get a pointer to the pivot cache field
            PivotCacheField pivotCacheField = pivotCacheImpl.getField(i);
            PivotFieldImpl newPivotField = createAndAdd(pivotCacheField);
            // Each new field starts with the number format of its cache field.
            newPivotField.setNumberFormat(pivotCacheField.getNumberFormat());
       }
	}

	private void setIndex(String name, int newPosition)
	{
		pivotFields.setIndex(name, newPosition);
	}
}
