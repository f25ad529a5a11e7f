package com.obvivio.spreadsheet.impl.report.style;

import com.obvivio.spreadsheet.impl.report.Parentable;
import com.obvivio.spreadsheet.impl.util.Copier;
import com.obvivio.spreadsheet.impl.util.CopyInfo;
import com.obvivio.spreadsheet.impl.util.Copyable;

/**
 * Font format with nullable properties; a null property is unset and can be inherited from parent
 * formats.
 */
public class Font implements Copyable<Font> {
  
  private String name;
  private Integer size;
  private Color color;
  private Boolean bold;
  private Boolean italic;
  private Boolean outline;
  private Boolean shadow;
  private Boolean strikeThrough;
  private Boolean subscript;
  private Boolean superscript;
  private UnderlineStyle underline;
  
  Font() {
  }
  
  /**
   * Copies field references; the Strings, boxed values, enum and immutable Color are shared
   * without harm.
   */
  Font(Font font) {
    name = font.name;
    size = font.size;
    color = font.color;
    bold = font.bold;
    italic = font.italic;
    outline = font.outline;
    shadow = font.shadow;
    strikeThrough = font.strikeThrough;
    subscript = font.subscript;
    superscript = font.superscript;
    underline = font.underline;
  }
  
  /**
   * Starts from this object's own font, then fills each unset property from the parents' effective
   * fonts in index order, so the first parent that sets a value wins. For example, with own size
   * null, parent 0 size 12 and parent 1 size 10, the result is 12.
   */
  Font(Parentable parentable) {
    this(parentable.getFormat().getFont());
    
    for (int parentIndex = 0; parentIndex < parentable.getParentCount(); ++parentIndex) {
      Font inheritFont = parentable.getParent(parentIndex).getEffectiveFormat().getFont();
      if (name == null && inheritFont.name != null) {
        name = inheritFont.name;
      }
      if (size == null && inheritFont.size != null) {
        size = inheritFont.size;
      }
      if (color == null && inheritFont.color != null) {
        color = inheritFont.color;
      }
      if (bold == null && inheritFont.bold != null) {
        bold = inheritFont.bold;
      }
      if (italic == null && inheritFont.italic != null) {
        italic = inheritFont.italic;
      }
      if (outline == null && inheritFont.outline != null) {
        outline = inheritFont.outline;
      }
      if (shadow == null && inheritFont.shadow != null) {
        shadow = inheritFont.shadow;
      }
      if (strikeThrough == null && inheritFont.strikeThrough != null) {
        strikeThrough = inheritFont.strikeThrough;
      }
      if (subscript == null && inheritFont.subscript != null) {
        subscript = inheritFont.subscript;
      }
      if (superscript == null && inheritFont.superscript != null) {
        superscript = inheritFont.superscript;
      }
      if (underline == null && inheritFont.underline != null) {
        underline = inheritFont.underline;
      }
    }
  }

  /**
   * Gets the name of the font, or <code>null</code> if one hasn't been set, in which case it
   * will use a default value.
   * 
   * @return
   * A <code>String</code> containing the name of the font, or <code>null</code> if one has not been set.
   */
  public final String getName() {
    return name;
  }

  /**
   * Sets the name of the font.
   * 
   * @param fontName
   * A <code>String</code> containing the font name.
   */
  public final void setName(String fontName) {    
    name = fontName;
  }

  /**
   * Gets the size of the font, or <code>null</code> if one hasn't been set, in which case it
   * will use a default value. 
   * 
   * @return
   * The font size, in points.
   */
  public final Integer getSize() {
    return size;
  }

  /**
   * Sets the size of the font. 
   * 
   * @param fontSize
   * The font size to set, in points, or <code>null</code> if you want to use the default value.
   */
  public final void setSize(Integer fontSize) {
    size = fontSize;
  }

  /**
   * Gets the color for this font format.  When the <code>Color</code> instance is <code>null</code>,
   * a color hasn't been set and a default color is used.
   * 
   * @return
   * A <code>Color</code> instance containing the color value for the specified font, or <code>null</code>.
   */
  public final Color getColor() {
    return color;
  }

  /**
   * Sets the color for this font format.
   * 
   * @param fontColor
   * A <code>Color</code> instance containing the color value for the specified font.
   */
  public final void setColor(Color fontColor) {
    color = fontColor;
  }

  /**
   * Returns a bold indicator for the font format, or <code>null</code> if the bold value
   * hasn't been set, in which case the default bold value is used. 
   * 
   */
  public final Boolean isBold() {
    return bold;
  }

  /**
   * Sets the bold indicator for the font format.
   * 
   * @param isBold
   * <code>true</code> if the specified font format should be bolded, otherwise <code>false</code>.
   */
  public final void setBold(Boolean isBold) {
    bold = isBold;
  }

