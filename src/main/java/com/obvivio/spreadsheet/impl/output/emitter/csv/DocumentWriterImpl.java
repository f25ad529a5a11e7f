/*
 * Writes the active worksheet's used range to the output stream as delimited text, one line per
 * row. The constructor only stores its arguments; all output happens in finish(). finish() first
 * resolves each formatting property, using a literal fallback when a key is absent. It then walks
 * the used range row by row and cell by cell, writing each value with the delimiter chosen for its
 * type. Data that cannot be expressed in this format is recorded in lostData, which getLostData()
 * exposes after finish() returns or throws.
 */
package com.obvivio.spreadsheet.impl.output.emitter.csv;

import com.obvivio.spreadsheet.impl.ooxml.writer.DocumentWriter;
import com.obvivio.spreadsheet.impl.ooxml.writer.DocumentWriterLostData;
import com.obvivio.spreadsheet.impl.output.Cell;
import com.obvivio.spreadsheet.impl.output.Row;
import com.obvivio.spreadsheet.impl.output.emitter.CellImpl;
import com.obvivio.spreadsheet.impl.output.emitter.RangeImpl;
import com.obvivio.spreadsheet.impl.output.emitter.SheetImpl;
import com.obvivio.spreadsheet.impl.output.emitter.Value;
import com.obvivio.spreadsheet.impl.output.emitter.WorkbookImpl;
import com.obvivio.spreadsheet.impl.output.emitter.WorksheetImpl;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.EnumSet;
import java.util.Locale;
import java.util.Properties;

/**
 * Helper class to write the active worksheet of a spreadsheet as CSV.
 */
@SuppressWarnings("nls")
class DocumentWriterImpl implements DocumentWriter
{
	/**
	 * The stream is owned by the caller: finish() flushes it but never closes it.
	 */
	private final OutputStream outputStream;
	private final WorkbookImpl workbook;
	private final Properties properties;
	/**
	 * Starts empty and only grows; finish() adds a flag each time it meets content that is dropped
	 * or replaced.
	 */
	private final EnumSet<DocumentWriterLostData> lostData = EnumSet
			.noneOf(DocumentWriterLostData.class);

	/**
	 * Construct a new CSV document writer
	 */
	DocumentWriterImpl(OutputStream outputStream, WorkbookImpl workbook,
			Properties properties)
	{
		this.outputStream = outputStream;
		this.workbook = workbook;
		// A null properties argument is replaced by this package's default properties. Any key
		// missing from given properties falls back to the literal defaults in finish().
		if (properties == null)
		{
			properties = PackageFactory.createDocumentProperties();
		}
		this.properties = properties;
	}

	/** {@inheritDoc} */
	public void finish() throws IOException, IllegalArgumentException
	{
		// Each lookup below falls back to a literal when the key is missing. Apart from the
		// separator and the boolean words, every fallback is the empty string, so values are
		// written bare unless a delimiter is configured.
		String fieldSeparator = properties
				.getProperty("fieldSeparator");
		if (fieldSeparator == null)
			fieldSeparator = ",";

		String booleanTrueText = properties
				.getProperty("booleanTrueText");
		if (booleanTrueText == null)
			booleanTrueText = "TRUE";

		String booleanFalseText = properties
				.getProperty("booleanFalseText");
		if (booleanFalseText == null)
			booleanFalseText = "FALSE";

		String textDelimiter = properties
				.getProperty("textDelimiter");
		if (textDelimiter == null)
			textDelimiter = "";

		String numberDelimiter = properties
				.getProperty("numberDelimiter");
		if (numberDelimiter == null)
			numberDelimiter = "";

		String dateDelimiter = properties
				.getProperty("dateDelimiter");
		if (dateDelimiter == null)
			dateDelimiter = "";

		String booleanDelimiter = properties
				.getProperty("booleanDelimiter");
		if (booleanDelimiter == null)
			booleanDelimiter = "";

		String errorDelimiter = properties
				.getProperty("errorDelimiter");
		if (errorDelimiter == null)
			errorDelimiter = "";

		String formulaReplacementText = properties
				.getProperty("formulaReplacementText");
		if (formulaReplacementText == null)
			formulaReplacementText = "";

		SheetImpl activeSheet = workbook.getActiveSheet();

		if (!(activeSheet instanceof WorksheetImpl))
		{
			// The flag is recorded before the exception, so a caller that catches it can still see
			// the reason through getLostData().
			lostData.add(DocumentWriterLostData.onlyWorksheetHandlingAvailable);
			throw new UnsupportedOperationException(
					"Can't write chart sheets as CSV");
		}
		if (activeSheet == null)
			throw new UnsupportedOperationException(
					"CSV output requires an active sheet");

		// OutputStreamWriter with no charset uses the platform default encoding, and newLine()
		// writes the platform line separator, so the output bytes depend on the JVM's environment.
		BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(
				outputStream));
		RangeImpl usedRange = ((WorksheetImpl) activeSheet).getUsedRange();
		// Date text is formatted with the JVM default locale, so the same workbook can produce
		// different date strings on different machines.
		Locale locale = Locale.getDefault();

