/*
 * Lists the fill patterns an Interior can hold through setPattern, from none and solid through
 * gray shades and hatches.
 */
package com.obvivio.spreadsheet.impl.report.style;

/** Interior fill patterns. */
public enum Pattern
{
  none,
  solid,
  mediumGray,
  darkGray,
  lightGray,
  darkHorizontal,
  darkVertical,
  darkDown,
  darkUp,
  darkGrid,
  darkTrellis,
  lightHorizontal,
  lightVertical,
  lightDown,
  lightUp,
  lightGrid,
  lightTrellis,
  gray125,
  gray0625;
}
