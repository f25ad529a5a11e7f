package com.obvivio.spreadsheet.impl.output.shapes;

/**
 * Collection of <code>Shape</code> objects that are part of the group shape.
 */
public interface GroupShapes {
    /**
     * Retrieve shape from the group shape by index.
     *
     * @param index IN
     * @return Shape
     */
    Shape getItem(int index);

    /**
     * Retrieve shape from the group shape by name.
     *
     * @param name IN
     * @return Shape
     */
    Shape getItem(String name);
}
