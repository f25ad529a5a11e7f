package com.obvivio.spreadsheet.impl.output.shapes;

/**
 * Represents the shape's state when the mode changes to black and white.
 */
public enum BlackWhiteMode {
    /**
     * Mixed black and white mode.
     */
    mixed,
    /**
     * Automatic.
     */
    automatic,
    /**
     * Gray scale.
     */
    grayScale,
    /**
     * Light gray scale.
     */
    lightGrayScale,
    /**
     * Inverse gray scale.
     */
    inverseGrayScale,
    /**
     * Gray outline.
     */
    grayOutline,
    /**
     * Text and line.
     */
    textAndLine,
    /**
     * High contrast.
     */
    highContrast,
    /**
     * Black.
     */
    black,
    /**
     * White.
     */
    white,
    /**
     * Don't show.
     */
    dontShow,

}
