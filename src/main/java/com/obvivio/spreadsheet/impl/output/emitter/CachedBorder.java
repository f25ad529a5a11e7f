/*
 * Holds the color and style of one border side. It is linked to a FormatCache, and new or changed
 * borders are passed through that cache's addIfNew. withColor and withStyle return this when the
 * value is unchanged. Otherwise they set the field on a surrogate from the cache and return what
 * addIfNew gives back, so callers must keep the returned object.
 */
package com.obvivio.spreadsheet.impl.output.emitter;

import com.obvivio.spreadsheet.impl.output.BorderStyle;
import com.obvivio.spreadsheet.impl.output.drawing.Color;
import com.obvivio.spreadsheet.impl.output.emitter.drawing.PackageFactory;

/**
 * @exclude
 */
public class CachedBorder {
	/**
	 * Cache used to register new instances and to supply surrogates for changes.
	 */
	private final FormatCache cache;
	private Color color;
	private BorderStyle style;
	
	/**
	 * The default is style none plus a color from PackageFactory.createColor(), and the object is
	 * registered before it is returned.
	 */
	static CachedBorder newInstance( FormatCache cache ) {
		CachedBorder cachedBorder = new CachedBorder( cache );
		// Some initial values
		cachedBorder.color = PackageFactory.createColor();
		cachedBorder.style = BorderStyle.none;
		return cache.addIfNew( cachedBorder );
	}
	
	/**
	 * Not passed to addIfNew; both fields stay null.
	 */
	static CachedBorder newSurrogateInstance( FormatCache cache ) {
		return new CachedBorder( cache );
	}
	
	/**
	 * Creates a blank border with neither color nor style set.
	 */
	static CachedBorder newBlankInstance( FormatCache cache ) {
		CachedBorder cachedBorder = new CachedBorder( cache );
		return cache.addIfNew( cachedBorder );
	}
	
	private CachedBorder( FormatCache cache  ) {
		this.cache = cache;
	}
	
	public Color getColor() {
		return color;
	}

	public BorderStyle getStyle() {
		return style;
	}
	
	@Override
	public boolean equals( Object o ) {
		if( this == o ) {
			return true;
		}
		
		if( o instanceof CachedBorder ) {
			CachedBorder other = (CachedBorder) o;
			// Style is an enum, so it is compared by reference; color is compared null-safely, so
			// two blank borders are equal.
			return ( (style == other.style) &&
					 ( (color == other.color) || ( (color != null) && color.equals( other.color ) ) ) );
		} else {
			return false;
		}
	}
	
	@Override
	public int hashCode() {
		// Null fields count as 0, so a blank border hashes to 0, which matches equals.
		return ( color == null ? 0 : color.hashCode() ) +
			   ( style == null ? 0 : style.hashCode() ); 
	}	
	
	@Override
	public String toString() {
		// A blank border prints as "Border[ ]".
		StringBuilder builder = new StringBuilder( "Border[" );
		builder.append( style == null ? "" : style.name() );
		builder.append( ' ' );
		builder.append( color == null ? "" : color.toString() );
		builder.append( ']' );
		return builder.toString();
	}	
	
	CachedBorder withColor(Color color) {
		// A null color is replaced by PackageFactory.createColor(), so a border that went through
		// withColor never has a null color.
		if( color == null ) {
			color = PackageFactory.createColor();
		}
		
		// When this.color is null, the early return is skipped and a new registered border is
		// made.
		if( ( this.color != null ) && this.color.equals( color ) ) {
			return this;
		}
		
		CachedBorder cachedBorder = cache.getSurrogate( this );
		cachedBorder.color = color;
		return cache.addIfNew( cachedBorder );
	}
	
	CachedBorder withStyle(BorderStyle style) {
		// A null style means none, so withStyle(null) on a border with style none returns this.
		if( style == null ) {
			style = BorderStyle.none;
		}

		if( this.style == style ) {
			return this;
		}
		
		CachedBorder cachedBorder = cache.getSurrogate( this );
		cachedBorder.style = style;
		return cache.addIfNew( cachedBorder );	
	}

	/**
	 * Copies the references, so both borders share the same Color object.
	 */
	void copyInto( CachedBorder other ) {
		other.color = color;
		other.style = style;
	}
	
	/**
	 * The copy is not passed to addIfNew.
	 */
	CachedBorder copy() {
		CachedBorder cachedBorder = new CachedBorder( cache );
		copyInto( cachedBorder );
		return cachedBorder;
	}
}
