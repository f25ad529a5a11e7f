/*
 * Root writer of the report tree: it writes the report part like a book group, but under a report
 * root element. It owns the id table that every sub-writer reaches through getReportWriter. getID
 * hands out consecutive ints starting at 0, in the order objects are first requested, and returns
 * the stored value for any later request for the same object. Part names and reportContextID
 * attributes therefore agree across parts.
 */
package com.obvivio.spreadsheet.impl.report.io.writer;

import com.obvivio.spreadsheet.impl.ooxml.writer.XmlWriter;
import com.obvivio.spreadsheet.impl.report.ReportContext;
import com.obvivio.spreadsheet.impl.report.design.BookGroup;
import com.obvivio.spreadsheet.impl.report.io.ReportConstants.Attributes;
import com.obvivio.spreadsheet.impl.report.io.ReportConstants.Elements;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ReportWriter extends BookGroupWriter
{
	private final BookGroup report;
	private final Map<ReportContext,Integer> ids = new HashMap<ReportContext,Integer>();
	private int nextID;

	ReportWriter(BookGroup bookGroup)
	{
		super(bookGroup);
		this.report = bookGroup;
	}
	
	@Override
	public void write(com.obvivio.spreadsheet.impl.ooxml.writer.Context context, XmlWriter writer) throws IOException
	{		
		assert report != null;
		// document
		writer.startDocument(Elements.report);
		// root element
		writer.writeAttribute(Attributes.xmlns, "http://www.vendor.example/schemas/fart/2010/main");
		writer.writeAttribute(Attributes.xmlns_r, "http://www.vendor.example/schemas/fart/2010/relationships");
		writer.writeNewline();
		writeBooks(context, writer);
		writer.finishDocument();
	}
	
	@Override
	public String getContentTypeDescription()
	{
		return "application/fartml.report+xml";
	}
	
	private int getNextId()
	{
		return nextID++;
	}

	int getID(ReportContext context)
	{
		// Lookup uses the HashMap's equals and hashCode of ReportContext; e.g. getID(a) gives 0,
		// getID(b) gives 1, and getID(a) again gives 0.
		Integer id = ids.get(context);
		if (id == null)
		{
			id = getNextId();
			ids.put(context, id);
		}
		return id;
	}
}
