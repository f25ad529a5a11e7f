/*
 * Builds the node tree behind a pivot table from the pivot cache records, then derives its layout
 * data and calculated values. generate() fixes the order of steps: a first build that walks each
 * unfiltered record through the row fields and, under every row node, through the column fields;
 * show-all-items processing; value filters, each of which may clear and rebuild the totals;
 * sorting of child nodes by item position, with row nodes counted per level; numbering of
 * last-column nodes; column location; custom calculations; and sorting by data-field values. The
 * fields rootNode, rowNodeCounts, columnLocation and the two values-filter flags carry state
 * between these steps.
 */
package com.obvivio.spreadsheet.impl.output.emitter.pivot;

import com.obvivio.spreadsheet.impl.output.pivot.PivotField;
import com.obvivio.spreadsheet.impl.output.pivot.PivotFieldCalculation;
import com.obvivio.spreadsheet.impl.output.pivot.PivotFilter;
import com.obvivio.spreadsheet.impl.output.pivot.PivotItem;
import com.obvivio.spreadsheet.impl.output.pivot.SortOrder;
import com.obvivio.spreadsheet.impl.output.pivot.SubtotalType;
import com.obvivio.spreadsheet.impl.util.IndexedMapDataHolder;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Objects;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Implements the PivotTable part of programmatically defined pivot tables:
 * <ul>
 * <li>Creates a tree structure from the pivot cache values based on the linked pivot fields.</li>
 * <li>Built using the field settings, filter settings.</li>
 * <li>For each field:
 * <ul>
 * <li>Can be compact, outline or tabular</li>
 * <li>Has standard and custom subtotals</li>
 * <li>Has settings to show or hide all items</li>
 * <li>Items are sorted</li>
 * <li>Items can be filtered</li>
 * <li>There is an ‘‘Data’’ field that links pivot fields to data fields that affect layout logic.
 * </li>
 * </ul>
 * </ul>
 * Excel assumes the number of items and the order for the items is static.
 * Therefore, many structural decisions are made when the pivot tree is being built.
 * These include.
 * <ul>
 * <li>The order of items in each field</li>
 * <li>What fields and subtotals are at each level for showAllItems=true</li>
 * <li>PivotTable cell indexes for last row, column fields and resulting header rows and columns.
 * </li>
 * </ul>
 *
 * Tasks include:
 * <ul>
 * <li>The tree is built from the distinct items that match the referenced pivot cache values.</li>
 * <li>Based on the pivot fields setup and the filters, the proper level fields and
 * pivot field subtotals are made available to the pivot nodes in the tree.</li>
 * <li>The report data values are accumulated.</li>
 * <li>After the tree is built, the value subtotal calculations are performed as specified
 * for each value field.</li>
 * </ul>
 */
public class PivotTableTree {
    private static Logger logger = Logger.getLogger(PivotTableTree.class.getName());
    private static int logLevel;
    static {
        // The effective level is resolved once, at class load: the logger's own level, else its
        // parent's, else WARNING. Later checks of logLevel against FINER decide whether nodes get
        // debug names, so a level changed afterwards is not seen here.
        Level level = logger.getLevel();
        if (level == null) {
            level = logger.getParent().getLevel();
        }
        logLevel = level == null ? Level.WARNING.intValue() : level.intValue();
    }


    /**
     * Tells CustomCalculation how to find the base item: none when no base item is used, including
     * runningTotal; previous or next for a relative item; item for a named pivot item.
     */
    enum BaseItemType {
        none,
        previous,
        next,
        item
    }

    private final PivotTableImpl pivotTable;
    private final PivotCacheImpl pivotCache;
    /**
     * Replaced on every first build. It holds the report-wide totals, its row and column children
     * and, when special subtotals apply, the last-field nodes.
     */
    private PivotTableNode rootNode;
    /**
     * One slot per row field, the Values position included. processNodeTree adds up how many
     * children sit at each level across all parents.
     */
    private final int[] rowNodeCounts;
    /**
     * Null until generate() runs, so the column lookups below need generate() first. It is rebuilt
     * after a column value sort because it depends on node order.
     */
    private ColumnLocation columnLocation;
    /**
     * Captured from FilterInformation on the first build and reused by every rebuild, when no
     * FilterInformation is passed.
     */
    private boolean columnValuesFilter = true;
    private boolean rowValuesFilter = true;


    PivotTableTree(PivotTableImpl pivotTable) {
        this.pivotTable = pivotTable;
        pivotCache = (PivotCacheImpl)pivotTable.getPivotCache();
        // Sized by the row field count, so getRowNodeCount accepts indexes 0 to count-1.
        rowNodeCounts = new int[pivotTable.getRowFields().getCount()];
    }

