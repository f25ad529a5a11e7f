package com.obvivio.spreadsheet.impl.report;

import com.obvivio.spreadsheet.impl.report.style.Format;

/**
 * An interface for an object that has parents.
 * This interface is used to propagate changes in the model,
 * such as report format values.
 * 
 * 
 */
public interface Parentable extends Freezable {
    /**
     * Returns the number of parents of the current object.
     * 
     * @return  the number of parents.
     */
    int getParentCount();

    /**
     * Returns the parent at the given index.
     * 
     * @param index the index of the parent.
     * @return      the parent at the given index.
     */
    Parentable getParent(int index);

    /**
     * Returns the style format object that defines the formatting rules for the context.
     * 
     * @return  the format object for the context.
     */
    Format getFormat();

    /**
     * Sets the style format object that determines the formatting rules for the context.
     * 
     * @param format    the format object.
     * @throws IllegalStateException if the format cannot be set in the current state.
     */
    void setFormat(Format format) throws IllegalStateException;

    /**
     * Returns the effective format object that includes formatting inherited from parents.
     * 
     * @return  the effective format object.
     */
    Format getEffectiveFormat();
}
