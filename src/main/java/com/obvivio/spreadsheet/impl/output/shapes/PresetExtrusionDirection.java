/*
 * After mixed, a reversed 3x3 grid from bottomRight to topLeft puts none at ordinal 5.
 */
package com.obvivio.spreadsheet.impl.output.shapes;

public enum PresetExtrusionDirection
{
    mixed,

    bottomRight,

    bottom,

    bottomLeft,

    right,

    none,

    left,

    topRight,

    top,

    topLeft
}