    /**
     * Returns the root node of the tree.
     * @return the root node
     */
    public PivotTableNode getRootNode() {
        return rootNode;
    }

    /**
     * Returns the row count for the row field with the specified index.
     * @param fieldIndex the index of the row field
     * @return the number of rows
     * @throws IllegalArgumentException if the field does not exist
     */
    public int getRowNodeCount(int fieldIndex) throws IllegalArgumentException {
        // Any index outside the row field range is rejected, including negative ones.
        if (fieldIndex <0 || fieldIndex >= rowNodeCounts.length) {
            throw new IllegalArgumentException("field not a row label");
        }
        return rowNodeCounts[fieldIndex];
    }

    int findColumnOffset(String columnName) {
        return columnLocation.findColumnOffset(columnName);
    }

    /**
     * Build the pivot table tree given the current data.
     */
    void generate() {
        FilterInformation filterInformation = new FilterInformation(pivotTable);
        // A null fixup node means a fresh build: a new root is created and field filters decide
        // which records count.
        buildTree(filterInformation, null);
        // Runs before value filters, so filters see any items that show-all-items processing
        // added.
        new ShowAllItemsProcessor(pivotTable, filterInformation).execute(getRootNode());
        // Each filter that changes the tree clears and rebuilds all totals before the next filter
        // runs.
        applyValueFilters(filterInformation);
        // Row children are sorted into item order and rowNodeCounts is filled here.
        processNodeTree(getRootNode(), 0);
        // Only the root's column subtree is sorted here.
        processRootSubtotalItems(getRootNode(), 0, pivotTable.getFilteredColumnFields());
        // Must follow the row pass, whose lastFieldCleanup sorts the last-field nodes. The indexes
        // are positions in that sorted order.
        fixLastColumnNodeIndexes();
        // Built only after the sorts above, because column positions follow node order.
        columnLocation = new ColumnLocation(getRootNode(), pivotTable);
        calculateTree();
        // Runs last. A column sort here rebuilds columnLocation.
        sortByDataFields();
    }

    int getColumnItemCount() {
        return columnLocation.getColumnItemCount();
    }

    ColumnItem getColumnItem(int columnIndex) {
        return columnLocation.getColumnItem(columnIndex);
    }

    Iterator<ColumnItem> getColumnItems() {
        return columnLocation.getColumnItems();
    }

    int getColumnOffset(String columnRef) {
        return columnLocation.getColumnOffset(columnRef);
    }

    /**
     * Resolves, for each data field that has an additional calculation, the base field and base
     * item that the calculation needs, then hands them to one shared CustomCalculation over the
     * root. runningTotal needs only a base field. differenceFrom, percentOf and
     * percentDifferenceFrom also need a base item: "(previous)" or "(next)" in any case, or the
     * name of an existing item. For example, percentOf with base item "(Previous)" runs with
     * BaseItemType.previous and a null baseItem. A missing base field or item throws
     * IllegalArgumentException, and data fields before it have already been calculated.
     */
    private void calculateTree() {
        CustomCalculation customCalculation = new CustomCalculation(pivotTable,getRootNode());
        for (PivotFieldImpl dataField : pivotTable.getDataFields()) {
            PivotFieldCalculation calculation = dataField.getCalculation();
            if (calculation == PivotFieldCalculation.noAdditionalCalculation) {
                continue;
            }
            BaseItemType baseItemType = BaseItemType.none;
            PivotField baseField = null;
            PivotItem baseItem = null;
            if (calculation == PivotFieldCalculation.differenceFrom ||
                calculation == PivotFieldCalculation.percentOf ||
                calculation == PivotFieldCalculation.percentDifferenceFrom ||
                calculation == PivotFieldCalculation.runningTotal) {
                String baseFieldName = dataField.getBaseField();
                baseField = pivotTable.getPivotField(baseFieldName);
                if (baseField == null) {
                    throw new IllegalArgumentException("Base pivot field does not exist: " + baseFieldName);
                }
                ((PivotFieldImpl)baseField).setInUse(true);
                if (calculation != PivotFieldCalculation.runningTotal) {
                    String itemName = dataField.getBaseItem();
                    if (itemName.equalsIgnoreCase("(previous)")) {
                        baseItemType = BaseItemType.previous;
                    } else if (itemName.equalsIgnoreCase("(next)")) {
                        baseItemType = BaseItemType.next;
                    } else {
                        baseItem = baseField.getPivotItem(itemName);
                        if (baseItem == null) {
                            throw new IllegalArgumentException("Base pivot item does not exist: " +
                                itemName);
                        }
                        baseItemType = BaseItemType.item;
                    }
                }
            }
            customCalculation.calculate(dataField, calculation, baseField, baseItem, baseItemType);
        }
    }

