/*
 * Thirty-one constants with mixed at ordinal 0, so textEffectN has ordinal N, e.g. textEffect30 is
 * ordinal 30, the last.
 */
package com.obvivio.spreadsheet.impl.output.shapes;

public enum PresetTextEffect
{
    /**
     * The only unnumbered constant; keep it first or every textEffectN ordinal shifts.
     */
    mixed,

    textEffect1,

    textEffect2,

    textEffect3,

    textEffect4,

    textEffect5,

    textEffect6,

    textEffect7,

    textEffect8,

    textEffect9,

    textEffect10,

    textEffect11,

    textEffect12,

    textEffect13,

    textEffect14,

    textEffect15,

    textEffect16,

    textEffect17,

    textEffect18,

    textEffect19,

    textEffect20,

    textEffect21,

    textEffect22,

    textEffect23,

    textEffect24,

    textEffect25,

    textEffect26,

    textEffect27,

    textEffect28,

    textEffect29,

    textEffect30
}
