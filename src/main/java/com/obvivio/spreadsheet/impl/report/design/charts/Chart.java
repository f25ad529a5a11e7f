/*
 * A shape that holds an ordered list of plots and reports their combined expressions. Plots enter
 * only through addLinePlot, which creates at most one line plot and otherwise hands back the
 * existing one. Deep copies go through ChartCopier, which copies the Shape state, registers the
 * new chart in the copy info, and then copies each plot in order through the plot's abstract
 * copier.
 */
package com.obvivio.spreadsheet.impl.report.design.charts;

import com.obvivio.spreadsheet.impl.report.design.shapes.Shape;
import com.obvivio.spreadsheet.impl.report.expression.Expression;
import com.obvivio.spreadsheet.impl.util.AbstractCopier;
import com.obvivio.spreadsheet.impl.util.Copier;
import com.obvivio.spreadsheet.impl.util.CopyInfo;
import com.obvivio.spreadsheet.impl.util.Copyable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Chart extends Shape implements Copyable<Chart> {
    private final List<Plot> plots = new ArrayList<Plot>();
    
    Chart(double rowPosition, double columnPosition, double rowSize, double columnSize) {
        super(rowPosition, columnPosition, rowSize, columnSize);
    }
    
    /**
     * Copy constructor for deep copy
     * @param owner the chart being copied
     */
    private Chart(Chart owner) {
        super(owner);
    }
    
    /**
     * Adds a new line plot if one does not already exist. If one does exist, this
     * method returns it.
     * @return The new line plot, or the existing one if it was already created.
     */
    public LinePlot addLinePlot() {
        // Linear scan that returns the first line plot found, so repeated calls add nothing once a
        // line plot exists.
        for (Plot plot : plots) {
            if (plot.isLinePlot()) {
                return plot.asLinePlot();
            }
        }
        LinePlot newPlot = new LinePlot();
        plots.add(newPlot);
        return newPlot;
    }
    
    /**
     * Removes a plot
     * @param plot the plot to remove
     */
    public void removePlot(Plot plot) {
        // List.remove(Object) drops the first element equal to plot and does nothing if it is not
        // in the list.
        plots.remove(plot);
    }
    
    public Iterable<Plot> getPlots() {
        // A read-only view of the live list: later adds and removes show through it, but callers
        // cannot change it.
        return Collections.unmodifiableList(plots);
    }
    
    @Override
    public boolean isChart() {
        return true;
    }
    
    @Override
    public Chart asChart() {
        return this;
    }

    @Override
    public Iterable<Expression> getExpressions() {
        // Starts at null and chains each plot's expressions onto the running result, so plots A,
        // B, C give chain(chain(A, B), C); with no plots the method returns null.
        Iterable<Expression> result = null;
        for (Plot plot : plots) {
            result = (result == null ? plot.getExpressions() : com.obvivio.spreadsheet.impl.util.PackageFactory.createChainedIterable(result, plot.getExpressions()));
        }
        return result;
    }

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("unchecked")
    public Copier<Chart> getCopier() {
        return new ChartCopier();
    }
    
    @SuppressWarnings("unchecked")
    @Override
    public AbstractCopier<Shape> getAbstractCopier() {
        return new ChartCopier();
    }
    
    private class ChartCopier extends Copier<Chart> implements AbstractCopier<Shape> {

        @Override
        public Chart makeDeepCopy(CopyInfo copies) {
            // The private constructor copies only the Shape state, so the copy's plot list starts
            // empty and is filled below.
            Chart copy = new Chart(Chart.this);
            registerCopy(copies, Chart.this, copy);
            
            for (Plot plot : plots) {
                // abstractDeepCopy copies each plot through its own abstract copier, so a LinePlot
                // stays a LinePlot and the order is kept.
                copy.plots.add(abstractDeepCopy(copies, plot));
            }
            
            return copy;
        }

        @Override
        public Shape makeAbstractDeepCopy(CopyInfo copies) {
            return makeDeepCopy(copies);
        }
    }
}
