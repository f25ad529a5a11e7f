package com.obvivio.spreadsheet.impl.output.emitter;

import com.obvivio.spreadsheet.impl.output.UnderlineStyle;
import com.obvivio.spreadsheet.impl.output.drawing.Color;
import com.obvivio.spreadsheet.impl.output.emitter.drawing.PackageFactory;
import com.obvivio.spreadsheet.impl.output.themes.ColorSchemeIndex;
import com.obvivio.spreadsheet.impl.util.StringHelper;

/**
 * This class represents a cached font, aka FONT record in an XLS file.
 * <p>Instances of this class are immutable and cached.</p>
 */
public class CachedFont
{
	/** The font family name, case-insensitive, never empty */
	private String name;

	/** Size, unit is points */
	private double size;

	/** Color */
	private Color color;

	/** Is the font bold, independent of isBoldApplied */
	private boolean bold;

	/** Whether the bold was actually applied */
	private boolean isBoldApplied;

	/** Is the font italic, independent of isItalicApplied */
	private boolean italic;

	/** Whether the italic was actually applied */
	private boolean isItalicApplied;
	
	/** Is the font underlined */
	// no "isUnderlineApplied" in XLS
	private UnderlineStyle underline;

	/** Is the font an outline font, independent of isOutlineFontApplied */
	private boolean outlineFont;

	/** Whether the outline font was actually applied */
	private boolean isOutlineFontApplied;

	/** Does the font have a shadow, independent of isShadowApplied */
	private boolean shadow;

	/** Whether the shadow was actually applied */
	private boolean isShadowApplied;

	/** Is the font strike through, independent of isStrikeThroughApplied */
	private boolean strikethrough;

	/** Whether the strike through was actually applied */
	private boolean isStrikeThroughApplied;

	/** Is the font subscript, independent of isSubscriptApplied */
	private boolean subscript;

	/** Whether the subscript was actually applied */
	private boolean isSubscriptApplied;

	/** Is the font superscript, independent of isSuperscriptApplied */
	private boolean superscript;

	/** Whether the superscript was actually applied */
	private boolean isSuperscriptApplied;
	
	/**
	 * The defaults are an 11 point Calibri font with the text1 theme color. All style flags and
	 * their applied flags are false.
	 */
	static CachedFont newInstance(final FormatCache cache)
	{
		final CachedFont result = new CachedFont(cache);
		result.name = DEFAULT_FONT_NAME;
		result.size = DEFAULT_FONT_SIZE;
		result.color = DEFAULT_FONT_COLOR;
		result.underline = UnderlineStyle.none;
		// Callers must use the returned instance, because an equal font already cached may be
		// returned instead.
		return cache.addIfNew(result);
	}

	private static final String DEFAULT_FONT_NAME = "Calibri";

	private static final double DEFAULT_FONT_SIZE = 11;

	private static final Color DEFAULT_FONT_COLOR = PackageFactory.createColor(ColorSchemeIndex.text1, 0.0);

	/**
	 * All fields are left at null, 0 or false, and the instance is not cached. It has to be filled
	 * in and passed to addIfNew before use.
	 */
	static CachedFont newSurrogateInstance(final FormatCache cache)
	{
		return new CachedFont(cache);
	}

	/**
	 * Name, color and underline stay null and size stays 0. equals, hashCode and toString all
	 * check for these nulls.
	 */
	static CachedFont newBlankInstance(final FormatCache cache)
	{
		return cache.addIfNew(new CachedFont(cache));
	}

	private CachedFont(final FormatCache cache)
	{
		this.cache = cache;
	}

	private final FormatCache cache;
	
	/**
	 * Get the font family name.
	 * @return the font family name, case-insensitive, never empty
	 */
	public String getName()
	{
		return this.name;
	}

	/**
	 * Get the size.
	 * @return the size, in points
	 */
	public double getSize()
	{
		return this.size;
	}

	/**
	 * Get the color.
	 * @return the color
	 */
	public Color getColor()
	{
		return this.color;
	}

	/**
	 * Get the underline style.
	 * @return the underline style
	 */
	public UnderlineStyle getUnderline()
	{
		return this.underline;
	}

