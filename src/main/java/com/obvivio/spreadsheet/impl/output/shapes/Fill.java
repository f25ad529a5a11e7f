package com.obvivio.spreadsheet.impl.output.shapes;

import com.obvivio.spreadsheet.impl.output.drawing.Color;

/**
 * Fill interface, which support gradient and image fills.
 */
public interface Fill {
    /**
     * Fills the shape with no color.
     */

    void setNoFill();

    /**
     * Fills the shape with the automatic fill.
     */
    void setAutoFill();

    /**
     * Fills the shape with a solid color.
     *
     * @param color        IN
     * @param transparency IN
     */
    void setSolid(Color color, int transparency);

    /**
     * Fills the shape with a gradient fill.
     *
     * @param gradientFill IN
     */
    void setGradientFill(GradientFill gradientFill);

    /**
     * Fills a shape with a picture or texture.
     *
     * @param image IN
     */
    void setImageFill(Image image);

    /**
     * These flags report which of the five setters last set the fill mode: no fill, auto, solid,
     * gradient or image.
     */
    boolean isNoFill();

    boolean isAutoFill();

    boolean isSolidFill();

    boolean isGradientFill();

    boolean isImageFill();

    /**
     * Gets the color.
     *
     * @return Color
     */
    Color getColor();

    /**
     * Get the transparency.
     *
     * @return Transparency
     */
    int getTransparency();

    /**
     * Gets the gradient fill.
     *
     * @return Gradient fill
     */
    GradientFill getGradientFill();

    /**
     * Gets the image.
     *
     * @return Image
     */
    Image getImage();
}
