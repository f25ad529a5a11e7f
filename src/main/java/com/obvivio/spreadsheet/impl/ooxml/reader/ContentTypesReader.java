/*
 * Parses the package's [Content_Types].xml part into a ContentTypes map. AbstractDocumentReader
 * clears the map, makes a context for "/[Content_Types].xml" with this reader and calls read on
 * it. The read walks the child elements and collects the Extension and ContentType of each
 * Default, or the PartName and ContentType of each Override, then registers them. It returns the
 * same map it was given.
 */
package com.obvivio.spreadsheet.impl.ooxml.reader;

import com.obvivio.spreadsheet.impl.ooxml.ContentType;
import com.obvivio.spreadsheet.impl.ooxml.ContentTypes;
import com.obvivio.spreadsheet.impl.ooxml.ContentTypesIO;
import com.obvivio.spreadsheet.impl.ooxml.PackageFactory;

import java.io.IOException;

import javax.xml.stream.XMLStreamException;

/**
 * Reads the raw [Content_Types].xml file.
 */
class ContentTypesReader implements ContentTypesIO, Reader<ContentTypes, ContentTypesIO.Element, ContentTypesIO.Attribute>
{
	/*
	 * (non-Javadoc)
	 * @see com.obvivio.spreadsheet.impl.ooxml.reader.Reader#getContentTypeDescription()
	 */
	@Override
	public String getContentTypeDescription( )
	{
		// There is no specific content type description for the
		// content types file since it is a top-level file.
		return "";
	}

	/*
	 * (non-Javadoc)
	 * @see com.obvivio.spreadsheet.impl.ooxml.reader.Reader#read(java.lang.Object,
	 * com.obvivio.spreadsheet.impl.ooxml.reader.Context)
	 */
	@Override
	public ContentTypes read( ContentTypes contentTypes, Context<ContentTypes, ContentTypesIO.Element, ContentTypesIO.Attribute> context ) throws IOException, XMLStreamException
	{
		assert contentTypes != null : "The content types must not be null";
		// The context creates this XML reader on its first call and hands back the same one
		// afterwards.
		XmlReader<ContentTypesIO.Element, ContentTypesIO.Attribute> xml = context.getXmlReader( );
		
		// Read through each of the defined default and override 
		// declarations, building a mapping from the path or the
		// extension to the content type.
		for ( ContentTypesIO.Element element : xml.childElements( ) )
		{
			// Element kinds other than Default and Override fall through the switch and add
			// nothing.
			switch ( element )
			{
				case Default:
				{
					ContentType contentType = null;
					String extension = null;
		    		for ( ContentTypesIO.Attribute attribute : xml.attributes( ) )
		    		{
		    			switch ( attribute )
		    			{
		    				case ContentType:
		    					// The content type records this part's own path as its source, not
		    					// the path of the parts it covers.
		    					contentType = PackageFactory.createContentType( context.getPath( ), xml.getText( ) );
		    					break;
			    			case Extension:
			    				extension = xml.getText( );
			    				break;
		    			}
		    		}

		    		// Attributes not handled by the switch are ignored, but a missing Extension or
		    		// ContentType stops the whole read.
		    		if ( extension == null || contentType == null )
		    			throw new IOException( "Both the extension and the content type are required." );
		    		// ContentTypes keys defaults by extension, so a repeated extension replaces
		    		// the earlier entry.
		    		contentTypes.addDefault( extension, contentType );
				}
				break;
				case Override:
				{
		    		String partName = null;
		    		ContentType contentType = null;
		    		for ( ContentTypesIO.Attribute attribute : xml.attributes( ) )
		    		{
		    			switch ( attribute )
		    			{
		    				case ContentType:
		    					contentType = PackageFactory.createContentType( context.getPath( ), xml.getText( ) );
		    					break;
			    			case PartName:
			    				partName = xml.getText( );
			    				break;
		    			}
		    		}
		    		
		    		if ( partName == null || contentType == null )
		    			throw new IOException( "Both the part name and the content type are required." );
		    		
		    		// Overrides are keyed by part name, so the last entry for a repeated name
		    		// wins.
		    		contentTypes.addOverride( partName, contentType );
					break;
				}
			}
		}
		xml.close( );
		
		// That's all!
		return contentTypes;
	}

}
