package com.obvivio.spreadsheet.impl.output.pivot;

import com.obvivio.spreadsheet.impl.output.Cell;
import com.obvivio.spreadsheet.impl.output.Order;
import com.obvivio.spreadsheet.impl.output.Range;

import java.util.Calendar;

/**
 * Pivot table entity belonging to the collection
 * <code>PivotTables</code>. Provides properties and methods
 * for manipulating the visual layout of the pivot table.
 */
public interface PivotTable {
    // #region Properties

    /**
     * Boolean value indicating whether multiple filters can be displayed for each field in the PivotTable
     * at the same time.
     *
     * @return Boolean
     */
    boolean getAllowMultipleFilters();

    /**
     * Boolean value indicating whether multiple filters can be displayed for each field in the PivotTable
     * at the same time.
     *
     * @param value Boolean
     */
    void setAllowMultipleFilters(boolean value);

    /**
     * Returns the current active set of filters
     *
     * @return Pivot filters
     */
    PivotFilters getActiveFilters();

    /**
     * Get the index of the PivotTable in this worksheet. This index be used in the worksheet as a unique identifier.
     *
     * @return PivotTable index.
     */
    long getCacheIndex();

    /**
     * Returns a collection of calculated fields
     *
     * @return Calculated fields
     */
    CalculatedFields getCalculatedFields();

    /**
     * Returns a single column field added for the given index
     *
     * @param index Index of the field
     * @return Pivot field
     */
    PivotField getColumnField(int index);

    /**
     * Returns a single column field added for the given name
     *
     * @param name Name of the field
     * @return Pivot field
     */
    PivotField getColumnField(String name);

    /**
     * Returns collection of column fields
     *
     * @return Pivot fields
     */
    PivotFields getColumnFields();

    /**
     * Boolean indicating whether pivot column grand totals are displayed for the PivotTable.
     *
     * @return Boolean
     */
    boolean getColumnGrand();

    /**
     * Boolean indicating whether pivot column grand totals are displayed for the PivotTable.
     *
     * @param value Boolean
     */
    void setColumnGrand(boolean value);

    /**
     * Returns the range that has layout of cells on which the PivotTable is displayed
     *
     * @return Range
     */
    Range getColumnRange();

    /**
     * Returns the column header string used in compact layout mode.
     *
     * @return Column header string
     */
    String getCompactLayoutColumnHeader();

    /**
     * Sets the column header string used in compact layout mode.
     *
     * @param value Column header string
     */
    void setCompactLayoutColumnHeader(String value);

    /**
     * Returns the row header string used in compact layout mode.
     *
     * @return Row header string
     */
    String getCompactLayoutRowHeader();

    /**
     * Sets the row header string used in compact layout mode.
     *
     * @param value Row header string
     */
    void setCompactLayoutRowHeader(String value);

    /**
     * Returns the number of spaces added to indent the item label for each subsequent level of a
     * row field in compact layout.
     *
     * @return Number of spaces
     */
    int getCompactRowIndent();

    /**
     * Sets the number of spaces added to indent the item label for each subsequent level of a
     * row field in compact layout.
     *
     * @param value Number of spaces
     */
    void setCompactRowIndent(int value);

    /**
     * Returns the version of the PivotTable cache that is required to refresh the PivotTable cache of pivot
     * table operations.
     *
     * @return Pivot table version
     */
    PivotTableVersionList getCreatedVersion();

    /**
     * Returns a range that shows the location of all the data (excluding titles, page fields, labels, etc) for a PivotTable report on the worksheet.
     *
     * @return Data Body Range
     */
    Range getDataBodyRange();

    /**
     * Returns a single data field added for the given index
     *
     * @param index Index of the field
     * @return Pivot field
     */
    PivotField getDataField(int index);

    /**
     * Returns a single data field added for the given name
     *
     * @param name Name of the field
     * @return Pivot field
     */
    PivotField getDataField(String name);

    /**
     * Returns collection of data fields
     *
     * @return Pivot fields
     */
    PivotFields getDataFields();

    /**
     * Returns a Range that shows the top labels of all the data fields for the PivotTable.
     *
     * @return Data Label Range
     */
    Range getDataLabelRange();

