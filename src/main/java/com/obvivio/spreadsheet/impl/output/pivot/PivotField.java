package com.obvivio.spreadsheet.impl.output.pivot;

/**
 * PivotField are the row- and column-headings in the PivotTable. Fields 
 * correspond to fields in the source table or query.
 * 
 * <p>
 */

public interface PivotField
{
	/**
	 * Special base-item name meaning the item before the current one. This is used for relative
	 * calculations such as difference from.
	 */
	public final static String PREVIOUS = "(previous)";
	/**
	 * Special base-item name meaning the item after the current one. Like PREVIOUS, this is a name
	 * passed as a string, not a real item.
	 */
	public final static String NEXT = "(next)";
	/**
	 * Returns the value indicating whether field automatic sort will occur 
	 * when the position of the field is changed (dragged). True means that 
	 * sorting does not occur by default.
	 * @return true or false.
	 */
	public boolean getNonAutoSortDefault();
	
	/**
	 * Sets value indicating whether field automatic sort will occur when the
	 *  position of the field is changed (dragged). True means that the field 
	 *  is sorted in its new position.
	 *  @param nonAutoSortDefault value to set for sorting behaviour
	 */
	public void setNonAutoSortDefault(boolean nonAutoSortDefault);
	
	/**
	 * Returns the value indicating whether the field shows unused items. True
	 *  means that items with no data are shown in the field list or menu.
	 * @return value indicating whether the field shows unused items
	 */
	public boolean isAllItemsVisible();
	
	/**
	 * Returns the value indicating whether all items of the field are visible.
	 * @return true if all items are visible
	 */
	public boolean getAllItemsVisible();
	
	/**
	 * Returns the field position.
	 * @return field position
	 */
	public int getPosition();
	
	/**
	 * Sets the pivotTableField.
	 * @param Value pivotTableField value
	 */
	public void setPosition(int Value);
	
	
	/**
	 * Returns the Server Based flag that indicates whether field is a 
	 * server-based page field.
	 * @return Server Based flag value
	 */
	public boolean getServerBased();
	
	/**
	 * Sets the flag value indicating whether field is a server-based page field.
	 *
	 * @param Value
	 */
	public void setServerBased(boolean Value);
	
	/**
	 * Gets the value of the field allowing duplicate items to appear in the
	 * page field.
	 * @return True = Allows duplicate items to appear in the page field
	 * Applies to page fields that have Server Based to False
	 */
	public boolean getEnableMultiplePageItems();
	
	/**
	 * Sets value indicating whether to allow duplicate items to appear in 
	 * the page field. Applies to page fields that have Server Based to False.
	 * @param Value true if to allow duplicate items to appear in the page field
	 */
	public void setEnableMultiplePageItems(boolean Value);
	
	/**
	 * Gets value indicating whether the PivotTable report field enables 
	 * selection of more than one PivotItem.
	 * @return 
	 */
	public boolean getEnableItemSelection();
	
	/**
	 * Sets value indicating whether the PivotTable report field enables 
	 * selection of more than one PivotItem.
	 * @param Value true if to enable selection of more than one PivotItem
	 */
	public void setEnableItemSelection(boolean Value);
	
	/**
	 * Gets the type of calculation applied to a PivotTable field.
	 */
	public PivotFieldCalculation getCalculation();
	
	/**
	 * Sets the type of calculation applied to a PivotTable field.
	 * @param Value
	 */
	public void setCalculation(PivotFieldCalculation Value);
	
	/**
	 * Returns a value indicating whether the PivotTable calculation field 
	 * displays data as a caption.
	 * @return boolean value
	 */
	public boolean getDisplayAsCaption();
	
	/**
	 * Returns a value indicating whether the PivotTable calculation field
	 *  displays data as a tooltip.
	 * @return boolean value
	 */
	public boolean getDisplayAsTooltip();
	
	/**
	 * Sets a value indicating whether the PivotTable calculation field
	 *  displays data as a tooltip.
	 * @param Value boolean value
	 */
	public void setDisplayAsTooltip(boolean Value);
	
