package com.obvivio.spreadsheet.impl.output.pivot;

/**
 * Constants which define the possible subtotal locations.
 */
public enum SubtotalLocationType {
    /**
     * Subtotals are displayed at the bottom of each group.
     */
    atBottom(2),
    /**
     * Subtotals are displayed at the top of each group.
     */
    atTop(1),
    /**
     * Subtotals are not displayed.
     */
    off(0);
    /**
     * atBottom is 2, atTop is 1 and off is 0, which differs from the ordinals. Always read the
     * code through getValue().
     */
    private int location;

    SubtotalLocationType(int location) {
        this.location = location;
    }

    public int getValue() {
        return this.location;
    }

}