    /**
     * Returns a pivot field that displays the name of the data fields(s)
     *
     * @return Pivot field
     */
    PivotField getDataPivotField();

    /**
     * Boolean value indicating whether the pivot table display context tool tips when the user hovers
     * over cells in the pivot table
     *
     * @return Boolean
     */
    boolean getDisplayContextTooltips();

    /**
     * Boolean value indicating whether the pivot table display context tool tips when the user hovers
     * over cells in the pivot table
     *
     * @param value Boolean
     */
    void setDisplayContextTooltips(boolean value);

    /**
     * Boolean value indicating whether the pivot table displays an error string in a cell that contains an error value.
     *
     * @return Boolean
     */
    boolean getDisplayErrorString();

    /**
     * Boolean value indicating whether the pivot table displays an error string in a cell that contains an error value.
     *
     * @param value Boolean
     */
    void setDisplayErrorString(boolean value);

    /**
     * Boolean value indicating whether field names are displayed in the PivotTable.
     *
     * @return Boolean
     */
    boolean getDisplayFieldCaptions();

    /**
     * Boolean value indicating whether field names are displayed in the PivotTable.
     *
     * @param value Boolean
     */
    void setDisplayFieldCaptions(boolean value);

    /**
     * Boolean value indicating whether the pivot table displays a string (such as empty, zero, etc.) in a cell that contains a Null value.
     *
     * @return Boolean
     */
    boolean getDisplayNullString();

    /**
     * Boolean value indicating whether the pivot table displays a string (such as empty, zero, etc.) in a cell that contains a Null value.
     *
     * @param value Boolean
     */
    void setDisplayNullString(boolean value);

    /**
     * Boolean value indicating whether a user shall have the capability to drill down or drill through into the PivotTable.
     *
     * @return Boolean
     */
    boolean getEnableDrilldown();

    /**
     * Boolean value indicating whether a user shall have the capability to drill down or drill through into the PivotTable.
     *
     * @param value Boolean
     */
    void setEnableDrilldown(boolean value);

    /**
     * Boolean value whether the PivotTable can be modified via a UI.
     *
     * @return Boolean
     */
    boolean getEnableWizard();

    /**
     * Boolean value whether the PivotTable can be modified via a UI.
     *
     * @param value Boolean
     */
    void setEnableWizard(boolean value);

    /**
     * The string that is displayed in a cell, if the PivotTable contains an error value.
     *
     * @return Error string
     */
    String getErrorString();

    /**
     * The string that is displayed in a cell, if the PivotTable contains an error value.
     *
     * @param value Error string
     */
    void setErrorString(String value);

    /**
     * Boolean that indicates whether the PivotTable field list will be sorted ascending.
     *
     * @return Boolean
     */
    boolean getFieldListSortAscending();

    /**
     * Boolean that indicates whether the PivotTable field list will be sorted ascending.
     *
     * @param value Boolean
     */
    void setFieldListSortAscending(boolean value);

    /**
     * The name of the grand total.
     *
     * @return Name of the grand total
     */
    String getGrandTotalName();

    /**
     * The name of the grand total.
     *
     * @param value Name of the grand total
     */
    void setGrandTotalName(String value);

    /**
     * The name of the grand column total.
     *
     * @return Name of the grand column total
     */
    String getColumnGrandTotalName();

    /**
     * The name of the grand column total.
     *
     * @param value Name of the grand column total
     */
    void setColumnGrandTotalName(String value);

    /**
     * Boolean indicating whether in-grid drop zones are enabled for the PivotTable.
     *
     * @return Boolean
     */
    boolean getInGridDropZones();

    /**
     * Boolean indicating whether in-grid drop zones are enabled for the PivotTable.
     *
     * @param value Boolean
     */
    void setInGridDropZones(boolean value);

    /**
     * Returns a hidden field added for the given index
     *
     * @param index Index of the field
     * @return Pivot field
     */
    PivotField getHiddenField(int index);

    /**
     * Returns a hidden field added for the given name
     *
     * @param name Name of the field
     * @return Pivot field
     */
    PivotField getHiddenField(String name);

    /**
     * Returns collection of hidden fields
     *
     * @return Pivot fields
     */
    PivotFields getHiddenFields();

