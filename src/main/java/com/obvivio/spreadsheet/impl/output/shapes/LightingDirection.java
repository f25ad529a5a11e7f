/*
 * Eight lighting directions, passed to and returned by Shape3DFormat.
 */
package com.obvivio.spreadsheet.impl.output.shapes;

public enum LightingDirection
{
    b,

    bl,

    br,

    l,

    r,

    t,

    tl,

    tr
}
