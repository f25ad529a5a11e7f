/*
 * Reads one sheet part of the report design. The child elements are scanned first: the root
 * range's attributes are captured, and each entry under the ranges element is turned into a
 * DataRangeInfo. The sheet is then resized to the saved height and width. After that the root data
 * range is named, registered with the design reader and filled from its own related part. Finally,
 * each collected child range is resolved as the intersection of a row section and a column section
 * looked up in the design reader, then named, registered and read the same way.
 */
package com.obvivio.spreadsheet.impl.report.io.reader;

import com.obvivio.spreadsheet.impl.ooxml.reader.XmlReader;
import com.obvivio.spreadsheet.impl.report.design.DataRange;
import com.obvivio.spreadsheet.impl.report.design.Direction;
import com.obvivio.spreadsheet.impl.report.design.Sheet;
import com.obvivio.spreadsheet.impl.report.io.ReportConstants;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * The implementation of {@code SubReportReader} that reads the {@code Sheet} object from a report design.
 */
public class SheetReader extends SubReportReader<Sheet, ReportConstants.Elements, ReportConstants.Attributes> {
    /**
     * The design reader parent for the reader.
     */
    private final DesignReader designReader;

    /**
     * Instantiates a {@code SheetReader}.
     *
     * @param designReader The design reader.
     */
    SheetReader(DesignReader designReader) {
        this.designReader = designReader;
    }

    @Override
    Sheet read(Sheet content, com.obvivio.spreadsheet.impl.ooxml.reader.Context<Sheet, ReportConstants.Elements, ReportConstants.Attributes> context, XmlReader<ReportConstants.Elements, ReportConstants.Attributes> xml) throws IOException, XMLStreamException {
        assert (content != null) : "The sheet content that is passed in must not be null.";

        // Null and -1 mark attributes that were not present, so a reportContextID of -1 in the
        // file cannot be told apart from a missing one.
        String rootRID = null;
        int rootRangeID = -1;
        String rootName = null;
        // Height and width default to the sheet's current lengths, so omitting either attribute
        // leaves that direction's size unchanged.
        int height = content.getLength(Direction.row);
        int width = content.getLength(Direction.column);

        ArrayList<DataRangeInfo> dataRangeInfos = new ArrayList<>();

        Iterable<ReportConstants.Elements> childElements = xml.childElements();
        for (ReportConstants.Elements element : childElements) {
            switch (element) {
                // If several rootRange elements occur, each one overwrites the values captured
                // from the previous one.
                case rootRange:
                    Iterable<ReportConstants.Attributes> attributes = xml.attributes();
                    for (ReportConstants.Attributes attribute : attributes) {
                        switch (attribute) {
                            case r_id:
                                rootRID = xml.getText();
                                break;
                            case reportContextID:
                                rootRangeID = xml.getInt();
                                break;
                            case name:
                                rootName = xml.getText();
                                break;
                            case height:
                                height = xml.getInt();
                                break;
                            case width:
                                width = xml.getInt();
                                break;
                            default:
                                break;
                        }
                    }
                    // These checks run only when a rootRange element is present, and only the
                    // first missing attribute is reported.
                    if (rootRID == null) {
                        throw new IOException("The relationship id is required for the root data range.");
                    }
                    if (rootRangeID == -1) {
                        throw new IOException("The reportContextID is required for the root data range.");
                    }
                    if (rootName == null) {
                        throw new IOException("The nsmr is required for the root data range.");
                    }
                    break;
                case ranges:
                    // Child ranges are only recorded here; their parts are read after the root
                    // range, once the loop over child elements is done.
                    readRanges(dataRangeInfos, xml);
                    break;
                default:
                    break;
            }
        }

        // The sheet takes its saved size before any part fills it.
        resize(content, Direction.row, height);
        resize(content, Direction.column, width);

        // The root data range belongs to the sheet itself rather than to any section pair.
        DataRange rootRange = content.getDataRange();
        rootRange.setName(rootName);
        // The range is registered under its reportContextID before its part is read, so the id is
        // already in the design reader's range map during that read.
        designReader.addDataRange(rootRangeID, rootRange);
        designReader.makeContext(context.getRelationship(rootRID).getTarget(), new DataRangeReader(designReader), ReportConstants.Elements.class, ReportConstants.Attributes.class).read(rootRange);

        // Child ranges are processed in document order, and each one is resolved only after the
        // root range part has been read.
        for (DataRangeInfo rangeInfo : dataRangeInfos) {
            int rowParent = rangeInfo.getRowParentID();
            int columnParent = rangeInfo.getColumnParentID();

            // The range is found by intersection; for example, rowParent 3 and columnParent 5
            // yield getSection(3).getDataRange(getSection(5)). This needs both sections to be
            // registered already.
            DataRange dataRange = designReader.getSection(rowParent).getDataRange(designReader.getSection(columnParent));
            dataRange.setName(rangeInfo.getName());
            com.obvivio.spreadsheet.impl.ooxml.reader.Context<DataRange, ReportConstants.Elements, ReportConstants.Attributes> dataRangeContext = designReader.makeContext(context.getRelationship(rangeInfo.getRID()).getTarget(), new DataRangeReader(designReader), ReportConstants.Elements.class, ReportConstants.Attributes.class);
            // The context is built before the range is registered, and registration happens before
            // the read, as with the root range.
            designReader.addDataRange(rangeInfo.getReportContextID(), dataRange);
            dataRangeContext.read(dataRange);
        }

        return content;
    }

