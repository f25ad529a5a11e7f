package com.obvivio.spreadsheet.impl.rvg;

import com.obvivio.spreadsheet.impl.report.design.CellAggregate;
import com.obvivio.spreadsheet.impl.report.design.Containable;
import com.obvivio.spreadsheet.impl.report.design.Direction;

/**
 * A ViewCellAggregate is a view data element created by a CellAggregate and always
 * part of a view data container.
 */
class ViewCellAggregate implements ViewContainable {

    private CellAggregate designCellAggregate;
    private final ViewContainableContainer container;
    private int localPosition;
    
    ViewCellAggregate(ViewContainableContainer container) {
        this.container = container;
    }

    void setDesignAggregate(CellAggregate designCellAggregate) {
        this.designCellAggregate = designCellAggregate;
    }

    void setLocalPosition(int pos) {
        localPosition = pos;
    }

    @Override
    public Containable getDesignContainable() {
        return designCellAggregate;
    }

    @Override
    public ViewContainableContainer asViewContainableContainer() {
        throw new IllegalStateException("Not a view containable container");
    }

    @Override
    public ViewDataRange asViewDataRange() {
        throw new IllegalStateException("Not a view data range");
    }

    @Override
    public ViewSection asViewSection() {
        throw new IllegalStateException("Not a view section");
    }

    @Override
    public ViewRow asViewRow() {
        throw new IllegalStateException("Not a view row");
    }

    @Override
    public int getDesignLength(Direction direction) {
        return designCellAggregate.getLength(direction);
    }

    @Override
    public int getDesignPosition(Direction direction) {
        return designCellAggregate.getPosition(direction);
    }

    @Override
    public int getLength(Direction direction) {
        // Along the aggregate's own direction each element is a single cell; across it, the
        // element spans the full container.
        return direction == designCellAggregate.getDirection() ? 1 :
            container.getLength(direction);
    }

    /**
     * Get the position of this ViewCellAggregate in the given direction.
     * <br/>Along the direction of the design aggregate this is the container's
     * position plus the local position; in any other direction it is the container's position.
     *
     * @param direction a direction to return the position in the aggregate for.
     * @return the position in the given direction.
     */
    @Override
    public int getPosition(Direction direction) {
        // The position is the container's start plus this element's offset along the aggregate
        // direction; localPosition 2 in a container at 5 gives 7.
        return direction == designCellAggregate.getDirection() ?
            container.getPosition(direction) + localPosition : container.getPosition(direction);
    }

    ViewContainableContainer getViewContainer() {
        return container;
    }

}
