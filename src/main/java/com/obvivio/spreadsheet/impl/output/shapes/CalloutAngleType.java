package com.obvivio.spreadsheet.impl.output.shapes;

/**
 * Type of angle for a callout's connector.
 */
public enum CalloutAngleType {
    /**
     * Mixed angle.
     */
    mixed,
    /**
     * Automatic.
     */
    automatic,
    /**
     * 30 degrees.
     */
    angle30,
    /**
     * 45 degrees.
     */
    angle45,
    /**
     * 60 degrees.
     */
    angle60,
    /**
     * 90 degrees.
     */
    angle90
}
