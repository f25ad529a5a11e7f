/*
 * Computes "show values as" results for one data field of a pivot table and writes them into the
 * displayAs accumulator slot of nodes in the pivot tree. calculate stores the mode, base field and
 * base item in shared fields, picks one DisplayAsBase subclass and runs its calc. calc walks the
 * row tree, and for the ratio modes each row's column subtree, children before parents, while two
 * stacks hold the cache-index path from the root to the node being updated. Ratio modes divide raw
 * values by totals reached through those paths. Comparison modes built on CompareBase find, for
 * each row, the counterpart row or column named by the base item or by the next or previous item
 * at the base field's depth. Each subclass's setFillInValue then combines a cell with its
 * counterpart, hides it or marks an error, and missing column cells are created on demand, so the
 * tree can gain nodes during a calculation.
 */
package com.obvivio.spreadsheet.impl.output.emitter.pivot;

import com.obvivio.spreadsheet.impl.output.ErrorType;
import com.obvivio.spreadsheet.impl.output.pivot.PivotField;
import com.obvivio.spreadsheet.impl.output.pivot.PivotFieldCalculation;
import com.obvivio.spreadsheet.impl.output.pivot.PivotFieldOrientation;
import com.obvivio.spreadsheet.impl.output.pivot.PivotItem;
import com.obvivio.spreadsheet.impl.output.pivot.SubtotalType;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Holds one calculation's settings in mutable fields that the inner calculator classes read, so
 * calculate must set them before a calculator runs; each calculate call overwrites them.
 */
class CustomCalculation
{

    private PivotFieldCalculation calcType;
    private PivotTableTree.BaseItemType baseItemType;
    /**
     * Slot of the data field in each node's getNodeValues() list; every read and write below uses
     * only this slot, so other data fields' values are not touched.
     */
    private int dataFieldIndex;
    private PivotField basePivotField;
    private PivotItem baseItem;
    private final PivotTableImpl pivotTable;
    private final PivotTableNode rootNode;

    CustomCalculation(PivotTableImpl pivotTable, PivotTableNode rootNode)
    {
        this.pivotTable = pivotTable;
        this.rootNode = rootNode;
    }

    /**
     * Looks up the data field's position by name, then picks the calculator for calcType; any
     * calcType not listed falls to the default branch and nothing is written.
     */
    void calculate(PivotFieldImpl dataField,
        PivotFieldCalculation calcType,
        PivotField basePivotField,
        PivotItem baseItem,
        PivotTableTree.BaseItemType baseItemType)
    {
        this.basePivotField = basePivotField;
        this.baseItem = baseItem;
        this.dataFieldIndex = pivotTable.getDataFields().getIndex(dataField.getName());
        this.baseItemType = baseItemType;
        this.calcType = calcType;
        assert dataFieldIndex >= 0;
        DisplayAsBase calculator = null;
        switch (calcType)
        {
            case percentOfTotal :
                calculator = new PercentOfTotal();
                break;
            case percentOfRow :
                calculator = new PercentOfRow();
                break;
            case percentOfColumn :
                calculator = new PercentOfColumn();
                break;
            case index :
                calculator = new Index();
                break;
            case differenceFrom :
                calculator = new DiffFrom();
                break;
            case percentOf :
                calculator = new PercentOf();
                break;
            case percentDifferenceFrom :
                calculator = new PercentDiffFrom();
                break;
            case runningTotal :
                calculator = new RunningTotal();
                break;
            default :
                break;
        }
        if (calculator != null)
        {
            calculator.calc();
        }
    }

    protected PivotTableTree.BaseItemType getbaseItemType()
    {
        return baseItemType;
    }

    protected PivotFieldCalculation getCalcType()
    {
        return calcType;
    }

    /**
     * Shared traversal for all modes: walkTree updates children before parents while rowContext
     * and columnContext hold the cache indexes from the root down to the node being updated, and
     * each subclass's updateDisplayAsValue turns a node's raw value into its display-as value.
     */
    private abstract class DisplayAsBase
    {

        private final Stack<Integer> rowContext = new Stack<Integer>();
        private final Stack<Integer> columnContext = new Stack<Integer>();
        /**
         * When true, every row's column subtree is walked too, so each cell gets its own update;
         * CompareBase passes false and reaches columns itself.
         */
        private final boolean walkColumns;
        /**
         * When true, missing counterpart cells are created with 0.0 instead of left null, and rows
         * or cells with no next or previous neighbour are left as they are instead of being
         * blanked.
         */
        private boolean needsZeroValues;

        protected DisplayAsBase(boolean walkColumns)
        {
            this.walkColumns = walkColumns;
        }

        protected DisplayAsBase(boolean walkColumns, boolean needsZeroValues)
        {
            this.walkColumns = walkColumns;
            this.needsZeroValues = needsZeroValues;
        }

        protected void init()
        {
        }

        /**
         * init runs first so subclasses can cache totals or base-field data; walkTree starts at
         * level -1, so its own final update skips the root, which is then updated here after all
         * descendants.
         */
        void calc()
        {
            init();
            walkTree(rootNode, -1, true, null);
            updateDisplayAsValue(rootNode, rootNode);
        }

