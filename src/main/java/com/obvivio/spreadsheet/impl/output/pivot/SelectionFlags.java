package com.obvivio.spreadsheet.impl.output.pivot;

/**
 * Covers both selection areas and subtotal kinds. SubtotalType maps each subtotal function onto
 * one of the *Subtotal constants, so renaming or removing those breaks that mapping.
 */
public enum SelectionFlags {
    /**
     * Value area only
     *
     */
    data,
    /**
     * Field header or item label only
     *
     */
    label,
    /**
     * Both value area and field header or item label
     *
     */
    dataAndLabel,
    /**
     * Selection is restricted to column/row areas; similar to regular spreadsheet selection
     *
     */
    normal,
    /**
     * Includes parent field header or item label and all descendents as an "a la carte" item list
     *
     */
    parentAndChildren,
    /**
     * Includes grand row total only
     *
     */
    grandRow,
    /**
     * Includes grand column total only
     *
     */
    grandColumn,
    /**
     * Includes blank cells
     *
     */
    blanks,
    /**
     * Includes all field buttons
     *
     */
    button,
    /**
     * Includes A1 of PivotTable range
     *
     */
    origin,
    /**
     * Includes the top right cell of PivotTable range
     *
     */
    topRight,
    /**
     * Selection is for the entire pivottable
     *
     */
    all,

    /**
     * Default
     *
     */
    defaultSubtotal,
    /**
     * Sum
     *
     */
    sumSubtotal,
    /**
     * CountA
     *
     */
    countASubtotal,
    /**
     * Average
     *
     */
    avgSubtotal,
    /**
     * Max
     *
     */
    maxSubtotal,
    /**
     * Min
     *
     */
    minSubtotal,
    /**
     * Product
     *
     */
    productSubtotal,
    /**
     * Count
     *
     */
    countSubtotal,
    /**
     * StdDev
     *
     */
    stdDevSubtotal,
    /**
     * StdDevP
     *
     */
    stdDevPSubtotal,
    /**
     * Var
     *
     */
    varSubtotal,
    /**
     * VarP
     *
     */
    varPSubtotal
}
