/*
 * Writes one book as its own XML part: a book root element with the two namespace declarations,
 * followed by the sheet listing that SheetGroupWriter produces through writeSheets. The same
 * SheetGroup is kept in its own field only for the assertion before the sheets are written.
 */
package com.obvivio.spreadsheet.impl.report.io.writer;

import com.obvivio.spreadsheet.impl.ooxml.writer.XmlWriter;
import com.obvivio.spreadsheet.impl.report.design.SheetGroup;
import com.obvivio.spreadsheet.impl.report.io.ReportConstants.Attributes;
import com.obvivio.spreadsheet.impl.report.io.ReportConstants.Elements;

import java.io.IOException;

public class BookWriter extends SheetGroupWriter
{
	private final SheetGroup book;
	
	BookWriter(SheetGroup sheetGroup, ReportWriter reportWriter)
	{
		super(sheetGroup, reportWriter);
		this.book = sheetGroup;
	}

	@Override
	public String getContentTypeDescription()
	{
		return "application/fartml.book+xml";
	}

	@Override
	public void write(com.obvivio.spreadsheet.impl.ooxml.writer.Context context, XmlWriter writer) throws IOException
	{		
		writer.startDocument(Elements.book);
		// root element
		writer.writeAttribute(Attributes.xmlns, "http://www.vendor.example/schemas/fart/2010/main");
		writer.writeAttribute(Attributes.xmlns_r, "http://www.vendor.example/schemas/fart/2010/relationships");
		writer.writeNewline();
	
		// Checked only when assertions are enabled; otherwise a null book reaches writeSheets
		// unchecked.
		assert book != null;
		writeSheets(context, writer);		

		writer.finishDocument();
	}
}
