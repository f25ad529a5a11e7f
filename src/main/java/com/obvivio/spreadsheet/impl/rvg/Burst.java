/*
 * Base for a single burst. Each lookup of a value, a context value or a common ancestor goes to
 * the owning holder first and falls back to this burst's own data only when the holder gives no
 * answer.
 */
package com.obvivio.spreadsheet.impl.rvg;

import com.obvivio.spreadsheet.impl.report.ReportContext;

import java.sql.SQLException;

abstract class Burst extends ViewDataHolder
{
    Burst(ViewQuery query)
    {
        super(query);
    }

    @Override
    public Object getContextValue(String key)
            throws IllegalStateException, IllegalArgumentException, SQLException
    {
        return getHolder().getContextValue(key);
    }

    @Override
    Object getValue(String key)
            throws IllegalArgumentException, SQLException
    {
        Object ret;
        // The holder returns null for keys it does not inherit. Only then is this burst's own row
        // data used, so inherited group-by values take precedence.
        if ((ret = getHolder().getValue(key)) == null)
        {
            ret = super.getValue(key);
        }
        return ret;
    }

    abstract BurstHolder getHolder();

    abstract void init(ResultSetDataMap resultSetDataMap) throws Exception;

    abstract void closeQueries() throws SQLException;

    @Override
    ViewDataHolder findCommonAncestor(ReportContext context) {
        // If the holder's context contains the target, this burst is the nearest shared node.
        // Otherwise the search climbs past the holder.
        return getHolder().getReportContext().containsContext(context) ? this : getHolder().findCommonAncestor(context);
    }
}
