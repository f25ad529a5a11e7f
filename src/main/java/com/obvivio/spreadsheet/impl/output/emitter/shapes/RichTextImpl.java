/*
 * Holds a shape's text in a StringBuilder and gives back a fresh String on each getText call.
 */
package com.obvivio.spreadsheet.impl.output.emitter.shapes;

import com.obvivio.spreadsheet.impl.output.shapes.RichText;

class RichTextImpl implements RichText
{

	private final StringBuilder rawText;

	RichTextImpl( final String text )
	{
		this.rawText = new StringBuilder( text );
	}

	public String getText( )
	{
		return rawText.toString( );
	}

}
