package com.obvivio.spreadsheet.impl.ooxml.reader;

import java.io.IOException;

import javax.xml.stream.XMLStreamException;

/**
 * The base reader interface for a document in an OOXML package.
 * 
 * @param <T>
 * the type of the object being read
 */
public interface DocumentReader<T>
{
	/**
	 * Reads the document.
	 * 
	 * @return
	 * the object read from the OOXML package
	 * @throws IOException
	 * when a data read error occurs
	 * @throws XMLStreamException
	 * when an XML processing error occurs
	 */
	public T read( ) throws IOException, XMLStreamException;
}
