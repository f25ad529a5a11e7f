package com.obvivio.spreadsheet.impl.output.shapes;

/**
 * Constants that indicate the type of fill formatting for a shape or the range.
 */
public enum FillType {
    /**
     * Automatic.
     */
    auto,
    /**
     * No fill.
     */
    none,
    /**
     * Gradient.
     */
    gradient,
    /**
     * Mixed fill.
     */
    mixed,
    /**
     * Patterned.
     */
    patterned,
    /**
     * Picture.
     */
    picture,
    /**
     * Solid.
     */
    solid,
    /**
     * Textured.
     */
    textured
}
