/*
 * Fifteen material presets, set through Shape3DFormat.setMaterial; the four legacy entries sit at
 * ordinals 3 to 6, and there is no mixed value.
 */
package com.obvivio.spreadsheet.impl.output.shapes;

public enum PresetMaterialType
{
    clear,

    dkEdge,

    flat,

    legacyMatte,

    legacyMetal,

    legacyPlastic,

    legacyWireframe,

    matte,

    metal,

    plastic,

    powder,

    softEdge,

    softmetal,

    translucentPowder,

    warmMatte
}
