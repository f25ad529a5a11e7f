package com.obvivio.spreadsheet.impl.ooxml.writer;

import com.obvivio.spreadsheet.impl.ooxml.Constants;
import com.obvivio.spreadsheet.impl.ooxml.ContentTypes;
import com.obvivio.spreadsheet.impl.ooxml.ContentTypesIO;
import com.obvivio.spreadsheet.impl.ooxml.DefaultContentType;
import com.obvivio.spreadsheet.impl.ooxml.OverrideContentType;

import java.io.IOException;

/**
 * Writes the raw [Content_Types].xml file.
 */
class ContentTypesWriter
{
	/**
	 * The content types of the package.
	 */
	private final ContentTypes contentTypes;

	/**
	 * Creates the writer.
	 * 
	 * @param contentTypes
	 * the defaults and overrides to write
	 */
	ContentTypesWriter( ContentTypes contentTypes )
	{
		// Kept rather than copied, so the write reflects the content types as they stand at that
		// moment.
		this.contentTypes = contentTypes;
	}

	/**
	 * Writes the part.
	 * 
	 * @param xml
	 * the XML writer of the part
	 * @throws IOException
	 * when a data write error occurs
	 */
	void write( XmlWriter xml ) throws IOException
	{
		xml.startDocument( ContentTypesIO.Element.Types );
		// The namespace is a constant, and it is the only value written without escaping.
		xml.writeUnescapedAttribute( ContentTypesIO.Attribute.xmlns, Constants.NAMESPACE_PKG_CONTENT_TYPES );
		// All Default elements come before all Override elements, each in the order ContentTypes
		// yields them.
		for ( DefaultContentType defaultContentType : contentTypes.defaults( ) )
		{
			xml.startElement( ContentTypesIO.Element.Default );
			xml.writeAttribute( ContentTypesIO.Attribute.Extension, defaultContentType.getExtension( ) );
			xml.writeAttribute( ContentTypesIO.Attribute.ContentType, defaultContentType.getContentType( ).getValue( ) );
			xml.finishElement( ContentTypesIO.Element.Default );
		}
		for ( OverrideContentType overrideContentType : contentTypes.overrides( ) )
		{
			xml.startElement( ContentTypesIO.Element.Override );
			xml.writeAttribute( ContentTypesIO.Attribute.PartName, overrideContentType.getPartName( ) );
			xml.writeAttribute( ContentTypesIO.Attribute.ContentType, overrideContentType.getContentType( ).getValue( ) );
			xml.finishElement( ContentTypesIO.Element.Override );
		}
		// Closing the stream is left to the caller.
		xml.finishDocument( );
	}
}
