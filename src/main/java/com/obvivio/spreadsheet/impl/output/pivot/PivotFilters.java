package com.obvivio.spreadsheet.impl.output.pivot;

/**
 * The filters of one pivot field. The collection is iterable and can be indexed from 0 or looked
 * up by name.
 */
public interface PivotFilters extends Iterable<PivotFilter>
{
	/**
	 * Add a filter to the PivotFilters collection.
	 * @param filterType
	 * @return The added filter
	 */
	public PivotFilter add(PivotFilterType filterType);


	/**
	 * Return the number of filters in the collection.
	 * @return
	 */
	public int getCount();
	

	/**
	 * Return the PivotFilter at the specified index
	 * @param index the index (0-based)
	 * @return the PivotFilter or {@code null}
	 */
	public PivotFilter get(int index);
	
	/**
	 * Return the PivotFilter with the specified name
	 * @param name the name of the filter to return
	 * @return
	 */
	public PivotFilter get(String name);

	/**
	 * Return the parent of the filters
	 */
	public PivotField getParent();

}
