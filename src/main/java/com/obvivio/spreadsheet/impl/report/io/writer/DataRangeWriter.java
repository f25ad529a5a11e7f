/*
 * Writes a data range as a standalone XML part. It opens a range root element with the two
 * namespace declarations and emits the query, sections and cells from writeContainableContainer.
 * It then finishes the document and closes the writer. The range's sections become their own
 * parts, registered through the context passed in.
 */
package com.obvivio.spreadsheet.impl.report.io.writer;

import com.obvivio.spreadsheet.impl.ooxml.writer.XmlWriter;
import com.obvivio.spreadsheet.impl.report.design.DataRange;
import com.obvivio.spreadsheet.impl.report.io.ReportConstants.Attributes;
import com.obvivio.spreadsheet.impl.report.io.ReportConstants.Elements;

import java.io.IOException;

public class DataRangeWriter extends ContainableContainerWriter
{
	DataRangeWriter(DataRange dataRange, ReportWriter reportWriter)
	{
		super(dataRange, reportWriter);
	}

	@Override
	public String getContentTypeDescription()
	{
		return "application/fartml.dataRange+xml";
	}
	
	@Override
	public void write(com.obvivio.spreadsheet.impl.ooxml.writer.Context context, XmlWriter writer) throws IOException
	{
		writer.startDocument(Elements.range);
		// root element
		writer.writeAttribute(Attributes.xmlns, "http://www.vendor.example/schemas/fart/2010/main");
		writer.writeAttribute(Attributes.xmlns_r, "http://www.vendor.example/schemas/fart/2010/relationships");
		writer.writeNewline();
		
		writeContainableContainer(context, writer);
		
		writer.finishDocument();
		
		writer.close();
	}
}
