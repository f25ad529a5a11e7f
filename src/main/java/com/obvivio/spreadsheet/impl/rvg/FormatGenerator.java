/*
 * Copies a report style format onto a workbook output format, one attribute at a time. fillFormat
 * is the only non-private entry point: it fills the font, borders and interior through helpers,
 * then copies number format, alignment, text direction, orientation, indentation, protection,
 * shrink and wrap settings. Each attribute is written only when its source value is non-null, so
 * unset attributes keep whatever the target already holds. Enumerated values go through converters
 * that map each source constant to the output constant of the same name, and colors are rebuilt as
 * automatic, RGB or theme colors through the drawing package factory.
 */
package com.obvivio.spreadsheet.impl.rvg;

import com.obvivio.spreadsheet.impl.output.BorderStyle;
import com.obvivio.spreadsheet.impl.output.BordersIndex;
import com.obvivio.spreadsheet.impl.output.HAlign;
import com.obvivio.spreadsheet.impl.output.Pattern;
import com.obvivio.spreadsheet.impl.output.TextDirection;
import com.obvivio.spreadsheet.impl.output.VAlign;
import com.obvivio.spreadsheet.impl.output.drawing.Color;
import com.obvivio.spreadsheet.impl.output.themes.ColorSchemeIndex;
import com.obvivio.spreadsheet.impl.report.style.Border;
import com.obvivio.spreadsheet.impl.report.style.Borders;
import com.obvivio.spreadsheet.impl.report.style.Font;
import com.obvivio.spreadsheet.impl.report.style.Format;
import com.obvivio.spreadsheet.impl.report.style.HorizontalAlignment;
import com.obvivio.spreadsheet.impl.report.style.Interior;
import com.obvivio.spreadsheet.impl.report.style.VerticalAlignment;

/**
 * Fills output format elements with values from view data element format.
 */
class FormatGenerator {

    /**
     * Merges fmt into wbFmt rather than replacing it, so a target that already carries values
     * keeps them wherever fmt leaves an attribute null; fmt's font, borders and interior must be
     * non-null because the helpers dereference them without a check.
     */
    void fillFormat(Format fmt, com.obvivio.spreadsheet.impl.output.Format<?> wbFmt) {
        // Font, borders and interior are filled in place on the objects wbFmt returns, so wbFmt
        // must hand back live, non-null sub-objects for these writes to take effect.
        fillFont(fmt.getFont(), wbFmt.getFont());
        fillBorders(fmt.getBorders(), wbFmt.getBorders());
        fillInterior(fmt.getInterior(), wbFmt.getInterior());
        if (fmt.getStyle() != null) {
        }
        if (fmt.getNumberFormat() != null) {
            wbFmt.setNumberFormat(fmt.getNumberFormat());
        }
        if (fmt.getHorizontalAlignment() != null) {
            // A source alignment whose constant is not listed in convertHAlign converts to null,
            // and that null is still passed to the setter here.
            wbFmt.setHorizontalAlignment(convertHAlign(fmt.getHorizontalAlignment()));
        }
        if (fmt.getVerticalAlignment() != null) {
            wbFmt.setVerticalAlignment(convertVAlign(fmt.getVerticalAlignment()));
        }
        if (fmt.getTextDirection() != null) {
            wbFmt.setTextDirection(convertTextDirection(fmt.getTextDirection()));
        }
        if (fmt.getOrientation() != null) {
            wbFmt.setOrientation(fmt.getOrientation());
        }
        if (fmt.getIndentationLevel() != null) {
            wbFmt.setIndentLevel(fmt.getIndentationLevel());
        }
        if (fmt.isIndented() != null) {
            wbFmt.setAddIndent(fmt.isIndented());
        }
        // what about wbFmt.getCellProtection()?
        if (fmt.isFormulaHidden() != null) {
            wbFmt.setFormulaHidden(fmt.isFormulaHidden());
        }
        if (fmt.isLocked() != null) {
            wbFmt.setLocked(fmt.isLocked());
        }
        if (fmt.isShrinkToFit() != null) {
            wbFmt.setShrinkToFit(fmt.isShrinkToFit());
        }
        if (fmt.isWrapText() != null) {
            wbFmt.setWrapText(fmt.isWrapText());
        }
    }

    /**
     * Overlays each non-null font attribute onto the output font; the boolean flags are boxed, so
     * null means "leave as is" while false explicitly clears the flag.
     */
    private void fillFont(Font narrowFont, com.obvivio.spreadsheet.impl.output.Font wbFmtFont) {
        if (narrowFont.getName() != null) {
            wbFmtFont.setName(narrowFont.getName());
        }
        if (narrowFont.getSize() != null) {
            // The size is narrowed with intValue(), so for a Double size of 10.5 the output font
            // receives 10.
            wbFmtFont.setSize(narrowFont.getSize().intValue());
        }
        if (narrowFont.isBold() != null) {
            wbFmtFont.setBold(narrowFont.isBold());
        }
        if (narrowFont.isItalic() != null) {
            wbFmtFont.setItalic(narrowFont.isItalic());
        }
        if (narrowFont.isOutlined() != null) {
            wbFmtFont.setOutlineFont(narrowFont.isOutlined());
        }
        if (narrowFont.isShadowed() != null) {
            wbFmtFont.setShadow(narrowFont.isShadowed());
        }
        if (narrowFont.isStrikeThrough() != null) {
            wbFmtFont.setStrikeThrough(narrowFont.isStrikeThrough());
        }
        if (narrowFont.isSubscript() != null) {
            wbFmtFont.setSubscript(narrowFont.isSubscript());
        }
        if (narrowFont.isSuperscript() != null) {
            wbFmtFont.setSuperscript(narrowFont.isSuperscript());
        }
    }

