package com.obvivio.spreadsheet.impl.output.shapes;

import com.obvivio.spreadsheet.impl.output.emitter.shapes.OneCellAnchor;

/**
 * Base for placed drawing objects; position is read as two corner cells.
 */
public abstract interface Shape
{
    void setName(String name);

    void select();

    void setLocked(boolean locked);

    String getName();

    boolean isLocked();

    double getRow1();

    double getCol1();

    double getRow2();

    double getCol2();

    /**
     * Anchors the shape to its top-left cell only, with a fixed width and height in points.
     */
    void setOneCellAnchor(double width, double height);

    OneCellAnchor getOneCellAnchor();
}
