package com.obvivio.spreadsheet.impl.output.shapes;

/**
 * Mode of auto resizing behavior.
 */
public enum AutoSizeType {
    /**
     * Text might adjust when the AutoShape is resized, while the AutoShape adjusts when the text is changed.
     */
    mixed,
    /**
     * Text will not adjust when the shape is resized. The shape will adjust when the text is changed (usually to get bigger).
     */
    none,
    /**
     * Text does not adjust when the shape is resized. Only the shape will adjust when the text is changed.
     */
    shapeToFitText,
    /**
     * Text will adjust when the shape is resized. The shape will not adjust when the text is changed.
     */
    textToFitShape
}
