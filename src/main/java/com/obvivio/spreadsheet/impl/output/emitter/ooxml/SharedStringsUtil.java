/*
 * Builds rich-text run fonts and writes their formatting as SpreadsheetML XML. Callers get a Font
 * from creatNewFontInstance, set its properties through the Font setters, and later pass it with a
 * writer Context to writeFont, which hands it to a lazily created SharedStringFontWriter. That
 * writer checks the context's content type. In the shared strings part the properties go inside an
 * rPr element with the face as rFont; in any other part they go inside a font element with the
 * face as name plus an optional family code. Each property is written only when it differs from
 * its default, so an all-default font yields an empty wrapper element.
 */
package com.obvivio.spreadsheet.impl.output.emitter.ooxml;

import com.obvivio.spreadsheet.impl.ooxml.writer.Context;
import com.obvivio.spreadsheet.impl.ooxml.writer.XmlWriter;
import com.obvivio.spreadsheet.impl.output.APILogger;
import com.obvivio.spreadsheet.impl.output.Font;
import com.obvivio.spreadsheet.impl.output.UnderlineStyle;
import com.obvivio.spreadsheet.impl.output.drawing.Color;
import com.obvivio.spreadsheet.impl.output.emitter.ArgumentCheck;
import com.obvivio.spreadsheet.impl.util.UnitTestAnnotation;

import java.io.IOException;

@UnitTestAnnotation( excludePublicClassTest = true, codeCoveragePercentage = 0 )
public class SharedStringsUtil
{

	/**
	 * XML elements usage for font formatting
	 */
	static enum Element
	{
		font, rPr, b, charset, color, condense, extend, family, i, outline, name, rFont, scheme, shadow, strike, sz, u, vertAlign;
	}

	static enum Attribute
	{
		val;
	}

	/**
	 * Created on first use by getWriter and then reused for every later writeFont call on this
	 * instance, together with the color writer it holds.
	 */
	private SharedStringFontWriter writer;

	private SharedStringFontWriter getWriter( )
	{
		if ( writer == null )
		{
			writer = new SharedStringFontWriter( );
		}
		return writer;
	}

	/**
	 * Writes font formatting
	 */
	public void writeFont( Context context, Font font ) throws IOException
	{
		// Fonts of any other Font implementation are ignored and write nothing, so only fonts made
		// by creatNewFontInstance produce output.
		if ( font instanceof SharedStringFont )
		{
			getWriter( ).write( context, (SharedStringFont) font );
		}
	}

	/**
	 * The returned font starts with no name, size 0, no color, underline none and every flag off,
	 * and writeFont emits nothing inside the wrapper for those defaults.
	 */
	public Font creatNewFontInstance( )
	{
		return new SharedStringFont( );
	}

	/**
	 * Handles writing of font elements inside shared strings
	 */
	private class SharedStringFontWriter
	{

		/**
		 * Writes the font color as a color child element; one instance serves every font this
		 * writer handles.
		 */
		private final ColorSmlWriter fontColorWriter = new ColorSmlWriter( Element.color );


