package com.obvivio.spreadsheet.impl.report.style;

import com.obvivio.spreadsheet.impl.util.Copier;
import com.obvivio.spreadsheet.impl.util.CopyInfo;
import com.obvivio.spreadsheet.impl.util.Copyable;

/**
 * One border edge; a null color or style means unset, so the value can be inherited from a parent
 * format.
 */
public class Border implements Copyable<Border> {
  
  private Color color;
  private BorderStyle style;
  
  Border() {
  }
  
  /**
   * Copies field references only; Color is immutable and BorderStyle is an enum, so sharing them
   * is harmless.
   */
  Border(Border borders) {
    color = borders.color;
    style = borders.style;
  }

  /**
   * Returns the border color, or <code>null</code> if the color has not been set.
   * 
   * @return
   * The border color or <code>null</code>.
   */
  public Color getColor() {
    return color;
  }

  /**
   * Sets the border color.
   * 
   * @param color
   * The border color.
   */
  public void setColor(Color color) {
    this.color = color;
  }

  /**
   * Returns the border style or <code>null</code> if the style has not been set.
   * 
   * @return
   * The border style.
   */
  public BorderStyle getStyle() {
    return style;
  }

  /**
   * Sets the border style.
   * 
   * @param style
   * The border style.
   */
  public void setStyle(BorderStyle style) {
    this.style = style;
  }

  /**
   * Resets both values to unset, after which isEmpty returns true.
   */
  public final void clear() throws UnsupportedOperationException {
    color = null;
    style = null;
  }

  public boolean isEmpty() {
    return color == null && style == null;
  }
  
  @Override
  public Copier<Border> getCopier() {
    return (new BorderCopier());
  }

  /**
   * <p>
   * Sets the border values to the values in the specified <code>Border</code> object, depending on
   * the following:
   * </p>
   * 
   * <ul>
   * <li>An attribute in this object is <code>null</code> and the corresponding attribute in the
   * specified <code>Border</code> object is not <code>null</code> - this value is copied to this
   * object.</li>
   * <li>The value in the same attribute in both <code>Border</code> objects is set - the value
   * in this object is retained.</li>
   * </ul>
   * 
   * @param inheritBorder
   * The <code>Border</code> object from which to copy values.  This object must not be <code>null</code>.
   */
  void setParentableValues(Border inheritBorder) {
    // Only unset values are filled, so the first parent that sets a value wins for later calls.
    if (color == null && inheritBorder.color != null) {
      color = inheritBorder.color;
    }
    if (style == null && inheritBorder.style != null) {
      style = inheritBorder.style;
    }
    
  }
  
  private class BorderCopier extends Copier<Border> {
    
    @Override
    public Border makeDeepCopy(CopyInfo copyInfo) {
      // The copy is registered in copyInfo so other copies referring to this border can find the
      // new instance.
      Border newBorder = new Border(Border.this);
      
      registerCopy(copyInfo, Border.this, newBorder);
      
      return newBorder;
    }
  }
}
