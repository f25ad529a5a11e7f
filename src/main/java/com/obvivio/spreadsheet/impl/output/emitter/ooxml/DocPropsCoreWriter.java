/*
 * Produces the core-properties part: the root element with its namespace declarations, then
 * creator, a created timestamp, title, subject and description. The optional fields come from the
 * supplied DocumentProperties, and each is written only when its getter returns non-null, with a
 * newline before it. The created timestamp is always written from the current clock. write emits
 * everything in one call and closes the XML writer.
 */
package com.obvivio.spreadsheet.impl.output.emitter.ooxml;

import com.obvivio.spreadsheet.impl.ooxml.writer.Writer;
import com.obvivio.spreadsheet.impl.ooxml.writer.XmlWriter;
import com.obvivio.spreadsheet.impl.output.DocumentProperties;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 
 * Writes out the core properties of the document
 *
 */
public class DocPropsCoreWriter implements Writer
{
	private final DocumentProperties documentProperties;
	
	/**
	 * toString replaces underscores with colons, so dc_creator becomes the prefixed element name
	 * dc:creator.
	 */
	enum Element 
	{
		cp_coreProperties,
		dc_creator,
		cp_lastModifiedBy,
		dcterms_created,
		dcterms_modified,
		dc_title,
		dc_subject,
		dc_language,
		dc_description,
		;

		@Override
		public String toString( )
		{
			return name( ).replace( '_', ':' );
		}
	}

	enum Attribute
	{
		xmlns_cp,
		xmlns_dc,
		xmlns_dcterms,
		xmlns_dcmitype,
		xmlns_xsi,
		
		xsi_type,
		
		;
		
		@Override
		public String toString( )
		{
			return name( ).replace( '_', ':' );
		}
	}

	DocPropsCoreWriter(DocumentProperties documentProperties)
	{
		this.documentProperties = documentProperties;
	}
	
	@Override
	public void flush( com.obvivio.spreadsheet.impl.ooxml.writer.Context context, boolean finished ) throws IOException
	{
	}

	@Override
	public String getContentTypeDescription( )
	{
		return "application/vnd.openxmlformats-package.core-properties+xml";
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
		
		xml.startDocument( Element.cp_coreProperties );
		xml.writeUnescapedAttribute( Attribute.xmlns_cp, "http://schemas.openxmlformats.org/package/2006/metadata/core-properties" );
		xml.writeUnescapedAttribute( Attribute.xmlns_dc, "http://purl.org/dc/elements/1.1/" );
		xml.writeUnescapedAttribute( Attribute.xmlns_dcterms, "http://purl.org/dc/terms/" );
		xml.writeUnescapedAttribute( Attribute.xmlns_dcmitype, "http://purl.org/dc/dcmitype/" );
		xml.writeUnescapedAttribute( Attribute.xmlns_xsi, "http://www.w3.org/2001/XMLSchema-instance" );

		// Only null skips the element, so an empty string still produces a dc:creator element with
		// empty text.
		String creator = documentProperties.getCreator( );
		if ( creator != null)
		{
			xml.writeNewline( );
			xml.startElement( Element.dc_creator );
			xml.writeText( creator );
			xml.finishElement( Element.dc_creator );
		}
		
		// The created element is written on every call and is stamped with the time write runs,
		// not with any value taken from the document properties.
		xml.writeNewline( );
		// W3CDTF needs the zone offset as +hh:mm, SimpleDateFormat gives +hhmm
		SimpleDateFormat sdf = new SimpleDateFormat( "yyyy-MM-dd'T'HH:mm:ssZ" );
		StringBuilder s = new StringBuilder( sdf.format( new Date( ) ) );
		// Inserting a colon two characters from the end turns an offset such as +0130 into +01:30.
		s.insert( s.length( ) - 2, ':' );
		
		xml.startElement( Element.dcterms_created );
		// The value's dcterms prefix is bound by the xmlns:dcterms declaration on the root
		// element, and the xsi prefix of the attribute is bound by xmlns:xsi.
		xml.writeAttribute( Attribute.xsi_type, "dcterms:W3CDTF" );
		xml.writeText( s.toString( ) );
		xml.finishElement( Element.dcterms_created );
		
		String title = documentProperties.getTitle( );
		if ( title != null)
		{
			xml.writeNewline( );
			xml.startElement( Element.dc_title );
			xml.writeText( title );
			xml.finishElement( Element.dc_title );
		}

		String subject = documentProperties.getSubject( );
		if ( subject != null)
		{
			xml.writeNewline( );
			xml.startElement( Element.dc_subject );
			xml.writeText( subject );
			xml.finishElement( Element.dc_subject );
		}

		String description = documentProperties.getDescription( );
		if ( description != null)
		{
			xml.writeNewline( );
			xml.startElement( Element.dc_description );
			xml.writeText( description );
			xml.finishElement( Element.dc_description );
		}

		xml.writeNewline( );
		xml.finishDocument( );
		xml.close( );
	}
}
