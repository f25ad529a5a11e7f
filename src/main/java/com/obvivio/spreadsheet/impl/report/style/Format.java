/*
 * Holds one cell's formatting. Each plain attribute may be null, which means it is not set, and
 * the format owns font, borders and interior objects that it never replaces. The no-argument
 * constructor gives an empty format and the copy constructor a standalone copy. The Parentable
 * constructor gives a resolved format by merging an element's own values with its parents'
 * effective formats. Copying through the copier goes via FormatCopier, whose constructor registers
 * the copy and deep-copies the three owned objects with that same copier.
 */
package com.obvivio.spreadsheet.impl.report.style;

import com.obvivio.spreadsheet.impl.report.Parentable;
import com.obvivio.spreadsheet.impl.util.Copier;
import com.obvivio.spreadsheet.impl.util.CopyInfo;
import com.obvivio.spreadsheet.impl.util.Copyable;

public class Format implements Copyable<Format>
{
  /**
   * Final: clear() empties these objects in place, so the objects returned by getFont, getBorders
   * and getInterior stay tied to this format for its whole life.
   */
  private final Font            font;
  private final Borders         borders;
  private final Interior        interior;
  /**
   * Every constructor here assigns this reference instead of copying the Style, so all copies of
   * one format point at the same Style object.
   */
  private Style                 style;
  private String                numberFormat;
  private HorizontalAlignment   horizontalAlignment;
  private VerticalAlignment     verticalAlignment;
  private TextDirection         textDirection;
  private Integer               orientation; // angle from -90 to 90 degrees;
  private Integer               indentationLevel;
  private Boolean               indented;
  private Boolean               formulaHidden;
  private Boolean               locked;
  private Boolean               shrinkToFit;
  private Boolean               wrapText;

  /**
   * All twelve plain attributes start null; only the three owned objects are created.
   */
  Format()
  {
    font = new Font();
    borders = new Borders();
    interior = new Interior();
  }

  /**
   * The owned objects go through their copy constructors, so later edits to either format don't
   * reach the other. The other fields hold immutable values or the shared Style, so assigning the
   * reference is enough.
   */
  Format( final Format original )
  {
    font = new Font( original.font );
    borders = new Borders( original.borders );
    interior = new Interior( original.interior );
    style = original.style;
    numberFormat = original.numberFormat;
    horizontalAlignment = original.horizontalAlignment;
    verticalAlignment = original.verticalAlignment;
    textDirection = original.textDirection;
    orientation = original.orientation;
    indentationLevel = original.indentationLevel;
    indented = original.indented;
    formulaHidden = original.formulaHidden;
    locked = original.locked;
    shrinkToFit = original.shrinkToFit;
    wrapText = original.wrapText;
  }

  /**
   * Resolves inheritance. The element's own format wins, and any attribute still null is taken
   * from the parents in index order, so the lowest-indexed parent with a value wins. For example,
   * if the element's own horizontal alignment is null, parent 0 has null, parent 1 center and
   * parent 2 right, the result is center. Values are assigned directly rather than through the
   * setters, so no range checks run here.
   */
  Format( final Parentable parentable )
  {
    // Each owned object is built from the same parentable; Interior's constructor applies the same
    // rule to its three values: own value first, then the lowest-indexed parent.
    font = new Font( parentable );
    borders = new Borders( parentable );
    interior = new Interior( parentable );
    // The element's own settings come from getFormat, while each parent contributes the result of
    // its getEffectiveFormat.
    Format elementFormat = parentable.getFormat();
    style = elementFormat.style;
    numberFormat = elementFormat.numberFormat;
    horizontalAlignment = elementFormat.horizontalAlignment;
    verticalAlignment = elementFormat.verticalAlignment;
    textDirection = elementFormat.textDirection;
    orientation = elementFormat.orientation;
    indentationLevel = elementFormat.indentationLevel;
    indented = elementFormat.indented;
    formulaHidden = elementFormat.formulaHidden;
    locked = elementFormat.locked;
    shrinkToFit = elementFormat.shrinkToFit;
    wrapText = elementFormat.wrapText;
    for ( int i = 0, end = parentable.getParentCount(); i < end; ++i )
    {
      Format parentElementFormat = parentable.getParent( i )
            .getEffectiveFormat();

      // Each check only fills a gap: a later parent never overwrites a value already taken from
      // the element or from an earlier parent.
      if ( style == null
            && parentElementFormat.style != null )
      {
        style = parentElementFormat.style;
      }
      if ( numberFormat == null
            && parentElementFormat.numberFormat != null )
      {
        numberFormat = parentElementFormat.numberFormat;
      }
      if ( horizontalAlignment == null
            && parentElementFormat.horizontalAlignment != null )
      {
        horizontalAlignment = parentElementFormat.horizontalAlignment;
      }
      if ( verticalAlignment == null
            && parentElementFormat.verticalAlignment != null )
      {
        verticalAlignment = parentElementFormat.verticalAlignment;
      }
      if ( textDirection == null
            && parentElementFormat.textDirection != null )
      {
        textDirection = parentElementFormat.textDirection;
      }
      if ( orientation == null
            && parentElementFormat.orientation != null )
      {
        orientation = parentElementFormat.orientation;
      }
      if ( indentationLevel == null
            && parentElementFormat.indentationLevel != null )
      {
        indentationLevel = parentElementFormat.indentationLevel;
      }
      if ( indented == null
            && parentElementFormat.indented != null )
      {
        indented = parentElementFormat.indented;
      }
      if ( formulaHidden == null
            && parentElementFormat.formulaHidden != null )
      {
        formulaHidden = parentElementFormat.formulaHidden;
      }
      if ( locked == null
            && parentElementFormat.locked != null )
      {
        locked = parentElementFormat.locked;
      }
      if ( shrinkToFit == null
            && parentElementFormat.shrinkToFit != null )
      {
        shrinkToFit = parentElementFormat.shrinkToFit;
      }
      if ( wrapText == null
            && parentElementFormat.wrapText != null )
      {
        wrapText = parentElementFormat.wrapText;
      }
    }
  }

