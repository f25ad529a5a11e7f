package com.obvivio.spreadsheet.impl.output.shapes;

/**
 * How texture should be mirrored on the shape.
 * 
 *
 *
 */
public enum TextureMirrorType {
    /** Just mirror horizontally. */
    horizontal,

    /** Just mirror vertically. */
    vertical,

    /** Mirror horizontally and vertically. */
    both;
}