		boolean firstRow = true;
		for (Row row : usedRange.getRows())
		{
			if (firstRow)
			{
				// Keeps the sheet's row position: a used range whose first row has index 2 is
				// preceded by two empty lines.
				for (int i = 0; i < row.getRowIndex(); i++)
					writer.newLine();
				firstRow = false;
			}

			boolean firstCell = true;
			for (Cell cell : row)
			{
				CellImpl c = (CellImpl) cell;
				Value v = c.getValue();

				if (firstCell)
				{
					// Keeps the sheet's column position for the first cell of each row: a first
					// cell at column index 3 is preceded by three separators.
					for (int i = 0; i < c.getColumnIndex(); i++)
						writer.write(fieldSeparator);
					firstCell = false;
				}

				// A blank cell writes nothing, but it still gets a trailing separator below, so
				// its column stays in place.
				if (v != null) // null means a blank cell
				{
					switch (v.getType())
					{
					case date:
						writer.write(dateDelimiter);
						String s = c.getFormattedValue(locale, true);
						writer.write(s);
						writer.write(dateDelimiter);
						break;
					case logical:
						writer.write(booleanDelimiter);
						String s2 = v.getText();
						// Logical values are stored as text, and only "1" counts as true; any
						// other text is written as the false word.
						if (s2.equals("1"))
							writer.write(booleanTrueText);
						else
							writer.write(booleanFalseText);
						writer.write(booleanDelimiter);
						break;
					case number:
						writer.write(numberDelimiter);
						writer.write(v.getText());
						writer.write(numberDelimiter);
						break;
					case text:
						// the text delimiter is doubled inside the value
						writer.write(textDelimiter);
						// Doubling the delimiter keeps an embedded delimiter from ending the
						// field: with the delimiter " the text a"b is written as "a""b".
						writer.write(v.getText().replace(textDelimiter, textDelimiter + textDelimiter));
						writer.write(textDelimiter);
						break;
					case formula:
					case arrayFormula:
					case sharedFormula:
						// The formula is not evaluated or written. The replacement text goes out
						// with no delimiters, and the loss is flagged.
						lostData.add(DocumentWriterLostData.noFormulaHandlingAvailable);
						writer.write(formulaReplacementText);
						break;
					case error:
						writer.write(errorDelimiter);
						writer.write(v.getText());
						writer.write(errorDelimiter);
						break;
					default:
						throw new IllegalStateException("Unknown ValueType '"
								+ v.getType() + "' encountered");
					}
				}

				// A separator follows every cell except the one at the row's last column index, so
				// a line never ends with a separator.
				if (c.getColumnIndex() < row.getLastColumnIndex())
					writer.write(fieldSeparator);
			}
			writer.newLine();
		}
		// Flushing pushes the buffered text into the caller's stream; the writer is not closed,
		// which would also close that stream.
		writer.flush();
	}

	/** {@inheritDoc} */
	public void flush() throws IOException
	{
	}

	/** {@inheritDoc} */
	public EnumSet<DocumentWriterLostData> getLostData()
	{
		// Returns the live set, not a copy, so it reflects every flag added by finish() so far.
		return lostData;
	}
}
