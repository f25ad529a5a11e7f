package com.obvivio.spreadsheet.api;

/**
 * Only two values exist, so for any non-null direction exactly one of isRow and isColumn is true.
 */
public enum Direction {
  /** Indicates, for instance, rows and row-aligned sections. */
  row,
  /** Indicates, for instance, columns and column-aligned sections. */
  column;

  /**
   * Determines if this direction is row.
   *
   * @return true if this direction is row, otherwise false.
   */
  public boolean isRow() {
    return this == row;
  }

  /**
   * Determines if this direction is column.
   *
   * @return true if this direction is column, otherwise false.
   */
  public boolean isColumn() {
    return this == column;
  }
}
