package com.obvivio.spreadsheet.impl.report.design;

import com.obvivio.spreadsheet.impl.report.Freezable;

/**
 * Containables are design objects held by containers.
 *
 */
public interface Containable extends Freezable
{
    /**
     * Is this a row or column?
     */
    boolean isCellAggregate();

    /**
     * Is this a row?
     */
    boolean isRow();

    /**
     * Is this a column?
     */
    boolean isColumn();

    /**
     * Is this a container?
     */
    boolean isContainableContainer();

    /**
     * Is this a section?
     */
    boolean isSection();

    /**
     * Is this a data range container?
     */
    boolean isDataRange();

    /**
     * Returns this object as a row or column.
     */
    CellAggregate asCellAggregate() throws IllegalStateException;

    /**
     * Returns this object as a row.
     */
    Row asRow() throws IllegalStateException;

    /**
     * Returns this object as a column.
     */
    Column asColumn() throws IllegalStateException;

    /**
     * Returns this object as a container.
     */
    ContainableContainer asContainableContainer() throws IllegalStateException;

    /**
     * Returns this object as a section.
     */
    Section asSection() throws IllegalStateException;

    /**
     * Returns this object as a data range.
     */
    DataRange asDataRange() throws IllegalStateException;

    /**
     * Get the position of this object relative to the upper left of the parent container.
     */
    int getPosition(Direction direction) throws IllegalStateException;

    /**
     * Get the length of this object in the given direction.
     */
    int getLength(Direction direction);

    /**
     * Get the index of this object relative to the upper left of the sheet.
     *
     * @param     direction The direction of the index.
     */
    int getSheetPosition(Direction direction);

    /**
     * Can this be crossed in the given direction?
     *
     * @param     direction The direction of the crossing.
     * @param     position The position, relative to the {@code ContainableContainer}'s origin.
     */
    boolean isCrossable(Direction direction, int position);
}