        protected boolean getNeedsZeroValues()
        {
            return needsZeroValues;
        }

        protected Stack<Integer> getRowContext()
        {
            return rowContext;
        }

        protected Stack<Integer> getColumnContext()
        {
            return columnContext;
        }

        protected abstract void updateDisplayAsValue(PivotTableNode node,
            PivotTableNode baseNode);

        /**
         * A byRow call treats node as a row: it becomes baseNode for everything beneath it, its
         * column subtree is walked first with an emptied column context and level 0, and then its
         * child rows are walked. Column calls only recurse through column children. Example: a row
         * R1 with one column C is updated as C, then R1 at the end of the column pass, then R1
         * again as a row.
         */
        protected void walkTree(PivotTableNode node,
            int level,
            boolean byRow,
            PivotTableNode baseNode)
        {
            PivotTableNodes nodes = null;
            if (byRow)
            {
                baseNode = node;
                if (walkColumns)
                {
                    clearColumnContext();
                    walkTree(node, 0, false, baseNode);
                }
                nodes = node.getRowNodes();
            }
            else
            {
                if (walkColumns)
                {
                    nodes = node.getColumnNodes();
                }
            }
            if (nodes != null)
            {
                for (PivotTableNode childNode : nodes)
                {
                    // Push before and pop after the recursive call, so the stack holds the path to
                    // childNode while childNode and its descendants are updated; the update of
                    // childNode happens inside its own walkTree, before this pop.
                    pushNodeContext(byRow, childNode);
                    walkTree(childNode, level + 1, byRow, baseNode);
                    popNodeContext(byRow);
                }
            }

            if (level >= 0)
                updateDisplayAsValue(node, baseNode);
        }

        /**
         * Returns the column child of parentNode with this cache index, creating it when absent
         * with an empty value list and a visible display-as value of 0.0, so callers can write
         * into the returned cell.
         */
        protected PivotTableNode getChildColumnNode(PivotTableNode parentNode,
            int columnIndex)
        {
            PivotTableNode node = parentNode.getColumnNode(columnIndex);
            if (node == null)
            {
                ArrayList values = new ArrayList();
                node = parentNode.addColumnNode(columnIndex,
                    pivotTable.getDataFields(),
                    values);
                setDisplayAsValue(node, 0.0);
            }
            return node;
        }

        /**
         * Pairs cells by cache index: node, usually rootNode, supplies the column structure to
         * follow, nodeToCopy the counterpart row and targetNode the row being written. Each target
         * cell is created if missing and handed with its counterpart to setFillInValue.
         * Counterpart cells are only looked up, and may be null, when the base is a fixed item and
         * zero values are not needed; otherwise they are created with 0.0.
         */
        protected void fillInValuesForRow(PivotTableNode node,
            PivotTableNode nodeToCopy,
            PivotTableNode targetNode)
        {
            // The current level is filled before descending; a null targetNode ends the recursion
            // only after setFillInValue has received it.
            setFillInValue(nodeToCopy, targetNode);
            if (targetNode == null)
            {
                return;
            }
            PivotTableNodes nodes = node.getColumnNodes();
            if (nodes != null)
            {
                for (PivotTableNode childNode : nodes)
                {
                    int cacheIndex = childNode.getPivotCacheIndex();
                    PivotTableNode childToCopy;
                    if (needsZeroValues)
                    {
                        childToCopy = nodeToCopy == null ? null
                            : getChildColumnNode(nodeToCopy, cacheIndex);
                    }
                    else
                    {
                        if (nodeToCopy == null)
                        {
                            childToCopy = null;
                        }
                        else
                        {
                            if (getbaseItemType() == PivotTableTree.BaseItemType.item)
                            {
                                childToCopy = nodeToCopy
                                    .getColumnNode(cacheIndex);
                            }
                            else
                            {
                                childToCopy = getChildColumnNode(nodeToCopy,
                                    cacheIndex);
                            }
                        }
                    }
                    fillInValuesForRow(childNode,
                        childToCopy,
                        getChildColumnNode(targetNode, cacheIndex));
                }
            }
        }

        /**
         * Writes the same error to targetNode and to every cell matching node's column structure,
         * creating missing cells so each column shows the error.
         */
        protected void fillInError(PivotTableNode node,
            PivotTableNode targetNode,
            ErrorType error)
        {
            setDisplayAsError(targetNode, error);
            PivotTableNodes nodes = node.getColumnNodes();
            if (nodes != null)
            {
                for (PivotTableNode childNode : nodes)
                {
                    fillInError(childNode,
                        getChildColumnNode(targetNode,
                            childNode.getPivotCacheIndex()),
                        error);
                }
            }
        }

        /**
         * Hides node and its own column descendants; unlike the two methods above it creates no
         * cells, so columns the row lacks stay absent.
         */
        protected void fillInBlanks(PivotTableNode node)
        {
            setVisibility(node, false);
            PivotTableNodes nodes = node.getColumnNodes();
            if (nodes != null)
            {
                for (PivotTableNode childNode : nodes)
                {
                    fillInBlanks(childNode);
                }
            }
        }