	/**
	 * Returns a value indicating whether the PivotTable calculation field 
	 * displays data on report.
	 * @return true if field displays data on report
	 */
	public boolean getDisplayInReport();
	
	/**
	 * Sets a value indicating whether the PivotTable calculation field 
	 * displays data on report.
	 * @param Value boolean value
	 */
	public void setDisplayInReport(boolean Value);
	
	/**
	 * Returns whether the field cannot be dragged to any other location.
	 */
	public boolean getDragOff();
	
	/**
	 * Sets whether the field cannot be dragged to any other location.
	 * @param Value
	 */
	public void setDragOff(boolean Value);
	
	/**
	 * Gets whether the field can be dragged to the column area of the PivotTable.
	 * @return	boolean
	 */
	public boolean getDragToColumn();
	
	/**
	 * Sets whether the field can be dragged to the column area of the PivotTable.
	 * @param Value
	 */
	public void setDragToColumn(boolean Value);
	
	/**
	 * Gets whether the field can be dragged to the data area.
	 * @return boolean
	 */
	public boolean getDragToData();
	
	/**
	 * Sets whether the field can be dragged to the data area of the PivotTable.
	 * @param Value
	 */
	public void setDragToData(boolean Value);
	
	/**
	 * Gets whether the field can be dragged to the hidden area of the PivotTable.
	 * @return	boolean
	 */
	public boolean getDragToHide();
	
	/**
	 * Sets whether the field can be dragged to the hidden area.
	 * @param Value
	 */
	public void setDragToHide(boolean Value);
	
	/**
	 * Returns a value indicating whether the field can be dragged from
	 * the field list to the page area of the PivotTable.
	 * @return boolean value
	 */
	public boolean getDragToPage();
	
	/**
	 * Sets value indicating whether the field can be dragged from the field 
	 * list to the page area of the PivotTable.
	 * @param Value true if field can be dragged from the field list to the page area
	 */
	public void setDragToPage(boolean Value);
	
	/**
	 * Gets whether the field can be dragged to the row area of the PivotTable.
	 * @return boolean
	 */
	public boolean getDragToRow();
	
	/**
	 * Sets whether the field can be dragged to the row area.
	 * @param Value
	 */
	public void setDragToRow(boolean Value);
	
	/**
	 * Gets the Name of the field to use as a system-supplied summary level to
	 * calculate the data.
	 * @return	String
	 */
	public String getBaseField();
	
	/**
	 * Sets the Name of the field to use as a system-supplied summary level
	 * to calculate the data.
	 * @param Value
	 */
	public void setBaseField(String Value);
	
	/**
	 * Gets the value of the BaseItem
	 * @return	String
	 */
	public String getBaseItem();
	
	/**
	 * Sets the Name of the field to use as the basis for relative 
	 * calculations of data.
	 */
	public void setBaseItem(String Value);
	
	/**
	 * Gets a value that returns the field Name for a user interface.
	 * @return	String
	 */
	public String getCaption();
	
	/**
	 * Sets the field Name for a user interface.
	 * @param Value
	 */
	public void setCaption(String Value);
	
	/**
	 * Gets value indicating whether the field includes the Caption 
	 * of a member property.
	 * @return boolean
	 */
	public boolean getUseMemberPropertyAsCaption();
	
	/**
	 * Sets the Value indicating whether the field includes the caption of a member property.
	 * @param Value
	 */
	public void setUseMemberPropertyAsCaption(boolean Value);
	
	/**
	 * Gets the caption of the member property for the member in a PivotTable field.
	 * @return MemberPropertyCaption value
	 */
	public String getMemberPropertyCaption();
	
	/**
	 * Sets the caption of the member property for the member in a PivotTable field.
	 * @param Value value to set
	 */
	public void setMemberPropertyCaption(String Value);
	
