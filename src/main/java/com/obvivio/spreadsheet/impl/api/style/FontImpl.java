/*
 * Adapts a core font to the public Font interface by forwarding every read and write to the
 * wrapped core object, so the wrapper keeps no state beyond that reference. Colors and underline
 * styles cross the boundary as thin wrappers: reads wrap the core value in a fresh ColorImpl or
 * UnderlineStyleImpl, and writes unwrap an API object back to its core value by casting. The three
 * color factory setters build a core color, store it on the font and return a wrapper around that
 * same object.
 */
package com.obvivio.spreadsheet.impl.api.style;

import com.obvivio.spreadsheet.api.style.Color;
import com.obvivio.spreadsheet.api.style.ColorSchemeIndex;
import com.obvivio.spreadsheet.api.style.Font;
import com.obvivio.spreadsheet.api.style.UnderlineStyle;

public class FontImpl implements Font
{

  /** Core Font object this object wraps. */
  private final com.obvivio.spreadsheet.impl.report.style.Font font;

  /**
   * Funnels core font through the constructor.
   *
   * @param font  Core font object.
   */
  FontImpl(final com.obvivio.spreadsheet.impl.report.style.Font font)
  {
    this.font = font;
  }

  @Override
  public String getName()
  {
    return this.font.getName();
  }

  @Override
  public void setName(final String name)
  {
    this.font.setName(name);
  }

  @Override
  public Integer getSize()
  {
    return this.font.getSize();
  }

  @Override
  public void setSize(final Integer size)
  {
    this.font.setSize(size);
  }

  @Override
  public Color getColor()
  {
    final com.obvivio.spreadsheet.impl.report.style.Color color = this.font.getColor();
    // A null core color is returned as null rather than wrapped, and each call builds a new
    // wrapper, so two reads give distinct objects over the same core color.
    return (color == null) ? null : new ColorImpl(color);
  }

  @Override
  public void setColor(final Color color)
  {
    // Null is forwarded as null; any other value must be a ColorImpl, because fromAPI casts it and
    // a different Color implementation fails with ClassCastException.
    this.font.setColor((color == null) ? null :
      ColorImpl.fromAPI(color).getCoreColor());
  }

  @Override
  public Color setAutoColor()
  {
    // Uses the factory's no-argument color method; the returned wrapper shares the core object
    // just stored on the font.
    final com.obvivio.spreadsheet.impl.report.style.Color color =
        com.obvivio.spreadsheet.impl.report.style.PackageFactory.createColor();
    this.font.setColor(color);
    return new ColorImpl(color);
  }

  @Override
  public Color setColor(final int red, final int green, final int blue)
  {
    final com.obvivio.spreadsheet.impl.report.style.Color color =
        com.obvivio.spreadsheet.impl.report.style.PackageFactory.
          createColor(red, green, blue);
    this.font.setColor(color);
    return new ColorImpl(color);
  }

  @Override
  public Color setColor(final ColorSchemeIndex index, final double tintAndShade)
  {
    // The index is converted by constant name, so it must not be null and its name must exist in
    // the core enum, otherwise the conversion throws before the font is changed.
    final com.obvivio.spreadsheet.impl.report.style.Color color =
      com.obvivio.spreadsheet.impl.report.style.PackageFactory.
        createColor(ColorImpl.api2CoreColorSchemeIndex(index), tintAndShade);
    this.font.setColor(color);
    return new ColorImpl(color);
  }

  @Override
  public Boolean isBold()
  {
    return this.font.isBold();
  }

  @Override
  public void setBold(final Boolean isBold)
  {
    this.font.setBold(isBold);
  }

  @Override
  public Boolean isItalic()
  {
    return this.font.isItalic();
  }

  @Override
  public void setItalic(final Boolean isItalic)
  {
    this.font.setItalic(isItalic);
  }

  @Override
  public Boolean isOutlined()
  {
    return this.font.isOutlined();
  }

  @Override
  public void setOutlined(final Boolean isOutlined)
  {
    this.font.setOutlined(isOutlined);
  }

  @Override
  public Boolean isShadowed()
  {
    return this.font.isShadowed();
  }

  @Override
  public void setShadowed(final Boolean isShadowed)
  {
    this.font.setShadowed(isShadowed);
  }

  @Override
  public Boolean isStrikeThrough()
  {
    return this.font.isStrikeThrough();
  }

  @Override
  public void setStrikeThrough(final Boolean isStrikeThrough)
  {
    this.font.setStrikeThrough(isStrikeThrough);
  }

  @Override
  public Boolean isSubscript()
  {
    return this.font.isSubscript();
  }

  @Override
  public void setSubscript(final Boolean isSubscript)
  {
    this.font.setSubscript(isSubscript);
  }

  @Override
  public Boolean isSuperscript()
  {
    return this.font.isSuperscript();
  }

  @Override
  public void setSuperscript(final Boolean isSuperscript)
  {
    this.font.setSuperscript(isSuperscript);
  }

  @Override
  public UnderlineStyle getUnderline()
  {
    final com.obvivio.spreadsheet.impl.report.style.UnderlineStyle underline =
        this.font.getUnderline();
    // A null core underline passes through as null instead of being wrapped.
    if (underline == null)
    {
      return null;
    }

    return new UnderlineStyleImpl(underline);
  }

  @Override
  public void setUnderline(final UnderlineStyle style)
  {
    if (style == null)
    {
      this.font.setUnderline(null);
    }
    else
    {
      // Same casting rule as setColor: a non-null style must be an UnderlineStyleImpl.
      this.font.setUnderline(
        UnderlineStyleImpl.fromAPI(style).getCoreUnderlineStyle());
    }
  }

  @Override
  public UnderlineStyle createUnderlineStyle()
  {
    // The new style is only wrapped and returned, not attached to this font; it takes effect only
    // once passed to setUnderline.
    final com.obvivio.spreadsheet.impl.report.style.UnderlineStyle style =
      com.obvivio.spreadsheet.impl.report.style.PackageFactory.
        createUnderlineStyle();
    return new UnderlineStyleImpl(style);
  }

  @Override
  public void clear()
  {
    this.font.clear();
  }

  @Override
  public boolean isEmpty()
  {
    return this.font.isEmpty();
  }

}
