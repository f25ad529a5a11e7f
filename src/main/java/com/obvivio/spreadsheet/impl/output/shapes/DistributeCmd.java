package com.obvivio.spreadsheet.impl.output.shapes;

/**
 * Command to distribute the shapes.
 */
public enum DistributeCmd {
    /**
     * Horizontal distribution.
     */
    horizontally,

    /**
     * Vertical distribution.
     */
    vertically
}
