/*
 * Forty-one text effect shapes in a fixed order: mixed at ordinal 0, plainText at 1 and
 * cascadeDown last at 40.
 */
package com.obvivio.spreadsheet.impl.output.shapes;

public enum PresetTextEffectShape
{
    mixed,

    plainText,

    stop,

    triangleUp,

    triangleDown,

    chevronUp,

    chevronDown,

    ringInside,

    ringOutside,

    /**
     * Four curve shapes, then four matching pour shapes, occupy ordinals 9 to 16.
     */
    archUpCurve,

    archDownCurve,

    circleCurve,

    buttonCurve,

    archUpPour,

    archDownPour,

    circlePour,

    buttonPour,

    curveUp,

    curveDown,

    canUp,

    canDown,

    wave1,

    wave2,

    doubleWave1,

    doubleWave2,

    inflate,

    deflate,

    inflateBottom,

    deflateBottom,

    inflateTop,

    deflateTop,

    deflateInflate,

    deflateInflateDeflate,

    fadeRight,

    fadeLeft,

    fadeUp,

    fadeDown,

    slantUp,

    slantDown,

    cascadeUp,

    cascadeDown
}