    /**
     * Pulls eight border slots, including diagonal and inside borders, from the output collection
     * by index; any of the source borders may be null and is then skipped by fillBorder.
     */
    private void fillBorders(Borders borderGroup, com.obvivio.spreadsheet.impl.output.Borders wbBorders) {
        // including diagonal borders
        // TODO: IS diagonal border same for all sheet ?
        fillBorder(borderGroup.getBottomBorder(), wbBorders.get(BordersIndex.bottom));
        fillBorder(borderGroup.getTopBorder(), wbBorders.get(BordersIndex.top));
        fillBorder(borderGroup.getLeftBorder(), wbBorders.get(BordersIndex.left));
        fillBorder(borderGroup.getRightBorder(), wbBorders.get(BordersIndex.right));
        fillBorder(borderGroup.getDiagonalDownBorder(), wbBorders.get(BordersIndex.diagonalDown));
        fillBorder(borderGroup.getDiagonalUpBorder(), wbBorders.get(BordersIndex.diagonalUp));
        fillBorder(borderGroup.getInsideHorizontalBorder(), wbBorders.get(BordersIndex.insideHorizontal));
        fillBorder(borderGroup.getInsideVerticalBorder(), wbBorders.get(BordersIndex.insideVertical));
    }

    /**
     * A null source border means that edge is not specified, so the output border is left
     * untouched; a non-null one requires a non-null wbBorder.
     */
    private void fillBorder(Border narrowBorder, com.obvivio.spreadsheet.impl.output.Border wbBorder) {
        if (narrowBorder == null) {
            return;
        }
        if (narrowBorder.getColor() != null) {
            wbBorder.setColor(convertColor(narrowBorder.getColor()));
        }
        if (narrowBorder.getStyle() != null) {
            // The style passes through convertBorderStyle, which yields null for any constant it
            // does not list, and that null reaches setStyle.
            wbBorder.setStyle(convertBorderStyle(narrowBorder.getStyle()));
        }
    }

    /**
     * Unlike fillBorder this has no null guard, so narrowInterior must be non-null; fill color,
     * pattern color and pattern are set independently of each other.
     */
    private void fillInterior(Interior narrowInterior, com.obvivio.spreadsheet.impl.output.Interior wbInterior) {
        if (narrowInterior.getColor() != null) {
            wbInterior.setColor(convertColor(narrowInterior.getColor()));
        }
        if (narrowInterior.getPatternColor() != null) {
            wbInterior.setPatternColor(convertColor(narrowInterior.getPatternColor()));
        }
        if (narrowInterior.getPattern() != null) {
            wbInterior.setPattern(convertPattern(narrowInterior.getPattern()));
        }
    }

    /**
     * Maps each source horizontal alignment to the output constant of the same name, for example
     * centerContinuous to HAlign.centerContinuous.
     */
    private HAlign convertHAlign(HorizontalAlignment narrowHAlign) {
        if (narrowHAlign == null) {
            return null;
        }
        switch (narrowHAlign) {
            case general:
                return HAlign.general;

            case left:
                return HAlign.left;

            case center:
                return HAlign.center;

            case right:
                return HAlign.right;

            case fill:
                return HAlign.fill;

            case justify:
                return HAlign.justify;

            case centerContinuous:
                return HAlign.centerContinuous;

            case distributed:
                return HAlign.distributed;

            // Reached only by a source constant not listed above, for which the caller receives
            // null.
            default:
                return null;
        }
    }

    /**
     * Maps each vertical alignment by name; any constant outside the five listed yields null.
     */
    private VAlign convertVAlign(VerticalAlignment vAlign) {
        if (vAlign == null) {
            return null;
        }
        switch (vAlign) {
            case top:
                return VAlign.top;

            case center:
                return VAlign.center;

            case bottom:
                return VAlign.bottom;

            case justify:
                return VAlign.justify;

            case distributed:
                return VAlign.distributed;

            default:
                return null;
        }
    }

    /**
     * Maps context, leftToRight and rightToLeft by name; any other constant yields null.
     */
    private TextDirection convertTextDirection(com.obvivio.spreadsheet.impl.report.style.TextDirection narrowDirection) {
        if (narrowDirection == null) {
            return null;
        }
        switch (narrowDirection) {

            case context:
                return TextDirection.context;

            case leftToRight:
                return TextDirection.leftToRight;

            case rightToLeft:
                return TextDirection.rightToLeft;

            default:
                return null;
        }
    }

