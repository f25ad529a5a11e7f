package com.obvivio.spreadsheet.impl.output.emitter.csv;

import com.obvivio.spreadsheet.impl.ooxml.writer.DocumentWriter;
import com.obvivio.spreadsheet.impl.output.emitter.WorkbookImpl;
import com.obvivio.spreadsheet.impl.util.UnitTestAnnotation;

import java.io.OutputStream;
import java.util.Properties;

/**
 * Factory for CSV document writers and their default properties.
 */
@UnitTestAnnotation(excludePublicClassTest = true)
public class PackageFactory
{
	/** Private constructor for static class. */
	private PackageFactory()
	{
	}

	/**
	 * Public static constructor.
	 * 
	 * @param outputStream
	 *            the output stream to write into
	 * @param workbook
	 *            the <code>Workbook</code> to be written to the output stream
	 * @param properties
	 *            a set of properties defining how to write the workbook
	 * @return a new <code>DocumentWriter</code> instance
	 */
	public static DocumentWriter createPackageWriter(
			OutputStream outputStream, WorkbookImpl workbook,
			Properties properties)
	{
		// Passing null properties is allowed; the writer then uses createDocumentProperties().
		return new DocumentWriterImpl(outputStream, workbook, properties);
	}

	/**
	 * Public static constructor.
	 * 
	 * @return a new default set of document properties.
	 */
	public static Properties createDocumentProperties()
	{
		// Every key read by the CSV writer is set here. textDelimiter defaults to a double quote,
		// so text cells come out quoted, while the other value types are undelimited.
		Properties properties = new Properties();
		properties.setProperty("fieldSeparator",
				",");
		properties.setProperty("booleanTrueText",
				"TRUE");
		properties.setProperty("booleanFalseText",
				"FALSE");
		properties.setProperty(
				"formulaReplacementText", "");
		properties.setProperty("textDelimiter",
				"\"");
		properties.setProperty("numberDelimiter",
				"");
		properties.setProperty("dateDelimiter",
				"");
		properties.setProperty(
				"booleanDelimiter", "");
		properties.setProperty("errorDelimiter",
				"");
		return properties;
	}

	/** Static initializer */
	static
	{
		// This creates one instance of the private constructor when the class loads. The instance
		// is discarded and has no effect.
		new PackageFactory();
	}

}
