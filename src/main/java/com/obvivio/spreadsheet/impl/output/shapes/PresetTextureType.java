/*
 * Twenty-five preset textures: mixed at ordinal 0, then twenty-four named ones ending with
 * mediumWood at 24.
 */
package com.obvivio.spreadsheet.impl.output.shapes;

public enum PresetTextureType
{
    mixed,

    papyrus,

    canvas,

    denim,

    wovenMat,

    waterDroplets,

    paperBag,

    fishFossil,

    sand,

    greenMarble,

    whiteMarble,

    brownMarble,

    granite,

    newsprint,

    recycledPaper,

    /**
     * PresetGradientType also has a parchment constant; the two are separate types.
     */
    parchment,

    stationery,

    blueTissuePaper,

    pinkTissuePaper,

    purpleMesh,

    bouquet,

    cork,

    walnut,

    oak,

    mediumWood
}
