package com.obvivio.spreadsheet.impl.report.io.reader;

import com.obvivio.spreadsheet.impl.ooxml.reader.XmlReader;
import com.obvivio.spreadsheet.impl.report.design.SheetGroup;
import com.obvivio.spreadsheet.impl.report.io.ReportConstants;
import com.obvivio.spreadsheet.impl.util.UnitTestAnnotation;

import java.io.IOException;

import javax.xml.stream.XMLStreamException;

/**
 * The implementation of {@code SubReportReader} that reads the {@code SheetGroup} object from a report design.
 */
@UnitTestAnnotation(codeCoveragePercentage = 93)
public class SheetGroupReader extends SubReportReader<SheetGroup, ReportConstants.Elements, ReportConstants.Attributes> {
    /**
     * The design reader parent for the reader.
     */
    private final DesignReader designReader;

    /**
     * Instantiates a {@code SheetGroupReader}.
     *
     * @param designReader The design reader.
     */
    SheetGroupReader(DesignReader designReader) {
        this.designReader = designReader;
    }

    @Override
    SheetGroup read(SheetGroup content, com.obvivio.spreadsheet.impl.ooxml.reader.Context<SheetGroup, ReportConstants.Elements, ReportConstants.Attributes> context, XmlReader<ReportConstants.Elements, ReportConstants.Attributes> xml) throws IOException, XMLStreamException {
        // The sheet group is created by its parent SheetsReader before its part is read.
        assert (content != null) : "The sheet group content that is passed in must not be null.";

        new SheetsReader(designReader, content, context, xml).readSheets();
        return content;
    }

    @Override
    public String getContentTypeDescription() {
        return "application/fartml.sheetGroup+xml";
    }
}
