package com.obvivio.spreadsheet.impl.output.pivot;

import com.obvivio.spreadsheet.impl.output.Range;
import com.obvivio.spreadsheet.impl.output.Workbook;

/**
 * The collection of pivot caches that belongs to a workbook. Caches are created here rather than
 * built directly.
 */
public interface PivotCaches
{
	
	/**
	 * Add a cache with without specifying a source read range.
	 * @return pivot cache added
	 */
	public PivotCache create();

	/**
	 * Add a cache with a source read range.
	 * @return	pivot cache added
	 */
	public PivotCache create(Range sourceData);

    /**
     * Get the PivotCache at the specified index
     * @param index the index
     * @return the PivotCache
     * @throws IndexOutOfBoundsException
     */
    public PivotCache get(int index) throws IndexOutOfBoundsException;
    
	/**
	 * Get the number of caches.
	 * @return long
	 */
	public long getCount();

	/**
	 * Gets the index of the specified PivotCache.
	 *
	 */
	public long indexOf(PivotCache cache);

	/**
	 * Get the Parent
	 * @return	Workbook
	 */
	public Workbook getParent();
}
