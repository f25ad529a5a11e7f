package com.obvivio.spreadsheet.impl.output.shapes;

import com.obvivio.spreadsheet.impl.output.charts.Chart2D;
import com.obvivio.spreadsheet.impl.output.charts.Chart3D;

import java.io.File;
import java.util.List;

/**
 * A List of shapes that also creates them; each add method takes left, top, width and height as
 * doubles.
 */
public interface Shapes extends List<Shape>
{
    Chart2D addChart2D(double left, double top, double width, double height);

    Chart3D addChart3D(double left, double top, double width, double height);

    Picture addPicture(File file, double left, double top, double width, double height);

    /**
     * Takes horizontal and vertical scale in addition to the box size.
     */
    Picture addPicture(byte[] imageData, double left, double top, double width, double height, double horizontalScale, double verticalScale);

    Picture addPicture(byte[] imageData, double left, double top, double width, double height);

    AutoShape addAutoShape(AutoShapeType shape, double left, double top, double width, double height);

    /**
     * Returns a Connector rather than an AutoShape.
     */
    Connector addLine(ConnectorType connector, double left, double top, double width, double height);

    /**
     * Text boxes are returned as AutoShape.
     */
    AutoShape addTextBox(String text, double left, double top, double width, double height);
}
