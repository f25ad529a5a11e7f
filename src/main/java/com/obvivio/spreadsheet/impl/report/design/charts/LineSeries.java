/*
 * A series type that answers true to isLineSeries and returns itself from asLineSeries, keeping
 * all its data in Series. Its copier creates an empty instance, registers it, and fills it through
 * commonCopy. The same copier serves both the typed LineSeries copy and the abstract Series copy.
 */
package com.obvivio.spreadsheet.impl.report.design.charts;

import com.obvivio.spreadsheet.impl.util.AbstractCopier;
import com.obvivio.spreadsheet.impl.util.Copier;
import com.obvivio.spreadsheet.impl.util.CopyInfo;
import com.obvivio.spreadsheet.impl.util.Copyable;

/**
 * A line series is a plain series with no line-specific features.
 */
public class LineSeries extends Series implements Copyable<LineSeries> {
    LineSeries() {
    }
    
    @Override
    public boolean isLineSeries() {
        return true;
    }
    
    @Override
    public LineSeries asLineSeries() throws IllegalStateException {
        return this;
    }
    
    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("unchecked")
    public Copier<LineSeries> getCopier() {
        return new LineSeriesCopier();
    }
    
    @SuppressWarnings("unchecked")
    @Override
    public AbstractCopier<Series> getAbstractCopier() {
        return new LineSeriesCopier();
    }
    
    private class LineSeriesCopier extends Copier<LineSeries> implements AbstractCopier<Series> {

        @Override
        protected LineSeries makeDeepCopy(CopyInfo copies) {
            LineSeries copy = new LineSeries();
            // Registered before commonCopy so the copy info already maps this series to its copy
            // while the inherited state is copied.
            registerCopy(copies, LineSeries.this, copy);
            
            commonCopy(this, copies, copy);
            
            return copy;
        }
        
        @Override
        public Series makeAbstractDeepCopy(CopyInfo copies) {
            // Lets a LinePlot copy its series through the Series copier and still get LineSeries
            // instances back.
            return makeDeepCopy(copies);
        }        
    }
}
