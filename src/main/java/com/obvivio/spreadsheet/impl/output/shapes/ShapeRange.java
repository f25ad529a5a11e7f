/*
 * Declares bulk edits on a set of shapes: type, fill, line, text frame, int position and size,
 * locking, placement and printing.
 */
package com.obvivio.spreadsheet.impl.output.shapes;

public abstract interface ShapeRange
{
    void setAutoShapeType(AutoShapeType type);

    Fill getFill();

    /**
     * Geometry setters here take int, unlike the double cell coordinates Shape reports.
     */
    void setHeight(int h);

    void setLeft(int l);

    LineFormat getLine();

    void setLockAspectRatio(boolean bLockAspectRatio);

    void setLocked(boolean value);

    void setPlacement(Placement placement);

    void setPrintObject(boolean valuePrint);

    TextFrame getTextFrame();

    void setTop(int t);

    void setWidth(int w);

    void select(boolean replace);
}
