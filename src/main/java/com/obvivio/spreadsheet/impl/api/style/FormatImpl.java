/*
 * Adapts a core format to the public Format interface by forwarding each property read and write
 * to the wrapped core object. Font and interior are exposed as new FontImpl and InteriorImpl
 * wrappers on each call, so edits made through them go to whatever core objects the core format
 * hands out. Alignment and text direction are translated between the API enums and their core
 * counterparts by matching constant names, in both directions, with null passing through
 * unchanged.
 */
package com.obvivio.spreadsheet.impl.api.style;

import com.obvivio.spreadsheet.api.style.Font;
import com.obvivio.spreadsheet.api.style.Format;
import com.obvivio.spreadsheet.api.style.HorizontalAlignment;
import com.obvivio.spreadsheet.api.style.Interior;
import com.obvivio.spreadsheet.api.style.TextDirection;
import com.obvivio.spreadsheet.api.style.VerticalAlignment;
import com.obvivio.spreadsheet.impl.util.UnitTestAnnotation;

public class FormatImpl implements Format
{

  /** Core object that this object wraps. */
  private final com.obvivio.spreadsheet.impl.report.style.Format format;

  /**
   * Simple contructor that wraps a Core object.
   *
   * @param format  Core format object that this object represents.
   */
  FormatImpl(final com.obvivio.spreadsheet.impl.report.style.Format format)
  {
    this.format = format;
  }

  @Override
  public Font getFont()
  {
    // Each call wraps the core font returned at that moment, so an old wrapper keeps pointing at
    // the core font it was built over.
    return new FontImpl(this.format.getFont());
  }

  @Override
  public Interior getInterior()
  {
    // A new InteriorImpl per call, built the same way as the font wrapper.
    return new InteriorImpl(this.format.getInterior());
  }

  @Override
  public String getNumberFormat()
  {
    return this.format.getNumberFormat();
  }

  @Override
  public void setNumberFormat(final String numberFormat)
  {
    this.format.setNumberFormat(numberFormat);
  }

  @Override
  public HorizontalAlignment getHorizontalAlignment()
  {
    // Reading back after setHorizontalAlignment gives the same constant, since both conversions go
    // through name() and back through valueOf.
    return core2APIHorizontalAlignment(this.format.getHorizontalAlignment());
  }

  @Override
  public void setHorizontalAlignment(final HorizontalAlignment alignment)
  {
    // A null alignment reaches the core as null; a constant whose name has no match in the core
    // enum makes valueOf throw IllegalArgumentException and leaves the format unchanged.
    this.format.setHorizontalAlignment(api2CoreHorizontalAlignment(alignment));
  }

  @Override
  public VerticalAlignment getVerticalAlignment()
  {
    return core2APIVerticalAlignment(this.format.getVerticalAlignment());
  }

  @Override
  public void setVerticalAlignment(final VerticalAlignment alignment)
  {
    this.format.setVerticalAlignment(api2CoreVerticalAlignment(alignment));
  }

  @Override
  public TextDirection getTextDirection()
  {
    return core2APITextDirection(this.format.getTextDirection());
  }

  @Override
  public void setTextDirection(final TextDirection direction)
  {
    // Direction follows the same name-matching rule as the alignments, so a constant added to one
    // enum without the other fails to convert for that constant only.
    this.format.setTextDirection(api2CoreTextDirection(direction));
  }
  
  @Override
  public Integer getOrientation()
  {
    // Boxed Integer and Boolean values here and below are passed through without checks or
    // defaults, so any range rule or null handling is up to the core format.
    return this.format.getOrientation();
  }

  @Override
  public void setOrientation(final Integer orientation)
  {
    this.format.setOrientation(orientation);
  }
  

  @Override
  public Integer getIndentationLevel()
  {
    return this.format.getIndentationLevel();
  }

  @Override
  public void setIndentationLevel(final Integer indentationLevel)
  {
    this.format.setIndentationLevel(indentationLevel);
  }

  @Override
  public Boolean isIndented()
  {
    return this.format.isIndented();
  }

  @Override
  public void setIndented(final Boolean isIndented)
  {
    this.format.setIndented(isIndented);
  }

  @Override
  public Boolean isFormulaHidden()
  {
    return this.format.isFormulaHidden();
  }

