/*
 * Holds one data burst of a sheet group: for a given data row it builds one view element per
 * member of the design group, either a nested burst holder for a subgroup or a view sheet for a
 * sheet, and keeps them in design order. The content list pairs each slot with exactly one of the
 * two kinds, and the other accessors check the kind before casting. Layout finishing, query
 * closing and container lookup all walk this list in order and delegate to each child. Lookups of
 * a report context resolve to this burst when it matches the design group and otherwise go up
 * through the holder.
 */
package com.obvivio.spreadsheet.impl.rvg;

import com.obvivio.spreadsheet.impl.report.ReportContext;
import com.obvivio.spreadsheet.impl.report.design.ContainableContainer;
import com.obvivio.spreadsheet.impl.report.design.Sheet;
import com.obvivio.spreadsheet.impl.report.design.SheetGroup;
import com.obvivio.spreadsheet.impl.util.OneOrOther;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * The SheetGroupBurst is a set of SheetGroups or Sheets resulting from data
 * grouping at book or sheet group level, or from implicit burst not explicitly defined.
 * <br/>It iterates through the set of leaf Sheets resulting from a data grouping in
 * BookGroups, SheetGroups and the implicit bursts between and depending on them.
 */
class SheetGroupBurst extends Burst {

    private final SheetGroupBurstHolder holder;
    private final List<OneOrOther<SheetGroupBurstHolder,ViewSheet>> content =
        new ArrayList<OneOrOther<SheetGroupBurstHolder,ViewSheet>>();

    /**
     * Construct a SheetGroupBurst.
     *
     * @param holder the holder of this SheetGroupBurst.
     */
    SheetGroupBurst(SheetGroupBurstHolder holder) {
        super(holder.getQuery());
        this.holder = holder;
    }

    /**
     * Run once on an empty burst: each loop pass appends exactly one entry, so content index i
     * matches design member i only on a single call. A null dataMap skips loading view data but
     * still builds every child.
     */
    void init(ResultSetDataMap dataMap) throws Exception {
        if (dataMap != null) {
            initViewData(dataMap);
        }
        for (int i = 0; i < getHolder().getGroup().size(); ++i) {
            if (getHolder().getGroup().isGroup(i)) {
                createAndInitBurstHolder(i);
            }
            else {
                createAndInitItem(i);
            }
        }
    }

    
    ReportContext getReportContext() {
        return getHolder().getReportContext();
    }

    SheetGroupBurstHolder getHolder() {
        return holder;
    }

    /**
     * The new holder takes this burst as its parent data holder, and its query is resolved through
     * the view report reached via the book's containing book group burst.
     */
    private SheetGroupBurstHolder createBurstHolder(SheetGroup designGroup)
                throws ClassNotFoundException {
        SheetGroupBurstHolder burstHolder =
            new SheetGroupBurstHolder(getHolder().getViewBook(), this, designGroup,
                getHolder().getViewBook().getContainingBurst().getHolder().
                    getViewReport().getViewQuery(designGroup.getQuery()));
        return burstHolder;
    }

    private ViewSheet createViewSheet(Sheet designSheet)
                    throws ClassNotFoundException {
        // Sheet names come from the book's per-design-sheet counter, so two sheets from a design
        // sheet named Sales become Sales1 and Sales2.
        ViewSheet viewSheet =
            new ViewSheet(this, designSheet,
                getHolder().getViewBook().getNextSheetName(designSheet),
                getHolder().getViewBook().getContainingBurst().getHolder().
                    getViewReport().getViewQuery(designSheet.getQuery()));
        return viewSheet;
    }

    int getContentCount() {
        return content.size();
    }

    boolean isBurstHolder(int index) {
        return content.get(index).isOne();
    }

    /**
     * Throws IllegalArgumentException when the slot holds a sheet, and IndexOutOfBoundsException
     * from the list when the index is out of range.
     */
    SheetGroupBurstHolder getBurstHolder(int index)
        throws IndexOutOfBoundsException, IllegalArgumentException {
        OneOrOther<SheetGroupBurstHolder,ViewSheet> item =
            content.get(index);
        if (item.isOne()) {
            return item.getOne();
        }
        throw new IllegalArgumentException("No BookGroupBurstHolder at index " + index);
    }

    /**
     * The mirror of getBurstHolder: returns the sheet side of the slot and throws
     * IllegalArgumentException if it holds a burst holder.
     */
    ViewSheet getItem(int index) {
        OneOrOther<SheetGroupBurstHolder,ViewSheet> item =
            content.get(index);
        if (!item.isOne()) {
            return item.getOther();
        }
        throw new IllegalArgumentException("No ViewBook at index " + index);
    }

    ViewDataHolder findContext(ReportContext context) {
        // Compared by identity: only the exact design group object of this burst's holder resolves
        // to this burst.
        if (context == getHolder().getGroup()) {
            return this;
        }
        return getHolder().findContext(context);
    }

    void createAndInitItem(int index) throws Exception {
        ViewSheet viewSheet = createViewSheet(getHolder().getGroup().getItem(index));
        // The sheet is initialised before it is added, so if init throws, content gets no entry
        // for it.
        viewSheet.init();
        content.add(com.obvivio.spreadsheet.impl.util.PackageFactory.
                    createOneOrOther((SheetGroupBurstHolder)null, viewSheet));
    }

    void createAndInitBurstHolder(int index) throws Exception {
        SheetGroupBurstHolder designGroup =
            createBurstHolder(getHolder().getGroup().getGroup(index));
        designGroup.init();
        // The casts pick the generic types for the factory call, since a bare null leaves the one
        // or other side ambiguous.
        content.add(com.obvivio.spreadsheet.impl.util.PackageFactory.
                    createOneOrOther(designGroup, (ViewSheet)null));
    }

    /**
     * Concatenates the children's results in content order, skipping nulls; for results A, null
     * and B the answer is A chained to B. With no content, or when every child returns null, the
     * result is null.
     */
    Iterable<ViewContainableContainer> getViewContainableContainers(
            ContainableContainer forDesignContainer,
            boolean isVisible) {
        Iterable<ViewContainableContainer> result = null;
        for (int i = 0; i < getContentCount(); ++i) {
            Iterable<ViewContainableContainer> bookGroupResult;
            if (isBurstHolder(i)) {
                bookGroupResult = getBurstHolder(i).
                    getViewContainableContainers(forDesignContainer,
                            isVisible);
            }
            else {
                bookGroupResult = getItem(i).
                    getViewContainableContainers(forDesignContainer, isVisible);
            }
            if (bookGroupResult != null) {
                if (result == null) {
                    result = bookGroupResult;
                }
                else {
                    result = com.obvivio.spreadsheet.impl.util.PackageFactory.
                        createChainedIterable(result, bookGroupResult);
                }
            }
        }
        return result;
    }

    void finishLayout() {
        for (int i = 0; i < getContentCount(); ++i) {
            if (isBurstHolder(i)) {
                getBurstHolder(i).finishLayout();
            }
            else {
                getItem(i).finishLayout();
            }
        }
    }

    /**
     * Closes child queries in content order; the first SQLException stops the loop, leaving later
     * children unclosed.
     */
    void closeQueries() throws SQLException {
        for (int i = 0; i < getContentCount(); ++i) {
            if (isBurstHolder(i)) {
                getBurstHolder(i).closeQueries();
            }
            else {
                getItem(i).closeQueries();
            }
        }
    }

}