        /**
         * Does nothing here; the comparison subclasses override it to combine a cell with its
         * counterpart.
         */
        protected void setFillInValue(PivotTableNode nodeToCopy,
            PivotTableNode targetNode)
        {

        }

        protected void clearColumnContext()
        {
            columnContext.clear();
        }

        protected void pushNodeContext(boolean byRow, PivotTableNode node)
        {
            int cacheIndex = node.getPivotCacheIndex();
            if (byRow)
            {
                rowContext.push(cacheIndex);
            }
            else
            {
                columnContext.push(cacheIndex);
            }
        }

        /**
         * A pop on an empty stack is ignored, so the stack stays empty rather than throwing.
         */
        protected void popNodeContext(boolean byRow)
        {
            if (byRow)
            {
                if (!rowContext.isEmpty())
                    rowContext.pop();
            }
            else
            {
                if (!columnContext.isEmpty())
                    columnContext.pop();
            }
        }

        protected void setDisplayAsValue(PivotTableNode node, double value)
        {
            AccumulatorBase displayAs = getAccumulator(node);
            displayAs.setVisible(true);
            displayAs.setSubtotalValue(value);
        }

        protected void setDisplayAsError(PivotTableNode node, ErrorType error)
        {
            AccumulatorBase displayAs = getAccumulator(node);
            displayAs.setVisible(true);
            displayAs.setError(error);
        }

        protected void setVisibility(PivotTableNode node, boolean visible)
        {
            getAccumulator(node).setVisible(visible);
        }

        protected double getNodeValue(PivotTableNode node)
        {
            return getNodeValue(node, false);
        }

        protected double getDisplayAsValue(PivotTableNode node)
        {
            return getNodeValue(node, true);
        }

        /**
         * Stores the factory's displayAs accumulator in the data field's displayAs slot, replacing
         * what was there, so each setDisplayAsValue, setDisplayAsError or setVisibility call works
         * on that newly stored accumulator rather than adding to an earlier one.
         */
        private AccumulatorBase getAccumulator(PivotTableNode node)
        {
            AccumulatorBase[] values = node.getNodeValues().get(dataFieldIndex);
            AccumulatorBase displayAs = AccumulatorFactory
                .createAccumulator(SubtotalType.displayAs);
            values[SubtotalType.displayAs.getValue()] = displayAs;
            return displayAs;
        }

        /**
         * Returns the subtotal of the first non-null accumulator in array order; with displayAs
         * false the displayAs slot is skipped, so raw reads never return results written earlier
         * by this calculation. A null node reads as 0.0.
         */
        private double getNodeValue(PivotTableNode node, boolean displayAs)
        {
            if (node == null)
                return 0.0;
            AccumulatorBase[] values = node.getNodeValues().get(dataFieldIndex);
            for (AccumulatorBase value : values)
            {
                if ((value != null)
                    && (displayAs || value.getType() != SubtotalType.displayAs))
                    return value.getSubtotal();
            }
            return 0.0;
        }

        /**
         * Follows the current column path down from the root, giving the root's total for the
         * column being updated; with an empty column context, as when a row node is updated, this
         * is the grand total.
         */
        protected double getColumnTotal()
        {
            PivotTableNode n = rootNode;
            for (int i = 0; i < columnContext.size(); i++)
            {
                int index = columnContext.get(i);
                n = n.getColumnNode(index);
            }
            return getNodeValue(n);
        }

    }

    /**
     * Each value divided by the grand total read once in init; e.g. 25 / 200 = 0.125. A zero grand
     * total gives Infinity or NaN by double division.
     */
    private class PercentOfTotal extends DisplayAsBase
    {

        private double grandTotal;

        protected PercentOfTotal()
        {
            super(true);
        }

        @Override
        protected void init()
        {
            grandTotal = getNodeValue(rootNode);
        }

        @Override
        protected void updateDisplayAsValue(PivotTableNode node,
            PivotTableNode baseNode)
        {
            setDisplayAsValue(node, getNodeValue(node) / grandTotal);
        }

    }

    /**
     * baseNode is the row whose walk reached this cell, so each cell is divided by its row's
     * total; e.g. a cell of 30 in a row of 120 gives 0.25, and the row node itself gives 1.0
     * unless its total is 0.
     */
    private class PercentOfRow extends DisplayAsBase
    {

        protected PercentOfRow()
        {
            super(true);
        }

        @Override
        protected void updateDisplayAsValue(PivotTableNode node,
            PivotTableNode baseNode)
        {
            setDisplayAsValue(node, getNodeValue(node) / getNodeValue(baseNode));
        }

    }

    /**
     * Divides by getColumnTotal, which depends on the column context pushed by walkTree; e.g. a
     * cell of 30 under a column of 60 gives 0.5, while row nodes, updated with an empty column
     * context, are divided by the grand total.
     */
    private class PercentOfColumn extends DisplayAsBase
    {

