/*
 * Fills an existing book group from its part: read asserts the group is non-null, then delegates
 * to BooksReader, which adds the child books and book groups and then reads each of their parts;
 * the same group object is returned, not a new one.
 */
package com.obvivio.spreadsheet.impl.report.io.reader;

import com.obvivio.spreadsheet.impl.ooxml.reader.Context;
import com.obvivio.spreadsheet.impl.ooxml.reader.XmlReader;
import com.obvivio.spreadsheet.impl.report.design.BookGroup;
import com.obvivio.spreadsheet.impl.report.io.ReportConstants.Attributes;
import com.obvivio.spreadsheet.impl.report.io.ReportConstants.Elements;
import com.obvivio.spreadsheet.impl.util.UnitTestAnnotation;

import java.io.IOException;

import javax.xml.stream.XMLStreamException;

/**
 * The design reader is kept only to be handed to BooksReader, which uses it to record report
 * contexts and open the child parts.
 */
@UnitTestAnnotation(codeCoveragePercentage=93)
class BookGroupReader extends SubReportReader<BookGroup, Elements, Attributes> {
	// fields...
	
	// the design reader
	private final DesignReader designReader;

	// constructors...
	
	BookGroupReader(final DesignReader designReader) {
		// save the design reader
		this.designReader = designReader;
	}
	
	// methods...
	
	@Override
	BookGroup read(
		final BookGroup bookGroup, 
		final Context<BookGroup, Elements, Attributes> context,
		final XmlReader<Elements, Attributes> xml)
	throws
		IOException,
		XMLStreamException 
	{
		// the bookGroup must not be null
		assert bookGroup != null : "The bookGroup content that is passed in must not be null";
		
		// read the books
		new BooksReader(designReader, bookGroup, context, xml).readBooks();
		
		// return the content that was passed in
		return bookGroup;
	}
	
	/**
	 * Fixed content type this reader reports for book group parts; BookReader and DataRangeReader
	 * each report their own.
	 */
	@Override
	public String getContentTypeDescription() {
		return "application/fartml.bookGroup+xml";
	}
}
