package com.obvivio.spreadsheet.impl.report.design;

import com.obvivio.spreadsheet.impl.report.ReportContext;
import com.obvivio.spreadsheet.impl.util.Copier;
import com.obvivio.spreadsheet.impl.util.CopyInfo;
import com.obvivio.spreadsheet.impl.util.Copyable;

import java.util.List;

/**
 * A data range is a container that lies at the crossing of a row section and a column
 * section, and so has a parent and a container in each direction.
 *
 */
public class DataRange extends ContainableContainer implements Copyable<DataRange>
{
    /**
     * Parent for rows - may be {@code null}.
     */
    private Section rowParent;

    /**
     * Parent for columns - may be {@code null}.
     */
    private Section columnParent;

    /**
     * Container for rows - may be {@code null}.
     */
    private ContainableContainer rowContainer;

    /**
     * Container for columns - may be {@code null}.
     */
    private ContainableContainer columnContainer;

    /**
     * If this object has no parent, find a parent from this copy source.
     */
    private DataRange copySource = null;

    /**
     * Create a data range.
     *
     * @param     rowParent The row section.
     * @param     columnParent The column section.
     */
    DataRange(Section rowParent, Section columnParent)
    {
        // Both sections must be non-null here, although the parent fields may later be set to
        // null. The name joins the parents' names, e.g. "A" and "B" give "A+B".
        super(rowParent.getName() + "+" + columnParent.getName(), rowParent.getLength(), columnParent.getLength());

        this.rowParent = rowParent;
        this.columnParent = columnParent;
    }

    /**
     * Internal copy constructor for {@code Copier}.
     *
     * @param copier The copier object.
     * @param copyInfo Copy information.
     * @param copySource The object to copy.
     */
    private DataRange(DataRangeCopier copier, CopyInfo copyInfo, DataRange copySource)
    {
        super(copier, copyInfo, copySource);

        // Registered after the superclass copy; the parents and containers are mapped later in
        // continueCopy.
        copier.registerCopy(copyInfo, copySource, this);
    }

    /**
     * Get the section parent in the given direction.
     *
     * @param     direction The direction of the parent.
     * @return    The parent section, may be {@code null}.
     */
    public Section getParent(Direction direction) throws IllegalStateException
    {
        return direction.isRow() ? rowParent : columnParent;
    }

    /**
     * Get the container for the given direction.
     *
     * @param     direction The direction of the container.
     * @return    The container for the given direction, may be {@code null}.
     */
    public ContainableContainer getContainer(Direction direction)
    {
        return direction.isRow() ? rowContainer : columnContainer;
    }

    /**
     * Whether this is the root data range, i.e. its row parent lies directly in the sheet.
     *
     * @return    {@code true} if this data range is the root data range.
     */
    public boolean isRoot()
    {
        // A data range without a row parent is never the root.
        return (rowParent != null) && rowParent.getContainer().isSheet();
    }

    /**
     * General getter of direction-dependent position.
     *
     * @param     direction The direction of the position.
     * @throws    IllegalStateException When disconnected.
     */
    @Override
    public int getPosition(Direction direction)
    {
        ContainableContainer cont = getContainer(direction);
        // Both containers are null until set, so a data range that is not yet connected has no
        // position.
        if (cont == null)
        {
            throw new IllegalStateException("disconnected data range has no position");
        }

        return cont.getPosition(this, direction);
    }

    /**
     * Get the index of this data range relative to the upper left of the sheet.
     *
     * @param     direction The direction of the index.
     * @return    the index of this data range relative to the upper left of the sheet.
     * @throws    IllegalStateException When disconnected.
     */
    @Override
    public int getSheetPosition(Direction direction)
    {
        ContainableContainer cont = getContainer(direction);
        if (cont == null)
        {
            throw new IllegalStateException("disconnected data range has no position");
        }

        // Example: a container at sheet column 4 holding this range at position 2 gives sheet
        // position 6.
        return cont.getSheetPosition(direction) + getPosition(direction);
    }

