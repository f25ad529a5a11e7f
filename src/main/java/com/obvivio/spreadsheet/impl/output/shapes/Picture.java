/*
 * Declares a placed picture as a Shape, with its Image, an AutoShape frame, the same source and
 * effect accessors as Image, and aspect-ratio and relative-resize flags.
 */
package com.obvivio.spreadsheet.impl.output.shapes;

import java.io.File;

public interface Picture extends Shape
{
    Image getImage();

    AutoShape getFrame();

    File getImageFile();

    byte[] getImageData();

    void setGrayScaleEffect(boolean grayScaleEffect);

    void setBlackAndWhiteEffect(double blackAndWhiteEffect);

    /**
     * Takes an int here, while PictureFormat.setBrightness takes a double.
     */
    void setBrightness(int brightness);

    void setContrast(int contrast);

    int getBrightness();

    int getContrast();

    boolean getGrayScaleEffect();

    Double getBlackAndWhiteEffect();

    void setAspectRatioLocked(boolean value);

    boolean isAspectRatioLocked();

    void setRelativeResizePreferred(boolean value);

    boolean isRelativeResizePreferred();
}
