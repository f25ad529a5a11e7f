package com.obvivio.spreadsheet.impl.output.pivot;

/**
 * Constants which define the possible sort orders.
 */
public enum SortOrder {
    /**
     * Ascending sort order.
     */
    ascending(1),
    /**
     * Descending sort order.
     */
    descending(2),
    /**
     * Manual sort order.
     */
    manual(0);

    /**
     * Ascending is 1, descending is 2 and manual is 0, so the declaration order does not match the
     * numeric order. Callers must use getValue(), not ordinal().
     */
    private int value;

    SortOrder(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
