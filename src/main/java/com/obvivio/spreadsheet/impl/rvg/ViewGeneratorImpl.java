package com.obvivio.spreadsheet.impl.rvg;

import com.obvivio.spreadsheet.impl.output.FileFormat;
import com.obvivio.spreadsheet.impl.output.Workbook;
import com.obvivio.spreadsheet.impl.output.Worksheet;
import com.obvivio.spreadsheet.impl.output.emitter.PackageFactory;
import com.obvivio.spreadsheet.impl.report.design.BookGroup;
import com.obvivio.spreadsheet.impl.report.design.CellContent;
import com.obvivio.spreadsheet.impl.report.design.CellContentType;
import com.obvivio.spreadsheet.impl.report.design.Column;
import com.obvivio.spreadsheet.impl.report.design.ContainableContainer;
import com.obvivio.spreadsheet.impl.report.design.Direction;
import com.obvivio.spreadsheet.impl.report.design.Row;
import com.obvivio.spreadsheet.impl.report.style.Format;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * View generator that walks the view report bursts and writes each book
 * as a workbook file, flushing rows incrementally where the format allows it.
 */
class ViewGeneratorImpl implements ViewGenerator {

    /**
     * flushRow starts at -1 and is reset to -1 for each sheet, so the first flush in a sheet
     * happens at row flushInterval - 1 or later.
     */
    private final Logger logger = Logger.getLogger(ViewGeneratorImpl.class.getName());
    // The flush pointer - -1 means flushing not started, otherwise 
    // this is the last flushed row.
    private int flushRow;
    // The flush interval
    private int flushInterval;
    private int maxStrings;
    private boolean flushing;
    // This object contains logic to evaluate the cell content
    private final CellContentEvaluator cellContentEvaluator = new CellContentEvaluator();
    // This class is the chart generator
    private final ViewChartGenerator chartGenerator = new ViewChartGenerator();
    // This class is the format generator
    private final FormatGenerator formatGenerator = new FormatGenerator();

    public ViewGeneratorImpl() {
        flushRow = -1;
        flushInterval = 10000;
        // Upper bound handed to the incremental save of each workbook.
        maxStrings = 50000;
    }

    @Override
    public void viewReport(BookGroup bookGroup, File file, FileFormat fileFormat)
            throws Exception {
        // Instantiate the view report from the bookgroup
        ViewReport viewReport = new ViewReport(bookGroup, new ViewQuery(bookGroup.getQuery()));
        // The view tree is initialized before the try, so closeQueries runs only once
        // initialization has succeeded.
        viewReport.init();
        try {
            // Do the real work here
            output(viewReport, file, fileFormat);
        } finally {
            // Queries are closed even when output fails partway, leaving earlier books already
            // written.
            viewReport.closeQueries();
        }
    }

    /**
     * Output a view report
     *
     * @param viewReport to output.
     */
    private void output(ViewReport viewReport, File file, FileFormat fileFormat)
            throws IOException, SQLException {
        burst(viewReport, file, fileFormat);
    }

    /**
     * Goes through the bursts of the holder argument until all the output content 
     * is processed.
     * 
     * @param burstHolder the holder to burst
     * @param file the file parent directory
     * @param fileFormat the file format
     * @throws IOException
     * @throws SQLException 
     */
    private void burst(BookGroupBurstHolder burstHolder, File file, FileFormat fileFormat)
            throws IOException, SQLException {
        int burstCount = burstHolder.getBurstCount();
        for (int i = 0; i < burstCount; i++) {
            output(burstHolder.getBurst(i), file, fileFormat);
        }
    }

    /**
     * Outputs the burst and all its content to the file
     * @param viewBookGroupBurst
     * @param file the parent directory
     * @param fileFormat
     */
    private void output(BookGroupBurst viewBookGroupBurst, File file, FileFormat fileFormat)
            throws IOException, SQLException {
        int contentCount = viewBookGroupBurst.getContentCount();
        for (int i = 0; i < contentCount; i++) {
            if (viewBookGroupBurst.isBurstHolder(i)) {
                burst(viewBookGroupBurst.getBurstHolder(i), file, fileFormat);
            } else {
                Workbook workbook = PackageFactory.createWorkbook();
                ViewBook viewBook = viewBookGroupBurst.getItem(i);
                // Determine if we should flush this
                flushing = workbook.canIncrementalSave(fileFormat);
                // If flushing, start the incremental save
                if (flushing) {
                    // The file name is the book name plus the format's default extension, placed
                    // inside the given directory.
                    workbook.activateIncrementalSave(new File(file, viewBook.getName() + fileFormat.getDefaultExtension()),
                            fileFormat, null, maxStrings);
                }
                // Do the bursting for the rest of the book
                burst(workbook, viewBook);
                if (!flushing) {
                    workbook.save(new File(file, viewBook.getName() + fileFormat.getDefaultExtension()), fileFormat);
                }
                // Closed after saving or after incremental output has finished; an exception
                // before this line leaves the workbook open.
                workbook.close();
            }
        }
    }

