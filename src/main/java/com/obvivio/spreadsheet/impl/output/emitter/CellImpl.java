/*
 * Specializes the cell block to exactly one cell, whose first and last row and column indices are
 * the same stored position. Each value setter writes straight into that single CellCache slot
 * instead of running the base class's per-cell loop, and a null argument empties the slot. Plain
 * formulas here are stored through the string cache and CellCache.setFormula, whereas the base
 * class registers them in the shared formula cache. Reads such as getValue and getFormattedValue
 * go straight to the cache, and formatting calls CellCache.changeFormat for this position only.
 */
package com.obvivio.spreadsheet.impl.output.emitter;

import com.obvivio.spreadsheet.impl.output.APILogger;
import com.obvivio.spreadsheet.impl.output.BordersIndex;
import com.obvivio.spreadsheet.impl.output.Cell;
import com.obvivio.spreadsheet.impl.output.ErrorType;
import com.obvivio.spreadsheet.impl.output.emitter.ooxml.RichTextWrapper;
import com.obvivio.spreadsheet.impl.util.ValueConverter;

import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class CellImpl extends CellCollectionImpl<Cell> implements Cell {
    private final int row;
    private final int column;

    CellImpl(WorksheetImpl worksheet, int row, int column) {
        super(worksheet);
        // Position is validated before being stored, so every later cache call can use row and
        // column unchecked.
        ArgumentCheck.checkCell(row, column);
        this.row = row;
        this.column = column;
    }

    public int getRowIndex() {
        return row;
    }

    public int getColumnIndex() {
        return column;
    }

    public RowImpl getEntireRow() {
        // The row spans from column 0 to Integer.MAX_VALUE, the unbounded marker used throughout
        // the block code.
        return new RowImpl(getWorksheet(), row, 0, Integer.MAX_VALUE);
    }

    public ColumnImpl getEntireColumn() {
        return new ColumnImpl(getWorksheet(), column, 0, Integer.MAX_VALUE);
    }

    public CommentImpl addComment(String text) {
        ArgumentCheck.checkNotNull("Text", text);
        assert APILogger.logMethod(this, "addComment", text);

        CommentImpl newComment = new CommentImpl();
        newComment.setText(text);
        // The comment is attached to the worksheet at this cell's position after its text is set.
        getWorksheet().addComment(row, column, newComment);

        return newComment;
    }

    public void activate() {
        assert APILogger.logMethod(this, "activate");
        getWorksheet().getWorksheetView().setActiveCell(this);
    }

    public Iterator<Cell> iterator() {
        return getCellIterator();
    }

    public int getLastRowIndex() {
        return row;
    }

    public int getLastColumnIndex() {
        return column;
    }

    /**
     * A single cell always counts as one.
     */
    public long getCount() {
        return 1L;
    }

    public CachedFormat getCachedFormat() {
        return getWorksheet().getCellCache().getCachedFormat(row, column);
    }

    public void setEmpty() {
        assert APILogger.logMethod(this, "setEmpty");
        getWorksheet().getCellCache().setEmpty(row, column);
    }

    public void setValue(double value) {
        assert APILogger.logMethod(this, "setValue", value);
        getWorksheet().getCellCache().setNumber(row, column, value);
    }

    public void setValue(String value) {
        assert APILogger.logMethod(this, "setValue", value);

        if(value == null){
            getWorksheet().getCellCache().setEmpty(row, column);
        }
        else {
            int stringIndex = getWorksheet().getWorkbook().getStringCache().add(value);
            getWorksheet().getCellCache().setText(row, column, stringIndex);
        }
    }

    public void setValue(boolean value) {
        assert APILogger.logMethod(this, "setValue", value);
        getWorksheet().getCellCache().setBoolean(row, column, value);
    }

    public void setValue(Number value) {
        assert APILogger.logMethod(this, "setValue", value);
        if (value == null){
            getWorksheet().getCellCache().setEmpty(row, column);
        }
        else {
            getWorksheet().getCellCache().setNumber(row, column, value.doubleValue());
        }
    }

    public void setValue(Date value) {
        assert APILogger.logMethod(this, "setValue", value);

        if(value == null) {
            getWorksheet().getCellCache().setEmpty(row, column);
        }
        else {
            double dateNumber = ValueConverter.dateToExcelDate(value);
            getWorksheet().getCellCache().setDate(row, column, dateNumber);
        }
    }

    public void setValue(Calendar value) {
        assert APILogger.logMethod(this, "setValue", value);

        if(value == null){
            getWorksheet().getCellCache().setEmpty(row, column);
        }
        else {
            double dateNumber = ValueConverter.calendarToExcelDate(value);
            getWorksheet().getCellCache().setDate(row, column, dateNumber);
        }
    }

    public void setFormula(String formula) {
        assert APILogger.logMethod(this, "setFormula", formula);

        if(formula == null){
            getWorksheet().getCellCache().setEmpty(row, column);
        }
        else {
            // The formula text goes into the string cache and is stored as a plain formula for
            // this cell, not as a shared formula.
            int formulaIndex = getWorksheet().getWorkbook().getStringCache().add(formula);
            getWorksheet().getCellCache().setFormula(row, column, formulaIndex);
        }
    }

    public void setFormula(String formula, String[] externalBooks) {
        assert APILogger.logMethod(this, "setFormula", formula, externalBooks);

        if(formula == null){
            getWorksheet().getCellCache().setEmpty(row, column);
        }
        else {
            // External book names are rewritten to indices by the inherited helper before the text
            // is cached.
            String modifiedFormula = createExternalReferenceFormula(formula, externalBooks);
            int formulaIndex = getWorksheet().getWorkbook().getStringCache().add(modifiedFormula);
            getWorksheet().getCellCache().setFormula(row, column, formulaIndex);
        }
    }

    public void setError(ErrorType value) {
        assert APILogger.logMethod(this, "setError", value);

        if(value == null){
            getWorksheet().getCellCache().setEmpty(row, column);
        }
        else {
            getWorksheet().getCellCache().setError(row, column, value);
        }
    }

    public void setFormulaArray(String formula) {
        assert APILogger.logMethod(this, "setFormulaArray", formula);

        if(formula == null){
            getWorksheet().getCellCache().setEmpty(row, column);
        }
        else {
            // Unlike plain formulas, an array formula is registered in the shared formula cache,
            // with this cell as its range.
            int formulaIndex = getWorksheet().getWorkbook().getSharedFormulaCache().add(formula, this);
            getWorksheet().getCellCache().setFormulaArray(row, column, formulaIndex);
        }
    }

    public void select() {
        assert APILogger.logMethod(this, "select");
        getWorksheet().getWorksheetView().setSelection(getRange());
        // Selecting a single cell also makes it the active cell, which the block version does not
        // do.
        activate();
    }

    void changeFormat(FormatManipulator manipulator, BordersIndex borderType) {
        // A single cell has no inside lines, so insideHorizontal and insideVertical are ignored;
        // any other border kind applies to the cell itself.
        if (borderType != BordersIndex.insideHorizontal && borderType != BordersIndex.insideVertical) {
            changeFormat(manipulator);
        }
    }

    void changeFormat(FormatManipulator manipulator) {
        getWorksheet().getCellCache().changeFormat(row, column, manipulator);
    }

    public Value getValue() {
        return getWorksheet().getCellCache().getValue(row, column);

    }

    public String getFormattedValue(Locale locale, boolean isScreenOutput) {
        ArgumentCheck.checkNotNull("locale", locale);
        return getWorksheet().getCellCache().getFormattedValue(row, column, locale, isScreenOutput);
    }

    public Value getFormattedValue() {
        return getWorksheet().getCellCache().getFormattedValue(row, column);
    }

    public double getWidth(Locale locale) {
        TextWidthCalculator calculator = getWorksheet().getWorkbook().getTextWidthCalculator();
        // Width is the text width of the locale-formatted value in the cell's font, plus the width
        // for the cell's indent level.
        return calculator.calculateWidth(getFormattedValue(locale, false), getFont()) + calculator.getIndentWidth(
                getIndentLevel());
    }

    public void setValue(List<RichTextWrapper> richText) {
        assert APILogger.logMethod(this, "setValue for richText", String.valueOf(richText));

        if(richText == null){
            getWorksheet().getCellCache().setEmpty(row, column);
        }
        else {
            // Rich text runs go into the string cache as one entry, and the cell stores only its
            // index, the same way plain text is stored.
            int stringIndex = getWorksheet().getWorkbook().getStringCache().addRichText((richText));
            getWorksheet().getCellCache().setText(row, column, stringIndex);
        }
    }
}
