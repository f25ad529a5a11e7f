/*
 * Holds the settings of one pivot table on a worksheet and works out the cell range it will cover.
 * Fields live in a PivotFieldManager, grouped by orientation, and filters live in an inner manager
 * that keeps label filters and value filters apart. The table registers as a listener on its
 * PivotCacheImpl, and the cache callbacks set requiresUpdate. update() then builds pivot items,
 * generates a PivotTableTree and resizes tableLocation from the tree's counts. Every range getter
 * goes through update(), and render() updates, re-anchors the range at the start cell and hands
 * the tree to PivotTableRenderer.
 */
package com.obvivio.spreadsheet.impl.output.emitter.pivot;

import com.obvivio.spreadsheet.impl.output.APILogger;
import com.obvivio.spreadsheet.impl.output.Cell;
import com.obvivio.spreadsheet.impl.output.ErrorType;
import com.obvivio.spreadsheet.impl.output.Order;
import com.obvivio.spreadsheet.impl.output.Range;
import com.obvivio.spreadsheet.impl.output.emitter.ArgumentCheck;
import com.obvivio.spreadsheet.impl.output.emitter.WorksheetImpl;
import com.obvivio.spreadsheet.impl.output.pivot.CalculatedFields;
import com.obvivio.spreadsheet.impl.output.pivot.LayoutFormType;
import com.obvivio.spreadsheet.impl.output.pivot.LayoutRowType;
import com.obvivio.spreadsheet.impl.output.pivot.PivotCache;
import com.obvivio.spreadsheet.impl.output.pivot.PivotField;
import com.obvivio.spreadsheet.impl.output.pivot.PivotFieldOrientation;
import com.obvivio.spreadsheet.impl.output.pivot.PivotFields;
import com.obvivio.spreadsheet.impl.output.pivot.PivotFilter;
import com.obvivio.spreadsheet.impl.output.pivot.PivotFilters;
import com.obvivio.spreadsheet.impl.output.pivot.PivotFormats;
import com.obvivio.spreadsheet.impl.output.pivot.PivotTable;
import com.obvivio.spreadsheet.impl.output.pivot.PivotTableVersionList;
import com.obvivio.spreadsheet.impl.output.pivot.PivotTables;
import com.obvivio.spreadsheet.impl.output.pivot.SubtotalLocationType;
import com.obvivio.spreadsheet.impl.output.pivot.SubtotalType;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.logging.Level;
import java.util.logging.Logger;