  /**
   * Returns an italics indicator for the font format, or <code>null</code> if the italics value
   * hasn't been set, in which case the default italics value is used. 
   */
  public final Boolean isItalic() {
    return italic;
  }

  /**
   * Sets the italics indicator for the font format.
   * 
   * @param isItalic
   * <code>true</code> if the specified font format should be italicized, otherwise <code>false</code>.
   */
  public final void setItalic(Boolean isItalic) {
    italic = isItalic;
  }

  /**
   * Returns an outline indicator for the font format, or <code>null</code> if the outline value
   * hasn't been set, in which case the default outline value is used. 
   */
  public final Boolean isOutlined() {
    return outline;
  }

  /**
   * Sets the outline indicator for the font format.
   * 
   * @param isOutlined
   * <code>true</code> if the specified font format should be outlined, otherwise <code>false</code>.
   */
  public final void setOutlined(Boolean isOutlined) {
    outline = isOutlined;
  }

  /**
   * Returns a shadow indicator for the font format, or <code>null</code> if the shadow value
   * hasn't been set, in which case the default shadow value is used. 
   */
  public final Boolean isShadowed() {
    return shadow;
  }

  /**
   * Sets the shadow indicator for the font format.
   * 
   * @param isShadowed
   * <code>true</code> if the specified font format should have a shadow, otherwise <code>false</code>.
   */
  public final void setShadowed(Boolean isShadowed) {
    shadow = isShadowed;
  }

  /**
   * Returns a strikethrough indicator for the font format, or <code>null</code> if the strikethrough value
   * hasn't been set, in which case the default strikethrough value is used.
   */
  public final Boolean isStrikeThrough() {
    return strikeThrough;
  }

  /**
   * Sets the strikethrough indicator for the font format.
   * 
   * @param strikeThrough
   * <code>true</code> if the specified font format should be displayed with a line through the text,
   * otherwise <code>false</code>.
   */
  public final void setStrikeThrough(Boolean strikeThrough) {
    this.strikeThrough = strikeThrough;
  }

  /**
   * Returns a subscript indicator for the font format, or <code>null</code> if the subscript value
   * hasn't been set, in which case the default subscript value is used. 
   */
  public final Boolean isSubscript() {
    return subscript;
  }

  /**
   * Sets the subscript indicator for the font format.
   * 
   * @param isSubscript
   * <code>true</code> if the specified font format should be written as a subscript, otherwise <code>false</code>.
   */
  public final void setSubscript(Boolean isSubscript) {
    subscript = isSubscript;
  }

  /**
   * Returns a superscript indicator for the font format, or <code>null</code> if the superscript value
   * hasn't been set, in which case the default superscript value is used. 
   */
  public final Boolean isSuperscript() {
    return superscript;
  }

  /**
   * Sets the superscript indicator for the font format.
   * 
   * @param isSuperscript
   * <code>true</code> if the specified font format should be written as a superscript, otherwise <code>false</code>.
   */
  public final void setSuperscript(Boolean isSuperscript) {
    superscript = isSuperscript;
  }

  /**
   * Gets the type of underline the text has (single, double, etc.).
   * 
   * @return
   * Value of underline
   */
  public final UnderlineStyle getUnderline() {
    return underline;
  }

  /**
   * Sets the type of underline the text has (single, double, etc.).
   * 
   * @param newUnderline
   * The new underline to set, or <code>null</code> to leave it unset.
   */
  public final void setUnderline(UnderlineStyle newUnderline) {
    underline = newUnderline;
  }

  /**
   * Sets every property to unset, so isEmpty returns true and all values can be inherited again.
   */
  public final void clear() throws UnsupportedOperationException {
    name = null;
    size = null;
    color = null;
    bold = null;
    italic = null;
    outline = null;
    shadow = null;
    strikeThrough = null;
    subscript = null;
    superscript = null;
    underline = null;
  }

  /**
   * True only if no property is set; an explicit false for bold or italic still counts as set.
   */
  public boolean isEmpty() {
    return  name          == null &&
            size          == null &&
            color         == null &&
            bold          == null &&
            italic        == null &&
            outline       == null &&
            shadow        == null &&
            strikeThrough == null &&
            subscript     == null &&
            superscript   == null &&
            underline     == null;
  }

  @Override
  public Copier<Font> getCopier() {
    return (new FontCopier()); 
  }
  
  private class FontCopier extends Copier<Font> {

    @Override
    public Font makeDeepCopy(CopyInfo copyInfo) {
      
      // The copy constructor copies every field, and registering the copy lets other copied
      // objects resolve references to this font.
      Font newFont = new Font( Font.this );
      
      registerCopy( copyInfo, Font.this, newFont );
      
      return newFont;
    }
  }
}
