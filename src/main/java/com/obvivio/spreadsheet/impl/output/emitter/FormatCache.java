package com.obvivio.spreadsheet.impl.output.emitter;

import java.util.WeakHashMap;

/**
 * Contains a cache of valueObjects within the context of a particular output
 * document.  Since there can easily be 100s or more of these objects, to
 * save memory they are cached, so only one copy of each object is actually
 * in memory.  The bottom line to this class is that you should only get a
 * value object from this class, you should NOT instantiate it yourself. 
 */
class FormatCache {

	/** A Map of all CachedFormats currently active in the sheet. */
	private final WeakHashMap<CachedFormat, CachedFormat> formatsInUse = new WeakHashMap<CachedFormat, CachedFormat>();
	
	/** The collection of cached number formats, mapped by the string, for consistency. */
	private final WeakHashMap<String, String> numberFormatsInUse = new WeakHashMap<String, String>();

	/** A Map of all CachedFonts currently active in the sheet. */
	private final WeakHashMap<CachedFont, CachedFont> fontsInUse = new WeakHashMap<CachedFont, CachedFont>();

	/** A Map of all CachedInteriors currently active in the sheet. */
	private final WeakHashMap<CachedInterior, CachedInterior> interiorsInUse = new WeakHashMap<CachedInterior, CachedInterior>();

	/** A Map of all CachedBorders currently active in the sheet. */
	private final WeakHashMap<CachedBorders, CachedBorders> bordersInUse = new WeakHashMap<CachedBorders, CachedBorders>();

	/**
	 * Weak keys let values drop out of the cache once no format refers to them any more, so the
	 * cache never keeps unused formats alive.
	 */
	private final WeakHashMap<CachedBorder, CachedBorder> singleBordersInUse = new WeakHashMap<CachedBorder, CachedBorder>();
	
	
	/** Used to save on objects.  These surrogates are used for lookup purposes
	 * so we don't have to create a new object every time we need a value object.
	 */
	private final CachedFormat surrogateFormat = CachedFormat.newSurrogateInstance(this);
	/**
	 * One reusable surrogate of each type; a caller must finish its addIfNew lookup before the
	 * next getSurrogate call overwrites it.
	 */
	private final CachedFont surrogateFont = CachedFont.newSurrogateInstance(this);
	private final CachedInterior surrogateInterior = CachedInterior.newSurrogateInstance(this);
	private final CachedBorders surrogateBorders = CachedBorders.newSurrogateInstance(this);
    private final CachedBorder surrogateBorder = CachedBorder.newSurrogateInstance(this);
	/**
	 * Given a new CachedFormat, see if it already exists in the cache.
	 * @param surrogateFormat the new format to see if in cache.
	 * @return a valueObject out of cache, or a copy of the surrogate.
	 */
	CachedFormat addIfNew(CachedFormat surrogateFormat) {
		// The surrogate is only a lookup key; it is copied before being stored because the same
		// surrogate object is reused and overwritten by getSurrogate.
		CachedFormat result = formatsInUse.get(surrogateFormat);
		if (result == null) {
			// The stored copy is both key and value, so later lookups with an equal surrogate
			// return this single shared instance.
			result = surrogateFormat.copy();
			formatsInUse.put(result, result);
		}
		return result;
	}

	/**
	 * Given a new number format, see if it already exists in the cache.
	 * @param surrogateFormat the new format to see if in cache.
	 * @return a valueObject out of cache, or the given string, cached for later use.
	 */
	String addIfNew(String surrogateFormat) {
		// The cached string is returned instead of the argument, so equal number formats share a
		// single String instance.
		String result = numberFormatsInUse.get(surrogateFormat);
		if (result == null) {
			// Store and return the incoming string
			numberFormatsInUse.put(surrogateFormat, surrogateFormat);
			result = surrogateFormat;
		}
		return result;
	}
	
	/**
	 * Given a new CachedFont, see if it already exists in the cache.
	 * @param surrogateFont the new font to see if in cache.
	 * @return a valueObject out of cache, or a copy of the surrogate.
	 */
	CachedFont addIfNew(CachedFont surrogateFont) {
		CachedFont result = fontsInUse.get(surrogateFont);
		if (result == null) {
			result = surrogateFont.copy();
			fontsInUse.put(result, result);
		}
		return result;
	}
	
	/**
	 * Given a new CachedInterior, see if it already exists in the cache.
	 * @param surrogateInterior the new interior to see if in cache.
	 * @return a valueObject out of cache, or a copy of the surrogate.
	 */
	CachedInterior addIfNew(CachedInterior surrogateInterior) {
		CachedInterior result = interiorsInUse.get(surrogateInterior);
		if (result == null) {
			result = surrogateInterior.copy();
			interiorsInUse.put(result, result);
		}
		return result;
	}
	
	/**
	 * Given a new CachedBorders, see if it already exists in the cache.
	 * @param surrogateBorders the new borders to see if in cache.
	 * @return a valueObject out of cache, or a copy of the surrogate.
	 */
	CachedBorders addIfNew(CachedBorders surrogateBorders) {
		CachedBorders result = bordersInUse.get(surrogateBorders);
		if (result == null) {
			result = surrogateBorders.copy();
			bordersInUse.put(result, result);
		}
		return result;
	}

	private CachedBorder borderLastOne = null;
	
	/**
	 * Given a new CachedBorder, see if it already exists in the cache.
	 * @param surrogateBorder the new border to see if in cache.
	 * @return a valueObject out of cache, or a copy of the surrogate.
	 */
	CachedBorder addIfNew(CachedBorder surrogateBorder) {
		// Shortcut for repeated lookups of the same border
		if (surrogateBorder.equals(borderLastOne)) {
			// This also covers null input: equals(null) is called on the surrogate, so the
			// surrogate itself must be non-null.
			return borderLastOne;
		}
		CachedBorder result = singleBordersInUse.get(surrogateBorder);
		if (result == null) {
			result = surrogateBorder.copy();
			singleBordersInUse.put(result, result);
		}
		// Remembers the shared instance, not the surrogate, so the shortcut never returns the
		// object that getSurrogate keeps overwriting.
		borderLastOne = result;
		return result;
	}

	/**
	 * Get a surrogate format object for lookups.
	 * @return the surrogate format instance
	 */
	CachedFormat getSurrogate(CachedFormat source) {
		// Overwrites the shared surrogate on every call; the returned object is valid only until
		// the next call for the same type.
		source.copyInto(surrogateFormat);
		return surrogateFormat;
	}

	/**
	 * Get a surrogate font object for lookups.
	 * @return the surrogate font instance
	 */
	CachedFont getSurrogate(CachedFont source) {
		source.copyInto(surrogateFont);
		return surrogateFont;
	}
	
	/**
	 * Get a surrogate interior object for lookups.
	 * @return surrogate interior instance
	 */
	CachedInterior getSurrogate(CachedInterior source) {
		source.copyInto(surrogateInterior);
		return surrogateInterior;
	}
	
	/**
	 * Get a surrogate borders object for lookups.
	 * @return surrogate borders instance
	 */
	CachedBorders getSurrogate(CachedBorders source) {
		source.copyInto(surrogateBorders);
		return surrogateBorders;
	}
    CachedBorder getSurrogate(CachedBorder source) {
            source.copyInto(surrogateBorder);
            return surrogateBorder;
    }

}
