package com.obvivio.spreadsheet.impl.report.io.reader;

import com.obvivio.spreadsheet.impl.ooxml.reader.XmlReader;
import com.obvivio.spreadsheet.impl.report.design.BookGroup;
import com.obvivio.spreadsheet.impl.report.io.ReportConstants;
import com.obvivio.spreadsheet.impl.util.UnitTestAnnotation;

import java.io.IOException;

import javax.xml.stream.XMLStreamException;

/**
 * A {@code ReportReader} object is used to read report objects (book groups, books, sheet groups and sheet) from the
 * report design file.
 */
@UnitTestAnnotation(codeCoveragePercentage = 94)
public class ReportReader extends SubReportReader<BookGroup, ReportConstants.Elements, ReportConstants.Attributes> {
    /**
     * The design reader parent for the report reader.
     */
    private final DesignReader designReader;

    /**
     * The report being written to.
     */
    private final BookGroup report;

    /**
     * Instantiates a {@code ReportReader}.
     *
     * @param designReader The design reader.
     */
    ReportReader(DesignReader designReader) {
        this.designReader = designReader;
        // The report is created up front with the SQL expression parser, so each ReportReader
        // produces exactly one BookGroup.
        report = com.obvivio.spreadsheet.impl.report.design.PackageFactory.createReport(com.obvivio.spreadsheet.impl.report.expression.sqlparser.PackageFactory.getSQLExpressionParser());
    }

    @Override
    BookGroup read(BookGroup content, com.obvivio.spreadsheet.impl.ooxml.reader.Context<BookGroup, ReportConstants.Elements, ReportConstants.Attributes> context, XmlReader<ReportConstants.Elements, ReportConstants.Attributes> xml) throws IOException, XMLStreamException {
        // Only DesignReader.read calls this, always passing null, because the report is created by
        // this reader itself.
        assert (content == null) : "The report has already been created so the report content that is passed in must be null.";

        // Books are read into the report that was created in the constructor.
        BooksReader booksReader = new BooksReader(designReader, report, context, xml);
        booksReader.readBooks();
        return report;
    }

    @Override
    public String getContentTypeDescription() {
        return "application/fartml.report+xml";
    }
}
