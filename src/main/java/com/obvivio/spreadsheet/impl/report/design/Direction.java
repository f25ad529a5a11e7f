package com.obvivio.spreadsheet.impl.report.design;

/**
 * Direction along the grid: row or column.
 *
 */
public enum Direction
{
    /**
     * The row direction.
     */
    row(0),
    /**
     * The column direction.
     */
    column(1);

    /**
     * The index pertaining to the direction.
     */
    private final int index;

    /**
     * C'tor.
     *
     * @param     index The index of the direction.
     */
    private Direction(int index)
    {
        // Row is 0 and column is 1.
        this.index = index;
    }

    /**
     * Is this a row?
     *
     * @return    {@code true} if this is a row.
     */
    public boolean isRow()
    {
        // Enum constants are singletons, so comparing with == is enough.
        return this == row;
    }

    /**
     * Is this a column?
     *
     * @return    {@code true} if this is a column.
     */
    public boolean isColumn()
    {
        return this == column;
    }

    /**
     * Get the opposite direction of this object.
     *
     * @return    The opposite direction of this object.
     */
    public Direction opposite()
    {
        // Flips between the two directions; applying it twice gives back the original.
        return (this == row) ? column : row;
    }

    /**
     * Get the index of the direction.
     *
     * @return    The index of the direction.
     */
    public int getIndex()
    {
        // Row gives 0 and column gives 1.
        return index;
    }
}
