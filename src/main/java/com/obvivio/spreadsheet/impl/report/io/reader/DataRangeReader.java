package com.obvivio.spreadsheet.impl.report.io.reader;

import com.obvivio.spreadsheet.impl.ooxml.reader.Context;
import com.obvivio.spreadsheet.impl.ooxml.reader.XmlReader;
import com.obvivio.spreadsheet.impl.report.design.DataRange;
import com.obvivio.spreadsheet.impl.report.io.ReportConstants.Attributes;
import com.obvivio.spreadsheet.impl.report.io.ReportConstants.Elements;
import com.obvivio.spreadsheet.impl.util.UnitTestAnnotation;

import java.io.IOException;

import javax.xml.stream.XMLStreamException;

/**
 * <pre> fartml content type<br>
 * application/fartml.dataRange+xml</pre>
 */
@UnitTestAnnotation(codeCoveragePercentage=93)
public class DataRangeReader extends SubReportReader<DataRange, Elements, Attributes> {
	// fields...
	
	// the design reader
	private final DesignReader designReader;

	// constructors...
	
	DataRangeReader(final DesignReader designReader) {
		// save the design reader
		this.designReader = designReader;
	}
	
	// methods...
	
	@Override
	DataRange read(
		final DataRange dataRange, 
		final Context<DataRange, Elements, Attributes> context,
		final XmlReader<Elements, Attributes> xml)
	throws
		IOException,
		XMLStreamException 
	{
		// the dataRange must not be null
		assert dataRange != null : "The data range content that is passed in must not be null.";

		// read the rows and sections
		new ContainableContainerReader<DataRange>(designReader, dataRange, context, xml).readContainableContainer();

		// return the reference that was passed in
		return dataRange;
	}
	
	/**
	 * The same type string appears in the class documentation and must match the declared part
	 * type.
	 */
	@Override
	public String getContentTypeDescription() {
		return "application/fartml.dataRange+xml";
	}
}
