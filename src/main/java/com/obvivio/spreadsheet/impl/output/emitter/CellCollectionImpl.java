/*
 * Models a rectangular block of worksheet cells bounded by first and last row and column indices,
 * where a last index of Integer.MAX_VALUE stands for an unbounded whole-column or whole-row
 * extent. Value setters wrap the write in a small EntrySetter callback, and setEntries walks every
 * cell of the block applying it to the worksheet's CellCache. A null value instead goes to
 * clearEntries, which only visits cells overlapping the used range. Formatting goes through
 * changeFormat, which narrows the block for border edges and, for unbounded blocks, updates row or
 * column info plus the used cells. Readers such as getValue and getStyle iterate single cells and
 * report a result only when the cells agree.
 */
package com.obvivio.spreadsheet.impl.output.emitter;

import com.obvivio.spreadsheet.impl.output.APILogger;
import com.obvivio.spreadsheet.impl.output.BordersIndex;
import com.obvivio.spreadsheet.impl.output.BuiltInStyle;
import com.obvivio.spreadsheet.impl.output.Cell;
import com.obvivio.spreadsheet.impl.output.CellCollection;
import com.obvivio.spreadsheet.impl.output.DataValidation;
import com.obvivio.spreadsheet.impl.output.ErrorType;
import com.obvivio.spreadsheet.impl.output.FormatConditions;
import com.obvivio.spreadsheet.impl.output.Style;
import com.obvivio.spreadsheet.impl.output.TableStyle;
import com.obvivio.spreadsheet.impl.util.ValueConverter;

import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;

public abstract class CellCollectionImpl<T> extends FormatImpl<T> implements CellCollection<T> {
    private final WorksheetImpl worksheet;

    CellCollectionImpl(WorksheetImpl worksheet) {
        this.worksheet = worksheet;
    }

    public final CellsImpl getCells() {
        return new CellsImpl(worksheet, getRowIndex(), getColumnIndex(), getLastRowIndex(), getLastColumnIndex());
    }

    public final RangeImpl getRange() {
        return new RangeImpl(worksheet, getRowIndex(), getColumnIndex(), getLastRowIndex(), getLastColumnIndex());
    }

    public final void setStyle(Style style) {
        assert APILogger.logMethod(this, "setStyle", style);

        // A null style resets the block to the workbook's built-in normal style rather than being
        // rejected.
        if (style == null){
            style = worksheet.getWorkbook().getStyles().getBuiltInStyle(BuiltInStyle.normal);
        }
        // Only StyleImpl instances registered in this workbook's style table are accepted, so a
        // style from another workbook raises UnsupportedOperationException.
        if (worksheet.getWorkbook().getStyles().containsStyle((StyleImpl) style)) {
            applyParentStyle((StyleImpl) style);
        }
        else {
            throw new UnsupportedOperationException("The supplied style does not exist in this workbook");
        }
    }

    public final WorksheetImpl getWorksheet() {
        return worksheet;
    }

    /**
     * Per-cell write callback passed to setEntries, so each typed setter only supplies the single
     * cache call while the loop over the block stays in one place.
     */
    private abstract static class EntrySetter {
        abstract void setEntry(CellCache cache, int row, int column);
    }

    public void select() {
        assert APILogger.logMethod(this, "select");
        worksheet.getWorksheetView().setSelection(getRange());
    }

    public void setValue(double value) {
        assert APILogger.logMethod(this, "setValue", value);

        setEntries(new EntrySetter() {
            void setEntry(CellCache cache, int row, int column) {
                cache.setNumber(row, column, value);
            }
        });
    }

    public void setEmpty() {
        assert APILogger.logMethod(this, "setEmpty");
        clearEntries();
    }

    public void setValue(String value) {
        assert APILogger.logMethod(this, "setValue", value);

        if(value == null){
            clearEntries();
        }
        else {
            // The string is added to the workbook string cache once, and the same index is written
            // into every cell of the block.
            final int stringIndex = worksheet.getWorkbook().getStringCache().add(value);
            setEntries(new EntrySetter() {
                void setEntry(CellCache cache, int row, int column) {
                    cache.setText(row, column, stringIndex);
                }
            });
        }
    }

    public void setValue(final boolean value) {
        assert APILogger.logMethod(this, "setValue", value);

        setEntries(new EntrySetter() {
            void setEntry(CellCache cache, int row, int column) {
                cache.setBoolean(row, column, value);
            }
        });
    }