	/**
	 * Returns a string that is used to name the subtotal column for the PivotTable
	 *  field. It will be empty if the field does not contain a subtotal.
	 * @return subtotal column of the field
	 */
	public String getSubtotalName();
	
	/**
	 * Sets the Name of the custom subtotal.
	 * @param Value
	 */
	public void setSubtotalName(String Value);
	
	/**
	 * Gets the type of subtotal or consolidation function used for the specified field.
	 * @return	ConsolidationFunction
	 */
	public ConsolidationFunction getFunction() throws UnsupportedOperationException;
	
	/**
	 * Sets the type of subtotal or consolidation function used for the field.
	 * @param Value
	 */
	public void setFunction(ConsolidationFunction Value) throws UnsupportedOperationException;
	
	/**
	 * Gets the type of subtotal to generate on the field.
	 * @param Value subtotal type
	 * @return boolean value
	 */
	public boolean getSubtotal(SubtotalType Value);
	
	/**
	 * Sets the type of subtotal to generate on the field.
	 * @param Value subtotal type
	 * @param NewValue true to set subtotal
	 */
	public void setSubtotal(SubtotalType Value, boolean NewValue);
	
	/**
	 * Returns whether to display detail data in the PivotTable for the 
	 * collapsed field.
	 * @return boolean
	 */
	public boolean getShowDetail();
	
	/**
	 * Sets whether to display detail data in the PivotTable for the 
	 * collapsed field.
	 * @param NewValue
	 */
	public void setShowDetail(boolean NewValue);
	
	/**
	 * Gets valiue indicating whether all items will appear in the PivotTable.
	 */
	public boolean getShowAllItems();
	
	/**
	 * Sets value indicating whether all items will appear in the PivotTable.
	 * @param NewValue true if to set all items visible to the field
	 */
	public void setShowAllItems(boolean NewValue);
	
	/**
	 * Gets an object representing options for filtering fields in the page area.
	 * @return PivotFilters
	 */
	public PivotFilters getPivotFilters();
	
	/**
	 * Returns a Boolean flag that indicates whether database sort is used.
	 */
	public boolean getDatabaseSort();
	
	/**
	 * Sets a Boolean flag that indicates whether database sort is used.
	 * @param NewValue
	 */
	public void setDatabaseSort(boolean NewValue);
	
	/**
	 * Returns a {@code SourceName} value that is the name of the field in the source data.
	 * @return	String
	 */
	public String getSourceName();
	
	/**
	 * Gets the Name of the PivotTable field for which a field is sorted (as click 
	 * on an “Average Age” cell to sort the age column, where “Average Age” 
	 * is the name of the PivotTable field).
	 * @return value of the field of autosorting
	 */
	public String getAutoSortField();
	
	/**
	 * Gets the Name of the field that is the row or column field used to 
	 * break a tie in an ascending-order sort and use the same information 
	 * to sort the descending order.
	 * @return field name value
	 */
	public String getAutoSortPivotLine();
	
	/**
	 * Gets the sort order of the outer AutoSort grouping.
	 */
	public SortOrder getAutoSortOrder();
	
	/**
	 * Gets the top 10 AutoShow results are based on the value of the {@code AutoShowField} 
	 * property for this field or for another field.
	 * @return	String
	 */
	public String getAutoShowField();
	
	/**
	 * Indicates whether the sort is based on the values of the member or tuple.
	 */
	public int getAutoShowRankBy();
	
	/**
	 * Sets the option indicates whether the sort is based on the values 
	 * of the member or tuple.
	 * @param Value
	 */
	public void setAutoShowRankBy(int Value);
	
	/**
	 * Gets whether the top or bottom values will be displayed.
	 */
	public AutoShowRange getAutoShowRange();
	
	/**
	 * Gets how many items will be displayed in the AutoShow.
	 * @return
	 */
	public int getAutoShowCount();
	
	/**
	 * Gets whether to use automatic or manual top 10 AutoShow.
	 */
	public AutoShowType getAutoShowType();
	