        protected PercentOfColumn()
        {
            super(true);
        }

        @Override
        protected void updateDisplayAsValue(PivotTableNode node,
            PivotTableNode baseNode)
        {
            setDisplayAsValue(node, getNodeValue(node) / getColumnTotal());
        }

    }

    /**
     * value × grand total / (row total × column total); e.g. a cell of 10 with grand total 200,
     * row total 40 and column total 50 gives 2000 / 2000 = 1.0.
     */
    private class Index extends DisplayAsBase
    {

        private double grandTotal;

        protected Index()
        {
            super(true);
        }

        @Override
        protected void init()
        {
            grandTotal = getNodeValue(rootNode);
        }

        @Override
        protected void updateDisplayAsValue(PivotTableNode node,
            PivotTableNode baseNode)
        {
            setDisplayAsValue(node,
                (getNodeValue(node) * grandTotal)
                    / (getNodeValue(baseNode) * getColumnTotal()));
        }

    }

    /**
     * Passes needsZeroValues, so missing counterpart cells are created with 0.0 instead of staying
     * null.
     */
    private class RunningTotal extends CompareBase
    {

        protected RunningTotal()
        {
            super(true, false);
        }

        @Override
        protected void fillInBaseValuesForColumn(PivotTableNode node,
            PivotTableNode baseNode,
            int position)
        {
            setVisibility(baseNode, false);
        }

        @Override
        protected void fillInBaseValuesForRow(PivotTableNode node,
            PivotTableNode baseNode,
            PivotTableNode targetNode)
        {
            // The base row is paired with itself, so setFillInValue adds each cell's raw value to
            // the value it reports for itself.
            fillInValuesForRow(node, targetNode, targetNode);
        }

        /**
         * Writes to nodeToCopy, not targetNode: nodeToCopy's display-as becomes its own raw value
         * plus the value getDisplayAsValue reports for targetNode. A null nodeToCopy writes
         * nothing.
         */
        @Override
        protected void setFillInValue(PivotTableNode nodeToCopy,
            PivotTableNode targetNode)
        {
            if (nodeToCopy != null)
            {
                double displayValue = getDisplayAsValue(targetNode);
                double prevTotal = getNodeValue(nodeToCopy);
                setDisplayAsValue(nodeToCopy, prevTotal + displayValue);
            }

        }
    }

    /**
     * Cell minus counterpart, e.g. 120 − 100 = 20. The base item's rows are blanked and its
     * columns hidden.
     */
    private class DiffFrom extends CompareBase
    {

        protected DiffFrom()
        {
            super(false, false);
        }

        @Override
        protected void setFillInValue(PivotTableNode nodeToCopy,
            PivotTableNode targetNode)
        {
            // With a counterpart the difference is written. Without one, a next or previous base
            // hides the cell, while a fixed base item leaves it with no new display-as value.
            if ((getbaseItemType() == PivotTableTree.BaseItemType.item)
                || (nodeToCopy != null))
            {
                if (nodeToCopy != null)
                {
                    setDisplayAsValue(targetNode,
                        getNodeValue(targetNode) - getNodeValue(nodeToCopy));
                }
            }
            else
            {
                setVisibility(targetNode, false);
            }
        }

        @Override
        protected void fillInBaseValuesForColumn(PivotTableNode node,
            PivotTableNode baseNode,
            int position)
        {
            setVisibility(baseNode, false);
        }

        @Override
        protected void fillInBaseValuesForRow(PivotTableNode node,
            PivotTableNode baseNode,
            PivotTableNode targetNode)
        {
            fillInBlanks(targetNode);
        }
    }

    /**
     * Cell divided by counterpart, e.g. 50 / 200 = 0.25. needsFillInValues makes the next/previous
     * code call setFillInValue even when no neighbour exists.
     */
    private class PercentOf extends CompareBase
    {

        protected PercentOf()
        {
            super(false, true);
        }

        @Override
        protected void setFillInValue(PivotTableNode nodeToCopy,
            PivotTableNode targetNode)
        {
            // With a next or previous base and no neighbour the cell is compared with itself,
            // giving 1.0, e.g. the first item when the base is the previous item. With a fixed
            // item and no counterpart the base reads 0.0 and the divide-by-zero error is written.
            if (getbaseItemType() != PivotTableTree.BaseItemType.item
                && nodeToCopy == null)
                nodeToCopy = targetNode;
            double baseValue = getNodeValue(nodeToCopy);
            if (baseValue == 0)
                setDisplayAsError(targetNode, ErrorType.divideByZero);
            else
                setDisplayAsValue(targetNode,
                    getNodeValue(targetNode) / baseValue);
        }

        @Override
        protected void fillInBaseValuesForRow(PivotTableNode node,
            PivotTableNode baseNode,
            PivotTableNode targetNode)
        {
            fillInValuesForRow(node, targetNode, targetNode);
        }