    /**
     * Runs in two modes. With a null fixupNode it creates the tree and drops records that fail the
     * field filters. With the existing root as fixupNode it re-accumulates into nodes that
     * clearTotals emptied. It skips records whose row or column path was removed by a value
     * filter, so no new row or column paths appear.
     */
    private void buildTree(FilterInformation filterInformation, PivotTableNode fixupNode) {
        // False when there are no column fields or only the Values field, and then no column nodes
        // are built anywhere.
        boolean processColumns = getNeedProcessColumns();

        PivotFieldsImpl dataFields = pivotTable.getDataFields();
        PivotFieldsImpl rowFields = pivotTable.getRowFields();
        ArrayList<SubtotalType> specialLastColumnSubtotals = null;
        // Special last-field handling applies only with two or more fields on the axis and the
        // last one's automatic subtotal off. The subtotal list is copied before switching to
        // automatic so that lastFieldCleanup can re-apply the field's own types.
        PivotFieldImpl specialLastColumnField = getLastColumnField();
        if (specialLastColumnField != null) {
            specialLastColumnSubtotals = new ArrayList<>(specialLastColumnField.getSubtotals());
            // Use automatic subtotals while building; the original ones are restored afterwards
            specialLastColumnField.setSubtotal(SubtotalType.automatic, true);
        }
        ArrayList<SubtotalType> specialLastRowSubtotals = null;
        PivotFieldImpl specialLastRowField = getLastRowField(rowFields);
        final boolean specialLastRow = (specialLastRowField != null);
        if (specialLastRow) {
            specialLastRowSubtotals = new ArrayList<>(specialLastRowField.getSubtotals());
            // Use automatic subtotals while building; the original ones are restored afterwards
            specialLastRowField.setSubtotal(SubtotalType.automatic, true);
        }

        boolean postFilterCalc;
        boolean valuesLastColumn = true;
        boolean valuesLastRow = true;
        PivotTableNode root;
        if (fixupNode == null) {
            root = new PivotTableNode(dataFields, null);
            rootNode = root;
            postFilterCalc = false;
            // These flags are read on the first build, before any value filter has run, and kept
            // for a rebuild, so the last-field nodes that clearTotals emptied are re-accumulated.
            valuesLastColumn = filterInformation.isColumnValuesFilter();
            valuesLastRow = filterInformation.isRowValuesFilter();
            columnValuesFilter = valuesLastColumn;
            rowValuesFilter = valuesLastRow;
        } else {
            // Rebuild the totals from the nodes left after value filtering
            root = fixupNode;
            postFilterCalc = true;
            valuesLastColumn = columnValuesFilter;
            valuesLastRow = rowValuesFilter;
        }

        // Each cache record is either skipped or walked from the root along its row keys.
        for (int recordIndex = 0; recordIndex < pivotCache.getRecordCount(); recordIndex++) {
            if (postFilterCalc) {
                // Rebuild mode: a record whose row path no longer exists was removed by a value
                // filter.
                if (isNodeRemoved(recordIndex, true)) {
                    continue;
                }
            } else {
                if (filterInformation.isRowFiltered(recordIndex)) {
                    continue;
                }
            }
            PivotTableNode node = root;
            // The Values position adds no tree level, so tree depth counts only real row fields.
            for (PivotFieldImpl rowField : rowFields) {
                if (rowField.isValues()) {
                    continue;
                }
                PivotCacheField cacheField = rowField.getPivotCacheField();
                // Records with the same item key share one child per parent. For example, records
                // East, East and West under the root give two row nodes, and East accumulates two
                // records.
                final int indexKey = cacheField.getIndexKey(recordIndex);
                PivotTableNode rowNode = node.getRowNode(indexKey);
                if (rowNode == null) {
                    rowNode = node.addRowNode(indexKey, dataFields, rowField.getSubtotals());
                }
                if (logLevel <= Level.FINER.intValue()) {
                    rowNode.setDebugName(cacheField.getItemValue(indexKey));
                }
                // Each row node gets its own column subtree, holding the row-by-column cross
                // totals. A false result, which occurs only on a rebuild whose column path was
                // removed, stops this record's row walk: this row node and deeper ones are not
                // accumulated, but accumulateForRoot still runs.
                if (processColumns) {
                    if (!processColumnFields(rowNode,recordIndex, rowField.getSubtotals(),
                        postFilterCalc)) {
                        break;
                    }
                    // Last-column nodes hang off each row node. On a rebuild they are
                    // re-accumulated only when columnValuesFilter was false.
                    if (specialLastColumnField != null && (!postFilterCalc || !valuesLastColumn)) {
                        processLastColumnField(rowNode, specialLastColumnField, recordIndex,
                            specialLastColumnSubtotals);
                    }
                }
                // The record also goes into a root-level node keyed only by its last-row-field
                // item. With row fields Region and Product, the item Pen under East and under West
                // feeds one Pen node.
                if (specialLastRow && rowField == specialLastRowField &&
                    (!postFilterCalc || !valuesLastRow)) {
                    PivotTableNode lastRowFieldNode = processLastRowField(processColumns, recordIndex,
                        specialLastRowSubtotals, indexKey, postFilterCalc);
                    if (logLevel <= Level.FINER.intValue()) {
                        lastRowFieldNode.setDebugName(cacheField.getItemValue(indexKey));
                    }
                }
                rowNode.accumulate(recordIndex);
                node = rowNode;
            }
            // The root is accumulated once per record, after the row walk.
            accumulateForRoot(processColumns, specialLastColumnSubtotals, specialLastColumnField,
                recordIndex, postFilterCalc, valuesLastColumn);
        }
        // Row cleanup runs before column cleanup, both after all records are in, so restored
        // subtotals do not affect the nodes just built.
        if (specialLastRow) {
            lastFieldCleanup(specialLastRowField, specialLastRowSubtotals, true);
        }
        if (specialLastColumnField != null) {
            lastFieldCleanup(specialLastColumnField, specialLastColumnSubtotals, false);
        }
    }

