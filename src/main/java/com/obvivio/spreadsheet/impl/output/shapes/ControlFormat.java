package com.obvivio.spreadsheet.impl.output.shapes;

/**
 * Represents a form control's settings for a shape in the <code>Shapes</code> collection.
 */
public interface ControlFormat {
    /**
     * Sets the number of lines to display in the drop-down list.
     *
     * @param value IN
     */
    void setDropDownLines(int value);

    /**
     * Sets the amount to increment a value when the large increment is executed on a control.
     *
     * @param value IN
     */
    void setLargeChange(double value);

    /**
     * Sets the worksheet range that contains the value of the control.
     *
     * @param value IN
     */
    void setLinkedCell(String value);

    /**
     * Sets the worksheet range that specifies the cells included in a list control.
     *
     * @param value IN
     */
    void setListFillRange(String value);

    /**
     * Sets the index of the item in a list that is selected.
     *
     * @param value IN
     */
    void setListIndex(int value);

    /**
     * Sets the maximum value of the control.
     *
     * @param value IN
     */
    void setMax(int value);

    /**
     * Sets the minimum value of the control.
     *
     * @param value IN
     */
    void setMin(int value);

    /**
     * Sets the amount to increment a value when a small increment is executed on a control.
     *
     * @param value IN
     */
    void setSmallChange(double value);

    /**
     * Sets the control's value.
     *
     * @param value IN
     */
    void setValue(long value);


}
