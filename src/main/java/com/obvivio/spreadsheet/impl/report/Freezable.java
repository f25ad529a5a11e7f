package com.obvivio.spreadsheet.impl.report;

/**
 * Interface for a report object that can be frozen, which means that no further changes
 * can be made to its state.
 * 
 * 
 */
public interface Freezable {
    /**
     * Freezes the current state of the object.
     */
    void freeze();
}
