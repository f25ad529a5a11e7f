package com.obvivio.spreadsheet.api.charts;

import com.obvivio.spreadsheet.api.shapes.Shape;

/** The chart of a sheet. */
public interface Chart extends Shape {
  /**
   * Adds a line plot.
   *
   * @return The added line plot.
   */
  LinePlot addLinePlot();

  /**
   * Removes a plot from the chart.
   *
   * @param plot The plot to remove.
   */
  void removePlot(Plot plot);

  /**
   * Gets all plots.
   *
   * @return All plots.
   */
  Iterable<Plot> getPlots();
}
