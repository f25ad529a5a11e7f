package com.obvivio.spreadsheet.impl.api.style;

import com.obvivio.spreadsheet.api.style.UnderlineStyle;

/**
 * Wraps a core underline style. The font reads it back with getCoreUnderlineStyle when the style
 * is applied.
 */
public class UnderlineStyleImpl implements UnderlineStyle
{

  /** Core underline style object that this object wraps. */
  private final com.obvivio.spreadsheet.impl.report.style.UnderlineStyle underlineStyle;

  /**
   * Simple constructor that wraps the Core underlineStyle.
   *
   * @param underlineStyle Core underline style object that this object wraps.
   */
  UnderlineStyleImpl(
    final com.obvivio.spreadsheet.impl.report.style.UnderlineStyle underlineStyle)
  {
    this.underlineStyle = underlineStyle;
  }

  /**
   * Cast from API UnderlineStyle to Impl.
   *
   * @param style The style.
   * @return The style implementation.
   */
  static UnderlineStyleImpl fromAPI(final UnderlineStyle style)
  {
    // This is an unchecked cast, so only styles built by this package, such as through
    // Font.createUnderlineStyle, are accepted.
    return (UnderlineStyleImpl) style;
  }

  /**
   * Returns the underlying core underline style.
   *
   * @return The underline style.
   */
  com.obvivio.spreadsheet.impl.report.style.UnderlineStyle getCoreUnderlineStyle()
  {
    return this.underlineStyle;
  }

}
