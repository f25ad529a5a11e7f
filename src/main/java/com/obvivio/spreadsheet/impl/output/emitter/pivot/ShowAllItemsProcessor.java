/*
 * Adds empty items to a pivot table's node tree so that a field set to show all items gets a row
 * or column for every visible item, even one with no data. execute first fills missing visible
 * items into the last row and column levels when their cache field has generated items. Then, if
 * any row or column field shows all items, it caches each field's grouping and group item count
 * and walks the tree. The walk descends row nodes and, at each one, that node's column nodes,
 * pushing each visited node's cache index onto a context stack so the date checks know which
 * parent item a new child falls under. A new child must be visible, pass the label filter and fit
 * its enclosing date group; before/after overflow items only go under overflow parents.
 */
package com.obvivio.spreadsheet.impl.output.emitter.pivot;

import com.obvivio.spreadsheet.impl.output.pivot.SortOrder;

import java.util.Stack;

class ShowAllItemsProcessor {
    private PivotTableImpl pivotTable;
    private FilterInformation filterInformation;
    /**
     * Holds the cache index of each row node on the current descent path, one entry per level;
     * pushed and popped around each recursive call.
     */
    private final Stack<Integer> rowContextStack = new Stack<>();
    private final Stack<Integer> columnContextStack = new Stack<>();
    /**
     * Grouping per field position; null for the values field and for fields without group items.
     */
    private GroupBy[] rowGroupTypeCache;
    private GroupBy[] columnGroupTypeCache;

    ShowAllItemsProcessor(PivotTableImpl pivotTable, FilterInformation filterInformation) {
        this.pivotTable = pivotTable;
        this.filterInformation = filterInformation;
    }

    /**
     * The caches and counts must be set before the walk because the processing methods read them.
     * The column grouping cache is built only when a column field shows all items; the column pass
     * only reads it then, because addParentNodes starts false there and turns true only after such
     * a field.
     */
    void execute(PivotTableNode pivotTableNodes) {
        addMissingItemsToSpecialNodes(pivotTableNodes, true);
        addMissingItemsToSpecialNodes(pivotTableNodes, false);

        boolean hasShowAllItemsRows = hasShowAllItems(true);
        if (hasShowAllItems(false)) {
            columnGroupTypeCache = getGroupTypes(false);
        }
        if (!hasShowAllItemsRows && columnGroupTypeCache == null) {
            return;
        }
        rowGroupTypeCache = getGroupTypes(true);

        rowGroupItemCounts = getFieldGroupItemCounts(true);
        columnGroupItemCounts = getFieldGroupItemCounts(false);

        processShowAllItemsRows(pivotTableNodes, -1, false);
    }

    /**
     * When rijen is true the last row level is filled, otherwise the last column level; only
     * fields whose cache field has generated items get their absent visible items added.
     */
    private void addMissingItemsToSpecialNodes(PivotTableNode pivotTableNodes, boolean rijen) {
        PivotTableNodes lastFieldNodes = rijen ? pivotTableNodes.getLastRowFieldNodes() : pivotTableNodes.getLastColumnFieldNodes();
        if (lastFieldNodes == null) {
            return;
        }
        PivotFieldsImpl pivotFields = rijen ? pivotTable.getRowFields() : pivotTable.getColumnFields();
        PivotFieldImpl field = (PivotFieldImpl) pivotFields.get(pivotFields.getCount() - 1);
        if (!field.getPivotCacheField().isGeneratedItems()) {
            return;
        }
        PivotItemsImpl pivotItems = field.getPivotItems();
        for (PivotItemImpl pivotItemImpl : pivotItems) {
            int cacheIndex = pivotItemImpl.getCacheIndex();
            if (lastFieldNodes == null || lastFieldNodes.getNode(cacheIndex) == null) {
                if (pivotItemImpl.isVisible()) {
                    if (rijen) pivotTableNodes.addLastRowFieldNode(cacheIndex, pivotTable.getDataFields(), field.getSubtotals());
                    else pivotTableNodes.addLastColumnFieldNode(cacheIndex, pivotTable.getDataFields(), field.getSubtotals());
                }
            }
        }
        // Sorting is ascending unless the field's auto-sort order is descending.
        lastFieldNodes.sort(field.getAutoSortOrder() != SortOrder.descending);
    }

