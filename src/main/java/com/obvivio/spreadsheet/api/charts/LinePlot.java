package com.obvivio.spreadsheet.api.charts;

/** Defines a line plot. */
public interface LinePlot extends Plot {
  /**
   * Add a line series.
   *
   * @return The added line series.
   */
  LineSeries addSeries();
}
