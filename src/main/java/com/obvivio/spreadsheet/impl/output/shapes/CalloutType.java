package com.obvivio.spreadsheet.impl.output.shapes;

/**
 * Type of callout connector.
 */
public enum CalloutType {
    /**
     * Mixed type.
     */
    mixed,
    /**
     * Type 1.
     */
    one,
    /**
     * Type 2.
     */
    two,
    /**
     * Type 3.
     */
    three,
    /**
     * Type 4.
     */
    four
}
