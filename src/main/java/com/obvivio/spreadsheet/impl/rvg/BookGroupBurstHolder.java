/*
 * Holds the bursts for one BookGroup design node. BurstHolder.init asks whether the burst is
 * static, then calls createAndInitBurst once with null or once per result row. Each call appends a
 * fully initialized BookGroupBurst, in row order. The design group also serves as this holder's
 * report context.
 */
package com.obvivio.spreadsheet.impl.rvg;

import com.obvivio.spreadsheet.impl.report.ReportContext;
import com.obvivio.spreadsheet.impl.report.design.BookGroup;

import java.util.ArrayList;
import java.util.List;

class BookGroupBurstHolder extends BurstHolder
{
    private final ViewReport viewReport;
    private final BookGroup group;
    private final List<BookGroupBurst> bursts = new ArrayList<BookGroupBurst>();

    public BookGroupBurstHolder(ViewReport viewReport, ViewDataHolder parentDataHolder, BookGroup group,
                                ViewQuery query)
    {
        super(parentDataHolder, query);
        this.viewReport = viewReport;
        this.group = group;
    }

    @Override
    ReportContext getReportContext()
    {
        return getGroup();
    }

    @Override
    boolean isStaticBurst()
    {
        // With no parent, the parent's columns are an empty list, so only a query with no group-by
        // columns is static. For example, if the parent groups by [region], a child grouping by
        // [region] is static and gets one burst, while [region, year] gets one burst per row.
        List<String> parentGroupByColumns = getParentDataHolder() != null ? getParentDataHolder().getQuery().getGroupByColumns() : new ArrayList<String>();
        return parentGroupByColumns.containsAll(getQuery().getGroupByColumns());
    }

    BookGroup getGroup()
    {
        return group;
    }

    @Override
    int getBurstCount()
    {
        return bursts.size();
    }

    @Override
    BookGroupBurst getBurst(int i)
            throws IndexOutOfBoundsException
    {
        return bursts.get(i);
    }

    ViewReport getViewReport() {
        return viewReport;
    }

    @Override
    protected void createAndInitBurst(ResultSetDataMap resultSetDataMap) throws Exception
    {
        BookGroupBurst burst = new BookGroupBurst(this);
        // The burst is initialized before it is added, so getBurstCount only counts bursts whose
        // children already exist.
        burst.init(resultSetDataMap);
        bursts.add(burst);
    }

}