  /**
   * Called by FormatCopier. The original-to-copy pair is registered before the deep copies, so the
   * mapping already exists while font, borders and interior are copied with the same parent
   * CopyInfo.
   */
  protected Format( final FormatCopier c, final CopyInfo parent,
        final Format original )
  {
    c.registerCopy( parent, original, this );

    font = c.deepCopy( parent, original.font );
    borders = c.deepCopy( parent, original.borders );
    interior = c.deepCopy( parent, original.interior );
    // Style is assigned, not deep-copied, so the copy keeps pointing at the original's Style.
    style = original.style;
    numberFormat = original.numberFormat;
    horizontalAlignment = original.horizontalAlignment;
    verticalAlignment = original.verticalAlignment;
    textDirection = original.textDirection;
    orientation = original.orientation;
    indentationLevel = original.indentationLevel;
    indented = original.indented;
    formulaHidden = original.formulaHidden;
    locked = original.locked;
    shrinkToFit = original.shrinkToFit;
    wrapText = original.wrapText;
  }

  /**
   * Returns the live owned object; changes made through it change this format.
   */
  public Font getFont()
  {
    return font;
  }

  public Borders getBorders()
  {
    return borders;
  }

  public Interior getInterior()
  {
    return interior;
  }

  /**
   * @return the style
   */
  public Style getStyle()
  {
    return style;
  }

  /**
   * @param style
   *           the style to set
   */
  public void setStyle( Style style )
  {
    this.style = style;
  }

  /**
   * @return the numberFormat
   */
  public String getNumberFormat()
  {
    return numberFormat;
  }

  /**
   * @param numberFormat
   *           the numberFormat to set
   */
  public void setNumberFormat( String numberFormat )
  {
    this.numberFormat = numberFormat;
  }

  /**
   * @return the horizontalAlignment
   */
  public HorizontalAlignment getHorizontalAlignment()
  {
    return horizontalAlignment;
  }

  /**
   * @param horizontalAlignment
   *           the horizontalAlignment to set
   */
  public void setHorizontalAlignment( HorizontalAlignment horizontalAlignment )
  {
    this.horizontalAlignment = horizontalAlignment;
  }

  /**
   * @return the verticalAlignment
   */
  public VerticalAlignment getVerticalAlignment()
  {
    return verticalAlignment;
  }

  /**
   * @param verticalAlignment
   *           the verticalAlignment to set
   */
  public void setVerticalAlignment( VerticalAlignment verticalAlignment )
  {
    this.verticalAlignment = verticalAlignment;
  }

  /**
   * @return the textDirection
   */
  public TextDirection getTextDirection()
  {
    return textDirection;
  }

  /**
   * @param textDirection
   *           the textDirection to set
   */
  public void setTextDirection( TextDirection textDirection )
  {
    this.textDirection = textDirection;
  }

