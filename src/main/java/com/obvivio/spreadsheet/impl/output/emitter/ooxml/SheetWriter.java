/*
 * Serializes one sheet of the workbook model as a SpreadsheetML part: chart sheets in a single
 * pass, and worksheets either in one pass or streamed in pieces. For worksheets, startWrite emits
 * everything up to the opening sheetData tag. writeSheetData then appends row and cell elements
 * for the rows available, and finishWrite closes sheetData and appends protection, merges,
 * conditional formats, validations, hyperlinks, page setup, breaks, the drawing and pivot
 * relations. flush may write the header and then finished rows several times before write
 * completes the part; the flushing and finishedWriting flags keep the header and the trailer to
 * one emission each. Ranges reaching past Constants.MAX_ROW or Constants.MAX_COL are clipped,
 * clipped data is reported to the document writer as lost, and related parts are registered on the
 * Context, which returns the relationship ids written here.
 */
package com.obvivio.spreadsheet.impl.output.emitter.ooxml;

import com.obvivio.spreadsheet.impl.ooxml.writer.Context;
import com.obvivio.spreadsheet.impl.ooxml.writer.DocumentWriterLostData;
import com.obvivio.spreadsheet.impl.ooxml.writer.Writer;
import com.obvivio.spreadsheet.impl.ooxml.writer.XmlWriter;
import com.obvivio.spreadsheet.impl.output.Cell;
import com.obvivio.spreadsheet.impl.output.ColorScaleCriterion;
import com.obvivio.spreadsheet.impl.output.Column;
import com.obvivio.spreadsheet.impl.output.DataBarCriterion;
import com.obvivio.spreadsheet.impl.output.IconSetCriterion;
import com.obvivio.spreadsheet.impl.output.Range;
import com.obvivio.spreadsheet.impl.output.Row;
import com.obvivio.spreadsheet.impl.output.SummaryColumn;
import com.obvivio.spreadsheet.impl.output.SummaryRow;
import com.obvivio.spreadsheet.impl.output.ValidationAlertStyle;
import com.obvivio.spreadsheet.impl.output.ValidationOperator;
import com.obvivio.spreadsheet.impl.output.emitter.CachedFormat;
import com.obvivio.spreadsheet.impl.output.emitter.CachedFormatCondition;
import com.obvivio.spreadsheet.impl.output.emitter.CachedValidation;
import com.obvivio.spreadsheet.impl.output.emitter.CellCollectionImpl;
import com.obvivio.spreadsheet.impl.output.emitter.CellImpl;
import com.obvivio.spreadsheet.impl.output.emitter.ChartSheetImpl;
import com.obvivio.spreadsheet.impl.output.emitter.ChartSheetProtectionImpl;
import com.obvivio.spreadsheet.impl.output.emitter.ChartSheetViewImpl;
import com.obvivio.spreadsheet.impl.output.emitter.ColumnImpl;
import com.obvivio.spreadsheet.impl.output.emitter.FormatConditionCache;
import com.obvivio.spreadsheet.impl.output.emitter.FormatConditionType;
import com.obvivio.spreadsheet.impl.output.emitter.HyperlinkImpl;
import com.obvivio.spreadsheet.impl.output.emitter.PageBreaks;
import com.obvivio.spreadsheet.impl.output.emitter.PageSetupImpl;
import com.obvivio.spreadsheet.impl.output.emitter.PaneImpl;
import com.obvivio.spreadsheet.impl.output.emitter.RangeImpl;
import com.obvivio.spreadsheet.impl.output.emitter.RowImpl;
import com.obvivio.spreadsheet.impl.output.emitter.RowsImpl;
import com.obvivio.spreadsheet.impl.output.emitter.SheetImpl;
import com.obvivio.spreadsheet.impl.output.emitter.ValidationCache;
import com.obvivio.spreadsheet.impl.output.emitter.Value;
import com.obvivio.spreadsheet.impl.output.emitter.WorksheetImpl;
import com.obvivio.spreadsheet.impl.output.emitter.WorksheetProtectionImpl;
import com.obvivio.spreadsheet.impl.output.emitter.WorksheetViewImpl;
import com.obvivio.spreadsheet.impl.output.emitter.pivot.PivotTableImpl;
import com.obvivio.spreadsheet.impl.output.emitter.pivot.ooxml.PivotTableWriter;
import com.obvivio.spreadsheet.impl.output.pivot.PivotTables;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Set;

/**
 * Writes a Sheet to the OOXML format
 */
class SheetWriter implements Writer {

    /**
     * Names of the XML elements this writer emits, spelled exactly as they appear in the
     * SpreadsheetML markup.
     */
    enum Element {
        worksheet, chartsheet, dimension, sheetViews, sheetView, sheetFormatPr, sheetData, row, c, f, is, t, v, drawing,
        conditionalFormatting, cfRule, color, iconSet, colorScale, dataBar, cfvo, formula, cols, col, hyperlinks, hyperlink,
        pane, selection, autoFilter, filterColumn, customFilters, customFilter, filters, filter, top10, sheetPr, pageSetUpPr,
        outlinePr, rowBreaks, colBreaks, brk, mergeCells, mergeCell, sheetProtection, dataValidations, dataValidation, formula1,
        formula2
    }

    /**
     * Attribute names for the same markup; a name that needs a namespace prefix uses an underscore
     * where the colon belongs.
     */
    enum Attribute {
        xmlns, xmlns_r, ref, tabSelected, workbookViewId, defaultRowHeight, defaultColWidth, zeroHeight, r, spans, t, bottom,
        aca, bx, ca, del1, del2, dt2D, dtr, r1, r2, si, r_id, sqref, dxfId, operator, type, priority, stopIfTrue, aboveAverage,
        equalAverage, rank, timePeriod, text, stdDev, iconSet, reverse, showValue, gte, bestFit, collapsed, customWidth,
        customHeight, hidden, max, min, outlineLevel, style, width, tooltip, location, showFormulas, showGridLines, showZeros,
        showRowColHeaders, showOutlineSymbols, zoomScale, topLeftCell, rightToLeft, defaultGridColor, activePane, state,
        xSplit, ySplit, activeCell, activeCellId, pane, ht, s, customFormat, colId, blank, val, and, filterVal, percent,
        codeName, enableFormatConditionsCalculation, filterMode, published, syncHorizontal, syncRef, syncVertical,
        transitionEntry, transitionEvaluation, autoPageBreaks, fitToPage, applyStyles, summaryBelow, summaryRight, count,
        manualBreakCount, id, man, display, gridLinesSet, password, autoFilter, deleteColumns, deleteRows, formatCells, formatColumns,
        formatRows, insertColumns, insertHyperlinks, insertRows, objects, pivotTables, scenarios, selectLockedCells,
        selectUnlockedCells, sheet, sort, content, zoomToFit, errorStyle, allowBlank, showInputMessage, showErrorMessage, errorTitle, error,
        promptTitle, prompt;

        @Override
        public String toString() {
            // Turns the underscore back into the prefix separator, so xmlns_r is written as
            // xmlns:r and r_id as r:id; names without an underscore pass through unchanged.
            return name().replace('_', ':');
        }
    }

    /**
     * Supplies workbook-wide numbers: format indexes for rows, cells and columns, differential
     * format indexes for conditional formats, and shared formula ids.
     */
    private final WorkbookWriter workbookWriter;
    private final SheetImpl sheet;
    /**
     * Writes the color child elements inside colorScale and dataBar rules.
     */
    private final ColorSmlWriter colorElementWriter = new ColorSmlWriter(Element.color);
    /**
     * Set from the Context in write or startWrite; every writeXxx helper writes through it, so one
     * of those two must run before any helper.
     */
    private XmlWriter xml;
    /**
     * Becomes true on the first flush, which has already written the header; after that, write
     * must not start the document again and clears the sheet once the part is complete.
     */
    private boolean flushing;
    /**
     * Guards writeWorksheet so the trailer and the closing of the document happen only once, even
     * if write is called again.
     */
    private boolean finishedWriting;

    /**
     * Only stores the sheet and the workbook writer; no output is produced until flush or write
     * runs.
     */
    SheetWriter(SheetImpl sheet, WorkbookWriter workbookWriter) {
        this.sheet = sheet;
        this.workbookWriter = workbookWriter;
    }

    private WorkbookWriter getWorkbookWriter() {
        return workbookWriter;
    }

    /**
     * For performance reasons we might dump the data during the building of
     * the spreadsheet. In this case, the flush method is called to
     * drop the data from memory after it has been written.
     */
    @Override
    public void flush(Context context, boolean finished) throws IOException {
        // Chart sheets hold no cell data, so there is nothing to stream early; write produces them
        // whole.
        if (sheet instanceof ChartSheetImpl) {
            return;
        }

        // Only the first flush writes the header up to the opening sheetData tag.
        if (!flushing) {
            flushing = true;
            startWrite(context);
        }

        // Rows reach the output before truncate is asked to drop them from the cell cache, and
        // truncate receives the same finished flag.
        writeSheetData(context, finished);
        ((WorksheetImpl) sheet).getCellCache().truncate(finished);
    }

    /**
     * returns true if there are cached rows to flush
     */
    @Override
    public boolean needsFlush(Context context) {
        // Only worksheets cache rows, so a chart sheet always reports false.
        return (sheet instanceof WorksheetImpl) && ((WorksheetImpl) sheet).getCellCache().getRowCount() > 0;
    }

    /**
     * Write the Sheet to the OutputStream
     */
    @Override
    public void write(Context context) throws IOException {

        // Chart sheets are written only from here, so the writer is taken from the context even
        // when a flush has already set it for a worksheet.
        this.xml = context.getXmlWriter();

        if (sheet instanceof ChartSheetImpl) {
            writeChartSheet(context);
        } else {
            writeWorksheet(context);
        }

        // clean up memory
        if (sheet.getWorkbook().isDestroyDataOnWrite()) {
            // Runs after the whole part has been written, so nothing above still needs the sheet's
            // data.
            sheet.destroy();
        }
    }

    /**
     * If there is a reason to skip the writer for performance reasons, then the
     * emitter needs to override this method.
     */
    @Override
    public boolean needsWrite(Context context) {
        // Sheets are never skipped by this writer.
        return true;
    }

