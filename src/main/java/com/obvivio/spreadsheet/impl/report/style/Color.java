package com.obvivio.spreadsheet.impl.report.style;

/**
 * A simple object to represent color information for elements and parts of the design structure. This may be absolute
 * colors (a standard red-green-blue specification), a <code>ColorSchemeIndex</code> and tint-and-shade value, or a value
 * indicating that the color is automatically chosen from the application defaults.
 */
public class Color {
  
  private final boolean auto;
  private final short red;
  private final short green;
  private final short blue;
  private final ColorSchemeIndex themeIndex;
  private final double tintAndShade;
  
  /**
   * Default constructor - sets the color to be automatic.
   */
  Color() {
    this.auto = true;
    // Unused RGB parts stay 0, so getRed and the others return 0 for an automatic color.
    this.red = this.green = this.blue = 0;
    this.themeIndex = null;
    this.tintAndShade = 0.0;
  }
  
  /**
   * Sets the color with the specified red, green, and blue values.
   * 
   * @param red
   * The value of the red component.
   * @param green
   * The green component of the color.
   * @param blue
   * The blue component of the color.
   *
   * @throws IllegalArgumentException
   * If any value for the color is outside of the range [0,255].
   */
  Color(int red, int green, int blue) {
    // Each component is checked separately so the message names the first one out of range; 0 and
    // 255 are accepted.
    if (red < 0 || red > 255) {
      throw new IllegalArgumentException("Red value must be in the range [0..255]");
    }
    if (green < 0 || green > 255) {
      throw new IllegalArgumentException("Green value must be in the range [0..255]");
    }
    if (blue < 0 || blue > 255) {
      throw new IllegalArgumentException("Blue value must be in the range [0..255]");
    }

    this.auto = false;
    // The checks above keep each value within 0..255, so the short cast never loses data.
    this.red = (short)red;
    this.green = (short)green;
    this.blue = (short)blue;
    this.themeIndex = null;
    this.tintAndShade = 0.0;
  }
  
  /**
   * Sets the color according to a theme color element value and a specified tint and shade.
   * 
   * @param themeIndex
   * The theme color element.
   *
   * @param tintAndShade
   * The tint and shade value, specified as a double-precision value between -1.0 and 1.0.
   * 
   * @throws IllegalArgumentException
   * If <code>themeIndex</code> is <code>null</code> or <code>tintAndShade</code> is outside of the range [-1,1].
   */
  Color(ColorSchemeIndex themeIndex, double tintAndShade) {
    if (themeIndex == null) {
      throw new IllegalArgumentException("theme color index can't be null");
    }
    // Both ends are inclusive: -1.0 and 1.0 are accepted, while NaN passes these comparisons and
    // is stored.
    if (tintAndShade < -1.0 || tintAndShade > 1.0) {
      throw new IllegalArgumentException("tint/shade value must be between -1.0 and 1.0");
    }      

    this.auto = false;
    this.themeIndex = themeIndex;
    this.tintAndShade = tintAndShade;
    // RGB parts are 0 for a theme color, so isRGB, not the component values, tells the forms
    // apart.
    this.red = this.green = this.blue = 0;
  }

  /**
   * Gets the theme color for this color. Null is returned if the color is an RGB color or
   * the color is automatic.
   * 
   * @return
   * The appropriate {@code ColorSchemeIndex} value, or null if the color is not a theme color.
   */
  public ColorSchemeIndex getThemeColor() {
    return this.themeIndex;
  }

  /**
   * Gets the tint and shade value for this color, if applicable. 
   * 
   * @return
   * A number between -1.0 and 1.0, or 0.0 if the color is not a theme color.
   */
  public double getTintAndShade() {
    return this.tintAndShade;
  }

  /**
   * Gets the RGB red value for this color.
   * 
   * @return
   * An integer between 0 and 255 (inclusive).
   */
  public int getRed() {
    return this.red;
  }

  /**
   * Gets the RGB green value for this color.
   * 
   * @return
   * An integer between 0 and 255 (inclusive). 
   */
  public int getGreen() {
    return this.green;
  }

  /**
   * Gets the RGB blue value for this color.
   * 
   * @return
   * An integer between 0 and 255 (inclusive).
   */
  public int getBlue() {
    return this.blue;
  }
  
  /**
   * Returns true if the color is automatic; otherwise, false.
   * 
   * @return
   * A Boolean value indicating whether the color is automatic.
   */
  public boolean isAuto() {
    return this.auto;
  }

  /**
   * Returns true if the color is a theme color; otherwise, false.
   *
   * @return
   * A Boolean value indicating whether the color is a theme color.
   */
  public boolean isThemeColor() {
    return (this.themeIndex != null);
  }

  /**
   * Returns true if the color is an RGB color; otherwise, false.
   *
   * @return
   * A Boolean value indicating whether the color is an RGB color.
   */
  public boolean isRGB() {
    // Only auto and theme index are stored as flags, so any color that is neither counts as RGB.
    return (isAuto() == false && isThemeColor() == false);
  }

}
