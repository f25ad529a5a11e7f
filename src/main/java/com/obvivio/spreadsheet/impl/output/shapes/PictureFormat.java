package com.obvivio.spreadsheet.impl.output.shapes;

import com.obvivio.spreadsheet.impl.output.drawing.Color;

/**
 * Declares write-only picture settings: brightness, contrast, color mode, four crop edges and a
 * transparency color.
 */
public abstract interface PictureFormat
{
    /**
     * A double here, but an int on Image and Picture.
     */
    void setBrightness(double value);

    void setColorType(PictureColorType colorType);

    void setContrast(double value);

    void setCropBottom(int value);

    void setCropLeft(int value);

    void setCropRight(int value);

    void setCropTop(int value);

    void setTransparencyColor(Color color);
}
