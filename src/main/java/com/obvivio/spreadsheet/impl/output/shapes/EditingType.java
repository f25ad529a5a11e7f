package com.obvivio.spreadsheet.impl.output.shapes;

/**
 * Editing type of a node of a shape.
 */
public enum EditingType {
    /**
     * Automatic.
     */
    auto,
    /**
     * Corner.
     */
    corner,
    /**
     * Smooth.
     */
    smooth,
    /**
     * Symmetric.
     */
    symmetric
}
