package com.obvivio.spreadsheet.impl.report.design;

import com.obvivio.spreadsheet.impl.util.Copier;
import com.obvivio.spreadsheet.impl.util.CopyInfo;
import com.obvivio.spreadsheet.impl.util.Copyable;

/**
 * This class represents a column of cells in a report design.
 */
public class Column extends CellAggregate implements Copyable<Column>
{
    /**
     * Creates a column in the given container.
     *
     * @param     container  Container.
     */
    Column(ContainableContainer container)
    {
        super(container);
    }

    /**
     * Internal copy constructor for {@code Copier}.
     *
     * @param copier The copier object.
     * @param copyInfo Copy information.
     * @param copySource The object to copy.
     */
    Column(ColumnCopier copier, CopyInfo copyInfo, Column copySource)
    {
        // The superclass constructor runs first, so the column is not yet registered while its
        // container is copied or created.
        super(copier, copyInfo, copySource);

        copier.registerCopy(copyInfo, copySource, this);
    }

    @Override
    public Column asColumn() throws IllegalStateException
    {
        return this;
    }

    @Override
    public boolean isColumn()
    {
        return true;
    }

    /**
     * General getter of direction-dependent position.
     *
     * @param     direction The direction of the position.
     */
    @Override
    public int getPosition(Direction direction)
    {
        // A column has no position of its own in the row direction, so 0 is returned for rows.
        return direction.isColumn() ? getContainer().getPosition(this, direction) : 0;
    }

    /**
     * General getter of direction-dependent length.
     *
     * @param     direction The direction of the length.
     */
    @Override
    public int getLength(Direction direction)
    {
        // Example: a column spans 1 column and as many rows as its container is long.
        return direction.isColumn() ? 1 : getContainer().getLength(direction);
    }

    /**
     * Can this be crossed in the given direction?  A column can only be crossed in the row direction.
     *
     * @param     direction The direction of the crossing.
     * @param     position The position, relative to the {@code ContainableContainer}'s origin.
     */
    @Override
    public boolean isCrossable(Direction direction, int position)
    {
        // The position is ignored; a column can be crossed by rows anywhere along it.
        return direction.isRow();
    }

    @Override
    public Copier<Column> getCopier()
    {
        return new ColumnCopier();
    }

    /**
     * Inner class column copier.
     */
    private class ColumnCopier extends Copier<Column>
    {
        @Override
        protected Column makeDeepCopy(CopyInfo copyInfo)
        {
            return new Column(this, copyInfo, Column.this);
        }
    }
}
