package com.obvivio.spreadsheet.impl.output.shapes;

/**
 * Style of the beginning or end(for lines) of a line or the joint(for outlines).
 */
public enum CapType {
    /**
     * Flat.
     */
    flat,

    /**
     * Round.
     */
    rnd,

    /**
     * Square.
     */
    sq
}
