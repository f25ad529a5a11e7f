/*
 * Writes a color as a DrawingML color element. Theme colors become a scheme reference with
 * optional luminance children, and RGB colors become a six-digit hex value. Either element may
 * also contain an alpha child derived from a transparency percentage. Automatic colors match
 * neither branch, so nothing is written for them.
 */
package com.obvivio.spreadsheet.impl.output.emitter.ooxml;

import com.obvivio.spreadsheet.impl.ooxml.writer.XmlWriter;
import com.obvivio.spreadsheet.impl.output.drawing.Color;
import com.obvivio.spreadsheet.impl.output.themes.ColorSchemeIndex;

import java.io.IOException;

@SuppressWarnings("nls")
class ColorDmlWriter
{
	enum Element
	{
		a_schemeClr, a_srgbClr, a_lumMod, a_lumOff, a_alpha;

		@Override
		public String toString()
		{
			// Turns the underscore into the XML namespace prefix colon, so a_schemeClr is written
			// as a:schemeClr.
			return name().replace('_', ':');
		}
	}

	enum Attribute
	{
		val
	}

	void write(com.obvivio.spreadsheet.impl.ooxml.writer.Context context, Color color, int transparency) throws IOException
	{
		XmlWriter xw = context.getXmlWriter();

		if (color.isThemeColor())
		{
			xw.startElement(Element.a_schemeClr);
			xw.writeAttribute(Attribute.val, translateThemeColor(color.getThemeColor()));
			double tintAndShade = color.getTintAndShade();
			if (tintAndShade != 0.0)
			{
				xw.startElement(Element.a_lumMod);
				// The tint and shade value is scaled to parts per 100000. At -0.25 this writes
				// lumMod 75000 and no lumOff, which darkens the color. At +0.25 it writes lumMod
				// 75000 plus lumOff 25000 (below), which lightens it.
				xw.writeAttribute(Attribute.val, Math.round(100000.0 * (1.0 - Math.abs(tintAndShade))));
				xw.finishElement(Element.a_lumMod);
				if (tintAndShade > 0.0)
				{
					xw.startElement(Element.a_lumOff);
					xw.writeAttribute(Attribute.val, Math.round(100000.0 * tintAndShade));
					xw.finishElement(Element.a_lumOff);
				}
			}
			writeTransparency(xw, transparency);
			xw.finishElement(Element.a_schemeClr);
		}
		else if (color.isRGB())
		{
			xw.startElement(Element.a_srgbClr);
			// Packs the three components into 0xRRGGBB. For example, red 0, green 0x12, blue 0x34
			// gives "1234", and the loop pads it to "001234".
			int val = (color.getRed() << 16) + (color.getGreen() << 8) + color.getBlue();
			StringBuilder sb = new StringBuilder(Integer.toHexString(val));
			while (sb.length() < 6)
				sb.insert(0, '0');
			xw.writeAttribute(Attribute.val, sb.toString());
			writeTransparency(xw, transparency);
			xw.finishElement(Element.a_srgbClr);
		}
	}

	private static void writeTransparency(XmlWriter xw, int transparency) throws IOException
	{
		if (transparency != 0)
		{
			xw.startElement(Element.a_alpha);
			// The alpha value is the opaque percentage in thousandths: a transparency of 30 writes
			// 70000. Zero transparency writes no alpha element at all.
			xw.writeAttribute(Attribute.val, Math.round(1000 * (100 - transparency)));
			xw.finishElement(Element.a_alpha);
		}
	}

	private String translateThemeColor(ColorSchemeIndex themeColor)
	{
		switch (themeColor)
		{
		case background1:
			return "bg1";

		case text1:
			return "tx1";

		case background2:
			return "bg2";

		case text2:
			return "tx2";

		case hyperlink:
			return "hlink";

		case followedHyperlink:
			return "folHlink";

		default:
			// Any other theme slot is written as its enum constant's string form.
			return themeColor.toString();
		}
	}
}