    /**
     * Get the data range of this container.
     *
     * @return    This data range.
     */
    @Override
    public DataRange getDataRange()
    {
        return this;
    }

    /**
     * A data range has two parent contexts - one per direction.
     *
     * @return    The number of parent contexts for this data range - always 2.
     */
    @Override
    public int getParentContextCount()
    {
        return 2;
    }

    /**
     * Get the parent context (the container that holds this data range, found through
     * the row or column parent section).
     *
     * @param     index The parent index (either 0 or 1).
     * @return    The parent context, or {@code null} if none is found.
     * @throws    IndexOutOfBoundsException If the index if less than 0 or >= 2.
     */
    @Override
    public ReportContext getParentContext(int index)
    {
        if ((index < 0) || (index >= 2))
        {
            throw new IndexOutOfBoundsException("Bad data range parent index: " + index);
        }

        // Index 0 searches the row parent's column-direction content, and index 1 searches the
        // column parent's row-direction content.
        return (index == 0) ? getParentContext(rowParent, Direction.column) :
            getParentContext(columnParent, Direction.row);
    }

    /**
     * Both the row and the column container must be set and in the report.
     */
    @Override
    public boolean isInReport()
    {
        // A data range that is only connected in one direction is not in the report.
        return (rowContainer != null) && rowContainer.isInReport() &&
            (columnContainer != null) && columnContainer.isInReport();
    }

    @Override
    public DataRange asDataRange() throws IllegalStateException
    {
        return this;
    }

    @Override
    public boolean isDataRange()
    {
        return true;
    }

    @Override
    public Copier<DataRange> getCopier()
    {
        return new DataRangeCopier();
    }

    /**
     * Get the section parent for a cross-section data range; for a data range this is its parent
     * in the given direction.
     *
     * @param     direction The direction of the parent.
     */
    @Override
    Section getParentForCrossSectionDataRange(Direction direction) throws IllegalStateException
    {
        return getParent(direction);
    }

    /**
     * Push containables (or part of them) by a certain number of rows or columns.
     *
     * @param     direction The direction of the push.
     * @param     pushAmount The number of rows or columns to push by.
     * @param     pushIndex The index of the containable at which pushing begins.
     */
    @Override
    void push(Direction direction, int pushAmount, int pushIndex) throws IllegalArgumentException,
        NotEnoughSpaceException
    {
        super.push(direction, pushAmount, pushIndex);
    }

    /**
     * Grow this data range through its parent in the given direction.
     *
     * @param     direction The direction of growth.
     * @param     position Starting position of the growth.
     * @param     amount The number of rows or columns by which to grow.
     * @return    A list of containables to shrink.
     */
    @Override
    List<ShrinkSpec> grow(Direction direction, int position, int amount)
        throws IllegalArgumentException
    {
        // Growth is handed to the parent section for that direction, which must not be null.
        return getParent(direction).grow(position, amount);
    }

    /**
     * Shrink this data range through its parent in the given direction.
     *
     * @param     direction The direction of shrinking.
     * @param     position Starting position of the shrinking.
     * @param     amount The number of rows or columns by which to shrink.
     * @param     discardContent Whether to discard the content in the given position range.
     */
    @Override
    void shrink(Direction direction, int position, int amount, boolean discardContent)
        throws IllegalArgumentException, ContentLossException
    {
        // With discardContent false, a shrink that would lose content can throw
        // ContentLossException.
        getParent(direction).shrink(direction, position, amount, discardContent);
    }

    /**
     * If not {@code null} this data range was copied from this value.
     *
     * @return    If not {@code null} this data range was copied from this value.
     */
    DataRange getCopySource()
    {
        // Follows the whole chain of copy sources and returns the end of the chain, not only the
        // direct source.
        return copySource != null ? getCopySourceHelper() : null;
    }