public class PivotTableImpl
    implements PivotTable, PivotCacheListener
{
    /**
     * Default captions. The two label constants seed the compact-layout row and column headers,
     * and GRAND_TOTAL seeds both the row and the column grand total captions.
     */
    public static final String ROW_LABELS = "Row Labels";
    public static final String COLUMN_LABELS = "Column Labels";
    public static final String GRAND_TOTAL = "Grand Total";
    public static final String TOTAL = "Total";

    /**
     * Effective log level as an int, fixed once when the class loads. update() compares it against
     * FINER and FINEST to decide whether to print the tree.
     */
    private static int logLevel;
    private static Logger logger = Logger.getLogger(PivotTableImpl.class.
            getName());
    static
    {
        // Logger.getLevel() returns null when the level is inherited, so the parent's level is
        // tried next; only that one ancestor is consulted.
        Level l = logger.getLevel();

        if (l == null)
        {
            l = logger.getParent().getLevel();
        }
        // With no level at either logger, WARNING is assumed. That is above FINER, so the tree
        // dump stays off.
        logLevel = l == null ? Level.WARNING.intValue() : l.intValue();
    }

    // Default extent of a PivotTable, added to its starting row and column
    private static final int DEFAULT_PT_WIDTH = 2;
    /**
     * With a start cell at row r, column c, the placeholder range runs to row r + 17 and column c
     * + 2, which is 18 rows by 3 columns.
     */
    private static final int DEFAULT_PT_LENGTH = 17;

    /**
     * Shared data source. This table is registered as one of its listeners and forwards every
     * grouping request to it.
     */
    private final PivotCacheImpl pivotCache;
    /**
     * Range the table occupies. It starts as the placeholder from the constructor and is replaced
     * by each rebuild in update() and by render().
     */
    private Range tableLocation;
    private String tableName;

    private final PivotTablesImpl parent;

    private boolean allowMultipleFilters = true;
    private String tableStyle2 = "PivotStyleLight16";
    private boolean showTableStyleRowHeaders = true;
    private boolean showTableStyleColumnHeaders = true;
    private boolean showTableStyleRowStripes = false;
    private boolean showTableStyleColumnStripes = false;
    private boolean showLastColumn = true;
    private boolean useAutoFormatting = true;
    private boolean printTitles = false;
    /**
     * Owns every field of this table, grouped by orientation; all field getters and field counts
     * delegate here.
     */
    private final PivotFieldManager pivotFieldManager;
    private int compactRowIndent;
    /**
     * Dirty flag for the tree and the size. It starts true so the first range request builds
     * everything, and it is set again by the cache callbacks and by update(boolean).
     */
    private boolean requiresUpdate = true;
    /**
     * Built only by update(), so it stays null before the first rebuild; every tree-based count
     * needs update() to have run.
     */
    private PivotTableTree pivotTableTree;
    private boolean rowGrandTotals = true;
    private boolean colGrandTotals = true;
    private String rowHeaderCaption = ROW_LABELS;
    private String colHeaderCaption = COLUMN_LABELS;
    private String grandTotalCaption = GRAND_TOTAL;
    private String columnGrandTotalCaption = GRAND_TOTAL;
    private LayoutRowType layoutRowDefault = LayoutRowType.compactRow;
    private boolean mergeLabels;
    private Order pageFieldOrder = Order.downThenOver;
    /**
     * Zero means no wrap limit. calculatePivotTableSize then uses pageFieldOrder to decide how
     * many rows the page fields take.
     */
    private int pageFieldWrapCount;
    private boolean displayErrorString;
    private String errorString = "";
    private boolean displayNullString = true;
    private String nullString = "";
    private boolean preserveFormatting = true;
    private boolean sortUsingCustomLists = true;
    private boolean displayContextTooltips = true;
    private boolean showDrillIndicators = true;
    private boolean displayFieldCaptions = true;
    private boolean inGridDropZones = false;
    private boolean fieldListSortAscending = false;
    private boolean repeatItemsOnEachPrintedPage = true;
    private boolean printDrillIndicators = false;
    private boolean enableDrilldown = true;
    private final PivotFiltersManager pivotFiltersManager =
            new PivotFiltersManager();
    private boolean enableWizard = true;
    private boolean displayAllMemberPropertiesInTooltip = true;
    /**
     * Created on the first call to getFormats() and reused afterwards.
     */
    private PivotFormats pivotFormats;
    /**
     * Area of the page fields, set from package code through setPageRange. getTableRange2 falls
     * back to the table range when it is null, while the page-count getters read it whenever page
     * fields exist.
     */
    private Range pageRange;

    /**
     * Only the top-left cell of range is used; the size is replaced by the default placeholder
     * until update() measures the real layout. For a range starting at row 3, column 1,
     * tableLocation becomes rows 3 to 20 and columns 1 to 3.
     */
    PivotTableImpl(PivotTablesImpl parent,
                   PivotCacheImpl pivotCache,
                   Range range,
                   String name)
    {
        this.parent = parent;
        this.pivotCache = pivotCache;
        tableName = name;

        // Subscribing to the cache routes field changes and calculated-item changes to fieldAdded,
        // fieldRemoved and calculatedItemAdded, each of which marks the table dirty.
        pivotCache.addListener(this);

        pivotFieldManager = new PivotFieldManager(this, pivotCache);

        int r = range.getRowIndex();
        int c = range.getColumnIndex();

        tableLocation = range.getWorksheet().getRange(r,
                                                      c,
                                                      r + DEFAULT_PT_LENGTH,
                                                      c + DEFAULT_PT_WIDTH);
    }

    @Override
    public String toString()
    {
        return tableName + ": " + tableLocation;
    }

    @Override
    public PivotField addColumnField(String fieldName)
    {
        // The logging call sits inside an assert, so it runs only when assertions are enabled, and
        // it must return true or an AssertionError is thrown. Many methods below use the same
        // pattern.
        assert APILogger.logMethod(this, "addColumnField", fieldName);

        // The manager places the named field on the column axis and returns its PivotField; the
        // row, data and page variants differ only in the orientation passed.
        return pivotFieldManager.add(fieldName, PivotFieldOrientation.columnField);
    }

    @Override
    public PivotField addDataField(String fieldName)
    {
        assert APILogger.logMethod(this, "addDataField", fieldName);

        return pivotFieldManager.add(fieldName, PivotFieldOrientation.dataField);
    }

    @Override
    public void addDateGroupField(final String name,
                                  Calendar start,
                                  Calendar end,
                                  int groupInterval,
                                  boolean years,
                                  boolean quarters,
                                  boolean months,
                                  boolean days,
                                  boolean hours,
                                  boolean minutes,
                                  boolean seconds) throws IllegalArgumentException
    {
        assert APILogger.logMethod(this, "addDateGroupField", name, start, end, groupInterval,
                                   years, quarters, months, days, hours, minutes, seconds);

        // Date grouping is applied to the shared cache rather than to this table's own settings.
        pivotCache.addDateGroupField(name, start, end, groupInterval,
                                     years, quarters, months, days, hours,
                                     minutes, seconds);
    }

    @Override
    public void addGroupField(final String baseField,
                              final String fieldName,
                              final String[] values)
        throws IllegalArgumentException
    {
        assert APILogger.logMethod(this, "addGroupField", baseField, fieldName, values);

        // Grouping by explicit value lists is likewise applied to the cache, not to this table.
        pivotCache.addGroupField(baseField, fieldName, values);
    }

    @Override
    public void addGroupItems(final String baseField,
                              final String groupName,
                              final String[] values)
        throws IllegalArgumentException
    {
        assert APILogger.logMethod(this, "addGroupItems", baseField, groupName, values);
        pivotCache.addGroupItems(baseField, groupName, values);
    }

    @Override
    public void addNumericGroupField(final String name,
                                     double start,
                                     double end,
                                     double interval)
    {
        assert APILogger.logMethod(this, "addNumericGroupField", name, start,
                                   end, interval);
        pivotCache.addNumericGroupField(name, start, end, interval);
    }

    @Override
    public PivotField addPageField(String fieldName)
    {
        assert APILogger.logMethod(this, "addPageField", fieldName);

        return pivotFieldManager.add(fieldName, PivotFieldOrientation.pageField);
    }

    /**
     * The filter is filed in the value list or the label list according to its filter type; see
     * PivotFiltersManager.
     */
    public void addPivotFilter(PivotFilter filter)
    {
        pivotFiltersManager.addPivotFilter(filter);
    }

    public void removePivotFilter(PivotFilter filter)
    {
        pivotFiltersManager.remove(filter);
    }

    public int getPivotFilterCount()
    {
        return pivotFiltersManager.getCount();
    }

    /**
     * Yields label filters first, then value filters; the iterator does not support removal.
     */
    public Iterator<PivotFilter> getPivotFilterIterator()
    {
        return pivotFiltersManager.iterator();
    }

    @Override
    public PivotFormats getFormats()
    {
        // Created lazily on the first request and kept for later calls.
        if (pivotFormats == null)
        {
            pivotFormats = new PivotFormatsImpl(this);
        }
        return pivotFormats;
    }

    /**
     * Position among value filters only. ArrayList.indexOf gives -1 for label filters and for
     * filters that were never registered.
     */
    int getOrder(PivotFilter pivotFilter)
    {
        return pivotFiltersManager.getOrder(pivotFilter);
    }

    /**
     * Reorders value filters only; a label filter or an unknown filter is left alone. The index is
     * applied after removal, so it must lie between 0 and the value-filter count minus one, or
     * ArrayList.add throws.
     */
    void setOrder(PivotFilter pivotFilter, int order)
    {
        pivotFiltersManager.setOrder(pivotFilter, order);
    }

    @Override
    public PivotField addRowField(String fieldName) throws IllegalArgumentException
    {
        assert APILogger.logMethod(this, "addRowField", fieldName);

        return pivotFieldManager.add(fieldName, PivotFieldOrientation.rowField);
    }

    /**
     * Called by the cache when a calculated item is added to a field. It throws if this table has
     * no field of that name; otherwise the item is appended to the field's calculated items and
     * the table is marked for rebuild.
     */
    @Override
    public void calculatedItemAdded(final String fieldName,
                                    final PivotCacheCalculatedItem calculatedItem)
    {
        final PivotFieldsImpl pivotFields = pivotFieldManager.getPivotFields();
        PivotField pivotField = pivotFields.get(fieldName);

        if (pivotField == null)
        {
            throw new IllegalArgumentException("Field '" + fieldName +
                                         "' does not exist");
        }
        // The cast requires the field's calculated-items collection to be a CalculatedItemsImpl.
        CalculatedItemsImpl calculatedItems =
                (CalculatedItemsImpl)pivotField.getCalculatedItems();

        calculatedItems.add(calculatedItem);

        requiresUpdate = true;
    }

    @Override
    public void clearAllFilters()
    {
        assert APILogger.logMethod(this, "clearAllFilters");

        pivotFiltersManager.clearAllFilters();
    }

    @Override
    public void displayAllMemberPropertiesInTooltip(boolean display)
    {
        assert APILogger.logMethod(this, "displayAllMemberPropertiesInTooltip",
                                   display);

        displayAllMemberPropertiesInTooltip = display;
    }

    public boolean getAllMemberPropertiesInTooltip()
    {
        return displayAllMemberPropertiesInTooltip;
    }

    @Override
    public void fieldAdded(final PivotCacheField field,
                           final PivotFieldType pivotFieldType)
    {
        // A cache field added after the table exists is mirrored into the manager, and the layout
        // must be rebuilt to include it.
        pivotFieldManager.addField(field, pivotFieldType);

        requiresUpdate = true;
    }

    @Override
    public void fieldRemoved(final PivotCacheField field,
                             final PivotFieldType pivotFieldType)
    {
        pivotFieldManager.removeField(field, pivotFieldType);

        requiresUpdate = true;
    }

    @Override
    public PivotFilters getActiveFilters()
    {
        return pivotFiltersManager.getActiveFilters();
    }

    @Override
    public boolean getAllowMultipleFilters()
    {
        return allowMultipleFilters;
    }

    @Override
    public long getCacheIndex()
    {
        return pivotCache.getId();
    }

    @Override
    public CalculatedFields getCalculatedFields()
    {
        return pivotFieldManager.getCalculatedFields();
    }

    public int getColPageCount()
    {
        // pageRange must be set whenever page fields exist. Page columns are counted in groups of
        // three: a page range spanning columns 0 to 5 gives 6 / 3 = 2, and integer division drops
        // any remainder.
        return getFieldCount(PivotFieldOrientation.pageField) > 0
               ? (getPageRange().getLastColumnIndex() - getPageRange().getColumnIndex() + 1) / 3
               : 0;
    }

    @Override
    public PivotField getColumnField(int i)
    {
        return pivotFieldManager.getColumnFields().get(i);
    }

    @Override
    public PivotField getColumnField(String fieldName)
    {
        return pivotFieldManager.getColumnFields().get(fieldName);
    }

    @Override
    public PivotFieldsImpl getColumnFields()
    {
        return pivotFieldManager.getColumnFields();
    }

    @Override
    public boolean getColumnGrand()
    {
        return colGrandTotals;
    }

    public int getColumnItemCount()
    {
        // Reads the tree, so update() must have run first. calculatePivotTableSize calls this only
        // after the tree has been generated.
        int columnItemCount = pivotTableTree.getColumnItemCount();

        // If the tree reports no column items but both data fields and row fields are present,
        // columns are still needed to show the values.
        if (columnItemCount == 0)
        {
            int dataItems = getFieldCount(PivotFieldOrientation.dataField);

            if (dataItems > 0 && getFieldCount(PivotFieldOrientation.rowField) > 0)
            {
                // MAX_VALUE means no row field is the Values field, so each data field gets its
                // own column; 3 data fields give 3. When Values sits on the rows, the data fields
                // share a single column.
                if (getValuesFieldIndex(true) == Integer.MAX_VALUE)
                {
                    columnItemCount += dataItems;
                }
                else
                {
                    columnItemCount++;
                }
            }
        }
        return columnItemCount;
    }

    public Iterator<ColumnItem> getColumnItems()
    {
        return pivotTableTree.getColumnItems();
    }

    @Override
    public Range getColumnRange()
    {
        // This also triggers update() if the table is dirty.
        Range tableRange = getTableRange1();

        int firstRow = tableRange.getRowIndex();
        int firstCol = tableRange.getColumnIndex() + getFirstDataCol();
        // The column area runs from the table's top row down to the row just before the first data
        // row. With 2 column fields getFirstDataRow() is 3, so it covers the top row and the two
        // rows below it.
        int lastRow = firstRow + getFirstDataRow() - 1;
        int lastCol = tableRange.getLastColumnIndex();

        return getWorksheet().getRange(firstRow, firstCol, lastRow, lastCol);
    }

    @Override
    public String getCompactLayoutColumnHeader()
    {
        return colHeaderCaption;
    }

    @Override
    public String getCompactLayoutRowHeader()
    {
        return rowHeaderCaption;
    }

    @Override
    public PivotTableVersionList getCreatedVersion()
    {
        return PivotTableVersionList.pivotTableVersion12;
    }

    @Override
    public int getCompactRowIndent()
    {
        return compactRowIndent;
    }

    @Override
    public Range getDataBodyRange()
    {
        Range tableRange = getTableRange1();

        int firstRow = tableRange.getRowIndex() + getFirstDataRow();
        int firstCol = tableRange.getColumnIndex() + getFirstDataCol();
        // The max() calls keep the range from being inverted when the table is no taller or wider
        // than its header area, so the result is always at least one cell.
        int lastRow = Math.max(tableRange.getLastRowIndex(), firstRow);
        int lastCol = Math.max(tableRange.getLastColumnIndex(), firstCol);

        return getWorksheet().getRange(firstRow, firstCol, lastRow, lastCol);
    }

    /**
     * Returns the data pivot field's caption, or "Values" when there is no such field or its
     * caption is null or empty.
     */
    public String getDataCaption()
    {
        PivotField pivotField = getDataPivotField();

        if (pivotField != null)
        {
            String caption = pivotField.getCaption();

            if (caption != null && caption.length() > 0)
            {
                return caption;
            }
        }
        return "Values";
    }

    @Override
    public PivotField getDataField(int i)
    {
        return pivotFieldManager.getDataFields().get(i);
    }

    @Override
    public PivotField getDataField(String fieldName)
    {
        return pivotFieldManager.getDataFields().get(fieldName);
    }

    @Override
    public PivotFieldsImpl getDataFields()
    {
        return pivotFieldManager.getDataFields();
    }

    /**
     * Finds the cells that hold the data-field labels. It throws when there are no data fields,
     * and also when there is more than one data field but no Values field on either axis.
     */
    @Override
    public Range getDataLabelRange()
    {
        Range tableRange = getTableRange1();
        int dataFieldCount = getDataFields().getCount();

        if (dataFieldCount == 0)
        {
            throw new IllegalArgumentException("No data fields");
        }

        int r1, c1, r2, c2;

        // A single data field's label sits in the table's top-left cell.
        if (dataFieldCount == 1)
        {
            r1 = r2 = tableRange.getRowIndex();
            c1 = c2 = tableRange.getColumnIndex();
        }
        else
        {
            // Values on the column axis at position i puts the labels in row top + 1 + i, from the
            // first data column to the last column. For example, Values as the second column field
            // (i = 1) puts them two rows below the top.
            int i = getValuesFieldIndex(false);

            if (i < Integer.MAX_VALUE)
            {
                r1 = tableRange.getRowIndex() + 1 + i;
                c1 = tableRange.getColumnIndex() + getFirstDataCol();
                r2 = r1;
                c2 = tableRange.getLastColumnIndex();
            }
            else
            {
                // Values on the row axis puts the labels in one column, from the header row just
                // above the data down to the table's last row.
                i = getValuesFieldIndex(true);

                if (i < Integer.MAX_VALUE)
                {
                    r1 = tableRange.getRowIndex() + getFirstDataRow() - 1;
                    // In compact layout all row labels share the first column; otherwise the
                    // column is offset by the Values field's position i.
                    if (getLayoutRowDefault() == LayoutRowType.compactRow)
                    {
                        c1 = tableRange.getColumnIndex();
                    }
                    else
                    {
                        c1 = tableRange.getColumnIndex() + i;
                    }
                    r2 = tableRange.getLastRowIndex();
                    c2 = c1;
                }
                else
                {
                    throw new IllegalArgumentException("Unknown layout");
                }
            }
        }
        return getWorksheet().getRange(r1, c1, r2, c2);
    }

    @Override
    public PivotField getDataPivotField()
    {
        return pivotFieldManager.getDataPivotField();
    }

    /**
     * Looks on the column axis first and falls back to the row axis only when that yields -1. A
     * result of -1 from both means there is no usable position.
     */
    public int getDataPosition()
    {
        final PivotFieldsImpl columnFields = getColumnFields();
        int dataPosition = getDataPosition(columnFields);

        if (dataPosition == -1)
        {
            dataPosition = getDataPosition(getRowFields());
        }
        return dataPosition;
    }

    @Override
    public boolean getDisplayContextTooltips()
    {
        return displayContextTooltips;
    }

    @Override
    public boolean getDisplayErrorString()
    {
        return displayErrorString;
    }

    @Override
    public boolean getDisplayFieldCaptions()
    {
        return displayFieldCaptions;
    }

    @Override
    public boolean getDisplayNullString()
    {
        return displayNullString;
    }

    @Override
    public boolean getEnableDrilldown()
    {
        return enableDrilldown;
    }

    @Override
    public boolean getEnableWizard()
    {
        return enableWizard;
    }

    @Override
    public String getErrorString()
    {
        return errorString;
    }

    public int getFieldCount()
    {
        return pivotFieldManager.getPivotFields().getCount();
    }

    @Override
    public boolean getFieldListSortAscending()
    {
        return fieldListSortAscending;
    }

    public ArrayList<PivotFieldImpl> getFilteredColumnFields()
    {
        return pivotFieldManager.getFilteredColumnFields();
    }

    /**
     * Counts the label columns to the left of the data. When every row field is outline form and
     * compact (also true when there are no row fields), the labels share one column. The result is
     * then 1 if there are row fields, or if there is exactly one data field with at least one
     * column field, and 0 otherwise.
     */
    public int getFirstDataCol()
    {
        int result = 0, rowFieldCount = getFieldCount(PivotFieldOrientation.rowField);

        boolean valuesOnCompactRows = true;

        for (PivotField pivotField : getRowFields())
        {
            // A single row field that is not both outline and compact is enough to switch to the
            // one-column-per-field count below.
            if (pivotField.getLayoutForm() != LayoutFormType.outline ||
                !pivotField.isLayoutCompactRow())
            {
                valuesOnCompactRows = false;
                break;
            }
        }

        if (valuesOnCompactRows)
        {
            if (rowFieldCount > 0 ||
                getFieldCount(PivotFieldOrientation.dataField) == 1 &&
                getFieldCount(PivotFieldOrientation.columnField) > 0)
            {
                result = 1;
            }
        }
        else
        {
            // Starts with one column for the innermost row field, then adds one for each outer
            // field that is not compact outline. The loop stops before the last field because the
            // base 1 already counts it. With 3 tabular row fields the result is 1 + 2 = 3.
            result = 1;

            PivotFieldsImpl rowFields = getRowFields();

            for (int i = 0; i < rowFieldCount - 1; ++i)
            {
                PivotField pivotField = rowFields.get(i);

                if (pivotField.getLayoutForm() != LayoutFormType.outline ||
                    !pivotField.isLayoutCompactRow())
                {
                    ++result;
                }
            }
        }
        return result;
    }

    public int getFirstDataRow()
    {
        // A table with only page fields has no header rows. Otherwise there is one header row plus
        // one row per column field, so 2 column fields give 3.
        return isFilterFieldsOnly()
               ? 0
               : 1 + getFieldCount(PivotFieldOrientation.columnField);
    }

    public int getFirstHeaderRow()
    {
        return isFilterFieldsOnly() ? 0 : 1;
    }

    @Override
    public String getGrandTotalName()
    {
        return grandTotalCaption;
    }

    @Override
    public PivotField getHiddenField(int i)
    {
        return pivotFieldManager.getHiddenFields().get(i);
    }

    @Override
    public PivotField getHiddenField(String fieldName)
    {
        return pivotFieldManager.getHiddenFields().get(fieldName);
    }

    @Override
    public PivotFields getHiddenFields()
    {
        return pivotFieldManager.getHiddenFields();
    }

    @Override
    public boolean getInGridDropZones()
    {
        return inGridDropZones;
    }

    @Override
    public LayoutRowType getLayoutRowDefault()
    {
        return layoutRowDefault;
    }

    @Override
    public String getLocation()
    {
        // Forces a rebuild if needed and returns the current table range as text.
        return update().toString();
    }

    @Override
    public boolean getMergeLabels()
    {
        return mergeLabels;
    }

    @Override
    public PivotTableVersionList getMinRefreshableVersion()
    {
        return PivotTableVersionList.pivotTableVersion12;
    }

    @Override
    public String getName()
    {
        return tableName;
    }

    @Override
    public String getNullString()
    {
        return nullString;
    }

    @Override
    public PivotField getPageField(int i)
    {
        return pivotFieldManager.getPageFields().get(i);
    }

    @Override
    public PivotField getPageField(String fieldName)
    {
        return pivotFieldManager.getPageFields().get(fieldName);
    }

    @Override
    public Order getPageFieldOrder()
    {
        return pageFieldOrder;
    }

    @Override
    public PivotFieldsImpl getPageFields()
    {
        return pivotFieldManager.getPageFields();
    }

    @Override
    public int getPageFieldWrapCount()
    {
        return pageFieldWrapCount;
    }

    @Override
    public PivotTables getParent()
    {
        return parent;
    }

    @Override
    public PivotCache getPivotCache()
    {
        return pivotCache;
    }

    @Override
    public PivotField getPivotField(int i)
    {
        return pivotFieldManager.getPivotFields().get(i);
    }

    @Override
    public PivotField getPivotField(String fieldName)
    {
        return pivotFieldManager.getPivotFields().get(fieldName);
    }

    @Override
    public PivotFieldsImpl getPivotFields()
    {
        return pivotFieldManager.getPivotFields();
    }

    @Override
    public boolean getPreserveFormatting()
    {
        return preserveFormatting;
    }

    @Override
    public boolean getPrintDrillIndicators()
    {
        return printDrillIndicators;
    }

    @Override
    public boolean getPrintTitles()
    {
        return printTitles;
    }

    @Override
    public boolean getRepeatItemsOnEachPrintedPage()
    {
        return repeatItemsOnEachPrintedPage;
    }

    @Override
    public PivotField getRowField(int i)
    {
        return pivotFieldManager.getRowFields().get(i);
    }

    @Override
    public PivotField getRowField(String fieldName)
    {
        return pivotFieldManager.getRowFields().get(fieldName);
    }

    @Override
    public PivotFieldsImpl getRowFields()
    {
        return pivotFieldManager.getRowFields();
    }

    @Override
    public boolean getRowGrand()
    {
        return rowGrandTotals;
    }

    /**
     * Counts the rows below the header by walking the row fields from the innermost (last index)
     * outwards. Each level adds item rows, subtotal rows and blank lines, and totals are added
     * afterwards in addTotalsToRowItemCount. Node counts come from pivotTableTree.getRowNodeCount,
     * so the tree must already be generated.
     */
    public int getRowItemCount()
    {
        int rowItemCount = 0;
        int rowFieldCount = getFieldCount(PivotFieldOrientation.rowField);
        PivotFieldImpl rowField = null;
        // Stays -1 until the Values field is met. Because the loop runs from inner to outer, only
        // fields outside Values see it set.
        int valuesIndex = -1;
        int dataFieldsCount = 0;
        boolean blankLineAdded = false;

        for (int i = rowFieldCount - 1; i >= 0; i--)
        {
            rowField = (PivotFieldImpl)getRowField(i);

            // The Values field repeats the rows below it once per data field.
            if (rowField.isValues())
            {
                valuesIndex = i;
                dataFieldsCount =
                        getFieldCount(PivotFieldOrientation.dataField);
                if (rowItemCount == 0)
                {
                    // When Values is the first level counted, it adds one row per data field for
                    // each node of the field just outside it. For example, 2 data fields under a
                    // field with 4 nodes add 8 rows.
                    if (i > 0)
                    {
                        rowItemCount += dataFieldsCount *
                                        pivotTableTree.getRowNodeCount(i - 1);
                    }
                }
                else
                {
                    // Rows already counted are repeated once per data field. At an inner position,
                    // each node of the field outside Values also adds one subtotal row and one
                    // header row per data field, 2 × dataFieldsCount × t in all; as the outermost
                    // field, Values adds only one row per data field.
                    rowItemCount *= dataFieldsCount;

                    if (i > 0)
                    {
                        // For Subtotal
                        int t = pivotTableTree.getRowNodeCount(i - 1);

                        rowItemCount += dataFieldsCount * t;
                        // For Header
                        rowItemCount += dataFieldsCount * t;
                    }
                    else
                    {
                        rowItemCount += dataFieldsCount;
                    }
                }
            }
            else
            {
                int nC = pivotTableTree.getRowNodeCount(i);
                LayoutFormType form = rowField.getLayoutForm();

                // A tabular field adds no item rows of its own unless it is the innermost one; any
                // other form adds one row per node.
                if (form != LayoutFormType.tabular ||
                    i == rowFieldCount - 1)
                {
                    rowItemCount += nC;
                }

                SubtotalLocationType subLoc =
                        rowField.getLayoutSubtotalLocation();

                if (subLoc != SubtotalLocationType.off)
                {
                    // Only levels at least two above the Values field add a subtotal row here, one
                    // per node and data field.
                    if (i < valuesIndex - 1)
                    {
                        // For Subtotal
                        rowItemCount += nC * dataFieldsCount;
                        // Blank line after the group
                        if (rowField.isLayoutBlankLine() && !blankLineAdded)
                        {
                            // blankLineAdded alternates. After a level adds blank lines, the next
                            // level that asks for them adds none and clears the flag, and any
                            // level that adds none also clears it.
                            rowItemCount += nC;

                            blankLineAdded = true;
                        }
                        else
                        {
                            blankLineAdded = false;
                        }
                    }

                    if (i < rowFieldCount - 1)
                    {
                        int subtotalCount = rowField.getSubtotals().size();

                        // Outer levels get extra rows when they are tabular with more than one
                        // subtotal function, or when subtotals sit at the bottom and no Values
                        // field was found among the inner levels. These rows are one per node and
                        // subtotal function, at least one per node. For example, 3 nodes with
                        // bottom subtotals and one function add 3.
                        if ((form == LayoutFormType.tabular &&
                             subLoc != SubtotalLocationType.off &&
                             subtotalCount > 1) ||
                            (subLoc == SubtotalLocationType.atBottom &&
                             valuesIndex == -1))
                        {
                            rowItemCount += nC * Math.max(1, subtotalCount);
                        }

                        // Blank line after the group
                        if (rowField.isLayoutBlankLine() && !blankLineAdded)
                        {
                            rowItemCount += nC;

                            blankLineAdded = true;
                        }
                        else
                        {
                            blankLineAdded = false;
                        }
                    }
                }
            }
        }

        // Totals are considered only when there are row fields. After the loop, rowField is row
        // field 0, so its isValues() flag describes the outermost field.
        if (rowFieldCount > 0)
        {
            rowItemCount = addTotalsToRowItemCount(rowItemCount,
                                                   rowFieldCount,
                                                   rowField.isValues(),
                                                   valuesIndex,
                                                   dataFieldsCount);
        }
        return rowItemCount;
    }

    /**
     * The count is the height of the page range, so a page range covering rows 2 to 4 gives 3.
     */
    public int getRowPageCount()
    {
        // If there are page fields, then the range must be set.
        return getFieldCount(PivotFieldOrientation.pageField) > 0
               ? getPageRange().getLastRowIndex() -
                 getPageRange().getRowIndex() + 1
               : 0;
    }

    @Override
    public boolean getShowDrillIndicators()
    {
        return showDrillIndicators;
    }

    @Override
    public boolean getShowLastColumn()
    {
        return showLastColumn;
    }

    @Override
    public boolean getShowTableStyleColumnHeaders()
    {
        return showTableStyleColumnHeaders;
    }

    @Override
    public boolean getShowTableStyleColumnStripes()
    {
        return showTableStyleColumnStripes;
    }

    @Override
    public boolean getShowTableStyleRowHeaders()
    {
        return showTableStyleRowHeaders;
    }

    @Override
    public boolean getShowTableStyleRowStripes()
    {
        return showTableStyleRowStripes;
    }

    @Override
    public boolean getSortUsingCustomLists()
    {
        return sortUsingCustomLists;
    }

    @Override
    public Range getTableRange1()
    {
        return update();
    }

    @Override
    public Range getTableRange2()
    {
        // Forces a rebuild first so that r1 is current.
        Range r1 = update();
        Range r2 = null;
        Range pageRange = getPageRange();

        // When pageRange is set, the second range stretches from the page area's top-left corner
        // to the table's bottom-right corner; otherwise it equals the table range.
        if (pageRange != null)
        {
            WorksheetImpl ws = getWorksheet();

            r2 = ws.getRange(pageRange.getRowIndex(),
                             pageRange.getColumnIndex(),
                             r1.getLastRowIndex(),
                             r1.getLastColumnIndex());
        }
        else
        {
            r2 = r1;
        }

        return r2;
    }

    @Override
    public Range getPageRange()
    {
        return pageRange;
    }

    /**
     * Package callers set this once the page area is known; the page-count getters depend on it
     * whenever page fields exist.
     */
    void setPageRange(Range range)
    {
        pageRange = range;
    }

    @Override
    public String getTableStyle2()
    {
        return tableStyle2;
    }

    public PivotTableTree getTree()
    {
        return pivotTableTree;
    }

    @Override
    public boolean getUseAutoFormatting()
    {
        return useAutoFormatting;
    }

    /**
     * Returns the position of the Values field on the row or column axis, or Integer.MAX_VALUE
     * when it is absent. Callers test the result with < Integer.MAX_VALUE rather than against -1.
     */
    public int getValuesFieldIndex(boolean isRows)
    {
        PivotFieldsImpl fields = isRows ? getRowFields() : getColumnFields();

        for (int i = 0; i < fields.getCount(); i++)
        {
            if (fields.get(i).isValues())
            {
                return i;
            }
        }
        return Integer.MAX_VALUE;
    }

    @Override
    public PivotTableVersionList getVersion()
    {
        return PivotTableVersionList.pivotTableVersion12;
    }

    @Override
    public PivotField getVisibleField(int i)
    {
        return pivotFieldManager.getVisibleFields().get(i);
    }

    @Override
    public PivotField getVisibleField(String fieldName)
    {
        return pivotFieldManager.getVisibleFields().get(fieldName);
    }

    @Override
    public PivotFields getVisibleFields()
    {
        return pivotFieldManager.getVisibleFields();
    }

    /**
     * True when the manager's default axis for the values is the row axis.
     */
    public boolean isDataOnRows()
    {
        return pivotFieldManager.getDefaultValuesAxis() ==
               PivotFieldOrientation.rowField;
    }

    /**
     * Page fields are not checked, so a table with only page fields counts as empty.
     */
    public boolean isPivotTableEmpty()
    {
        return (getColumnFields().getCount() == 0 &&
                getRowFields().getCount() == 0 &&
                getDataFields().getCount() == 0);
    }

    @Override
    public void render(Cell start)
    {
        assert APILogger.logMethod(this, "render", start);

        // update() must run first so that the tree and the counts exist. calculateRange then
        // re-anchors the size at the start cell, replacing the range that update() computed from
        // the old location.
        update();
        calculateRange(start);
        new PivotTableRenderer(this, start, getTree()).render();
    }

    /**
     * Applies a row layout to the table default and to every field. Compact layout only turns on
     * each field's compact flag and keeps its form. The other layouts clear that flag and set
     * tabular form for tabularRow and outline form for anything else.
     */
    @Override
    public void rowAxisLayout(LayoutRowType layoutRowType)
    {
        assert APILogger.logMethod(this, "rowAxisLayout", layoutRowType);

        // This runs first, so a null layout is rejected before any field is changed.
        setLayoutRowDefault(layoutRowType);

        final PivotFieldsImpl pivotFields = pivotFieldManager.getPivotFields();
        final Iterator<PivotFieldImpl> iterator = pivotFields.iterator();

        while (iterator.hasNext())
        {
            final PivotFieldImpl pivotField = iterator.next();

            if (layoutRowType == LayoutRowType.compactRow)
            {
                pivotField.setLayoutCompactRow(true);
            }
            else
            {
                pivotField.setLayoutCompactRow(false);
                pivotField.setLayoutForm(layoutRowType ==
                                         LayoutRowType.tabularRow
                                         ? LayoutFormType.tabular
                                         : LayoutFormType.outline);
            }
        }
    }

    @Override
    public void setAllowMultipleFilters(boolean allow)
    {
        assert APILogger.logMethod(this, "setAllowMultipleFilters", allow);

        allowMultipleFilters = allow;
    }

    @Override
    public void setColumnGrand(boolean colGrand)
    {
        assert APILogger.logMethod(this, "setColumnGrand", colGrand);

        colGrandTotals = colGrand;
    }

    @Override
    public void setCompactLayoutColumnHeader(String colHeader)
    {
        assert APILogger.logMethod(this, "setCompactLayoutColumnHeader", colHeader);

        colHeaderCaption = colHeader;
    }

    @Override
    public void setCompactLayoutRowHeader(String rowHeader)
    {
        assert APILogger.logMethod(this, "setCompactLayoutRowHeader", rowHeader);

        rowHeaderCaption = rowHeader;
    }

    @Override
    public void setCompactRowIndent(int indent)
    {
        assert APILogger.logMethod(this, "setCompactRowIndent", indent);

        // Values below 0 are rejected by ArgumentCheck before the field is written.
        ArgumentCheck.checkMin("CompactRowIndent", indent, 0);
        compactRowIndent = indent;
    }

    @Override
    public void setDisplayContextTooltips(boolean display)
    {
        assert APILogger.logMethod(this, "setDisplayContextTooltips", display);

        displayContextTooltips = display;
    }

    @Override
    public void setDisplayErrorString(boolean display)
    {
        assert APILogger.logMethod(this, "setDisplayErrorString", display);

        displayErrorString = display;
    }

    @Override
    public void setDisplayFieldCaptions(boolean display)
    {
        assert APILogger.logMethod(this, "setDisplayFieldCaptions", display);

        displayFieldCaptions = display;
    }

    @Override
    public void setDisplayNullString(boolean display)
    {
        assert APILogger.logMethod(this, "setDisplayNullString", display);

        displayNullString = display;
    }

    @Override
    public void setEnableDrilldown(boolean enable)
    {
        assert APILogger.logMethod(this, "setEnableDrilldown", enable);

        enableDrilldown = enable;
    }

    @Override
    public void setEnableWizard(boolean enable)
    {
        assert APILogger.logMethod(this, "setEnableWizard", enable);

        enableWizard = enable;
    }

    @Override
    public void setErrorString(String error)
    {
        assert APILogger.logMethod(this, "setErrorString", error);

        errorString = error;
    }

    @Override
    public void setFieldListSortAscending(boolean ascending)
    {
        assert APILogger.logMethod(this, "setFieldListSortAscending", ascending);

        fieldListSortAscending = ascending;
    }

    @Override
    public void setGrandTotalName(String name)
    {
        assert APILogger.logMethod(this, "setGrandTotalName", name);
        grandTotalCaption = name;
    }

    @Override
    public void setInGridDropZones(boolean inGrid)
    {
        assert APILogger.logMethod(this, "setInGridDropZones", inGrid);

        inGridDropZones = inGrid;
        // Turning drop zones on also switches every field to the tabular row layout; turning them
        // off leaves the layout as it is.
        if (inGrid)
        {
            rowAxisLayout(LayoutRowType.tabularRow);
        }
    }

    @Override
    public void setLayoutRowDefault(LayoutRowType layout)
    {
        assert APILogger.logMethod(this, "setLayoutRowDefault", layout);

        if (layout == null)
        {
            // Null is rejected here, so layoutRowDefault is never null.
            throw new IllegalArgumentException("null argument");
        }
        layoutRowDefault = layout;
    }

    @Override
    public void setMergeLabels(boolean merge)
    {
        assert APILogger.logMethod(this, "setMergeLabels", merge);

        mergeLabels = merge;
    }

    @Override
    public void setName(String name)
    {
        assert APILogger.logMethod(this, "setName", name);

        ArgumentCheck.checkNotNull("Name", name);

        tableName = name;
    }

    @Override
    public void setNullString(String nullString)
    {
        assert APILogger.logMethod(this, "setNullString", nullString);

        this.nullString = nullString;
    }

    @Override
    public void setPageFieldOrder(Order order)
    {
        assert APILogger.logMethod(this, "setPageFieldOrder", order);

        if (order == null)
        {
            throw new IllegalArgumentException("null argument");
        }
        pageFieldOrder = order;
    }

    @Override
    public void setPageFieldWrapCount(int wrap)
    {
        assert APILogger.logMethod(this, "setPageFieldWrapCount", wrap);

        // Uses the same minimum of 0 as the row indent; a value of zero leaves the page layout to
        // pageFieldOrder in calculatePivotTableSize.
        ArgumentCheck.checkMin("PageFieldWrapCount", wrap, 0);
        pageFieldWrapCount = wrap;
    }

    @Override
    public void setPreserveFormatting(boolean preserve)
    {
        assert APILogger.logMethod(this, "setPreserveFormatting", preserve);

        preserveFormatting = preserve;
    }

    @Override
    public void setPrintDrillIndicators(boolean print)
    {
        assert APILogger.logMethod(this, "setPrintDrillIndicators", print);

        printDrillIndicators = print;
    }

    @Override
    public void setPrintTitles(boolean print)
    {
        assert APILogger.logMethod(this, "setPrintTitles", print);

        printTitles = print;
    }

    @Override
    public void setRepeatItemsOnEachPrintedPage(boolean repeat)
    {
        assert APILogger.logMethod(this,
                                   "setRepeatItemsOnEachPrintedPage",
                                   repeat);

        repeatItemsOnEachPrintedPage = repeat;
    }

    @Override
    public void setRowGrand(boolean rowGrand)
    {
        assert APILogger.logMethod(this, "setRowGrand", rowGrand);

        rowGrandTotals = rowGrand;
    }

    @Override
    public void setShowDrillIndicators(boolean showIndicators)
    {
        assert APILogger.logMethod(this, "setShowDrillIndicators", showIndicators);

        showDrillIndicators = showIndicators;
    }

    @Override
    public void setShowLastColumn(boolean showColumn)
    {
        assert APILogger.logMethod(this, "setShowLastColumn", showColumn);

        showLastColumn = showColumn;
    }

    @Override
    public void setShowTableStyleColumnHeaders(boolean show)
    {
        assert APILogger.logMethod(this, "setShowTableStyleColumnHeaders", show);

        showTableStyleColumnHeaders = show;
    }

    @Override
    public void setShowTableStyleColumnStripes(boolean show)
    {
        assert APILogger.logMethod(this, "setShowTableStyleColumnStripes", show);

        showTableStyleColumnStripes = show;
    }

    @Override
    public void setShowTableStyleRowHeaders(boolean show)
    {
        assert APILogger.logMethod(this, "setShowTableStyleRowHeaders", show);

        showTableStyleRowHeaders = show;
    }

    @Override
    public void setShowTableStyleRowStripes(boolean show)
    {
        assert APILogger.logMethod(this, "setShowTableStyleRowStripes", show);

        showTableStyleRowStripes = show;
    }

    @Override
    public void setSortUsingCustomLists(boolean using)
    {
        assert APILogger.logMethod(this, "setSortUsingCustomLists", using);

        sortUsingCustomLists = using;
    }

    /**
     * Sets the subtotal location on every field of the table, including fields that are not on the
     * row axis.
     */
    @Override
    public void setSubtotalLocation(SubtotalLocationType location)
    {
        // Null is rejected before the call is logged.
        ArgumentCheck.checkNotNull("SubtotalLocationType", location);
        assert APILogger.logMethod(this, "setSubtotalLocation", location);

        final PivotFieldsImpl pivotFields = pivotFieldManager.getPivotFields();

        for (PivotFieldImpl field : pivotFields)
        {
            field.setLayoutSubtotalLocation(location);
            // A field with no subtotal functions is given the automatic one, so every field ends
            // up with at least one subtotal.
            if (field.getSubtotals().size() == 0)
            {
                field.setSubtotal(SubtotalType.automatic, true);
            }
        }
    }

    @Override
    public void setTableStyle2(String style2)
    {
        assert APILogger.logMethod(this, "setTableStyle2", style2);

        tableStyle2 = style2;
    }

    @Override
    public void setUseAutoFormatting(boolean use)
    {
        assert APILogger.logMethod(this, "setUseAutoFormatting", use);

        useAutoFormatting = use;
    }

    @Override
    public Range update()
    {
        // Rebuilds only when the table is dirty, and returns the table range either way.
        if (requiresUpdate)
        {
            assert APILogger.logMethod(this, "update");

            // Items are created before the tree is generated. The size is computed last because
            // calculatePivotTableSize reads the tree's counts.
            constructPivotFieldItems();

            pivotTableTree = new PivotTableTree(this);
            pivotTableTree.generate();
            // Dumps the tree to standard output at FINER and below, including accumulator values
            // only at FINEST.
            if (logLevel <= Level.FINER.intValue())
            {
                debugDumpTree(logLevel <= Level.FINEST.intValue());
            }
            // The size is recomputed from the existing top-left corner, so the table keeps its
            // position. requiresUpdate is cleared only after every step, so a throw leaves the
            // table dirty and the next call tries again.
            tableLocation = calculatePivotTableSize(tableLocation);
            requiresUpdate = false;
        }

        return tableLocation;
    }

    @Override
    public void update(boolean refreshCache)
    {
        assert APILogger.logMethod(this, "update", refreshCache);

        // Always marks the table dirty. With refreshCache false, the rebuild waits for the next
        // range request.
        requiresUpdate = true;

        if (refreshCache)
        {
            update();
        }
    }

    // Package Methods

    int getFieldPosition(PivotField field)
    {
        return pivotFieldManager.getPosition(field);
    }

    boolean isValuesOnly()
    {
        // True when there are data fields but no column fields, or when the only column field is
        // the Values field.
        int count = getColumnFields().getCount();

        return (count == 0 && getDataFields().getCount() > 0) ||
               (count == 1 && getColumnField(0).isValues());
    }

    // Private Methods

    private int getDataPosition(PivotFieldsImpl fields)
    {
        // Looks up the field literally named "Values". Its index is returned only when the axis
        // has more than one field and Values is not the last of them; otherwise the result is -1.
        // With 3 fields, Values at index 1 gives 1, Values at index 2 gives -1, and a lone Values
        // field gives -1.
        int i = fields.getIndex("Values");
        int rc = -1;

        if (i > -1)
        {
            int n = fields.getCount();

            if (n != 1 &&
                (n != i + 1 ||
                 i <= 0))
            {
                rc = i;
            }
        }
        return rc;
    }

    private int addTotalsToRowItemCount(int rowCount,
                                        int rowFieldCount,
                                        boolean valuesField,
                                        int valuesIndex,
                                        int dataFieldsCount)
    {
        // Adds one subtotal row per subtotal function of the innermost row field for each node in
        // the root's last-row-field list, then the grand total rows.
        int result = rowCount;

        PivotTableNodes rfn = pivotTableTree.getRootNode().
                              getLastRowFieldNodes();

        if (rfn != null)
        {
            //For Subtotal
            PivotFieldImpl rowField = (PivotFieldImpl)getRowField(rowFieldCount -
                    1);

            result += rfn.size() * rowField.getSubtotals().size();
        }

        // The grand total row is governed by getColumnGrand(). With Values on the rows it is
        // repeated once per data field; otherwise it is a single row. For example, 16 rows so far,
        // no Values on the rows and grand totals on give 17.
        if (result > 0)
        {
            // Only add Grand Column Total if enabled
            if (getColumnGrand())
            {
                if (valuesIndex >= 0)
                {
                    result += dataFieldsCount;
                }
                else
                {
                    result += 1;
                }
            }
        }
        else if (rowFieldCount == 1 && valuesField)
        {
            result = dataFieldsCount;
        }
        return result;
    }

    private Range calculatePivotTableSize(Range startingRange)
    {
        // Computes the table's range from the top-left of startingRange and the current counts.
        // The start row can move down to make room for page fields.
        final int pageFieldCount =
                getFieldCount(PivotFieldOrientation.pageField);
        final int dataFieldCount =
                getFieldCount(PivotFieldOrientation.dataField);
        final int startingColumn = startingRange.getColumnIndex();
        int startingRow = startingRange.getRowIndex();
        int lastRow;
        int lastColumn;

        if (getFieldCount(PivotFieldOrientation.columnField) == 0 &&
            getFieldCount(PivotFieldOrientation.rowField) == 0 &&
            dataFieldCount == 0)
        {
            // An empty table shrinks to its start cell when it has page fields, and otherwise
            // keeps the 18-by-3 placeholder.
            if (pageFieldCount > 0)
            {
                lastRow = startingRow;
                lastColumn = startingColumn;
            }
            else
            {
                lastRow = startingRow + DEFAULT_PT_LENGTH;
                lastColumn = startingColumn + DEFAULT_PT_WIDTH;
            }
        }
        else
        {
            // Both counts include the header area: rows are header plus column fields plus row
            // items, and columns are label columns plus column items.
            lastRow = startingRow + getEndingRowCount() - 1;
            lastColumn = startingColumn + getEndingColumnCount() - 1;

            // A zero column count at column 0 would give a last column of -1, so it is clamped to
            // 0.
            if (lastColumn < 0)
            {
                lastColumn = 0;
            }
            else
            {
                // A table that is one column wide at column 0, with data fields and more than one
                // row, is widened to two columns.
                if (lastColumn == 0 && lastRow > startingRow &&
                    dataFieldCount > 0)
                {
                    lastColumn = 1;
                }
            }

            if (pageFieldCount > 0)
            {
                // Page rows to reserve are at most the wrap count. A wrap count of 0 makes
                // layOutPageCount 0; downThenOver then stacks all page fields, while the other
                // order takes one row.
                int layOutPageCount =
                        Math.min(pageFieldCount, getPageFieldWrapCount());

                if (layOutPageCount == 0)
                {
                    layOutPageCount =
                            getPageFieldOrder() == Order.downThenOver
                            ? pageFieldCount
                            : 1;
                }

                // The table needs layOutPageCount rows plus one more above it. A negative result
                // means the start row is too close to the top, and the whole table is shifted down
                // by that deficit. For example, start row 1 with 3 page rows gives 1 - 3 - 1 = -3,
                // so the table moves down 3 and starts at row 4.
                int rowsOver = startingRow - layOutPageCount - 1;

                if (rowsOver < 0)
                {
                    rowsOver = -rowsOver;
                    startingRow += rowsOver;
                    lastRow += rowsOver;
                }
            }
        }
        return startingRange.
                getWorksheet().
                getRange(startingRow, startingColumn, lastRow, lastColumn);
    }

    private void calculateRange(Cell start)
    {
        // Re-anchors the size at the given cell; requiresUpdate is left untouched.
        tableLocation = calculatePivotTableSize(start.getRange());
    }

    private void constructPivotFieldItems()
    {
        int i;
        PivotFieldsImpl pivotFields = pivotFieldManager.getPivotFields();
        PivotFieldImpl pivotField;

        for (i = 0; i < pivotFields.getCount(); i++)
        {
            pivotField = (PivotFieldImpl)pivotFields.get(i);

            // The Values field and hidden fields get no items, and null entries are skipped.
            if (pivotField != null &&
                !pivotField.isValues() &&
                pivotField.getOrientation() != PivotFieldOrientation.hidden)
            {
                pivotField.createPivotItems();
            }
        }
    }

    // Diags

    private void debugDumpTree(boolean deep)
    {
        // Prints the tree from the root, recursing through row nodes with two spaces of extra
        // indent per level.
        PivotTableNode rn = pivotTableTree.getRootNode();

        dumpNode(rn, "", deep);
    }

    private void dumpAccums(String name,
                            String prefix,
                            AccumulatorBase[] accumulators)
    {
        if (accumulators != null)
        {
            for (AccumulatorBase accumulator : accumulators)
            {
                if (accumulator != null)
                {
                    double value = accumulator.getSubtotal();
                    ErrorType err = accumulator.getError();

                    // Prints the accumulator's subtotal, or the error's text when the accumulator
                    // reports one.
                    System.out.printf("%s  %s %s: %s\n",
                                      prefix,
                                      name,
                                      accumulator.getType(),
                                      err == null
                                      ? value
                                      : err.toString());
                }
            }
        }
    }

    private void dumpAccums(String name, String prefix, PivotTableNodeValues nv)
    {
        PivotField pf;

        // Entry i of the node values is labelled with the name of data field i; nothing is printed
        // when there are no data fields.
        for (int i = 0; i < nv.getCount(); i++)
        {
            PivotFieldsImpl pivotFields = pivotFieldManager.getDataFields();

            if (pivotFields.getCount() > 0)
            {
                AccumulatorBase[] ab = nv.get(i);
                String n = name + ", ";
                pf = pivotFields.get(i);
                dumpAccums(n + pf.getName() + ":", prefix, ab);
            }
        }
    }

    private void dumpColumnNodes(String prefix,
                                 boolean deep,
                                 PivotTableNodes columnNodes)
    {
        if (columnNodes != null)
        {
            for (PivotTableNode pn : columnNodes)
            {
                dumpAccums("st " + pn.toString(), prefix, pn.getNodeValues());
                // Column nodes are nested, so the recursion indents each level by two more spaces.
                dumpColumnNodes(prefix + "  ", deep, pn.getColumnNodes());
            }
        }
    }

    private void dumpNode(PivotTableNode node, String prefix, boolean deep)
    {
        System.out.printf("%s%s\n", prefix, node.toString());

        PivotTableNodes children = node.getRowNodes();

        if (children != null)
        {
            for (PivotTableNode child : children)
            {
                dumpNode(child, prefix + "  ", deep);
            }
        }

        if (deep)
        {
            // Only the root, which has an empty prefix, prints this heading before its column
            // totals.
            if (prefix.length() == 0)
            {
                System.out.println("\nGrand Totals:");
            }

            dumpColumnNodes(prefix, deep, node.getColumnNodes());

            // In deep mode each node prints its column-node totals, then the last-row-field and
            // last-column-field node lists when present, then its own values.
            PivotTableNodes rfn = node.getLastRowFieldNodes();

            if (rfn != null)
            {
                dumpColumnNodes(prefix, deep, rfn);
            }

            rfn = node.getLastColumnFieldNodes();

            if (rfn != null)
            {
                dumpColumnNodes(prefix, deep, rfn);
            }

            PivotTableNodeValues nv = node.getNodeValues();

            dumpAccums("nv " + node.toString(), prefix, nv);
        }
    }

    private int getEndingColumnCount()
    {
        // Label columns plus column items; calculatePivotTableSize subtracts one from this to get
        // the last column.
        return getFirstDataCol() + getColumnItemCount();
    }

    private int getEndingRowCount()
    {
        // One header row plus one row per column field, to which the row items are added.
        int currentCount =
                1 +
                getColumnFields().getCount();

        int rowItemCount = getRowItemCount();

        currentCount += rowItemCount;

        // With no row items but data fields present, one more row holds the values. For example, 1
        // column field and 2 data fields give 1 + 1 + 0 + 1 = 3.
        if (rowItemCount == 0)
        {
            if (currentCount > 0
                && getFieldCount(PivotFieldOrientation.dataField) > 0)
            {
                currentCount += 1;
            }
        }
        return currentCount;
    }

    private int getFieldCount(PivotFieldOrientation pivotFieldOrientation)
    {
        return pivotFieldManager.getFieldCount(pivotFieldOrientation);
    }

    private WorksheetImpl getWorksheet()
    {
        // The parent of the PivotTables collection is cast to WorksheetImpl, and every range built
        // here comes from that worksheet.
        return (WorksheetImpl)getParent().getParent();
    }

    private boolean isFilterFieldsOnly()
    {
        // True only when there are page fields and no row, column or data fields; the header rows
        // are then dropped.
        return (getFieldCount(PivotFieldOrientation.rowField) == 0 &&
                getFieldCount(PivotFieldOrientation.columnField) == 0 &&
                getFieldCount(PivotFieldOrientation.dataField) == 0) &&
               getFieldCount(PivotFieldOrientation.pageField) > 0;
    }

    /**
     * Keeps label filters and value filters in separate lists. Iteration and counts cover both
     * lists, label filters first, while ordering applies to value filters only.
     */
    private class PivotFiltersManager implements Iterable<PivotFilter>
    {
        private final ArrayList<PivotFilter> valueFilterList =
                new ArrayList<PivotFilter>();
        private final ArrayList<PivotFilter> labelFilterList =
                new ArrayList<PivotFilter>();

        PivotFiltersManager()
        {
        }

        void clearAllFilters()
        {
            // Walks each list from the last index down, so the indices still to visit stay valid
            // even if delete() removes the filter from its list.
            for (int i = valueFilterList.size() - 1; i >= 0; i--)
            {
                valueFilterList.get(i).delete();
            }
            for (int i = labelFilterList.size() - 1; i >= 0; i--)
            {
                labelFilterList.get(i).delete();
            }
        }

        PivotFilters getActiveFilters()
        {
            // Builds a new collection on every call, holding only filters whose field is currently
            // on the row or column axis; filters on page or hidden fields are left out.
            final PivotFiltersImpl pivotFilters =
                    new PivotFiltersImpl(PivotTableImpl.this);
            final Iterator<PivotFilter> iterator = iterator();

            while (iterator.hasNext())
            {
                final PivotFilter pivotFilter = iterator.next();
                PivotFieldOrientation orientation = pivotFilter.
                                                    getPivotField().
                                                    getOrientation();

                if (orientation == PivotFieldOrientation.columnField ||
                    orientation == PivotFieldOrientation.rowField)
                {
                    pivotFilters.add(pivotFilter);
                }
            }
            return pivotFilters;
        }

        void addPivotFilter(PivotFilter pivotFilter)
        {
            if (pivotFilter.getFilterType().isValuesFilterType())
            {
                // Duplicates are caught only by this assert, that is, only when assertions are
                // enabled.
                assert !valueFilterList.contains(pivotFilter) :
                        "pivotFilter already in list";
                valueFilterList.add(pivotFilter);
            }
            else
            {
                assert !labelFilterList.contains(pivotFilter) :
                        "pivotFilter already in list";
                labelFilterList.add(pivotFilter);
            }
        }

        void remove(PivotFilter pivotFilter)
        {
            // The list is chosen by the filter's type, the same test addPivotFilter used to file
            // it.
            if (pivotFilter.getFilterType().isValuesFilterType())
            {
                valueFilterList.remove(pivotFilter);
            }
            else
            {
                labelFilterList.remove(pivotFilter);
            }
        }

        void setOrder(PivotFilter pf, int index)
        {
            int i = valueFilterList.indexOf(pf);

            if (i >= 0)
            {
                valueFilterList.remove(i);
                valueFilterList.add(index, pf);
            }
        }

        int getOrder(PivotFilter pf)
        {
            return valueFilterList.indexOf(pf);
        }

        int getCount()
        {
            return valueFilterList.size() + labelFilterList.size();
        }

        @Override
        public Iterator<PivotFilter> iterator()
        {
            // Yields label filters first, then value filters, using one running counter across
            // both lists. With 2 label and 3 value filters, counters 0 and 1 read labels, counters
            // 2 to 4 read values at offsets 0 to 2, and a sixth next() throws
            // NoSuchElementException.
            return new Iterator<PivotFilter>()
            {
                private int counter = 0;

                @Override
                public void remove()
                {
                    throw new UnsupportedOperationException("Remove not supported");
                }

                @Override
                public PivotFilter next()
                {
                    PivotFilter nextPivotFilter;
                    int labelFilterListSize = labelFilterList.size();

                    if (counter < labelFilterListSize)
                    {
                        nextPivotFilter = labelFilterList.get(counter);
                    }
                    else
                    {
                        int offset = counter - labelFilterListSize;

                        if (offset < valueFilterList.size())
                        {
                            nextPivotFilter = valueFilterList.get(offset);
                        }
                        else
                        {
                            throw new NoSuchElementException("Element does not exist. Counter at: " + counter);
                        }
                    }
                    counter++;

                    return nextPivotFilter;
                }

                @Override
                public boolean hasNext()
                {
                    // Compared against the live total, so each call sees the lists' current sizes.
                    return counter < getCount();
                }
            };
        }
    }

    @Override
    public String getColumnGrandTotalName()
    {
        // Caption for the column grand total, kept separate from grandTotalCaption although both
        // start as "Grand Total".
        return columnGrandTotalCaption;
    }

    @Override
    public void setColumnGrandTotalName(final String columnGrandTotalName)
    {
        assert APILogger.logMethod(this, "setColumnGrandTotalName",
                                   columnGrandTotalName);
        columnGrandTotalCaption = columnGrandTotalName;
    }
}