    public void setValue(final Number value) {
        assert APILogger.logMethod(this, "setValue", value);

        if (value == null){
            clearEntries();
        }
        else {
            setEntries(new EntrySetter() {
                void setEntry(CellCache cache, int row, int column) {
                    cache.setNumber(row, column, value.doubleValue());
                }
            });
        }
    }

    public void setValue(final Date value) {
        assert APILogger.logMethod(this, "setValue", value);

        if(value == null) {
            clearEntries();
        }
        else {
            // The date is converted to a spreadsheet serial number once, outside the per-cell
            // callback, and the result is reused for every cell.
            final double dateNumber = ValueConverter.dateToExcelDate(value);
            setEntries(new EntrySetter() {
                void setEntry(CellCache cache, int row, int column) {
                    cache.setDate(row, column, dateNumber);
                }
            });
        }
    }

    public void setValue(final Calendar value) {
        assert APILogger.logMethod(this, "setValue", value);

        if(value == null){
            clearEntries();
        }
        else {
            final double dateNumber = ValueConverter.calendarToExcelDate(value);
            setEntries(new EntrySetter() {
                void setEntry(CellCache cache, int row, int column) {
                    cache.setDate(row, column, dateNumber);
                }
            });
        }
    }

    public void setFormula(final String formula) {
        assert APILogger.logMethod(this, "setFormula", formula);

        if(formula == null) {
            clearEntries();
        }
        else {
            // One shared formula entry is registered for the whole block (this range is passed
            // in), and every cell only stores its index.
            final int sharedIndex = worksheet.getWorkbook().getSharedFormulaCache().add(formula, this);
            setEntries(new EntrySetter() {
                void setEntry(CellCache cache, int row, int column) {
                    cache.setSharedFormula(row, column, sharedIndex);
                }
            });
        }
    }

    public void setFormula(final String formula, String[] externalBooks) {
        assert APILogger.logMethod(this, "setFormula", formula, externalBooks);

        if(formula == null){
            clearEntries();
        }
        else {
            // Book file names in the formula are rewritten to bracketed workbook indices before
            // the formula is registered.
            String modifiedFormula = createExternalReferenceFormula(formula, externalBooks);
            final int sharedIndex = worksheet.getWorkbook().getSharedFormulaCache().add(modifiedFormula, this);
            setEntries(new EntrySetter() {
                void setEntry(CellCache cache, int row, int column) {
                    cache.setSharedFormula(row, column, sharedIndex);
                }
            });
        }
    }

    public void setFormulaArray(String formula) {
        assert APILogger.logMethod(this, "setFormulaArray", formula);

        if(formula == null){
            clearEntries();
        }
        else {
            // An array formula needs a bounded block; unbounded rows or columns would describe
            // about two billion cells.
            if (getLastRowIndex() == Integer.MAX_VALUE || getLastColumnIndex() == Integer.MAX_VALUE) {
                throw new OutOfMemoryError("Can't apply a formula array to an infinite range");
            }
            int sharedIndex = worksheet.getWorkbook().getSharedFormulaCache().add(formula, this);
            // Only the top-left cell receives the array formula entry; the shared formula cache
            // holds the full range through the this argument.
            getWorksheet().getCellCache().setFormulaArray(getRowIndex(), getColumnIndex(), sharedIndex);
        }
    }

    public void setError(final ErrorType value) {
        assert APILogger.logMethod(this, "setError", value);

        if(value == null){
            clearEntries();
        }
        else {
            setEntries(new EntrySetter() {
                void setEntry(CellCache cache, int row, int column) {
                    cache.setError(row, column, value);
                }
            });
        }
    }

    public HyperlinkImpl addHyperlink() {
        assert APILogger.logMethod(this, "addHyperlink");

        // The built-in hyperlink style replaces whatever style the block had before the hyperlink
        // object is created.
        setStyle(getWorksheet().getWorkbook().getStyles().getBuiltInStyle(BuiltInStyle.hyperlink));

        return new HyperlinkImpl(this);
    }

    public FormatConditions getFormatConditions() {
        return new FormatConditionsImpl(this);
    }

    public DataValidation getDataValidation() {
        return new DataValidationImpl(this);
    }

    public void setTableStyle(TableStyle value, boolean emphasizeFirstColumn) {
        ArgumentCheck.checkNotNull("TableStyle", value);

        assert APILogger.logMethod(this, "setTableStyle", value, emphasizeFirstColumn);
        // Table styles are not applied; only the argument is checked.
    }