    /**
     * Follows the record's keys from the root down the row or column fields, skipping Values. It
     * reports removal at the first missing child, so a record is kept only when its full path
     * exists.
     */
    private boolean isNodeRemoved(int recordIndex, boolean rowPass) {
        int indexKey;
        PivotFieldsImpl fields = rowPass ? pivotTable.getRowFields() : pivotTable.getColumnFields();
        PivotTableNode node = getRootNode();
        for (PivotFieldImpl field : fields) {
            if (field.isValues()) {
                continue;
            }
            indexKey = field.getPivotCacheField().getIndexKey(recordIndex);
            PivotTableNode childNode = rowPass ? node.getRowNode(indexKey) : node.getColumnNode(indexKey);
            if (childNode == null) {
                return true;
            }
            node = childNode;
        }
        return false;
    }

    /**
     * On a rebuild with columns, the root's own totals take only records whose column path under
     * the root survived. processColumnFields applies the same check to the root's column children.
     */
    private void accumulateForRoot(boolean processColumns,
        ArrayList<SubtotalType> specialLastColumnSubtotals, PivotFieldImpl specialLastColumnField,
        int recordIndex, boolean postFilterCalc, boolean valuesLastColumn) {
        PivotTableNode root = getRootNode();
        if (!postFilterCalc || !processColumns || !isNodeRemoved(recordIndex, false)) {
            root.accumulate(recordIndex);
        }
        if (processColumns) {
            processColumnFields(root,recordIndex, null, postFilterCalc);
            if (specialLastColumnField != null && (!postFilterCalc || !valuesLastColumn)) {
                processLastColumnField(root, specialLastColumnField, recordIndex, specialLastColumnSubtotals);
            }
        }
    }

    /**
     * Numbers the root's last-column nodes 0, 1, 2 and so on in their current list order.
     */
    private void fixLastColumnNodeIndexes() {
        PivotTableNodes lastColumnFieldNodes = getRootNode().getLastColumnFieldNodes();
        if (lastColumnFieldNodes != null) {
            for (int nodeIndex=0; nodeIndex < lastColumnFieldNodes.size(); ++nodeIndex) {
                PivotTableNode node = lastColumnFieldNodes.get(nodeIndex);
                node.setPivotTableIndex(nodeIndex);
            }
        }
    }

    /**
     * Looks up the position of the node's cache item among the field's pivot items by full item
     * key. It stores that position on the node and returns it so comparators can sort on it.
     */
    private int fixPivotTableIndex(PivotFieldImpl field, PivotTableNode node, int fieldId) {
        PivotCacheField cacheField = field.getPivotCacheField();
        String fullItemKey = cacheField.getFullItemKey(fieldId);
        int pivotTableIndex = field.getPivotItems().getIndexWithFullKey(fullItemKey);
        node.setPivotTableIndex(pivotTableIndex);
        return pivotTableIndex;
    }

