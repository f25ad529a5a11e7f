package com.obvivio.spreadsheet.impl.output.shapes;

/**
 * Represents style of arrowheads used by a <code>Shape</code> object.
 */
public enum ArrowheadStyleType {
    /**
     * No arrowhead.
     */
    none,
    /**
     * Simple arrow.
     */
    arrow,
    /**
     * Open, blocklike arrow.
     */
    triangle,
    /**
     * Heavy arrow showing a notch in the back.
     */
    stealth,
    /**
     * Diamond.
     */
    diamond,
    /**
     * Oval.
     */
    oval
}
