package com.obvivio.spreadsheet.impl.output.shapes;

/**
 * Control type for a given <code>Shape</code>.
 */
public enum FormControlType {
    /**
     * Not a control.
     */
    none,
    /**
     * Button.
     */
    buttonControl,
    /**
     * Check box.
     */
    checkBox,
    /**
     * Drop down box.
     */
    dropDown,
    /**
     * Edit box.
     */
    editBox,
    /**
     * Group box.
     */
    groupBox,
    /**
     * Label.
     */
    label,
    /**
     * List box.
     */
    listBox,
    /**
     * Option button.
     */
    optionButton,
    /**
     * Scroll bar.
     */
    scrollBar,
    /**
     * Spinner.
     */
    spinner
}