	/**
	 * DataType
	 * @return PivotFieldDataType
	 */
	public PivotFieldDataType getDataType();
	
	/**
	 * Gets the type of measure used to aggregate values in a data field.
	 * @return
	 */
	public String getStandardFormula();
	
	/**
	 * Sets the type of measure used to aggregate values in a data field.
	 * @param Value
	 */
	public void setStandardFormula(String Value);
	
	/**
	 * Returns the item to preselect from the filter list
	 * @return	PivotItem
	 */
	public PivotItem getCurrentPage();
	
	/**
	 * Sets the item to preselect from the filter list
	 * @param page
	 */
	public void setCurrentPage(PivotItem page);
	
	/**
	 * Gets the number format code of the specified field.
	 * @return
	 */
	public String getNumberFormat();
	
	/**
	 * Sets the number format code of the specified field.
	 * @param Value
	 */
	public void setNumberFormat(String Value);
	
	/**
	 * Gets whether the field is displayed in compact row form.
	 * @return true if the compact row form is used
	 */
	public boolean isLayoutCompactRow();
	
	/**
	 * Sets whether the field is displayed in compact row form.
	 * @param Value
	 */
	public void setLayoutCompactRow(boolean Value);
	
	/**
	 * Gets value that indicates where to display subtotal items, such as data, 
	 * page, or column. (The location when the form option is set to both 
	 * Outline and Blank lines is defined by this attribute.)
	 * @return SubtotalLocationType value
	 */
	public SubtotalLocationType getLayoutSubtotalLocation();
	
	/**
	 * Sets value that indicates where to display subtotal items, such as data, 
	 * page, or column. (The location when the form option is set to both 
	 * Outline and Blank lines is defined by this attribute.)
	 * @param Value
	 */
	public void setLayoutSubtotalLocation(SubtotalLocationType Value);
	
	/**
	 * Gets a value that indicates whether subtotal items should be displayed 
	 * in outline or tabular form.
	 * @return
	 */
	public LayoutFormType getLayoutForm();
	
	/**
	 * Sets a value that indicates whether subtotal items should be displayed 
	 * in outline or tabular form.
	 * @param Value
	 */
	public void setLayoutForm(LayoutFormType Value);
	
	/**
	 * Gets whether to insert an empty line after every item.
	 * @return true if inserting an empty line after every subtotal ite
	 */
	public boolean isLayoutBlankLine();
	
	/**
	 * Sets value indicating to insert an empty line after every item.
	 * @param Value
	 */
	public void setLayoutBlankLine(boolean Value);
	
	/**
	 * Gets a value that indicates if a page break should occur 
	 * after each item’s subtotal.
	 * @return Boolean value
	 */
	public boolean isLayoutPageBreak();
	
	/**
	 * Sets value indicating whether a page break should occur after each 
	 * item’s subtotal.
	 * @param Value
	 */
	public void setLayoutPageBreak(boolean Value);
	
	/**
	 * Return the orientation.
	 * @return	PivotFieldOrientation of the field
	 */
	public PivotFieldOrientation getOrientation();
	
	/**
	 * Sets the orientation.
	 * @param Value
	 */
	public void setOrientation(PivotFieldOrientation Value);
	
	/**
	 * This method returns caption text that can be shown as data fields in the PivotTable field.
	 * @return value as string
	 */
	public String getValue();
	
	/**
	 * Sets the caption text that is returned by getValue.
	 */
	public void setValue(String Value);
	
	/**
	 * Gets the formula of the field.
	 * @return
	 */
	public String getFormula();
	
	/**
	 * Sets the formula of the field.
	 * @param Value
	 */
	public void setFormula(String Value);
	
	/**
	 * Gets the type of date grouping.
	 * @return
	 */
	public int getGroupLevel();
	
	/**
	 * Returns the list of the calculated items for a field.
	 * @return	CalculatedItems collection
	 */
	public CalculatedItems getCalculatedItems();
	