    /**
     * Gets the first cell of the range where the pivot table is located.
     *
     * @return Location
     */
    String getLocation();

    /**
     * Boolean indicating whether cells with the same outer row item labels are merged.
     *
     * @return Boolean
     */
    boolean getMergeLabels();

    /**
     * Boolean indicating whether cells with the same outer row item labels are merged.
     *
     * @param value Boolean
     */
    void setMergeLabels(boolean value);

    /**
     * Returns a minimum version required to refresh the pivot table cache without data loss.
     *
     * @return Pivot table version
     */
    PivotTableVersionList getMinRefreshableVersion();

    /**
     * Returns the name of the pivot table
     *
     * @return Name of the pivot table
     */
    String getName();

    /**
     * Sets the name of the pivot table
     *
     * @param value Name of the pivot table
     */
    void setName(String value);

    /**
     * Gets or sets the string to be displayed for NULL values in PivotTable cells.
     *
     * @return Null string
     */
    String getNullString();

    /**
     * Gets or sets the string to be displayed for NULL values in PivotTable cells.
     *
     * @param value Null string
     */
    void setNullString(String value);

    /**
     * Returns a page field added for the given index
     *
     * @param index Index of the field
     * @return Pivot field
     */
    PivotField getPageField(int index);

    /**
     * Returns a page field added for the given name
     *
     * @param name Name of the field
     * @return Pivot field
     */
    PivotField getPageField(String name);

    /**
     * Returns order of page fields
     *
     * @return Order
     */
    Order getPageFieldOrder();

    /**
     * Sets an order of page fields
     *
     * @param order Order
     */
    void setPageFieldOrder(Order order);

    /**
     * Returns collection of page fields
     *
     * @return Pivot fields
     */
    PivotFields getPageFields();

    /**
     * Returns wrap count for page fields
     *
     * @return Wrap count
     */
    int getPageFieldWrapCount();

    /**
     * Sets wrap count for page fields
     *
     * @param wrapCount Wrap count
     */
    void setPageFieldWrapCount(int wrapCount);

    /**
     * Returns a range that has layout of cells for the PivotTable page area, excluding the body range.
     *
     * @return Page Range
     */
    Range getPageRange();

    /**
     * Returns a reference to the parent collection
     *
     * @return Parent collection
     */
    PivotTables getParent();

    /**
     * Return pivot cache
     *
     * @return Pivot cache
     */
    PivotCache getPivotCache();

    /**
     * Returns a pivot field
     *
     * @param index Index of the pivot field
     * @return Pivot field
     */
    PivotField getPivotField(int index);

    /**
     * Returns a pivot field for the given name
     *
     * @param name Pivot field name
     * @return Pivot field
     */
    PivotField getPivotField(String name);

    /**
     * Returns collection of pivot fields.
     *
     * @return pivot fields
     */
    PivotFields getPivotFields();

    /**
     * Returns collection of pivot formats.
     *
     * @return pivot formats
     */
    PivotFormats getFormats();

    /**
     * Boolean value indicating whether to preserve formatting of the PivotTable
     *
     * @return Boolean
     */
    boolean getPreserveFormatting();

    /**
     * Boolean value indicating whether to preserve formatting of the PivotTable
     *
     * @param value Boolean
     */
    void setPreserveFormatting(boolean value);

    /**
     * Gets a value indicating whether to print "enable show details" buttons.
     *
     * @return Boolean value
     */
    boolean getPrintDrillIndicators();

    /**
     * Sets a value indicating whether to print "enable show details" buttons.
     *
     * @param value Boolean value
     */
    void setPrintDrillIndicators(boolean value);

    /**
     * Gets a value indicating whether the PivotTable report prints titles.
     *
     * @return Boolean value
     */
    boolean getPrintTitles();

    /**
     * Sets a value indicating whether the PivotTable report prints titles.
     *
     * @param value Boolean value
     */
    void setPrintTitles(boolean value);

    /**
     * Gets a value indicating whether to repeat row items on each printed page.
     *
     * @return Boolean value
     */
    boolean getRepeatItemsOnEachPrintedPage();

    /**
     * Sets a value indicating whether to repeat row items on each printed page.
     *
     * @param value Boolean value
     */
    void setRepeatItemsOnEachPrintedPage(boolean value);

