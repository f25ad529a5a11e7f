package com.obvivio.spreadsheet.impl.output.shapes;

import com.obvivio.spreadsheet.impl.output.charts.Chart2D;
import com.obvivio.spreadsheet.impl.output.charts.Chart3D;

import java.io.File;
import java.util.List;

/**
 * A List of shapes that also creates them; each add method takes the box as its top-left cell
 * (row1, col1) and bottom-right cell (row2, col2), 0-based; a fraction is an offset into the cell.
 */
public interface Shapes extends List<Shape>
{
    Chart2D addChart2D(double row1, double col1, double row2, double col2);

    Chart3D addChart3D(double row1, double col1, double row2, double col2);

    Picture addPicture(File file, double row1, double col1, double row2, double col2);

    /**
     * Also anchors the picture to its top-left cell only, with the given width and height in points
     * (see Shape.setOneCellAnchor).
     */
    Picture addPicture(byte[] imageData, double row1, double col1, double row2, double col2, double width, double height);

    Picture addPicture(byte[] imageData, double row1, double col1, double row2, double col2);

    AutoShape addAutoShape(AutoShapeType shape, double row1, double col1, double row2, double col2);

    /**
     * Returns a Connector rather than an AutoShape.
     */
    Connector addLine(ConnectorType connector, double row1, double col1, double row2, double col2);

    /**
     * Text boxes are returned as AutoShape.
     */
    AutoShape addTextBox(String text, double row1, double col1, double row2, double col2);
}
