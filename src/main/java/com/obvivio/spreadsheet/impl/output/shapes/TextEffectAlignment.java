/*
 * Seven text effect alignments: mixed first, then left, centered and right, and three justify
 * variants last.
 */
package com.obvivio.spreadsheet.impl.output.shapes;

public enum TextEffectAlignment
{
    mixed,

    left,

    centered,

    right,

    letterJustify,

    wordJustify,

    stretchJustify
}