    /**
     * Skips over the values field to the next field; e.g. row fields Region, Values, Year with
     * index 1 give Year, and a values field in the last position gives null.
     */
    private PivotFieldImpl getNonValuesField(int fieldIndex, boolean rijen) {
        PivotFieldsImpl pivotFields = rijen ? pivotTable.getRowFields() : pivotTable.getColumnFields();
        PivotFieldImpl field = (PivotFieldImpl) pivotFields.get(fieldIndex);
        if (field.isValues()) {
            fieldIndex++;
            if (fieldIndex < pivotFields.getCount()) field = (PivotFieldImpl) pivotFields.get(fieldIndex);
            else field = null;
        }
        return field;
    }

    /**
     * fieldIndex is the parent's level, -1 for the root. Each row node first gets its column nodes
     * processed, then, if the next row field shows all items, or a level above already added nodes
     * and this node has no row children, missing children are added before recursing into every
     * child.
     */
    private void processShowAllItemsRows(PivotTableNode parent, int fieldIndex, boolean addParentNodes) {
        PivotFieldImpl field;
        if (fieldIndex >= 0) {
            field = getNonValuesField(fieldIndex, true);
            if (field == null) {
                return;
            }
            fieldIndex = field.getPosition();
        }
        processShowAllItemsColumns(parent, -1, false);

        fieldIndex++;
        if (fieldIndex < pivotTable.getRowFields().getCount()) {
            field = getNonValuesField(fieldIndex, true);
            int beforeAfterIndex;
            if (field == null) {
                return;
            }
            fieldIndex = field.getPosition();
            boolean showAllItems = field.getShowAllItems();
            if (showAllItems || (addParentNodes && parent.getRowNodes() == null)) {
                // Under an overflow parent a date child gets only the matching overflow item
                // instead of the full item list.
                beforeAfterIndex = getBeforeOrAfterDateIndex(fieldIndex, true);
                if (beforeAfterIndex >= 0) {
                    parent.addRowNode(beforeAfterIndex, pivotTable.getDataFields(), field.getSubtotals());
                } else {
                    addMissingItems(parent, field, fieldIndex, true);
                }
                addParentNodes = true;
            }
        }

        PivotTableNodes pivotTableNodes = parent.getRowNodes();
        if (pivotTableNodes != null) {
            for (PivotTableNode pivotTableNode : pivotTableNodes) {
                rowContextStack.push(pivotTableNode.getPivotCacheIndex());
                processShowAllItemsRows(pivotTableNode, fieldIndex, addParentNodes);
                // The empty check keeps the pop from throwing on an empty stack.
                if (!rowContextStack.empty()) {
                    rowContextStack.pop();
                }
            }
        }
    }

    /**
     * Mirrors the row pass for column nodes; it is started once per row node with a fresh root
     * level, so every row node gets its own column children.
     */
    private void processShowAllItemsColumns(PivotTableNode parent, int fieldIndex, boolean addParentNodes) {
        PivotFieldImpl field;
        if (fieldIndex >= 0) {
            field = getNonValuesField(fieldIndex, false);
            if (field == null) {
                return;
            }
            fieldIndex = field.getPosition();
        }
        fieldIndex++;
        if (fieldIndex < pivotTable.getColumnFields().getCount()) {
            int beforeAfterIndex;
            field = getNonValuesField(fieldIndex, false);
            if (field == null) {
                return;
            }
            fieldIndex = field.getPosition();
            boolean showAllItems = field.getShowAllItems();
            if (showAllItems || (addParentNodes && parent.getColumnNodes() == null)) {
                beforeAfterIndex = getBeforeOrAfterDateIndex(fieldIndex, false);
                if (beforeAfterIndex >= 0) {
                    parent.addColumnNode(beforeAfterIndex, pivotTable.getDataFields(), field.getSubtotals());
                } else {
                    addMissingItems(parent, field, fieldIndex, false);
                }
                addParentNodes = true;
            }
        }

        PivotTableNodes pivotTableNodes = parent.getColumnNodes();
        if (pivotTableNodes != null) {
            for (PivotTableNode pivotTableNode : pivotTableNodes) {
                columnContextStack.push(pivotTableNode.getPivotCacheIndex());
                processShowAllItemsColumns(pivotTableNode, fieldIndex, addParentNodes);
                if (!columnContextStack.empty()) {
                    columnContextStack.pop();
                }
            }
        }
    }