    /**
     * Goes through the bursts of the holder argument until all the output content is processed.
     * 
     * @param workbook the view workbook
     * @param viewBurstHolder the view burst holder
     * @throws SQLException
     * @throws IOException 
     */
    private void burst(Workbook workbook, SheetGroupBurstHolder viewBurstHolder)
            throws SQLException, IOException {
        int burstCount = viewBurstHolder.getBurstCount();
        for (int i = 0; i < burstCount; i++) {
            // Spiral down until the output content is reached.
            output(workbook, viewBurstHolder.getBurst(i));
        }
    }

    private void output(Workbook workbook, SheetGroupBurst viewSheetGroupBurst)
            throws SQLException, IOException {
        int contentCount = viewSheetGroupBurst.getContentCount();
        for (int i = 0; i < contentCount; i++) {
            if (viewSheetGroupBurst.isBurstHolder(i)) {
                burst(workbook, viewSheetGroupBurst.getBurstHolder(i));
            } else {
                output(workbook, viewSheetGroupBurst.getItem(i));
            }
        }
    }

    /**
     * Adds a worksheet for the view sheet and outputs its content.
     *
     * @param workbook
     * @param sheet
     * @throws SQLException
     * @throws IOException
     */
    private void output(Workbook workbook, ViewSheet sheet)
            throws SQLException, IOException {
        // This is the global last flushed row
        flushRow = -1;
        // Add a worksheet.
        Worksheet worksheet = workbook.getSheets().addWorksheet(sheet.getName());
        // Initialize the dimension of the worksheet
        worksheet.setDimension(worksheet.getRange(0, 0, sheet.getLength(Direction.row), sheet.getLength(Direction.column)));
        // Output the sheet
        output(worksheet, sheet);
    }

    /**
     * Iterate through the content of the container, outputting nested containers,
     * rows and charts.
     * @param worksheet the worksheet being edited
     * @param viewContainableContainer the container being output
     * @throws SQLException
     * @throws IOException 
     */
    private void output(Worksheet worksheet, ViewContainableContainer viewContainableContainer)
            throws SQLException, IOException {
        // A container reachable from both a row and a column path is written once; the flag is set
        // before recursing, so cycles also stop here.
        if (viewContainableContainer.isOutputProcessed()) {
            return;
        }
        viewContainableContainer.setOutputProcessed();
        // Output the nested containers of the column content first
        for (ViewContainable viewContainable : viewContainableContainer.getContent(Direction.column)) {
            if (viewContainable.getDesignContainable().isContainableContainer()) {
                output(worksheet, viewContainable.asViewContainableContainer());
            }
        }
        // Output the rows
        int viewRow = viewContainableContainer.getPosition(Direction.row);
        // viewRow tracks the sheet row. Rows add 1, while nested containers and data ranges add
        // their row length, so data ranges only reserve space on this pass.
        for (ViewContainable viewContainableObject : viewContainableContainer.getOutputContent(Direction.row)) {
            if (viewContainableObject.getDesignContainable().isRow()) {
                outputRow(worksheet, viewContainableContainer, viewContainableObject.asViewRow(), viewRow);
                // Flushing uses the row's own view position, not viewRow, and only for containers
                // that allow it.
                if (flushing && viewContainableContainer.isFlushable()) {
                    flush(worksheet, viewContainableObject.getPosition(Direction.row));
                }
                viewRow++;
            } else if (viewContainableObject.getDesignContainable().isContainableContainer()
                    && !viewContainableObject.getDesignContainable().isDataRange()) {
                output(worksheet, viewContainableObject.asViewContainableContainer());
                viewRow += viewContainableObject.getLength(Direction.row);
            } else if (viewContainableObject.getDesignContainable().isDataRange()) {
                viewRow += viewContainableObject.getLength(Direction.row);
            }
        }
        // Now output the charts
        chartGenerator.generateCharts(worksheet, viewContainableContainer);
    }

