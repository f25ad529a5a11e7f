/*
 * Keeps a worksheet's pivot tables in creation order. add builds a PivotTableImpl bound to this
 * collection, the cache and the destination range; lookup works by position or by case-insensitive
 * name.
 */
package com.obvivio.spreadsheet.impl.output.emitter.pivot;

import com.obvivio.spreadsheet.impl.output.APILogger;
import com.obvivio.spreadsheet.impl.output.Range;
import com.obvivio.spreadsheet.impl.output.Worksheet;
import com.obvivio.spreadsheet.impl.output.pivot.PivotCache;
import com.obvivio.spreadsheet.impl.output.pivot.PivotTable;
import com.obvivio.spreadsheet.impl.output.pivot.PivotTables;

import java.util.ArrayList;

class PivotTablesImpl implements PivotTables {
    private final Worksheet worksheet;
    private ArrayList<PivotTable> pivotTables = new ArrayList<>();

    PivotTablesImpl(Worksheet worksheet) {
        this.worksheet = worksheet;
    }
    
    @Override
    public PivotTable add(PivotCache cache, Range destinationRange, String name) {
        // Inside an assert, so the call is logged only when assertions are enabled.
        assert APILogger.logMethod(this, "add", cache, destinationRange, name);
        PivotTable pivotTable =
            new PivotTableImpl(this, (PivotCacheImpl)cache, destinationRange, name);
        pivotTables.add(pivotTable);
        return pivotTable;
    }

    @Override
    public PivotTable get(int index) {
        // An out-of-range index throws IndexOutOfBoundsException.
        return pivotTables.get(index);
    }

    @Override
    public PivotTable get(String name) {
        for (PivotTable pivotTable : pivotTables) {
            // The first match wins when names repeat. A null name throws NullPointerException.
            if (name.equalsIgnoreCase(pivotTable.getName())) {
                return pivotTable;
            }
        }
        return null;
    }

    @Override
    public long getCount() {
        return pivotTables.size();
    }

    @Override
    public Worksheet getParent() {
        return worksheet;
    }
}
