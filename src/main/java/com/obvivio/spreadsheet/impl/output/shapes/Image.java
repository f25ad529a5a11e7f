/*
 * Declares an image's source, as a File or raw bytes, with its brightness, contrast, gray-scale
 * and black-and-white effects and its tiling percentages.
 */
package com.obvivio.spreadsheet.impl.output.shapes;

import java.io.File;

public interface Image
{
    File getImageFile();

    byte[] getImageData();

    void setGrayScaleEffect(boolean grayScaleEffect);

    void setBlackAndWhiteEffect(double blackAndWhiteEffect);

    void setBrightness(int brightness);

    void setContrast(int contrast);

    void setImageTile(double horizontalPercentage, double verticalPercentage);

    int getBrightness();

    int getContrast();

    boolean getGrayScaleEffect();

    Double getBlackAndWhiteEffect();

    boolean isTiled();

    double getHorizontalScalingPercentage();

    double getVerticalScalingPercentage();

    /**
     * Any class inherits these from Object, so redeclaring them here obliges no override.
     */
    int hashCode();

    boolean equals(Object obj);
}
