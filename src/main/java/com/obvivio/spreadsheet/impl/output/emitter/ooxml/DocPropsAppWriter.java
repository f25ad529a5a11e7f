/*
 * Produces the extended-properties part of the package as one XML document holding a fixed
 * application name and version. write emits the whole part in a single call and then closes the
 * XML writer, and the flush hooks do nothing.
 */
package com.obvivio.spreadsheet.impl.output.emitter.ooxml;

import com.obvivio.spreadsheet.impl.ooxml.writer.Writer;
import com.obvivio.spreadsheet.impl.ooxml.writer.XmlWriter;

import java.io.IOException;

/**
 * Writes out the extended document properties, i.e. application and application version
 *
 */
class DocPropsAppWriter implements Writer
{
	enum Element
	{
		Properties,
		Application,
		AppVersion,
	}

	/**
	 * The constant names stand in for attribute names: toString turns each underscore into the
	 * namespace colon, so xmlns_vt is written as xmlns:vt.
	 */
	enum Attribute
	{
		xmlns,
		xmlns_vt,
		;

		@Override
		public String toString( )
		{
			return name( ).replace( '_', ':' );
		}
	}

	@Override
	public void flush( com.obvivio.spreadsheet.impl.ooxml.writer.Context context, boolean finished ) throws IOException
	{
	}

	@Override
	public String getContentTypeDescription( )
	{
		return "application/vnd.openxmlformats-officedocument.extended-properties+xml";
	}

	@Override
	public boolean needsFlush( com.obvivio.spreadsheet.impl.ooxml.writer.Context context )
	{
		return false;
	}

	@Override
	public boolean needsWrite( com.obvivio.spreadsheet.impl.ooxml.writer.Context context )
	{
		return true;
	}

	@Override
	public void write( com.obvivio.spreadsheet.impl.ooxml.writer.Context context ) throws IOException
	{
		XmlWriter xml = context.getXmlWriter( );
		
		xml.startDocument( Element.Properties );
		xml.writeUnescapedAttribute( Attribute.xmlns, "http://schemas.openxmlformats.org/officeDocument/2006/extended-properties" );
		xml.writeUnescapedAttribute( Attribute.xmlns_vt, "http://schemas.openxmlformats.org/officeDocument/2006/docPropsVTypes" );
		xml.writeNewline( );
		
		xml.startElement( Element.Application );
		xml.writeText( "Microsoft Excel" );
		xml.finishElement( Element.Application );
		xml.writeNewline( );
		
		xml.startElement( Element.AppVersion );
		xml.writeText( "12.0000" );
		xml.finishElement( Element.AppVersion );
		xml.writeNewline( );

		xml.finishDocument( );
		// Closing the XML writer here means the whole part must be produced by this one call,
		// since nothing can be appended afterwards.
		xml.close( );
	}
}
