package com.obvivio.spreadsheet.impl.output.pivot;

/**
 * Types of subtotal functions for a pivot field in a pivot table.
 */
public enum SubtotalType {
    /**
     * Displayed as is.
     */
    displayAs(0, "Display As", PivotItemType.Default, null),
    /**
     * Determine the best aggregation to display.
     */
    automatic(1, "Automatic", PivotItemType.Default, SelectionFlags.defaultSubtotal),
    /**
     * Sum
     */
    sum(2, "Sum", PivotItemType.sum, SelectionFlags.sumSubtotal),
    /**
     * Count
     */
    count(3, "Count", PivotItemType.countA, SelectionFlags.countASubtotal),
    /**
     * Average
     */
    average(4, "Average", PivotItemType.avg, SelectionFlags.avgSubtotal),
    /**
     * Maximum
     */
    max(5, "Max", PivotItemType.max, SelectionFlags.maxSubtotal),
    /**
     * Minimum
     */
    min(6, "Min", PivotItemType.min, SelectionFlags.minSubtotal),
    /**
     * Product
     */
    product(7, "Product", PivotItemType.product, SelectionFlags.productSubtotal),
    /**
     * Count Nums
     */
    countNums(8, "Count", PivotItemType.count, SelectionFlags.countSubtotal),
    /**
     * Standard Deviation
     */
    stdDev(9, "StdDev", PivotItemType.stdDev, SelectionFlags.stdDevSubtotal),
    /**
     * Standard Deviation P
     */
    stdDevp(10, "StdDevP", PivotItemType.stdDevP, SelectionFlags.stdDevPSubtotal),
    /**
     * Variance
     */
    var(11, "Var", PivotItemType.var, SelectionFlags.varSubtotal),
    /**
     * Variance P
     */
    varp(12, "Varp", PivotItemType.varP, SelectionFlags.varPSubtotal);


    /**
     * A numeric code from 0 to 12 that matches the declaration order, plus a display name used by
     * toString.
     */
    private int type;
    private String name;
    private PivotItemType pivotItemType;
    /**
     * This is null for displayAs, so toSelectionFlagsType() can return null.
     */
    private SelectionFlags selectionFlag;


    /**
     * Computed once when the class loads, from the number of ConsolidationFunction constants plus
     * one slot for the automatic subtotal.
     */
    private static int size;

    static {
        //AutomaticSubtotal item is part of Subtotals but is not a selected Subtotal explicitly
        //that's why it has a additional entry in subtotals for each pivot field
        size = ConsolidationFunction.values().length + 1;
    }

    /**
     * Use this length for per-field subtotal arrays. For example, with N consolidation functions
     * the array holds N + 1 entries.
     */
    public static int sizeForArray() {
        return SubtotalType.size;
    }

    private SubtotalType(int type, String name, PivotItemType pivotItemType, SelectionFlags selectionFlag) {
        this.type = type;
        this.name = name;
        this.pivotItemType = pivotItemType;
        this.selectionFlag = selectionFlag;
    }


    public int getValue() {
        return this.type;
    }

    /**
     * This returns the display name, not the constant name. count and countNums both print
     * "Count", so the result cannot be passed to valueOf or used as a unique key.
     */
    @Override
    public String toString() {
        return name;
    }

    public PivotItemType toPivotItemType() {
        return pivotItemType;
    }

    public SelectionFlags toSelectionFlagsType() {
        return selectionFlag;
    }
}
