package com.obvivio.spreadsheet.impl.output.shapes;

/**
 * Represents width of arrowheads used by a <code>Shape</code> object.
 */
public enum ArrowheadWidthType {
    /**
     * Large arrowheads.
     */
    lg,
    /**
     * Medium-sized arrowheads.
     */
    med,
    /**
     * Small arrowheads.
     */
    sm
}
