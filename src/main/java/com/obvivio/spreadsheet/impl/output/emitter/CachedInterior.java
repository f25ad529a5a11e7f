/*
 * Stores a cell's fill, made of background color, pattern and pattern color, with each instance
 * tied to a FormatCache. New objects come from the static factories, and changes go through the
 * with-methods, which return the same object when nothing changes or else take a surrogate from
 * the cache, edit it, pass it to cache.addIfNew and return what that gives back. equals and
 * hashCode use only the three fill fields, not the cache.
 */
package com.obvivio.spreadsheet.impl.output.emitter;

import com.obvivio.spreadsheet.impl.output.Pattern;
import com.obvivio.spreadsheet.impl.output.drawing.Color;

/**
 * Contains interior formatting (color) properties.
 *
 */
public class CachedInterior 
{
	/**
	 * One shared default used for both colors by newInstance and as the substitute for a null
	 * argument in withColor and withPatternColor.
	 */
	private static final Color DEFAULT_INTERIOR_COLOR = com.obvivio.spreadsheet.impl.output.emitter.drawing.PackageFactory.createColor();
	
	private final FormatCache cache;
	private Color color;
	private Pattern pattern;
	private Color patternColor;
	
	/**
	 * Unlike the surrogate and blank factories, this one starts from the defaults: default colors
	 * and no pattern.
	 */
	static CachedInterior newInstance(FormatCache cache) 
	{
		CachedInterior newI = new CachedInterior(cache);
		newI.color = DEFAULT_INTERIOR_COLOR;
		newI.pattern = Pattern.none;
		newI.patternColor = DEFAULT_INTERIOR_COLOR;
		return cache.addIfNew(newI);
	}
	
	/**
	 * Not passed to addIfNew and left with all fill fields null; the caller fills it.
	 */
	static CachedInterior newSurrogateInstance(FormatCache cache)
	{
		return new CachedInterior(cache);
	}
	
	static CachedInterior newBlankInstance(FormatCache cache) 
	{
		return cache.addIfNew(new CachedInterior(cache));
	}
	
	private CachedInterior(FormatCache cache)
	{
		this.cache = cache;
	}
	
	public Color getColor() 
	{
		return color;
	}
	
	public Pattern getPattern() 
	{
		return pattern;
	}
	
	public Color getPatternColor() 
	{
		return patternColor;
	}

	@Override
	public boolean equals(Object obj) 
	{
		if (this == obj) {
			return true;
		} else if (obj instanceof CachedInterior) {
			CachedInterior other = (CachedInterior)obj;
			return pattern == other.pattern && (color == other.color || (
					color != null && color.equals(other.color))) && 
					(patternColor == other.patternColor || (patternColor != null && 
					patternColor.equals(other.patternColor)));
		}
		
		return false;
	}
	
	@Override
	public int hashCode() 
	{
		return (color != null ? color.hashCode() : 0) + (pattern != null ? 
				pattern.hashCode() : 0) + (patternColor != null ? 
				patternColor.hashCode() : 0);
	}
	
	@Override
	public String toString()
	{
		StringBuilder buffer = new StringBuilder("Interior[");
		buffer.append(color != null ? color.toString() : "");
		buffer.append(' ');
		buffer.append(pattern != null ? pattern.name() : "");
		buffer.append(' ');
		buffer.append(patternColor != null ? patternColor.toString() : "");
		buffer.append(']');
		return buffer.toString();
	}
	
	/**
	 * Setting a background color on an interior whose pattern is null or none also switches the
	 * pattern to solid; a pattern already chosen is kept.
	 */
	CachedInterior withColor(Color newColor)
	{
		if (newColor == null) {
			newColor = DEFAULT_INTERIOR_COLOR;
		}
		
		if (newColor.equals(color)) {
			return this;
		}
		
		CachedInterior s = cache.getSurrogate(this);
		s.color = newColor;
		
		if (s.pattern == null || s.pattern == Pattern.none) {
			s.pattern = Pattern.solid;
		}

		return cache.addIfNew(s);
	}
	
	CachedInterior withPatternColor(Color newPatternColor)
	{
		if (newPatternColor == null) {
			newPatternColor = DEFAULT_INTERIOR_COLOR;
		}
		
		if (newPatternColor.equals(patternColor)) {
			return this;
		}
		
		CachedInterior s = cache.getSurrogate(this);
		s.patternColor = newPatternColor;
		return cache.addIfNew(s);
	}
	
	CachedInterior withPattern(Pattern newPattern)
	{
		if (newPattern == null) {
			newPattern = Pattern.none;
		}
		
		// Pattern is an enum, so identity comparison is enough here, unlike the colors, which use
		// equals.
		if (pattern == newPattern) {
			return this;
		}
		
		CachedInterior s = cache.getSurrogate(this);
		s.pattern = newPattern;
		return cache.addIfNew(s);
	}
	
	void copyInto(CachedInterior other)
	{
		other.color = color;
		other.pattern = pattern;
		other.patternColor = patternColor;
	}
	
	/**
	 * The copy keeps the same cache but is not passed to addIfNew.
	 */
	CachedInterior copy()
	{
		CachedInterior other = new CachedInterior(cache);
		copyInto(other);
		return other;
	}
}