        @Override
        protected void fillInBaseValuesForColumn(PivotTableNode node,
            PivotTableNode baseNode,
            int position)
        {
            // position is the depth of the cell's column; cells above the base field are hidden,
            // and the base item's own cells are compared with themselves, giving 1.0 or the
            // divide-by-zero error.
            if (position < getBaseFieldPosition())
            {
                setVisibility(baseNode, false);
            }
            else
            {
                setFillInValue(node, node);
            }
        }
    }

    /**
     * (cell − counterpart) / counterpart, e.g. (120 − 100) / 100 = 0.2. A fixed-item counterpart
     * that is zero or missing gives the divide-by-zero error.
     */
    private class PercentDiffFrom extends CompareBase
    {

        protected PercentDiffFrom()
        {
            super(false, false);
        }

        @Override
        protected void setFillInValue(PivotTableNode nodeToCopy,
            PivotTableNode targetNode)
        {
            if (getbaseItemType() != PivotTableTree.BaseItemType.item
                && nodeToCopy == null)
            {
                setVisibility(targetNode, false);
                return;
            }

            double baseValue = getNodeValue(nodeToCopy);
            if (baseValue == 0.0)
            {
                setDisplayAsError(targetNode, ErrorType.divideByZero);
            }
            else
            {
                setDisplayAsValue(targetNode,
                    (getNodeValue(targetNode) - baseValue) / baseValue);
            }
        }

        @Override
        protected void fillInBaseValuesForRow(PivotTableNode node,
            PivotTableNode baseNode,
            PivotTableNode targetNode)
        {
            fillInBlanks(targetNode);
        }

        @Override
        protected void fillInBaseValuesForColumn(PivotTableNode node,
            PivotTableNode baseNode,
            int position)
        {
            // Unlike PercentOf the base field's own depth is hidden too; only deeper cells under
            // the base item are compared with themselves, giving 0.0 or the divide-by-zero error.
            if (position <= getBaseFieldPosition())
            {
                setVisibility(baseNode, false);
            }
            else
            {
                setFillInValue(node, node);
            }
        }
    }

    /**
     * Walks rows only, so node and baseNode are the same row in updateDisplayAsValue. For each row
     * it finds the counterpart row or column named by the base field and item and hands pairs of
     * cells to setFillInValue, or to the fillInBase hooks when the cell belongs to the base item
     * itself.
     */
    private abstract class CompareBase extends DisplayAsBase
    {

        private PivotFieldOrientation baseFieldOrientation;
        private int baseFieldPosition;
        private int baseItemIndex;
        /**
         * When true, a next or previous lookup that finds no neighbour still runs the fill-in code
         * with a null counterpart, leaving the value to setFillInValue.
         */
        private final boolean needsFillInValues;

        protected CompareBase(boolean needsZeroValues, boolean needsFillInValues)
        {
            super(false, needsZeroValues);
            this.needsFillInValues = needsFillInValues;
        }

        @Override
        protected void init()
        {
            // Resolves the base field once: its depth along its axis and, for a fixed item, its
            // cache index. A base field on neither axis, an item with cache index -1, or an item
            // not found at that depth sets the orientation to hidden, which gives every row, the
            // root included, the N/A error.
            baseFieldOrientation = basePivotField.getOrientation();
            if ((baseFieldOrientation == PivotFieldOrientation.rowField)
                || (baseFieldOrientation == PivotFieldOrientation.columnField))
            {
                baseFieldPosition = pivotTable.getFieldPosition(basePivotField);
                assert baseFieldPosition >= 0 : "base pivot field not found"; //$NON-NLS-1$
                if (getbaseItemType() == PivotTableTree.BaseItemType.item)
                {
                    baseItemIndex = ((PivotItemImpl)baseItem).getCacheIndex();
                    if ((baseItemIndex == -1)
                        || (!itemExist(rootNode,
                            -1,
                            baseFieldOrientation == PivotFieldOrientation.rowField)))
                    {
                        baseFieldOrientation = PivotFieldOrientation.hidden;
                    }
                }
            }
            else
            {
                baseFieldOrientation = PivotFieldOrientation.hidden;
            }
        }

        /**
         * Depth-first search from the root (level -1) down to baseFieldPosition, true once a node
         * at exactly that depth has baseItemIndex; deeper levels are never visited. E.g. with
         * position 1 only the root's grandchildren are compared.
         */
        private boolean itemExist(PivotTableNode node, int level, boolean byRow)
        {
            if (level == baseFieldPosition
                && baseItemIndex == node.getPivotCacheIndex())
            {
                return true;
            }
            if (level < baseFieldPosition)
            {
                PivotTableNodes nodes = byRow ? node.getRowNodes() : node
                    .getColumnNodes();
                if (nodes != null)
                {
                    for (PivotTableNode childNode : nodes)
                    {
                        if (itemExist(childNode, level + 1, byRow))
                        {
                            return true;
                        }
                    }
                }
            }
            return false;
        }