    /**
     * Maps each of the fourteen listed border styles by name, including none, so an explicit "no
     * border" is carried over rather than treated as unset.
     */
    private BorderStyle convertBorderStyle(com.obvivio.spreadsheet.impl.report.style.BorderStyle narrowStyle) {
        if (narrowStyle == null) {
            return null;
        }
        switch (narrowStyle) {
            case none:
                return BorderStyle.none;

            case thin:
                return BorderStyle.thin;

            case medium:
                return BorderStyle.medium;

            case dashed:
                return BorderStyle.dashed;

            case dotted:
                return BorderStyle.dotted;

            case thick:
                return BorderStyle.thick;

            case doubleLine:
                return BorderStyle.doubleLine;

            case hair:
                return BorderStyle.hair;

            case mediumDashed:
                return BorderStyle.mediumDashed;

            case dashDot:
                return BorderStyle.dashDot;

            case mediumDashDot:
                return BorderStyle.mediumDashDot;

            case dashDotDot:
                return BorderStyle.dashDotDot;

            case mediumDashDotDot:
                return BorderStyle.mediumDashDotDot;

            case slantDashDot:
                return BorderStyle.slantDashDot;

            default:
                return null;
        }
    }

    /**
     * Maps each listed fill pattern by name, for example gray0625 to Pattern.gray0625; an unlisted
     * constant yields null.
     */
    private Pattern convertPattern(com.obvivio.spreadsheet.impl.report.style.Pattern narrowPattern) {
        if (narrowPattern == null) {
            return null;
        }
        switch (narrowPattern) {
            case none:
                return Pattern.none;

            case solid:
                return Pattern.solid;

            case mediumGray:
                return Pattern.mediumGray;

            case darkGray:
                return Pattern.darkGray;

            case lightGray:
                return Pattern.lightGray;

            case darkHorizontal:
                return Pattern.darkHorizontal;

            case darkVertical:
                return Pattern.darkVertical;

            case darkDown:
                return Pattern.darkDown;

            case darkUp:
                return Pattern.darkUp;

            case darkGrid:
                return Pattern.darkGrid;

            case darkTrellis:
                return Pattern.darkTrellis;

            case lightHorizontal:
                return Pattern.lightHorizontal;

            case lightVertical:
                return Pattern.lightVertical;

            case lightDown:
                return Pattern.lightDown;

            case lightUp:
                return Pattern.lightUp;

            case lightGrid:
                return Pattern.lightGrid;

            case lightTrellis:
                return Pattern.lightTrellis;

            case gray125:
                return Pattern.gray125;

            case gray0625:
                return Pattern.gray0625;

            default:
                return null;
        }
    }

    /**
     * Translates a report theme slot to the output color scheme index of the same name;
     * convertColor uses it for colors that are neither automatic nor RGB.
     */
    private ColorSchemeIndex convertColorScheme(com.obvivio.spreadsheet.impl.report.style.ColorSchemeIndex narrowScheme) {
        if (narrowScheme == null) {
            return null;
        }
        switch (narrowScheme) {
            case background1:
                return ColorSchemeIndex.background1;

            case text1:
                return ColorSchemeIndex.text1;

            case background2:
                return ColorSchemeIndex.background2;

            case text2:
                return ColorSchemeIndex.text2;

            case accent1:
                return ColorSchemeIndex.accent1;

            case accent2:
                return ColorSchemeIndex.accent2;

            case accent3:
                return ColorSchemeIndex.accent3;

            case accent4:
                return ColorSchemeIndex.accent4;

            case accent5:
                return ColorSchemeIndex.accent5;

            case accent6:
                return ColorSchemeIndex.accent6;

            case hyperlink:
                return ColorSchemeIndex.hyperlink;

            case followedHyperlink:
                return ColorSchemeIndex.followedHyperlink;

            default:
                return null;
        }
    }

    /**
     * Picks one of three factory overloads by checking the source color kind in order: automatic
     * first, then RGB, and otherwise a theme color.
     */
    private Color convertColor(com.obvivio.spreadsheet.impl.report.style.Color narrowColor) {
        if (narrowColor == null) {
            return null;
        }
        // An automatic color carries no components, so the no-argument factory method is used.
        if (narrowColor.isAuto()) {
            return com.obvivio.spreadsheet.impl.output.emitter.drawing.PackageFactory.createColor();
        }
        else if (narrowColor.isRGB()) {
            // The red, green and blue components are passed straight through without range checks
            // here.
            return com.obvivio.spreadsheet.impl.output.emitter.drawing.PackageFactory.createColor(narrowColor.getRed(),
                    narrowColor.getGreen(), narrowColor.getBlue());
        }
        else {
            // Theme colors are built from the converted scheme index plus the tint-and-shade
            // adjustment; an unmapped theme slot reaches the factory as a null index.
            return com.obvivio.spreadsheet.impl.output.emitter.drawing.PackageFactory.createColor(
                    convertColorScheme(narrowColor.getThemeColor()), narrowColor.getTintAndShade());
        }
    }

}