    /**
     * Non-null only when getNeedSpecialSubtotals holds for the column fields.
     */
    private PivotFieldImpl getLastColumnField() {
        PivotFieldsImpl columnFields = pivotTable.getColumnFields();
        int numColumns = columnFields.getCount();
        return getNeedSpecialSubtotals(columnFields) && (numColumns > 0) ?
            (PivotFieldImpl)columnFields.get(numColumns - 1) : null;
    }

    /**
     * Same rule as getLastColumnField, applied to the given fields.
     */
    private PivotFieldImpl getLastRowField(PivotFieldsImpl fields) {
        PivotFieldImpl specialLastRowField = null;
        int numColumns = fields.getCount();
        if (getNeedSpecialSubtotals(fields) && numColumns > 0) {
            specialLastRowField = (PivotFieldImpl)fields.get(numColumns - 1);
        }
        return specialLastRowField;
    }

    private boolean getNeedProcessColumns() {
        PivotFieldsImpl columnFields = pivotTable.getColumnFields();
        // When there are no column fields or the only one is the "Values" field, columns not processed.
        return columnFields.getCount() != 0 && !(columnFields.getCount()==1 &&
            columnFields.get(0).isValues());
    }

    /**
     * A single field never needs special subtotals. With two or more fields, special subtotals are
     * needed when the last field's automatic subtotal is off.
     */
    private boolean getNeedSpecialSubtotals(PivotFieldsImpl fields) {
        int numItems = fields.getCount();
        return numItems > 1 && !fields.get(numItems-1).getSubtotal(SubtotalType.automatic);
    }

    /**
     * Re-applies each saved subtotal type, then lets the root sort and index its last-field nodes
     * for that axis.
     */
    private void lastFieldCleanup(PivotFieldImpl lastField, ArrayList<SubtotalType> subtotals,
        boolean row) {
        // Restore the original value for subtotal as accumulated
        for (SubtotalType subtotalType : subtotals) {
            lastField.setSubtotal(subtotalType, true);
        }
        getRootNode().fixLastFieldIndexesAndSort(lastField, row);
    }

    /**
     * Walks the column fields below the given node, creating one child per distinct key and
     * accumulating the record at each depth. It returns false only on a rebuild whose column path
     * was removed; nothing is accumulated then.
     */
    private boolean processColumnFields(PivotTableNode node, int recordIndex,
                                                  ArrayList<SubtotalType> specialLastColumnSubtotals, boolean postFilterCalc) {
        if (postFilterCalc && isNodeRemoved(recordIndex, false)) {
            return false;
        }
        for (PivotFieldImpl field : pivotTable.getColumnFields()) {
            if (field.isValues()) {
                continue;
            }
            PivotCacheField cacheField = field.getPivotCacheField();
            int indexKey = cacheField.getIndexKey(recordIndex);
            PivotTableNode child = node.getColumnNode(indexKey);
            if (child == null) {
                ArrayList<SubtotalType> subtotals = field.getSubtotals();
                // The field's subtotal list must not be empty. A list starting with automatic is
                // replaced by the caller's list when one is given. The root passes null, so its
                // column nodes keep the field's own subtotals.
                if (subtotals.get(0) == SubtotalType.automatic && specialLastColumnSubtotals != null) {
                    subtotals = specialLastColumnSubtotals;
                }
                child = node.addColumnNode(indexKey, pivotTable.getDataFields(), subtotals);
            }
            if (logLevel <= Level.FINER.intValue()) {
                child.setDebugName(cacheField.getItemValue(indexKey));
            }
            child.accumulate(recordIndex);
            node = child;
        }
        return true;
    }

    /**
     * Keeps one flat node per last-column-field item under the given node, regardless of the items
     * of the column fields before it.
     */
    private void processLastColumnField(PivotTableNode node,
                                        PivotFieldImpl field,
                                        int recordIndex,
                                        ArrayList<SubtotalType> specialLastColumnSubtotals) {
        PivotCacheField cacheField = field.getPivotCacheField();
        final int indexKey = cacheField.getIndexKey(recordIndex);
        PivotTableNode columnFieldNode = node.getLastColumnFieldNode(indexKey);
        if (columnFieldNode == null) {
            columnFieldNode = node.addLastColumnFieldNode(indexKey, pivotTable.getDataFields(),
                specialLastColumnSubtotals);
        }
        if (logLevel <= Level.FINER.intValue()) {
            columnFieldNode.setDebugName(cacheField.getItemValue(indexKey));
        }
        columnFieldNode.accumulate(recordIndex);
    }

