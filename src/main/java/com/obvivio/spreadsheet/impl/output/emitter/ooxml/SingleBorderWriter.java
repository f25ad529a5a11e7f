/*
 * Writes one border side's style attribute and, when it has a color, a color element into the
 * element the caller has already opened.
 */
package com.obvivio.spreadsheet.impl.output.emitter.ooxml;

import com.obvivio.spreadsheet.impl.ooxml.writer.Context;
import com.obvivio.spreadsheet.impl.output.BorderStyle;
import com.obvivio.spreadsheet.impl.output.emitter.CachedBorder;

import java.io.IOException;

/**
 * Writes a single border.
 */
class SingleBorderWriter
{

	/**
	 * XML elements usage for border.
	 */
	static enum Element
	{
		color;
	}

	/**
	 * XML attributes usage for border.
	 */
	static enum Attribute
	{
		style;
	}


	/**
	 * Used to write out a border colour.
	 */
	private final ColorSmlWriter borderColorWriter = new ColorSmlWriter( Element.color );


	void write( Context context, CachedBorder border ) throws IOException
	{
		// BorderStyle is mapped to ST_BorderStyle by position, so both enums must list the same
		// styles in the same order; the assert only checks that their lengths match.
		assert ( BorderStyle.values( ).length == Types.ST_BorderStyle.values( ).length ) : "BorderStyle enum doesn't match ST_BorderStyle"; //$NON-NLS-1$
		int index = border.getStyle( ).ordinal( );
		Types.ST_BorderStyle style = Types.ST_BorderStyle.values( )[index];
		// A none style writes nothing, not even the color.
		if ( style != null && style != Types.ST_BorderStyle.none )
		{
			context.getXmlWriter( ).writeUnescapedAttribute( Attribute.style, style.toString( ) );
			if ( border.getColor( ) != null && !border.getColor( ).isAuto( ) )
			{
				borderColorWriter.write( context, border.getColor( ) );
			}
		}
	}
}