		/**
		 * Opens the wrapper, then emits each set property in a fixed order: bold, italic,
		 * underline, size, color, face, strike, outline, shadow and vertical alignment. It closes
		 * with the same wrapper it chose at the start, since both ends test the same content type.
		 */
		void write( Context context, SharedStringFont font ) throws IOException
		{
			XmlWriter xmlWriter = context.getXmlWriter( );
			// The shared strings part takes a run-properties element and any other part a font
			// element.
			if ( context.getContentType( ).getValue( ).equals( "application/vnd.openxmlformats-officedocument.spreadsheetml.sharedStrings+xml" ) )
			{
				xmlWriter.startElement( Element.rPr );
			}
			else
			{
				xmlWriter.startElement( Element.font );
			}

			if ( font.isBold( ) )
			{
				xmlWriter.startElement( Element.b );
				xmlWriter.writeAttribute( Attribute.val, font.isBold( ), true );
				xmlWriter.finishElement( Element.b );
			}

			if ( font.isItalic( ) )
			{
				xmlWriter.startElement( Element.i );
				xmlWriter.writeAttribute( Attribute.val, font.isItalic( ), true );
				xmlWriter.finishElement( Element.i );
			}

			UnderlineStyle underline = font.getUnderline( );
			// The default none and a null underline both skip the u element entirely.
			if ( underline != null && underline != UnderlineStyle.none )
			{
				xmlWriter.startElement( Element.u );
				// underline.toString not used here, as OOXML underline values are slightly different from
				// the API's, hence need to translate
				switch ( underline )
				{
					// Single underline writes u with no val attribute, which SpreadsheetML reads
					// as the default single underline.
					case single:
						break;
					// The API constant doubleLine is written as the ST_UnderlineValues constant
					// _double.
					case doubleLine:
						xmlWriter.writeUnescapedAttribute( Attribute.val, Types.ST_UnderlineValues._double.toString( ) );
						break;
					case singleAccounting:
						xmlWriter.writeUnescapedAttribute( Attribute.val, Types.ST_UnderlineValues.singleAccounting.toString( ) );
						break;
					case doubleAccounting:
						xmlWriter.writeUnescapedAttribute( Attribute.val, Types.ST_UnderlineValues.doubleAccounting.toString( ) );
						break;
					default:
						throw new IllegalStateException( "Unknown underline style " + underline.toString( ) );
				}
				xmlWriter.finishElement( Element.u );
			}

			// Size stays 0 until setSize is called, and setSize only accepts 1 to 4000, so this
			// skips only fonts whose size was never set.
			if ( font.getSize( ) > 0 )
			{
				xmlWriter.startElement( Element.sz );
				xmlWriter.writeAttribute( Attribute.val, font.getSize( ) );
				xmlWriter.finishElement( Element.sz );
			}

			// A null color or an automatic color writes no color element.
			if ( font.getColor( ) != null && !font.getColor( ).isAuto( ) )
			{
				fontColorWriter.write( context, font.getColor( ) );
			}

			if ( font.getName( ) != null )
			{
			    String name = font.getName();

			    // In shared strings the face is an rFont element; elsewhere it is a name element,
			    // followed by an optional family element.
			    if ( context.getContentType().getValue().equals( "application/vnd.openxmlformats-officedocument.spreadsheetml.sharedStrings+xml" ) )
			    {
			        xmlWriter.writeElement( Element.rFont, Attribute.val, name );
			    }
			    else
			    {
    			    xmlWriter.writeElement( Element.name, Attribute.val, name );

                    // Maps generic family names case-insensitively to a family number, e.g.
                    // "sans-serif" gives 2 and "Monospace" gives 3; any other name, such as a
                    // concrete face, leaves 0 and no family element is written.
                    int family = 0;
                    if ( name != null )
                    {
                        if ( name.equalsIgnoreCase( "Serif" ) )
                        {
                            family = 1;
                        }
                        else if ( name.equalsIgnoreCase( "SansSerif" ) || name.equalsIgnoreCase( "Sans Serif" )
                            || name.equalsIgnoreCase( "sans-serif" ) )
                        {
                            family = 2;
                        }
                        else if ( name.equalsIgnoreCase( "Monospaced" ) || name.equalsIgnoreCase( "Monospace" ) )
                        {
                            family = 3;
                        }
                        else if ( name.equalsIgnoreCase( "Cursive" ) )
                        {
                            family = 4;
                        }
                        else if ( name.equalsIgnoreCase( "Fantasy" ) )
                        {
                            family = 5;
                        }
                    }

                    if ( family != 0 )
                    {
                        xmlWriter.writeElement( Element.family, Attribute.val, family );
                    }
			    }
			}

			if ( font.isStrikeThrough( ) )
			{
				xmlWriter.startElement( Element.strike );
				xmlWriter.writeAttribute( Attribute.val, font.isStrikeThrough( ), true );
				xmlWriter.finishElement( Element.strike );
			}

			if ( font.isOutlineFont( ) )
			{
				xmlWriter.startElement( Element.outline );
				xmlWriter.writeAttribute( Attribute.val, font.isOutlineFont( ), true );
				xmlWriter.finishElement( Element.outline );
			}

			if ( font.isShadow( ) )
			{
				xmlWriter.startElement( Element.shadow );
				xmlWriter.writeAttribute( Attribute.val, font.isShadow( ), true );
				xmlWriter.finishElement( Element.shadow );
			}

			// When both flags are set, superscript wins and subscript is ignored.
			if ( font.isSuperscript( ) || font.isSubscript( ) )
			{
				xmlWriter.startElement( Element.vertAlign );
				if ( font.isSuperscript( ) )
				{
					// TODO use enums?
					xmlWriter.writeAttribute( Attribute.val, "superscript" );
				}
				else if ( font.isSubscript( ) )
				{
					xmlWriter.writeAttribute( Attribute.val, "subscript" );
				}
				else
				{
					xmlWriter.writeAttribute( Attribute.val, "baseline" );
				}
				xmlWriter.finishElement( Element.vertAlign );
			}

			if ( context.getContentType( ).getValue( ).equals( "application/vnd.openxmlformats-officedocument.spreadsheetml.sharedStrings+xml" ) )
			{
				xmlWriter.finishElement( Element.rPr );
			}
			else
			{
				xmlWriter.finishElement( Element.font );
			}
		}
	}

