package com.obvivio.spreadsheet.impl.rvg;

import com.obvivio.spreadsheet.impl.report.ReportContext;
import com.obvivio.spreadsheet.impl.report.design.ContainableContainer;
import com.obvivio.spreadsheet.impl.report.design.DataRange;
import com.obvivio.spreadsheet.impl.report.design.Direction;

import java.sql.SQLException;

/**
 * A visual object that represents a data range at the crossing of a row section and a column section.
 **/
class ViewDataRange extends ViewContainableContainer {
    
    /**
     * The row and column parents are never reassigned; position, length, burst and context lookups
     * all delegate to one of these two pairs chosen by direction.
     */
    private final ViewContainableContainer rowParentContainer, columnParentContainer;
    private final ViewSection rowParentSection, columnParentSection;
    
    /**
     * Guards init so the view data is built once even when the range is reached from both its row
     * section and its column section.
     */
    private boolean initialized = false;

    ViewDataRange(DataRange containableContainer, ViewContainableContainer rowParentContainer, ViewContainableContainer columnParentContainer, 
                  ViewSection rowParentSection, ViewSection columnParentSection, ViewQuery query) throws ClassNotFoundException {
        super(containableContainer, query);
        // Link to the sections
        if (rowParentSection != null && columnParentSection != null) {
            // Registration is symmetric: each section records this range keyed by the other
            // section, so either side can find the crossing. It is skipped unless both sections
            // are given.
            rowParentSection.addViewDataRange(columnParentSection, this);
            columnParentSection.addViewDataRange(rowParentSection, this);
        }
        // Assigned after registration, so a section that reads this range during addViewDataRange
        // would still see null parents.
        this.rowParentContainer = rowParentContainer;
        this.columnParentContainer = columnParentContainer;        
        this.rowParentSection = rowParentSection;
        this.columnParentSection = columnParentSection;
    }

    @Override
    public String toString() {
        return "VDR:" + super.toString();
    }

    @Override
    public ViewDataRange asViewDataRange() {
        return this;
    }
    
    /**
     * Get the position start value for the specified direction.
     * A viewdatarange has two sections as context: the column section and the row section.
     * The getPosition method returns 
     * <ul>
     * <li>when direction is the row: the row position of the row section,</li>
     * <li>when direction is column: the column position of the column section</li>
     * </ul>
     * @param direction the direction.
     * @return the position of this in sheet
     **/
    @Override
    public int getPosition(Direction direction) {
        // A data range has no position of its own; the row position comes from the row section and
        // the column position from the column section.
        return getParentSection(direction).getPosition(direction);
    }

    /**
     * Get the length value for the specified direction.
     * A viewdatarange has two sections: the column section and the row section.
     * The getLength method returns
     * <ul>
     * <li>when direction is row: the length of the row section,</li>
     * <li>when direction is column: the length of the column section</li>
     * </ul>
     * @param direction the direction.
     * @return the length of the data range
     **/    
    @Override
    public int getLength(Direction direction) {
        return getParentSection(direction).getLength(direction);
    }
  
    /** 
     * For the context, get the value from the view info content.
     * If the view data range is not inheriting its design, throw
     * an illegal state exception since it has no context with which to get a value.
     * 1) If we are in the context of a section group by value, get the value from the section;
     * 2) otherwise if we are in the context of a container group by value, get the value
     * from the container;
     * 3) otherwise throw an illegal argument exception (no context for column).
     *
     * @param column column name to get content for.
     * @return value for column.
     */
    @Override
    public Object getContextValue(String column) throws IllegalStateException, IllegalArgumentException, SQLException {
        // Without an inherited design there is no enclosing group to take a value from, so any
        // lookup is refused rather than returning null.
        if (!getQuery().isDesignInherited()) {
            throw new IllegalStateException("No context");
        }
        // Lookup order is row section, column section, row container, column container; the first
        // whose query groups by the column wins, so a column grouped on both axes resolves to the
        // row side.
        if (rowParentSection.getQuery().getGroupByColumns().contains(column)) {
            return rowParentSection.getValue(column);
        }
        if (columnParentSection.getQuery().getGroupByColumns().contains(column)) {
            return columnParentSection.getValue(column);
        }
        if (rowParentContainer.getQuery().getGroupByColumns().contains(column)) {
            return rowParentContainer.getValue(column);
        }
        if (columnParentContainer.getQuery().getGroupByColumns().contains(column)) {
            return columnParentContainer.getValue(column);
        }
        // Reached when no parent groups by the column, including an unknown column name.
        throw new IllegalArgumentException("context value not found for key");
    }
    
