/*
 * Seven paragraph alignments, set and read through TextFormat.setAlignment and getAlignment.
 */
package com.obvivio.spreadsheet.impl.output.shapes;

public enum ParagraphAlignment
{
    center,

    left,

    right,

    distribute,

    justify,

    justifyLow,

    thaiDistribute
}
