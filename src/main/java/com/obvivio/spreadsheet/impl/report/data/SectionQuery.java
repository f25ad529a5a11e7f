/*
 * Concrete query for a report section whose context has zero or one parent context; the parent
 * query is the query of that parent context, and ancestors are gathered recursively through that
 * link. Copies are made by SectionQueryCopier through the copy constructor, and the inherited
 * QueryCopier then supplies the context.
 */
package com.obvivio.spreadsheet.impl.report.data;

import com.obvivio.spreadsheet.impl.report.ReportContext;
import com.obvivio.spreadsheet.impl.util.Copier;
import com.obvivio.spreadsheet.impl.util.CopyInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class SectionQuery extends Query
{
    SectionQuery(ReportContext context)
    {
        super(context);
    }

    protected SectionQuery(CopyInfo info, SectionQuery other)
    {
        super(info, other);
    }

    /**
     * Builds the copy with the copy constructor and registers it against this query before
     * returning it.
     */
    private class SectionQueryCopier extends QueryCopier
    {

        protected SectionQuery makeDeepCopy(CopyInfo info)
        {
            SectionQuery theNewQuery = new SectionQuery(info, SectionQuery.this);
            registerCopy(info, SectionQuery.this, theNewQuery);

            return theNewQuery;
        }

    }

    /**
     * {@inheritDoc}
     */
    public boolean isEmpty()
    {
        // Empty means no selects and either no data object anywhere in the chain, or one with
        // neither group bys nor a hierarchy.
        return getSelects().size() == 0 && (!hasDataObject() || (getGroupBys().size() == 0 && getHierarchy() == null));
    }

    /**
     * {@inheritDoc}
     */
    boolean hasParent()
    {
        return getParent() != null;
    }
    
    void checkContext(ReportContext context)
    {
        // Zero parents makes a root query; one parent links this section to a parent query through
        // getParent.
        if (context.getParentContextCount() != 1 && context.getParentContextCount() != 0)
            throw new IllegalArgumentException(
                    "Context must have one(1) or zero(0) parents for a SectionQuery");
    }

    /**
     * Returns the parent of this query.
     *
     * @return The parent of this query. Will return null if none is found.
     */
    protected Query getParent()
    {
        // A null context in slot 0 is treated the same as having no parent.
        if (getContext().getParentContextCount() == 0 || getContext().getParentContext(0) == null)
            return null;

        return (Query) getContext().getParentContext(0).getQuery();
    }

    public List<DesignQuery> getAncestors()
    {
        List<DesignQuery> ancestors = new ArrayList<DesignQuery>();

        // Recursion puts the root first and the immediate parent last: for root A, child B and
        // grandchild C, C gets [A, B]; the walk stops at the first query that does not inherit.
        if (isInherited())
        {
            ancestors.addAll(getParent().getAncestors());
            ancestors.add(getParent());
        }

        return Collections.unmodifiableList(ancestors);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.obvivio.spreadsheet.impl.util.Copyable#getCopier()
     */
    public Copier<DesignQuery> getCopier()
    {
        return new SectionQueryCopier();
    }
}
