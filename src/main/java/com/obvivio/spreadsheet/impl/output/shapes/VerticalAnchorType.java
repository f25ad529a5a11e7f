package com.obvivio.spreadsheet.impl.output.shapes;

/**
 * Vertical anchoring type of autoshape's text.
 * 
 * 
 */
public enum VerticalAnchorType {

    /** Mixed. */
    mixed,

    /** Vertical anchoring top. */
    top,

    /** Vertical anchoring top, with baseline. */
    topBaseline,

    /** Vertical anchoring in the middle. */
    middle,

    /** Vertical anchoring at the bottom. */
    bottom,

    /** Vertical anchoring at the bottom, baselined. */
    bottomBaseline

}