	/**
	 * Is the font bold, independent of whether it was actually applied.
	 * @return whether bold
	 */
	public boolean isBold()
	{
		return this.bold;
	}

	/**
	 * Is the font bold applied, independent of whether it is actually bold. 
	 * @return whether applied
	 */
	public boolean isBoldApplied()
	{
		return this.isBoldApplied;
	}

	/**
	 * Is the font italic, independent of whether it was actually applied.
	 * @return whether italic
	 */
	public boolean isItalic()
	{
		return this.italic;
	}

	/**
	 * Is the font italic applied, independent of whether it is actually italic.
	 * @return whether applied
	 */
	public boolean isItalicApplied()
	{
		return this.isItalicApplied;
	}

	/**
	 * Is the font an outline font, independent of whether it was actually applied.
	 * @return whether an outline font
	 */
	public boolean isOutlineFont()
	{
		return this.outlineFont;
	}

	/**
	 * Is the font outline applied, independent of whether it is actually an outline font.
	 * @return whether applied
	 */
	public boolean isOutlineFontApplied()
	{
		return this.isOutlineFontApplied;
	}

	/**
	 * Does the font have a shadow, independent of whether it was actually applied.
	 * @return whether a shadow
	 */
	public boolean isShadow()
	{
		return this.shadow;
	}

	/**
	 * Is the font shadow applied, independent of whether it has an actual shadow.
	 * @return whether applied
	 */
	public boolean isShadowApplied()
	{
		return this.isShadowApplied;
	}

	/**
	 * Is the font strikethrough, independent of whether it was actually applied.
	 * @return whether strikethrough
	 */
	public boolean isStrikeThrough()
	{
		return this.strikethrough;
	}

	/**
	 * Is the font strikethrough applied, independent of whether it is actually strikethrough.
	 * @return whether applied
	 */
	public boolean isStrikeThroughApplied()
	{
		return this.isStrikeThroughApplied;
	}

	/**
	 * Is the font subscript, independent of whether it was actually applied.
	 * @return whether subscript
	 */
	public boolean isSubscript()
	{
		return this.subscript;
	}

	/**
	 * Is the font subscript applied, independent of whether it is actually subscript.
	 * @return whether applied
	 */
	public boolean isSubscriptApplied()
	{
		return this.isSubscriptApplied;
	}

	/**
	 * Is the font superscript, independent of whether it was actually applied.
	 * @return whether superscript
	 */
	public boolean isSuperscript()
	{
		return this.superscript;
	}

	/**
	 * Is the font superscript applied, independent of whether it is actually superscript.
	 * @return whether applied
	 */
	public boolean isSuperscriptApplied()
	{
		return this.isSuperscriptApplied;
	}
	
	/**
	 * Compares all font values and the "applied" flags.
	 * @param o the object to compare
	 * @return true or false
	 */
	@Override
	public boolean equals(final Object o)
	{
		if (this == o)
		{
			return true;
		}
		// The applied flags are compared too, so a font whose flag is applied is a cache entry of
		// its own and the flag never reaches the fonts shared by other callers.
		if (o instanceof CachedFont)
		{
			final CachedFont that = (CachedFont)o;
			return this.size == that.size && StringHelper.equalsIgnoreCase(this.name, that.name)
					&& (this.color == that.color || this.color != null && this.color.equals(that.color)) && this.bold == that.bold
					&& this.italic == that.italic && this.underline == that.underline && this.outlineFont == that.outlineFont
					&& this.shadow == that.shadow && this.strikethrough == that.strikethrough && this.subscript == that.subscript
					&& this.superscript == that.superscript && this.isBoldApplied == that.isBoldApplied
					&& this.isItalicApplied == that.isItalicApplied && this.isOutlineFontApplied == that.isOutlineFontApplied
					&& this.isShadowApplied == that.isShadowApplied && this.isStrikeThroughApplied == that.isStrikeThroughApplied
					&& this.isSubscriptApplied == that.isSubscriptApplied && this.isSuperscriptApplied == that.isSuperscriptApplied;
		}
		return false;
	}

