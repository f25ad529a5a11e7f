/*
 * Groups a shape's fill, border line, shadow and 3D effect settings behind four getters.
 */
package com.obvivio.spreadsheet.impl.output.shapes;

public abstract interface ShapeFormat
{
    Fill getFill();

    LineFormat getBorderStyle();

    Shadow getShadow();

    Shape3DFormat get3DEffects();
}
