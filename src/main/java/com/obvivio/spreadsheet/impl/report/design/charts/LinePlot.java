/*
 * A plot made of an ordered list of line series, added one at a time at the end and removed by
 * index. updateNullContexts sends the given context to the inherited category expression and then
 * to every series. getPlotSpecificExpressions chains all series expressions in order. Copying runs
 * commonCopy for the inherited plot state and then deep copies each series in order.
 */
package com.obvivio.spreadsheet.impl.report.design.charts;

import com.obvivio.spreadsheet.impl.report.ReportContext;
import com.obvivio.spreadsheet.impl.report.expression.Expression;
import com.obvivio.spreadsheet.impl.util.AbstractCopier;
import com.obvivio.spreadsheet.impl.util.Copier;
import com.obvivio.spreadsheet.impl.util.CopyInfo;
import com.obvivio.spreadsheet.impl.util.Copyable;

import java.util.ArrayList;
import java.util.List;

public class LinePlot extends Plot implements Copyable<LinePlot> {
    private List<LineSeries> series = new ArrayList<LineSeries>();

    LinePlot() {
    }
    
    @Override
    public int getSeriesCount() {
        return series.size();
    }
    
    @Override
    public LineSeries getSeries(int index) {
        return series.get(index);
    }
    
    public LineSeries addSeries() {
        series.add(new LineSeries());
        // The new series is appended, so it is the last element and its index equals the previous
        // count.
        return series.get(series.size() - 1);
    }
    
    @Override
    public void removeSeries(int index) {
        // Later series shift down by one; an index out of range throws IndexOutOfBoundsException
        // from the list.
        series.remove(index);
    }
    
    @Override
    public boolean isLinePlot() {
        return true;
    }
    
    @Override
    public LinePlot asLinePlot() {
        return this;
    }
    
    @Override
    void updateNullContexts(ReportContext context) {
        // The category expression is updated first, then each series, all with the same context.
        updateCategoryExpression(context);
        for (LineSeries plotSeries : series) {
            plotSeries.updateNullContexts(context);
        }
    }

    @Override
    protected Iterable<Expression> getPlotSpecificExpressions() {
        // Same chaining as the chart: series S1, S2 give chain(S1, S2), and with no series the
        // result is null.
        Iterable<Expression> result = null;
        for (LineSeries plotSeries : series) {
            result = (result == null ? plotSeries.getExpressions() : com.obvivio.spreadsheet.impl.util.PackageFactory.createChainedIterable(result, plotSeries.getExpressions()));
        }
        return result;
    }
    
    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("unchecked")
    public Copier<LinePlot> getCopier() {
        return new LinePlotCopier();
    }
    
    @SuppressWarnings("unchecked")
    @Override
    public AbstractCopier<Plot> getAbstractCopier() {
        return new LinePlotCopier();
    }

    private class LinePlotCopier extends Copier<LinePlot> implements AbstractCopier<Plot> {

        @Override
        public LinePlot makeDeepCopy(CopyInfo copies) {
            LinePlot copy = new LinePlot();
            registerCopy(copies, LinePlot.this, copy);
            
            // Copies the inherited plot state before the series, which are then appended to the
            // copy's empty list.
            commonCopy(this, copies, copy);
            
            for (LineSeries lineSeries : series) {
                copy.series.add(deepCopy(copies, lineSeries));
            }
            
            return copy;
        }

        @Override
        public Plot makeAbstractDeepCopy(CopyInfo copies) {
            return makeDeepCopy(copies);
        }        
    }    
}
