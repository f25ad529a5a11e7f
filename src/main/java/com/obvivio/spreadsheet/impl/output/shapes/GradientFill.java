package com.obvivio.spreadsheet.impl.output.shapes;

import com.obvivio.spreadsheet.impl.output.drawing.Color;

/**
 * Gradient style fill on a given <code>Shape</code>.
 */
public interface GradientFill {
    /**
     * Gets the first color.
     *
     * @return Color
     */
    Color getColor1();

    /**
     * Gets the second color.
     *
     * @return Color
     */
    Color getColor2();

    /**
     * Gets the stop location of the first color.
     *
     * @return Stop
     */
    int getStop1();

    /**
     * Gets the stop location of the second color.
     *
     * @return Stop
     */
    int getStop2();

    /**
     * Gets the angle.
     *
     * @return Angle
     */
    int getAngle();
}
