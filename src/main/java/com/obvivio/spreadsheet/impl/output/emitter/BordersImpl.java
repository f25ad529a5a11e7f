/*
 * A view of the bottom, top, left and right borders of one format, backed only by that format. get
 * makes a new BorderImpl for a side on each call, and the setters push the same value to all four
 * sides one at a time. The getters report a value only when all four sides agree.
 */
package com.obvivio.spreadsheet.impl.output.emitter;

import com.obvivio.spreadsheet.impl.output.APILogger;
import com.obvivio.spreadsheet.impl.output.BorderStyle;
import com.obvivio.spreadsheet.impl.output.Borders;
import com.obvivio.spreadsheet.impl.output.BordersIndex;
import com.obvivio.spreadsheet.impl.output.drawing.Color;

/**
 * This class represents a collection of the four borders of a format.
 *
 */
class BordersImpl implements Borders {
	private final FormatImpl<?> format;
	
	BordersImpl(FormatImpl<?> format) {
		this.format = format;
	}
	
	@Override
	public BorderImpl get( BordersIndex index ) {
		// Checks the index before the view is made, so a bad index fails here and not later when
		// the border is used.
		ArgumentCheck.checkNotNull( "BordersIndex", index );
		return new BorderImpl( format, index );
	}
	
	@Override
	public void setColor(Color color) {
		// The four calls each change the format separately, in the order bottom, top, left, right.
		assert APILogger.logMethod( this, "setColor", color );
		get( BordersIndex.bottom ).setColor( color );
		get( BordersIndex.top    ).setColor( color );
		get( BordersIndex.left   ).setColor( color );
		get( BordersIndex.right  ).setColor( color );
	}

	@Override
	public void setStyle(BorderStyle style) {
		assert APILogger.logMethod( this, "setStyle", style );
		get( BordersIndex.bottom ).setStyle( style );
		get( BordersIndex.top    ).setStyle( style );
		get( BordersIndex.left   ).setStyle( style );
		get( BordersIndex.right  ).setStyle( style );
	}

	/**
	 * Returns null when the sides differ, for example when bottom is thin and top is none.
	 */
	public BorderStyle getStyle() {
		BorderStyle style = get( BordersIndex.bottom ).getStyle();
		if( (style == get( BordersIndex.bottom ).getStyle()) &&
			(style == get( BordersIndex.top    ).getStyle()) &&
			(style == get( BordersIndex.left   ).getStyle()) &&
			(style == get( BordersIndex.right  ).getStyle()) ) {
			return style;
		} else {
			// The borders have different styles
			return null;
		}
	}

	public Color getColor() {
		Color color = get( BordersIndex.bottom ).getColor();
		// Colors are compared with equals, not by reference, because each side may hold its own
		// Color object.
		if( color.equals( get( BordersIndex.bottom ).getColor() ) &&
			color.equals( get( BordersIndex.top    ).getColor() ) &&
			color.equals( get( BordersIndex.left   ).getColor() ) &&
			color.equals( get( BordersIndex.right  ).getColor() ) ) {
			return color;
		} else {
			// The borders have different colors
			return null;
		}
	}
	
	@Override
	public boolean equals( Object o ) {
		if( this == o ) {
			return true;
		}
		
		if( o instanceof BordersImpl ) {
			// check that the used CachedBorders objects are the same
			BordersImpl otherBorders = (BordersImpl) o;
			 // The views are equal when both formats use the same CachedBorders object, checked by
			 // reference.
			 return format.getCachedFormat().getBorders() == otherBorders.format.getCachedFormat().getBorders();
		} else {
			return false;
		}
	}

	@Override
	public int hashCode() {
		// hash the used CachedBorders object
		return format.getCachedFormat().getBorders().hashCode();
	}
	
	@Override
	public String toString()
	{
		return format.getCachedFormat().getBorders().toString();
	}
}