	/**
	 * Internal helper class for internal use
	 */
	private class SharedStringFont implements Font
	{

		private String name;
		/**
		 * 0 means unset, and setSize cannot restore it because it rejects values below 1.
		 */
		private double size = 0;
		private Color color;
		private boolean bold = false;
		private boolean italic = false;
		private boolean strikethrough = false;
		private UnderlineStyle underline = UnderlineStyle.none;
		private boolean outline = false;
		private boolean shadow = false;
		private boolean subscript = false;
		private boolean superscript = false;


		@Override
		public void setBold( boolean bOn )
		{
			// The logging call sits inside an assert, so it runs only when assertions are enabled
			// and never changes the result.
			assert ( APILogger.logMethod( this, "setBold", bOn ) );
			bold = bOn;
		}

		@Override
		public void setColor( Color color )
		{
			// Null is rejected, so a null color means setColor was never called.
			ArgumentCheck.checkNotNull( "color", color );

			assert ( APILogger.logMethod( this, "setColor", color ) );
			this.color = color;
		}

		@Override
		public void setItalic( boolean bOn )
		{
			assert ( APILogger.logMethod( this, "setItalic", bOn ) );
			italic = bOn;
		}

		@Override
		public void setName( String name )
		{
			ArgumentCheck.checkNotNull( "font name", name );

			assert ( APILogger.logMethod( this, "setName", name ) );
			this.name = name;
		}

		@Override
		public void setOutlineFont( boolean bOn )
		{
			assert ( APILogger.logMethod( this, "setOutlineFont", bOn ) );
			outline = bOn;
		}

		@Override
		public void setShadow( boolean bOn )
		{
			assert ( APILogger.logMethod( this, "setShadow", bOn ) );
			shadow = bOn;
		}

		@Override
		public void setSize( double size )
		{
			// Sizes outside 1.0 to 4000.0 are rejected by ArgumentCheck before the field changes.
			ArgumentCheck.checkMinMax( "Font size", size, 1.0, 4000.0 );
			assert ( APILogger.logMethod( this, "setSize", size ) );
			this.size = size;
		}

		@Override
		public void setStrikeThrough( boolean bOn )
		{
			assert ( APILogger.logMethod( this, "setStrikeThrough", bOn ) );
			strikethrough = bOn;
		}

		@Override
		public void setSubscript( boolean bOn )
		{
			assert ( APILogger.logMethod( this, "setSubscript", bOn ) );
			subscript = bOn;
		}

		@Override
		public void setSuperscript( boolean bOn )
		{
			assert ( APILogger.logMethod( this, "setSuperscript", bOn ) );
			superscript = bOn;
		}

		@Override
		public void setUnderline( UnderlineStyle underline )
		{
			// Null is rejected; use UnderlineStyle.none to clear underlining.
			ArgumentCheck.checkNotNull( "UnderlineStyle", underline );
			assert ( APILogger.logMethod( this, "setUnderline", underline ) );
			this.underline = underline;
		}

		public String getName( )
		{
			return name;
		}

		public double getSize( )
		{
			return size;
		}

		public Color getColor( )
		{
			return color;
		}

		public UnderlineStyle getUnderline( )
		{
			return underline;
		}

		public boolean isBold( )
		{
			return bold;
		}

		public boolean isItalic( )
		{
			return italic;
		}

		public boolean isOutlineFont( )
		{
			return outline;
		}

		public boolean isShadow( )
		{
			return shadow;
		}

		public boolean isStrikeThrough( )
		{
			return strikethrough;
		}

		public boolean isSubscript( )
		{
			return subscript;
		}

		public boolean isSuperscript( )
		{
			return superscript;
		}
	}
}
