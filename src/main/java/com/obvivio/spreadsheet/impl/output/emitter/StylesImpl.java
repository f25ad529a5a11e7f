/*
 * Keeps the set of cell styles for one workbook: a cache of built-in styles keyed by the built-in
 * enum, and a map of custom styles keyed by name. The constructor creates the normal style first,
 * and every later built-in or custom style is built on it as its base, so it must exist before
 * createBuiltInStyle or addCustomStyle run. Built-in styles are created on their first request and
 * then stored, so later lookups return the same instance, and containsStyle depends on that
 * identity. Colors come either from a theme scheme index with a tint or from RGB components, both
 * through the drawing package factory.
 */
package com.obvivio.spreadsheet.impl.output.emitter;

import com.obvivio.spreadsheet.impl.output.APILogger;
import com.obvivio.spreadsheet.impl.output.BorderStyle;
import com.obvivio.spreadsheet.impl.output.BordersIndex;
import com.obvivio.spreadsheet.impl.output.BuiltInStyle;
import com.obvivio.spreadsheet.impl.output.Styles;
import com.obvivio.spreadsheet.impl.output.UnderlineStyle;
import com.obvivio.spreadsheet.impl.output.VAlign;
import com.obvivio.spreadsheet.impl.output.drawing.Color;
import com.obvivio.spreadsheet.impl.output.themes.ColorSchemeIndex;

import java.util.EnumMap;
import java.util.HashMap;

/**
 * Implements the {@link Styles} interface
 */
