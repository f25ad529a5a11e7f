/*
 * Declares a shape's 3D look: top and bottom bevels, each with style, width and height, plus
 * material, camera, and lighting type and direction, each set and read back in pairs.
 */
package com.obvivio.spreadsheet.impl.output.shapes;

public abstract interface Shape3DFormat
{
    void setBevelTopStyle(BevelType bevelType);

    void setBevelTopWidth(double w);

    void setBevelTopHeight(double length);

    void setBevelBottomStyle(BevelType bevelType);

    void setBevelBottomWidth(double w);

    void setBevelBottomHeight(double length);

    void setMaterial(PresetMaterialType material);

    void setCamera(PresetCameraType camera);

    void setLightingType(LightRigType light);

    void setLightingDirection(LightingDirection direction);

    /**
     * Getter names drop the Bevel prefix, e.g. setBevelTopWidth pairs with getTopWidth, and
     * setCamera pairs with getCameraType.
     */
    BevelType getTopBevel();

    BevelType getBottomBevel();

    double getTopHeight();

    double getTopWidth();

    double getBottomHeight();

    double getBottomWidth();

    PresetMaterialType getMaterial();

    PresetCameraType getCameraType();

    LightRigType getLightingType();

    LightingDirection getLightingDirection();
}
