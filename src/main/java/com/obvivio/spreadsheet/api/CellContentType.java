package com.obvivio.spreadsheet.api;

/** Defines the type of cell content. */
public enum CellContentType {
  /** Top-left cell. */
  topLeft,
  /** Top cell. */
  top,
  /** Top-right cell. */
  topRight,
  /** Left cell. */
  left,
  /** Center cell. */
  center,
  /** Right cell. */
  right,
  /** Bottom-left cell. */
  bottomLeft,
  /** Bottom cell. */
  bottom,
  /** Bottom-right cell. */
  bottomRight
}
