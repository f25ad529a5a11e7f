package com.obvivio.spreadsheet.impl.output.emitter.ooxml;

import com.obvivio.spreadsheet.impl.ooxml.writer.DocumentWriter;
import com.obvivio.spreadsheet.impl.output.emitter.WorkbookImpl;
import com.obvivio.spreadsheet.impl.util.UnitTestAnnotation;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Properties;

/**
 * Factory for creating document packages.
 * 
 */
@UnitTestAnnotation(excludePublicClassTest = true, codeCoveragePercentage = 57)
public class PackageFactory {

	/**
	 * Private constructor for preventing instantiation.
	 */
	private PackageFactory() {
		// Ignore
	}

	/**
	 * Gets the instance of the package writer to use for writing the document.
	 * 
	 * @param os
	 *            the output stream for saving to
	 * @param wb
	 *            the workbook
	 * @param documentProperties
	 *            the document properties to set in the package
	 * 
	 * @return a document writer
	 */
	public static DocumentWriter createPackageWriter(OutputStream os, WorkbookImpl wb, Properties documentProperties)
			throws IOException {
		return new DocumentWriterImpl(os, wb, documentProperties);
	}

	/**
	 * Properties that are returned always carry the single key "noneAvailable" with an empty
	 * value, so they are never empty.
	 */
	public static Properties createDocumentProperties() {
		Properties properties = new Properties();
		properties.setProperty("noneAvailable", "");
		return properties;
	}

}
