package com.obvivio.spreadsheet.impl.output.shapes;

/**
 * Command to flip the shape.
 */
public enum FlipCmd {
    /**
     * Flip along the Vertical axis.
     */
    horizontal,

    /**
     * Flip along the Horizontal axis.
     */
    vertical
}
