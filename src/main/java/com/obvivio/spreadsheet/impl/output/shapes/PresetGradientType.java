/*
 * Twenty-five preset gradients: mixed at ordinal 0, then twenty-four named presets, with sapphire
 * last at ordinal 24.
 */
package com.obvivio.spreadsheet.impl.output.shapes;

public enum PresetGradientType
{
    mixed,

    earlySunset,

    lateSunset,

    nightfall,

    daybreak,

    horizon,

    desert,

    ocean,

    calmWater,

    fire,

    fog,

    moss,

    peacock,

    wheat,

    parchment,

    mahogany,

    rainbow,

    rainbowII,

    gold,

    goldII,

    brass,

    chrome,

    chromeII,

    silver,

    sapphire
}
