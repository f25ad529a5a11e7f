/*
 * Borders keeps eight border sides, each a Border whose color and style may be unset (null). The
 * three constructors build an empty set, a copy of another Borders, or the effective borders of a
 * Parentable. That last one starts from the object's own format and fills the gaps from its
 * parents. isEmpty and clear act on all eight sides, and the copier builds its deep copy through
 * the copy constructor.
 */
package com.obvivio.spreadsheet.impl.report.style;

import com.obvivio.spreadsheet.impl.report.Parentable;
import com.obvivio.spreadsheet.impl.util.Copier;
import com.obvivio.spreadsheet.impl.util.CopyInfo;
import com.obvivio.spreadsheet.impl.util.Copyable;

public class Borders implements Copyable<Borders> {
  
  /**
   * Every constructor creates new Border objects for these final fields, so no two Borders share a
   * side, and each getter returns the live object for callers to change.
   */
  private final Border top;
  private final Border bottom;
  private final Border left;
  private final Border right;
  private final Border diagonalDown;
  private final Border diagonalUp;
  private final Border insideHorizontal;
  private final Border insideVertical;
  
  Borders() {
    top = new Border();
    bottom = new Border();
    left = new Border();
    right = new Border();
    diagonalDown = new Border();
    diagonalUp = new Border();
    insideHorizontal = new Border();
    insideVertical = new Border();
  }
  
  Borders(Borders borders) {
    top = new Border(borders.top);
    bottom = new Border(borders.bottom);
    left = new Border(borders.left);
    right = new Border(borders.right);
    diagonalDown = new Border(borders.diagonalDown);
    diagonalUp = new Border(borders.diagonalUp);
    insideHorizontal = new Border(borders.insideHorizontal);
    insideVertical = new Border(borders.insideVertical);
  }
  
  /**
   * Own values win; each parent, in index order, fills only color or style values that are still
   * null. Example: own top style unset, parent 0 gives thin, parent 1 gives thick; the result is
   * thin.
   */
  Borders(Parentable parentable) {
    this(parentable.getFormat().getBorders());
    
    for (int parentIndex = 0; parentIndex < parentable.getParentCount(); ++parentIndex) {
      Borders inheritBorders = parentable.getParent(parentIndex).getEffectiveFormat().getBorders();
      top.setParentableValues(inheritBorders.getTopBorder());
      bottom.setParentableValues(inheritBorders.getBottomBorder());
      left.setParentableValues(inheritBorders.getLeftBorder());
      right.setParentableValues(inheritBorders.getRightBorder());
      diagonalDown.setParentableValues(inheritBorders.getDiagonalDownBorder());
      diagonalUp.setParentableValues(inheritBorders.getDiagonalUpBorder());
      insideHorizontal.setParentableValues(inheritBorders.getInsideHorizontalBorder());
      insideVertical.setParentableValues(inheritBorders.getInsideVerticalBorder());
    }
  }

  public Border getTopBorder() {
    return top;
  }

  public Border getBottomBorder() {
    return bottom;
  }

  public Border getLeftBorder() {
    return left;
  }

  public Border getRightBorder() {
    return right;
  }

  public Border getDiagonalDownBorder() {
    return diagonalDown;
  }

  public Border getDiagonalUpBorder() {
    return diagonalUp;
  }

  public Border getInsideHorizontalBorder() {
    return insideHorizontal;
  }

  public Border getInsideVerticalBorder() {
    return insideVertical;
  }
  
  /**
   * True only when all eight sides have neither a color nor a style.
   */
  public boolean isEmpty() {
    return  top.isEmpty()              &&
            bottom.isEmpty()           &&
            left.isEmpty()             &&
            right.isEmpty()            &&
            diagonalDown.isEmpty()     &&
            diagonalUp.isEmpty()       &&
            insideHorizontal.isEmpty() &&
            insideVertical.isEmpty();
  }

  /**
   * Sides are cleared in place, so Border references already handed out see the cleared values.
   */
  public final void clear() throws UnsupportedOperationException {
    top.clear();
    bottom.clear();
    left.clear();
    right.clear();
    diagonalDown.clear();
    diagonalUp.clear();
    insideHorizontal.clear();
    insideVertical.clear();
  }

  @Override
  public Copier<Borders> getCopier() {
    return (new BordersCopier());
  }
  
  private class BordersCopier extends Copier<Borders> {
    
    @Override
    public Borders makeDeepCopy(CopyInfo copyInfo) {
      // The copy gets its own eight Border objects, while the Color objects inside them are
      // shared; Color has only final fields.
      Borders newBorders = new Borders(Borders.this);
      
      registerCopy(copyInfo, Borders.this, newBorders);
      
      return newBorders;
    }
  }
}
