/*
 * Identifies a style either by a built-in identifier or by a custom name, and gives it its own
 * Format, which starts empty in both package-private constructors.
 */
package com.obvivio.spreadsheet.impl.report.style;

import com.obvivio.spreadsheet.impl.util.Copier;
import com.obvivio.spreadsheet.impl.util.CopyInfo;
import com.obvivio.spreadsheet.impl.util.Copyable;
import com.obvivio.spreadsheet.impl.util.UnitTestAnnotation;

@UnitTestAnnotation( codeCoveragePercentage = 0 )
public class Style implements Copyable<Style>
{
  private final Format      format;
  private final BuiltInStyle builtInId;
  private final String      customName;

  Style( BuiltInStyle builtInId )
  {
    format = new Format();
    this.builtInId = builtInId;
    customName = null;
  }

  Style( String customName )
  {
    format = new Format();
    builtInId = null;
    this.customName = customName;
  }

  /**
   * Registers this copy first, then deep-copies the owned format through the same copier; the
   * identifier and name are shared as they are.
   */
  protected Style( final StyleCopier c, final CopyInfo parent,
        final Style original )
  {
    c.registerCopy( parent, original, this );

    format = c.deepCopy( parent, original.format );
    builtInId = original.builtInId;
    customName = original.customName;
  }

  public Format getFormat()
  {
    return format;
  }

  BuiltInStyle getBuiltInId()
  {
    return builtInId;
  }

  String getCustomName()
  {
    return customName;
  }

  /**
   * True for styles made with a BuiltInStyle; the String constructor leaves builtInId null, so
   * custom styles return false.
   */
  boolean isBuiltInStyle()
  {
    return builtInId != null;
  }

  @Override
  public Copier<Style> getCopier()
  {
    return new StyleCopier();
  }

  private class StyleCopier extends Copier<Style>
  {
    @Override
    public Style makeDeepCopy( final CopyInfo parent )
    {
      return new Style( this, parent, Style.this );
    }
  }

}