	@Override
	public int hashCode()
	{
		// The name hash and 10 times the size are summed as a double, then truncated to int.
		// Multiplying by 10 keeps half-point sizes apart: with a name hash of 0, size 11 gives 110
		// and size 11.5 gives 115. Each style flag adds its own bit, from 1 << 5 for bold up to 1
		// << 11 for superscript.
		return (int)((this.name != null ? nameHashIgnoreCase(this.name) : 0) + 10 * this.size)
				+ (this.color != null ? this.color.hashCode() : 0) + (this.underline != null ? this.underline.hashCode() : 0)
				+ (this.bold ? 1 << 5 : 0) + (this.italic ? 1 << 6 : 0) + (this.outlineFont ? 1 << 7 : 0)
				+ (this.shadow ? 1 << 8 : 0) + (this.strikethrough ? 1 << 9 : 0) + (this.subscript ? 1 << 10 : 0)
				+ (this.superscript ? 1 << 11 : 0);
	}

	private static int nameHashIgnoreCase(final String name)
	{
		int h = 0;
		for (int i = 0; i < name.length(); i++)
		{
			h = 31 * h + Character.toLowerCase(Character.toUpperCase(name.charAt(i)));
		}
		return h;
	}

	@Override
	public String toString()
	{
		final StringBuilder result = new StringBuilder("Font[");
		// The null checks here let blank and surrogate instances be printed.
		result.append(this.name != null ? this.name : "");
		result.append(' ').append(this.size);
		result.append(' ').append(this.color != null ? this.color.toString() : "");
		result.append(this.bold ? " bold" : "");
		result.append(this.italic ? " italic" : "");
		result.append(this.underline != null && this.underline != UnderlineStyle.none ? " underline" : "");
		result.append(this.outlineFont ? " outline" : "");
		result.append(this.shadow ? " shadow" : "");
		result.append(this.strikethrough ? " strikethrough" : "");
		result.append(this.subscript ? " subscript" : "");
		result.append(this.superscript ? " superscript" : "");
		result.append(']');
		return result.toString();
	}

	/**
	 * Create this font with the given name.
	 * @param name the font family name, case-insensitive, the default name if null or empty
	 * @return the resulting font
	 */
	CachedFont withName(String name)
	{
		// must have a name
		if (name == null || name.length() == 0)
		{
			name = DEFAULT_FONT_NAME;
		}
		// This check is case-sensitive, while equals ignores case. A name that differs only in
		// case skips this shortcut, but it can still match an existing font in the cache.
		if (name.equals(this.name))
		{
			return this;
		}
		final CachedFont surrogate = this.cache.getSurrogate(this);
		surrogate.name = name;
		return this.cache.addIfNew(surrogate);
	}

	/**
	 * Create this font with the given size.
	 * @param size the size, in points, must be at least 1 
	 * @return the resulting font
	 */
	CachedFont withSize(final double size)
	{
		// Sizes below 1 point are rejected before any cache work is done.
		ArgumentCheck.checkMin("Size", size, 1);
		// The doubles are compared exactly, so only an identical size returns this.
		if (size == this.size)
		{
			return this;
		}
		final CachedFont surrogate = this.cache.getSurrogate(this);
		surrogate.size = size;
		return this.cache.addIfNew(surrogate);
	}

	/**
	 * Create this font with the given color.
	 * @param color the color, the default color if null
	 * @return the resulting font
	 */
	CachedFont withColor(Color color)
	{
		// must have a color
		if (color == null)
		{
			color = DEFAULT_FONT_COLOR;
		}
		// A blank font has a null color. equals on null is false, so it always goes through the
		// cache.
		if (color.equals(this.color))
		{
			return this;
		}
		final CachedFont surrogate = this.cache.getSurrogate(this);
		surrogate.color = color;
		return this.cache.addIfNew(surrogate);
	}

	/**
	 * Create this font with the given bold setting.
	 * @param bold whether bold
	 * @return the resulting font
	 */
	CachedFont withBold(final boolean bold)
	{
		final CachedFont surrogate = this.cache.getSurrogate(this);
		surrogate.bold = bold;
		// The applied flag is set on the surrogate, so a cached font shared with other callers is
		// never changed.
		surrogate.isBoldApplied = true;
		return this.cache.addIfNew(surrogate);
	}

