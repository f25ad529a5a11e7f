package com.obvivio.spreadsheet.impl.output.emitter;

import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.util.HashMap;

 /**
  * Calculates the space needed to render the supplied text, taking into account the specific font
  * and size of the text.  It uses Java's text calculations, then adjusts those using fixed
  * scale factors for size and style.
  */


class TextWidthCalculator
{
    private final FontRenderContext     fontRenderContext;
    /**
     * Width of the digit zero in the default font; every result is expressed in these character
     * units.
     */
    private final int                   standardCharWidth;  //in pixel
    private final double                normalSize;         //in points
    private final double                indentationWidth;   //in characters
    private final HashMap<FontImpl,Font>  fontMap;
    
    /**
     * Creates a new TextWidthCalculator with the specified Font Impl
     * 
     * @param defaultFont  The default/normal style that is used in the bulk of the document.
     * @throws IllegalArgumentException Throws if defaultFont is null.
     */
    TextWidthCalculator(FontImpl defaultFont)
    {
        ArgumentCheck.checkNotNull("Normal Font", defaultFont);
        fontMap = new HashMap<FontImpl,Font>();
        Font normalFont = getJavaFont(defaultFont);
       
        normalSize = defaultFont.getSize();
        AffineTransform transform = new AffineTransform();
        // Identity transform with no antialiasing or fractional metrics, so measurements come in
        // whole-pixel advances.
        fontRenderContext = new FontRenderContext(transform, false, false); 
        Rectangle2D maxBound = normalFont.getStringBounds("0", fontRenderContext);
        // Truncated to an int; a font whose zero measures under one pixel would give zero and a
        // division by zero later.
        standardCharWidth = (int)maxBound.getMaxX();
        // One indent equals the width of three spaces in the default font, margin and scaling
        // included.
        indentationWidth = calculateWidth("   ", defaultFont);
    }

    /**
     * Calculates the display length of the string, take into account the spacing, font and font size.
     * If given an empty string, return 0.
     * @param text The string to calculate the length for.
     * @param input The font and font size for this text.
     * @return The space needed for the string.
     *  @throws IllegalArgumentException Throws if font is null.
     */
    double calculateWidth(String text, FontImpl input)
    {
        ArgumentCheck.checkNotNull("font", input);
        if (text == null || text.length() == 0)
        {
            return 0;
        }
        Font javaFont = getJavaFont(input);         
        Rectangle2D textBound = javaFont.getStringBounds(text, fontRenderContext);
        //extra 3px for the cell margin
        double spaceNeeded = textBound.getMaxX() + 3; 
        //scale up the width depending on size and style
        double scaleFactor = 1.0;
        // The adjustment grows slowly with the size difference: a 1-point gap adds 0 (log10 of 1),
        // a 10-point gap adds 1/50 = 0.02. A gap under one point also adds a little, because the
        // absolute value of the logarithm is taken.
        if (input.getSize() != normalSize)
        {
            scaleFactor += Math.abs(Math.log10(Math.abs(input.getSize()-normalSize)))/50;
        }
        if (input.isItalic())
        {
            scaleFactor += 0.05;
        }
        // Applied in addition to the size and italic factors; a 6-point italic font gets at least
        // 1.15.
        if (input.getSize() < 8)
        {   // small fonts get extra width
            scaleFactor += 0.1;
        }
        // Converts pixels into character units of the default font's digit width.
        spaceNeeded = (spaceNeeded*scaleFactor) / standardCharWidth;
       
        return spaceNeeded;
    }
    
    /**
     * Returns the width of the indent in character units.
     * @param numberOfIndents The number of indents.
     * @return The width of the indent in character units.
     */
    double getIndentWidth(int numberOfIndents)
    {
        // Zero or negative indent counts give zero width.
        if (numberOfIndents < 1)
        {
            return 0.0;
        }
        return numberOfIndents*indentationWidth;
    }
    
    /**
     * Get {@code java.awt.Font} for information calculation.
     * @param spreadFont Spreadsheet font.
     * @return Java AWT font
     */
    private Font getJavaFont(FontImpl spreadFont)
    {
        // Fonts are cached by FontImpl, so the key's equals and hashCode must stay stable while it
        // sits in the map.
        if (fontMap.containsKey(spreadFont))
        {
            return fontMap.get(spreadFont);
        }
        String name = spreadFont.getName();
        double fontSize = spreadFont.getSize();
        int fontStyle = Font.PLAIN;
        if (spreadFont.isBold())
        {
            fontStyle |= Font.BOLD;
        }
        if (spreadFont.isItalic())
        {
            fontStyle |= Font.ITALIC;
        }
        //points to pixels
        fontSize = Math.round(fontSize*(4.0/3.0));
        
        Font javaFont = new Font(name, fontStyle, (int) fontSize);
        fontMap.put(spreadFont, javaFont);
        return javaFont;
    }
}
