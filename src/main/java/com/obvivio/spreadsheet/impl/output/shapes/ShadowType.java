/*
 * Twenty-four presets for Shadow.setStyle: nine outer at ordinals 0 to 8, nine inside at 9 to 17,
 * five perspective, and none last at 23.
 */
package com.obvivio.spreadsheet.impl.output.shapes;

public enum ShadowType
{
    outerOffsetDiagonalBottomRight,

    outerOffsetBottom,

    outerOffsetDiagonalBottomLeft,

    outerOffsetRight,

    outerOffsetCenter,

    outerOffsetLeft,

    outerOffsetDiagonalTopRight,

    outerOffsetTop,

    outerOffsetDiagonalTopLeft,

    /**
     * Inside presets run top-left to bottom-right, the reverse of the outer ones.
     */
    insideDiagonalTopLeft,

    insideTop,

    insideDiagonalTopRight,

    insideLeft,

    insideCenter,

    insideRight,

    insideDiagonalBottomLeft,

    insideBottom,

    insideDiagonalBottomRight,

    perspectiveDiagonalUpperLeft,

    perspectiveDiagonalUpperRight,

    perspectiveBelow,

    perspectiveDiagonalLowerLeft,

    perspectiveDiagonalLowerRight,

    none
}
