package com.obvivio.spreadsheet.impl.output.shapes;

import com.obvivio.spreadsheet.impl.output.drawing.Color;

/**
 * Declares a shadow's style, color, transparency, size, blur, angle and distance; the style is set
 * as a ShadowType but read back only through the hasShadow and hasInnerShadow flags.
 */
public abstract interface Shadow
{
    void setStyle(ShadowType type);

    void setColor(Color color);

    void setTransparency(int value);

    void setSize(int value);

    void setBlur(double value);

    void setAngle(double value);

    void setDistance(double value);

    boolean hasShadow();

    boolean hasInnerShadow();

    Color getColor();

    int getTransparency();

    int getSize();

    double getBlur();

    double getAngle();

    double getDistance();
}