    /**
     * Finds or adds the root-level node for the last-row-field item, gives it its own column
     * subtree using the saved subtotals, and accumulates the record. The node is returned so the
     * caller can set its debug name.
     */
    private PivotTableNode processLastRowField(boolean processColumns, int recordIndex,
                                               ArrayList<SubtotalType> specialLastRowSubtotals, int indexKey,
                                               boolean postFilterCalc) {
        PivotTableNode lastRowFieldNode = getRootNode().getLastRowFieldNode(indexKey);
        if (lastRowFieldNode == null) {
            lastRowFieldNode = getRootNode().addLastRowFieldNode(indexKey, pivotTable.getDataFields(),
                specialLastRowSubtotals);
        }
        if (processColumns) {
            processColumnFields(lastRowFieldNode, recordIndex, specialLastRowSubtotals,
                postFilterCalc);
        }
        lastRowFieldNode.accumulate(recordIndex);
        return lastRowFieldNode;
    }

    /**
     * Post-order walk of the row nodes. level indexes the row fields and skips past the Values
     * position. For example, a root with 2 regions each holding 3 products gives counts of 2 at
     * level 0 and 6 at level 1.
     */
    private void processNodeTree(PivotTableNode node, int level) {
        PivotTableNodes children = node.getRowNodes();
        if (children != null) {
            PivotFieldImpl childField = (PivotFieldImpl)pivotTable.getRowField(level);
            if (childField.isValues()) {
                level += 1;
                childField = (PivotFieldImpl)pivotTable.getRowField(level);
            }

            // Process children first
            for (PivotTableNode child : children) {
                processNodeTree(child, level + 1);
            }

            // Account for parent nodes
            rowNodeCounts[level] += children.size();

            sortChildren(children, childField);
        }
    }

    /**
     * The field at each depth comes from filteredColumnFields by depth, so that list must follow
     * the column tree's depth order. Only the column nodes under the root are sorted here.
     */
    private void processRootSubtotalItems(PivotTableNode node, int level,
        ArrayList<PivotFieldImpl> filteredColumnFields) {
        PivotTableNodes children = node.getColumnNodes();
        if (children != null) {
            // Process children first
            for (PivotTableNode child : children) {
                processRootSubtotalItems(child, level + 1, filteredColumnFields);
            }
            PivotFieldImpl childField = filteredColumnFields.get(level);
            sortChildren(children, childField);
        }
    }

    /**
     * A single child needs no sort but still gets its pivot table index.
     */
    private void sortChildren(PivotTableNodes children, PivotFieldImpl childField) {
        int size = children.size();
        if (size == 1) {
            fixPivotTableIndex(childField, children.get(0), children.getKey(0));
            return;
        }

        // Sort the children by the position of their pivot items; this also sets the
        //  pivot table index of each child node.
        final SortOrder autoSortOrder = childField.getAutoSortOrder();
        PivotCacheField pivotCacheField = childField.getPivotCacheField();
        GroupItems groupItems = pivotCacheField.getFieldGroup().getGroupItems();
        // Descending order on date groups reverses item order here. Range groups and ungrouped
        // fields start in ascending item order, and range groups are re-sorted below.
        final boolean decendingGeneratedDates = autoSortOrder == SortOrder.descending &&
            groupItems != null && groupItems.getGroupBy() != GroupBy.range;
        children.sort(new Comparator<IndexedMapDataHolder<Integer, PivotTableNode>>() {
            @Override
            public int compare(IndexedMapDataHolder<Integer, PivotTableNode> child0,
                IndexedMapDataHolder<Integer, PivotTableNode> child1) {
                // Sort by the position of the pivot items of the field
                if (decendingGeneratedDates) {
                    return getPivotCacheItemIndex(child1) - getPivotCacheItemIndex(child0);
                }
                return getPivotCacheItemIndex(child0) - getPivotCacheItemIndex(child1);
            }
            private int getPivotCacheItemIndex(IndexedMapDataHolder<Integer, PivotTableNode> child) {
                return fixPivotTableIndex(childField, child.getValue(), child.getKey());
            }
        });

        // With grouping and a non-manual sort, range groups are re-sorted by group key text and
        // date groups have their auto entries moved.
        if (groupItems != null && autoSortOrder != SortOrder.manual) {
            if (groupItems.getGroupBy() == GroupBy.range) {
                sortRangeValues(groupItems, autoSortOrder, children);
            } else {
                RangePr rangePr = pivotCacheField.getFieldGroup().getRangePr();
                sortDateValues(autoSortOrder, children, childField.getShowAllItems(),
                    rangePr.getAutoStart(), rangePr.getAutoEnd());
            }
        }
    }

