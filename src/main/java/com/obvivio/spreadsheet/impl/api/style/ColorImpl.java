package com.obvivio.spreadsheet.impl.api.style;

import com.obvivio.spreadsheet.api.style.Color;
import com.obvivio.spreadsheet.api.style.ColorSchemeIndex;

/**
 * Wraps a core color so the public API sees it read-only. It is built only through package code,
 * such as the font and interior setters.
 */
public class ColorImpl implements Color
{

  /** Core color object this objects wraps. */
  private final com.obvivio.spreadsheet.impl.report.style.Color color;

  /**
   * Funnels Core Color through the contructor.
   *
   * @param color generic type of color
   */
  ColorImpl(final com.obvivio.spreadsheet.impl.report.style.Color color)
  {
    this.color = color;
  }

  /**
   * Returns null when the core color has no theme index.
   */
  @Override
  public ColorSchemeIndex getThemeColor()
  {
    return core2APIColorSchemeIndex(this.color.getThemeColor());
  }

  @Override
  public double getTintAndShade()
  {
    return this.color.getTintAndShade();
  }

  @Override
  public int getRed()
  {
    return this.color.getRed();
  }

  @Override
  public int getGreen()
  {
    return this.color.getGreen();
  }

  @Override
  public int getBlue()
  {
    return this.color.getBlue();
  }

  @Override
  public boolean isAuto()
  {
    return this.color.isAuto();
  }

  @Override
  public boolean isThemeColor()
  {
    return this.color.isThemeColor();
  }

  @Override
  public boolean isRGB()
  {
    return this.color.isRGB();
  }

  /**
   * Cast from API Color to Impl.
   *
   * @param color The color.
   * @return The color implementation.
   */
  static ColorImpl fromAPI(final Color color)
  {
    return (ColorImpl) color;
  }

  /**
   * Returns the underlying core color.
   *
   * @return The color.
   */
  com.obvivio.spreadsheet.impl.report.style.Color getCoreColor()
  {
    return this.color;
  }

  /**
   * Converts from API to report core ColorSchemeIndex.
   *
   * @param index
   *          API ColorSchemeIndex.
   * @return Core ColorSchemeIndex.
   */
  public static com.obvivio.spreadsheet.impl.report.style.ColorSchemeIndex api2CoreColorSchemeIndex(
      final ColorSchemeIndex index)
  {
    return com.obvivio.spreadsheet.impl.report.style.ColorSchemeIndex.valueOf(
        index.name());
  }

  /**
   * Converts from report core to API ColorSchemeIndex.
   *
   * @param index
   *          Core ColorSchemeIndex.
   * @return API ColorSchemeIndex.
   */
  public static ColorSchemeIndex core2APIColorSchemeIndex(
      final com.obvivio.spreadsheet.impl.report.style.ColorSchemeIndex index)
  {
    return (index == null)
      ? null
      : ColorSchemeIndex.valueOf(index.name());
  }

}