  @Override
  public void setFormulaHidden(final Boolean isFormulaHidden)
  {
    this.format.setFormulaHidden(isFormulaHidden);
  }

  @Override
  public Boolean isLocked()
  {
    return this.format.isLocked();
  }

  @Override
  public void setLocked(final Boolean isLocked)
  {
    this.format.setLocked(isLocked);
  }

  @Override
  public Boolean isShrinkToFit()
  {
    return this.format.isShrinkToFit();
  }

  @Override
  public void setShrinkToFit(final Boolean isShrinkToFit)
  {
    this.format.setShrinkToFit(isShrinkToFit);
  }

  @Override
  public Boolean isWrapText()
  {
    return this.format.isWrapText();
  }

  @Override
  public void setWrapText(final Boolean isWrapText)
  {
    this.format.setWrapText(isWrapText);
  }

  @Override
  public boolean isEmpty()
  {
    // Emptiness and clearing are decided entirely by the core format; the wrapper keeps nothing of
    // its own to reset.
    return this.format.isEmpty();
  }

  @Override
  public void clear()
  {
    this.format.clear();
  }

  /**
   * Cast to FormatImpl.
   *
   * @param format Format
   * @return FormatImpl
   */
  @UnitTestAnnotation(excludePublicClassTest=true)
  public static FormatImpl fromAPI(Format format)
  {
    // Downcast to reach the core format; a null argument gives null and any Format that is not a
    // FormatImpl throws ClassCastException.
    return (FormatImpl)format;
  }

  /**
   * Get Core Format.
   *
   * @return Format
   */
  public com.obvivio.spreadsheet.impl.report.style.Format getCoreFormat()
  {
    // Returns the very object this wrapper forwards to, so changes made on it are visible through
    // every getter here.
    return this.format;
  }

  /**
   * Convert Alignment.
   *
   * @param alignment
   * @return InternalsHorizontalAlignment
   */
  public static com.obvivio.spreadsheet.impl.
    report.style.HorizontalAlignment
      api2CoreHorizontalAlignment(HorizontalAlignment alignment)
  {
    // Conversion by name() means both enums must declare identically named constants; the null
    // check lets null round-trip in either direction.
    return (alignment == null)
      ? null
      : com.obvivio.spreadsheet.impl.
          report.style.HorizontalAlignment.valueOf(alignment.name());
  }

  /**
   * Convert alignment.
   *
   * @param alignment
   * @return HorizontalAlignment
   */
  public static HorizontalAlignment
    core2APIHorizontalAlignment(
      com.obvivio.spreadsheet.impl.report.style.HorizontalAlignment alignment)
  {
    return (alignment == null)
      ? null
      : HorizontalAlignment.valueOf(alignment.name());
  }

  /**
   * Convert alignment.
   *
   * @param alignment
   * @return InternalsVerticalAlignment
   */
  public static
    com.obvivio.spreadsheet.impl.report.style.VerticalAlignment
    api2CoreVerticalAlignment(VerticalAlignment alignment)
  {
    // Mirrors the horizontal converter for vertical alignment, with the same name-matching rule
    // and null pass-through.
    return (alignment == null)
      ? null
      : com.obvivio.spreadsheet.impl.
        report.style.VerticalAlignment.valueOf(alignment.name());
  }

  /**
   * Convert alignment.
   *
   * @param alignment
   * @return VerticalAlignment
   */
  public static VerticalAlignment
    core2APIVerticalAlignment(
      com.obvivio.spreadsheet.impl.report.style.VerticalAlignment alignment)
  {
    return (alignment == null)
      ? null
      : VerticalAlignment.valueOf(alignment.name());
  }

  /**
   * Convert text direction.
   *
   * @param direction
   * @return InternalsTextDirection
   */
  public static
    com.obvivio.spreadsheet.impl.report.style.TextDirection
    api2CoreTextDirection(TextDirection direction)
  {
    return (direction == null)
      ? null
      : com.obvivio.spreadsheet.impl.
        report.style.TextDirection.valueOf(direction.name());
  }

  /**
   * Convert text direction.
   *
   * @param direction
   * @return TextDirection
   */
  public static TextDirection
    core2APITextDirection(
      com.obvivio.spreadsheet.impl.report.style.TextDirection direction)
  {
    return (direction == null)
      ? null
      : TextDirection.valueOf(direction.name());
  }

}
