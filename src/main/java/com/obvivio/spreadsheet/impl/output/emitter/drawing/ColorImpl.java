package com.obvivio.spreadsheet.impl.output.emitter.drawing;

import com.obvivio.spreadsheet.impl.output.drawing.Color;
import com.obvivio.spreadsheet.impl.output.emitter.ArgumentCheck;
import com.obvivio.spreadsheet.impl.output.themes.ColorSchemeIndex;

/**
 * An immutable representation of a color in the Office Open XML realm.
 */
class ColorImpl implements Color
{
	/**
	 * Flag indicating that the color is an automatic color. Basically all RGB values are 0
	 */
	private final boolean auto;

	/**
	 * If the color is defined from a base theme color, then this represents which element of that color theme was selected from
	 */
	private final ColorSchemeIndex themeIndex;

	/**
	 * If the color is defined with a base theme color, then this is a value in the range [-1 .. 1].
	 * Values < 0 represent darkening the theme color, values > 0 represent lightening the theme color.
	 * A value of 0 indicates the base theme color.
	 */
	private final double tintAndShade;

	/**
	 * Components hold 0..255, enforced by the RGB constructor. Auto and theme colors always keep
	 * all three at 0, so equals and hashCode can compare every field.
	 */
	private final short red;
	private final short green;
	private final short blue;

	/**
	 * Constructor for an automatic color. Basically all RGB values are 0
	 */
	ColorImpl()
	{
		auto = true;
		blue = 0;
		green = 0;
		red = 0;
		this.themeIndex = null;
		this.tintAndShade = 0.0;
	}

	/**
	 * Constructor for an RGB color
	 * 
	 * @param red
	 *            the red component, 0..255
	 * @param green
	 *            the green component, 0..255
	 * @param blue
	 *            the blue component, 0..255
	 */
	ColorImpl(int red, int green, int blue)
	{
		ArgumentCheck.checkMinMax("red", red, 0, 255);
		ArgumentCheck.checkMinMax("green", green, 0, 255);
		ArgumentCheck.checkMinMax("blue", blue, 0, 255);
		this.auto = false;
		// These casts cannot lose bits, because the range checks above allow only 0..255.
		this.red = (short) red;
		this.green = (short) green;
		this.blue = (short) blue;
		this.themeIndex = null;
		this.tintAndShade = 0.0;
	}

	/**
	 * Constructor for a color defined from a color from the current theme, modified by lightening/darkening it.
	 * 
	 * @param themeIndex
	 *            the base color from the current color theme
	 * @param tintAndShade
	 *            a value in the range [-1 .. 1] that determines a lightened/darkened value of the base theme color.
	 *            Values < 0 represent darkening the theme color, values > 0 represent lightening the theme color.
	 *            A value of 0 indicates the base theme color.
	 */
	ColorImpl(ColorSchemeIndex themeIndex, double tintAndShade)
	{
		ArgumentCheck.checkNotNull("ColorSchemeIndex", themeIndex);
		// The range -1.0..1.0 matches the tint that the DML and SML writers emit.
		ArgumentCheck.checkMinMax("tintAndShade", tintAndShade, -1.0, 1.0);
		this.auto = false;
		this.themeIndex = themeIndex;
		this.tintAndShade = tintAndShade;
		this.green = 0;
		this.blue = 0;
		this.red = 0;
	}

	/** {@inheritDoc} */
	public ColorSchemeIndex getThemeColor()
	{
		return themeIndex;
	}

	/** {@inheritDoc} */
	public double getTintAndShade()
	{
		return tintAndShade;
	}

	/** {@inheritDoc} */
	public int getRed()
	{
		return red;
	}

	/** {@inheritDoc} */
	public int getGreen()
	{
		return green;
	}

	/** {@inheritDoc} */
	public int getBlue()
	{
		return blue;
	}

	/** {@inheritDoc} */
	public boolean isAuto()
	{
		return auto;
	}

	/** {@inheritDoc} */
	public boolean isThemeColor()
	{
		return (themeIndex != null);
	}

	/** {@inheritDoc} */
	public boolean isRGB()
	{
		return !isAuto() && !isThemeColor();
	}

	/**
	 * Compares the contents of the Color with another for equality.
	 * 
	 * @param o
	 *            the reference object with which to compare.
	 * 
	 * @return <code>true</code> if this object is the same as the o argument; <code>false</code> otherwise.
	 */
	@Override
	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		if (o == null || !(o instanceof ColorImpl))
			return false;
		ColorImpl other = (ColorImpl) o;
		// themeIndex is an enum, so == compares identity. tintAndShade uses primitive ==, so 0.0
		// and -0.0 count as equal.
		return auto == other.auto && themeIndex == other.themeIndex && tintAndShade == other.tintAndShade && //
				red == other.red && green == other.green && blue == other.blue;
	}

	/**
	 * Generates a hash code for the color.
	 * 
	 * @return the hash code.
	 */
	@Override
	public int hashCode()
	{
		// All auto colors have identical fields and so are equal to each other; they share hash 0.
		if (isAuto())
			return 0;

		// This is a plain sum, so different colors can collide: (1,0,0) and (0,1,0) both give 1.
		// The tint is scaled and truncated, e.g. -0.25 adds -2500.
		return (themeIndex != null ? themeIndex.hashCode() : 0) + (int) (tintAndShade * 10000) + red + green + blue;
	}

	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		if (isAuto())
		{
			sb.append("auto");
		}
		else if (isRGB())
		{
			// Each component is padded to two hex digits, e.g. (255,8,0) prints "ff0800".
			if (red < 16)
				sb.append('0');
			sb.append(Integer.toHexString(red));
			if (green < 16)
				sb.append('0');
			sb.append(Integer.toHexString(green));
			if (blue < 16)
				sb.append('0');
			sb.append(Integer.toHexString(blue));
		}
		else
		{
			// Theme colors print as the enum name and the tint, e.g. "<name>, 0.5".
			sb.append(themeIndex.name());
			sb.append(", ");
			sb.append(tintAndShade);
		}
		return sb.toString();
	}
}
