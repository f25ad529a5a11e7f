package com.obvivio.spreadsheet.api.charts;

/** Defines a series. */
public interface Series {
  /**
   * Determines if this instance implements the LineSeries interface.
   *
   * @return true if this instance implements the LineSeries interface, otherwise false.
   */
  boolean isLineSeries();

  /**
   * Gets this instance as a LineSeries interface.
   *
   * @return This instance as a LineSeries instance.
   * @throws IllegalStateException Thrown if this instance does not implement the LineSeries
   *     interface.
   */
  LineSeries asLineSeries() throws IllegalStateException;

  /**
   * Gets the name of the series.
   *
   * @return The name of the series.
   */
  DataExpression getNameExpression();

  /**
   * Sets the name of the series.
   *
   * @param name The name of the series.
   */
  void setNameExpression(DataExpression name);

  /**
   * Gets the values of the series.
   *
   * @return The values of the series.
   */
  DataExpression getValuesExpression();

  /**
   * Sets the values of the series.
   *
   * @param values The values of the series.
   */
  void setValuesExpression(DataExpression values);
}
