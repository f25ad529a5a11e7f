package com.obvivio.spreadsheet.impl.output.emitter.pivot;

import com.obvivio.spreadsheet.impl.output.APILogger;
import com.obvivio.spreadsheet.impl.output.PivotFormat;
import com.obvivio.spreadsheet.impl.output.emitter.PivotFormatImpl;
import com.obvivio.spreadsheet.impl.output.pivot.PivotFormats;
import com.obvivio.spreadsheet.impl.output.pivot.PivotTable;
import com.obvivio.spreadsheet.impl.output.pivot.SelectionFlags;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;

class PivotFormatsImpl implements PivotFormats
{
	// instance data
    private List<PivotFormat> pivotFormats;
    private final PivotTableImpl pivotTable;
    
	PivotFormatsImpl(PivotTableImpl pivotTable)
	{
		pivotFormats = new ArrayList<PivotFormat>();
		this.pivotTable = pivotTable;
	}

	/**
	 * Creates a format object and adds it to the list of formats.
	 * 
	 * @param name
	 * @param addressStrings - array of range addresses
	 * @param localFlags - flag values
	 * 
	 * @return a pivotFormat object build from the specified parameters
	 * @throws IllegalArgumentException
	 */
    public PivotFormat addFormat(String name, String[] addressStrings, EnumSet<SelectionFlags> localFlags)
    throws IllegalArgumentException
    {
    	// addressStrings and name are passed on unchecked; only the flag set is required.
    	if ((localFlags == null))
    		throw new IllegalArgumentException("flag values must be set");
    	
    	PivotFormatImpl pfImpl = new PivotFormatImpl(this, name, addressStrings, localFlags);
    	pivotFormats.add(pfImpl);
    	return pfImpl;
    }
    
    /**
     * Clears (deletes) all pivot formats defined for the current PivotFormats object.
     */
	public void clearFormats()
	{
    	assert APILogger.logMethod(this, "clearFormats"); 
        pivotFormats.clear();
	}

	/**
	 * Gets the number of formats in the formats collection.
	 * 
	 * @return the number of formats in the formats collection.
	 */
    public int getCount()
    {
        return pivotFormats.size();
    }

    /**
     * Gets an format at the specified index.
     * 
     * @param index  The zero-based index into the formats collection.
     * 
     * @return A format object at the the specified zero-based index.
     * @throws IllegalArgumentException
     */
    public PivotFormat getFormat(int index)
    throws IllegalArgumentException
    {
    	return pivotFormats.get(index);
    }

	/**
	 * Gets the parent PivotTable object of the pivot formats collection.
	 * 
	 * @return the parent PivotTable object of the pivot formats collection.
	 */
	public PivotTable getParent()
	{
		return pivotTable;
	}
	
	/**
     * Provide support for readback of formats for this pivot table.
     */
	public Iterator<PivotFormat> iterator()
	{
		return pivotFormats.iterator();
	}
}