    public boolean contains(CellCollection<?> other) {
        // True when other lies entirely inside this block on both axes; a block contains itself.
        return other.getRowIndex() >= getRowIndex() && other.getColumnIndex() >= getColumnIndex() &&
               other.getLastRowIndex() <= getLastRowIndex() && other.getLastColumnIndex() <= getLastColumnIndex();
    }

    /**
     * Returns the value shared by every cell, or null as soon as two cells differ. For A1:A3 all
     * holding 5, the result is that value; if A2 holds 6, the result is null.
     */
    public Value getValue() {
        Value commonValue = null;
        for (Cell cell : getCells()) {
            Value value = ((CellImpl) cell).getValue();
            if (commonValue == null) {
                commonValue = value;
            }
            else if (!commonValue.equals(value)) {
                // Cells of one array formula still count as agreeing when this block matches the
                // formula's applicable range exactly, because mutual containment means equal
                // bounds.
                if (commonValue.getType() == ValueType.arrayFormula) {
                    // A cell contained in an array formula returns the array formula
                    CellCollectionImpl<?> range = commonValue.getApplicableRange();
                    if (range.contains(this) && contains(range)) {
                        return commonValue;
                    }
                }
                return null;
            }
        }
        return commonValue;
    }

    @Override
    public final String toString() {
        return toString(false, false);
    }

    @Override
    public final String toString(boolean withSheet, boolean relative) {
        return toString(withSheet, relative, relative);
    }

    /**
     * Builds an A1-style reference: a single cell gives "B3", a block gives "B3:D7", rows 2..4 of
     * unbounded width give "3:5", and unbounded rows give a column span such as "B:D". A true
     * relativeRow or relativeColumn flag prefixes a '$' to that part.
     */
    public final String toString(boolean withSheet, boolean relativeRow, boolean relativeColumn) {
        StringBuilder builder = new StringBuilder();
        int firstRow = getRowIndex();
        int firstColumn = getColumnIndex();
        int lastRow = getLastRowIndex();
        int lastColumn = getLastColumnIndex();
        if (withSheet) {
            boolean quotes = false;
            // The sheet name is quoted if any character is not a letter, digit or underscore, e.g.
            // "My Sheet" becomes 'My Sheet'!.
            for (char c : getWorksheet().getName().toCharArray()) {
                if (!Character.isLetterOrDigit(c) && c != '_') {
                    quotes = true;
                    break;
                }
            }
            builder.append(quotes ? '\'' : "");
            // Embedded single quotes are doubled so the quoted name stays parseable.
            builder.append(getWorksheet().getName().replace("'", "''"));
            builder.append(quotes ? '\'' : "");
            builder.append('!');
        }
        // Checked before lastColumn, so a block unbounded in both directions renders as a column
        // span.
        if (lastRow == Integer.MAX_VALUE) {
            formatColumn(firstColumn, builder, relativeColumn);
            builder.append(':');
            formatColumn(lastColumn, builder, relativeColumn);
        }
        else if (lastColumn == Integer.MAX_VALUE) {
            builder.append(relativeRow ? '$' : "");
            // Indices are zero-based, so the row number shown is index plus one.
            builder.append(firstRow + 1);
            builder.append(':');
            builder.append(relativeRow ? '$' : "");
            builder.append(lastRow + 1);
        }
        else {
            if (firstRow == lastRow && firstColumn == lastColumn) {
                formatColumn(firstColumn, builder, relativeColumn);
                builder.append(relativeRow ? '$' : "");
                builder.append(firstRow + 1);
            }
            else {
                formatColumn(firstColumn, builder, relativeColumn);
                builder.append(relativeRow ? '$' : "");
                builder.append(firstRow + 1);
                builder.append(':');
                formatColumn(lastColumn, builder, relativeColumn);
                builder.append(relativeRow ? '$' : "");
                builder.append(lastRow + 1);
            }
        }
        return builder.toString();
    }

    /**
     * Converts a zero-based column index to letters in place. For 27: first 'B' (27 % 26 = 1) is
     * appended, then the index becomes 27 / 26 - 1 = 0, so 'A' is inserted in front, giving "AB";
     * index 0 gives "A".
     */
    private void formatColumn(int columnIndex, StringBuilder builder, boolean relative) {
        int startIndex = builder.length();
        builder.append((char) ('A' + (columnIndex % 26)));
        while ((columnIndex = (columnIndex / 26) - 1) >= 0) {
            // Letters are inserted at the recorded start, so the most significant letter ends up
            // first.
            builder.insert(startIndex, (char) ('A' + (columnIndex % 26)));
        }
        if (relative) {
            // The '$' goes before all letters of the column, not after.
            builder.insert(startIndex, '$');
        }
    }