        @Override
        protected void updateDisplayAsValue(
            PivotTableNode node,
            PivotTableNode baseNode)
        {
            // A column base field needs the row's whole column tree: the column context is rebuilt
            // from empty while walking the root's columns, and the row's own cell is hidden
            // afterwards.
            if (baseFieldOrientation == PivotFieldOrientation.columnField)
            {
                clearColumnContext();
                processRowForColumn(baseNode, rootNode);
                setVisibility(baseNode, false);
            }
            else
            {
                if (baseFieldOrientation == PivotFieldOrientation.rowField)
                {
                    // rowContext size minus one is the row's depth, -1 for the root; rows above
                    // the base field's depth and nodes with a negative cache index get no
                    // comparison and are blanked.
                    if (node.getPivotCacheIndex() < 0
                        || ((getRowContext().size() - 1) < baseFieldPosition))
                    {
                        fillInBlanks(node);
                    }
                    else
                    {
                        if (getbaseItemType() == PivotTableTree.BaseItemType.item)
                        {
                            processRowNode(node);
                        }
                        else
                        {
                            processNextPrevItemForRow(getbaseItemType() != PivotTableTree.BaseItemType.previous,
                                node);
                        }
                    }
                }
                else
                {
                    // Hidden orientation: the row and all its column cells get the N/A error.
                    fillInError(rootNode, node, ErrorType.na);
                }
            }

        }

        /**
         * Follows the row context down to the base field's depth. A row at that depth uses its
         * sibling as counterpart; a deeper row uses the nearest sibling at the base depth that
         * holds the same remaining path, and its cells are filled against the matching row under
         * it.
         */
        private void processNextPrevItemForRow(boolean useNext, PivotTableNode target)
        {
            PivotTableNode parentNode = rootNode;
            Stack<Integer> context = getRowContext();
            PivotTableNode nodeToCopy = null;
            for (int position = 0; position <= baseFieldPosition; position++)
            {
                PivotTableNode currentNode = parentNode.getRowNode(context
                    .get(position));
                if (position == baseFieldPosition)
                {
                    if (baseFieldPosition == context.size() - 1)
                    {
                        nodeToCopy = getNextPrevRow(parentNode,
                            currentNode,
                            useNext);
                        // No neighbour: the row is blanked unless zero values are wanted, in which
                        // case it is left as it is; modes with needsFillInValues carry on with a
                        // null counterpart.
                        if (nodeToCopy == null && !needsFillInValues)
                        {
                            if (!getNeedsZeroValues())
                            {
                                fillInBlanks(target);
                            }
                            return;
                        }
                        fillInValuesForRow(rootNode, nodeToCopy, target);
                    }
                    else
                    {
                        nodeToCopy = getNextPrevChildRowNode(parentNode,
                            currentNode,
                            useNext);
                        if (nodeToCopy == null
                            && (!getNeedsZeroValues() && !needsFillInValues))
                        {
                            fillInBlanks(target);
                        }
                        else
                        {
                            fillInValuesForRow(rootNode, nodeToCopy, target);
                        }
                    }
                }
                else
                {
                    parentNode = currentNode;
                }
            }
        }

        /**
         * Finds currentNode among parentNode's rows by cache index and returns its neighbour; the
         * loop bounds give the last row no next and the first no previous. E.g. rows 5, 7, 9: next
         * of 7 is 9, previous of 7 is 5, next of 9 is null.
         */
        private PivotTableNode getNextPrevRow(PivotTableNode parentNode,
            PivotTableNode currentNode, boolean useNext)
        {
            PivotTableNodes nodes = parentNode.getRowNodes();
            if (nodes != null)
            {
                int size = nodes.size() - 1;
                if (useNext)
                {
                    for (int i = 0; i < size; i++)
                    {
                        if (nodes.get(i).getPivotCacheIndex() == currentNode
                            .getPivotCacheIndex())
                        {
                            return nodes.get(i + 1);
                        }
                    }
                }
                else
                {
                    for (int i = size; i > 0; i--)
                    {
                        if (nodes.get(i).getPivotCacheIndex() == currentNode
                            .getPivotCacheIndex())
                        {
                            return nodes.get(i - 1);
                        }
                    }
                }

            }
            return null;
        }

        /**
         * Column form of processNextPrevItemForRow for one row and the current column context:
         * cells on the path above the base depth are hidden, and the cell at the context is filled
         * against the same row's neighbouring column at the base depth.
         */
        private void processNextPrevItemForColumn(
            PivotTableNode target,
            boolean useNext)
        {
            PivotTableNode parentNode = rootNode;
            PivotTableNode targetParentNode = target;
            Stack<Integer> context = getColumnContext();
            int size = context.size();
            PivotTableNode nodeToCopy = null;
            for (int level = 0; level <= baseFieldPosition; level++)
            {
                int index = context.get(level);
                PivotTableNode currentNode = parentNode.getColumnNode(index);
                // Cells on the path are created in the target row as the walk descends, so
                // targetParentNode is never null.
                PivotTableNode childNode = getChildColumnNode(targetParentNode, index);
                if (level == baseFieldPosition)
                {
                    if (baseFieldPosition == size - 1)
                    {
                        nodeToCopy = getNextPrevColumnItem(parentNode,
                            currentNode,
                            targetParentNode,
                            useNext);
                        if (nodeToCopy == null && !needsFillInValues)
                        {
                            if (!getNeedsZeroValues())
                            {
                                setVisibility(childNode, false);
                            }
                            return;
                        }
                        setFillInValue(nodeToCopy, childNode);
                        return;
                    }
                    else
                    {
                        PivotTableNode targetChildNode = getChildNodeAtColumnContext(target);
                        nodeToCopy = getNextPrevChildColumnNode(parentNode,
                            currentNode,
                            useNext,
                            targetParentNode);
                        setFillInValue(nodeToCopy, targetChildNode);
                    }
                }
                else
                {
                    setVisibility(childNode, false);
                    parentNode = currentNode;
                    targetParentNode = childNode;
                }
            }
        }

