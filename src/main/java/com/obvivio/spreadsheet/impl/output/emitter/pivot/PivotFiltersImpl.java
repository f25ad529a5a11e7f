package com.obvivio.spreadsheet.impl.output.emitter.pivot;

import com.obvivio.spreadsheet.impl.output.APILogger;
import com.obvivio.spreadsheet.impl.output.pivot.PivotField;
import com.obvivio.spreadsheet.impl.output.pivot.PivotFilter;
import com.obvivio.spreadsheet.impl.output.pivot.PivotFilterType;
import com.obvivio.spreadsheet.impl.output.pivot.PivotFilters;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
* Implementation class of the interface PivotFilters
*/
public class PivotFiltersImpl implements PivotFilters
{
	private final List<PivotFilter> pivotFilters;
	/**
	 * A null parent also disables ordering in getOrder and setOrder.
	 */
	private final PivotField parent;		// owning pivot field, null for pivot table level filters
	private final PivotTableImpl pivotTable;
	
	PivotFiltersImpl(PivotField parent)
	{
		super();
		pivotFilters = new ArrayList<PivotFilter>();
		this.parent = parent;
		// Walks field -> field list -> pivot table; the field must already belong to a list inside
		// a PivotTableImpl.
		pivotTable = (PivotTableImpl)this.parent.getParent().getParent();
	}

	/**
	 * Use this constructor for top-level pivot table filters. There is no parent.
	 * 
	 * @param pivotTable
	 */
	PivotFiltersImpl(PivotTableImpl pivotTable)
	{
		super();
		pivotFilters = new ArrayList<PivotFilter>();
		this.parent = null;
		this.pivotTable = pivotTable;
	}

	/**
	 * Adds a PivotFilter to this PivotFilters.
	 * 
	 * @param type - the AS PivotFilterType specified as one of the AS Excel filter types.
	 * 
	 * @return a PivotFilter for the specified PivotFilterType 
	 */
    public PivotFilter add(PivotFilterType type)
    {
    	assert APILogger.logMethod(this, "add", type); 
        
        // Check to see if an attempt is being made to add more than two filters.
    	// The total filters must be no more than one value type filter and one label type filter.
    	
        if (pivotTable.getAllowMultipleFilters())
        {
	    	int count = pivotFilters.size();
	    	boolean isValuesFilter = type.isValuesFilterType();
	
	    	// With multiple filters allowed the list holds at most two, one values type and one
	    	// label type; for example a second label filter next to an existing label filter is
	    	// rejected.
	    	if (count > 1 || 
		    	(count == 1 &&
		    		(
		    			(isValuesFilter && pivotFilters.get(0).getFilterType().isValuesFilterType()) ||
		    			(isValuesFilter == false && (pivotFilters.get(0).getFilterType().isValuesFilterType() == false))
		    		)
		    	)
		   )
	    		throw new IllegalArgumentException("at most can contain one value filter and one label filter");
        }
        else
        {
        	// only one filter allowed
        	// - remove all PivotFilters from the PivotTable list
        	// - clear the PivotFilter list
        	for (PivotFilter pf:pivotFilters)
        		pivotTable.removePivotFilter(pf);
        	// With multiple filters off, adding replaces every existing filter, both here and in
        	// the pivot table list.
        	pivotFilters.clear();
        }
    	
    	// the filter type, name, order, and criteria fields are initialized here.
        PivotFilterImpl pivotFilterImpl = new PivotFilterImpl(this, type);
        // add this to the pivot filters list in pivot table and in list here
        pivotTable.addPivotFilter(pivotFilterImpl);
        pivotFilters.add(pivotFilterImpl);
        return pivotFilterImpl;
    }
    
    public void add(PivotFilter pivotFilter)
    {
      // Adds only to the local list, without the pivot table registration or the count checks of
      // add(PivotFilterType).
      pivotFilters.add(pivotFilter);
	}

	public void delete(PivotFilterImpl pivotFilterImpl)
	{
		int pos = pivotFilters.indexOf(pivotFilterImpl);
		if (pos >= 0)
		{
			PivotFilter pivotFilter = pivotFilters.get(pos);
			// add registers every filter with the pivot table, pivot table level ones too
			pivotTable.removePivotFilter(pivotFilter);
			pivotFilters.remove(pivotFilterImpl);
		}
	}
	
	int getOrder(PivotFilter pivotFilter)
	{
	    int result;
		
	    if (parent == null)
			result = -1;
		else
			result = pivotTable.getOrder(pivotFilter);
		
		return result;
	}
	
	void setOrder(PivotFilter pivotFilter, int value)
	{
		// Only field level filters are ordered in the pivot table.
        if (parent != null)
        	pivotTable.setOrder(pivotFilter, value);
	}

    /**
     * Gets the pivotFilter element for the filter at position index in the list of 
     * filters on the pivot table field.
     * 
     * @param index	 An zero-based index in the PivotFilter collection.
     * 
     * @return the PivotFilter at index.
     */
    public PivotFilter get(int index)
	{
		return pivotFilters.get(index);
	}

    /**
     * Gets the PivotFilter element by name.
     * 
     * @param name  Name of pivot filter
     *
     * @return  The PivotFilter by name, or null if none matches.
     */
    public PivotFilter get(String name)
    {
    	PivotFilter result = null;
        for (PivotFilter pf: pivotFilters)
        {
        	String currentName = pf.getName();
        	// Throws NullPointerException when name is null; matching is case-insensitive and
        	// returns the first match.
        	if (name.equalsIgnoreCase(currentName))
        	{
        		result = pf;
        		break;
        	}
        }
    	return result;
    }

    /**
     * Gets the total count of pivot filters.
     * 
     * @return The total count of pivot filters.
     */
    public int getCount()
	{
		return pivotFilters.size();
	}

    /**
     * Gets the pivot field to which this PivotFilters instance applies.
     * 
     * @return the pivot field to which this PivotFilters instance applies.
     */
	public PivotField getParent()
	{
		return parent;
	}
	
	/**
	 * Returns true if one of the filters is a filter by measure value.
	 * 
	 * @return boolean
	 */
	public boolean isMeasureFilter()
	{
		boolean result = false;
		
		// examine each filter in the list
		for (PivotFilter pf: pivotFilters)
			if (pf.getFilterType().isValuesFilterType())
			{
				result = true;
				break;
			}
		
		return result;
	}
	
	/**
	 * Provide support for readback of filters added by a pivot table client.
	 */
	public Iterator<PivotFilter> iterator()
	{
		return pivotFilters.iterator();
	}
	
	public String toString()
	{
		String result = "Count: " + pivotFilters.size() + "\n";
		for (PivotFilter pf: pivotFilters)
			result += pf.getFilterType().toString() + ", ";
		return result;
	}

	/**
	 * Passing true removes label filters and false removes values filters.
	 */
	void clearFilters(boolean isLabelType)
	{
		// remove filters of specified type
    	for (int k=pivotFilters.size()-1; k >= 0; k--)
    	{
    		PivotFilter pf = pivotFilters.get(k);
    		boolean valueFilter = pf.getFilterType().isValuesFilterType();
    		if ((isLabelType && valueFilter == false) || (isLabelType == false && valueFilter))
    			pf.delete();
    	}
	}
}