    /**
     * Replaces item-position order with a comparison of each child's group key string, in
     * ascending or descending order as requested.
     */
    private void sortRangeValues(final GroupItems groupItems, SortOrder autoSortOrder,
        PivotTableNodes children) {
        final ExcelSort sorter = new ExcelSort(autoSortOrder == SortOrder.ascending);
        children.sort(new Comparator<IndexedMapDataHolder<Integer, PivotTableNode>>() {
            @Override
            public int compare(IndexedMapDataHolder<Integer, PivotTableNode> child0,
                IndexedMapDataHolder<Integer, PivotTableNode> child1) {
                String x = groupItems.getKey(child0.getKey());
                String y = groupItems.getKey(child1.getKey());
                return sorter.compare(x, y);
            }
        });
    }

    private void sortDateValues(SortOrder autoSortOrder, PivotTableNodes children,
                                boolean showAllItems, boolean autoStart, boolean autoEnd) {
        // When showAllItems is true in Excel, it adds groups that do not exist and the Auto field
        //  setting is ignored which makes it act like autoEnd and autoStart.
        int size = children.size();
        // Fewer than 3 children, or both autos on without show-all-items, leaves the order
        // unchanged.
        if ( size < 3 || autoEnd && autoStart && !showAllItems) {
            return;  // No range or no data between the auto start and end dates
        }
        // Ascending: the last entry moves to position 1, so A, B, C, D becomes A, D, B, C.
        if (autoSortOrder == SortOrder.ascending && (showAllItems || !autoEnd)) {
            // Move end entry to the first position after the auto header
            PivotTableNode toMove = children.get(size - 1);
            int recIndex = toMove.getPivotTableIndex();
            children.remove(size - 1);
            children.insert(1, recIndex, toMove);
        } else if (autoSortOrder == SortOrder.descending && (showAllItems || autoStart)) {
            // Move first entry into the proper position before the autoEnd
            PivotTableNode toMove = children.get(0);
            int recIndex = toMove.getPivotTableIndex();
            children.remove(0);
            // Descending: the first entry moves to the second-to-last position when show-all-items
            // or autoEnd is on, else to the end. For example, A, B, C, D becomes B, C, A, D with
            // autoEnd on, or B, C, D, A with it off.
            int position = showAllItems || autoEnd ? size - 2 : size - 1;
            children.insert(position, recIndex, toMove);
        }
    }

    /**
     * Filters apply in the order of the active filter list, and each works on totals rebuilt after
     * the filters before it.
     */
    private void applyValueFilters(FilterInformation filterInformation) {
        for (PivotFilter filter : pivotTable.getActiveFilters()) {
            if (filterInformation.filterValues(getRootNode(), filter)) {
                recalculateTotals();   // Values filters affect the report totals.
            }
        }
    }

    /**
     * Keeps the node structure left by the filters and rebuilds only the accumulated values.
     */
    private void recalculateTotals() {
        PivotTableNode node = getRootNode();
        clearTotals(node, 0, true);
        buildTree(null, node);
    }

    /**
     * Empties node values recursively. On the row pass, each row node's column subtree is cleared
     * first, starting at level 0. So the last-row and last-column node lists are emptied on every
     * row node as well as on the root.
     */
    private void clearTotals(PivotTableNode node, int level, boolean row) {
        if (level == 0) {
            PivotTableNodes lastRowNodes = node.getLastRowFieldNodes();
            if (lastRowNodes != null) {
                lastRowNodes.clear();
            }
            PivotTableNodes lastColumnNodes = node.getLastColumnFieldNodes();
            if (lastColumnNodes != null) {
                lastColumnNodes.clear();
            }
        }
        node.getNodeValues().clear();
        PivotTableNodes children;
        PivotField childField = null;
        if (row) {
            clearTotals(node, 0, false);
            children = node.getRowNodes();
        } else {
            children = node.getColumnNodes();
        }
        if (children != null) {
            // A Values field at this level is skipped, so the recursion's level stays aligned with
            // the field indexes.
            if ((row ? pivotTable.getRowField(level) : pivotTable.getColumnField(level)).isValues()) {
                level += 1;
                childField = (row ? pivotTable.getRowField(level) : pivotTable.getColumnField(level));
            }

            // Process children
            for (PivotTableNode kid : children) {
                clearTotals(kid, level + 1, row);
            }
        }
    }

