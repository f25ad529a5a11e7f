/*
 * Four softness values: mixed at ordinal 0, then dim, normal and bright.
 */
package com.obvivio.spreadsheet.impl.output.shapes;

public enum PresetLightingSoftness
{
    mixed,

    dim,

    normal,

    bright
}
