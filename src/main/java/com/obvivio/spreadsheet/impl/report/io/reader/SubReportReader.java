package com.obvivio.spreadsheet.impl.report.io.reader;

import com.obvivio.spreadsheet.impl.ooxml.reader.Reader;
import com.obvivio.spreadsheet.impl.ooxml.reader.XmlReader;

import java.io.IOException;

import javax.xml.stream.XMLStreamException;

/**
 * A {@code SubReportReader} object is the base clas for the sub parts of reading the report design.
 *
 * @param <T> The interface of the data type being read from the XML stream.
 */
abstract class SubReportReader<T, Element extends Enum, Attribute extends Enum> implements Reader<T, Element, Attribute> {

    @Override
    public T read(T content, com.obvivio.spreadsheet.impl.ooxml.reader.Context<T, Element, Attribute> context) throws IOException, XMLStreamException {
        // The XML reader is closed only when reading succeeds; if read throws, it is left open.
        T object = read(content, context, context.getXmlReader());
        context.getXmlReader().close();
        return object;
    }

    /**
     * Specialized parsing of report specific XML parts into objects.
     *
     * @param content The content.
     * @param context Part context used to read the part referenced by this reader.
     * @param xml     The XML reader for reading.
     * @return The new instantiation of the type that is associated with the corresponding report object.
     * @throws IOException        If there is a problem with the input stream.
     * @throws XMLStreamException If there is a problem with the XML stream.
     */
    abstract T read(T content, com.obvivio.spreadsheet.impl.ooxml.reader.Context<T, Element, Attribute> context, XmlReader<Element, Attribute> xml) throws IOException, XMLStreamException;
}
