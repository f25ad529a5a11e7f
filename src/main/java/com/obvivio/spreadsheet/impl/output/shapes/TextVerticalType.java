package com.obvivio.spreadsheet.impl.output.shapes;

/**
 * Specifies directions how to flow the text in a shape.
 * 
 * 
 */
public enum TextVerticalType {
    /**
     * East Asian vertical flow; listed first, so it has the lowest ordinal of the constants.
     */
    eaVert,

    /** This orientation corresponds to a horizontal flow orientation */
    horz,

    /**
     * Mongolian vertical flow; adding or moving constants here shifts the ordinals of every later
     * value.
     */
    mongolianVert,

    /** This orientation corresponds to a vertical flow orientation */
    vert,

    /** This orientation corresponds to a vertical flow orientation */
    vert270,

    /** This orientation only applies to the Word Art flow orientation */
    wordArtVert,

    /** This orientation only applies to the Word Art flow orientation */
    wordArtVertRtl;
}
