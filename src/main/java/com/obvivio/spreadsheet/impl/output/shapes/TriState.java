package com.obvivio.spreadsheet.impl.output.shapes;

/**
 * A tri-state (enable) setting.
 */
public enum TriState {
    /**
     * The setting as inherited by a default or through some parent type.
     */
    triStateToggle,

    /**
     * The triState controlling the formatting is not in agreement.
     */
    triStateMixed,

    /**
     * The property is on
     */
    triStateTrue,

    /**
     * The property is off
     */
    triStateFalse,
    /**
     * The property is true or on
     */
    cTrue;

}