        /**
         * Steps through neighbouring columns at the base depth until one exists in the pivot's own
         * column tree with the rest of the current column path, then returns the target row's cell
         * along that path, creating it. Only cache indexes are compared, so a cell of the target
         * row can serve as currentNode for the next step. Returns null when the neighbours run
         * out.
         */
        private PivotTableNode getNextPrevChildColumnNode(
            PivotTableNode parentNode,
            PivotTableNode currentNode,
            boolean useNext,
            PivotTableNode targetParentNode)
        {
            PivotTableNode nodeToCopy = null;
            while (true)
            {
                nodeToCopy = getNextPrevColumnItem(parentNode,
                    currentNode,
                    targetParentNode,
                    useNext);
                if (nodeToCopy == null)
                    return null;
                if (getColumnItemAtContext(parentNode
                    .getColumnNode(nodeToCopy.getPivotCacheIndex()), false) == null)
                {
                    currentNode = nodeToCopy;
                }
                else
                {
                    return getColumnItemAtContext(nodeToCopy, true);
                }
            }
        }

        /**
         * Row form: skips neighbouring rows that lack the rest of the row path and returns the
         * matching descendant, or null.
         */
        private PivotTableNode getNextPrevChildRowNode(
            PivotTableNode parentNode,
            PivotTableNode currentNode, boolean useNext)
        {
            PivotTableNode nodeToCopy = null;
            while (true)
            {
                PivotTableNode nextPrevRow = getNextPrevRow(parentNode, currentNode, useNext);
                if (nextPrevRow == null)
                    return null;
                if ((nodeToCopy = getRowItemAtContext(nextPrevRow)) == null)
                {
                    currentNode = nextPrevRow;
                }
                else
                {
                    return nodeToCopy;
                }
            }
        }

        /**
         * Like getNextPrevRow over parentNode's column children, but returns the target row's cell
         * for the neighbour's cache index, creating it if absent.
         */
        private PivotTableNode getNextPrevColumnItem(
            PivotTableNode parentNode,
            PivotTableNode currentNode,
            PivotTableNode targetParentNode,
            boolean useNext)
        {
            PivotTableNodes nodes = parentNode.getColumnNodes();
            if (nodes != null)
            {
                int size = nodes.size() - 1;
                if (useNext)
                {
                    for (int i = 0; i < size; i++)
                    {
                        if (nodes.get(i).getPivotCacheIndex() == currentNode
                            .getPivotCacheIndex())
                        {
                            int index = nodes.get(i + 1).getPivotCacheIndex();
                            return getChildColumnNode(targetParentNode, index);
                        }
                    }
                }
                else
                {
                    for (int i = size; i > 0; i--)
                    {
                        if (nodes.get(i).getPivotCacheIndex() == currentNode
                            .getPivotCacheIndex())
                        {
                            int index = nodes.get(i - 1).getPivotCacheIndex();
                            return getChildColumnNode(targetParentNode, index);
                        }
                    }
                }
            }
            return null;
        }

        /**
         * Follows the row context levels below the base field from parentNode, returning null as
         * soon as a level is missing.
         */
        private PivotTableNode getRowItemAtContext(PivotTableNode parentNode)
        {
            Stack<Integer> context = getRowContext();
            int size = context.size();
            PivotTableNode node = parentNode;
            for (int level = baseFieldPosition + 1; level < size; level++)
            {
                int index = context.get(level);
                node = node.getRowNode(index);
                if (node == null)
                    return null;
            }
            return node;
        }

        /**
         * Column form; with createMissingNodes true, missing cells are created instead of ending
         * the walk with null.
         */
        private PivotTableNode getColumnItemAtContext(
            PivotTableNode parentNode,
            boolean createMissingNodes)
        {
            Stack<Integer> context = getColumnContext();
            int size = context.size();
            PivotTableNode node = parentNode;
            for (int level = baseFieldPosition + 1; level < size; level++)
            {
                int index = context.get(level);
                node = createMissingNodes ? getChildColumnNode(node, index)
                    : node.getColumnNode(index);
                if (node == null)
                    return null;
            }
            return node;
        }

        protected int getBaseFieldPosition()
        {
            return baseFieldPosition;
        }

