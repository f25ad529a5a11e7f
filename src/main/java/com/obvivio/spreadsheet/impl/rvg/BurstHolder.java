/*
 * Base for a node that turns a query into bursts. init first creates the bursts, one when the
 * query adds no grouping beyond the parent's and otherwise one per result row, and then lays each
 * one out. Value and context lookups go to the parent data holder. Collecting view containers
 * chains each burst's results in order, and closeQueries closes this holder's query before
 * descending into the bursts. Subclasses supply burst storage and the static test.
 */
package com.obvivio.spreadsheet.impl.rvg;

import com.obvivio.spreadsheet.impl.report.ReportContext;
import com.obvivio.spreadsheet.impl.report.design.ContainableContainer;
import com.obvivio.spreadsheet.impl.util.PackageFactory;

import java.sql.SQLException;

abstract class BurstHolder extends ViewQueryHolder
{
    private final ViewDataHolder parentDataHolder;

    BurstHolder(ViewDataHolder parentDataHolder, ViewQuery query)
    {
        super(query);
        this.parentDataHolder = parentDataHolder;
    }

    @Override
    public Object getContextValue(String key)
            throws IllegalStateException, IllegalArgumentException, SQLException
    {
        // A context exists only when the query inherits its design. The key must also be one of
        // the parent's group-by columns, or the call throws.
        if (!getQuery().isDesignInherited())
        {
            throw new IllegalStateException("No context");
        }
        else if (!parentDataHolder.getQuery().getGroupByColumns().contains(key))
        {
            throw new IllegalArgumentException("Key not in context");
        }

        return parentDataHolder.getValue(key);
    }

    Object getValue(String key)
            throws SQLException
    {
        // Returning null tells Burst.getValue to use its own row data instead. When the query is
        // empty, every key is forwarded to the parent, without checking the group-by list.
        if (parentDataHolder != null && getQuery().isDesignInherited())
        {
            // check group by columns
            // if nothing is grouped, simulate the same code path... just don't look at the keys
            if (getQuery().isEmpty() || getQuery().getGroupByColumns().contains(key))
            {
                return parentDataHolder.getValue(key);
            }
        }
        return null;
    }

    ViewDataHolder findContext(ReportContext context) {
        if (parentDataHolder != null) {
            // keep looking
            return parentDataHolder.findContext(context);
        }
        return null;
    }

    void init()
            throws Exception
    {
        // Bursts must exist before layout, because finishLayout only iterates the bursts already
        // created.
        createAndInitBursts();
        finishLayout();
    }

    @Override
    void finishLayout()
    {
        // layout all the children
        for (int i = 0; i < getBurstCount(); i++)
        {
            getBurst(i).finishLayout();
        }
    }

    ViewDataHolder getParentDataHolder()
    {
        return parentDataHolder;
    }

    abstract void createAndInitBurst(ResultSetDataMap resultSetDataMap) throws Exception;

    abstract int getBurstCount();

    abstract Burst getBurst(int i)
            throws IndexOutOfBoundsException;

    abstract boolean isStaticBurst();

    @Override
    Iterable<ViewContainableContainer> getViewContainableContainers(ContainableContainer containableContainer,
                                                                    boolean isVisible) {
        Iterable<ViewContainableContainer> views;
        Iterable<ViewContainableContainer> result = null;
        for (int i = 0; i < getBurstCount(); i++) {
            views = getBurst(i).getViewContainableContainers(containableContainer, isVisible);
            if (views != null) {
                result = result == null ? views :
                        PackageFactory.createChainedIterable(result, views);
            }
        }
        return result;
    }

    @Override
    ViewDataHolder findCommonAncestor(ReportContext context) {
        // A Burst calls this only after its holder's context failed to contain the target, so this
        // holder's context never contains it either.
        assert(!getReportContext().containsContext(context)) : "Contained burst should have returned a value";

        return getParentDataHolder().findCommonAncestor(context);
    }

    private void createAndInitBursts() throws Exception
    {
        if (isStaticBurst())
        {
            // just need ONE layout here
            createAndInitBurst(null);
        } else {
            ResultSetIterable resultSet = null;
            try
            {
                resultSet = getQuery().getResultSet(this);
                // A null result set produces no bursts, and getBurstCount stays zero.
                if (resultSet != null)
                {
                    for (ResultSetDataMap resultSetDataMap : resultSet)
                    {
                        createAndInitBurst(resultSetDataMap);
                    }
                }
            }
            finally
            {
                // The result set is closed even if creating a burst throws partway through the
                // rows.
                if (resultSet != null)
                {
                    resultSet.close();
                }
            }
        }
    }

    void closeQueries() throws SQLException
    {
        // close our local one then children
        getQuery().close();

        for (int i = 0; i < getBurstCount(); i++)
        {
            // Each burst closes its children, so closing the whole tree is top-down.
            getBurst(i).closeQueries();
        }
    }

}
