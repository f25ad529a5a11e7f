package com.obvivio.spreadsheet.impl.output.pivot;

/**
 * Interface for section of {@link PivotItem} lists:
 * {@link PivotItems} and {@link CalculatedItems}. The PivotItems 
 * collection represents layout (page, row, and column), column, 
 * and horizontal total items for a PivotTable field.
 * 
 * <p> {@link PivotItem}s are the subdivisions of a {@link PivotField}.
 * 
 * 
 */
public interface PivotItemList
{

	/**
	 * Returns the number of items. Valid indexes for get run from 0 to this count minus 1.
	 */
	public int getCount();
	
	/**
	 * Returns the item by its index. Index starts at zero.
	 * @return PivotItem
	 */
	public PivotItem get(int Index);
	
	/**
	 * Returns the item by its name.
	 * @param name
	 * @return PivotItem
	 */
	public PivotItem get(String name);


}
