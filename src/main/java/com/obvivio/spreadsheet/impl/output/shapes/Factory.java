package com.obvivio.spreadsheet.impl.output.shapes;

import com.obvivio.spreadsheet.impl.output.drawing.Color;
import com.obvivio.spreadsheet.impl.output.emitter.shapes.PackageFactory;
import com.obvivio.spreadsheet.impl.util.UnitTestAnnotation;

import java.io.File;

/**
 * A static facade that cannot be instantiated. Every method forwards to PackageFactory, which
 * decides the concrete types returned.
 */
@UnitTestAnnotation(excludePublicClassTest = true)
public final class Factory {
    /**
     * The private constructor blocks instantiation, because the class only holds static methods.
     */
    private Factory() {
    }

    /**
     * Creates a new shapes collection.
     *
     * @return Shape collection
     */
    public static Shapes createShapes() {
        return PackageFactory.createShapes();
    }

    /**
     * Creates a new shape format.
     *
     * @return Shape format
     */
    public static ShapeFormat createShapeFormat() {
        return PackageFactory.createShapeFormat();
    }

    /**
     * Creates a new line format.
     *
     * @return Line format
     */
    public static LineFormat createLineFormat() {
        return PackageFactory.createLineFormat();
    }

    /**
     * Creates a new text format.
     *
     * @return Text format
     */
    public static TextFormat createTextFormat() {
        return PackageFactory.createTextFormat();
    }

    /**
     * Creates a new rich text with the given text.
     *
     * @param text IN
     * @return Rich text
     */
    public static RichText createRichText(String text) {
        return PackageFactory.createRichText(text);
    }

    /**
     * Creates a gradient fill.
     *
     * @param color1 Color1
     * @param color2 Color2
     * @param angle  Angle
     * @return Gradient fill
     */
    public static GradientFill createGradientFill(Color color1, Color color2, int angle) {
        // Builds a two-colour gradient without explicit stop positions; the angle is handed
        // through unchanged.
        return PackageFactory.createGradientFill(color1, color2, angle);
    }

    /**
     * Creates a gradient fill.
     *
     * @param color1 Color1
     * @param stop1  Stop 1
     * @param color2 Color2
     * @param stop2  Stop 2
     * @param angle  Angle
     * @return Gradient fill
     */
    public static GradientFill createGradientFill(Color color1, int stop1, Color color2, int stop2, int angle) {
        // Like the three-argument overload, but it also passes a stop location for each colour.
        // The stop values are forwarded without any check here.
        return PackageFactory.createGradientFill(color1, stop1, color2, stop2, angle);
    }

    /**
     * Creates an image.
     *
     * @param file Image file
     * @return Image
     */
    public static Image createImage(File file) {
        // Creates an image from a file. The file is handed to PackageFactory, and no reading or
        // validation happens in this class.
        return PackageFactory.createImage(file);
    }

    /**
     * Creates an image.
     *
     * @param bytes Byte array
     * @return Image
     */
    public static Image createImage(byte[] bytes) {
        // Creates an image from raw bytes. The byte array is passed on exactly as the caller gave
        // it.
        return PackageFactory.createImage(bytes);
    }
}