    @Override
    public String getContentTypeDescription() {
        // The content type depends only on the sheet kind and matches the root element write
        // emits: chartsheet or worksheet.
        if (sheet instanceof ChartSheetImpl) {
            return "application/vnd.openxmlformats-officedocument.spreadsheetml.chartsheet+xml";
        } else {
            return "application/vnd.openxmlformats-officedocument.spreadsheetml.worksheet+xml";
        }
    }

    private void writeWorksheet(Context context) throws IOException {
        // A call after the part has been finished writes nothing.
        if (finishedWriting) {
            return;
        }

        // Without an earlier flush, the header has not been written yet.
        if (!flushing) {
            startWrite(context);
        }

        // finished is true here, so every remaining cached row is written regardless of the
        // sheet's finished-row mark.
        writeSheetData(context, true);
        finishWrite(context);
        finishedWriting = true;

        // After streaming, the sheet's data is cleared once the closing tags are out.
        if (flushing) {
            ((WorksheetImpl) sheet).clear();
        }
    }

    private void writeChartSheet(Context context) throws IOException {
        // Chart sheets follow a short fixed sequence: properties, views, protection, page setup
        // and the drawing that holds the chart.
        xml.startDocument(Element.chartsheet);
        xml.writeUnescapedAttribute(Attribute.xmlns, "http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        xml.writeUnescapedAttribute(Attribute.xmlns_r, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        xml.writeNewline();

        writeSheetProperties();

        writeChartSheetViews(context);
        writeChartSheetProtection();
        writePageSetup(context);
        writeDrawing(context);

        xml.writeNewline();
        xml.finishDocument();
        xml.close();
    }

    private void startWrite(Context context) throws IOException {
        // write the beginning of the document

        assert sheet instanceof WorksheetImpl : "not a worksheet";
        // Local shadow of the field, cast once because only worksheets reach this method.
        WorksheetImpl sheet = (WorksheetImpl) this.sheet;

        // The writer is taken from the context here as well, because during flushing this runs
        // before write has set the field.
        xml = context.getXmlWriter();
        xml.startDocument(Element.worksheet);
        xml.writeUnescapedAttribute(Attribute.xmlns, "http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        xml.writeUnescapedAttribute(Attribute.xmlns_r, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        xml.writeNewline();
        xml.writeNewline();

        // sheetPr comes first in the worksheet element sequence, so it is written before the
        // dimension.
        writeSheetProperties();

        // determine the used range for the dimension and row information
        RangeImpl usedRange = null;
        // While flushing, the in-memory used range may not cover every row of the sheet, so the
        // range comes from the sheet's recorded dimension; a null dimension leaves the dimension
        // element out.
        if (flushing) {
            Range dimension = sheet.getDimension();
            if (dimension != null) {
                usedRange = sheet.getRange(dimension.getRowIndex(), dimension.getColumnIndex(), dimension.getLastRowIndex(), dimension.getLastColumnIndex());
            }
        } else {
            usedRange = sheet.getUsedRange();
        }

        // write the dimension
        if (usedRange != null) {
            xml.startElement(Element.dimension);
            // A dimension reaching past the sheet limits is clipped and the clipping is reported
            // as lost data; usedRange is replaced only when clipping changed it.
            RangeImpl validRange = fixIfInvalid(usedRange);
            if (!usedRange.equals(validRange)) {
                context.getDocumentWriter().setLostData(DocumentWriterLostData.boundariesExceeded);
                usedRange = validRange;
            }
            xml.writeUnescapedAttribute(Attribute.ref, usedRange.toString());
            xml.finishElement(Element.dimension);
            xml.writeNewline();
        }

        // Views, sheet format properties and column definitions must precede sheetData in the
        // worksheet sequence.
        writeWorksheetViews(context);
        writeSheetFormatProperties();

        writeCols(context);

        // cell data
        xml.startElement(Element.sheetData);
        // sheetData is left open here; writeSheetData appends rows into it and finishWrite closes
        // it.
        xml.writeNewline();
    }

    private void finishWrite(Context context) throws IOException {
        // write the end of the document

        assert sheet instanceof WorksheetImpl : "not a worksheet";
        // Closing sheetData comes first, because the elements below follow the cell data in the
        // order the worksheet schema requires.
        xml.finishElement(Element.sheetData);
        xml.writeNewline();

        writeWorksheetProtection();

        writeAutoFilter(context);

        writeMergeCells();

        writeConditionalFormatting(context);
        writeDataValidations(context);
        writeHyperlinks(context);
        writePageSetup(context);
        writeRowBreaks();
        writeColBreaks();
        writeDrawing(context);
        writePivotRanges(context);


        xml.writeNewline();
        xml.finishDocument();
        xml.close();
    }

    private void writeSheetData(Context context, boolean finished) throws IOException {

        WorksheetImpl sheet = (WorksheetImpl) this.sheet;
        // An empty cell cache writes nothing, including when this is called again after everything
        // has been flushed.
        if (sheet.getCellCache().getRowCount() == 0) {
            return;
        }

        RangeImpl usedRange = sheet.getUsedRange();

        // drop out early if no row of the used range is finished yet
        if (!finished && sheet.getFinishedRow() < usedRange.getRowIndex()) {
            return;
        }

        // we may only be able to write data through the finished row
        if (!finished && usedRange.getLastRowIndex() > sheet.getFinishedRow()) {
            // Example: used rows 0 to 99 with finished row 49 on a call that is not final are
            // narrowed to rows 0 to 49; later rows stay cached for a later call.
            usedRange = sheet.getRange(usedRange.getRowIndex(), usedRange.getColumnIndex(), sheet.getFinishedRow(), usedRange.getLastColumnIndex());
        }

        RangeImpl validRange = fixIfInvalid(usedRange);
        // fixIfInvalid returns the same instance when nothing needs clipping, so this identity
        // comparison detects any change it made.
        if (usedRange != validRange) {
            context.getDocumentWriter().setLostData(DocumentWriterLostData.boundariesExceeded);
        }
        usedRange = validRange;

        RowsImpl rows = usedRange.getRows();

        // The sheet's row defaults decide whether a row without content still needs its own
        // element.
        double defaultSize = sheet.getRowInfo().getDefaultSize();
        boolean defaultHide = sheet.getRowInfo().getDefaultHide();
        CachedFormat defaultFormat = sheet.getWorkbook().getDefaultFormat();

        for (Row row : rows) {
            RowImpl rowImpl = (RowImpl) row;

            // determine if it has content and not just formatting
            boolean hasContent = false;
            // Stops at the first cell that has a value or any format other than the workbook
            // default.
            for (Cell cell : rowImpl) {
                CellImpl cellImpl = (CellImpl) cell;
                if ((cellImpl.getValue() != null) || (!cellImpl.getCachedFormat().equals(defaultFormat))) {
                    hasContent = true;
                    break;
                }
            }

            CachedFormat cachedFormat = rowImpl.getCachedFormat();
            // Format index 0 is treated as the default style: it is neither written nor a reason
            // on its own to write the row.
            int formatIndex = getWorkbookWriter().getFormatIndex(cachedFormat);
            int index = rowImpl.getIndex();
            double height = rowImpl.getHeight();
            int outlineLevel = rowImpl.getOutlineLevel();
            boolean hidden = rowImpl.isHidden();
            boolean showDetail = rowImpl.isShowDetail();

            // do we need to write the row at all?
            if (hasContent || height != defaultSize || hidden != defaultHide
                    || outlineLevel != 0 || !showDetail || formatIndex != 0) {
                xml.startElement(Element.row);
                // Row numbers in the markup are 1-based, so index 0 becomes r="1".
                xml.writeAttribute(Attribute.r, index + 1);

                if (formatIndex != 0) {
                    // customFormat marks the s style as applying to the row itself.
                    xml.writeAttribute(Attribute.s, formatIndex);
                    xml.writeAttribute(Attribute.customFormat, true);
                }

                if (height != defaultSize) {
                    xml.writeAttribute(Attribute.ht, height);
                }

                // A collapsed row, one whose showDetail is false, is also written as hidden,
                // alongside the collapsed flag further down.
                if (hidden || !showDetail) {
                    xml.writeAttribute(Attribute.hidden, true);
                }

                // customHeight is set whenever the height differs from the default or the row is
                // not auto-fit, so a fixed row of default height keeps its height too.
                if (height != defaultSize || !rowImpl.isAutoFit()) {
                    xml.writeAttribute(Attribute.customHeight, true);
                }

                if (outlineLevel != 0) {
                    xml.writeAttribute(Attribute.outlineLevel, outlineLevel);
                }

                if (!showDetail) {
                    xml.writeAttribute(Attribute.collapsed, true);
                }

                // A row that only differs in row-level attributes gets an empty row element with
                // no cells.
                if (hasContent) {
                    writeCells(context, rowImpl);
                }

                xml.finishElement(Element.row);
                xml.writeNewline();
            }
        }
    }

    /**
     * Emits one c element for each cell of the row that has a value or a format differing from its
     * column's format, and encodes the value according to its type.
     */
    private void writeCells(Context context, Row row) throws IOException {
        WorkbookWriter workbookWriter = getWorkbookWriter();

        for (Cell cell : row) {
            CellImpl cellImpl = (CellImpl) cell;
            CachedFormat cachedFormat = cellImpl.getCachedFormat();
            Value value = cellImpl.getValue();
            int formatIndex = workbookWriter.getFormatIndex(cachedFormat);
            // The column's format index is the baseline: a cell without a value whose format
            // matches it needs no element of its own.
            int formatIndexColumn = workbookWriter.getFormatIndex(cellImpl.getEntireColumn().getCachedFormat());

            // don't store the format for the cell if the format is the same as the
            // format for the column.  we still need to write the cell though if
            // it has data
            if ((value == null) && (formatIndex == formatIndexColumn)) {
                continue;
            }

            xml.startElement(Element.c);
            // The cell's string form is its reference text, used as the r attribute.
            xml.writeUnescapedAttribute(Attribute.r, cellImpl.toString());

            // Index 0 is left implicit, as it is for rows.
            if (formatIndex != 0) {
                xml.writeAttribute(Attribute.s, formatIndex);
            }

            if (value != null) {
                switch (value.getType()) {

                    // Numbers and dates carry no t attribute, which marks them as numeric, and
                    // write their text escaped.
                    case number:
                    case date:
                        xml.startElement(Element.v);
                        xml.writeText(value.getText());
                        xml.finishElement(Element.v);
                        break;
                    case logical:
                        // Booleans use t="b" and write their value text without escaping.
                        xml.writeUnescapedAttribute(Attribute.t, Types.ST_CellType.b.toString());
                        xml.startElement(Element.v);
                        xml.writeUnescapedText(value.getText());
                        xml.finishElement(Element.v);
                        break;
                    case text:
                        // Text is not written inline: t="s" and the value's index, which points
                        // into the shared strings table.
                        xml.writeUnescapedAttribute(Attribute.t, Types.ST_CellType.s.toString());
                        xml.startElement(Element.v);
                        xml.writeUnescapedText(Integer.toString(value.getIndex()));
                        xml.finishElement(Element.v);
                        break;
                    case error:
                        // Errors use t="e" and write their text escaped.
                        xml.writeUnescapedAttribute(Attribute.t, Types.ST_CellType.e.toString());
                        xml.startElement(Element.v);
                        xml.writeText(value.getText());
                        xml.finishElement(Element.v);
                        break;
                    case formula:
                        // A plain formula writes only its text inside f; no cached result goes
                        // into a v element.
                        xml.startElement(Element.f);
                        xml.writeText(value.getText());
                        xml.finishElement(Element.f);
                        break;
                    case sharedFormula: {
                        xml.startElement(Element.f);
                        xml.writeUnescapedAttribute(Attribute.t, Types.ST_CellFormulaType.shared.toString());

                        RangeImpl applicableRange = value.getApplicableRange();
                        assert applicableRange != null : "shared formula range reference was null";

                        // only the top-left cell of the shared range carries the range
                        // reference and the formula text
                        RangeImpl validRange = fixIfInvalid(applicableRange);
                        // Example: for a shared range B2:B10, cell B2 gets ref="B2:B10" and the
                        // formula text, while B3 to B10 get only t and si; the check uses the
                        // top-left corner of the clipped range.
                        boolean allRef = (validRange.getRowIndex() == cellImpl.getRowIndex()) && (validRange.getColumnIndex() == cellImpl.getColumnIndex());
                        if (allRef) {
                            xml.writeUnescapedAttribute(Attribute.ref, validRange.toString());
                        }

                        // The id is looked up from the range stored on the value, not from the
                        // clipped copy, and written as si on every cell of the shared formula.
                        int sharedFormulaRangeId = getWorkbookWriter().getSharedFormulaRangeId(applicableRange);
                        xml.writeAttribute(Attribute.si, sharedFormulaRangeId);

                        if (allRef) {
                            xml.writeText(value.getText());
                        }

                        xml.finishElement(Element.f);
                        break;
                    }
                    case arrayFormula: {
                        xml.startElement(Element.f);
                        xml.writeUnescapedAttribute(Attribute.t, Types.ST_CellFormulaType.array.toString());

                        RangeImpl applicableRange = value.getApplicableRange();
                        assert applicableRange != null : "array formula range reference was null";

                        // clip the range reference to the limits of Excel2007
                        RangeImpl validRange = fixIfInvalid(applicableRange);

                        // Unlike shared formulas, each cell holding an array formula writes both
                        // ref and the formula text.
                        xml.writeUnescapedAttribute(Attribute.ref, validRange.toString());
                        xml.writeText(value.getText());

                        xml.finishElement(Element.f);
                        break;
                    }

                    default:
                        // Any value type not handled above aborts the write.
                        throw new IllegalStateException("Unknown ValueType '" + value.getType() + "' encountered");
                }
            }

            xml.finishElement(Element.c);
        }
    }

    private void writeDrawing(Context context) throws IOException {
        DrawingWriter writer = new DrawingWriter(sheet);
        // A chart sheet always gets a drawing part; a worksheet gets one only when it has shapes.
        if (sheet instanceof ChartSheetImpl || ((WorksheetImpl) sheet).getShapes().size() > 0) {
            // The number is the 1-based position of the sheet in the workbook: the sheet at list
            // position 2 gets /xl/drawings/drawing3.xml.
            int sheetIndex = sheet.getWorkbook().getSheets().indexOf(sheet) + 1;
            String drawingPath = "/xl/drawings/drawing" + sheetIndex + ".xml";
            // Registers the drawing writer as a related part; the relationship id returned here is
            // what the drawing element refers to through r:id.
            String relId = context.addRelatedWrite(writer, Constants.RELATIONSHIP_DRAWING, drawingPath);
            xml.writeNewline();
            xml.startElement(Element.drawing);
            xml.writeAttribute(Attribute.r_id, relId);
            xml.finishElement(Element.drawing);
            xml.writeNewline();
        }
    }

    /**
     * Registers one related pivot table part for each pivot table of the worksheet; nothing is
     * written into the worksheet markup itself.
     */
    private void writePivotRanges(Context context) throws IOException {
        assert sheet instanceof WorksheetImpl;
        PivotTables pivotTables = ((WorksheetImpl) sheet).getPivotTables();
        for (int i = 0; i < pivotTables.getCount(); i++) {
            PivotTableWriter writer = com.obvivio.spreadsheet.impl.output.emitter.pivot.ooxml.PackageFactory.createPivotTableWriter(
                (PivotTableImpl) pivotTables.get(i), getWorkbookWriter());

            // The part number comes from the document writer, not from the loop index i.
            int pivotTableID = ((DocumentWriterImpl) context.getDocumentWriter()).getPivotTableID();

            String pivotPath = "/xl/pivotTables/pivotTable" + pivotTableID + ".xml";

            context.addRelatedWrite(writer, Constants.RELATIONSHIP_PIVOT_TABLE, pivotPath);
        }
    }

    /**
     * Groups adjacent columns of the used range that have identical settings into runs and writes
     * one col element per run, skipping columns whose settings are all default.
     */
    private void writeCols(Context context) throws IOException {
        WorksheetImpl sheet = (WorksheetImpl) this.sheet;
        double defaultSize = sheet.getColumnInfo().getDefaultSize();
        CachedFormat defaultFormat = sheet.getWorkbook().getDefaultFormat();

        // we ignore any column information that is to the right of the used range
        RangeImpl usedRange = sheet.getUsedRange();
        int lastColumnIndex = usedRange.getLastColumnIndex();
        // A last column index at or past Constants.MAX_COL is replaced by a fixed index, and the
        // loss is reported.
        if (lastColumnIndex >= Constants.MAX_COL) {
            lastColumnIndex = 16382;
            context.getDocumentWriter().setLostData(DocumentWriterLostData.boundariesExceeded);
        }

        // sequentially scan through the columns and output them grouped by
        // sequential columns
        boolean colsOpened = false;
        // start and end bound the current run; start is null while the scan is between runs.
        ColumnImpl start = null;
        ColumnImpl end = null;
        for (Column column : sheet.getColumns(usedRange.getColumnIndex(), lastColumnIndex + 1)) {
            ColumnImpl current = (ColumnImpl) column;

            // Outside a run, only a non-standard column opens a new one.
            if (start == null) {
                if (!isStandardCol(current, defaultSize, defaultFormat)) {
                    start = end = current;
                }
                continue;
            }

            // A column whose settings equal those of the run's first column extends the run.
            if (columnsAreEqual(current, start)) {
                end = current;
                continue;
            }

            // write a previously computed column
            if (!colsOpened) {
                // The cols wrapper is opened lazily, so a sheet where every column is standard
                // gets no cols element.
                xml.startElement(Element.cols);
                colsOpened = true;
                xml.writeNewline();
            }

            // Example: for columns 0 to 4 with widths 20, 20, 20, default, 20, the run 0 to 2 is
            // written here when column 3 differs; column 3 opens no run, and column 4 starts a new
            // one.
            writeCols(context, start, end, defaultSize, defaultFormat);

            if (!isStandardCol(current, defaultSize, defaultFormat)) {
                start = end = current;
            } else {
                start = end = null;
            }
        }

        // write the remaining partially defined columns if needed
        if (start != null) {
            if (!colsOpened) {
                xml.startElement(Element.cols);
                colsOpened = true;
                xml.writeNewline();
            }
            if (!isStandardCol(start, defaultSize, defaultFormat)) {
                // The run still open when the scan ends is written as reaching the column at
                // Constants.MAX_COL, not the last scanned column.
                writeCols(context, start, sheet.getColumn(Constants.MAX_COL), defaultSize, defaultFormat);
            }
        }

        if (colsOpened) {
            xml.finishElement(Element.cols);
            xml.writeNewline();
            xml.writeNewline();
        }
    }

    /**
     * Writes one col element for the run from start to end, taking every setting from start
     * because all columns in the run compare equal.
     */
    private void writeCols(Context context, ColumnImpl start, ColumnImpl end, double defaultSize, CachedFormat defaultFormat) throws IOException {
        xml.startElement(Element.col);

        // min and max are 1-based, the column indexes are 0-based
        xml.writeAttribute(Attribute.min, getValidValueForExcel2007(start.getIndex(), false) + 1);
        // min and max are clamped to the column range and shifted to 1-based: columns 0 to 2
        // become min="1" max="3".
        xml.writeAttribute(Attribute.max, getValidValueForExcel2007(end.getIndex(), false) + 1);

        CachedFormat cachedFormat = start.getCachedFormat();
        // The stored width is converted by calculatePaddedWidth and rounded to six decimals before
        // it is written.
        double paddedWidth = calculatePaddedWidth(start.getWidth());
        xml.writeUnescapedAttribute(Attribute.width, getRoundedString(paddedWidth));

        // As for rows, a collapsed column is also written as hidden.
        if (start.isHidden() || !start.isShowDetail()) {
            xml.writeAttribute(Attribute.hidden, true);
        }

        if (start.isAutoFit()) {
            xml.writeAttribute(Attribute.bestFit, true);
        }

        // Here the style is written whenever the format differs from the workbook default object,
        // rather than whenever the index is non-zero as for rows and cells.
        if (!cachedFormat.equals(defaultFormat)) {
            int formatIndex = getWorkbookWriter().getFormatIndex(cachedFormat);
            xml.writeAttribute(Attribute.style, formatIndex);
        }

        // customWidth compares the padded width with the unpadded default size.
        if (paddedWidth != defaultSize) {
            xml.writeAttribute(Attribute.customWidth, true);
        }

        int outlineLevel = start.getOutlineLevel();
        if (outlineLevel != 0) {
            // Outline levels of 256 and above are not written; they are reported as lost data
            // instead.
            if (outlineLevel < 256) {
                xml.writeAttribute(Attribute.outlineLevel, outlineLevel);
            } else {
                context.getDocumentWriter().setLostData(DocumentWriterLostData.outlineLevelLimitExceeded);
            }
        }

        if (!start.isShowDetail()) {
            xml.writeAttribute(Attribute.collapsed, true);
        }

        xml.finishElement(Element.col);
        xml.writeNewline();
    }

    /**
     * A column is standard when its width, visibility, auto-fit, outline level, detail state and
     * format all match the sheet defaults; standard columns need no col element.
     */
    private boolean isStandardCol(ColumnImpl column, double defaultSize, CachedFormat defaultFormat) {
        if (column.getWidth() != defaultSize) {
            return false;
        }

        if (column.isHidden()) {
            return false;
        }

        if (column.isAutoFit()) {
            return false;
        }

        if (column.getOutlineLevel() != 0) {
            return false;
        }

        if (!column.isShowDetail()) {
            return false;
        }

        if (!column.getCachedFormat().equals(defaultFormat)) {
            return false;
        }

        return true;
    }

    /**
     * Compares two columns on the same six properties as isStandardCol; equal columns can share
     * one col element.
     */
    private boolean columnsAreEqual(ColumnImpl a, ColumnImpl b) {
        if (a.getWidth() != b.getWidth()) {
            return false;
        }
        if (a.isHidden() != b.isHidden()) {
            return false;
        }
        if (a.isAutoFit() != b.isAutoFit()) {
            return false;
        }
        if (a.getOutlineLevel() != b.getOutlineLevel()) {
            return false;
        }
        if (a.isShowDetail() != b.isShowDetail()) {
            return false;
        }
        if (!a.getCachedFormat().equals(b.getCachedFormat())) {
            return false;
        }

        return true;
    }

    /**
     * Widths below 1 are scaled by a fixed factor, so 0.5 gives 0.85546875. Larger widths compute
     * (width × 7 + 5) / 7 × 256, truncate it and divide by 256: width 10 gives 2742.857, truncated
     * to 2742, and 2742 / 256 = 10.7109375.
     */
    private double calculatePaddedWidth(double width) {
        if (width < 1.0) {
            return width * 1.7109375;
        } else {
            double maxDigitWidth = 7;
            return (int) ((width * maxDigitWidth + 5) / maxDigitWidth * 256) / 256.0;
        }
    }

    /**
     * Writes one conditionalFormatting element for each pair of condition and applicable range,
     * each holding a single cfRule, so a condition applied to three ranges yields three elements.
     */
    private void writeConditionalFormatting(Context context) throws IOException {
        FormatConditionCache formatConditionCache = ((WorksheetImpl) sheet).getFormatConditionCache();
        for (CachedFormatCondition condition : formatConditionCache.getCachedFormatConditions()) {

            for (CellCollectionImpl applicable : formatConditionCache.getApplicableRanges(condition)) {
                xml.writeNewline();
                xml.startElement(Element.conditionalFormatting);

                // The range is clipped to the sheet limits, whole rows and whole columns included.
                RangeImpl validRange = makeValidExcel2007Range(applicable.getRange());
                xml.writeUnescapedAttribute(Attribute.sqref, validRange.toString());
                writeConditionalFormatRule(context, condition, applicable);
                xml.finishElement(Element.conditionalFormatting);
            }
        }
    }

    /**
     * Maps a cached condition to a cfRule: type, dxfId, type-specific flags, priority and
     * stopIfTrue as attributes, then formula children or a visual child element.
     */
    private void writeConditionalFormatRule(Context context, CachedFormatCondition condition, CellCollectionImpl<?> applicable) throws IOException {
        // write the rule
        xml.startElement(Element.cfRule);

        FormatConditionType conditionType = condition.getConditionType();

        // write out the kind of rule were writing
        String ruleType = null;

        // Several condition types share one rule type and are told apart by later attributes; none
        // leaves ruleType null, so no type attribute is written.
        switch (conditionType) {
            case none:
                break;
            case equal:
            case notEqual:
            case greater:
            case greaterEqual:
            case less:
            case lessEqual:
            case between:
            case notBetween:
                ruleType = "cellIs";
                break;
            case textContains:
                ruleType = "containsText";
                break;
            case textDoesNotContain:
                ruleType = "notContainsText";
                break;
            case textBeginsWith:
                ruleType = "beginsWith";
                break;
            case textEndsWith:
                ruleType = "endsWith";
                break;
            case timePeriod:
                ruleType = "timePeriod";
                break;
            case blanks:
                ruleType = "containsBlanks";
                break;
            case noBlanks:
                ruleType = "notContainsBlanks";
                break;
            case errors:
                ruleType = "containsErrors";
                break;
            case noErrors:
                ruleType = "notContainsErrors";
                break;
            case unique:
                ruleType = "uniqueValues";
                break;
            case duplicate:
                ruleType = "duplicateValues";
                break;
            case formula:
                ruleType = "expression";
                break;
            case aboveBelow:
                ruleType = "aboveAverage";
                break;
            case topN:
            case bottomN:
                ruleType = "top10";
                break;
            case colorScale2:
            case colorScale3:
                ruleType = "colorScale";
                break;
            case dataBar:
                ruleType = "dataBar";
                break;
            case iconSet3ArrowsColored:
            case iconSet3ArrowsGray:
            case iconSet3Flags:
            case iconSet3TrafficLightsUnrimmed:
            case iconSet3TrafficLightsRimmed:
            case iconSet3Signs:
            case iconSet3SymbolsCircled:
            case iconSet3SymbolsUncircled:
            case iconSet4ArrowsColored:
            case iconSet4ArrowsGray:
            case iconSetRedToBlack:
            case iconSet4Ratings:
            case iconSet4TrafficLights:
            case iconSet5ArrowsColored:
            case iconSet5ArrowsGray:
            case iconSet5Ratings:
            case iconSet5Quarters:
                ruleType = "iconSet";
                break;
            // Condition types without a mapping abort the write.
            default: throw new IllegalStateException("Unknown format condition type '"
                                                     + conditionType.toString() + "'");
        }

        if (ruleType != null) {
            xml.writeUnescapedAttribute(Attribute.type, ruleType);
        }

        // A negative index means the condition has no differential format, so dxfId is left out.
        int differentialFormatIndex = workbookWriter.getDifferentialFormatIndex(condition.getCachedFormat());
        if (differentialFormatIndex >= 0) {
            xml.writeAttribute(Attribute.dxfId, differentialFormatIndex);
        }

        // aboveBelow: write the aboveAverage, equalAverage and stdDev flags
        if (conditionType == FormatConditionType.aboveBelow) {
            // These starting values match the omitted attributes: above the average, equal values
            // excluded, no standard deviation.
            boolean above = true;
            boolean equalAverage = false;
            int stdDev = 0;

            // Example: belowStdDev2 leaves above false and stdDev 2, so aboveAverage is written as
            // false and stdDev as 2.
            switch (condition.getAboveBelow()) {
                case aboveAverage:
                    break;
                case belowAverage:
                    above = false;
                    break;
                case equalAboveAverage:
                    equalAverage = true;
                    break;
                case equalBelowAverage:
                    above = false;
                    equalAverage = true;
                    break;
                case aboveStdDev:
                    stdDev = 1;
                    break;
                case belowStdDev:
                    above = false;
                    stdDev = 1;
                    break;
                case aboveStdDev2:
                    stdDev = 2;
                    break;
                case belowStdDev2:
                    above = false;
                    stdDev = 2;
                    break;
                case aboveStdDev3:
                    stdDev = 3;
                    break;
                case belowStdDev3:
                    above = false;
                    stdDev = 3;
                    break;
                default:
                    throw new IllegalStateException("Unknown above/below format condition type");
            }
            if (!above) {
                xml.writeAttribute(Attribute.aboveAverage, false);
            }
            if (equalAverage) {
                xml.writeAttribute(Attribute.equalAverage, true);
            }
            if (stdDev > 0) {
                xml.writeAttribute(Attribute.stdDev, stdDev);
            }
        }

        // topN/bottomN write out the bottom flag
        if (conditionType == FormatConditionType.bottomN) {
            // topN and bottomN share the top10 rule type; only bottomN sets the bottom flag.
            xml.writeAttribute(Attribute.bottom, true);
        }

        // determine the operator to use
        String operator = null;
        // Only the eight cellIs types get an operator; every other type keeps it null, and then no
        // operator attribute is written.
        switch (conditionType) {
            case equal:
                operator = "equal";
                break;
            case notEqual:
                operator = "notEqual";
                break;
            case greater:
                operator = "greaterThan";
                break;
            case greaterEqual:
                operator = "greaterThanOrEqual";
                break;
            case less:
                operator = "lessThan";
                break;
            case lessEqual:
                operator = "lessThanOrEqual";
                break;
            case between:
                operator = "between";
                break;
            case notBetween:
                operator = "notBetween";
                break;
        }

        if (operator != null) {
            xml.writeUnescapedAttribute(Attribute.operator, operator);
        }

        // topN bottomN write out the percent and rank flag
        if ((conditionType == FormatConditionType.topN) || (conditionType == FormatConditionType.bottomN)) {
            if (condition.getTopBottomAsPercent()) {
                xml.writeAttribute(Attribute.percent, true);
            }

            // The rank is taken from value1 and written without escaping.
            xml.writeUnescapedAttribute(Attribute.rank, condition.getValue1());
        }

        // string comparisons write out the text expression
        switch (conditionType) {
            case textContains:
            case textDoesNotContain:
            case textBeginsWith:
            case textEndsWith:
                // The text attribute holds value1 escaped but with its quotes not doubled; the
                // doubling is done only for the generated formulas below.
                xml.writeAttribute(Attribute.text, condition.getValue1());
                break;
        }
        // timePeriod write out the text expression
        if (conditionType == FormatConditionType.timePeriod) {
            // This type requires a time period, since its string form is written.
            xml.writeUnescapedAttribute(Attribute.timePeriod, condition.getTimePeriod().toString());
        }

        // priority is written for every rule.
        xml.writeAttribute(Attribute.priority, condition.getPriority());

        if (condition.getStopIfTrue()) {
            xml.writeAttribute(Attribute.stopIfTrue, true);
        }

        // based upon the kind of rule were writing, output the appropriate
        // conditions
        if ("cellIs".equals(ruleType) || (conditionType == FormatConditionType.formula)) {
            // cellIs and expression rules carry value1 as their first formula; between and
            // notBetween add value2 as a second one.
            xml.startElement(Element.formula);
            String formulaText = condition.getValue1();
            xml.writeText(formulaText);
            xml.finishElement(Element.formula);

            if ((conditionType == FormatConditionType.between) || (conditionType == FormatConditionType.notBetween)) {
                xml.startElement(Element.formula);
                xml.writeText(condition.getValue2());
                xml.finishElement(Element.formula);
            }
        } else if ("iconSet".equals(ruleType)) {
            writeIconSet(context, condition);
        } else if ("colorScale".equals(ruleType)) {
            writeColorScale(context, condition);
        } else if ("dataBar".equals(ruleType)) {
            writeDataBar(context, condition);
        }

        // build the formula for the string matches, blanks and errors
        String formula = null;
        // Generated formulas refer to the top-left cell of the applicable collection by that
        // cell's reference text.
        CellImpl cell = ((WorksheetImpl) sheet).getCell(applicable.getRowIndex(), applicable.getColumnIndex());
        // value1 must be non-null for the begins-with and ends-with types, since its length is
        // read.
        String expression = condition.getValue1();
        // double quotes inside a formula string literal must be doubled
        String quotedExpression = (expression == null) ? null : expression.replace("\"", "\"\"");
        // Example: textContains with value1 a"b on a range starting at B2 gives
        // NOT(ISERROR(SEARCH("a""b",B2))).
        switch (conditionType) {
            case textContains:
                formula = "NOT(ISERROR(SEARCH(\"" + quotedExpression + "\"," + cell.toString() + ")))";
                break;
            case textDoesNotContain:
                formula = "ISERROR(SEARCH(\"" + quotedExpression + "\"," + cell.toString() + "))";
                break;
            case textBeginsWith:
                // The length passed to LEFT or RIGHT is that of the text before quotes are
                // doubled: "ab" on A1 gives LEFT(A1,2)="ab".
                formula = "LEFT(" + cell.toString() + "," + expression.length() + ")=\"" + quotedExpression + "\"";
                break;
            case textEndsWith:
                formula = "RIGHT(" + cell.toString() + "," + expression.length() + ")=\"" + quotedExpression + "\"";
                break;
            case blanks:
                // The blank tests trim the cell first, so a cell holding only spaces counts as
                // blank.
                formula = "LEN(TRIM(" + cell.toString() + "))=0";
                break;
            case noBlanks:
                formula = "LEN(TRIM(" + cell.toString() + "))>0";
                break;
            case errors:
                formula = "ISERROR(" + cell.toString() + ")";
                break;
            case noErrors:
                formula = "NOT(ISERROR(" + cell.toString() + "))";
                break;
        }

        // The text, blank and error types get their generated formula here; other types leave
        // formula null and write nothing more.
        if (formula != null) {
            xml.startElement(Element.formula);
            xml.writeText(formula);
            xml.finishElement(Element.formula);
        }

        xml.finishElement(Element.cfRule);
    }

    /**
     * Writes the iconSet element: the set name, the reverse and showValue flags, then one cfvo for
     * each threshold criterion.
     */
    private void writeIconSet(Context context, CachedFormatCondition condition) throws IOException {
        xml.startElement(Element.iconSet);

        String iconSet = null;

        switch (condition.getConditionType()) {
            case iconSet3ArrowsColored:
                iconSet = "3Arrows";
                break;
            case iconSet3ArrowsGray:
                iconSet = "3ArrowsGray";
                break;
            case iconSet3Flags:
                iconSet = "3Flags";
                break;
            case iconSet3TrafficLightsUnrimmed:
                iconSet = "3TrafficLights1";
                break;
            case iconSet3TrafficLightsRimmed:
                iconSet = "3TrafficLights2";
                break;
            case iconSet3Signs:
                iconSet = "3Signs";
                break;
            case iconSet3SymbolsCircled:
                iconSet = "3Symbols";
                break;
            case iconSet3SymbolsUncircled:
                iconSet = "3Symbols2";
                break;
            case iconSet4ArrowsColored:
                iconSet = "4Arrows";
                break;
            case iconSet4ArrowsGray:
                iconSet = "4ArrowsGray";
                break;
            case iconSetRedToBlack:
                iconSet = "4RedToBlack";
                break;
            case iconSet4Ratings:
                iconSet = "4Rating";
                break;
            case iconSet4TrafficLights:
                iconSet = "4TrafficLights";
                break;
            case iconSet5ArrowsColored:
                iconSet = "5Arrows";
                break;
            case iconSet5ArrowsGray:
                iconSet = "5ArrowsGray";
                break;
            case iconSet5Ratings:
                iconSet = "5Rating";
                break;
            case iconSet5Quarters:
                iconSet = "5Quarters";
                break;
            default:
                throw new IllegalStateException("Unknown icon set type '"
                    + condition.getConditionType().toString() + "'");
        }

        xml.writeUnescapedAttribute(Attribute.iconSet, iconSet);

        if (condition.getReverseIcons()) {
            xml.writeAttribute(Attribute.reverse, true);
        }

        if (condition.getHideValues()) {
            // Hidden values are expressed as showValue false.
            xml.writeAttribute(Attribute.showValue, false);
        }

        // i is incremented at the top of each pass and selects criteria 1 to 5; the loop stops at
        // the first null criterion, and on the sixth pass no case matches, so criterion stays
        // null. Example: criteria 1 to 3 set and 4 null write three cfvo elements.
        for (int i = 0;;) {
            IconSetCriterion criterion = null;
            switch (++i) {
                case 1:
                    criterion = condition.getIconSetCriterion1();
                    break;
                case 2:
                    criterion = condition.getIconSetCriterion2();
                    break;
                case 3:
                    criterion = condition.getIconSetCriterion3();
                    break;
                case 4:
                    criterion = condition.getIconSetCriterion4();
                    break;
                case 5:
                    criterion = condition.getIconSetCriterion5();
                    break;
            }

            if (criterion == null) {
                break;
            }
            xml.startElement(Element.cfvo);
            xml.writeUnescapedAttribute(Attribute.type, criterion.getValueType().toString());
            xml.writeUnescapedAttribute(Attribute.val, criterion.getValue());
            // gte is written only when a threshold excludes equality.
            if (!criterion.getOrEqual()) {
                xml.writeAttribute(Attribute.gte, false);
            }
            xml.finishElement(Element.cfvo);
        }

        xml.finishElement(Element.iconSet);
    }

    /**
     * Writes every cfvo before any color, as colorScale content requires; criteria 1 and 2 must be
     * set, while criterion 3 is optional and adds a third stop.
     */
    private void writeColorScale(Context context, CachedFormatCondition condition) throws IOException {
        xml.startElement(Element.colorScale);

        writeColorScaleCriterion(context, condition.getColorScaleCriterion1());
        writeColorScaleCriterion(context, condition.getColorScaleCriterion2());

        if (condition.getColorScaleCriterion3() != null) {
            writeColorScaleCriterion(context, condition.getColorScaleCriterion3());
        }

        // Colors follow the same order as the criteria, so each color pairs with its threshold by
        // position.
        colorElementWriter.write(context, condition.getColorScaleCriterion1().getColor());
        colorElementWriter.write(context, condition.getColorScaleCriterion2().getColor());

        if (condition.getColorScaleCriterion3() != null) {
            colorElementWriter.write(context, condition.getColorScaleCriterion3().getColor());
        }

        xml.finishElement(Element.colorScale);
    }

    /**
     * A threshold is written as its value type and value, both without escaping.
     */
    private void writeColorScaleCriterion(Context context, ColorScaleCriterion criterion) throws IOException {
        xml.startElement(Element.cfvo);
        xml.writeUnescapedAttribute(Attribute.type, criterion.getValueType().toString());
        xml.writeUnescapedAttribute(Attribute.val, criterion.getValue());

        xml.finishElement(Element.cfvo);
    }

    /**
     * A data bar has exactly two thresholds followed by one color, and both criteria must be set.
     */
    private void writeDataBar(Context context, CachedFormatCondition condition) throws IOException {
        xml.startElement(Element.dataBar);

        if (condition.getHideValues()) {
            xml.writeAttribute(Attribute.showValue, false);
        }

        writeDataBarCriterion(context, condition.getDataBarCriterion1());
        writeDataBarCriterion(context, condition.getDataBarCriterion2());
        colorElementWriter.write(context, condition.getColor());

        xml.finishElement(Element.dataBar);
    }

    private void writeDataBarCriterion(Context context, DataBarCriterion criterion) throws IOException {
        xml.startElement(Element.cfvo);
        xml.writeUnescapedAttribute(Attribute.type, criterion.getValueType().toString());
        xml.writeUnescapedAttribute(Attribute.val, criterion.getValue());

        xml.finishElement(Element.cfvo);
    }

    /**
     * Writes every validation rule inside one dataValidations element whose count is the number of
     * cached validations; a sheet without rules gets no element.
     */
    private void writeDataValidations(Context context) throws IOException {
        // create the data validations section
        ValidationCache validationCache = ((WorksheetImpl) sheet).getValidationCache();
        Set<CachedValidation> cachedValidations = validationCache.getCachedValidations();

        // drop out if no validation rules to write
        if (cachedValidations.size() == 0) {
            return;
        }

        xml.writeNewline();
        xml.startElement(Element.dataValidations);
        xml.writeAttribute(Attribute.count, cachedValidations.size());

        for (CachedValidation validation : cachedValidations) {
            // The applicable ranges of one rule are clipped and joined with spaces into a single
            // sqref, for example "A1:A5 C3".
            StringBuilder sb = new StringBuilder();
            for (CellCollectionImpl applicable : validationCache.getApplicableRanges(validation)) {
                RangeImpl validRange = makeValidExcel2007Range(applicable.getRange());

                if (sb.length() > 0) {
                    sb.append(' ');
                }
                sb.append(validRange.toString());
            }

            writeDataValidation(context, validation, sb.toString());
        }
        xml.writeNewline();
        xml.finishElement(Element.dataValidations);
    }

    /**
     * Writes one dataValidation element and leaves out attributes that equal the schema defaults.
     */
    private void writeDataValidation(Context context, CachedValidation validation, String sqrefText)
        throws IOException
    {
        xml.writeNewline();
        xml.startElement(Element.dataValidation);

        xml.writeUnescapedAttribute(Attribute.type, validation.getType().toString());

        // stop is the default error style and between the default operator, so only other values
        // are written.
        if (validation.getErrorStyle() != ValidationAlertStyle.stop) {
            xml.writeUnescapedAttribute(Attribute.errorStyle, validation.getErrorStyle().toString());
        }

        if (validation.getOperator() != ValidationOperator.between) {
            xml.writeUnescapedAttribute(Attribute.operator, validation.getOperator().toString());
        }

        // allowBlank follows the ignore-blank setting.
        if (validation.getIgnoreBlank()) {
            xml.writeAttribute(Attribute.allowBlank, true);
        }

        if (validation.getShowInputMessage()) {
            xml.writeAttribute(Attribute.showInputMessage, true);
        }

        if (validation.getShowError()) {
            xml.writeAttribute(Attribute.showErrorMessage, true);
        }

        // Titles and messages must be non-null; an empty string leaves its attribute out.
        String errorTitle = validation.getErrorTitle();
        if (errorTitle.length() > 0) {
            xml.writeAttribute(Attribute.errorTitle, errorTitle);
        }

        String error = validation.getErrorMessage();
        if (error.length() > 0) {
            xml.writeAttribute(Attribute.error, error);
        }

        String promptTitle = validation.getInputTitle();
        if (promptTitle.length() > 0) {
            xml.writeAttribute(Attribute.promptTitle, promptTitle);
        }

        String prompt = validation.getInputMessage();
        if (prompt.length() > 0) {
            xml.writeAttribute(Attribute.prompt, prompt);
        }

        xml.writeUnescapedAttribute(Attribute.sqref, sqrefText);

        // write the content for the rule
        String formula1Text = validation.getFormula1().trim();
        // Formulas are trimmed first, so a formula made only of spaces is not written.
        if (formula1Text.length() > 0) {
            xml.startElement(Element.formula1);
            xml.writeText(formula1Text);
            xml.finishElement(Element.formula1);
        }

        String formula2Text = validation.getFormula2().trim();
        if (formula2Text.length() > 0) {
            xml.startElement(Element.formula2);
            xml.writeText(formula2Text);
            xml.finishElement(Element.formula2);
        }

        xml.finishElement(Element.dataValidation);
    }

    /**
     * Writes a hyperlinks element when the worksheet has hyperlinks; links whose address is null
     * are skipped.
     */
    private void writeHyperlinks(Context context) throws IOException {
        WorksheetImpl sheet = (WorksheetImpl) this.sheet;
        if (sheet.getHyperlinks().size() == 0) {
            return;
        }

        xml.writeNewline();
        xml.startElement(Element.hyperlinks);

        for (HyperlinkImpl hyperlink : sheet.getHyperlinks()) {
            if (hyperlink.getAddress() == null) {
                continue;
            }

            xml.writeNewline();
            xml.startElement(Element.hyperlink);

            xml.writeAttribute(Attribute.ref, hyperlink.getRange().toString());

            if (hyperlink.isExternalAddress()) {
                // External targets go into the relationship part, internal locations into the
                // location attribute.
                String relId = ((com.obvivio.spreadsheet.impl.output.emitter.ooxml.Context) context).addRelatedHyperlink(hyperlink.getAddress());
                // relId comes from a cast to this package's Context type, so a context of any
                // other type fails there with a ClassCastException.
                xml.writeUnescapedAttribute(Attribute.r_id, relId);
            } else {
                xml.writeAttribute(Attribute.location, hyperlink.getAddress());
            }

            String tip = hyperlink.getTip();
            if (tip != null) {
                xml.writeAttribute(Attribute.tooltip, tip);
            }

            String displayText = hyperlink.getDisplayText();
            // Without display text, the address itself is shown.
            if (displayText == null) {
                displayText = hyperlink.getAddress();
            }

            xml.writeAttribute(Attribute.display, displayText);
            xml.finishElement(Element.hyperlink);
        }

        xml.writeNewline();
        xml.finishElement(Element.hyperlinks);
    }

    /**
     * Writes a single sheetView holding only non-default flags and bound to workbook view 0, with
     * panes and selections nested inside it.
     */
    private void writeWorksheetViews(Context context) throws IOException {
        xml.startElement(Element.sheetViews);

        WorksheetViewImpl worksheetView = ((WorksheetImpl) sheet).getWorksheetView();
        xml.startElement(Element.sheetView);

        // only non-default values are written
        if (worksheetView.isDisplayFormulas()) {
            xml.writeAttribute(Attribute.showFormulas, true);
        }
        // Flags that default to true are written only when switched off, and flags that default to
        // false only when switched on.
        if (!worksheetView.isDisplayGridlines()) {
            xml.writeAttribute(Attribute.showGridLines, false);
        }
        if (!worksheetView.isDisplayHeadings()) {
            xml.writeAttribute(Attribute.showRowColHeaders, false);
        }
        if (!worksheetView.isDisplayZeros()) {
            xml.writeAttribute(Attribute.showZeros, false);
        }
        if (worksheetView.isRightToLeft()) {
            xml.writeAttribute(Attribute.rightToLeft, true);
        }
        if (sheet.isSelected()) {
            xml.writeAttribute(Attribute.tabSelected, true);
        }
        if (!worksheetView.isDisplayOutline()) {
            xml.writeAttribute(Attribute.showOutlineSymbols, false);
        }
        // Zoom 100 is the default and is left out.
        if (worksheetView.getZoom() != 100) {
            xml.writeAttribute(Attribute.zoomScale, worksheetView.getZoom());
        }

        // workbookViewId is always 0, tying this view to the first workbook view.
        xml.writeAttribute(Attribute.workbookViewId, 0);

        writePanes(worksheetView);

        xml.finishElement(Element.sheetView);
        xml.finishElement(Element.sheetViews);
        xml.writeNewline();
        xml.writeNewline();
    }

    private void writeChartSheetViews(Context context) throws IOException {
        xml.startElement(Element.sheetViews);

        // Chart sheet views carry only tab selection, zoom and zoom-to-fit.
        ChartSheetViewImpl chartSheetView = ((ChartSheetImpl) sheet).getChartSheetView();
        xml.startElement(Element.sheetView);

        // only non-default values are written
        if (sheet.isSelected()) {
            xml.writeAttribute(Attribute.tabSelected, true);
        }
        if (chartSheetView.getZoom() != 100) {
            xml.writeAttribute(Attribute.zoomScale, chartSheetView.getZoom());
        }
        if (chartSheetView.getZoomToFit()) {
            xml.writeAttribute(Attribute.zoomToFit, true);
        }

        xml.writeAttribute(Attribute.workbookViewId, 0);

        xml.finishElement(Element.sheetView);
        xml.finishElement(Element.sheetViews);
        xml.writeNewline();
        xml.writeNewline();
    }

    /**
     * Writes an optional pane element, then one selection for the main pane and one for each extra
     * pane.
     */
    private void writePanes(WorksheetViewImpl worksheetView) throws IOException {
        WorksheetImpl sheet = (WorksheetImpl)this.sheet;
        // write out the frozen/split/selection pane information
        boolean freezePanes = worksheetView.isFreezePanes();
        // Frozen panes take the frozen position and split panes the split position.
        int x = freezePanes ? worksheetView.getFrozenX() : worksheetView.getSplitX();
        // A position at or past the sheet limits writes neither a pane nor any selection.
        if (x >= Constants.MAX_COL) {
            return;
        }

        int y = freezePanes ? worksheetView.getFrozenY() : worksheetView.getSplitY();
        if (y >= Constants.MAX_ROW) {
            return;
        }

        // split/freeze is as simple as writing out one Pane element regardless
        // of whether it's a frozen or split pane
        if ((worksheetView.getPanes().getCount() > 1) || worksheetView.isFreezePanes()) {
            xml.startElement(Element.pane);

            if ((x != 0) && (x < Constants.MAX_COL)) {
                xml.writeAttribute(Attribute.xSplit, x);
            }
            if ((y != 0) && (y < Constants.MAX_ROW)) {
                xml.writeAttribute(Attribute.ySplit, y);
            }

            // we can't freeze past the end of the sheet, so check both that the
            // split point is valid and that freezePanes is still true
            freezePanes = freezePanes & ((x < Constants.MAX_COL) && (y < Constants.MAX_ROW));

            int scrollColumn = worksheetView.getScrollColumn();
            int scrollRow = worksheetView.getScrollRow();
            // The top-left cell comes from the last pane of a two- or four-pane layout; with any
            // other pane count it is the view's own scroll position.
            if (worksheetView.getPanes().getCount() == 2) {
                scrollColumn = worksheetView.getPanes().get(1).getScrollColumn();
                scrollRow = worksheetView.getPanes().get(1).getScrollRow();
            } else if (worksheetView.getPanes().getCount() == 4) {
                scrollColumn = worksheetView.getPanes().get(3).getScrollColumn();
                scrollRow = worksheetView.getPanes().get(3).getScrollRow();
            }

            // A scroll position of row 0, column 0 leaves topLeftCell out.
            if ((scrollRow != 0) || (scrollColumn != 0)) {
                RangeImpl topLeftRange = fixIfInvalid(sheet.getRange(scrollRow, scrollColumn, scrollRow,
                    scrollColumn));
                xml.writeUnescapedAttribute(Attribute.topLeftCell, topLeftRange.toString());
            }

            // output state
            if ((worksheetView.getPanes().getCount() == 1) && freezePanes) {
                xml.writeUnescapedAttribute(Attribute.state, Types.ST_PaneState.frozen.toString());
            } else if (freezePanes) {
                xml.writeUnescapedAttribute(Attribute.state, Types.ST_PaneState.frozenSplit.toString());
            }

            xml.finishElement(Element.pane);
        }

        // The first selection has no pane attribute and describes the main pane.
        xml.startElement(Element.selection);

        CellImpl activeCell = worksheetView.getActiveCell();

        RangeImpl selectedRange = worksheetView.getSelection();
        // Without a selection, the active cell's own range is used as the selection.
        if (selectedRange == null) {
            selectedRange = activeCell.getRange();
        }
        selectedRange = fixIfInvalid(selectedRange);

        // make sure the active cell is within the selection range
        if (!selectedRange.contains(activeCell)) {
            activeCell = ((WorksheetImpl)this.sheet).getCell(selectedRange.getRowIndex(), selectedRange.getColumnIndex());
        }

        // Attributes are written only when the selection is something other than the single cell
        // at row 0, column 0.
        if ((activeCell.getRowIndex() != 0) || (activeCell.getColumnIndex() != 0)
            || (selectedRange.getRowIndex() != 0) || (selectedRange.getColumnIndex() != 0)
            || (selectedRange.getCount() > 1))
        {
            xml.writeUnescapedAttribute(Attribute.activeCell, activeCell.toString());
            xml.writeUnescapedAttribute(Attribute.sqref, selectedRange.toString());
        }

        xml.finishElement(Element.selection);

        // write a selection for each additional pane
        for (int i = 1; i < worksheetView.getPanes().getCount(); i++) {
            PaneImpl paneInfo = worksheetView.getPanes().get(i);
            if (paneInfo != null) {
                xml.startElement(Element.selection);

                Types.ST_Pane pane;

                // Pane 1 is topRight when there is a column split and bottomLeft for a row-only
                // split; pane 2 is bottomLeft and pane 3 bottomRight. Example: x 0 and y 5 with
                // two panes give bottomLeft.
                if (i == 1) {
                    pane = (x > 0) ? Types.ST_Pane.topRight : Types.ST_Pane.bottomLeft;
                } else if (i == 2) {
                    pane = Types.ST_Pane.bottomLeft;
                } else {
                    pane = Types.ST_Pane.bottomRight;
                }
                xml.writeUnescapedAttribute(Attribute.pane, pane.toString());

                int scrollRow = paneInfo.getScrollRow();
                int scrollColumn = paneInfo.getScrollColumn();

                // A pane's scroll position serves as both its active cell and its one-cell
                // selection.
                if ((scrollRow != 0) || (scrollColumn != 0)) {
                    RangeImpl activeRange = fixIfInvalid(sheet.getRange(scrollRow, scrollColumn, scrollRow, scrollColumn));
                    xml.writeUnescapedAttribute(Attribute.activeCell, activeRange.toString());
                    xml.writeUnescapedAttribute(Attribute.sqref, activeRange.toString());
                }

                xml.finishElement(Element.selection);
            }
        }
    }

    private void writeAutoFilter(Context context) {
        // auto filters are not written
    }

    private void writePageSetup(Context context) throws IOException {
        PageSetupImpl pageSetup = sheet.getPageSetup();

        // Used by both worksheets and chart sheets; the markup itself comes from PageSetupWriter.
        new PageSetupWriter().write(context, pageSetup, false);
    }

    /**
     * Writes sheetPr with the transition evaluation flag, the code name, outline properties for
     * worksheets and page setup properties.
     */
    private void writeSheetProperties() throws IOException {
        boolean transitionExp = false;

        if (sheet instanceof WorksheetImpl) {
            transitionExp = ((WorksheetImpl)sheet).isTransitionExpEval();
        }

        xml.startProvisionalElement(Element.sheetPr);

        // write out the expression evaluation flag
        if (transitionExp) {
            xml.writeAttribute(Attribute.transitionEvaluation, transitionExp);
        }

        String codeName = sheet.getCodeName();
        if ((codeName != null) && (codeName.length() > 0)) {
            xml.writeAttribute(Attribute.codeName, codeName);
        }

        // write out any outline or page setup information
        if (sheet instanceof WorksheetImpl) {
            writeOutlineProperties();
        }

        // outlinePr must precede pageSetUpPr inside sheetPr, hence this order of calls.
        writePageSetupProperties();

        xml.finishElement(Element.sheetPr);
        xml.writeNewline();
    }

    private void writePageSetupProperties() throws IOException {
        // pageSetUpPr is written only to set fitToPage.
        if (sheet.getPageSetup().isFitToPages()) {
            xml.startElement(Element.pageSetUpPr);
            xml.writeAttribute(Attribute.fitToPage, true);
            xml.finishElement(Element.pageSetUpPr);
        }
    }

    private void writeOutlineProperties() throws IOException {
        WorksheetImpl sheet = (WorksheetImpl)this.sheet;
        // summaryBelow and summaryRight default to true, so each is written as false only for
        // summaries above or on the left, and outlinePr is left out when neither applies.
        boolean summaryAbove = (sheet.getOutline().getSummaryRow() == SummaryRow.above);
        boolean summaryLeft = (sheet.getOutline().getSummaryColumn() == SummaryColumn.left);

        if (summaryAbove || summaryLeft) {
            xml.startElement(Element.outlinePr);
            if (summaryAbove) {
                xml.writeAttribute(Attribute.summaryBelow, false);
            }
            if (summaryLeft) {
                xml.writeAttribute(Attribute.summaryRight, false);
            }
            xml.finishElement(Element.outlinePr);
        }
    }

    /**
     * Each horizontal page break becomes a manual brk whose id is the stored break value, and
     * manualBreakCount is the total number of breaks.
     */
    private void writeRowBreaks() throws IOException {
        PageBreaks hPageBreaks = ((WorksheetImpl)sheet).getHPageBreaks();

        int count = hPageBreaks.getCount();
        if (count > 0) {
            xml.startElement(Element.rowBreaks);
            xml.writeAttribute(Attribute.manualBreakCount, count);

            for (int value : hPageBreaks) {
                xml.startElement(Element.brk);
                xml.writeAttribute(Attribute.id, value);
                xml.writeAttribute(Attribute.man, true);
                xml.finishElement(Element.brk);
            }

            xml.finishElement(Element.rowBreaks);
            xml.writeNewline();
        }
    }

    /**
     * Same layout as writeRowBreaks, for vertical page breaks.
     */
    private void writeColBreaks() throws IOException {
        PageBreaks vPageBreaks = ((WorksheetImpl)sheet).getVPageBreaks();

        int count = vPageBreaks.getCount();
        if (count > 0) {
            xml.startElement(Element.colBreaks);
            xml.writeAttribute(Attribute.manualBreakCount, count);

            for (int value : vPageBreaks) {
                xml.startElement(Element.brk);
                xml.writeAttribute(Attribute.id, value);
                xml.writeAttribute(Attribute.man, true);
                xml.finishElement(Element.brk);
            }

            xml.finishElement(Element.colBreaks);
            xml.writeNewline();
        }
    }

    private String getRoundedString(double value) {
        // new BigDecimal(double) takes the exact binary value, which is rounded half-even to six
        // decimals; trailing zeros are then stripped and toPlainString avoids exponent notation.
        // Example: 10.7109375 becomes 10.710938.
        return new BigDecimal(value).setScale(6, RoundingMode.HALF_EVEN).stripTrailingZeros().toPlainString();
    }

    private void writeSheetFormatProperties() throws IOException {
        assert sheet instanceof WorksheetImpl;
        WorksheetImpl sheet = (WorksheetImpl)this.sheet;

        xml.startElement(Element.sheetFormatPr);

        // The default column width goes through the same padding and rounding as col widths, while
        // the default row height is written unchanged.
        double defaultSize = calculatePaddedWidth(sheet.getColumnInfo().getDefaultSize());
        xml.writeUnescapedAttribute(Attribute.defaultColWidth, getRoundedString(defaultSize));

        defaultSize = sheet.getRowInfo().getDefaultSize();
        xml.writeAttribute(Attribute.defaultRowHeight, defaultSize);

        if (sheet.getRowInfo().getDefaultHide()) {
            // zeroHeight marks rows as hidden by default.
            xml.writeAttribute(Attribute.zeroHeight, true);
        }

        xml.finishElement(Element.sheetFormatPr);
        xml.writeNewline();
        xml.writeNewline();
    }

    /**
     * Writes one mergeCell for each merged area, skipping areas that start beyond the sheet limits
     * and clipping the end of the others; count is the size of the whole list.
     */
    private void writeMergeCells() throws IOException {
        assert sheet instanceof WorksheetImpl;
        WorksheetImpl sheet = (WorksheetImpl)this.sheet;

        List<RangeImpl> mergedAreas = sheet.getMergedAreas();
        if (mergedAreas.size() > 0) {

            xml.writeNewline();
            xml.startElement(Element.mergeCells);
            xml.writeAttribute(Attribute.count, mergedAreas.size());
            xml.writeNewline();

            for (Range range : mergedAreas) {

                // not sure if clipping is a good behavior here, but it is probably
                // better than corrupting the workbook
                if ((range.getRowIndex() > Constants.MAX_ROW) || (range.getColumnIndex() > Constants.MAX_COL)) {
                    continue;
                }

                xml.startElement(Element.mergeCell);

                // Example: an area whose last row lies past Constants.MAX_ROW is replaced by a
                // range with the same start that ends at Constants.MAX_ROW.
                if (range.getLastRowIndex() > Constants.MAX_ROW) {
                    range = sheet.getRange(range.getRowIndex(), range.getColumnIndex(), Constants.MAX_ROW, range.getLastColumnIndex());
                }
                if (range.getLastColumnIndex() > Constants.MAX_COL) {
                    range = sheet.getRange(range.getRowIndex(), range.getColumnIndex(), range.getLastRowIndex(), Constants.MAX_COL);
                }

                xml.writeUnescapedAttribute(Attribute.ref, range.toString());
                xml.finishElement(Element.mergeCell);
                xml.writeNewline();
            }

            xml.finishElement(Element.mergeCells);
        }
    }

    private void writeChartSheetProtection() throws IOException {
        // Writes sheetProtection only for a protected chart sheet, with content always set and
        // objects derived from the edit-objects setting.
        ChartSheetProtectionImpl protection = ((ChartSheetImpl) sheet).getProtection();
        if (!protection.isSheetProtected()) {
            return;
        }

        xml.writeNewline();
        xml.startElement(Element.sheetProtection);

        writePassword(protection.getPassword());
        xml.writeAttribute(Attribute.content, true);
        xml.writeAttribute(Attribute.objects, !protection.getAllowEditObjects(), false);

        xml.finishElement(Element.sheetProtection);
    }

    private void writeWorksheetProtection() throws IOException {
        WorksheetProtectionImpl protection = ((WorksheetImpl) sheet).getProtection();
        if (!protection.isSheetProtected()) {
            return;
        }

        xml.writeNewline();
        xml.startElement(Element.sheetProtection);

        writePassword(protection.getPassword());
        // Each flag is the negation of its allow setting, because in the markup a true flag means
        // the action is protected.
        xml.writeAttribute(Attribute.sheet, true);
        xml.writeAttribute(Attribute.objects, !protection.getAllowEditObjects(), false);
        xml.writeAttribute(Attribute.scenarios, !protection.getAllowEditScenarios(), false);
        xml.writeAttribute(Attribute.formatCells, !protection.getAllowFormatCells(), true);
        xml.writeAttribute(Attribute.formatColumns, !protection.getAllowFormatColumns(), true);
        xml.writeAttribute(Attribute.formatRows, !protection.getAllowFormatRows(), true);
        xml.writeAttribute(Attribute.insertColumns, !protection.getAllowInsertColumns(), true);
        xml.writeAttribute(Attribute.insertRows, !protection.getAllowInsertRows(), true);
        xml.writeAttribute(Attribute.insertHyperlinks, !protection.getAllowInsertHyperlinks(), true);
        xml.writeAttribute(Attribute.deleteColumns, !protection.getAllowDeleteColumns(), true);
        xml.writeAttribute(Attribute.deleteRows, !protection.getAllowDeleteRows(), true);
        xml.writeAttribute(Attribute.sort, !protection.getAllowSort(), true);
        xml.writeAttribute(Attribute.autoFilter, !protection.getAllowUseAutoFilter(), true);
        xml.writeAttribute(Attribute.pivotTables, !protection.getAllowUsePivotTables(), true);
        xml.writeAttribute(Attribute.selectLockedCells, !protection.getAllowSelectLockedCells(), false);
        xml.writeAttribute(Attribute.selectUnlockedCells, !protection.getAllowSelectUnlockedCells(), false);

        xml.finishElement(Element.sheetProtection);
    }

    /**
     * Writes the password attribute as a 16-bit legacy hash of the password; a null or empty
     * password writes nothing.
     */
    private void writePassword(String password) throws IOException {
        if ((password != null) && password.length() > 0) {
            // OOXML (1st edition) only supports the standard ASCII 7-bit character set.  not the extended or UNICODE
            for (char c : password.toCharArray()) {
                // Only characters from ! to ~ are accepted; a space or any non-ASCII character
                // throws before the password attribute is written.
                if ((c < '!') || (c > '~')) {
                    throw new IllegalArgumentException("Due to OOXML (1st edition) constraints, password support is limited "
                        + "to 7-bit ASCII characters only, [a-z][0-9],!,@,#,$,%,^,&,*,(,),-,+");
                }
            }

            byte[] wpwd;
            try {
                // US-ASCII is a charset every Java platform must support, so the catch below is
                // not expected to run.
                wpwd = password.getBytes("US-ASCII");
            } catch (UnsupportedEncodingException e) {
                throw new Error("Unexpected UnsupportedEncodingException", e);
            }

            // legacy password hash
            short key = (short)0xce4b;

            // Each byte is rotated left by its 1-based position within 15 bits and XORed into the
            // key together with (i + 1) ^ i. Example: 'A' (65) at i = 0 rotates by 1 to 130, and 1
            // ^ 0 is 1, so 130 ^ 1 = 131 is XORed into the key.
            for (int i = 0; i < wpwd.length; i++) {
                key ^= (rotateLeft(wpwd[i] & 0xff, i + 1, 15)) ^ (i + 1) ^ i;
            }

            // A zero key writes no password attribute; otherwise the low 16 bits are written as
            // lowercase hex without leading zeros.
            if (key != 0) {
                xml.writeUnescapedAttribute(Attribute.password, Integer.toHexString(key & 0xffff));
            }
        }
    }

    /**
     * Rotates value left by rp within a field of rw bits: the mask keeps the low rw bits of the
     * shifted value, and the bits pushed out come back through value >>> (rw - rp). For rw 15 the
     * mask is 0x7FFF.
     */
    private int rotateLeft(int value, int rp, int rw) {
        return ((value << rp) & (-1 >>> (32 - rw))) | (value >>> (rw - rp));
    }

    /**
     * Returns the range itself when it fits, the single cell at row 0, column 0 when it starts
     * beyond the limits, and otherwise a new range whose end is clipped to Constants.MAX_ROW or
     * Constants.MAX_COL.
     */
    private RangeImpl fixIfInvalid(RangeImpl range) {
        int rowIndex = range.getRowIndex();
        int lastRowIndex = range.getLastRowIndex();
        int columnIndex = range.getColumnIndex();
        int lastColumnIndex = range.getLastColumnIndex();
        boolean rowEquals = rowIndex == lastRowIndex;
        boolean columnEquals = columnIndex == lastColumnIndex;

        // return a safe range reference if the range starts beyond the sheet limits
        if ((rowIndex > Constants.MAX_ROW) || (columnIndex > Constants.MAX_COL)) {
            // A range that starts past either limit collapses to the cell at row 0, column 0.
            return range.getWorksheet().getRange(0, 0, 0, 0);
        }

        // whole rows/columns (ending at Integer.MAX_VALUE) are left as they are
        boolean errorFound = (lastRowIndex > Constants.MAX_ROW) && ((rowIndex != 0) || (lastRowIndex != Integer.MAX_VALUE));

        // A whole row or column span starts at 0 and ends at Integer.MAX_VALUE, and does not count
        // as an error even though it passes the limit.
        if (!errorFound) {
            errorFound = (lastColumnIndex > Constants.MAX_COL) && ((columnIndex != 0) || (lastColumnIndex != Integer.MAX_VALUE));
        }

        if (!errorFound) {
            // Returning the same instance lets callers detect clipping by identity.
            return range;
        }

        // Example: rows 10 to Constants.MAX_ROW + 5 become rows 10 to Constants.MAX_ROW, while an
        // end of Integer.MAX_VALUE is left as it is.
        if ((lastRowIndex > Constants.MAX_ROW) && (lastRowIndex != Integer.MAX_VALUE)) {
            lastRowIndex = Constants.MAX_ROW;
            if (rowEquals) {
                rowIndex = Constants.MAX_ROW;
            }
        }

        if ((lastColumnIndex > Constants.MAX_COL) && (lastColumnIndex != Integer.MAX_VALUE)) {
            lastColumnIndex = Constants.MAX_COL;
            if (columnEquals) {
                columnIndex = Constants.MAX_COL;
            }
        }

        return range.getWorksheet().getRange(rowIndex, columnIndex, lastRowIndex, lastColumnIndex);
    }

    /**
     * will return a valid Excel 2007 range by clipping to the maximums that will
     * work for Excel2007
     */
    private RangeImpl makeValidExcel2007Range(RangeImpl range) {
        // Unlike fixIfInvalid, this also clips Integer.MAX_VALUE ends, so whole rows and columns
        // become explicit ranges: column A given as rows 0 to Integer.MAX_VALUE becomes rows 0 to
        // Constants.MAX_ROW.
        RangeImpl validRange = fixIfInvalid(range);

        int rowIndex = validRange.getRowIndex();
        int columnIndex = validRange.getColumnIndex();
        int lastRowIndex = validRange.getLastRowIndex();
        int lastColumnIndex = validRange.getLastColumnIndex();

        // must check both the upper and lower boundaries when making a valid
        // Excel 2007 range
        if (lastRowIndex > Constants.MAX_ROW) {
            lastRowIndex = Constants.MAX_ROW;
        }
        if (lastColumnIndex > Constants.MAX_COL) {
            lastColumnIndex = Constants.MAX_COL;
        }
        // Pulling the start back keeps it no later than the clipped end.
        if (rowIndex > lastRowIndex) {
            rowIndex = lastRowIndex;
        }
        if (columnIndex > lastColumnIndex) {
            columnIndex = lastColumnIndex;
        }

        // The result is built on this writer's sheet, not on the range's own worksheet.
        return ((WorksheetImpl) sheet).getRange(rowIndex, columnIndex, lastRowIndex, lastColumnIndex);
    }

    /**
     * Clamps an index to between 0 and Constants.MAX_ROW for rows, or between 0 and
     * Constants.MAX_COL for columns; for example, -1 becomes 0.
     */
    private int getValidValueForExcel2007(int index, boolean isRow) {
        if ((index < 0) || (isRow && (index > Constants.MAX_ROW)) || (!isRow && (index > Constants.MAX_COL))) {
            // clip negative indexes to 0 and large ones to the row/column maximum
            if (index < 0) {
                index = 0;
            } else if (isRow) {
                if (index > Constants.MAX_ROW) {
                    index = Constants.MAX_ROW;
                }
            } else if (index > Constants.MAX_COL) {
                index = Constants.MAX_COL;
            }
        }

        return index;
    }
}