        protected abstract void fillInBaseValuesForRow(
            PivotTableNode node,
            PivotTableNode baseNode,
            PivotTableNode targetNode);

        protected abstract void fillInBaseValuesForColumn(
            PivotTableNode node,
            PivotTableNode baseNode,
            int position);

        /**
         * Pre-order walk of the pivot's column tree from rootNode, with the column context holding
         * the path, computing the row's cell for each path; the first visit, with an empty
         * context, handles the row node itself. For next or previous bases, cells above the base
         * depth are hidden.
         */
        private void processRowForColumn(
            PivotTableNode node,
            PivotTableNode parentNode)
        {
            if (getbaseItemType() == PivotTableTree.BaseItemType.item)
            {
                processColumn(node);
            }
            else
            {
                int contextSize = getColumnContext().size() - 1;
                if (contextSize < baseFieldPosition)
                {
                    setVisibility(getChildNodeAtColumnContext(node), false);
                }
                else
                {
                    processNextPrevItemForColumn(node,
                        getbaseItemType() != PivotTableTree.BaseItemType.previous);
                }
            }
            PivotTableNodes nodes = parentNode.getColumnNodes();
            if (nodes != null)
            {
                for (PivotTableNode childNode : nodes)
                {
                    pushNodeContext(false, childNode);
                    processRowForColumn(node, childNode);
                    popNodeContext(false);
                }
            }
        }

        /**
         * Walks node's cells along the whole column context, outermost first because a Stack
         * iterates from the bottom, creating missing cells.
         */
        private PivotTableNode getChildNodeAtColumnContext(PivotTableNode node)
        {
            for (Integer columnIndex : getColumnContext())
            {
                node = getChildColumnNode(node, columnIndex);
            }
            return node;
        }

        /**
         * For a fixed base item: targetNode follows the real column path in the row, creating
         * cells, while nodeToCopy in the pivot's column tree and baseNode in the row follow the
         * same path with the base item's index at the base depth, becoming null when absent. E.g.
         * path [4, 9] with base position 0 and base item 6 pairs the row's cell [4, 9] with its
         * cell [6, 9].
         */
        private void processColumn(PivotTableNode node)
        {
            boolean originalContext = false;
            PivotTableNode nodeToCopy = rootNode;
            PivotTableNode baseNode = node;
            PivotTableNode targetNode = node;
            for (int level = 0; level < getColumnContext().size(); level++)
            {
                int cacheIndex = getColumnContext().get(level);
                targetNode = getChildColumnNode(targetNode, cacheIndex);
                if (level == baseFieldPosition)
                {
                    if (cacheIndex == baseItemIndex)
                    {
                        originalContext = true;
                    }
                    else
                    {
                        cacheIndex = baseItemIndex;
                    }
                }
                if (nodeToCopy != null)
                    nodeToCopy = nodeToCopy.getColumnNode(cacheIndex);
                if (baseNode != null)
                    baseNode = baseNode.getColumnNode(cacheIndex);
            }
            int contextSize = getColumnContext().size() - 1;
            // The base item's own cells, and cells above the base depth, go to the subclass's base
            // hook; a path the pivot lacks for the base item gets N/A; otherwise the cell is
            // combined with the row's base-item cell, which may be null.
            if (originalContext || contextSize < baseFieldPosition)
            {
                fillInBaseValuesForColumn(baseNode,
                    targetNode,
                    contextSize);
            }
            else if (nodeToCopy == null && contextSize >= baseFieldPosition)
            {
                setDisplayAsError(targetNode, ErrorType.na);
            }
            else
            {
                setFillInValue(baseNode, targetNode);
            }
        }

        /**
         * Row form for a fixed base item: the counterpart path replaces the row's index at the
         * base depth with baseItemIndex and is followed from the root. E.g. context [3, 8] with
         * base position 1 and base item 5 gives the counterpart root → 3 → 5.
         */
        private void processRowNode(PivotTableNode node)
        {
            PivotTableNode nodeToCopy = rootNode;
            boolean originalContext = false;
            Stack<Integer> context = getRowContext();
            for (int level = 0; level < context.size(); level++)
            {
                int cacheIndex = context.get(level);
                if (level == baseFieldPosition)
                {
                    // Rows of the base item, and rows nested under it, stop here before
                    // descending; the shown subclasses fill such rows using only the target row.
                    if (cacheIndex == baseItemIndex)
                    {
                        originalContext = true;
                        break;
                    }
                    cacheIndex = baseItemIndex;
                }
                nodeToCopy = nodeToCopy.getRowNode(cacheIndex);
                if (nodeToCopy == null)
                    break;
            }
            if (originalContext)
            {
                fillInBaseValuesForRow(rootNode, nodeToCopy, node);
            }
            else
            {
                // A base-item path missing from the tree gives N/A across the whole row.
                if (nodeToCopy == null)
                {
                    fillInError(rootNode, node, ErrorType.na);
                }
                else
                {
                    fillInValuesForRow(rootNode, nodeToCopy, node);
                }
            }
        }
    }
}