    /**
     * Returns a row field added for the given index
     *
     * @param index Index of the field
     * @return Pivot field
     */
    PivotField getRowField(int index);

    /**
     * Returns a row field added for the given name
     *
     * @param name Name of the field
     * @return Pivot field
     */
    PivotField getRowField(String name);

    /**
     * Returns collection of row fields
     *
     * @return Pivot fields
     */
    PivotFields getRowFields();

    /**
     * Boolean indicating whether pivot row grand totals are displayed for the PivotTable.
     *
     * @return Boolean
     */
    boolean getRowGrand();

    /**
     * Boolean indicating whether pivot row grand totals are displayed for the PivotTable.
     *
     * @param value Boolean
     */
    void setRowGrand(boolean value);

    /**
     * Gets a value indicating whether to show enable show details buttons.
     *
     * @return Boolean value
     */
    boolean getShowDrillIndicators();

    /**
     * Sets a value indicating whether to show enable show details buttons.
     *
     * @param value Boolean value
     */
    void setShowDrillIndicators(boolean value);

    /**
     * Boolean value indicating whether the last column stripe is formatted for the PivotTable.
     *
     * @return Boolean
     */
    boolean getShowLastColumn();

    /**
     * Boolean value indicating whether the last column stripe is formatted for the PivotTable.
     *
     * @param value Boolean
     */
    void setShowLastColumn(boolean value);

    /**
     * Boolean value indicating whether headers are formatted for the PivotTable based on the quick style.
     *
     * @return Boolean
     */
    boolean getShowTableStyleColumnHeaders();

    /**
     * Boolean value indicating whether headers are formatted for the PivotTable based on the quick style.
     *
     * @param value Boolean
     */
    void setShowTableStyleColumnHeaders(boolean value);

    /**
     * Boolean value indicating whether the banded columns are formatted for the PivotTable based on the quick style.
     *
     * @return Boolean
     */
    boolean getShowTableStyleColumnStripes();

    /**
     * Boolean value indicating whether the banded columns are formatted for the PivotTable based on the quick style.
     *
     * @param value Boolean
     */
    void setShowTableStyleColumnStripes(boolean value);

    /**
     * Boolean value indicating whether the first column is formatted for the PivotTable based on the quick style.
     *
     * @return Boolean
     */
    boolean getShowTableStyleRowHeaders();

    /**
     * Boolean value indicating whether the first column is formatted for the PivotTable based on the quick style.
     *
     * @param value Boolean
     */
    void setShowTableStyleRowHeaders(boolean value);

    /**
     * Boolean value indicating whether rows are formatted for the PivotTable based on the quick style.
     *
     * @return Boolean
     */
    boolean getShowTableStyleRowStripes();

    /**
     * Boolean value indicating whether rows are formatted for the PivotTable based on the quick style.
     *
     * @param value Boolean
     */
    void setShowTableStyleRowStripes(boolean value);

    /**
     * Gets a value indicating whether to sort using custom lists.
     *
     * @return Boolean value
     */
    boolean getSortUsingCustomLists();

    /**
     * Sets a value indicating whether to sort using custom lists.
     *
     * @param value Boolean value
     */
    void setSortUsingCustomLists(boolean value);

    /**
     * Returns a range that has layout of cells on which the PivotTable, including all headers, filters, and data.
     *
     * @return Range
     */
    Range getTableRange1();

    /**
     * Returns a range that has layout of cells on which the PivotTable, excluding the page area.
     *
     * @return Range
     */
    Range getTableRange2();

    /**
     * Returns the name of style used for the PivotTable.
     *
     * @return Quick style
     */
    String getTableStyle2();

    /**
     * Sets the name of style used for the PivotTable.
     *
     * @param value Quick style
     */
    void setTableStyle2(String value);

    /**
     * Boolean value if set to true, automatically formats a PivotTable when it is refreshed or its layout is changed.
     * If set to false, the PivotTable retains formatting when it is refreshed or its layout is changed.
     *
     * @return Boolean
     */
    boolean getUseAutoFormatting();

