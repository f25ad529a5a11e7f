/*
 * Declares text layout for a shape: alignment, anchor, rotation, overflow clipping, vertical text
 * and wrapping as setter-getter pairs, plus read-only access to the font and fill.
 */
package com.obvivio.spreadsheet.impl.output.shapes;

import com.obvivio.spreadsheet.impl.output.Font;

public abstract interface TextFormat
{
    void setAlignment(ParagraphAlignment alignment);

    void setAnchor(TextAnchorType anchor);

    void setAnchorCenter(boolean anchorCenter);

    /**
     * A boxed Integer, so a null rotation can be passed, unlike the primitive boolean setters.
     */
    void setRotation(Integer rotation);

    void setClipHorizontalOverflow(boolean clipHorizontalOverflow);

    void setClipVerticalOverflow(boolean clipVerticalOverflow);

    void setVerticalText(TextVerticalType verticalTextType);

    void setWrap(boolean wrap);

    Font getFont();

    Fill getFill();

    ParagraphAlignment getAlignment();

    TextAnchorType getAnchor();

    boolean getAnchorCenter();

    boolean getClipHorizontalOverflow();

    boolean getClipVerticalOverflow();

    Integer getRotation();

    TextVerticalType getVerticalText();

    boolean getWrap();
}
