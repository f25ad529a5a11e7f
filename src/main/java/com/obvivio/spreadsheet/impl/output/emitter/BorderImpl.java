/*
 * A live view of one border side of a format, which keeps only the owning format and the side
 * index. Setters wrap their change in a FormatManipulator that builds a new CachedBorder and
 * border set, then hand it to the format's changeFormat. Getters, equals, hashCode and toString
 * read the format's current cached borders on every call, so they always follow later changes.
 */
package com.obvivio.spreadsheet.impl.output.emitter;

import com.obvivio.spreadsheet.impl.output.APILogger;
import com.obvivio.spreadsheet.impl.output.Border;
import com.obvivio.spreadsheet.impl.output.BorderStyle;
import com.obvivio.spreadsheet.impl.output.BordersIndex;
import com.obvivio.spreadsheet.impl.output.drawing.Color;

/**
 * This class represents a border belonging to a format.
 *
 */
class BorderImpl implements Border {
	/**
	 * Owner whose current CachedFormat holds the border data; this class keeps none of it.
	 */
	private final FormatImpl<?> format;
	private final BordersIndex index;
	
	BorderImpl(FormatImpl<?> format, BordersIndex index) {
		this.format = format;
		this.index = index;
	}
	
	@Override
	public void setColor(Color color) {
		// Logging sits inside an assert, so it runs only when assertions are enabled.
		assert APILogger.logMethod( this, "setColor", color );
		FormatManipulator o = new FormatManipulator() {
			@Override
			CachedFormat modify( CachedFormat format ) {
				// Reads the side from the format passed to modify, not from a saved copy, so the
				// change applies to the format that changeFormat supplies.
				CachedBorder border = format.getBorders().get( BorderImpl.this.index );
				border = border.withColor( color );
				// The CachedBorder and border set are not changed in place; both are replaced, and
				// a new format object is returned.
				return format.withBorders( format.getBorders().withBorder( BorderImpl.this.index, border ) );
			}
		};
		format.changeFormat( o, index );
	}

	@Override
	public void setStyle(BorderStyle style) {
		assert APILogger.logMethod( this, "setStyle", style );
		FormatManipulator o = new FormatManipulator() {
			@Override
			CachedFormat modify( CachedFormat format ) {
				CachedBorder border = format.getBorders().get( BorderImpl.this.index );
				border = border.withStyle( style );
				return format.withBorders( format.getBorders().withBorder( BorderImpl.this.index, border ) );
			}
		};
		format.changeFormat( o, index );
	}

	public Color getColor() {
		return format.getCachedFormat().getBorders().get( index ).getColor();
	}

	public BorderStyle getStyle() {
		return format.getCachedFormat().getBorders().get( index ).getStyle();
	}
	
	@Override
	public boolean equals( Object o ) {
		if( this == o ) {
			return true;
		}
		
		if( o instanceof BorderImpl ) {
			BorderImpl otherBorder = (BorderImpl) o;
			CachedBorder border1 = format.getCachedFormat().getBorders().get( index );
			CachedBorder border2 = otherBorder.format.getCachedFormat().getBorders().get( otherBorder.index );
			// Compares the CachedBorder objects by reference, not with CachedBorder.equals.
			return border1 == border2;
		} else {
			return false;
		}
	}
	
	@Override
	public int hashCode() {
		// hash the used border object
		return format.getCachedFormat().getBorders().get( index ).hashCode();
	}
	
	@Override
	public String toString() {
		return format.getCachedFormat().getBorders().get( index ).toString();
	}
}