    /**
     * Grows or shrinks the sheet at its end to the given length.
     */
    private static void resize(Sheet sheet, Direction direction, int length) {
        // A positive change grows at the end; for example, length 10 with a current length of 8
        // gives change 2, so 2 are added starting at position 8. A negative change shrinks from
        // the target length; for example, length 5 with a current length of 8 gives change -3, so
        // 3 are removed starting at position 5. A change of zero does nothing.
        int change = length - sheet.getLength(direction);
        if (change > 0) {
            sheet.grow(direction, sheet.getLength(direction), change);
        } else if (change < 0) {
            sheet.shrink(direction, length, -change, false);
        }
    }

    /**
     * Collects one validated DataRangeInfo per range child of the ranges element and skips any
     * other child elements.
     */
    private void readRanges(List<DataRangeInfo> dataRangeInfos, XmlReader<ReportConstants.Elements, ReportConstants.Attributes> xml) throws IOException, XMLStreamException {
        Iterable<ReportConstants.Elements> childElements = xml.childElements();
        for (ReportConstants.Elements element : childElements) {
            switch (element) {
                case range:
                    // Each range element starts with fresh sentinels, so attributes never carry
                    // over from one range to the next.
                    int rowParentID = -1;
                    int columnParentID = -1;
                    String rid = null;
                    String name = null;
                    int dataRangeID = -1;

                    Iterable<ReportConstants.Attributes> attributes = xml.attributes();
                    for (ReportConstants.Attributes attribute : attributes) {
                        switch (attribute) {
                            case r_id:
                                rid = xml.getText();
                                break;
                            case reportContextID:
                                dataRangeID = xml.getInt();
                                break;
                            case name:
                                name = xml.getText();
                                break;
                            case rowParent:
                                rowParentID = xml.getInt();
                                break;
                            case columnParent:
                                columnParentID = xml.getInt();
                                break;
                            default:
                                break;
                        }
                    }
                    // The checks run in a fixed order, so a range missing several attributes
                    // reports only the first one in this sequence.
                    if (rid == null) {
                        throw new IOException("The relationship id is required for a data range.");
                    } else if (name == null) {
                        throw new IOException("The name is required for a data range.");
                    } else if (rowParentID == -1) {
                        throw new IOException("The parent row section is required for a non-root data range.");
                    } else if (columnParentID == -1) {
                        throw new IOException("The parent column section is required for a non-root data range.");
                    } else if (dataRangeID == -1) {
                        throw new IOException("The reportContextID is required for data range.");
                    }

                    // The descriptor is appended in document order, and that order is the order in
                    // which read later resolves and reads the ranges.
                    dataRangeInfos.add(new DataRangeInfo(rid, name, rowParentID, columnParentID, dataRangeID));
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public String getContentTypeDescription() {
        return "application/fartml.sheet+xml";
    }

    /**
     * Holds a child range's required attributes from the time the ranges element is parsed until
     * the root range has been read and the row and column sections can be looked up.
     */
    private class DataRangeInfo {
        private final String rid;
        private final String name;
        private final int rowParentID;
        private final int columnParentID;
        private final int reportContextID;

        DataRangeInfo(String rid, String name, int rowParentID, int columnParentID, int reportContextID) {
            this.rid = rid;
            this.name = name;
            this.rowParentID = rowParentID;
            this.columnParentID = columnParentID;
            this.reportContextID = reportContextID;
        }

        String getRID() {
            return rid;
        }

        String getName() {
            return name;
        }

        int getRowParentID() {
            return rowParentID;
        }

        int getColumnParentID() {
            return columnParentID;
        }

        int getReportContextID() {
            return reportContextID;
        }
    }
}