    private void sortByDataFields() {
        // Cache the index of the data field to sort when rows need sorting
        //  index of the data field; -1 = not sorting this field position
        int[] rowAxisFields = getAxisFieldsValueSorted(true);
        if (rowAxisFields != null) {
            sortFieldByDataField(getRootNode(), 0, rowAxisFields, true);
        }
        int[] colAxisFields = getAxisFieldsValueSorted(false);
        if (colAxisFields != null) {
            sortFieldByDataField(getRootNode(), 0, colAxisFields, false);
            // This sort changes column field node indexes so reset columnItems
            columnLocation = new ColumnLocation(getRootNode(), pivotTable);
        }
    }

    // Sorts the children at each axis level by the subtotal of the data field
    //  chosen as the AutoSortField of that level's field.
    private void sortFieldByDataField(PivotTableNode node, int level, int[] axisFieldIndexes,
        boolean row) {
        // Row and column trees are sorted in separate walks that share this code.
        final PivotTableNodes children = row ? node.getRowNodes() : node.getColumnNodes();
        if (children == null) {
            return;
        }
        PivotFieldImpl childField;
        if (row) {
            childField = (PivotFieldImpl)pivotTable.getRowField(level);
            if (childField.isValues()) {
                level += 1;
                childField = (PivotFieldImpl)pivotTable.getRowField(level);
            }
        } else {
            childField = (PivotFieldImpl)pivotTable.getColumnField(level);
            if (childField.isValues()) {
                level += 1;
                childField = (PivotFieldImpl)pivotTable.getColumnField(level);
            }
        }
        // Process children first
        for (PivotTableNode kid : children) {
            // Use autoSort specified field index and subtotal type
            sortFieldByDataField(kid, level + 1, axisFieldIndexes, row);
        }
        // A value of -1 keeps the item-position order set by sortChildren. Single children are
        // never re-sorted.
        final int dataFieldIndex = axisFieldIndexes[level];
        final boolean ascending = childField.getAutoSortOrder() == SortOrder.ascending;
        if (children.size() > 1 && dataFieldIndex >= 0) {
            children.sort(new Comparator<IndexedMapDataHolder<Integer, PivotTableNode>>() {
                @Override
                public int compare(IndexedMapDataHolder<Integer, PivotTableNode> child0,
                    IndexedMapDataHolder<Integer, PivotTableNode> child1) {
                    // Sort on row subtotal using the given sort type
                    if (ascending) {
                        return Double.compare(getSubtotalValue(child0), getSubtotalValue(child1));
                    }
                    return Double.compare(getSubtotalValue(child1), getSubtotalValue(child0));
                }
                private double getSubtotalValue(IndexedMapDataHolder<Integer, PivotTableNode> child) {
                    // Node values are indexed first by data field position, then by the subtotal
                    // slot mapped from that data field's function. For example, a Sum data field
                    // reads its sum slot.
                    return child.getValue().getNodeValues().get(dataFieldIndex)
                        [pivotTable.getDataField(dataFieldIndex).getFunction().toSubtotalType().getValue()]
                        .getSubtotal();
                }
            });
        }
    }

    /**
     * Returns, for each field on the axis, the index of the data field to sort by, or -1. It
     * returns -1 for Values, for a manual sort, and for an auto-sort field equal to the field's
     * own name. It throws when the named data field is not found or uses a (previous) or (next)
     * base item with a calculation. It returns null when no field sorts, so the caller skips the
     * walk.
     */
    private int[] getAxisFieldsValueSorted(boolean row) throws IllegalArgumentException {
        PivotFieldsImpl fields = row ? pivotTable.getRowFields() : pivotTable.getColumnFields();
        int[] axisFields = new int[fields.getCount()];
        boolean sorting = false;
        for (int index = 0; index < fields.getCount(); ++index) {
            PivotField field = fields.get(index);
            if (field.isValues() || field.getAutoSortOrder() == SortOrder.manual ||
                Objects.equals(field.getAutoSortField(), field.getName())) {
                // If field type or position cannot sort by value
                axisFields[index] = -1;
                continue;
            }
            PivotField dataField = pivotTable.getDataField(field.getAutoSortField());
            if (dataField == null) {
                throw new IllegalArgumentException("Can not find the AutoSortField " +
                    field.getAutoSortField() +  " in the data field collection");
            }
            if (dataField.getCalculation() != PivotFieldCalculation.noAdditionalCalculation &&
                    ("(previous)".equals(dataField.getBaseItem()) ||
                        "(next)".equals(dataField.getBaseItem()))) {
                throw new IllegalArgumentException(
                        "AutoSort cannot be used with custom calculations that use position references.");
            }
            int dataFieldIndex = pivotTable.getDataFields().indexOf(dataField);
            assert dataFieldIndex >= 0 : "there should be a valid position";
            axisFields[index] = dataFieldIndex;
            sorting = true;
        }
        return sorting ? axisFields : null;
    }

}
