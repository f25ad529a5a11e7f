/*
 * Undoable record that places a chart in a ContainableContainer or removes one, and reverses that
 * on undo. The adding form is given position and size up front. The removal form gets them from
 * the chart when remove runs, so a later add can restore the chart where it was. add passes along
 * any Chart it holds and stores whatever addChart returns, so after each add the field refers to
 * the chart now in the container, which getChart exposes.
 */
package com.obvivio.spreadsheet.impl.activity;

import com.obvivio.spreadsheet.impl.report.design.ContainableContainer;
import com.obvivio.spreadsheet.impl.report.design.charts.Chart;

public class ChartRecord extends SimpleRecord
{
    
    private final boolean adding;
    private final ContainableContainer parent;
    private Chart chart;
    private double rowPosition;
    private double columnPosition;
    private double rowSize;
    private double columnSize;
    
    ChartRecord( ContainableContainer parent, Chart chart, double rowPosition, double columnPosition,
            double rowSize, double columnSize )
    {
        this.adding = true;
        this.parent = parent;
        this.chart = chart;
        this.rowPosition = rowPosition;
        this.columnPosition = columnPosition;
        this.rowSize = rowSize;
        this.columnSize = columnSize;
    }
    
    /**
     * Removal form: the position and size fields stay at 0.0 until remove copies them from the
     * chart.
     */
    ChartRecord( ContainableContainer parent, Chart chart )
    {
        this.adding = false;
        this.parent = parent;
        this.chart = chart;
    }
    
    private void add( )
    {
        if( chart == null )
        {
            // With no chart held, the container builds a new one from position and size alone, and
            // the result becomes the chart this record tracks.
            chart = parent.addChart( rowPosition, columnPosition, rowSize, columnSize );
        }
        else
        {
            chart = parent.addChart( chart, rowPosition, columnPosition, rowSize, columnSize );
        }
    }
    
    private void remove( )
    {
        // Geometry is saved before removal because the chart's own values are the only source for
        // placing it again on undo.
        rowPosition = chart.getRowPosition( );
        columnPosition = chart.getColumnPosition( );
        rowSize = chart.getRowSize( );
        columnSize = chart.getColumnSize( );

        // The chart reference is kept, so a following add reinserts this same object rather than a
        // new chart.
        parent.removeChart( chart );
    }

    protected void perform( boolean undo )
    {
        if( undo )
        {
            if( adding )
            {
                remove( );
            }
            else
            {
                add( );
            }
        }
        else
        {
            if( adding )
            {
                add( );
            }
            else
            {
                remove( );
            }
        }
    }

    /**
     * @return the chart
     */
    Chart getChart( )
    {
        return chart;
    }
    
}
