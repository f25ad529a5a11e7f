package com.obvivio.spreadsheet.impl.output.emitter.pivot;

/**
 * Enumeration representing the method items are grouped by.
 */
public enum GroupBy {
    range(0),
    seconds(1),
    minutes(2),
    hours(3),
    days(4),
    months(5),
    quarters(6),
    years(7);

    private int value;

    GroupBy(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Every kind except range, and not null, is a date grouping.
     */
    public static boolean isDateGroupBy(GroupBy type) {
        return ((type != null) && (type != range));
    }

    /**
     * Return {@link GroupBy} enum based on integer value.
     * Returns null if the int value does not map directly to
     * an enum instance.
     * 
     * @param value int to match.
     * @return the matching GroupBy, or null
     */
    public static GroupBy getEnum(int value) {
        GroupBy[] types = GroupBy.values();
        if ((value < 0) || (value >= types.length)) {
            return null;
        }
        return types[value];
    }

    @Override
    public String toString() {
        switch (this) {
            case range:
                return "Range";
            case seconds:
                return "Seconds";
            case minutes:
                return "Minutes";
            case hours:
                return "Hours";
            case days:
                return "Days";
            case months:
                return "Months";
            case quarters:
                return "Quarters";
            case years:
                return "Years";
            default:
                return null;
        }
    }

}
