package com.obvivio.spreadsheet.api.charts;

/** Defines a plot. */
public interface Plot {
  /**
   * Determines if this instance implements the LinePlot interface.
   *
   * @return true if this instance implements the LinePlot interface, otherwise false.
   */
  boolean isLinePlot();

  /**
   * Gets this instance as a LinePlot instance.
   *
   * @return This instance as a LinePlot instance.
   * @throws IllegalStateException Thrown if this instance does not implement the LinePlot
   *     interface.
   */
  LinePlot asLinePlot() throws IllegalStateException;

  /**
   * Gets the number of series of the plot.
   *
   * @return The number of series of the plot.
   */
  int getSeriesCount();

  /**
   * Gets a series of the plot.
   *
   * @param i The index of the series.
   * @return The series.
   * @throws IndexOutOfBoundsException Thrown if {@code i < 0 || i >= getSeriesCount()}.
   */
  Series getSeries(int i);

  /**
   * Removes a series of the plot.
   *
   * @param i The index of the series.
   * @throws IndexOutOfBoundsException Thrown if {@code i < 0 || i >= getSeriesCount()}.
   */
  void removeSeries(int i) throws IndexOutOfBoundsException;

  /**
   * Gets the category expression.
   *
   * @return The category expression. Can be null.
   */
  DataExpression getCategoryExpression();

  /**
   * Sets the category expression.
   *
   * @param d The category expression. Can be null.
   */
  void setCategoryExpression(DataExpression d);
}
