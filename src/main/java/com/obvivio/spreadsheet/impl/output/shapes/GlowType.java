package com.obvivio.spreadsheet.impl.output.shapes;

/**
 * Represents the glow effect applied to the shape.
 */
public enum GlowType {
    /**
     * None.
     */
    none,
    /**
     * Glow 1.
     */
    glow1,
    /**
     * Glow 2.
     */
    glow2,
    /**
     * Glow 3.
     */
    glow3,
    /**
     * Glow 4.
     */
    glow4,
    /**
     * Glow 5.
     */
    glow5,
    /**
     * Glow 6.
     */
    glow6,
    /**
     * Glow 7.
     */
    glow7,
    /**
     * Glow 8.
     */
    glow8,
    /**
     * Glow 9.
     */
    glow9,
    /**
     * Glow 10.
     */
    glow10,
    /**
     * Glow 11.
     */
    glow11,
    /**
     * Glow 12.
     */
    glow12,
    /**
     * Glow 13.
     */
    glow13,
    /**
     * Glow 14.
     */
    glow14,
    /**
     * Glow 15.
     */
    glow15,
    /**
     * Glow 16.
     */
    glow16,
    /**
     * Glow 17.
     */
    glow17,
    /**
     * Glow 18.
     */
    glow18,
    /**
     * Glow 19.
     */
    glow19,
    /**
     * Glow 20.
     */
    glow20,
    /**
     * Glow 21.
     */
    glow21,
    /**
     * Glow 22.
     */
    glow22,
    /**
     * Glow 23.
     */
    glow23,
    /**
     * Glow 24.
     */
    glow24
}