    /*
     * This method gets the value of the view data holder.
     * <ul> 1) for an empty data holder, return null.
     * 2) else if the design is inherited and we are in the context of a container group by value,
     * get the value from the container;
     * 3) otherwise get normal value.
     * </ul>
     * @param column the column name
     * @return the value depending on group by
     */
    @Override
    Object getValue(String column) throws IllegalArgumentException, SQLException {
        // An empty data holder yields null for every column before any parent is consulted.
        if (isEmptyData()) {
            return null;
        }
        // Unlike getContextValue, sections are not consulted here, only the parent containers, and
        // only when the design is inherited; otherwise the holder's own data is used.
        if (getQuery().isDesignInherited()) {
            if (rowParentContainer.getQuery().getGroupByColumns().contains(column)) {
                return rowParentContainer.getValue(column);
            }
            if (columnParentContainer.getQuery().getGroupByColumns().contains(column)) {
                return columnParentContainer.getValue(column);
            }
        }
        return super.getValue(column);
    }

    /** 
     * This returns this data range if it is the context, otherwise searches
     * the row parent container and then the column parent container.
     *
     * @param context to find in recursive hierarchy.
     * @return view info that corresponds to context.
     */
    @Override
    ViewDataHolder findContext(ReportContext context) {
        // Identity comparison: only the exact design object counts as this context.
        if (context == getDesignContainable()) {
            return this;
        }
        ViewDataHolder vo;
        // examine parent containers
        if ((vo = rowParentContainer.findContext(context)) == null) {
            if ((vo = columnParentContainer.findContext(context)) == null) {
                return null;
            }
        }
        return vo;
    }

    int getUnpushedPosition(Direction direction) {
        // Position as laid out inside the parent container, before any shift applied by the parent
        // section.
        return getParentContainer(direction).getPosition(this, direction);
    }

    int getUnpushedLength(Direction direction) {
        // The length of the range's own content, as opposed to getLength, which reports the parent
        // section's length.
        return super.getLength(direction);
    }
       
    /**
     * Do the view data initialization - will only happen once.
     */
    @Override
    void init() throws SQLException, ClassNotFoundException {
        // The flag is set before super.init, so a re-entrant call during initialization does not
        // start a second pass.
        if (!initialized) {
            initialized = true;
            super.init();
        }
    }
    
    @Override
    boolean isFirstBurst(Direction direction) throws IllegalArgumentException {
        // First and last burst state belongs to the section on that axis, not to the range.
        return getParentSection(direction).isFirstBurst(direction);
    }

    @Override
    boolean isLastBurst(Direction direction) throws IllegalArgumentException {
        return getParentSection(direction).isLastBurst(direction);
    }

    @Override
    ViewContainableContainer getPreviousBurst(Direction direction) {
        return getParentContainer(direction).getPreviousBurst(this, direction);
    }

    @Override
    ViewContainableContainer getNextBurst(Direction direction) {
        return getParentContainer(direction).getNextBurst(this, direction);
    }

    ViewContainableContainer getParentContainer(Direction direction) {
        return direction.isRow() 
                ? rowParentContainer : columnParentContainer;
    }

    ViewSection getParentSection(Direction direction) {
        return direction.isRow() ? rowParentSection : columnParentSection;
    }

    /**
     * Get the view sheet
     * 
     * @return the view sheet
     */
    @Override
    ViewSheet getViewSheet() {
        // The sheet is taken from the row section; the column section is expected to belong to the
        // same sheet.
        return rowParentSection.getViewSheet();
    }

    /**
     * Find the closest ancestor that the context is in, or specialized view object that
     * will eventually recurse to it. If the context is in the datarange itself, then the datarange
     * is returned.
     *
     * @param context to find ancestor for.
     */
    @Override
    ViewDataHolder findCommonAncestor(ReportContext context) {
        // Checks this range, then the row parent, then the column parent; when none contains the
        // context the search continues upward through the row parent only.
        if (getDesignContainable().containsContext(context)) {
            return this;
        }
        if (getParentContainer(Direction.row).getDesignContainable().containsContext(context)) {
            return getParentContainer(Direction.row);
        }
        if (getParentContainer(Direction.column).getDesignContainable().containsContext(context)) {
            return getParentContainer(Direction.column);
        }
        return getParentContainer(Direction.row).findCommonAncestor(context);
    }
    
    /**
     * Find the view container for the given design container. Returns itself if the
     * container is its own design, otherwise searches the row and then the column parent container.
     *
     * @param container to find ancestor for.
     */
    @Override
    ViewContainableContainer getContainingViewContainableContainer(ContainableContainer container) {
        // The row parent's hierarchy is searched before the column parent's; a null from both
        // sides returns null.
        if (getDesignContainable() == container) {
            return this;
        }
        ViewContainableContainer vcc = rowParentContainer.getContainingViewContainableContainer(container);
        if (vcc != null) {
            return vcc;
        }
        return columnParentContainer.getContainingViewContainableContainer(container);
    }
    
}
