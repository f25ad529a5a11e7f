package com.obvivio.spreadsheet.impl.output.emitter;

/**
 * Determines the data type for a {@link Value} cell object.
 */
public enum ValueType
{
    /**
     * Declaration order fixes each ordinal.
     */
    logical,
    number, 
    date, 
    text, 
    formula,
    sharedFormula, 
    arrayFormula, 
    error;
}
