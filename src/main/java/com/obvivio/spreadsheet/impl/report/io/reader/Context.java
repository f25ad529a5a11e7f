package com.obvivio.spreadsheet.impl.report.io.reader;

import com.obvivio.spreadsheet.impl.ooxml.reader.AbstractDocumentReader;
import com.obvivio.spreadsheet.impl.ooxml.reader.Reader;

import java.io.IOException;

import javax.xml.stream.XMLStreamException;

/**
 * A context reader for reading sub-reports.
 * @param <T> the type of object being read for the given context.
 * @param <Element> the elements that can be read.
 * @param <Attribute> the attributes that can be read.
 */
public class Context<T, Element extends Enum, Attribute extends Enum> extends com.obvivio.spreadsheet.impl.ooxml.reader.Context<T, Element, Attribute> {
	// constructors...
	
	Context(final AbstractDocumentReader documentReader, final String location, final Reader<T, Element, Attribute> reader,
			final Class<Element> elementsClass, final Class<Attribute> attributesClass) throws XMLStreamException, IOException {
		// This only forwards to the ooxml Context; the subclass adds a package-private constructor
		// for sub-report readers.
		super(documentReader, location, reader, elementsClass, attributesClass);
	}
}
