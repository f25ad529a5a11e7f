package com.obvivio.spreadsheet.impl.output.shapes;

/**
 * Preset light rigs of a 3D scene. The names are written as they stand into the saved file.
 */
public enum LightRigType
{
    /**
     * Each name is written verbatim into the saved file, so renaming a constant changes the
     * output.
     */
    legacyFlat1,

    legacyFlat2,

    legacyFlat3,

    legacyFlat4,

    legacyNormal1,

    legacyNormal2,

    legacyNormal3,

    legacyNormal4,

    legacyHarsh1,

    legacyHarsh2,

    legacyHarsh3,

    legacyHarsh4,

    threePt,

    balanced,

    soft,

    harsh,

    flood,

    contrasting,

    morning,

    sunrise,

    sunset,

    chilly,

    freezing,

    flat,

    twoPt,

    glow,

    brightRoom
}
