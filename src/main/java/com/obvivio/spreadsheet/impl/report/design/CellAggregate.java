package com.obvivio.spreadsheet.impl.report.design;

import com.obvivio.spreadsheet.impl.report.Parentable;
import com.obvivio.spreadsheet.impl.report.style.Format;
import com.obvivio.spreadsheet.impl.report.style.PackageFactory;
import com.obvivio.spreadsheet.impl.util.CopierHelper;
import com.obvivio.spreadsheet.impl.util.CopyInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Base class for row and column. Keeps the cells of this row or column, keyed by the
 * crossing row or column.
 */
public abstract class CellAggregate implements Containable, Parentable
{
    /** Container of this row or column. */
    private ContainableContainer container;

    /** Cells that belong to this row or column, keyed by the crossing aggregate. */
    private final Map<CellAggregate, Cell> cells = new HashMap<CellAggregate, Cell>();

    /** Format style. */
    private Format format;

    /** Whether this aggregate is frozen. */
    private boolean isFrozen = false;

    /** Cached effective format. */
    private Format cachedEffectiveFormat = null;

    /**
     * Creates an aggregate in the given container.
     * @param       container The container of this row or column.
     */
    CellAggregate(ContainableContainer container)
    {
        this.container = container;
        this.format = PackageFactory.createFormat();
    }

    CellAggregate(CopierHelper copier, CopyInfo copyInfo, CellAggregate source)
    {
        // A row can only be copied into a row and a column into a column.
        assert this.isRow() == source.isRow();

        // Can't copy frozen objects.
        assert !source.isFrozen : "can't copy a frozen aggregate";

        // The container should exist on the destination so try to look it up.  If it doesn't exist
        // create a new disembodied one.
        container = copyInfo.getDestinationObject(source.container);
        // The source container may not be part of this copy, in which case the copy gets a
        // disembodied container built from the source.
        if (container == null)
        {
            // The disembodied container is built for this copy and its source, typed as a row or a
            // column to match.
            container = isRow() ? new DisembodiedContainableContainer(copier, copyInfo, source.asRow(), asRow(),
                                                                      source.container) :
                          new DisembodiedContainableContainer(copier, copyInfo, source.asColumn(), asColumn(),
                                                              source.container);
        }

        // Copy format
        format = copier.deepCopy(copyInfo, source.format);
    }

    Cell getCell(CellAggregate aggregate)
    {
        // Returns null when no cell crosses the given aggregate.
        return cells.get(aggregate);
    }

    public Direction getDirection()
    {
        // The direction comes from isRow, which only Row overrides.
        return isRow() ? Direction.row : Direction.column;
    }

    @Override
    public CellAggregate asCellAggregate() throws IllegalStateException
    {
        return this;
    }

    @Override
    public Column asColumn() throws IllegalStateException
    {
        throw new IllegalStateException("Not a column containable.");
    }

    @Override
    public DataRange asDataRange() throws IllegalStateException
    {
        throw new IllegalStateException("Not a data range containable.");
    }

    @Override
    public Row asRow() throws IllegalStateException
    {
        throw new IllegalStateException("Not a row containable.");
    }

    @Override
    public Section asSection() throws IllegalStateException
    {
        throw new IllegalStateException("Not a section containable.");
    }

    @Override
    public ContainableContainer asContainableContainer() throws IllegalStateException
    {
        throw new IllegalStateException("Not a section container containable.");
    }

    @Override
    public boolean isCellAggregate()
    {
        return true;
    }

    @Override
    public boolean isColumn()
    {
        return false;
    }

    @Override
    public boolean isDataRange()
    {
        return false;
    }

    @Override
    public boolean isRow()
    {
        return false;
    }

    @Override
    public boolean isContainableContainer()
    {
        return false;
    }

    @Override
    public boolean isSection()
    {
        return false;
    }

    public boolean isEmpty()
    {
        // An aggregate with no cells counts as empty, and so does one whose cells are all empty.
        for (Cell cell : cells.values())
        {
            if (!cell.isEmpty())
            {
                return false;
            }
        }

        return true;
    }