	/**
	 * Create this font with the given italic setting.
	 * @param italic whether italic
	 * @return the resulting font
	 */
	CachedFont withItalic(final boolean italic)
	{
		final CachedFont surrogate = this.cache.getSurrogate(this);
		surrogate.italic = italic;
		surrogate.isItalicApplied = true;
		return this.cache.addIfNew(surrogate);
	}

	/**
	 * Create this font with the given underline setting.
	 * <p>There is no "isUnderlineApplied()" in XLS.</p> 
	 * @param underline whether underlined, null means none
	 * @return the resulting font
	 */
	CachedFont withUnderline(UnderlineStyle underline)
	{
		// must have a style
		if (underline == null)
		{
			underline = UnderlineStyle.none;
		}
		// The underline is always taken through the cache, even when unchanged, and no applied
		// flag is recorded for it.
		final CachedFont surrogate = this.cache.getSurrogate(this);
		surrogate.underline = underline;
		return this.cache.addIfNew(surrogate);
	}

	/**
	 * Create this font with the given outline font setting.
	 * @param outline_font whether an outline font
	 * @return the resulting font
	 */
	CachedFont withOutlineFont(final boolean outline_font)
	{
		final CachedFont surrogate = this.cache.getSurrogate(this);
		surrogate.outlineFont = outline_font;
		surrogate.isOutlineFontApplied = true;
		return this.cache.addIfNew(surrogate);
	}

	/**
	 * Create this font with the given shadow setting.
	 * @param shadow whether having a shadow
	 * @return the resulting font
	 */
	CachedFont withShadow(final boolean shadow)
	{
		final CachedFont surrogate = this.cache.getSurrogate(this);
		surrogate.shadow = shadow;
		surrogate.isShadowApplied = true;
		return this.cache.addIfNew(surrogate);
	}

	/**
	 * Create this font with the given strikethrough setting.
	 * @param strikethrough whether strikethrough
	 * @return the resulting font
	 */
	CachedFont withStrikeThrough(final boolean strikethrough)
	{
		final CachedFont surrogate = this.cache.getSurrogate(this);
		surrogate.strikethrough = strikethrough;
		surrogate.isStrikeThroughApplied = true;
		return this.cache.addIfNew(surrogate);
	}

	/**
	 * Create this font with the given subscript setting.
	 * @param subscript only whether it has a subscript
	 * @return the resulting font
	 */
	CachedFont withSubscript(final boolean subscript)
	{
		final CachedFont surrogate = this.cache.getSurrogate(this);
		surrogate.subscript = subscript;
		surrogate.isSubscriptApplied = true;
		return this.cache.addIfNew(surrogate);
	}

	/**
	 * Create this font with the given superscript setting.
	 * @param superscript only whether it has a superscript
	 * @return the resulting font
	 */
	CachedFont withSuperscript(final boolean superscript)
	{
		final CachedFont surrogate = this.cache.getSurrogate(this);
		surrogate.superscript = superscript;
		surrogate.isSuperscriptApplied = true;
		return this.cache.addIfNew(surrogate);
	}

	/**
	 * The applied flags are copied too, so a surrogate starts with this font's applied state.
	 */
	void copyInto(final CachedFont target)
	{
		target.name = this.name;
		target.size = this.size;
		target.color = this.color;
		target.underline = this.underline;
		target.bold = this.bold;
		target.isBoldApplied = this.isBoldApplied;
		target.italic = this.italic;
		target.isItalicApplied = this.isItalicApplied;
		target.outlineFont = this.outlineFont;
		target.isOutlineFontApplied = this.isOutlineFontApplied;
		target.shadow = this.shadow;
		target.isShadowApplied = this.isShadowApplied;
		target.strikethrough = this.strikethrough;
		target.isStrikeThroughApplied = this.isStrikeThroughApplied;
		target.subscript = this.subscript;
		target.isSubscriptApplied = this.isSubscriptApplied;
		target.superscript = this.superscript;
		target.isSuperscriptApplied = this.isSuperscriptApplied;
	}

	/**
	 * The copy is not added to the cache.
	 */
	CachedFont copy()
	{
		final CachedFont result = new CachedFont(this.cache);
		this.copyInto(result);
		return result;
	}
}