    /**
     * Narrows the block to the cells a border kind affects before applying the manipulator.
     * insideHorizontal uses rows first..last-1 (rows 2..5 become 2..4) and a single row has no
     * inside line, so it returns; insideVertical does the same for columns. bottom, top, left and
     * right shrink the block to its last row, first row, first column or last column.
     */
    void changeFormat(FormatManipulator manipulator, BordersIndex borderType) {
        int firstRow = getRowIndex();
        int lastRow = getLastRowIndex();
        int firstColumn = getColumnIndex();
        int lastColumn = getLastColumnIndex();
        // For an unbounded row extent the range is left as is, since there is no final row to
        // drop.
        if (borderType == BordersIndex.insideHorizontal && lastRow < Integer.MAX_VALUE) {
            if (lastRow <= firstRow) {
                return;
            }
            lastRow--;
        }
        else if (borderType == BordersIndex.insideVertical && lastColumn < Integer.MAX_VALUE) {
            if (lastColumn <= firstColumn) {
                return;
            }
            lastColumn--;
        }
        else if (borderType == BordersIndex.bottom) {
            // An unbounded block has no last row to draw a bottom edge on, so nothing is changed.
            if (lastRow == Integer.MAX_VALUE) {
                return;
            }
            firstRow = lastRow;
        }
        else if (borderType == BordersIndex.top) {
            lastRow = firstRow;
        }
        else if (borderType == BordersIndex.left) {
            lastColumn = firstColumn;
        }
        else if (borderType == BordersIndex.right) {
            // Likewise, no right edge exists when the columns are unbounded.
            if (lastColumn == Integer.MAX_VALUE) {
                return;
            }
            firstColumn = lastColumn;
        }
        changeFormat(manipulator, firstRow, firstColumn, lastRow, lastColumn);
    }

    void changeFormat(FormatManipulator manipulator) {
        changeFormat(manipulator, getRowIndex(), getColumnIndex(), getLastRowIndex(), getLastColumnIndex());
    }

    private void changeFormat(FormatManipulator manipulator, int firstRow, int firstColumn, int lastRow, int lastColumn) {
        // The original object is reused only when the bounds were not narrowed; otherwise a new
        // CellsImpl describes the narrowed area.
        CellCollectionImpl formatRange = this;
        if (firstRow != getRowIndex() || firstColumn != getColumnIndex() || lastRow != getLastRowIndex() || lastColumn != getLastColumnIndex()) {
            formatRange = new CellsImpl(worksheet, firstRow, firstColumn, lastRow, lastColumn);
        }
        // For whole columns the format is stored in the column info, and only cells inside the
        // used range are updated individually, which avoids touching every row.
        if (lastRow == Integer.MAX_VALUE) {
            worksheet.getColumnInfo().changeFormat(firstColumn, lastColumn, manipulator);
            CellsImpl intersection = worksheet.getUsedRange().intersect(formatRange);
            worksheet.getCellCache().changeCellFormats(intersection, manipulator);
        }
        else if (lastColumn == Integer.MAX_VALUE) {
            // Whole rows get the same treatment through the row info.
            worksheet.getRowInfo().changeFormat(firstRow, lastRow, manipulator);
            CellsImpl intersection = worksheet.getUsedRange().intersect(formatRange);
            worksheet.getCellCache().changeCellFormats(intersection, manipulator);
        }
        else {
            // A bounded block updates each of its cells in the cache directly.
            worksheet.getCellCache().changeCellFormats(formatRange, manipulator);
        }
    }

    private void setEntries(EntrySetter entrySetter) {
        // CellImpl overrides every setter, so a single cell never reaches this loop.
        assert !(this instanceof CellImpl) : "Performance problem: CellImpl should override all setValue/setFormula methods";
        int firstRow = getRowIndex();
        int lastRow = getLastRowIndex();
        int firstColumn = getColumnIndex();
        int lastColumn = getLastColumnIndex();
        // Unbounded blocks are refused before the loop, which would otherwise try to create
        // entries for every row or column on the sheet.
        if (lastRow == Integer.MAX_VALUE || lastColumn == Integer.MAX_VALUE) {
            throw new OutOfMemoryError("Attempted to set cell entries for an infinite range of cells");
        }
        CellCache cellCache = worksheet.getCellCache();
        // Cells are written row by row, left to right within a row.
        for (int row = firstRow; row <= lastRow; row++) {
            for (int col = firstColumn; col <= lastColumn; col++) {
                entrySetter.setEntry(cellCache, row, col);
            }
        }
    }

