/*
 * Lists the horizontal alignments a Format can hold.
 */
package com.obvivio.spreadsheet.impl.report.style;

/** Horizontal alignment */
public enum HorizontalAlignment
{
  general,
  left,
  center,
  right,
  fill,
  justify,
  centerContinuous,
  distributed;
}
