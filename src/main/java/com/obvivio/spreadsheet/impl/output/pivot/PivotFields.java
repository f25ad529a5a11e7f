package com.obvivio.spreadsheet.impl.output.pivot;

/**
 * The fields of one pivot table. They can be looked up by 0-based index or by name.
 */
public interface PivotFields
{
	/**
	 * Get the pivot field with the specified index.
	 * @param index the index of the pivot field to get (0-based)
	 * @return pivot field
	 */
	public PivotField get(int index);
	
	/**
	 * Get the pivot field with the specified name.
	 * @param name the name of the pivot field to get
	 * @return pivot field
	 */
	public PivotField get(String name);
	
	
	/**
	 * Get the number of pivot fields.
	 *
	 * @return number of pivot fields
	 */
	public int getCount();

	/**
	 * Get a reference to the parent.
	 *
	 * @return the parent
	 */
	public PivotTable getParent();
}
