package com.obvivio.spreadsheet.impl.output.shapes;

/**
 * Represents shape bevel type.
 */
public enum BevelType {
    /**
     * Angle.
     */
    angle,
    /**
     * Art deco.
     */
    artDeco,
    /**
     * Circle.
     */
    circle,
    /**
     * Convex.
     */
    convex,
    /**
     * Cool slant.
     */
    coolSlant,
    /**
     * Cross.
     */
    cross,
    /**
     * Divot.
     */
    divot,
    /**
     * Hard edge.
     */
    hardEdge,
    /**
     * Relaxed inset.
     */
    relaxedInset,
    /**
     * Riblet.
     */
    riblet,
    /**
     * Slope.
     */
    slope,
    /**
     * Soft round.
     */
    softRound

}
