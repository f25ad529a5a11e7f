/*
 * Prepares a report run against a database in two ordered steps. First, each design query that
 * names a hierarchy has its hierarchy data converted into a new temporary table, named by a random
 * UUID and bulk-loaded through PostgreSQLBulkImporter. That table is recorded in the shared
 * data-object-to-table mapping and in tempTables. Then the book group tree is walked down to each
 * sheet's data range and all nested sections and data ranges, and sections bound to a hierarchy
 * are copied once per extra hierarchy level. cleanup drops the recorded tables afterwards.
 */
package com.obvivio.spreadsheet.impl.run;

import com.obvivio.spreadsheet.impl.data.DataUniverse;
import com.obvivio.spreadsheet.impl.data.HierarchyDataObject;
import com.obvivio.spreadsheet.impl.report.data.DesignQuery;
import com.obvivio.spreadsheet.impl.report.design.BookGroup;
import com.obvivio.spreadsheet.impl.report.design.ContainableContainer;
import com.obvivio.spreadsheet.impl.report.design.ContentLossException;
import com.obvivio.spreadsheet.impl.report.design.DataRange;
import com.obvivio.spreadsheet.impl.report.design.Direction;
import com.obvivio.spreadsheet.impl.report.design.NotEnoughSpaceException;
import com.obvivio.spreadsheet.impl.report.design.Section;
import com.obvivio.spreadsheet.impl.report.design.SheetGroup;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

class PreProcess {
    private final List<String> tempTables = new ArrayList<>();
    private final DataUniverse universe = com.obvivio.spreadsheet.impl.data.PackageFactory.getDataUniverse();
    
    void prepareReport(BookGroup rootBookGroup, List<DesignQuery> designQueries, Connection conn, Map<String, String> dataObjectTableMapping) throws SQLException, ClassNotFoundException, IOException {
        // Conversion runs first so the mapping already holds the temporary tables when expansion
        // passes it to getDepth.
        convertHierarchyData(designQueries, conn, dataObjectTableMapping);
        processBookGroup(rootBookGroup, conn, dataObjectTableMapping);
    }
    
    void cleanup(Connection conn) throws SQLException {
        Statement statement = conn.createStatement();
        // Each drop runs on its own, so a failure for one table does not stop the rest.
        for (String table : tempTables) {
            try {
                statement.execute("DROP TABLE \"" + table + "\";");
            } catch(SQLException e) {
                // Ignore any errors. Table can't be dropped if it doesn't exist.
            }
        }
    }
    
    private void convertHierarchyData(final List<DesignQuery> designQueries, final Connection conn, final Map<String, String> dataObjectTableMapping) throws IOException, SQLException {
        for (DesignQuery query : designQueries) {
            if (query.getHierarchy() != null) {
                HierarchyDataObject hierarchyObj = universe.findDataObject(query.findDataObjectID()).findHierarchy(query.getHierarchy());
                // A random UUID gives each conversion its own table name.
                String newTempTable = UUID.randomUUID().toString();
                hierarchyObj.convert(newTempTable, conn, new PostgreSQLBulkImporter());

                // Replaces any table previously mapped for this data object ID with the new
                // temporary table.
                dataObjectTableMapping.put(hierarchyObj.getDataObjectID(), newTempTable);
                tempTables.add(newTempTable);
            }
        }
    }

    private void processBookGroup(BookGroup bookGroup, Connection conn, Map<String, String> dataObjectTableMapping) throws SQLException, ClassNotFoundException {
        for (int index = 0; index < bookGroup.size(); ++index) {
            // Nested book groups are walked recursively; items are sheet groups.
            if (bookGroup.isGroup(index)) {
                processBookGroup(bookGroup.getGroup(index), conn, dataObjectTableMapping);
            } else {
                processSheetGroup(bookGroup.getItem(index), conn, dataObjectTableMapping);
            }
        }
    }
    
    private void processSheetGroup(SheetGroup sheetGroup, Connection conn, Map<String, String> dataObjectTableMapping) throws SQLException, ClassNotFoundException {
        for (int index = 0; index < sheetGroup.size(); ++index) {
            if (sheetGroup.isGroup(index)) {
                processSheetGroup(sheetGroup.getGroup(index), conn, dataObjectTableMapping);
            } else {
                // Each sheet item's data range is the root container processed for that sheet.
                processContainableContainer(sheetGroup.getItem(index).getDataRange(), conn, dataObjectTableMapping);
            }
        }
    }
    
    private void processContainableContainer(ContainableContainer container, Connection conn, Map<String, String> dataObjectTableMapping) throws SQLException, ClassNotFoundException {
        // Only a container whose query names a hierarchy and whose section is not already a
        // hierarchy section is expanded.
        if (container.getQuery().getHierarchy() != null && !container.asSection().isHierarchySection()) {
            expandHierarchySection(container.asSection(), conn, dataObjectTableMapping);
        }

        // Children are collected as row sections, column sections, row data ranges, then column
        // data ranges, and each is processed recursively in that order.
        ArrayList<ContainableContainer> containables = new ArrayList<>();

        for (Section section : container.getSections(Direction.row)) {
            containables.add(section);
        }

        for (Section section : container.getSections(Direction.column)) {
            containables.add(section);
        }

        for (DataRange dataRange : container.getDataRanges(Direction.row)) {
            containables.add(dataRange);
        }

        for (DataRange dataRange : container.getDataRanges(Direction.column)) {
            containables.add(dataRange);
        }

        for (ContainableContainer nextContainer : containables) {
            processContainableContainer(nextContainer, conn, dataObjectTableMapping);
        }
    }

    private void expandHierarchySection(Section hierarchySection, Connection conn, Map<String, String> dataObjectTableMapping) throws SQLException {
        assert hierarchySection.getQuery().getHierarchy() != null;
        HierarchyDataObject hierarchy = universe.findDataObject(hierarchySection.getQuery().findDataObjectID()).findHierarchy(hierarchySection.getQuery().getHierarchy());
        // The depth is read through the mapping, which may now point the data object at a
        // temporary table made earlier.
        int hierarchyDepth = hierarchy.getRunHierarchy().getDepth(conn, dataObjectTableMapping);

        // Each level is a copy inserted after the previous one; the current section is the latest copy.
        Section currentSection = hierarchySection;
        // Depth d yields d-1 copies: with depth 3 the loop runs for levels 1 and 2, adding
        // sections named name-2 and name-3 after the original.
        for(int level = 1; level < hierarchyDepth; ++level) {
            Section newSection = currentSection.getCopier().copy();
            newSection.setName(hierarchySection.getName() + "-" + (level+1)); // named by level number
            try {
                // The offset is the current section's length and the level passed is level+1,
                // matching the name suffix. The returned section becomes the base for the next
                // copy.
                currentSection = currentSection.insertHierarchySection(newSection, currentSection.getLength(), true, level+1);
            } catch (NotEnoughSpaceException ex) {
                assert false : "Unexpected ContentLossException exception";
                // Both insertion exceptions are turned into an unchecked IllegalStateException,
                // since this method declares only SQLException.
                throw new IllegalStateException("Unexpected NotEnoughSpaceException exception");
            } catch (ContentLossException ex) {
                assert false : "Unexpected ContentLossException exception";
                throw new IllegalStateException("Unexpected ContentLossException exception");
            }
        }
    }
}
