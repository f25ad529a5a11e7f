package com.obvivio.spreadsheet.impl.output.shapes;

/**
 * Where a tiled texture should align to on the shape.
 * 
 *
 *
 */
public enum TextureAlignment {
    /** Bottom right corner. */
    bottomRight,

    /** Center of the bottom edge. */
    bottom,

    /** Bottom left corner. */
    bottomLeft,

    /** Center of the right edge. */
    right,

    /** Center of the shape. */
    center,

    /** Center of the left edge. */
    left,

    /** Top right corner. */
    topRight,

    /** Center of the top edge. */
    top,

    /** Top left corner. */
    topLeft;
}