    /**
     * Boolean value if set to true, automatically formats a PivotTable when it is refreshed or its layout is changed.
     * If set to false, the PivotTable retains formatting when it is refreshed or its layout is changed.
     *
     * @param value Boolean
     */
    void setUseAutoFormatting(boolean value);

    /**
     * Returns a minimum version required to refresh the pivot table cache.
     *
     * @return pivot table version
     */
    PivotTableVersionList getVersion();

    /**
     * Returns a visible field for the given index
     *
     * @param index Index of the field
     * @return Pivot field
     */
    PivotField getVisibleField(int index);

    /**
     * Returns a visible field for the given name
     *
     * @param name Name of the field
     * @return Pivot field
     */
    PivotField getVisibleField(String name);

    /**
     * Returns collection of visible fields
     *
     * @return Pivot fields
     */
    PivotFields getVisibleFields();

    // #endregion

    // #region Methods

    /**
     * Adds a column field to a pivot table
     *
     * @param template Template like @"Quarter" to add a field to a pivot table
     * @return Added pivot field
     */
    PivotField addColumnField(String template);

    /**
     * Adds data field to a pivot table
     *
     * @param template Template like  @"Count of Sales[Total]" to add a data field
     * @return Data pivot field
     */
    PivotField addDataField(String template);

    /**
     * Adds groups of date values of a base field, grouped by the selected periods.
     *
     * @param fieldName Field name
     * @param from      Start date
     * @param to        End date
     * @param count     Number of periods per group
     * @param years     Group by years
     * @param quarters  Group by quarters
     * @param months    Group by months
     * @param days      Group by days
     * @param hours     Group by hours
     * @param minutes   Group by minutes
     * @param seconds   Group by seconds
     */
    void addDateGroupField(String fieldName, Calendar from, Calendar to, int count, boolean years, boolean quarters, boolean months, boolean days, boolean hours, boolean minutes, boolean seconds) throws IllegalArgumentException;

    /**
     * Adds static groups of pivot items to a base field as a child field
     *
     * @param baseField  Base field
     * @param fieldName  Field name
     * @param itemsNames Array for items names
     */
    void addGroupField(String baseField, String fieldName, String[] itemsNames) throws IllegalArgumentException;

    /**
     * Adds group items with the given names to the given base field
     *
     * @param baseField  Field name
     * @param name       Group name
     * @param itemsNames Array for items names
     */
    void addGroupItems(String baseField, String name, String[] itemsNames) throws IllegalArgumentException;

    /**
     * Adds groups of numeric values of a base field into ranges
     *
     * @param Field     Field name
     * @param MinValue  Min value
     * @param MaxValue  Max value
     * @param SizeValue Step in ranges
     */
    void addNumericGroupField(String Field, double MinValue, double MaxValue, double SizeValue) throws IllegalArgumentException;

    /**
     * Adds a page field to a pivot table
     *
     * @param template Template like @"Sales Person" to add a page field to a pivot table
     * @return Page pivot field
     */
    PivotField addPageField(String template);

    /**
     * Adds a row field to a pivot table
     *
     * @param template Template for the pivot row field
     * @return Pivot field
     */
    PivotField addRowField(String template) throws IllegalArgumentException;

    /**
     * Sets whether all member properties are displayed in tooltips.
     *
     * @param value Boolean value
     */
    void displayAllMemberPropertiesInTooltip(boolean value);

    /**
     * Clears filters of all field in the table
     */
    void clearAllFilters();

    /**
     * Returns a rows layout
     *
     * @return Row layout
     */
    LayoutRowType getLayoutRowDefault();

    /**
     * Sets a rows layout
     *
     * @param value Layout
     */
    void setLayoutRowDefault(LayoutRowType value);

    /**
     * Method updates all pivot table calculations and fields
     *
     * @return Range
     */
    Range update();

    /**
     * Sets layout for the pivot tables row axis
     *
     * @param layout Layout
     */
    void rowAxisLayout(LayoutRowType layout);

    /**
     * Sets the location for all the pivot fields in pivot table
     *
     * @param value Subtotals location
     */
    void setSubtotalLocation(SubtotalLocationType value);

    /**
     * Renders the pivot table starting at the given cell
     *
     * @param cell Target cell
     */
    void render(Cell cell);
}
