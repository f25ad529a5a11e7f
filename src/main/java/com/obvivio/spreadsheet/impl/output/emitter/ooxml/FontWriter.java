package com.obvivio.spreadsheet.impl.output.emitter.ooxml;

import com.obvivio.spreadsheet.impl.ooxml.writer.XmlWriter;
import com.obvivio.spreadsheet.impl.output.UnderlineStyle;
import com.obvivio.spreadsheet.impl.output.emitter.CachedFont;

import java.io.IOException;

/**
 * Write font information into the styles or shared strings part.
 */
class FontWriter
{
	/**
	 * Attribute enumeration
	 */
	enum Attribute
	{
		/** general val attribute */
		val;
	}

	/**
	 * Writer for the color element.
	 */
	private final ColorSmlWriter fontColorWriter = new ColorSmlWriter(
			Element.color );


	/**
	 * Elements
	 */
	enum Element
	{
		/** font element */
		font, rPr, b, charset, color, condense, extend, family, i, outline, name, rFont, scheme, shadow, strike, sz, u, vertAlign;
	};


	/**
	 * Writes the font to the SpreadsheetML. The font has been cached by
	 * emitters at this point.
	 */
	void write( com.obvivio.spreadsheet.impl.ooxml.writer.Context context,
			CachedFont font ) throws IOException
	{
		// Content type decides the wrapper: shared strings take rPr and rFont, every other part
		// takes font, name and family. The same test is repeated at the end, so both branches must
		// stay in step.
		XmlWriter writer = context.getXmlWriter( );

		// Start an element for this font
		// <xsd:element name="font" type="CT_Font" nillable="false" maxOccurs="1"
		// minOccurs="1"/>
		if ( context.getContentType( ).getValue( ).equals( "application/vnd.openxmlformats-officedocument.spreadsheetml.sharedStrings+xml" ) ) //$NON-NLS-1$
		{
			// write font information as rPr element in the shared strings table
			// else use the default font element content type
			writer.startElement( Element.rPr );
		}
		else
		{
			writer.startElement( Element.font );
		}

		// Bold
		// <xsd:element name="b" type="CT_BooleanProperty" nillable="false"
		// maxOccurs="1" minOccurs="1"/>
		if ( font.isBoldApplied( ) )
		{
			// Written only when bold was applied, so an explicit val of false can still override
			// an inherited bold.
			writer.startElement( Element.b );
			// <xsd:attribute name="val" type="ST_BooleanSmlPermissive"
			// use="optional" default="false"/>
			writer.writeAttribute( Attribute.val, font.isBold( ), true );
			writer.finishElement( Element.b );
		}

		// Italics
		// <xsd:element name="i" type="CT_BooleanProperty" nillable="false"
		// maxOccurs="1" minOccurs="1"/>
		if ( font.isItalicApplied( ) )
		{
			writer.startElement( Element.i );
			// <xsd:attribute name="val" type="ST_BooleanSmlPermissive"
			// use="optional" default="false"/>
			writer.writeAttribute( Attribute.val, font.isItalic( ), true );
			writer.finishElement( Element.i );
		}

		// Underline
		// <xsd:element name="u" type="CT_UnderlineProperty" nillable="false"
		// maxOccurs="1" minOccurs="1"/>
		UnderlineStyle underline = font.getUnderline( );
		// Null and none both write no u element at all.
		if ( underline != null && underline != UnderlineStyle.none )
		{
			writer.startElement( Element.u );
			// Any style added to UnderlineStyle needs a case here, or writing a font that uses it
			// throws IllegalStateException.
			switch ( underline )
			{
				case single :
					// When no attribute is specified, value will be single
					break;
				case doubleLine :
					writer.writeUnescapedAttribute( Attribute.val,
							Types.ST_UnderlineValues._double.toString( ) );
					break;
				case singleAccounting :
					writer.writeUnescapedAttribute( Attribute.val,
							Types.ST_UnderlineValues.singleAccounting
									.toString( ) );
					break;
				case doubleAccounting :
					writer.writeUnescapedAttribute( Attribute.val,
							Types.ST_UnderlineValues.doubleAccounting
									.toString( ) );
					break;
				default :
					throw new IllegalStateException( "Unknown underline style " //$NON-NLS-1$
							+ underline.toString( ) );
			}
			writer.finishElement( Element.u );
		}

		// Size
		// <xsd:element name="sz" type="CT_FontSize" nillable="false"
		// maxOccurs="1" minOccurs="1"/>
		if ( font.getSize( ) > 0 )
		{
			// A size of zero or less writes no sz element.
			writer.startElement( Element.sz );
			// <xsd:attribute name="val" type="ST_FontSize" use="required"/>
			writer.writeAttribute( Attribute.val, font.getSize( ) );
			writer.finishElement( Element.sz );
		}

		// Color
		// <xsd:element name="color" type="CT_Color" nillable="false"
		// maxOccurs="1" minOccurs="1"/>
		if ( font.getColor( ) != null && !font.getColor( ).isAuto( ) )
		{
			// An auto color writes no color element, the same as a null color.
			fontColorWriter.write( context, font.getColor( ) );
		}

		// Font Name, written right after color. If name is null, no name is
		// written for this font.
		String name = font.getName( );
		// The name is trimmed and cut to 31 characters. For example, a 40-character name keeps its
		// first 31 characters.
		if ( name != null )
		{
			// Font names are restricted to 31 characters
			String FONT_NAME = name.trim( ).length( ) <= 31 ? name.trim( )
					: name.trim( ).substring( 0, 31 );
			// Zero means no family element is written. Only the generic names below map to 1 to 5,
			// and the match ignores case.
			int familyValue = 0;
			if ( context.getContentType( ).getValue( ).equals( "application/vnd.openxmlformats-officedocument.spreadsheetml.sharedStrings+xml" ) ) //$NON-NLS-1$
			{
				// write the rFont element for the shared strings table
				// <xsd:element name="rFont" type="CT_FontName" nillable="false"
				// maxOccurs="unbounded" minOccurs="0"/>
				writer.writeElement( Element.rFont, Attribute.val, FONT_NAME );
			}
			else
			{
				// Font Name
				// <xsd:element name="name" type="CT_FontName" nillable="false"
				// maxOccurs="1" minOccurs="1"/>
				// <xsd:attribute name="val" type="s:ST_Xstring" use="required"/>
				writer.writeElement( Element.name, Attribute.val, FONT_NAME );
				// Font Family
				// <xsd:element name="family" type="CT_IntProperty" nillable="false"
				// maxOccurs="1" minOccurs="1"/>
				if ( FONT_NAME.equalsIgnoreCase( "Serif" ) ) //$NON-NLS-1$
				{
					familyValue = 1;
				}
				else if ( FONT_NAME.equalsIgnoreCase( "SansSerif" ) //$NON-NLS-1$
						|| FONT_NAME.equalsIgnoreCase( "Sans Serif" )
						|| FONT_NAME.equalsIgnoreCase( "sans-serif" ) )
				{
					familyValue = 2;
				}
				else if ( FONT_NAME.equalsIgnoreCase( "Monospaced" ) //$NON-NLS-1$
						|| FONT_NAME.equalsIgnoreCase( "Monospace" ) )
				{
					familyValue = 3;
				}
				else if ( FONT_NAME.equalsIgnoreCase( "Cursive" ) ) //$NON-NLS-1$
				{
					familyValue = 4;
				}
				else if ( FONT_NAME.equalsIgnoreCase( "Fantasy" ) ) //$NON-NLS-1$
				{
					familyValue = 5;
				}
				if ( familyValue != 0 )
				{
					writer.writeElement( Element.family, Attribute.val,
							familyValue );
				}
			}
		}

		// These elements may appear in any order, by schema
		// <xsd:choice minOccurs="0">
		// <xsd:element ref="strike"/>
		// <xsd:element ref="condense"/>
		// <xsd:element ref="extend"/>
		// </xsd:choice>
		// <xsd:choice minOccurs="0">
		// <xsd:element ref="outline"/>
		// <xsd:element ref="shadow"/>
		// </xsd:choice>

		// Write strikethrough
		if ( font.isStrikeThroughApplied( ) )
		{
			// Strike, outline and shadow follow the name and family, as the schema choices above
			// require.
			writer.startElement( Element.strike );
			// <xsd:attribute name="val" type="ST_BooleanSmlPermissive"
			// use="optional" default="true"/>
			writer.writeAttribute( Attribute.val, font.isStrikeThrough( ), true );
			writer.finishElement( Element.strike );
		}

		// Write outlined font
		if ( font.isOutlineFontApplied( ) )
		{
			writer.startElement( Element.outline );
			// <xsd:attribute name="val" type="ST_BooleanSmlPermissive"
			// use="optional" default="true"/>
			writer.writeAttribute( Attribute.val, font.isOutlineFont( ), true );
			writer.finishElement( Element.outline );
		}

		// Write shadow
		if ( font.isShadowApplied( ) )
		{
			writer.startElement( Element.shadow );
			// <xsd:attribute name="val" type="ST_BooleanSmlPermissive"
			// use="optional" default="true"/>
			writer.writeAttribute( Attribute.val, font.isShadow( ), true );
			writer.finishElement( Element.shadow );
		}

		// Write superscript/subscript; the vertAlign element is written
		// explicitly, also for "baseline".
		// <xsd:element name="vertAlign" type="CT_VerticalAlignFontProperty"
		// nillable="false" maxOccurs="1" minOccurs="1"/>
		if ( font.isSuperscriptApplied( ) || font.isSubscriptApplied( ) )
		{
			// <xsd:attribute name="val" type="ST_VerticalAlignRun" use="optional"
			// default="baseline"/>
			writer.startElement( Element.vertAlign );
			// Superscript overrules subscript
			if ( font.isSuperscript( ) )
			{
				// Superscript is checked first, so a font flagged as both superscript and
				// subscript is written as superscript.
				writer.writeAttribute( Attribute.val, "superscript" ); //$NON-NLS-1$
			}
			else if ( font.isSubscript( ) )
			{
				writer.writeAttribute( Attribute.val, "subscript" ); //$NON-NLS-1$
			}
			else
			{
				// Reached when either flag was applied but both values are false. This writes an
				// explicit baseline that clears an inherited shift.
				writer.writeAttribute( Attribute.val, "baseline" ); //$NON-NLS-1$
			}
			writer.finishElement( Element.vertAlign );
		}

		// finish the font element
		if ( context.getContentType( ).getValue( ).equals( "application/vnd.openxmlformats-officedocument.spreadsheetml.sharedStrings+xml" ) ) //$NON-NLS-1$
		{
			// <xsd:element name="rPr" type="CT_RPrElt" nillable="false"
			// maxOccurs="1" minOccurs="1"/>
			writer.finishElement( Element.rPr );
		}
		else
		{
			// <xsd:element name="font" type="CT_Font" nillable="false"
			// maxOccurs="1" minOccurs="1"/>
			writer.finishElement( Element.font );
		}
	}
}
