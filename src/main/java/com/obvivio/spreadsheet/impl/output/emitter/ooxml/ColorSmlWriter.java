/*
 * Writes a color as a single SpreadsheetML element whose name is given to the constructor. The
 * color becomes a theme index with an optional tint, an opaque ARGB value, or an auto flag.
 */
package com.obvivio.spreadsheet.impl.output.emitter.ooxml;

import com.obvivio.spreadsheet.impl.ooxml.writer.XmlWriter;
import com.obvivio.spreadsheet.impl.output.drawing.Color;

import java.io.IOException;

@SuppressWarnings("nls")
class ColorSmlWriter
{
	public enum Attribute
	{
		auto, indexed, rgb, theme, tint
	}

	private final Enum<?> colorElement;

	ColorSmlWriter(Enum<?> colorElement)
	{
		this.colorElement = colorElement;
	}

	void write(com.obvivio.spreadsheet.impl.ooxml.writer.Context context, Color color) throws IOException
	{
		XmlWriter xw = context.getXmlWriter();
		// A null color writes no element at all.
		if (color != null)
		{
			xw.startElement(colorElement);
			if (color.isThemeColor())
			{
				// The attribute is the enum ordinal, so the declaration order of ColorSchemeIndex
				// decides the number written.
				xw.writeAttribute(Attribute.theme, color.getThemeColor().ordinal());
				double tintAndShade = color.getTintAndShade();
				if (tintAndShade != 0.0)
					xw.writeAttribute(Attribute.tint, tintAndShade);
			}
			else if (color.isRGB())
			{
				// The alpha byte is fixed at ff, so the hex string is always eight digits: red
				// 255, green 0, blue 0 gives "FFFF0000".
				int argb = 0xff000000 + (color.getRed() << 16) + (color.getGreen() << 8) + color.getBlue();
				xw.writeUnescapedAttribute(Attribute.rgb, Integer.toHexString(argb).toUpperCase());
			}
			else
				xw.writeAttribute(Attribute.auto, true);
			xw.finishElement(colorElement);
		}
	}
}
