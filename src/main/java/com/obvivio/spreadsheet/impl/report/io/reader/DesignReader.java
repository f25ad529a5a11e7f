package com.obvivio.spreadsheet.impl.report.io.reader;

import com.obvivio.spreadsheet.impl.ooxml.Relationship;
import com.obvivio.spreadsheet.impl.ooxml.reader.AbstractDocumentReader;
import com.obvivio.spreadsheet.impl.ooxml.reader.Reader;
import com.obvivio.spreadsheet.impl.report.ReportContext;
import com.obvivio.spreadsheet.impl.report.design.BookGroup;
import com.obvivio.spreadsheet.impl.report.design.CellContent;
import com.obvivio.spreadsheet.impl.report.design.CellContentType;
import com.obvivio.spreadsheet.impl.report.design.Column;
import com.obvivio.spreadsheet.impl.report.design.ContainableContainer;
import com.obvivio.spreadsheet.impl.report.design.DataRange;
import com.obvivio.spreadsheet.impl.report.design.Row;
import com.obvivio.spreadsheet.impl.report.design.Section;
import com.obvivio.spreadsheet.impl.report.design.Sheet;
import com.obvivio.spreadsheet.impl.report.expression.BurstModifier;
import com.obvivio.spreadsheet.impl.report.io.ReportConstants;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * A {@code DesignReader} object is used to read report design files. The design reader is created through the factory
 * {@code PackageFactory.createDesignReader()}. The {@code PackageFactory} has two {@code createDesignReader} methods.
 * One method takes in an {@code InputStream} and the other takes in a {@code File}. The {@code DesignReader} is then
 * used to create the {@code BookGroup} which represents the report design.
 * <p>
 * An example of how the design would be read and the subsequent output is shown below.
 * </p>
 * <pre>
 * {@code
 * DesignReader designReader = PackageFactory.createDesignReader(inputStream);
 * BookGroup book = designReader.read();
 *
 * System.out.println(book)
 * }
 * </pre>
 *
 * @see ReportReader
 */
public class DesignReader extends AbstractDocumentReader<BookGroup, ReportConstants.Elements, ReportConstants.Attributes> {
    /**
     * The four maps and the reference list below are keyed by the reportContextID values read from
     * the design. A repeated id replaces the earlier entry, and a lookup for an id never added
     * returns null.
     */
    private final HashMap<Integer, ReportContext> reportContextMap = new HashMap<>();
    private final HashMap<Integer, Section> sectionMap = new HashMap<>();
    private final HashMap<Integer, DataRange> rangeMap = new HashMap<>();
    private final HashMap<Integer, Sheet> sheetMap = new HashMap<>();
    /**
     * Holds cell references found while the parts are read. They are resolved only in finishRead,
     * after every sheet has been registered, so a reference may name a sheet whose part is read
     * later.
     */
    private final ArrayList<ReferenceExpressionInfo> referenceExpressionsList = new ArrayList<>();

    /**
     * Instantiates a {@code DesignReader} for an input stream.
     */
    DesignReader(InputStream inputStream) throws XMLStreamException, IOException {
        super(inputStream, ReportConstants.Elements.class, ReportConstants.Attributes.class);
    }

    /**
     * Instantiates a {@code DesignReader} for a file.
     */
    DesignReader(File file) throws XMLStreamException, IOException {
        super(file, ReportConstants.Elements.class, ReportConstants.Attributes.class);
    }

    @Override
    protected <T, Element extends Enum, Attribute extends Enum> com.obvivio.spreadsheet.impl.ooxml.reader.Context<T, Element, Attribute> makeContext(String pathName, Reader<T, Element, Attribute> reader, Class<Element> elementClass, Class<Attribute> attributeClass) throws IOException, XMLStreamException {
        // Every part opened through this reader gets this package's Context, which ties it back to
        // this DesignReader and its id maps.
        return new Context<>(this, pathName, reader, elementClass, attributeClass);
    }

