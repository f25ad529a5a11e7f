package com.obvivio.spreadsheet.impl.output.shapes;

/**
 * Type of drop for a callout's connector.
 */
public enum CalloutDropType {
    /**
     * Mixed drop.
     */
    mixed,
    /**
     * Custom drop.
     */
    custom,
    /**
     * Top drop.
     */
    top,
    /**
     * Center drop.
     */
    center,
    /**
     * Bottom drop.
     */
    bottom
}