    /**
     * When the field is date grouped and the nearest date-grouped field above has its current item
     * at position 0 or its last position, this returns 0 or the child's last group position; e.g.
     * a parent with 5 items at position 4 and a child with 14 items gives 13. Otherwise -1 means
     * missing items are added normally, and field 0 always gives -1.
     */
    private int getBeforeOrAfterDateIndex(int fieldIndex, boolean rij) {
        if (fieldIndex > 0) {
            // preconditions
            GroupBy groupBy = rij ? rowGroupTypeCache[fieldIndex] : columnGroupTypeCache[fieldIndex];
            Stack stack = rij ? rowContextStack : columnContextStack;
            if (!GroupBy.isDateGroupBy(groupBy)) {
                return -1;
            }
            for (int i = fieldIndex - 1; i >= 0; i--) {
                groupBy = rij ? rowGroupTypeCache[i] : columnGroupTypeCache[i];
                if (GroupBy.isDateGroupBy(groupBy)) {
                    // One entry is pushed per level of depth and none for a values field, so the
                    // field index is mapped to its stack index.
                    Integer cacheIndex = (Integer) stack.get(toStackIndex(i, rij));
                    if (cacheIndex.intValue() == 0) {
                        return 0;
                    } else {
                        PivotFieldImpl parentField = rij ? (PivotFieldImpl) pivotTable.getRowField(i) : (PivotFieldImpl) pivotTable.getColumnField(i);
                        int itemCount = parentField.getPivotCacheField().getFieldGroup().getGroupItems().getCount();
                        if (itemCount - 1 == cacheIndex.intValue()) {
                            PivotFieldImpl field = rij ? (PivotFieldImpl) pivotTable.getRowField(fieldIndex) : (PivotFieldImpl) pivotTable.getColumnField(fieldIndex);
                            GroupItems groupItems = field.getPivotCacheField().getFieldGroup().getGroupItems();
                            assert groupItems != null : "child group items is null";
                            return groupItems.getCount() - 1;
                        }
                    }
                    return -1;
                }
            }
        }
        return -1;
    }

    /**
     * E.g. fields Values, Year, Month: field index 2 maps to stack index 1.
     */
    private int toStackIndex(int fieldIndex, boolean rij) {
        PivotFieldsImpl pivotFields = rij ? pivotTable.getRowFields() : pivotTable.getColumnFields();
        int stackIndex = fieldIndex;
        for (int i = 0; i < fieldIndex; i++) {
            if (((PivotFieldImpl) pivotFields.get(i)).isValues()) {
                stackIndex--;
            }
        }
        return stackIndex;
    }

    /**
     * The count is 0 where a field has no cache field or no group items.
     */
    private int[] getFieldGroupItemCounts(boolean rij) {
        PivotFieldsImpl pivotFields = rij ? pivotTable.getRowFields() : pivotTable.getColumnFields();
        int[] result = new int[pivotFields.getCount()];
        int index = 0;

        for (PivotFieldImpl field : pivotFields) {
            PivotCacheField pivotCacheField = field.getPivotCacheField();
            if (pivotCacheField != null) {
                GroupItems groupItems = pivotCacheField.getFieldGroup().getGroupItems();
                if (groupItems != null) {
                    result[index] = groupItems.getCount();
                }
            }
            index++;
        }
        return result;
    }

    /**
     * An item is added only if the node is absent, the item is visible, it passes the label filter
     * when the field is filtered, and isContained accepts its position under the current parents.
     */
    private void addMissingItems(PivotTableNode parent, PivotFieldImpl field, int fieldIndex, boolean rij) {
        boolean fieldFiltered = filterInformation.isFieldFiltered(rij, fieldIndex);
        PivotTableNodes pivotTableNodes = rij ? parent.getRowNodes() : parent.getColumnNodes();
        PivotItemsImpl pivotItems = field.getPivotItems();
        for (int i = 0; i < pivotItems.getCount(); i++) {
            PivotItemImpl item = (PivotItemImpl) pivotItems.get(i);
            int cacheIndex = item.getCacheIndex();
            if ((pivotTableNodes == null || pivotTableNodes.getNode(cacheIndex) == null) && item.isVisible()) {
                if (!fieldFiltered || !filterInformation.isItemLabelFiltered(field, cacheIndex)) {
                    if (isContained(fieldIndex, cacheIndex, rij)) {
                        if (rij) parent.addRowNode(cacheIndex, pivotTable.getDataFields(), field.getSubtotals());
                        else parent.addColumnNode(cacheIndex, pivotTable.getDataFields(), field.getSubtotals());
                    }
                }
            }
        }
    }

