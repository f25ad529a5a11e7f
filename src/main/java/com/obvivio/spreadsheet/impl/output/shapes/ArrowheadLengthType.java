package com.obvivio.spreadsheet.impl.output.shapes;

/**
 * Represents length of arrowheads used by a <code>Shape</code> object.
 */
public enum ArrowheadLengthType {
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
