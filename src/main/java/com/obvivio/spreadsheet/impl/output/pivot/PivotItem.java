package com.obvivio.spreadsheet.impl.output.pivot;

/**
 * One item of a pivot field. Its name, its caption and its source name can all differ from one
 * another.
 */
public interface PivotItem
{
	/**
	 * Returns a name of an item.
	 *
	 *@return the name of the value as a String object.
	 */
	public String getName();

	/**
	 * Sets an Name of an item.
	 *
	 * @param name The name of the item.
	 */
	public void setName(String name);

	/**
	 * Gets a reference to the parent PivotItems collection.
	 *
	 * @return PivotItems
	 */
	public PivotItems getParent();
	
	/**
	 * Returns a value as a string.
	 *
	 * @return the value as a String object
	 */
	public String getValue();

	/**
	 * Sets the caption-like string as a string to support linguistic sort order.
	 *
	 * @param Value
	 */
	public void setValue(String Value);
	
	/**
	 * Returns a caption of an item as a string.
	 *
	 * @return the caption as a String object
	 */
	public String getCaption();

	/**
	 * Sets a caption of an item as a string.
	 *
	 * @param Value
	 */
	public void setCaption(String Value);

	
        /**
	 * Returns the source value of the item as a string. This name is applicable
         * to items that do not display a name in the PivotTable report. If the item
         * displays a name in the PivotTable report, it should have the same name
         * as {@link #getName()}.
	 *
	 * @return the source value as a String object
	 */
	public String getSourceName();


	/**
	 * Returns a Boolean value that indicates whether a PivotItem is a calculated item.
	 * @return true when the {@link PivotItem} is calculated, otherwise false
	 */
	public boolean isCalculated();


	/**
	 * Returns a Boolean value that indicates whether an item is visible or invisible.
	 * @return true when the {@link PivotItem} is visible, otherwise false
	 */
	public boolean isVisible();

	/**
	 * Sets value indicating whether an item is visible or invisible.
	 * @param value
	 */
	public void setVisible(boolean value);
	
	/**
	 * Gets calculation formula of a CalcMember.
	 *
	 */
	public String getFormula();

	/**
	 * Sets calculation formula of a CalcMember.
	 *
	 */
	public void setFormula(String value);

	/**
	 * Gets a value indicating whether an item shows detail.
	 *
	 */
	public boolean getShowDetail();

	/**
	* Sets a value indicating whether an item shows detail.
	 *
	 */
	public void setShowDetail(boolean value);
	
	/**
	 * Gets a formatted value as a string.
	 *
	 * @return the formatted value as a String object
	 */
	public String getStandardFormula();

	/**
	 * Sets a formatted value as a string.
	 *
	 * @param value the formatted value as a String object
	 */
	public void setStandardFormula(String value);
}
