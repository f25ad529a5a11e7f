/*
 * Fifty-five fill pattern constants in a fixed order, with mixed first at ordinal 0.
 */
package com.obvivio.spreadsheet.impl.output.shapes;

public enum PatternType
{
    mixed,

    /**
     * Twelve foreground percentages take ordinals 1 to 12; the steps are uneven, so no formula
     * maps a percentage to its ordinal, e.g. foreground25Percent is ordinal 4.
     */
    foreground5Percent,

    foreground10Percent,

    foreground20Percent,

    foreground25Percent,

    foreground30Percent,

    foreground40Percent,

    foreground50Percent,

    foreground60Percent,

    foreground70Percent,

    foreground75Percent,

    foreground80Percent,

    foreground90Percent,

    /**
     * Named patterns start here at ordinal 13 and run to diagonalCross at ordinal 54.
     */
    darkHorizontal,

    darkVertical,

    darkDownwardDiagonal,

    darkUpwardDiagonal,

    smallCheckerBoard,

    trellis,

    lightHorizontal,

    lightVertical,

    lightDownwardDiagonal,

    lightUpwardDiagonal,

    smallGrid,

    dottedDiamond,

    wideDownwardDiagonal,

    wideUpwardDiagonal,

    dashedUpwardDiagonal,

    dashedDownwardDiagonal,

    narrowVertical,

    narrowHorizontal,

    dashedVertical,

    dashedHorizontal,

    largeConfetti,

    largeGrid,

    horizontalBrick,

    largeCheckerBoard,

    smallConfetti,

    zigZag,

    solidDiamond,

    diagonalBrick,

    outlinedDiamond,

    plaid,

    sphere,

    weave,

    dottedGrid,

    divot,

    shingle,

    wave,

    horizontal,

    vertical,

    cross,

    downwardDiagonal,

    upwardDiagonal,

    diagonalCross
}
