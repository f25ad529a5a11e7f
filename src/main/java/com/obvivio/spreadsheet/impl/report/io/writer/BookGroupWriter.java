/*
 * Writes a book group as its own XML part whose books element lists each member in index order,
 * and registers a separate part for every member. A nested group gets another BookGroupWriter and
 * a plain member gets a BookWriter, so descent into the tree goes through the context's related
 * writes rather than direct calls. Every writer in the tree shares one ReportWriter. Its getID
 * supplies the numbers used both in part paths and in reportContextID attributes, so a member
 * carries the same number in both places.
 */
package com.obvivio.spreadsheet.impl.report.io.writer;

import com.obvivio.spreadsheet.impl.ooxml.writer.XmlWriter;
import com.obvivio.spreadsheet.impl.report.ReportContext;
import com.obvivio.spreadsheet.impl.report.design.BookGroup;
import com.obvivio.spreadsheet.impl.report.design.SheetGroup;
import com.obvivio.spreadsheet.impl.report.io.Constants;
import com.obvivio.spreadsheet.impl.report.io.ReportConstants.Attributes;
import com.obvivio.spreadsheet.impl.report.io.ReportConstants.Elements;

import java.io.IOException;

public class BookGroupWriter extends SubReportWriter
{
	private final BookGroup bookGroup;
	
	/**
	 * Passes no ReportWriter up; ReportWriter uses this constructor for the root of the tree.
	 */
	BookGroupWriter(BookGroup bookGroup)
	{
		this(bookGroup, null);
	}
	
	private BookGroupWriter(BookGroup bookGroup, ReportWriter reportWriter)
	{
		super(reportWriter);
		this.bookGroup = bookGroup;
	}

	@Override
	public String getContentTypeDescription()
	{
		return "application/fartml.bookGroup+xml";
	}

	@Override
	public void write(com.obvivio.spreadsheet.impl.ooxml.writer.Context context, XmlWriter writer) throws IOException
	{		
		writer.startDocument(Elements.bookGroup);
		// root element
		writer.writeAttribute(Attributes.xmlns, "http://www.vendor.example/schemas/fart/2010/main");
		writer.writeAttribute(Attributes.xmlns_r, "http://www.vendor.example/schemas/fart/2010/relationships");
		writeBooks(context, writer);		
		writer.finishDocument();
		
		writer.close();
	}
	
	/**
	 * ReportWriter.write also calls this for the root group. Each member element holds only
	 * attributes, since the member's content goes to the part registered for it.
	 */
	void writeBooks(com.obvivio.spreadsheet.impl.ooxml.writer.Context context, XmlWriter writer) throws IOException
	{
		// books
		writer.startElement(Elements.books);
		writer.writeNewline();
	
		int size = bookGroup.size();
		for(int i=0;i<size;i++)
		{
			ReportContext nestedContext;
			Elements bookType;
			
			String name;
			String relationID;
			// isGroup decides which accessor is valid for index i: getGroup for nested groups,
			// getItem for books.
			if (bookGroup.isGroup(i))
			{
				bookType = Elements.bookGroup;
				writer.startElement(bookType);
				BookGroup nestedBookGroup = bookGroup.getGroup(i);
				nestedContext = nestedBookGroup;
				name = nestedBookGroup.getName();
				// The part path is built from the member's context id, which no other part shares.
				relationID = context.addRelatedWrite(new BookGroupWriter(nestedBookGroup, getReportWriter()), Constants.RELATIONSHIP_BOOKGROUP, "bookGroups/bookGroup"+getReportWriter().getID(nestedBookGroup)+".xml");
			}
			else
			{
				SheetGroup book = bookGroup.getItem(i);
				nestedContext = book;
				bookType = Elements.book;
				writer.startElement(bookType);
				name = book.getName();
				relationID = context.addRelatedWrite(new BookWriter(book, getReportWriter()), Constants.RELATIONSHIP_BOOK, "books/book"+getReportWriter().getID(book)+".xml");
			}
			writer.writeAttribute(Attributes.r_id, relationID);
			writer.writeAttribute(Attributes.name, name);
			// The id was already allocated when the part path was built above, so this lookup
			// returns the same number; e.g. a book given id 3 is written to books/book3.xml and
			// carries reportContextID 3.
			int id = getReportWriter().getID(nestedContext);
			writer.writeAttribute(Attributes.reportContextID, id);
			writer.finishElement(bookType);
			writer.writeNewline();
		}
		writer.finishElement(Elements.books);
		writer.writeNewline();
	}
}
