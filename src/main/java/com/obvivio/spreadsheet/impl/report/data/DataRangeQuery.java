package com.obvivio.spreadsheet.impl.report.data;

import com.obvivio.spreadsheet.impl.report.ReportContext;
import com.obvivio.spreadsheet.impl.util.Copier;
import com.obvivio.spreadsheet.impl.util.CopyInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A class to store all information required to filter the rows returned
 * for an intersecting range of report contexts.
 * 
 * 
 */
class DataRangeQuery extends Query {

    DataRangeQuery(final ReportContext context) {
        super(context);
    }

    private DataRangeQuery(final CopyInfo info, final DataRangeQuery root) {
        super(info, root);
    }

    @Override
    public boolean hasParent() {
        return true;
    }

    /**
     * Returns whether this DesignQuery is empty, i.e. has no Select statements.
     * 
     * @return  whether the area represented by this query is empty.
     */
    @Override
    public boolean isEmpty() {
        // Group-bys can never be added to a data range, since the add methods throw, so this list
        // must stay empty.
        assert getGroupBys().size() == 0;
        // A range can only be narrowed by grouping inherited from its row or column parents.
        final boolean isGroupByInherited = getInheritedGroupBys().size() != 0;
        // Empty means no selects, and either no data object at all or no inherited grouping that a
        // where or having clause could narrow.
        return (getSelects().size() == 0)
            && (
            // No data objects, so it can't return any values.
            (!hasDataObject())
                || ((getWhere() == null 
                     // nothing to limit rows
                     || (getWhere() != null && !isGroupByInherited)) // no inherited grouping to limit
                    && (getHaving() == null 
                        // no limit
                        || (getHaving() != null && !isGroupByInherited)))); // no inherited grouping to limit
    }

    @Override
    public void addGroupBy(final String expression) throws IllegalArgumentException {
        // Grouping is fixed by the two parent contexts; adding it directly to the range always
        // fails.
        throw new UnsupportedOperationException("Cannot add group by values to a data range.");
    }

    @Override
    public void addGroupBy(final int index, final String expression) throws IllegalArgumentException {
        throw new UnsupportedOperationException("Cannot add group by values to a data range.");
    }

    @Override
    public void removeGroupBy(final int index) throws IllegalArgumentException {
        // Removal is refused as well, so the group-by list can never change.
        throw new UnsupportedOperationException("Cannot add group by values to a data range.");
    }

    @Override
    public Copier<DesignQuery> getCopier() {
        return new DataRangeQueryCopier();
    }

    @Override
    void checkContext(final ReportContext context) {
        // Parent 0 is the row context and parent 1 is the column context; with any other count,
        // getRowParent and getColumnParent would read the wrong slots.
        if (context.getParentContextCount() != 2) {
            throw new IllegalArgumentException("Context must have two(2) parents for a DataRangeQuery");
        }
    }

    /**
     * Returns the row parent query.
     * 
     * @return  the row parent
     * @throws IllegalStateException if the row parent is not set.
     */
    protected Query getRowParent() {
        if (getContext().getParentContext(0) == null) {
            throw new IllegalStateException(
                "The query is not in a valid state.  The row parent is not set.");
        }
        // The cast assumes the parent context's query is a Query subclass.
        return (Query) getContext().getParentContext(0).getQuery();
    }

    /**
     * Returns the column parent query.
     * 
     * @return  the column parent
     * @throws IllegalStateException if the column parent is not set.
     */
    protected Query getColumnParent() {
        if (getContext().getParentContext(1) == null) {
            throw new IllegalStateException(
                "The query is not in a valid state.  The column parent is not set.");
        }
        return (Query) getContext().getParentContext(1).getQuery();
    }

    @Override
    public List<DesignQuery> getAncestors() {
        // We return the list of ancestors of the row parent and column parent, since
        // each affects the range at hand.
        List<DesignQuery> result = new ArrayList<DesignQuery>();
        // A range that is not inherited reports no ancestors at all, not even its two direct
        // parents.
        if (isInherited()) {
            // The ancestors of both axes are merged first, then the two direct parents are
            // appended, so the nearest ancestors come last.
            result = com.obvivio.spreadsheet.impl.util.PackageFactory.getMergedList(
                getRowParent().getAncestors(),
                getColumnParent().getAncestors());
            result.add(getRowParent());
            result.add(getColumnParent());
        }

        // Callers get a read-only view and cannot change the ancestor list.
        return Collections.unmodifiableList(result);
    }

    /** 
     * Copier class for data range queries.
     */
    private class DataRangeQueryCopier extends QueryCopier {

        @Override
        protected DataRangeQuery makeDeepCopy(final CopyInfo info) {
            // Copies are built from the enclosing instance, which acts as the root of the copy.
            final DataRangeQuery self = new DataRangeQuery(info, DataRangeQuery.this);
            // Registering the copy lets later references to the same original within this copy run
            // resolve to this one copy.
            registerCopy(info, DataRangeQuery.this, self);
            return self;
        }

    }
}