    @Override
    public BookGroup read() throws IOException, XMLStreamException {
        try {
            List<Relationship> relationships = getRootContext().getRelationships();
            // The root is expected to have exactly one relationship, pointing at the report part.
            // This is checked only when assertions are enabled, and any extra relationships are
            // ignored.
            assert (relationships.size() == 1);

            Relationship relationship = relationships.get(0);
            com.obvivio.spreadsheet.impl.ooxml.reader.Context<BookGroup, ReportConstants.Elements, ReportConstants.Attributes> context = makeContext(relationship.getTarget(), new ReportReader(this), ReportConstants.Elements.class, ReportConstants.Attributes.class);
            // ReportReader builds the report itself, so no content is passed in here.
            return context.read(null);
        } finally {
            // finishRead runs even when reading fails, so deferred references are still applied
            // and the base class still finishes. An error thrown here can replace the original
            // exception.
            finishRead();
        }
    }

    /**
     * Adds the report context to the report map.
     *
     * @param id            The unique report context id.
     * @param reportContext The report context.
     */
    void addReportContext(int id, ReportContext reportContext) {
        reportContextMap.put(id, reportContext);
    }

    /**
     * Gets the report context that is associated with the report context id.
     *
     * @param id The unique report context id.
     * @return The report context for the specified report context id or null if there in no corresponding report context.
     */
    ReportContext getReportContext(int id) {
        return reportContextMap.get(id);
    }

    /**
     * Adds the data range to the data range map.
     *
     * @param id        The unique data range id.
     * @param dataRange The data range.
     */
    void addDataRange(int id, DataRange dataRange) {
        rangeMap.put(id, dataRange);
    }

    /**
     * Gets the data range for the data range id.
     *
     * @param id The unique data id.
     * @return The data range for the specified data range id or null if there in no corresponding data range.
     */
    DataRange getDataRange(int id) {
        return rangeMap.get(id);
    }

    /**
     * Adds the section to the section map.
     *
     * @param id      The unique section id.
     * @param section The section.
     */
    void addSection(int id, Section section) {
        sectionMap.put(id, section);
    }

    /**
     * Gets the section for the section id.
     *
     * @param id The section id.
     * @return The section for the specified section id or null if there is no corresponding section.
     */
    Section getSection(int id) {
        return sectionMap.get(id);
    }

    /**
     * Adds the sheet to the sheet map.
     *
     * @param id    The unique sheet id.
     * @param sheet The sheet.
     */
    void addSheet(int id, Sheet sheet) {
        sheetMap.put(id, sheet);
    }

    /**
     * Gets the sheet for the sheet id.
     *
     * @param id The sheet id.
     * @return The sheet for the specified sheet id or null if there is no corresponding sheet.
     */
    Sheet getSheet(int id) {
        return sheetMap.get(id);
    }

    @Override
    public void finishRead() throws IOException, XMLStreamException {
        // References are applied in the order they were recorded. getSheet returns null for a
        // sheet id that was never added, and that null is passed on to insertReference.
        for (ReferenceExpressionInfo info : referenceExpressionsList) {
            Sheet sheet = getSheet(info.getSheetID());

            ContainableContainer containableContainer = info.getContainableContainer();
            Row row = info.getRow();
            Column column = info.getColumn();
            CellContentType cellContentType = info.getCellContentType();

            // The cell content is fetched, changed and then written back, so the container sees
            // the inserted reference.
            CellContent cellContent = containableContainer.getCellContent(row, column, cellContentType);
            cellContent.insertReference(info.getPartIndex(), sheet, info.getRow1(), info.isAbsoluteRow1(), info.getColumn1(), info.isAbsoluteColumn1(), info.getRow2(), info.isAbsoluteRow2(), info.getColumn2(), info.isAbsoluteColumn2(), info.getRowBurstModifier(), info.getColumnBurstModifier());
            containableContainer.setCellContent(row, column, cellContentType, cellContent);
        }

        // The base cleanup runs after all references are resolved, while the parts they point into
        // are still reachable.
        super.finishRead();
    }

