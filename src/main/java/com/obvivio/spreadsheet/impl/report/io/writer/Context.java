package com.obvivio.spreadsheet.impl.report.io.writer;

import com.obvivio.spreadsheet.impl.ooxml.ContentType;
import com.obvivio.spreadsheet.impl.ooxml.writer.AbstractDocumentWriter;
import com.obvivio.spreadsheet.impl.ooxml.writer.Writer;

/**
 * Report-specific context type; adds nothing yet and only forwards both constructor forms.
 */
public class Context extends com.obvivio.spreadsheet.impl.ooxml.writer.Context
{
	protected Context(AbstractDocumentWriter documentWriter, String type, Writer writer)
	{
		super(documentWriter, type, writer);
	}
	
	/**
	 * The first parameter is the owning document writer, forwarded unchanged.
	 */
	protected Context(AbstractDocumentWriter writeContext,
			ContentType contentType, String typeName,
			Writer writer, String extension)
	{
		super(writeContext, contentType, typeName, writer, extension);
	}
}