    @Override
    public Format getFormat()
    {
        // If frozen, return the actual format so it can be altered directly
        if (isFrozen)
        {
            return format;
        }

        // Return a copy of the format, necessary to set properly
        return format.getCopier().copy();
    }

    @Override
    public void setFormat(Format fmt) throws IllegalStateException
    {
        if (isFrozen)
        {
            throw new IllegalStateException(
                "Cannot set format on a frozen cell aggregate.  Contents can be altered directly by modifying the " +
                    "object returned by getFormat.");
        }

        // Must be a copy of the format, since we store it directly
        format = fmt.getCopier().copy();
    }

    @Override
    public Format getEffectiveFormat()
    {
        // The cache is only filled once frozen, when the format and parents can no longer change.
        if (isFrozen)
        {
            // Compute effective format once
            if (cachedEffectiveFormat == null)
            {
                // Keep a standalone copy of the computed effective format.
                cachedEffectiveFormat = PackageFactory.createFormat(
                    PackageFactory.createFormat(this));
            }
            return cachedEffectiveFormat;

        }

        return PackageFactory.createFormat(this);
    }

    /**
     * Rows and columns can only have one parent each - their container.
     */
    @Override
    public int getParentCount()
    {
        return 1;
    }

    @Override
    public Parentable getParent(int i)
    {
        // The container is the only parent, at index 0.
        if (i != 0)
        {
            throw new IndexOutOfBoundsException("" + i);
        }
        return container;
    }

    /**
     * Get the index of this cross section relative to the upper left of the sheet.
     *
     * @param dir The direction of the index.
     * @return Index of this cross section relative to the upper left of the sheet.
     */
    public int getSheetPosition(Direction dir)
    {
        // Example: a container starting at sheet row 10, holding this row at position 3, gives
        // sheet position 13.
        return getContainer().getSheetPosition(dir) + getPosition(dir);
    }

    /**
     * Get the index of this cross section relative to the upper left of the sheet.
     * @return The index of this cross section relative to the upper left of the sheet.
     */
    public int getSheetPosition()
    {
        return getSheetPosition(getDirection());
    }

    @Override
    public void freeze()
    {
        // Freezing cascades to every cell; a cell crossing two frozen aggregates gets frozen
        // twice, which only sets the flag again.
        isFrozen = true;
        for (Cell cell : cells.values())
        {
            cell.freeze();
        }
    }

    protected ContainableContainer getContainer()
    {
        return container;
    }

    /**
     * Updates the container.
     */
    void updateContainer(ContainableContainer container)
    {
        this.container = container;
    }

    /**
     * Stores the cell crossing the other aggregate, points the cell at this row or column and
     * makes sure the other aggregate refers to the same cell.
     *
     * @param otherAggregate Another aggregate (with opposite direction)
     * @param cell the intersecting cell
     */
    void setCell(CellAggregate otherAggregate, Cell cell)
    {
        // The map is keyed by the crossing aggregate, so a second cell for the same crossing
        // replaces the first.
        cells.put(otherAggregate, cell);

        // Point the cell at this row or column
        if (isRow())
        {
            cell.setRow(asRow());
        }
        else
        {
            cell.setColumn(asColumn());
        }

        // Update the other CellAggregate (a row or column)
        if (otherAggregate.getCell(this) != cell)
        {
            // The other side then sets its own reference on the cell, so the cell ends up pointing
            // at both the row and the column.
            otherAggregate.setCell(this, cell);
        }
    }

    /**
     * Disconnect this row or column from the other aggregate (a row or column)
     * @param otherAggregate The other row or column
     */
    void removeCell(CellAggregate otherAggregate)
    {
        // Removing from both sides keeps the two maps in step; the null check ends the recursion
        // once the other side is cleared.
        cells.remove(otherAggregate);

        if (otherAggregate.getCell(this) != null)
        {
            otherAggregate.removeCell(this);
        }
    }
}
