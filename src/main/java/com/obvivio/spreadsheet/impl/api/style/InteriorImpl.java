/*
 * Adapts a core interior, holding a fill color, a pattern and a pattern color, to the public
 * Interior interface by forwarding each call to the wrapped core object. Both colors follow the
 * same scheme: reads wrap a non-null core color in a new ColorImpl, writes unwrap a ColorImpl by
 * cast, and the factory setters build a core color, store it and return a wrapper sharing it.
 * Patterns are translated between API and core enums by constant name.
 */
package com.obvivio.spreadsheet.impl.api.style;

import com.obvivio.spreadsheet.api.style.Color;
import com.obvivio.spreadsheet.api.style.ColorSchemeIndex;
import com.obvivio.spreadsheet.api.style.Interior;
import com.obvivio.spreadsheet.api.style.Pattern;

public class InteriorImpl implements Interior
{

  /** Core Interior object that this object wraps. */
  private final com.obvivio.spreadsheet.impl.report.style.Interior interior;

  /**
   * Simple constructor that wraps a Core Interior object.
   *
   * @param interior Core interior object that this object wraps.
   */
  InteriorImpl(final com.obvivio.spreadsheet.impl.report.style.Interior interior)
  {
    this.interior = interior;
  }

  @Override
  public Color getColor()
  {
    final com.obvivio.spreadsheet.impl.report.style.Color color =
        this.interior.getColor();
    // Null stays null; otherwise each read builds a new wrapper over the current core color.
    return (color == null) ? null : new ColorImpl(color);
  }

  @Override
  public void setColor(final Color color)
  {
    // A non-null color must be a ColorImpl, since fromAPI casts it; null is forwarded to the core
    // as null.
    this.interior.setColor((color == null) ? null :
      ColorImpl.fromAPI(color).getCoreColor());
  }

  @Override
  public Color setAutoColor()
  {
    final com.obvivio.spreadsheet.impl.report.style.Color color =
        com.obvivio.spreadsheet.impl.report.style.PackageFactory.createColor();
    this.interior.setColor(color);
    return new ColorImpl(color);
  }

  @Override
  public Color setColor(final int red, final int green, final int blue)
  {
    final com.obvivio.spreadsheet.impl.report.style.Color color =
        com.obvivio.spreadsheet.impl.report.style.PackageFactory.
          createColor(red, green, blue);
    this.interior.setColor(color);
    return new ColorImpl(color);
  }

  @Override
  public Color setColor(final ColorSchemeIndex index, final double tintAndShade)
  {
    // The index must be non-null with a name present in the core enum; the conversion runs before
    // the core setter, so a failure leaves the interior unchanged.
    final com.obvivio.spreadsheet.impl.report.style.Color color =
      com.obvivio.spreadsheet.impl.report.style.PackageFactory.
        createColor(ColorImpl.api2CoreColorSchemeIndex(index), tintAndShade);
    this.interior.setColor(color);
    return new ColorImpl(color);
  }

  @Override
  public Pattern getPattern()
  {
    return core2APIPattern(this.interior.getPattern());
  }

  @Override
  public void setPattern(Pattern pattern)
  {
    // A null pattern is forwarded as null; a non-null one needs a core constant of the same name
    // or valueOf throws IllegalArgumentException.
    this.interior.setPattern(api2CorePattern(pattern));
  }

  @Override
  public Color getPatternColor()
  {
    final com.obvivio.spreadsheet.impl.report.style.Color color =
        this.interior.getPatternColor();
    return (color == null) ? null : new ColorImpl(color);
  }

  @Override
  public void setPatternColor(Color color)
  {
    // Same unwrapping rule as setColor, applied to the pattern color.
    this.interior.setPatternColor((color == null) ? null :
      ColorImpl.fromAPI(color).getCoreColor());
  }

  @Override
  public Color setAutoPatternColor()
  {
    // Builds a core color from the no-argument factory method and stores it as the pattern color;
    // the wrapper returned shares that object.
    final com.obvivio.spreadsheet.impl.report.style.Color color =
        com.obvivio.spreadsheet.impl.report.style.PackageFactory.createColor();
    this.interior.setPatternColor(color);
    return new ColorImpl(color);
  }

  @Override
  public Color setPatternColor(int red, int green, int blue)
  {
    final com.obvivio.spreadsheet.impl.report.style.Color color =
      com.obvivio.spreadsheet.impl.report.style.PackageFactory.
        createColor(red, green, blue);
    this.interior.setPatternColor(color);
    return new ColorImpl(color);
  }

  @Override
  public Color setPatternColor(ColorSchemeIndex index, double tintAndShade)
  {
    final com.obvivio.spreadsheet.impl.report.style.Color color =
      com.obvivio.spreadsheet.impl.report.style.PackageFactory.
        createColor(ColorImpl.api2CoreColorSchemeIndex(index), tintAndShade);
    this.interior.setPatternColor(color);
    return new ColorImpl(color);
  }

  @Override
  public void clear() throws UnsupportedOperationException
  {
    // The throws clause is declared here but the wrapper adds no check; whether clearing is
    // refused is decided by the core interior.
    this.interior.clear();
  }

  @Override
  public boolean isEmpty()
  {
    return this.interior.isEmpty();
  }
  
  /**
   * Convert Pattern.
   *
   * @param pattern
   * @return Pattern
   */
  public static com.obvivio.spreadsheet.impl.
    report.style.Pattern
      api2CorePattern(Pattern pattern)
  {
    return (pattern == null)
      ? null
      : com.obvivio.spreadsheet.impl.
          report.style.Pattern.valueOf(pattern.name());
  }

  /**
   * Convert pattern.
   *
   * @param pattern  Internals pattern.
   * @return  Pattern
   */
  public static Pattern
    core2APIPattern(
      com.obvivio.spreadsheet.impl.report.style.Pattern pattern)
  {
    return (pattern == null)
      ? null
      : Pattern.valueOf(pattern.name());
  }
  
}