public class StylesImpl
implements Styles
{
    /**
     * Create a styles set
     * @param workbook
     *          The parent workbook
     */
    StylesImpl(WorkbookImpl workbook)
    {
        _workbook = workbook;
        // The normal style is built before anything else because built-in and custom styles take
        // it as their base style.
        _normalStyle = new StandardStyle(_workbook.getFormatCache());
        // Normal is registered here because the switch in createBuiltInStyle has no case for it. A
        // request for normal would otherwise reach the default branch and its assertion.
        _builtInStyles.put(BuiltInStyle.normal, _normalStyle);
    }
    
    @Override
    public StyleImpl getBuiltInStyle(BuiltInStyle style)
    {
        // A null request is answered with the normal style rather than with null or an exception.
        if (style == null)
            style = BuiltInStyle.normal;
        // On a cache hit the stored instance is returned. On a miss createBuiltInStyle builds the
        // style and also stores it, so each built-in id maps to one instance per styles set.
        if (_builtInStyles.containsKey(style) == true)
            return _builtInStyles.get(style);
        return createBuiltInStyle(style);
    }

    @Override
    public StyleImpl getCustomStyle(String name)
    {
        // Returns null when no custom style of that exact name has been added. The String key
        // matches on equals, so case matters.
        return _customStyles.get(name);
    }

    @Override
    public StyleImpl addCustomStyle(String name)
    {
        assert _normalStyle != null : "Normal style never created";
        // Because the logging call sits inside an assert, it runs only when assertions are
        // enabled.
        assert APILogger.logMethod(this, "addCustomStyle", name);
        // Adding is idempotent: a second call with the same name returns the existing style
        // unchanged, and its formatting is not reset to the normal base.
        StyleImpl custom = _customStyles.get(name);
        if (custom == null)
        {
            custom = new CustomStyle(_workbook.getFormatCache(), name, _normalStyle);
            _customStyles.put(name, custom);
        }
        return custom;
    }
    
    /**
     * See if a style exists in this set
     * @param style
     *          The style to check for
     * @return
     *          True if this style resides in this set. False otherwise
     */
    final boolean containsStyle(StyleImpl style)
    {
        // A null style is reported as absent rather than raising an exception.
        if (style == null)
            return false;
        // Membership is tested by identity, not by id or name alone. A style with the same
        // built-in id or custom name that belongs to another styles set has a different instance
        // and yields false.
        if (style.isBuiltInStyle())
            return _builtInStyles.get(style.getBuiltInId()) == style;
        return _customStyles.get(style.getCustomName()) == style;
    }

    /**
     * Create and initialize a built in style based on a style ID
     * @param id
     *          The built in ID to create
     * @return
     *          The new built in style
     */
    private StyleImpl createBuiltInStyle(
        BuiltInStyle    id)
    {
        assert _normalStyle != null : "Normal style never created";
        // The new style is based on the normal style, so each case below sets only the properties
        // that differ from normal.
        StyleImpl style = new StandardStyle(_workbook.getFormatCache(), id, _normalStyle);
        switch (id)
        {
        case comma:
            // The comma, currency, percent, comma0 and currency0 cases change only the number
            // format. Font, fill and borders stay as the normal base provides them.
            style.setNumberFormat("_(* #,##0.00_);_(* \\(#,##0.00\\);_(* \"-\"??_);_(@_)");
            break;
        case currency:
            style.setNumberFormat("_(\"$\"* #,##0.00_);_(\"$\"* \\(#,##0.00\\);_(\"$\"* \"-\"??_);_(@_)");
            break;
        case percent:
            style.setNumberFormat("0%");
            break;
        case comma0:
            style.setNumberFormat("_(* #,##0_);_(* \\(#,##0\\);_(* \"-\"_);_(@_)");
            break;
        case currency0:
            style.setNumberFormat("_(\"$\"* #,##0_);_(\"$\"* \\(#,##0\\);_(\"$\"* \"-\"_);_(@_)");
            break;
        case hyperlink:
        case followedHyperlink:
            style.getFont().setUnderline(UnderlineStyle.single);
            // The same settings serve both hyperlink ids; only the theme index for the font color
            // differs between them.
            Color fontColor = getColor((id == BuiltInStyle.hyperlink) ? ColorSchemeIndex.hyperlink : ColorSchemeIndex.followedHyperlink, 0.0);
            style.getFont().setColor(fontColor);
            style.setVerticalAlignment(VAlign.top);
            style.setLocked(false);
            // The apply flags for alignment and protection are cleared after the values are set,
            // so the top alignment and unlocked state are stored on the style while its apply
            // flags are off.
            style.setApplyAlignment(false);
            style.setApplyProtection(false);
            break;
        case note:
            // For the note style the colors are explicit RGB components, so they do not follow the
            // theme.
            style.getInterior().setColor(getColor(0xff, 0xff, 0xcc));
            style.getBorders().setColor(getColor(0xb2, 0xb2, 0xb2));
            // Setting the style on the whole borders object covers every edge at once, unlike the
            // heading cases, which touch only the bottom edge.
            style.getBorders().setStyle(BorderStyle.thin);
            break;
        case warningText:
            style.getFont().setColor(getColor(0xff, 0x00, 0x00));
            break;
        case title:
            style.getFont().setName("Cambria");
            style.getFont().setSize(18.0);
            style.getFont().setBold(true);
            style.getFont().setColor(getColor(ColorSchemeIndex.text2, 0.0));
            break;
        case heading1:
            style.getFont().setSize(15.0);
            style.getFont().setBold(true);
            style.getFont().setColor(getColor(ColorSchemeIndex.text2, 0.0));
            // Only the bottom edge gets a border; the other edges keep what the normal base
            // provides.
            style.getBorders().get(BordersIndex.bottom).setStyle(BorderStyle.thick);
            style.getBorders().get(BordersIndex.bottom).setColor(getColor(ColorSchemeIndex.accent1, 0.0));
            break;
        case heading2:
            style.getFont().setSize(13.0);
            style.getFont().setBold(true);
            style.getFont().setColor(getColor(ColorSchemeIndex.text2, 0.0));
            style.getBorders().get(BordersIndex.bottom).setStyle(BorderStyle.thick);
            // Heading levels differ in the tint of the accent1 bottom border: heading1 uses 0.0
            // (no tint), heading2 uses 0.5 and heading3 uses 0.4. Heading4 has no border at all.
            style.getBorders().get(BordersIndex.bottom).setColor(getColor(ColorSchemeIndex.accent1, 0.5));
            break;
        case heading3:
            style.getFont().setBold(true);
            style.getFont().setColor(getColor(ColorSchemeIndex.text2, 0.0));
            style.getBorders().get(BordersIndex.bottom).setStyle(BorderStyle.medium);
            style.getBorders().get(BordersIndex.bottom).setColor(getColor(ColorSchemeIndex.accent1, 0.4));
            break;
        case heading4:
            style.getFont().setBold(true);
            style.getFont().setColor(getColor(ColorSchemeIndex.text2, 0.0));
            break;
        case input:
            style.getFont().setColor(getColor(0x3f, 0x3f, 0x76));
            style.getInterior().setColor(getColor(0xff, 0xcc, 0x99));
            style.getBorders().setStyle(BorderStyle.thin);
            style.getBorders().setColor(getColor(0x7f, 0x7f, 0x7f));
            break;
        case output:
            style.getFont().setBold(true);
            style.getFont().setColor(getColor(0x3f, 0x3f, 0x3f));
            style.getInterior().setColor(getColor(0xf2, 0xf2, 0xf2));
            style.getBorders().setStyle(BorderStyle.thin);
            style.getBorders().setColor(getColor(0x3f, 0x3f, 0x3f));
            break;
        case calculation:
            style.getFont().setBold(true);
            style.getFont().setColor(getColor(0xfa, 0x7d, 0x00));
            style.getInterior().setColor(getColor(0xf2, 0xf2, 0xf2));
            style.getBorders().setStyle(BorderStyle.thin);
            style.getBorders().setColor(getColor(0x7f, 0x7f, 0x7f));
            break;
        case checkCell:
            style.getFont().setBold(true);
            style.getFont().setColor(getColor(ColorSchemeIndex.background1, 0.0));
            style.getInterior().setColor(getColor(0xa5, 0xa5, 0xa5));
            style.getBorders().setStyle(BorderStyle.doubleLine);
            style.getBorders().setColor(getColor(0x3f, 0x3f, 0x3f));
            break;
        case linkedCell:
            style.getFont().setColor(getColor(0xfa, 0x7d, 0x00));
            style.getBorders().get(BordersIndex.bottom).setStyle(BorderStyle.doubleLine);
            style.getBorders().get(BordersIndex.bottom).setColor(getColor(0xff, 0x80, 0x01));
            break;
        case total:
            style.getFont().setBold(true);
            // The total style uses a thin top edge and a double bottom edge, both in accent1 with
            // no tint.
            style.getBorders().get(BordersIndex.top).setStyle(BorderStyle.thin);
            style.getBorders().get(BordersIndex.top).setColor(getColor(ColorSchemeIndex.accent1, 0.0));
            style.getBorders().get(BordersIndex.bottom).setStyle(BorderStyle.doubleLine);
            style.getBorders().get(BordersIndex.bottom).setColor(getColor(ColorSchemeIndex.accent1, 0.0));
            break;
        case good:
            style.getFont().setColor(getColor(0x00, 0x61, 0x00));
            style.getInterior().setColor(getColor(0xc6, 0xef, 0xce));
            break;
        case bad:
            style.getFont().setColor(getColor(0x9c, 0x00, 0x06));
            style.getInterior().setColor(getColor(0xff, 0xc7, 0xce));
            break;
        case neutral:
            style.getFont().setColor(getColor(0x9c, 0x65, 0x00));
            style.getInterior().setColor(getColor(0xff, 0xeb, 0x9c));
            break;
        case accent1: 
            // The plain accent cases fill with the accent at tint 0.0 and use background1 for the
            // font.
            style.getFont().setColor(getColor(ColorSchemeIndex.background1, 0.0));
            style.getInterior().setColor(getColor(ColorSchemeIndex.accent1, 0.0));
            break; 
         case accent1_20:
            style.getFont().setColor(getColor(ColorSchemeIndex.text1, 0.0));
            // In each accentN_X case the fill tint is 1 minus X/100. For example, accent1_20 gets
            // 0.8 and accent1_60 gets 0.4. The _20 and _40 cases use text1 for the font, and the
            // _60 case switches to background1.
            style.getInterior().setColor(getColor(ColorSchemeIndex.accent1, 0.8));
            break;
        case accent1_40:
            style.getFont().setColor(getColor(ColorSchemeIndex.text1, 0.0));
            style.getInterior().setColor(getColor(ColorSchemeIndex.accent1, 0.6));
            break;
        case accent1_60:
            style.getFont().setColor(getColor(ColorSchemeIndex.background1, 0.0));
            style.getInterior().setColor(getColor(ColorSchemeIndex.accent1, 0.4));
            break;
        case accent2:
            style.getFont().setColor(getColor(ColorSchemeIndex.background1, 0.0));
            style.getInterior().setColor(getColor(ColorSchemeIndex.accent2, 0.0));
            break;
        case accent2_20:
            style.getFont().setColor(getColor(ColorSchemeIndex.text1, 0.0));
            style.getInterior().setColor(getColor(ColorSchemeIndex.accent2, 0.8));
            break;
        case accent2_40:
            style.getFont().setColor(getColor(ColorSchemeIndex.text1, 0.0));
            style.getInterior().setColor(getColor(ColorSchemeIndex.accent2, 0.6));
            break;
        case accent2_60:
            style.getFont().setColor(getColor(ColorSchemeIndex.background1, 0.0));
            style.getInterior().setColor(getColor(ColorSchemeIndex.accent2, 0.4));
            break;
        case accent3:
            style.getFont().setColor(getColor(ColorSchemeIndex.background1, 0.0));
            style.getInterior().setColor(getColor(ColorSchemeIndex.accent3, 0.0));
            break;
        case accent3_20:
            style.getFont().setColor(getColor(ColorSchemeIndex.text1, 0.0));
            style.getInterior().setColor(getColor(ColorSchemeIndex.accent3, 0.8));
            break;
        case accent3_40:
            style.getFont().setColor(getColor(ColorSchemeIndex.text1, 0.0));
            style.getInterior().setColor(getColor(ColorSchemeIndex.accent3, 0.6));
            break;
        case accent3_60:
            style.getFont().setColor(getColor(ColorSchemeIndex.background1, 0.0));
            style.getInterior().setColor(getColor(ColorSchemeIndex.accent3, 0.4));
            break;
        case accent4:
            style.getFont().setColor(getColor(ColorSchemeIndex.background1, 0.0));
            style.getInterior().setColor(getColor(ColorSchemeIndex.accent4, 0.0));
            break;
        case accent4_20:
            style.getFont().setColor(getColor(ColorSchemeIndex.text1, 0.0));
            style.getInterior().setColor(getColor(ColorSchemeIndex.accent4, 0.8));
            break;
        case accent4_40:
            style.getFont().setColor(getColor(ColorSchemeIndex.text1, 0.0));
            style.getInterior().setColor(getColor(ColorSchemeIndex.accent4, 0.6));
            break;
        case accent4_60:
            style.getFont().setColor(getColor(ColorSchemeIndex.background1, 0.0));
            style.getInterior().setColor(getColor(ColorSchemeIndex.accent4, 0.4));
            break;
        case accent5:
            style.getFont().setColor(getColor(ColorSchemeIndex.background1, 0.0));
            style.getInterior().setColor(getColor(ColorSchemeIndex.accent5, 0.0));
            break;
        case accent5_20:
            style.getFont().setColor(getColor(ColorSchemeIndex.text1, 0.0));
            style.getInterior().setColor(getColor(ColorSchemeIndex.accent5, 0.8));
            break;
        case accent5_40:
            style.getFont().setColor(getColor(ColorSchemeIndex.text1, 0.0));
            style.getInterior().setColor(getColor(ColorSchemeIndex.accent5, 0.6));
            break;
        case accent5_60:
            style.getFont().setColor(getColor(ColorSchemeIndex.background1, 0.0));
            style.getInterior().setColor(getColor(ColorSchemeIndex.accent5, 0.4));
            break;
        case accent6:
            style.getFont().setColor(getColor(ColorSchemeIndex.background1, 0.0));
            style.getInterior().setColor(getColor(ColorSchemeIndex.accent6, 0.0));
            break;
        case accent6_20:
            style.getFont().setColor(getColor(ColorSchemeIndex.text1, 0.0));
            style.getInterior().setColor(getColor(ColorSchemeIndex.accent6, 0.8));
            break;
        case accent6_40:
            style.getFont().setColor(getColor(ColorSchemeIndex.text1, 0.0));
            style.getInterior().setColor(getColor(ColorSchemeIndex.accent6, 0.6));
            break;
        case accent6_60:
            style.getFont().setColor(getColor(ColorSchemeIndex.background1, 0.0));
            style.getInterior().setColor(getColor(ColorSchemeIndex.accent6, 0.4));
            break;
        case explanatoryText:
            style.getFont().setItalic(true);
            style.getFont().setColor(getColor(0x7f, 0x7f, 0x7f));
            break;
        default:
            // Only an assertion guards a missing case. With assertions disabled, the new style
            // keeps the plain normal settings and is still cached below.
            assert false : "Missing initializer for built-in style '" + id.name() + "'";
        }
        // Caching here is what makes getBuiltInStyle return the same instance on every later call
        // for this id.
        _builtInStyles.put(id, style);
        return style;
    }
    
    /**
     * Get a theme color
     * @param colorIndex
     *          The color to return
     * @param tint
     *          A tint to apply to the color. 0.0 = None
     * @return
     *          The corresponding color
     */
    private Color getColor(
        ColorSchemeIndex    colorIndex,
        double              tint)
    {
        // A tint of 0.0 leaves the theme color unchanged. The heading and accent cases above pass
        // values from 0.4 to 0.8.
        return com.obvivio.spreadsheet.impl.output.emitter.drawing.PackageFactory.createColor(colorIndex, tint);
    }
    
    /**
     * Get an RGB color
     * @param red
     *          The Red component
     * @param green
     *          The Green component
     * @param blue
     *          The Blue component
     * @return
     *          The corresponding color
     */
    private Color getColor(
        int     red,
        int     green,
        int     blue)
    {
        // The components are passed straight to the factory as ints; no range check is done here.
        return com.obvivio.spreadsheet.impl.output.emitter.drawing.PackageFactory.createColor(red, green, blue);
    }
    
    /** The parent workbook */
    private final WorkbookImpl                              _workbook;
    
    /** A cache of built in styles */
    private final EnumMap<BuiltInStyle, StyleImpl>  _builtInStyles = new EnumMap<BuiltInStyle, StyleImpl>(BuiltInStyle.class);
    
    /** A cache of custom styles */
    private final HashMap<String, StyleImpl>             _customStyles = new HashMap<String, StyleImpl>();
    
    /** The normal builtin style */
    private final StyleImpl                             _normalStyle;
}
