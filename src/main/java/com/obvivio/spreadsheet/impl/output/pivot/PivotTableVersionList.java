package com.obvivio.spreadsheet.impl.output.pivot;

/**
 * Versions of the pivot table format, each carrying an int code. pivotTableVersionCurrent uses -1
 * so it can never clash with the ordered codes 0 to 3.
 */
public enum PivotTableVersionList {
    /**
     * Microsoft Excel 2000
     *
     */
    pivotTableVersion2000(0),
    /**
     * Microsoft Excel 10.0
     *
     */
    pivotTableVersion10(1),
    /**
     * Microsoft Excel 11.0
     *
     */
    pivotTableVersion11(2),
    /**
     * Microsoft Excel 12.0 or above
     *
     */
    pivotTableVersion12(3),
    /**
     * current version
     *
     */
    pivotTableVersionCurrent(-1);
    /**
     * The stored code is independent of ordinal(), so the constants can be reordered without
     * changing values written out.
     */
    private final int value;

    PivotTableVersionList(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
