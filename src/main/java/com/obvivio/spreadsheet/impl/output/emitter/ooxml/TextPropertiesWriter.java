/*
 * Emits a shape's text body in DrawingML form: body properties, an empty list style, then one
 * paragraph. That paragraph holds paragraph properties carrying the alignment and default run
 * properties taken from the TextFormat's font, and may be followed by a single text run. write
 * stores the context's XmlWriter in a field that every private helper writes through, so those
 * helpers only work after write has set it. Colors are handed to a ColorDmlWriter instance.
 */
package com.obvivio.spreadsheet.impl.output.emitter.ooxml;

import com.obvivio.spreadsheet.impl.ooxml.writer.Context;
import com.obvivio.spreadsheet.impl.ooxml.writer.XmlWriter;
import com.obvivio.spreadsheet.impl.output.UnderlineStyle;
import com.obvivio.spreadsheet.impl.output.drawing.Color;
import com.obvivio.spreadsheet.impl.output.emitter.shapes.FontImpl;
import com.obvivio.spreadsheet.impl.output.shapes.RichText;
import com.obvivio.spreadsheet.impl.output.shapes.TextFormat;
import com.obvivio.spreadsheet.impl.output.shapes.TextVerticalType;

import java.io.IOException;

class TextPropertiesWriter
{
	enum Element
	{
		a_p,

		a_br,
		a_r,
		a_t,

		a_bodyPr,
		a_lstStyle,

		a_pPr,

		a_defPPr,

		a_defRPr,

		a_rPr,
		a_cs,
		a_ea,
		a_latin,

		a_solidFill,
		a_noFill,

		a_endParaRPr;

		/**
		 * Turns a constant such as a_defRPr into the prefixed tag name a:defRPr, since a Java
		 * identifier cannot contain a colon.
		 */
		public String toString( )
		{
			return name( ).replace( '_', ':' );
		}
	};

	enum Attribute
	{
		b,
		i,
		strike,
		sz,
		u,

		anchor,
		anchorCtr,
		algn,
		rtl,
		vert,
		rot,

		typeface,
		charset,
		horzOverflow,
		vertOverflow,
		wrap,
	}

	private final ColorDmlWriter colorWriter = new ColorDmlWriter( );

	private XmlWriter writer;

	void write( Context context, TextFormat format ) throws IOException
	{
		write( context, format, null );
	}

	void write( Context context, TextFormat format, RichText richText )
			throws IOException
	{
		// The writer is refreshed on each call, so a reused instance writes to the current
		// context's writer; the order of the steps below fixes the element order in the output.
		this.writer = context.getXmlWriter( );

		writeBodyProperties( format );
		writeListStyle( format );

		writer.startElement( Element.a_p );

		writeDefaultRunProperties( context, format );

		if ( richText != null )
		{
			writeRichText( format, richText );
		}

		writer.finishElement( Element.a_p );
	}

	private void writeBodyProperties( TextFormat format ) throws IOException
	{
		writer.startElement( Element.a_bodyPr );

		if ( format.getAnchorCenter( ) )
		{
			writer.writeAttribute( Attribute.anchor, "ctr" );
			writer.writeAttribute( Attribute.anchorCtr, true );
		}

		if ( format.getClipHorizontalOverflow( ) )
		{
			writer.writeAttribute( Attribute.horzOverflow, "clip" );
		}

		if ( format.getClipVerticalOverflow( ) )
		{
			writer.writeAttribute( Attribute.vertOverflow, "clip" );
		}

		if ( format.getRotation( ) != null )
		{
			// Rotation is taken as whole degrees and scaled by 60000; for example 90 becomes
			// 5400000.
			writer.writeAttribute( Attribute.rot,
					format.getRotation( ).intValue( ) * 60000 );
		}

		// Horizontal text writes no vert attribute, so only non-horizontal orientations appear in
		// the output.
		if ( format.getVerticalText( ) != TextVerticalType.horz )
		{
			writer.writeAttribute( Attribute.vert, format.getVerticalText( ) );
		}

		if ( format.getWrap( ) )
		{
			writer.writeAttribute( Attribute.wrap, "square" );
		}

		writer.finishElement( Element.a_bodyPr );
	}

	private void writeListStyle( TextFormat format ) throws IOException
	{
		writer.startElement( Element.a_lstStyle );
		writer.finishElement( Element.a_lstStyle );
	}

	private void writeDefaultRunProperties(Context context, TextFormat format) throws IOException
	{
		writer.startElement( Element.a_pPr );

		String align = null;

		// Any alignment not listed leaves align null, so no algn attribute is written.
		switch ( format.getAlignment( ) )
		{
			case right :
				align = "r";
				break;
			case center :
				align = "ctr";
				break;
			case justify :
				align = "just";
				break;
			case justifyLow :
				align = "justLow";
				break;
			case distribute :
				align = "dist";
				break;
			case thaiDistribute :
				align = "thaiDist";
				break;
			default :
				break;
		}

		if ( align != null )
		{
			writer.writeAttribute( Attribute.algn, align );
		}

		writer.startElement( Element.a_defRPr );

		// The cast assumes the format's font is a FontImpl; any other implementation throws
		// ClassCastException.
		FontImpl font = (FontImpl) format.getFont( );

		if ( font.getSize( ) > 0 )
		{
			// Point size is written in hundredths, rounded half up by adding 0.5 before
			// truncating: 10.5 gives 1050.5, which becomes 1050, and 11.256 gives 1126.1, which
			// becomes 1126.
			writer.writeAttribute( Attribute.sz,
					(int) ( font.getSize( ) * 100 + 0.5 ) );
		}

		if ( font.isBold( ) )
		{
			writer.writeAttribute( Attribute.b, true );
		}

		if ( font.isItalic( ) )
		{
			writer.writeAttribute( Attribute.i, true );
		}

		if ( font.isStrikeThrough( ) )
		{
			writer.writeAttribute( Attribute.strike, "sngStrike" );
		}

		// Both accounting variants fold into the plain single or double underline, and any other
		// style writes no u attribute.
		if ( font.getUnderline( ) == UnderlineStyle.single
				|| font.getUnderline( ) == UnderlineStyle.singleAccounting )
		{
			writer.writeAttribute( Attribute.u, "sng" );
		}
		else if ( font.getUnderline( ) == UnderlineStyle.doubleLine
				|| font.getUnderline( ) == UnderlineStyle.doubleAccounting )
		{
			writer.writeAttribute( Attribute.u, "dbl" );
		}

		if (font.getColor() != null )
		{
			// The fill is written inside defRPr before the latin element, with alpha passed as 0.
			writeSolidFill( context, font.getColor( ), 0 );
		}

		if ( font.getName( ) != null )
		{
			writer.writeElement( Element.a_latin, Attribute.typeface, font.getName( ) );
		}

		writer.finishElement( Element.a_defRPr );

		writer.finishElement( Element.a_pPr );
	}

	private void writeSolidFill(Context context,  Color color, int alpha) throws IOException
	{
		if ( color != null )
		{
			writer.startElement( Element.a_solidFill );
			colorWriter.write(context, color, alpha );
			writer.finishElement( Element.a_solidFill );
		}
	}

	private void writeRichText(TextFormat format, RichText richText) throws IOException
	{
		// Writes one run holding the whole text with no rPr element of its own.
		writer.startElement( Element.a_r );

		writer.startElement( Element.a_t );
		writer.writeText( richText.getText( ) );
		writer.finishElement( Element.a_t );

		writer.finishElement( Element.a_r );
	}
}