    /**
     * Updates the container object.
     *
     * @param     direction The direction of the container.
     * @param     container The new container.
     */
    void setContainer(Direction direction, ContainableContainer container)
    {
        if (direction.isRow())
        {
            rowContainer = container;
        }
        else
        {
            columnContainer = container;
        }
    }

    /**
     * Updates the parent object.
     *
     * @param     direction The direction of the parent.
     * @param     parent The new parent.
     */
    void setParent(Direction direction, Section parent)
    {
        // A parent section must run in the same direction as the slot it fills; null clears the
        // slot.
        assert (parent == null) || direction.equals(parent.getDirection());
        if (direction.isRow())
        {
            rowParent = parent;
        }
        else if (direction.isColumn())
        {
            columnParent = parent;
        }
    }

    /**
     * Fills missing parents from the copy source.
     */
    void setParentsFromCopySource()
    {
        DataRange copySrc = getCopySource();
        if (copySrc != null)
        {
            // Only missing parents are filled in, so parents already mapped by the copy are kept.
            if (columnParent == null)
            {
                columnParent = copySrc.columnParent;
            }

            if (rowParent == null)
            {
                rowParent = copySrc.rowParent;
            }

            // The copy source must supply both parents, since the name is built from both.
            assert (rowParent != null) && (columnParent != null);
            // The name is rebuilt because the parents may have changed since construction.
            setName(rowParent.getName() + "+" + columnParent.getName());
        }
    }

    /**
     * Clear the reference to be copied from.
     *
     * This is separate from setting the parents from the copy source so that
     * the parents can be set more than once before the source is cleared.
     */
    void clearCopySource()
    {
        copySource = null;
    }

    /**
     * Get the first parent context that directly or transitively contains this data range.
     *
     * @param     context A row or column container
     * @param     dir The direction of the parent container's children.
     * @return    The parent context that has the requested direction of children.
     */
    private ContainableContainer getParentContext(ContainableContainer context, Direction dir)
    {
        if (context == null)
        {
            return null;
        }

        // Searches depth-first through nested data ranges; the first container that holds this
        // range directly is returned.
        for (Containable c : context.getContent(dir))
        {
            if (c.isDataRange())
            {
                if (c == this)
                {
                    return context;
                }

                ContainableContainer parentContext = getParentContext(c.asDataRange(), dir);
                if (parentContext != null)
                {
                    return parentContext;
                }
            }
        }

        return null;
    }

    /**
     * Does the hard work to find the copy source by recursively finding the deepest copySource.
     *
     * @return    the topmost copy source (may be {@code this})
     */
    private DataRange getCopySourceHelper()
    {
        // Recursion stops at the first range without a copy source.
        return copySource != null ? copySource.getCopySourceHelper() : this;
    }

    /**
     * Inner class data range copier.
     */
    private class DataRangeCopier extends Copier<DataRange>
    {
        @Override
        protected DataRange makeDeepCopy(CopyInfo copyInfo)
        {
            return new DataRange(this, copyInfo, DataRange.this);
        }

        @Override
        public boolean continueCopy(CopyInfo copyInfo, int iteration)
        {
            // Each reference maps to its copied counterpart, or to null when the object was not
            // part of the copy.
            getTheCopy().rowParent = copyInfo.getDestinationObject(rowParent);
            getTheCopy().columnParent = copyInfo.getDestinationObject(columnParent);
            getTheCopy().rowContainer = copyInfo.getDestinationObject(rowContainer);
            getTheCopy().columnContainer = copyInfo.getDestinationObject(columnContainer);

            // If a parent isn't part of the copy, remember the copy source to take the parents from.
            if ((getTheCopy().rowParent == null) || (getTheCopy().columnParent == null))
            {
                getTheCopy().copySource = DataRange.this;
            }

            return super.continueCopy(copyInfo, iteration);
        }
    }
}
