package com.obvivio.spreadsheet.impl.report.design;

/**
 * The position of a sub-cell content within a cell.
 */
public enum CellContentType
{
    /**
     * The top left cell content type.
     */
    topLeft,
    /**
     * The top cell content type.
     */
    top,
    /**
     * The top right cell content type.
     */
    topRight,
    /**
     * The left cell content type.
     */
    left,
    /**
     * The center cell content type.
     */
    center,
    /**
     * The right cell content type.
     */
    right,
    /**
     * The bottom left cell content type.
     */
    bottomLeft,
    /**
     * The bottom cell content type.
     */
    bottom,
    /**
     * The bottom right content type.
     */
    bottomRight,
}