    /**
     * This outputs a row on the sheet
     * 
     * @param worksheet the worksheet being edited
     * @param viewContainableContainer the view object container
     * @param viewRow the view row
     * @param rowPosition row position of output row
     * @throws SQLException 
     */
    private void outputRow(Worksheet worksheet, ViewContainableContainer viewContainableContainer,
            ViewRow viewRow, int rowPosition) throws SQLException {
        // Grab the design containable container for easy access
        ContainableContainer designContainableContainer = viewContainableContainer.getDesignContainable();
        // Get the design row
        Row designRow = viewRow.getDesignContainable().asRow();
        int viewColumn = viewContainableContainer.getPosition(Direction.column);
        for (ViewContainable viewContainable : viewContainableContainer.getOutputContent(Direction.column)) {
            if (viewContainable.getDesignContainable().isColumn()) {
                Column column = viewContainable.getDesignContainable().asColumn();
                CellContent cc = getCellContent(viewContainableContainer, designRow, column);
                // No matching cell content leaves the cell without a value, but its format is
                // still applied below.
                Object content = cc != null ? cellContentEvaluator.evaluateCellContent(viewContainableContainer, cc,
                        designRow.getSheetPosition(), column.getSheetPosition()) : null;
                if (content != null) {
                    if (logger.isLoggable(Level.FINEST)) {
                        logger.finest("OUTPUT (" + rowPosition + "," + viewColumn + ") = " + content);
                    }
                    if (cc.isFormula()) {
                        String contentStr = content.toString();
                        // A leading '=' is dropped before setFormula, so "=A1+1" is stored as
                        // "A1+1".
                        if (contentStr.length() > 0 && contentStr.charAt(0) == '=') {
                            contentStr = contentStr.substring(1);
                        }
                        worksheet.getCell(rowPosition, viewColumn).setFormula(contentStr);
                    } else if (cc.isString()) {
                        String contentStr = content.toString();
                        // A leading apostrophe marks literal text and is removed, so "'007" is
                        // stored as the string "007".
                        if (contentStr.length() > 0 && contentStr.charAt(0) == '\'') {
                            contentStr = contentStr.substring(1);
                        }
                        worksheet.getCell(rowPosition, viewColumn).setValue(contentStr);
                    } else if (content instanceof Number) {
                        worksheet.getCell(rowPosition, viewColumn).setValue((Number) content);
                    } else {
                        worksheet.getCell(rowPosition, viewColumn).setValue(content.toString());                        
                    }
                }
                // Get the effective format for the design row/col in the context
                Format format = designContainableContainer.getEffectiveFormat(designRow, column);
                // Format the cell
                if (!format.isEmpty()) {
                    formatGenerator.fillFormat(format, worksheet.getCell(rowPosition, viewColumn));
                }
                viewColumn++;
            } else {
                // Non-column content, such as a nested container, skips its full column length so
                // that later columns stay aligned.
                viewColumn += viewContainable.getLength(Direction.column);
            }

        }
    }

    /**
     * Will flush if the row number exceeds the interval. The last flushed row is maintained
     * so flush will effectively occur every interval rows.
     *
     * @param row the row to allow for flushing.
     * @throws IOException
     */
    private void flush(Worksheet worksheet, int row) throws IOException {
        // With an interval of 10000 starting from -1, the first flush is at row 9999 or later and
        // the next at 19999 or later. Rows up to the flushed row are marked finished before the
        // workbook is flushed.
        if (flushing && row >= flushRow + flushInterval) {
            if (logger.isLoggable(Level.FINE)) {
                logger.fine("FLUSH " + row);
            }
            flushRow = row;
            worksheet.setFinishedRow(row);
            worksheet.getWorkbook().flush();
        }
    }

    /**
     * Returns the first non-empty cell content that applies to the container's
     * burst position, checking corners first, then edges, then the center.
     *
     * @param viewContainableContainer
     * @param row
     * @param column
     * @return the cell content, or null if none applies
     */
    private CellContent getCellContent(ViewContainableContainer viewContainableContainer, Row row, Column column) {
        // Grab the design containable container for easy access
        ContainableContainer designContainableContainer = viewContainableContainer.getDesignContainable();
        CellContent cc;
        // Corners are checked first, then edges, then center; a corner applies only when the burst
        // is first or last on both axes, so it wins over an edge at the same position.
        if ((cc = designContainableContainer.getCellContent(row, column, CellContentType.topLeft)) != null && !cc.isEmpty()
                && viewContainableContainer.isFirstBurst(Direction.row) && viewContainableContainer.isFirstBurst(Direction.column)) {
            return cc;
        } else if ((cc = designContainableContainer.getCellContent(row, column, CellContentType.topRight)) != null && !cc.isEmpty()
                && viewContainableContainer.isFirstBurst(Direction.row) && viewContainableContainer.isLastBurst(Direction.column)) {
            return cc;
        } else if ((cc = designContainableContainer.getCellContent(row, column, CellContentType.bottomLeft)) != null && !cc.isEmpty()
                && viewContainableContainer.isLastBurst(Direction.row) && viewContainableContainer.isFirstBurst(Direction.column)) {
            return cc;
        } else if ((cc = designContainableContainer.getCellContent(row, column, CellContentType.bottomRight)) != null && !cc.isEmpty()
                && viewContainableContainer.isLastBurst(Direction.row) && viewContainableContainer.isLastBurst(Direction.column)) {
            return cc;
        } else if ((cc = designContainableContainer.getCellContent(row, column, CellContentType.top)) != null && !cc.isEmpty()
                && viewContainableContainer.isFirstBurst(Direction.row)) {
            return cc;
        } else if ((cc = designContainableContainer.getCellContent(row, column, CellContentType.left)) != null && !cc.isEmpty()
                && viewContainableContainer.isFirstBurst(Direction.column)) {
            return cc;
        } else if ((cc = designContainableContainer.getCellContent(row, column, CellContentType.bottom)) != null && !cc.isEmpty()
                && viewContainableContainer.isLastBurst(Direction.row)) {
            return cc;
        } else if ((cc = designContainableContainer.getCellContent(row, column, CellContentType.right)) != null && !cc.isEmpty()
                && viewContainableContainer.isLastBurst(Direction.column)) {
            return cc;
        } else if ((cc = designContainableContainer.getCellContent(row, column, CellContentType.center)) != null && !cc.isEmpty()) {
            return cc;
        }
        return null;
    }
    
}
