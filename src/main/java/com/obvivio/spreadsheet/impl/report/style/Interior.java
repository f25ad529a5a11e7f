package com.obvivio.spreadsheet.impl.report.style;

import com.obvivio.spreadsheet.impl.report.Parentable;
import com.obvivio.spreadsheet.impl.util.Copier;
import com.obvivio.spreadsheet.impl.util.CopyInfo;
import com.obvivio.spreadsheet.impl.util.Copyable;

/**
 * Cell fill. A null field means unset, and it is inherited from parents.
 */
public class Interior implements Copyable<Interior>
{
  private Color   color;
  private Pattern pattern;
  private Color   patternColor;

  Interior()
  {
    // nothing to do
  }

  Interior( Interior original )
  {
    this.color = original.color;
    this.pattern = original.pattern;
    this.patternColor = original.patternColor;
  }

  /**
   * The element's own interior is copied first. Each field still null then takes the first
   * non-null value among the parents' effective interiors, in index order.
   */
  Interior( Parentable parentable )
  {
    this( parentable.getFormat().getInterior() );
    for ( int parentIndex = 0, end1 = parentable.getParentCount(); parentIndex < end1; ++parentIndex )
    {
      Interior parent = parentable.getParent( parentIndex )
            .getEffectiveFormat()
            .getInterior();

      if ( color == null
            && parent.color != null )
      {
        this.color = parent.color;
      }
      if ( pattern == null
            && parent.pattern != null )
      {
        this.pattern = parent.pattern;
      }
      if ( patternColor == null
            && parent.patternColor != null )
      {
        this.patternColor = parent.patternColor;
      }
    }
  }

  /**
   * Background color of the cell, or the first color of the shading pattern.
   * 
   * @return -
   */
  public final Color getColor()
  {
    return color;
  }

  /**
   * Background color of the cell, or the first color of the shading pattern.
   * 
   * @param color
   *           -
   */
  public final void setColor( Color color )
  {
    this.color = color;
  }

  /**
   * Shading pattern of the cell.
   * 
   * @return -
   */
  public final Pattern getPattern()
  {
    return pattern;
  }

  /**
   * Shading pattern of the cell.
   * 
   * @param pattern
   *           -
   */
  public final void setPattern( Pattern pattern )
  {
    this.pattern = pattern;
  }

  /**
   * Color used together with the shading pattern.
   * 
   * @return -
   */
  public final Color getPatternColor()
  {
    return patternColor;
  }

  /**
   * Color used together with the shading pattern.
   * 
   * @param patternColor
   *           -
   */
  public final void setPatternColor( Color patternColor )
  {
    this.patternColor = patternColor;
  }

  public final void clear() throws UnsupportedOperationException
  {
    color = null;
    pattern = null;
    patternColor = null;
  }

  public boolean isEmpty()
  {
    return color == null
          && pattern == null
          && patternColor == null;
  }

  @Override
  public Copier<Interior> getCopier()
  {
    return new InteriorCopier();
  }

  private class InteriorCopier extends Copier<Interior>
  {
    @Override
    public Interior makeDeepCopy( final CopyInfo parent )
    {
      // Interior holds only colors and a pattern, which the copy constructor shares by reference.
      // The copy is therefore built first and registered afterwards.
      Interior result = new Interior( Interior.this );

      registerCopy( parent, Interior.this, result );

      return result;
    }
  }
}
