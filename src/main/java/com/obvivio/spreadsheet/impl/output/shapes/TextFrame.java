package com.obvivio.spreadsheet.impl.output.shapes;

import com.obvivio.spreadsheet.impl.output.HAlign;
import com.obvivio.spreadsheet.impl.output.VAlign;

/**
 * A text frame built into a shape.
 * 
 */
public interface TextFrame {
    /**
     * Set whether the shape should automatically grow to fit the text.
     * 
     * @param autoSize
     *            Whether to automatically grow or not.
     */
    void setAutoSize(boolean autoSize);

    /**
     * Set whether the text of this frame is locked.
     * 
     * @param lockText
     *            Whether to lock the text.
     */
    void setLockText(boolean lockText);

    /**
     * Get the text layout of this frame.
     * 
     * @return The text in this frame.
     */
    RichText getText();

    /**
     * Set the amount of space within this frame above the text.
     * 
     * @param topMargin
     *            The top.
     */
    void setMarginTop(int topMargin);

    /**
     * Set the amount of space within this frame below the text.
     * 
     * @param bottomMargin
     *            The bottom.
     */
    void setMarginBottom(int bottomMargin);

    /**
     * Set the amount of space within this frame left of the text.
     * 
     * @param leftMargin
     *            The left.
     */
    void setMarginLeft(int leftMargin);

    /**
     * Set the amount of space within this frame right of the text.
     * 
     * @param rightMargin
     *            The right.
     */
    void setMarginRight(int rightMargin);

    /**
     * Set horizontal alignment inside this frame to the given alignment.
     * 
     * @param alignment
     *            How to align it.
     */
    void setHorizontalAlignment(HAlign alignment);

    /**
     * Set vertical alignment inside this frame to the given alignment.
     * 
     * @param alignment
     *            How to align it.
     */
    void setVerticalAlignment(VAlign alignment);

    /**
     * Set the orientation of the text frame.
     * 
     * @param textOrientation
     *            The orientation.
     */
    void setOrientation(TextOrientation textOrientation);
}
