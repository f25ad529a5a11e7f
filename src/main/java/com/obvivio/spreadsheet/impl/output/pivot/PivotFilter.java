package com.obvivio.spreadsheet.impl.output.pivot;

/**
 * One filter on a pivot field. Its type decides how value1 and value2 are read: two values for the
 * between types, one value or none for the others.
 */
public interface PivotFilter
{
	/**
	 * Delete the pivot filter
	 */
	public void delete();

	/**
	 * Get the data field the pivot filter applies to.
	 * @return data field
	 */
	public PivotField getDataField();

	/**
	 * Get description.
	 * @return description
	 */
	public String getDescription();

	/**
	 * Get the type of the filter.
	 * @return	The type of the pivot filter
	 */
	public PivotFilterType getFilterType();

	
	/**
	 * Returns a name of a filter.
	 * @return the name of the filter as a String object
	 */
	public String getName();

	
	/**
	 * Returns the index of a filter.
	 * @return the index of the filter
	 */
	public int getOrder();

	/**
	 * Get the PivotField on which this pivot filter is defined.
	 * @return	PivotField
	 */
	public PivotField getPivotField();

	/**
	 * Get the value 1.
	 * @return value 1
	 */
	public String getValue1();

	/**
	 * Get the value 2.
	 * @return value 2
	 */
	public String getValue2();

	/**
	 * Set the data field the pivot filter applies to.
	 * @param pivotField
	 */
	public void setDataField(PivotField pivotField);

	/**
	 * Set the description.
	 * @param description
	 */
	public void setDescription(String description);

	/**
	 * Set the name.
	 * @param name
	 */
	public void setName(String name);

	/**
	 * Set the order.
	 * @param order
	 */
	public void setOrder(int order);

	/**
	 * Set the value 1 property.
	 * @param value1
	 */
	public void setValue1(String value1);

	/**
	 * Set the value 2 property.
	 * @param value2
	 */
	public void setValue2(String value2);

	/**
	 * Return whether value1 contains wildcards.
	 * @return boolean
	 */
	public boolean value1ContainWildcards();

	/**
	 * Return whether value2 contains wildcards.
	 * @return boolean
	 */
	public boolean value2ContainWildcards();
	
	/**
	 * Identifies whether the filter supports member property filtration.
	 * @return
	 */
	public boolean isMemberPropertyFilter();
}
