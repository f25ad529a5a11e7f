/*
 * Sixty-two camera presets, set through Shape3DFormat.setCamera and read by getCameraType, grouped
 * by name in a fixed order.
 */
package com.obvivio.spreadsheet.impl.output.shapes;

public enum PresetCameraType
{
    /**
     * Nine legacy oblique presets, ordinals 0 to 8, run top row to bottom row with Front in the
     * middle.
     */
    legacyObliqueTopLeft,

    legacyObliqueTop,

    legacyObliqueTopRight,

    legacyObliqueLeft,

    legacyObliqueFront,

    legacyObliqueRight,

    legacyObliqueBottomLeft,

    legacyObliqueBottom,

    legacyObliqueBottomRight,

    /**
     * Nine legacy perspective presets follow in the same grid order, ordinals 9 to 17.
     */
    legacyPerspectiveTopLeft,

    legacyPerspectiveTop,

    legacyPerspectiveTopRight,

    legacyPerspectiveLeft,

    legacyPerspectiveFront,

    legacyPerspectiveRight,

    legacyPerspectiveBottomLeft,

    legacyPerspectiveBottom,

    legacyPerspectiveBottomRight,

    /**
     * Ordinal 18; the twenty isometric presets after it take ordinals 19 to 38.
     */
    orthographicFront,

    isometricTopUp,

    isometricTopDown,

    isometricBottomUp,

    isometricBottomDown,

    isometricLeftUp,

    isometricLeftDown,

    isometricRightUp,

    isometricRightDown,

    isometricOffAxis1Left,

    isometricOffAxis1Right,

    isometricOffAxis1Top,

    isometricOffAxis2Left,

    isometricOffAxis2Right,

    isometricOffAxis2Top,

    isometricOffAxis3Left,

    isometricOffAxis3Right,

    isometricOffAxis3Bottom,

    isometricOffAxis4Left,

    isometricOffAxis4Right,

    isometricOffAxis4Bottom,

    /**
     * Eight oblique presets, ordinals 39 to 46, with no front entry, unlike the legacy groups.
     */
    obliqueTopLeft,

    obliqueTop,

    obliqueTopRight,

    obliqueLeft,

    obliqueRight,

    obliqueBottomLeft,

    obliqueBottom,

    obliqueBottomRight,

    /**
     * Fifteen perspective presets fill ordinals 47 to 61.
     */
    perspectiveFront,

    perspectiveLeft,

    perspectiveRight,

    perspectiveAbove,

    perspectiveBelow,

    perspectiveAboveLeftFacing,

    perspectiveAboveRightFacing,

    perspectiveContrastingLeftFacing,

    perspectiveContrastingRightFacing,

    perspectiveHeroicLeftFacing,

    perspectiveHeroicRightFacing,

    perspectiveHeroicExtremeLeftFacing,

    perspectiveHeroicExtremeRightFacing,

    perspectiveRelaxed,

    perspectiveRelaxedModerately
}
