package com.obvivio.spreadsheet.impl.report.io.reader;

import com.obvivio.spreadsheet.impl.ooxml.reader.Context;
import com.obvivio.spreadsheet.impl.ooxml.reader.XmlReader;
import com.obvivio.spreadsheet.impl.report.design.SheetGroup;
import com.obvivio.spreadsheet.impl.report.io.ReportConstants.Attributes;
import com.obvivio.spreadsheet.impl.report.io.ReportConstants.Elements;
import com.obvivio.spreadsheet.impl.util.UnitTestAnnotation;

import java.io.IOException;

import javax.xml.stream.XMLStreamException;

/**
 * Reads a book part into a root sheet group; the sheets themselves come from SheetsReader.
 */
@UnitTestAnnotation(codeCoveragePercentage=93)
public class BookReader extends SubReportReader<SheetGroup, Elements, Attributes> {
	// fields...
	
	// the design reader
	private final DesignReader designReader;

	// constructors...
	
	BookReader(final DesignReader designReader) {
		// save the design reader
		this.designReader = designReader;
	}
	
	// methods...
	
	@Override
	SheetGroup read(
		final SheetGroup sheetGroup, 
		final Context<SheetGroup, Elements, Attributes> context,
		final XmlReader<Elements, Attributes> xml)
	throws
		IOException,
		XMLStreamException 
	{
		// the sheetGroup must not be null
		assert sheetGroup != null : "The book content that is passed in must not be null.";
		
		// the sheetGroup is supposed to be a root (a book)
		assert sheetGroup.isBook() : "The passed content must be a root sheet group (the book).";

		// read the sheets
		new SheetsReader(designReader, sheetGroup, context, xml).readSheets();
		
		// return the content that was passed in
		return sheetGroup;
	}
	
	@Override
	public String getContentTypeDescription() {
		// This string must match the content type declared for book parts.
		return "application/fartml.book+xml";
	}
}