	/**
	 * Gets the field’s Name as displayed on the report.
	 * @return
	 */
	public String getName();
	
	/**
	 * Sets the field's Name.
	 * @param NewValue
	 */
	public void setName(String NewValue);
	
	/**
	 * Gets a list of the items in the data range.
	 */
	public PivotItems getPivotItems();
	
	/**
	 * Gets the PivotItem in the PivotTable field.
	 * @param name
	 * @return
	 */
	public PivotItem getPivotItem(String name);
	/**
	 * Gets the PivotItem in the PivotTable field.
	 * @param index
	 * @return
	 */
	public PivotItem getPivotItem(int index);

	
	
	/**
	 * Returns a collection of hidden items within the field.
	 * @return the collection of hidden items
	 */
	public PivotItems getHiddenItems();
	/**
	 * Returns the hidden item from the field.
	 * @param name the name of the hidden item to return
	 * @return	The hidden item as a {@code PivotItem}
	 */
	public PivotItem getHiddenItem(String name);
	
	/**
	 * Returns the hidden item from the field.
	 * @param index the index of the hidden item to return (0-based)
	 * @return	The hidden item as a {@code PivotItem}
	 */
	public PivotItem getHiddenItem(int index);
   
    /**
     * Returns the visible items for the field.
     *   
     * @return the visible items for the field
     */
    public PivotItems getVisibleItems();
    
	/**
	 * Returns the item from the field.
	 * @param name the name of the item to return
	 * @return	The item or {@code null} if the item was not found
	 */
	public PivotItem getVisibleItem(String name);
	
	/**
	 * Returns the item from the field.
	 * @param index the index of the item to return (0-based)
	 * @return	The item or {@code null} if the item was not found
	 */
	public PivotItem getVisibleItem(int index);
	
	/**
	 * Returns the parent collection.
	 * @return	PivotFields
	 */
	public PivotFields getParent();
	
	/**
	 * Gets the custom subtotal used for automatic sorting of the field.
	 * @return
	 */
	public SubtotalType getAutoSortCustomSubtotal();
	
	/**
	 * Clears all the filters for the page field.
	 */
	public void clearAllFilters();
	
	/**
	 * Clears all the label filters for the pivot field.
	 */
	public void clearLabelFilters();
	
	/**
	 * Clears all the manual filters for the pivot field.
	 */
	public void clearManualFilter();

	/**
	 * Clears all the value filters for the pivot field.
	 */
	public void clearValueFilters();

	/**
	 * Checks the specified field if it has the DataField orientation.
	 * @return
	 */
	public boolean isValues();
	
	/**
	 * Checks the specified field if the calculated field has the hide item from
	 *  list when the PivotTable is refreshed set to true. When this value is 
	 *  true, items will not be returned to the list if the PivotTable is 
	 *  refreshed or the report is refreshed when connected to a data source.
	 *  Do not set this property while disconnected from a data source.
	 * @return HideNewItems value
	 */
	public boolean isHideNewItems();
	
	/**
	 * Sets the value of HideNewItems
	 * @param Value
	 */
	public void setHideNewItems(boolean Value);
	
	/**
	 * Checks the specified field if the calculated field has the include item 
	 * into list when the PivotTable is refreshed set to true. When this value
	 *  is True, items will be automatically returned to the list if the 
	 *  PivotTable is refreshed or the report is refreshed when connected to 
	 *  a data source. Do not set this property while disconnected from a data source.
	 * @return
	 */
	public boolean isIncludeNewItemsInFilter();
	
	/**
	 * Sets the value of IncludeNewItemsInFilter
	 * @param Value
	 */
	public void setIncludeNewItemsInFilter(boolean Value);
	
	/**
	 * Sorts the specified field by a customsub order and a custom 
	 * subtotal name for automatic subtotals. Note that this sort order is 
	 * different from the one in sort.
	 * @param Order
	 * @param CustomSubName
	 */
	public void autoSort(SortOrder Order, String CustomSubName);
}
