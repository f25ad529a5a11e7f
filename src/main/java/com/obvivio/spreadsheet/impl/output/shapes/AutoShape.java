package com.obvivio.spreadsheet.impl.output.shapes;

/**
 * An AutoShape is a generic shape that can be any of <code>AutoShapeType</code>.
 */
public interface AutoShape extends Shape {

    /**
     * Type of the <code>Autoshape</code>.
     *
     * @return Auto shape type
     */
    AutoShapeType getType();

    /**
     * Style formatting properties for the auto shape.
     *
     * @return Shape format
     */
    ShapeFormat getFormat();

    /**
     * Sets the text of the <code>AutoShape</code>
     *
     * @param text Given text
     * @return Rich text
     */
    RichText setText(String text);

    /**
     * Text of the <code>AutoShape</code>
     *
     * @return Rich text
     */
    RichText getText();

    /**
     * All font properties for the text of the auto shape.
     *
     * @return Text format
     */
    TextFormat getTextFormat();
}
