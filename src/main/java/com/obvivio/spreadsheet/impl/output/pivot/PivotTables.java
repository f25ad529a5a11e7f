package com.obvivio.spreadsheet.impl.output.pivot;

import com.obvivio.spreadsheet.impl.output.Range;
import com.obvivio.spreadsheet.impl.output.Worksheet;

/**
 * List of all the pivot tables belonging to the worksheet. Provides
 * methods to add and retrieve pivot tables.
 */
public interface PivotTables {
    //	#region Methods

    /**
     * Adds new pivot table
     *
     * @param cache       Pivot cache
     * @param rangeOnPage Range on page
     * @param tableName   Table name
     * @return Pivot table
     */
    PivotTable add(PivotCache cache, Range rangeOnPage, String tableName);
    //	#endregion

    //	#region Properties

    /**
     * The number of pivotTables in the collection.
     *
     * @return The number of pivotTables in the collection.
     */
    long getCount();

    /**
     * Gets a pivotTable in the collection.
     * <p>
     * Finds a pivotTable by location or index.
     *
     * @param index The index (0 for the first) of the pivotTable to retrieve.
     * @return A <code>PivotTable</code> object.
     */
    PivotTable get(int index);

    /**
     * Gets a pivotTable in the collection.
     * <p>
     * Finds a pivotTable by location or index.
     *
     * @param name The location (range) of the pivotTable.
     * @return A <code>PivotTable</code> object.
     */
    PivotTable get(String name);

    /**
     * The parent <code>Worksheet</code> of the pivot tables.
     */
    Worksheet getParent();
    //	#endregion
}
