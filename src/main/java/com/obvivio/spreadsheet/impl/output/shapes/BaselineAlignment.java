package com.obvivio.spreadsheet.impl.output.shapes;

/**
 * Represents the shape text baseline alignment.
 */
public enum BaselineAlignment {
    /**
     * Shape text has mixed baseline alignment .
     */
    mixed,
    /**
     * Shape text is aligned along the baseline.
     */
    baseline,
    /**
     * Shape text is aligned along the top of the shape.
     */
    top,
    /**
     * Shape text is centered within the shape.
     */
    center,
    /**
     * Shape text is aligned along the bottom of the shape.
     */
    bottom,
    /**
     * Automatically determined baseline alignment based on orientation.
     */
    automatic,
    /**
     * Shape text is aligned along the 50% point of the ideographic em box.
     */
    farEast50,

}
