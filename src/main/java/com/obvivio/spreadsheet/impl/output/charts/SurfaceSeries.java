package com.obvivio.spreadsheet.impl.output.charts;

/**
 * This interface represents the series in a surface chart.
 *
 */
public interface SurfaceSeries extends Series {

}
