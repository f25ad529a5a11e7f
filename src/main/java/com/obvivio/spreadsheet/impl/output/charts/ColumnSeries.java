package com.obvivio.spreadsheet.impl.output.charts;

/**
 * Interface for operating on a column series.
 */
public interface ColumnSeries extends BarSeries {
}
