package com.obvivio.spreadsheet.impl.report.style;

/**
 * Direction in which the contents of a cell are rendered.
 */
public enum TextDirection
{

  /**
   * The direction follows the context of the cell contents.
   */
  context,

  /**
   * Left to right.
   */
  leftToRight,

  /**
   * Right to left.
   */
  rightToLeft;
}
