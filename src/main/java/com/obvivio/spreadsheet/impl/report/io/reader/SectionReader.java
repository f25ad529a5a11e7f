package com.obvivio.spreadsheet.impl.report.io.reader;

import com.obvivio.spreadsheet.impl.ooxml.reader.XmlReader;
import com.obvivio.spreadsheet.impl.report.design.Section;
import com.obvivio.spreadsheet.impl.report.io.ReportConstants;
import com.obvivio.spreadsheet.impl.util.UnitTestAnnotation;

import java.io.IOException;

import javax.xml.stream.XMLStreamException;

/**
 * The implementation of {@code SubReportReader} that reads the {@code Section} object from a report design.
 */
@UnitTestAnnotation(codeCoveragePercentage = 93)
public class SectionReader extends SubReportReader<Section, ReportConstants.Elements, ReportConstants.Attributes> {
    /**
     * The design reader parent for the reader.
     */
    private final DesignReader designReader;

    /**
     * Instantiates a {@code SectionReader}.
     *
     * @param designReader The design reader.
     */
    SectionReader(DesignReader designReader) {
        this.designReader = designReader;
    }

    @Override
    Section read(Section content, com.obvivio.spreadsheet.impl.ooxml.reader.Context<Section, ReportConstants.Elements, ReportConstants.Attributes> context, XmlReader<ReportConstants.Elements, ReportConstants.Attributes> xml) throws IOException, XMLStreamException {
        // The section object must already exist. This reader only fills its containers from the
        // part.
        assert (content != null) : "The section content that is passed in must not be null.";

        // The containable-container reader fills the given section in place; its result is not
        // used.
        new ContainableContainerReader<>(designReader, content, context,  xml).readContainableContainer();
        return content;
    }

    @Override
    public String getContentTypeDescription() {
        return "application/fartml.section+xml";
    }
}
