package com.obvivio.spreadsheet.impl.output.shapes;

/**
 * Represents the shape text's horizontal anchor.
 */
public enum HorizontalAnchorType {
    /**
     * Shape text has mixed horizontal anchor.
     */
    mixed,
    /**
     * Shape text is not anchored (taken out of the flow to extend in all directions).
     */
    none,
    /**
     * Shape text is centered on the centerline of the shape bounds.
     */
    center
}
