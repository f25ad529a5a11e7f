/*
 * Lists the vertical alignments a Format can hold.
 */
package com.obvivio.spreadsheet.impl.report.style;

/** Vertical alignment */
public enum VerticalAlignment
{
  top,
  center,
  bottom,
  justify,
  distributed;
}
