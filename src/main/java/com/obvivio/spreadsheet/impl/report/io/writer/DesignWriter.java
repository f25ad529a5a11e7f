/*
 * Entry point of a design package. It wraps the output stream in the generic document writer and
 * creates one ReportWriter for the root book group. From the root context it registers that writer
 * as the report-design part at /design/report.xml, from which the book-group, book and section
 * parts are registered in turn. Both makeContext overrides supply this package's Context type.
 */
package com.obvivio.spreadsheet.impl.report.io.writer;

import com.obvivio.spreadsheet.impl.ooxml.ContentType;
import com.obvivio.spreadsheet.impl.ooxml.writer.AbstractDocumentWriter;
import com.obvivio.spreadsheet.impl.ooxml.writer.Writer;
import com.obvivio.spreadsheet.impl.report.design.BookGroup;
import com.obvivio.spreadsheet.impl.report.io.Constants;

import java.io.IOException;
import java.io.OutputStream;

public class DesignWriter extends AbstractDocumentWriter
{
	DesignWriter(OutputStream os, BookGroup bookGroup) throws IOException
	{
		super(os);
		ReportWriter reportWriter = new ReportWriter(bookGroup);
		getRootContext().addRelatedWrite(reportWriter, Constants.RELATIONSHIP_REPORT_DESIGN, "/design/report.xml");
	}
	
	@Override
	protected com.obvivio.spreadsheet.impl.ooxml.writer.Context makeContext(
			String type, Writer writer)
	{
		return new Context(this, type, writer);
	}

	@Override
	protected com.obvivio.spreadsheet.impl.ooxml.writer.Context makeContext(
			ContentType contentType, String typeName, Writer writer,
			String extension)
	{
		return new Context(this, contentType, typeName, writer, extension);
	}
}
