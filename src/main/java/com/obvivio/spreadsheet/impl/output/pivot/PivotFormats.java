package com.obvivio.spreadsheet.impl.output.pivot;

import com.obvivio.spreadsheet.impl.output.PivotFormat;

import java.util.EnumSet;

/**
 * The formats applied to a pivot table. They are iterable and can be indexed by position.
 */
public interface PivotFormats extends Iterable<PivotFormat>
{
	
	/**
	 * Add a PivotFormat to the PivotTable.
	 * @param styleName
	 * @param unsortedSelection unsorted selection as String array
	 * @param options option
	 * @return The PivotFormat that was added.
	 */
	public PivotFormat addFormat(String styleName, String[] unsortedSelection, EnumSet<SelectionFlags> options) throws IllegalArgumentException;

	/**
	 * Clear all formats in the collection
	 */
	public void clearFormats();
	
	
	/**
	 * Returns the number of PivotFormat objects in the collection.
	 * @return
	 */
	public int getCount();

	
	/**
	 * Returns the format in the collection.
	 * @param index
	 * @return
	 */
	public PivotFormat getFormat(int index);


	/**
	 * Gets a reference to the PivotTable.
	 * @return
	 */
	public PivotTable getParent();

}