    /**
     * For day, month, quarter or year grouping, the upward scan keeps each such field whose
     * getValue does not exceed the one kept so far, starting from years, and otherwise takes the
     * nearest field above. An overflow child is kept only if its date parent is an overflow item;
     * other positions are tested against the kept parent's current item. With no field above, the
     * item is kept.
     */
    private boolean isContained(int index, int position, boolean rij) {
        GroupBy[] groupByTypes = rij ? rowGroupTypeCache : columnGroupTypeCache;
        GroupBy groupByType = groupByTypes[index];
        if (isDMQY(groupByType)) {
            boolean toplevel = true;
            GroupBy maxGroupByType = GroupBy.years;
            int maxGroupByIndex = -1;
            for (int i = index - 1; i >= 0; i--) {
                GroupBy dateGroupByType = groupByTypes[i];
                if (isDMQY(dateGroupByType) && dateGroupByType.getValue() <= maxGroupByType.getValue()) {
                    maxGroupByType = dateGroupByType;
                    maxGroupByIndex = i;
                    toplevel = false;
                } else {
                    if (toplevel) {
                        maxGroupByIndex = i; // pick the nearest field above that is not a coarser date grouping
                        toplevel = false;
                    }
                }
            }
            if (maxGroupByIndex >= 0) {
                if (isBeforeOrAfterItem(position, index, rij)) {
                    return isParentsBeforeOrAfterItem(index - 1, rij);
                }
                Stack stack = rij ? rowContextStack : columnContextStack;
                Object object = stack.get(maxGroupByIndex);
                int itemPosition = ((Integer) object).intValue();
                return isDateContained(maxGroupByType, itemPosition, groupByType, position);
            }
        } else {
            // Other date groupings only restrict overflow items: one is kept only when the item
            // above it is also an overflow item.
            if (index > 0) {
                if (GroupBy.isDateGroupBy(groupByType)) {
                    if (isBeforeOrAfterItem(position, index, rij)) {
                        Stack stack = rij ? rowContextStack : columnContextStack;
                        Object object = stack.get(index - 1);
                        int itemPosition = ((Integer) object).intValue();
                        if (!isBeforeOrAfterItem(itemPosition, index - 1, rij)) {
                            return false;  // only the before/after-overflow item's parent is also before/after.
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * Finds the nearest date-grouped field at or above index and reports whether its current item
     * is an overflow item; with no such field, or a negative index, the answer is true.
     */
    private boolean isParentsBeforeOrAfterItem(int index, boolean rij) {
        Stack stack;
        GroupBy[] groupByTypes;
        if (index < 0) {
            return true;
        }
        if (rij) {
            stack = rowContextStack;
            groupByTypes = rowGroupTypeCache;
        } else {
            stack = columnContextStack;
            groupByTypes = columnGroupTypeCache;
        }
        int i = index;
        for (; i >= 0; i--) {
            GroupBy groupByType = groupByTypes[i];
            if (GroupBy.isDateGroupBy(groupByType)) {
                Object object = stack.get(i);
                int itemPosition = ((Integer) object).intValue();
                return isBeforeOrAfterItem(itemPosition, i, rij);
            }
        }
        return i == -1;
    }

    /**
     * Overflow positions are 0 and the last one; e.g. with 14 group items, 0 and 13.
     */
    private boolean isBeforeOrAfterItem(int position, int index, boolean rij) {
        if (position == 0) {
            return true;
        }
        int[] fieldGroupItemCounts = rij ? rowGroupItemCounts : columnGroupItemCounts;
        if (position != fieldGroupItemCounts[index] - 1) {
            return false;
        }
        return true;
    }

    /**
     * The pair is reordered so the first has the larger getValue, then both positions are reduced
     * to a quarter or a month and compared; an unknown result of -1 or any other combination
     * counts as contained. E.g. quarters item 2 gives quarter 1 and months item 5 gives month 4,
     * quarter 1, so it is contained.
     */
    private boolean isDateContained(GroupBy groupByType1, int itemPosition1, GroupBy groupByType2, int itemPosition2) {
        if (groupByType1.getValue() < groupByType2.getValue()) {
            GroupBy groupByType = groupByType1;
            groupByType1 = groupByType2;
            groupByType2 = groupByType;
            int itemPosition = itemPosition1;
            itemPosition1 = itemPosition2;
            itemPosition2 = itemPosition;
        }
        if (groupByType1 == GroupBy.quarters) {
            int quarter1 = getQuarter(itemPosition1, groupByType1);
            int quarter2 = getQuarter(itemPosition2, groupByType2);
            return quarter2 == -1 || quarter1 == quarter2;
        }
        if (groupByType1 == GroupBy.months) {
            int month1 = getMonth(itemPosition1, groupByType1);
            int month2 = getMonth(itemPosition2, groupByType2);
            return month2 == -1 || month1 == month2;
        }
        return true;
    }

    /**
     * Position 0 is the before item, so positions shift down by one. For days the shifted position
     * is matched against the month start offsets; e.g. item 32 becomes 31, matches offset 31 at i
     * = 2, and gives month 1.
     */
    private int getMonth(int itemPosition, GroupBy groupByType) {
        itemPosition--;
        switch (groupByType) {
            case months:
                return itemPosition;
            case days:
                for (int i = dayOffsets.length - 1; i >= 0; i--) {
                    if (itemPosition >= dayOffsets[i]) {
                        return i - 1;
                    }
                }
        }
        return -1;
    }

    /**
     * Uses the same shift; e.g. months item 4 becomes month 3, which maps to quarter 1.
     */
    private int getQuarter(int itemPosition, GroupBy groupByType) {
        itemPosition--;
        switch (groupByType) {
            case quarters:
                return itemPosition;
            case months:
                return monthsToQuarters[itemPosition];
            case days:
                for (int i = dayOffsets.length - 1; i >= 0; i--) {
                    if (itemPosition >= dayOffsets[i]) {
                        itemPosition = i - 1;
                        return monthsToQuarters[itemPosition];
                    }
                }
        }
        return -1;
    }

    private boolean isDMQY(GroupBy groupByType) {
        return groupByType == GroupBy.days || groupByType == GroupBy.months || groupByType == GroupBy.quarters || groupByType == GroupBy.years;
    }

    /**
     * True as soon as one field on the chosen side shows all items.
     */
    private boolean hasShowAllItems(boolean rij) {
        PivotFieldsImpl pivotFields = rij ? pivotTable.getRowFields() : pivotTable.getColumnFields();
        for (PivotFieldImpl field : pivotFields) {
            if (field.getShowAllItems()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The values field is not looked up and gets null, as does any field without group items.
     */
    private GroupBy[] getGroupTypes(boolean rij) {
        PivotFieldsImpl pivotFields = rij ? pivotTable.getRowFields() : pivotTable.getColumnFields();

        GroupBy[] result = new GroupBy[pivotFields.getCount()];
        int index = 0;

        for (PivotFieldImpl field : pivotFields) {
            GroupItems groupItems = null;
            if (!field.isValues()) {
                PivotCacheField pivotCacheField = field.getPivotCacheField();
                groupItems = pivotCacheField.getFieldGroup().getGroupItems();
            }
            result[index++] = groupItems == null ? null : groupItems.getGroupBy();
        }
        return result;
    }

    /**
     * Maps a zero-based month to its zero-based quarter.
     */
    private static int[] monthsToQuarters = {0, 0, 0, 1, 1, 1, 2, 2, 2, 3, 3, 3};
    // day-of-year at which each month starts (leap year), month index shifted by one
    private static final int[] dayOffsets = {0, 0, 31, 60, 91, 121, 152, 182, 213, 244, 274, 305, 335};
    /**
     * Group item counts per field position, filled in execute before the walk.
     */
    private int[] rowGroupItemCounts;
    private int[] columnGroupItemCounts;
}
