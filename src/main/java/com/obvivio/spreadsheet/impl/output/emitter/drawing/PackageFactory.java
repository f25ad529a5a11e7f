package com.obvivio.spreadsheet.impl.output.emitter.drawing;

import com.obvivio.spreadsheet.impl.output.drawing.Color;
import com.obvivio.spreadsheet.impl.output.themes.ColorSchemeIndex;
import com.obvivio.spreadsheet.impl.util.UnitTestAnnotation;

/**
 * Public entry point for creating Color instances; ColorImpl itself is package-private.
 */
@UnitTestAnnotation(excludePublicClassTest = true)
public class PackageFactory
{
	/** Private constructor for static class. */
	private PackageFactory()
	{
		// The assertion fires only when assertions are enabled; nothing in this class calls the
		// constructor.
		assert false : "We want static factory methods";
	}

	/**
	 * @return an automatic color
	 */
	public static Color createColor()
	{
		// Returns an automatic color, with RGB all 0 and no theme.
		return new ColorImpl();
	}

	/**
	 * Creates an RGB color
	 * 
	 * @param red
	 *            the red component, 0..255
	 * @param green
	 *            the green component, 0..255
	 * @param blue
	 *            the blue component, 0..255
	 */
	public static Color createColor(int red, int green, int blue)
	{
		// Components outside 0..255 are rejected by ColorImpl's range checks.
		return new ColorImpl(red, green, blue);
	}

	/**
	 * @param themeIndex
	 *            the base color from the current color theme
	 * @param tintAndShade
	 *            a value in the range [-1 .. 1] that determines a lightened/darkened value of the base theme color.
	 *            Values < 0 represent darkening the theme color, values > 0 represent lightening the theme color.
	 *            A value of 0 indicates the base theme color.
	 */
	public static Color createColor(ColorSchemeIndex themeIndex, double tintAndShade)
	{
		// themeIndex must be non-null, and tintAndShade must lie in -1.0..1.0.
		return new ColorImpl(themeIndex, tintAndShade);
	}
}
