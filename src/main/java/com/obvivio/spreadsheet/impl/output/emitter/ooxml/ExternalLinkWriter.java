/*
 * Writes an externalLink part that names one external workbook. The workbook path is registered
 * with the context as an external relationship, and the returned id is embedded on externalBook.
 */
package com.obvivio.spreadsheet.impl.output.emitter.ooxml;

import com.obvivio.spreadsheet.impl.ooxml.writer.Context;
import com.obvivio.spreadsheet.impl.ooxml.writer.Writer;
import com.obvivio.spreadsheet.impl.ooxml.writer.XmlWriter;

import java.io.IOException;

/**
 * Writes the external link reference.
 */
class ExternalLinkWriter implements Writer
{
	enum Element
	{
		/**
		 * No toString override, so these names are used without a prefix.
		 */
		externalLink, externalBook, sheetName, sheetNames, sheetData, sheetDataSet;
	}

	public enum Attribute
	{
		/**
		 * The underscore maps to a colon, so r_id prints as r:id and xmlns_r as xmlns:r.
		 */
		r_id, val, sheetId, xmlns, xmlns_r;

		@Override
		public String toString( )
		{
			return name( ).replace( '_', ':' );
		}
	}

	private final String externalBook;

	ExternalLinkWriter( String externalBook )
	{
		this.externalBook = externalBook;
	}

	public void flush( Context ctx, boolean finished ) throws IOException
	{
	}

	public String getContentTypeDescription( )
	{
		return "application/vnd.openxmlformats-officedocument.spreadsheetml.externalLink+xml"; //$NON-NLS-1$
	}

	public boolean needsFlush( Context ctx )
	{
		return false;
	}

	public boolean needsWrite( Context ctx )
	{
		return true;
	}

	public void write( Context ctx ) throws IOException
	{
		XmlWriter xml = ctx.getXmlWriter( );
		
		xml.startDocument( Element.externalLink );
		xml.writeUnescapedAttribute( Attribute.xmlns,
				"http://schemas.openxmlformats.org/spreadsheetml/2006/main" ); //$NON-NLS-1$
		xml.writeNewline( );

		xml.startElement( Element.externalBook );
		xml.writeUnescapedAttribute( Attribute.xmlns_r,
				"http://schemas.openxmlformats.org/officeDocument/2006/relationships" ); //$NON-NLS-1$

		// Requires ctx to be this package's own Context subtype; any other Context implementation
		// fails the cast. The returned id links externalBook to the registered path.
		String id = ( (com.obvivio.spreadsheet.impl.output.emitter.ooxml.Context) ctx )
				.addRelatedExternalPath( externalBook );
		xml.writeAttribute( Attribute.r_id, id );
		xml.finishElement( Element.externalBook );

		xml.writeNewline( );
		
		xml.finishDocument( );
		xml.close( );
	}
}
