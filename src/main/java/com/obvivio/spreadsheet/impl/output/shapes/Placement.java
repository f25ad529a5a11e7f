/*
 * Three placement choices, set through ShapeRange.setPlacement.
 */
package com.obvivio.spreadsheet.impl.output.shapes;

public enum Placement
{
    freeFloating,

    move,

    moveAndsize
}
