/*
 * Five text anchor values, set through TextFormat.setAnchor and read by getAnchor.
 */
package com.obvivio.spreadsheet.impl.output.shapes;

public enum TextAnchorType
{
    b,

    ctr,

    dist,

    just,

    t
}