  /**
   * @return the orientation
   */
  public Integer getOrientation()
  {
    return orientation;
  }

  /**
   * @param orientation
   *           the orientation to set
   */
  public void setOrientation( Integer orientation )
  {
    // Null is allowed and clears the angle. Otherwise the bounds are inclusive: -90 and 90 pass,
    // while 91 or -91 throws and leaves the old value in place.
    if ( orientation != null
          && ( orientation.intValue() < -90
          || orientation.intValue() > 90 ) )
    {
      throw new IllegalArgumentException(
            "orientation angle must be in the range [-90..90]" ); //$NON-NLS-1$
    }

    this.orientation = orientation;
  }

  /**
   * @return the indentationLevel
   */
  public Integer getIndentationLevel()
  {
    return indentationLevel;
  }

  /**
   * @param indentationLevel
   *           the indentationLevel to set
   */
  public void setIndentationLevel( Integer indentationLevel )
  {
    // Null clears the level; 0 is accepted, and -1 throws and leaves the old value unchanged.
    if ( indentationLevel != null
          && indentationLevel.intValue() < 0 )
    {
      throw new IllegalArgumentException( "indentation level must be >=0" ); //$NON-NLS-1$
    }

    this.indentationLevel = indentationLevel;
  }

  /**
   * @return the indented
   */
  public Boolean isIndented()
  {
    return indented;
  }

  /**
   * @param indented
   *           the indented to set
   */
  public void setIndented( Boolean indented )
  {
    this.indented = indented;
  }

  /**
   * @return the formulaHidden
   */
  public Boolean isFormulaHidden()
  {
    return formulaHidden;
  }

  /**
   * @param formulaHidden
   *           the formulaHidden to set
   */
  public void setFormulaHidden( Boolean formulaHidden )
  {
    this.formulaHidden = formulaHidden;
  }

  /**
   * @return the locked
   */
  public Boolean isLocked()
  {
    return locked;
  }

  /**
   * @param locked
   *           the locked to set
   */
  public void setLocked( Boolean locked )
  {
    this.locked = locked;
  }

  /**
   * @return the shrinkToFit
   */
  public Boolean isShrinkToFit()
  {
    return shrinkToFit;
  }

  /**
   * @param shrinkToFit
   *           the shrinkToFit to set
   */
  public void setShrinkToFit( Boolean shrinkToFit )
  {
    this.shrinkToFit = shrinkToFit;
  }

  /**
   * @return the wrapText
   */
  public Boolean isWrapText()
  {
    return wrapText;
  }

  /**
   * @param wrapText
   *           the wrapText to set
   */
  public void setWrapText( Boolean wrapText )
  {
    this.wrapText = wrapText;
  }

  /**
   * Empty only when all three owned objects report empty and all twelve plain attributes are null.
   * The attribute check is skipped once any owned object has content.
   */
  public boolean isEmpty()
  {
    boolean empty = font.isEmpty()
          && borders.isEmpty()
          && interior.isEmpty();
    if ( empty )
    {
      empty = ( style == null
            && numberFormat == null
            && horizontalAlignment == null
            && verticalAlignment == null
            && textDirection == null
            && orientation == null
            && indentationLevel == null
            && indented == null
            && formulaHidden == null
            && locked == null
            && shrinkToFit == null && wrapText == null );
    }
    return empty;
  }

  /**
   * Owned objects are cleared in place rather than replaced, so references handed out earlier by
   * the getters still point at this format's data.
   */
  public void clear()
  {
    font.clear();
    borders.clear();
    interior.clear();
    style = null;
    numberFormat = null;
    horizontalAlignment = null;
    verticalAlignment = null;
    textDirection = null;
    orientation = null;
    indentationLevel = null;
    indented = null;
    formulaHidden = null;
    locked = null;
    shrinkToFit = null;
    wrapText = null;
  }

  /**
   * Each call returns a new copier bound to this instance as the source.
   */
  @Override
  public Copier<Format> getCopier()
  {
    return new FormatCopier();
  }

  /**
   * Non-static so that Format.this names the format being copied. makeDeepCopy passes the copier
   * itself on, so the registration and the nested deep copies share one copier.
   */
  private class FormatCopier extends Copier<Format>
  {
    @Override
    public Format makeDeepCopy( final CopyInfo parent )
    {
      return new Format( this, parent, Format.this );
    }
  }
}
