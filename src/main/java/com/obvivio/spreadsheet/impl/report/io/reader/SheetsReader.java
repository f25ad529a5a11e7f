package com.obvivio.spreadsheet.impl.report.io.reader;

import com.obvivio.spreadsheet.impl.ooxml.reader.XmlReader;
import com.obvivio.spreadsheet.impl.report.design.Sheet;
import com.obvivio.spreadsheet.impl.report.design.SheetGroup;
import com.obvivio.spreadsheet.impl.report.io.ReportConstants;

import java.io.IOException;
import java.util.ArrayList;

import javax.xml.stream.XMLStreamException;

/**
 * The class that reads a list of {@code Sheet} and {@code SheetGroup} objects from a report design.
 */
public class SheetsReader {
    /**
     * The sheet group being written to.
     */
    private final SheetGroup sheetGroup;

    /**
     * The design reader parent for the reader.
     */
    private final DesignReader designReader;

    /**
     * The context for reading the {@code Sheet} objects and {@code SheetGroup} objects.
     */
    private final com.obvivio.spreadsheet.impl.ooxml.reader.Context<SheetGroup, ReportConstants.Elements, ReportConstants.Attributes> context;

    /**
     * The XML reader for reading the {@code Sheet} objects and {@code SheetGroup} objects.
     */
    private final XmlReader<ReportConstants.Elements, ReportConstants.Attributes> xml;

    /**
     * The list of sheets that need to be read from the report design.
     */
    private final ArrayList<IDObjectPair<Sheet>> sheetList = new ArrayList<>();

    /**
     * The list of sheet groups that need to be read from the report design.
     */
    private final ArrayList<IDObjectPair<SheetGroup>> sheetGroupList = new ArrayList<>();

    /**
     * Instantiates a {@code SheetsReader}.
     *
     * @param designReader The design reader.
     * @param sheetGroup   The sheet group being written to.
     * @param context      The context for reading the {@code Sheet} objects and {@code SheetGroup} objects.
     * @param xml          The XML reader for reading the {@code Sheet} objects and {@code SheetGroup} objects.
     */
    SheetsReader(DesignReader designReader, SheetGroup sheetGroup, com.obvivio.spreadsheet.impl.ooxml.reader.Context<SheetGroup, ReportConstants.Elements, ReportConstants.Attributes> context, XmlReader<ReportConstants.Elements, ReportConstants.Attributes> xml) {
        this.designReader = designReader;
        this.sheetGroup = sheetGroup;
        this.context = context;
        this.xml = xml;
    }

    /**
     * Read the collection of {@code Sheet} objects and {@code SheetGroup} objects from the report design.
     *
     * @throws XMLStreamException If there is a problem with the XML stream.
     * @throws IOException        If there is a problem with the input stream.
     */
    void readSheets() throws XMLStreamException, IOException {
        // Only the sheets child is processed here; its entries are created first and their parts
        // are read afterwards.
        Iterable<ReportConstants.Elements> relationshipsElements = xml.childElements(ReportConstants.Elements.sheets);
        for (ReportConstants.Elements element : relationshipsElements) {
            switch (element) {
                case sheets:
                    instantiateSheets();
                    break;
                default:
                    break;
            }
        }

        readSheetParts();
    }

    /**
     * Instantiates the {@code Sheet} objects and {@code SheetGroup} objects that will be contained within the actual sheet group object.
     *
     * @throws XMLStreamException If there is a problem with the XML stream.
     * @throws IOException        If there is a problem with the input stream.
     */
    private void instantiateSheets() throws XMLStreamException, IOException {
        // Every child element must carry r:id, name and reportContextID, even an element type that
        // is later ignored.
        Iterable<ReportConstants.Elements> childElements = xml.childElements();
        for (ReportConstants.Elements element : childElements) {
            Iterable<ReportConstants.Attributes> sheetAttributes = xml.attributes();

            String sheetRID = null;
            String sheetName = null;
            int sheetReportContextID = -1;
            for (ReportConstants.Attributes attribute : sheetAttributes) {
                switch (attribute) {
                    case r_id:
                        sheetRID = xml.getText();
                        break;
                    case name:
                        sheetName = xml.getText();
                        break;
                    case reportContextID:
                        sheetReportContextID = xml.getInt();
                        break;
                    default:
                        break;
                }
            }

            if (sheetRID == null) {
                throw new IOException("The relationship id is required for a sheet.");
            } else if (sheetName == null) {
                throw new IOException("The name is required for a sheet.");
            } else if (sheetReportContextID == -1) {
                throw new IOException("The reportContextID is required for a sheet.");
            }

            switch (element) {
                case sheet:
                    // Using the current size as the index appends the item, which keeps the
                    // document order.
                    Sheet sheet = sheetGroup.addItem(sheetName, sheetGroup.size());
                    sheetList.add(new IDObjectPair<>(sheetRID, sheet));
                    designReader.addSheet(sheetReportContextID, sheet);
                    break;
                case sheetGroup:
                    SheetGroup subSheetGroup = sheetGroup.addGroup(sheetGroup.size());
                    subSheetGroup.setName(sheetName);
                    sheetGroupList.add(new IDObjectPair<>(sheetRID, subSheetGroup));
                    // A sheet group is registered as a report context, not as a sheet, so sheet-id
                    // references cannot point at it.
                    designReader.addReportContext(sheetReportContextID, subSheetGroup);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Reads the {@code Sheet} parts and {@code SheetGroup} parts that comprise the {@code Sheet} objects and {@code SheetGroup} objects.
     *
     * @throws XMLStreamException If there is a problem with the XML stream.
     * @throws IOException        If there is a problem with the input stream.
     */
    private void readSheetParts() throws XMLStreamException, IOException {
        // All sheet parts are read before any nested group, so sheets at this level are filled
        // before the sheets inside subgroups.
        for (IDObjectPair<Sheet> pair : sheetList) {
            com.obvivio.spreadsheet.impl.ooxml.reader.Context<Sheet, ReportConstants.Elements, ReportConstants.Attributes> sheetContext = designReader.makeContext(context.getRelationship(pair.getRID()).getTarget(), new SheetReader(designReader), ReportConstants.Elements.class, ReportConstants.Attributes.class);
            sheetContext.read(pair.getObject());
        }

        for (IDObjectPair<SheetGroup> pair : sheetGroupList) {
            com.obvivio.spreadsheet.impl.ooxml.reader.Context<SheetGroup, ReportConstants.Elements, ReportConstants.Attributes> sheetGroupContext = designReader.makeContext(context.getRelationship(pair.getRID()).getTarget(), new SheetGroupReader(designReader), ReportConstants.Elements.class, ReportConstants.Attributes.class);
            sheetGroupContext.read(pair.getObject());
        }
    }
}