    /**
     * Records a reference for later instead of resolving it now, because the target sheet may not
     * have been read yet. Row and column 1 and 2 are the two corners of the referenced area, each
     * with its own absolute flag.
     */
    void addReferenceExpression(ContainableContainer containableContainer, Row row, Column column, CellContentType cellContentType, int partIndex, int sheetID, int row1, boolean isAbsoluteRow1, int column1, boolean isAbsoluteColumn1, int row2, boolean isAbsoluteRow2, int column2, boolean isAbsoluteColumn2, BurstModifier rowBurstModifier, BurstModifier columnBurstModifier) {
        referenceExpressionsList.add(new ReferenceExpressionInfo(containableContainer, row, column, cellContentType, partIndex, sheetID, row1, isAbsoluteRow1, column1, isAbsoluteColumn1, row2, isAbsoluteRow2, column2, isAbsoluteColumn2, rowBurstModifier, columnBurstModifier));
    }

    /**
     * An immutable record of one deferred reference: the cell and content type that hold it, the
     * part index within that content, the target sheet id and the referenced area.
     */
    private class ReferenceExpressionInfo {
        private final ContainableContainer containableContainer;
        private final Row row;
        private final Column column;
        private final CellContentType cellContentType;
        private final int partIndex;
        private final int sheetID;
        private final int row1;
        private final boolean isAbsoluteRow1;
        private final int column1;
        private final boolean isAbsoluteColumn1;
        private final int row2;
        private final boolean isAbsoluteRow2;
        private final int column2;
        private final boolean isAbsoluteColumn2;
        private final BurstModifier rowBurstModifier;
        private final BurstModifier columnBurstModifier;

        ReferenceExpressionInfo(ContainableContainer containableContainer, Row row, Column column, CellContentType cellContentType, int partIndex, int sheetID, int row1, boolean isAbsoluteRow1, int column1, boolean isAbsoluteColumn1, int row2, boolean isAbsoluteRow2, int column2, boolean isAbsoluteColumn2, BurstModifier rowBurstModifier, BurstModifier columnBurstModifier) {
            this.containableContainer = containableContainer;
            this.row = row;
            this.column = column;
            this.cellContentType = cellContentType;
            this.partIndex = partIndex;
            this.sheetID = sheetID;
            this.row1 = row1;
            this.isAbsoluteRow1 = isAbsoluteRow1;
            this.column1 = column1;
            this.isAbsoluteColumn1 = isAbsoluteColumn1;
            this.row2 = row2;
            this.isAbsoluteRow2 = isAbsoluteRow2;
            this.column2 = column2;
            this.isAbsoluteColumn2 = isAbsoluteColumn2;
            this.rowBurstModifier = rowBurstModifier;
            this.columnBurstModifier = columnBurstModifier;
        }

        ContainableContainer getContainableContainer() {
            return containableContainer;
        }

        Row getRow() {
            return row;
        }

        Column getColumn() {
            return column;
        }

        CellContentType getCellContentType() {
            return cellContentType;
        }

        int getPartIndex() {
            return partIndex;
        }

        int getSheetID() {
            return sheetID;
        }

        int getRow1() {
            return row1;
        }

        boolean isAbsoluteRow1() {
            return isAbsoluteRow1;
        }

        int getColumn1() {
            return column1;
        }

        boolean isAbsoluteColumn1() {
            return isAbsoluteColumn1;
        }

        int getRow2() {
            return row2;
        }

        boolean isAbsoluteRow2() {
            return isAbsoluteRow2;
        }

        int getColumn2() {
            return column2;
        }

        boolean isAbsoluteColumn2() {
            return isAbsoluteColumn2;
        }

        BurstModifier getRowBurstModifier() {
            return rowBurstModifier;
        }

        BurstModifier getColumnBurstModifier() {
            return columnBurstModifier;
        }
    }
}
