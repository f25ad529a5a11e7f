package com.obvivio.spreadsheet.impl.output.shapes;

/**
 * Extrusion color type.
 */
public enum ExtrusionColorType {
    /**
     * Extrusion color type is mixed.
     */
    mixed,
    /**
     * Automatic.
     */
    automatic,
    /**
     * Custom.
     */
    custom

}
