package com.obvivio.spreadsheet.impl.output.shapes;

/**
 * Orientation of text inside a shape's paragraphs.
 * 
 * 
 */
public enum TextOrientation {
    /**
     * Mixed flow orientation
     * <ul>
     * <li>Japanese: mixed Vertical and Horizontal</li>
     * <li>Chinese: mixed Vertical and Horizontal</li>
     * <li>Korean: mixed Vertical and Horizontal</li>
     * <li>Thai: mixed Vertical and Horizontal</li>
     * <li>Tibetan: mixed Vertical and Horizontal</li>
     * <li>Arabic: mixed Vertical and Horizontal</li>
     * <li>Hebrew: Horizontal</li>
     * </ul>
     */
    mixed,

    /**
     * Horizontal orientation
     * <ul>
     * <li>Japanese: Horizontal</li>
     * <li>Chinese: Horizontal</li>
     * <li>Korean: Horizontal</li>
     * <li>Thai: Horizontal</li>
     * <li>Tibetan: Horizontal</li>
     * <li>Arabic: Horizontal</li>
     * <li>Hebrew: Horizontal</li>
     * </ul>
     */
    horizontal,

    /**
     * Vertical orientation
     * <ul>
     * <li>Japanese: mixed Vertical and Horizontal</li>
     * <li>Chinese: mixed Vertical and Horizontal</li>
     * <li>Korean: mixed Vertical and Horizontal</li>
     * <li>Thai: mixed Vertical and Horizontal</li>
     * <li>Tibetan: mixed Vertical and Horizontal</li>
     * <li>Arabic: mixed Vertical and Horizontal</li>
     * <li>Hebrew: Horizontal</li>
     * </ul>
     */
    verticalFarEast,

    /**
     * Vertical orientation
     * <ul>
     * <li>Japanese: Vertical orientation with East Asian glyphs</li>
     * <li>Chinese: Vertical orientation with East Asian glyphs</li>
     * <li>Korean: Vertical orientation with East Asian glyphs</li>
     * <li>Tibetan: Vertical orientation with East Asian glyphs</li>
     * </ul>
     */
    upward,

    /**
     * Vertical orientation
     * <ul>
     * <li>Japanese: Vertical orientation with East Asian glyphs</li>
     * <li>Chinese: Vertical orientation with East Asian glyphs</li>
     * <li>Korean: Vertical orientation with East Asian glyphs</li>
     * <li>Tibetan: Vertical orientation with East Asian glyphs</li>
     * </ul>
     */
    downward,

    /**
     * Horizontal orientation
     * <ul>
     * <li>Japanese: Horizontal flow orientation with vertical orientation of East Asian glyphs</li>
     * <li>Chinese: Horizontal flow orientation with vertical orientation of East Asian glyphs</li>
     * <li>Korean: Horizontal flow orientation with vertical orientation of East Asian glyphs</li>
     * <li>Thai: Horizontal flow orientation with vertical orientation of East Asian glyphs</li>
     * <li>Tibetan: Horizontal flow orientation with vertical orientation of East Asian glyphs</li>
     * <li>Arabic: Horizontal flow orientation with vertical orientation of East Asian glyphs</li>
     * <li>Hebrew: Horizontal flow orientation with vertical orientation of East Asian glyphs</li>
     * </ul>
     */
    horizontalRotatedFarEast,

    /**
     * Vertical orientation.
     */
    vertical;
}
