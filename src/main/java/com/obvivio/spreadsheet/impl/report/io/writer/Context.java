/*
 * Report-package subclass of the generic writer context that adds nothing and only forwards its
 * two constructors, so DesignWriter's makeContext overrides can return this type for every part.
 */
package com.obvivio.spreadsheet.impl.report.io.writer;

import com.obvivio.spreadsheet.impl.ooxml.ContentType;
import com.obvivio.spreadsheet.impl.ooxml.writer.AbstractDocumentWriter;
import com.obvivio.spreadsheet.impl.ooxml.writer.Writer;

public class Context extends com.obvivio.spreadsheet.impl.ooxml.writer.Context
{
	protected Context(AbstractDocumentWriter documentWriter, String path, Writer writer)
	{
		super(documentWriter, path, writer);
	}
	
	protected Context(AbstractDocumentWriter documentWriter,
			ContentType contentType, String path,
			Writer writer, String extension)
	{
		super(documentWriter, contentType, path, writer, extension);
	}
}
