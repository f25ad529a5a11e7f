package com.obvivio.spreadsheet.impl.rvg;

import com.obvivio.spreadsheet.impl.report.ReportContext;
import com.obvivio.spreadsheet.impl.report.design.SheetGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * This object holds all bursts of a SheetGroup.
 * <br/>A SheetGroup will have as many bursts as it has
 * different data groups, which is determined by the query
 * result set.
 */
class SheetGroupBurstHolder extends BurstHolder {

    private final ViewBook viewBook;
    private final SheetGroup group;
    private final List<SheetGroupBurst> bursts = new ArrayList<SheetGroupBurst>();

    /**
     * Construct a SheetGroupBurstHolder.
     * 
     * @param viewBook the holder of the book(s) this SheetGroupBurstHolder is part of.
     * @param parentDataHolder the parent ViewDataHolder of this SheetGroupBurstHolder.
     * @param group the design group of this SheetGroupBurstHolder.
     * @param query the query of this SheetGroupBurstHolder.
     */
    public SheetGroupBurstHolder(ViewBook viewBook,
            ViewDataHolder parentDataHolder,
            SheetGroup group, ViewQuery query) {
        super(parentDataHolder, query);
        this.viewBook = viewBook;
        this.group = group;
    }

    @Override
    ReportContext getReportContext() {
        return getGroup();
    }

    SheetGroup getGroup() {
        return group;
    }

    @Override
    boolean isStaticBurst() {
        // A burst is static when the parent already groups by every column this query groups by,
        // so no additional split happens. With no parent, only an empty group-by list makes it
        // static.
        return (getParentDataHolder() != null ?
                getParentDataHolder().getQuery().getGroupByColumns() :
                    new ArrayList<>()).
                containsAll(getQuery().getGroupByColumns());
    }

    @Override
    int getBurstCount() {
        return bursts.size();
    }

    @Override
    SheetGroupBurst getBurst(int i) throws IndexOutOfBoundsException {
        return bursts.get(i);
    }

    @Override
    protected void createAndInitBurst(ResultSetDataMap dataMap) throws Exception {
        SheetGroupBurst result = new SheetGroupBurst(this);
        result.init(dataMap);
        bursts.add(result);
    }

    ViewBook getViewBook() {
        return viewBook;
    }

}
