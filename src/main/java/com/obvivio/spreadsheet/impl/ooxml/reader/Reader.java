package com.obvivio.spreadsheet.impl.ooxml.reader;

import java.io.IOException;

import javax.xml.stream.XMLStreamException;

/**
 * The reader interface, capable of resolving references
 * to parts from within the OOXML package.
 * 
 * @param <T>
 * the type of the object being read
 * @param <Element>
 * the enumeration of XML elements that the reader accepts
 * @param <Attribute>
 * the enumeration of the attributes that the reader accepts
 */
public interface Reader<T, Element extends Enum, Attribute extends Enum>
{
	/**
	 * Retrieves the standard content type description for
	 * the part being read from the OOXML package.
	 * 
	 * @return
	 * the content type description
	 */
	public String getContentTypeDescription( );

	/**
	 * Reads the part specific XML document.
	 * 
	 * @param object
	 * an object to be filled with data from this part
	 * @param context
	 * tells the reader where the object sits within the package
	 * @return
	 * the object, or a new version of the object (if <code>&lt; T &gt;</code>
	 * is immutable)
	 * @throws IOException
	 * when a data read error occurs
	 * @throws XMLStreamException
	 * when an XML processing error occurs
	 */
	public T read( T object, Context<T, Element, Attribute> context ) throws IOException, XMLStreamException;
}
