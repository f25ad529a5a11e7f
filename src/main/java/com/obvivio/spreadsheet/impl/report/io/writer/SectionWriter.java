/*
 * Writes a single section as its own XML part, registered by
 * ContainableContainerWriter.writeSection under rowSections/ or columnSections/. It writes a
 * section root element with the two namespace declarations, then the section's own query, nested
 * sections and cells, then finishes and closes. Because writeContainableContainer runs again here,
 * sections nested in this one become further parts.
 */
package com.obvivio.spreadsheet.impl.report.io.writer;

import com.obvivio.spreadsheet.impl.ooxml.writer.XmlWriter;
import com.obvivio.spreadsheet.impl.report.design.Section;
import com.obvivio.spreadsheet.impl.report.io.ReportConstants.Attributes;
import com.obvivio.spreadsheet.impl.report.io.ReportConstants.Elements;

import java.io.IOException;

public class SectionWriter extends ContainableContainerWriter
{
	SectionWriter(Section section, ReportWriter reportWriter)
	{
		super(section, reportWriter);
	}

	@Override
	public String getContentTypeDescription()
	{
		return "application/fartml.section+xml";
	}
	
	@Override
	public void write(com.obvivio.spreadsheet.impl.ooxml.writer.Context context, XmlWriter writer) throws IOException
	{		
		writer.startDocument(Elements.section);
		// root element
		writer.writeAttribute(Attributes.xmlns, "http://www.vendor.example/schemas/fart/2010/main");
		writer.writeAttribute(Attributes.xmlns_r, "http://www.vendor.example/schemas/fart/2010/relationships");
		writer.writeNewline();

		writeContainableContainer(context, writer);
		
		writer.finishDocument();
		
		writer.close();
	}
}