    private void clearEntries() {
        // Only cells inside the used range can hold entries, so clearing is limited to that
        // overlap; with no overlap there is nothing to clear.
        CellsImpl intersection = worksheet.getUsedRange().intersect(this);
        if (intersection == null) {
            return;
        }
        int firstRow = intersection.getRowIndex();
        int lastRow = intersection.getLastRowIndex();
        int firstColumn = intersection.getColumnIndex();
        int lastColumn = intersection.getLastColumnIndex();
        CellCache cellCache = worksheet.getCellCache();
        for (int row = firstRow; row <= lastRow; row++) {
            for (int col = firstColumn; col <= lastColumn; col++) {
                cellCache.setEmpty(row, col);
            }
        }
    }

    /**
     * Walks the block row by row from the top-left cell, creating a new CellImpl for each
     * position. next returns null instead of throwing once past the last row, and remove does
     * nothing.
     */
    private class CellIterator implements Iterator<Cell> {
        private int row;
        private int column;

        CellIterator() {
            this.row = getRowIndex();
            this.column = getColumnIndex();
        }

        public boolean hasNext() {
            return row <= getLastRowIndex();
        }

        public Cell next() {
            if(row > getLastRowIndex()){
                return null;
            }

            CellImpl cell = new CellImpl(getWorksheet(), row, column);

            column++;
            // After the last column the iterator wraps to the first column of the next row.
            if(column > getLastColumnIndex()){
                row++;
                column = getColumnIndex();
            }

            return cell;
        }

        public void remove() {
        }
    }

    Iterator<Cell> getCellIterator(){
        return new CellIterator();
    }

    /**
     * Overlap of two blocks by taking the larger first indices and smaller last indices. Rows 0..9
     * against 5..20 give 5..9; if either axis ends before it starts, null is returned.
     */
    final CellsImpl intersect(CellCollectionImpl<?> other) {
        int firstRow = Math.max(getRowIndex(), other.getRowIndex());
        int lastRow = Math.min(getLastRowIndex(), other.getLastRowIndex());
        int firstColumn = Math.max(getColumnIndex(), other.getColumnIndex());
        int lastColumn = Math.min(getLastColumnIndex(), other.getLastColumnIndex());
        if (firstRow <= lastRow && firstColumn <= lastColumn) {
            return new CellsImpl(worksheet, firstRow, firstColumn, lastRow, lastColumn);
        }
        return null;
    }

    boolean intersects(CellCollectionImpl<?> other) {
        // Two blocks intersect when each one starts no later than the other ends on both axes.
        return other.getLastRowIndex() >= getRowIndex() && other.getRowIndex() <= getLastRowIndex() &&
                other.getLastColumnIndex() >= getColumnIndex() && other.getColumnIndex() <= getLastColumnIndex();
    }

    String getFormula() {
        Value value = getValue();
        // Both plain and shared formulas count; array formulas are reported only by
        // getFormulaArray.
        return (value != null && (value.getType() == ValueType.formula || value.getType() == ValueType.sharedFormula) ? value.getText() : null);
    }

    String getFormulaArray() {
        Value value = getValue();
        return (value != null && value.getType() == ValueType.arrayFormula ? value.getText() : null);
    }

    Style getStyle() {
        StyleImpl commonStyle = null;
        for (Cell cell : getCells()) {
            // Styles are compared by reference, so null is returned once any two cells use
            // different style objects.
            StyleImpl otherStyle = ((CellImpl) cell).getCachedFormat().getStyle();
            if (commonStyle == null) {
                commonStyle = otherStyle;
            }
            else if (otherStyle != commonStyle) {
                return null;
            }
        }
        return commonStyle;
    }

    /**
     * Registers each external book with the workbook and rewrites its name in the formula to the
     * returned index. If "a.xlsx" gets index 1, "[a.xlsx]Sheet1!A1" becomes "[1]Sheet1!A1".
     */
    String createExternalReferenceFormula(String baseFormula, String[] externalBooks) {
        String formula = baseFormula;
        for (String fileName : externalBooks) {
            int bookIndex = worksheet.getWorkbook().addExternalBookReference(fileName);

            String newReference = '[' + String.valueOf(bookIndex) + ']';
            String oldReference = '[' + fileName + ']';

            // The bracketed form is replaced first; replacing the bare name first would turn
            // "[a.xlsx]" into "[[1]]".
            formula = formula.replace(oldReference, newReference).replace(fileName, newReference);
        }
        return formula;
    }
}
