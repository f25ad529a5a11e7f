package com.obvivio.spreadsheet.impl.output.emitter;

import com.obvivio.spreadsheet.impl.output.ErrorType;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Holds the cell data for a sheet, stored
 * on a column-by-column basis.
 */

public class CellCache
{
    /**
     * Caches are created lazily by getColumnCache; a slot stays null until its column is first
     * written, so every loop over columns must skip nulls.
     */
    private final WorksheetImpl worksheet;
    private final ArrayList<ColumnCache> columns;
    /**
     * Absolute sheet row of local row 0 in every column cache. It only grows, by the rows dropped
     * in truncate, and every public row argument has it subtracted before reaching a ColumnCache.
     */
    private int rowIndexAdjustment = 0;

    /**
     * Create a new CellCache
     */
    CellCache(final WorksheetImpl worksheet)
    {
        columns = new ArrayList<ColumnCache>();
        this.worksheet = worksheet;
    }

    /**
     * Get the bounds of the used cells in the spreadsheet
     */
    public RangeImpl getUsedRange()
    {
        int first_used_row =
            worksheet.getRowInfo().getFirstUsed();
        int last_used_row =
            worksheet.getRowInfo().getLastUsed();

        int first_used_column =
            worksheet.getColumnInfo().getFirstUsed();
        int last_used_column =
            worksheet.getColumnInfo().getLastUsed();

        // Rows below the adjustment have been flushed, so the used range is clamped to start no
        // earlier than the first row still held.
        if(first_used_row < rowIndexAdjustment)
            first_used_row = rowIndexAdjustment;

        if(last_used_row < rowIndexAdjustment)
            last_used_row = rowIndexAdjustment;

        final int col_count = columns.size();
        for(int c = 0; c < col_count; ++c)
        {
            final ColumnCache ccache =
                columns.get(c);
            if(ccache != null)
            {
                if(c < first_used_column)
                    first_used_column = c;

                if(c > last_used_column)
                    last_used_column = c;

                int fur =
                    ccache.getFirstUsedRow();
                // Integer.MAX_VALUE means the column holds no used row; it is left unshifted so
                // adding the adjustment cannot overflow and so it never lowers first_used_row.
                if(fur != Integer.MAX_VALUE)
                    fur += rowIndexAdjustment;

                if(fur < first_used_row)
                    first_used_row = fur;

                // Local row count converted to an absolute last row, e.g. 5 cached rows with an
                // adjustment of 100 give row 104.
                int lur =
                    ccache.getRowCount() - 1 + rowIndexAdjustment;
                if(lur > last_used_row)
                    last_used_row = lur;
            }
        }

        // Still MAX_VALUE means nothing was found in row info or any column cache, so the range
        // falls back to start at 0.
        if(first_used_row == Integer.MAX_VALUE)
            first_used_row = 0;

        if(first_used_column == Integer.MAX_VALUE)
            first_used_column = 0;

        return new RangeImpl(
            worksheet,
            first_used_row,
            first_used_column,
            last_used_row,
            last_used_column);
    }

    /**
     * Get the cached format for the
     * specified cell.  If no cache exists for
     * the cell's column, the format for the
     * row (if not the default), and otherwise
     * the format for the column will be returned.
     */
    public CachedFormat getCachedFormat(
        int r,
        final int c)
    {
        if(r < rowIndexAdjustment)
            throw new IndexOutOfBoundsException(
                "Can't access format of cells that have been flushed");

        // From here r is a local row index into the column caches; the row-info lookup below adds
        // the adjustment back to use the sheet row.
        r -= rowIndexAdjustment;

        // get a reference to the column cache
        if(doesColumnCacheExist(c))
            return getColumnCache(c).getFormat(r);

        // no column cache, try the row format
        final CachedFormat row_format =
            worksheet.getRowInfo().getFormat(r + rowIndexAdjustment);

        // Compared by identity: only a row format object other than the default instance overrides
        // the column format.
        if(row_format != worksheet.getRowInfo().getDefaultFormat())
            return row_format;

        // return the column format
        return worksheet.getColumnInfo().getFormat(c);
    }

    /**
     * Get the number of rows dropped by truncate; local row indexes plus this give sheet rows.
     */
    int getRowIndexAdjustment()
    {
        return rowIndexAdjustment;
    }

    /**
     * Get the highest number of rows found in a column
     * of this spreadsheet.
     */
    public int getRowCount()
    {
        // Counts local rows only, so rows already dropped by truncate are not included.
        int row_count = 0;
        for(final ColumnCache ccache : columns)
        {
            if(ccache != null
                && ccache.getRowCount() > row_count)
                row_count = ccache.getRowCount();
        }

        return row_count;
    }

    /**
     * Truncate the ColumnCache's data so it's
     * not using memory anymore.
     * @param sheet_destroy true to destroy all
     * column caches, otherwise only the rows
     * that are finished are dropped
     */
    public void truncate(
        final boolean sheet_destroy)
    {
        // Destroy mode releases every column and leaves the list empty but usable; the row
        // adjustment is kept.
        if(sheet_destroy)
        {
            if(columns != null)
            {
                for(int col = columns.size() - 1;
                    col >= 0;
                    --col)
                {
                    if(columns.get(col) != null)
                        columns.get(col).destroy();
                }

                columns.clear();
            }
        }
        else
        {
            // drop the finished rows
            final int rows_finished =
                worksheet.getFinishedRow()
                    - rowIndexAdjustment + 1;

            if(rows_finished > 0)
            {
                for(int col = 0;
                    col < columns.size();
                    ++col)
                {
                    final ColumnCache ccache =
                        columns.get(col);

                    if(ccache != null)
                    {
                        // The shifted copy is stored before the old cache is destroyed, so the
                        // replacement must not share state that destroy releases.
                        columns.set(
                            col,
                            ccache.getAdjustedCache(
                                rows_finished));

                        ccache.destroy();
                    }
                }

                // Raised only after every column has been shifted, so all columns keep the same
                // local-to-absolute mapping.
                rowIndexAdjustment += rows_finished;
            }
        }
    }

    /**
     * Set the value of the specified cell to a formula
     */
    void setFormula(
        int r,
        final int c,
        final int formula)
    {
        if(r < rowIndexAdjustment)
            throw new IndexOutOfBoundsException(
                "Can't modify values of cells that have been flushed");

        r -= rowIndexAdjustment;

        // Writing creates the column cache if needed, unlike setEmpty, which never creates one.
        getColumnCache(c).setFormula(r, formula);
    }

    /**
     * Set the value of the specified cell to a formula array
     */
    void setFormulaArray(
        int r,
        final int c,
        final int formula)
    {
        if(r < rowIndexAdjustment)
            throw new IndexOutOfBoundsException(
                "Can't modify values of cells that have been flushed");

        r -= rowIndexAdjustment;

        getColumnCache(c).setFormulaArray(r, formula);
    }

    /**
     * Set the value of the specified cell to a shared formula reference
     */
    void setSharedFormula(
        int r,
        final int c,
        final int shared_formula_ref)
    {
        if(r < rowIndexAdjustment)
            throw new IndexOutOfBoundsException(
                "Can't modify values of cells that have been flushed");

        r -= rowIndexAdjustment;

        getColumnCache(c).setSharedFormula(r, shared_formula_ref);
    }

    /**
     * Set the value of a cell to a number
     */
    void setNumber(
        int r,
        final int c,
        final double num)
    {
        if(r < rowIndexAdjustment)
            throw new IndexOutOfBoundsException(
                "Can't modify values of cells that have been flushed");

        r -= rowIndexAdjustment;

        getColumnCache(c).setNumber(r, num);
    }

    /**
     * Set the value of a cell to the cached text
     */
    void setText(
        int r,
        final int c,
        final int text_stringcache_index)
    {
        if(r < rowIndexAdjustment)
            throw new IndexOutOfBoundsException(
                "Can't modify values of cells that have been flushed");

        r -= rowIndexAdjustment;

        getColumnCache(c).setText(r, text_stringcache_index);
    }

    /**
     * Set the value of a cell to a date
     */
    void setDate(
        int r,
        final int c,
        final double num)
    {
        if(r < rowIndexAdjustment)
            throw new IndexOutOfBoundsException(
                "Can't modify values of cells that have been flushed");

        r -= rowIndexAdjustment;

        getColumnCache(c).setDate(r, num);
    }

    /**
     * Set the boolean value of a cell to the specified value
     */
    void setBoolean(
        int r,
        final int c,
        final boolean val)
    {
        if(r < rowIndexAdjustment)
            throw new IndexOutOfBoundsException(
                "Can't modify values of cells that have been flushed");

        r -= rowIndexAdjustment;

        getColumnCache(c).setBoolean(r, val);
    }

    /**
     * Set error value of a cell to the cached value
     */
    void setError(
        int r,
        final int c,
        final ErrorType t)
    {
        if(r < rowIndexAdjustment)
            throw new IndexOutOfBoundsException(
                "Can't modify values of cells that have been flushed");

        // Error values are stored as indexes into the workbook string cache, so each type is
        // mapped to its display text before being added.
        String error_string = null;
        switch(t)
        {
            case divideByZero:
                error_string = "#DIV/0!";
                break;

            case name:
                error_string = "#NAME?";
                break;

            case value:
                error_string = "#VALUE!";
                break;

            case _null:
                error_string = "#NULL!";
                break;

            case num:
                error_string = "#NUM!";
                break;

            case ref:
                error_string = "#REF!";
                break;

            case na:
                error_string = "#N/A";
                break;

            default:
                // Any ErrorType constant without a case here is rejected rather than stored with a
                // null string.
                throw new IllegalStateException(
                    "Unknown ErrorType '"
                        + t
                        + "'");
        }

        final int error_index =
            worksheet.getWorkbook().getStringCache().add(error_string);

        r -= rowIndexAdjustment;

        getColumnCache(c).setError(r, error_index);
    }

    /**
     * Empty the contents of the specified cell
     */
    void setEmpty(int r, final int c)
    {
        if(r < rowIndexAdjustment)
            throw new IndexOutOfBoundsException(
                "Can't modify values of cells that have been flushed");

        r -= rowIndexAdjustment;

        // Emptying a column that has no cache is a no-op, which avoids allocating a cache only to
        // store nothing.
        if(doesColumnCacheExist(c))
            getColumnCache(c).setEmpty(r);
    }

    /**
     * Modify the format of a single cell in the spreadsheet.
     */
    void changeFormat(
        int r,
        final int c,
        final FormatManipulator fm)
    {
        if(r < rowIndexAdjustment)
            throw new IndexOutOfBoundsException(
                "Can't modify format of cells that have been flushed");

        r -= rowIndexAdjustment;

        final ColumnCache ccache = getColumnCache(c);
        // Reads the current format before replacing it, so the manipulator always works from the
        // cell's existing format.
        ccache.setFormat(
            r,
            fm.modify(ccache.getFormat(r)));
    }

    /**
     * Modify the formats of the specified cell collection
     */
    void changeCellFormats(
        final CellCollectionImpl<?> ci,
        final FormatManipulator fm)
    {
        if(ci == null || fm == null)
            return;

        final int ci_ri = ci.getRowIndex();
        final int ci_lri = ci.getLastRowIndex();
        final int ci_ci = ci.getColumnIndex();
        final int ci_lci = ci.getLastColumnIndex();

        // Only the first row is checked; the end row is at least as large in any valid collection.
        if(ci_ri < rowIndexAdjustment)
            throw new IndexOutOfBoundsException(
                "Can't modify format of cells that have been flushed");

        final int start_r = ci_ri - rowIndexAdjustment;
        // A collection running to Integer.MAX_VALUE, such as a whole column, would mean looping
        // over every possible row, so it is refused.
        if(ci_lri == Integer.MAX_VALUE)
            throw new OutOfMemoryError(
                "Can't change cell formats for infinite range");

        final int end_r = ci_lri - rowIndexAdjustment;

        // One-entry memo across all cells: runs of cells sharing the same format object call
        // fm.modify once and reuse its result. This assumes fm.modify returns the same result for
        // the same input.
        CachedFormat last_from_format = null;
        CachedFormat last_to_format = null;
        for(int c = ci_ci; c <= ci_lci; ++c)
        {
            // Every column in the range gets a cache, even one that was never written, because
            // each cell's format is set explicitly.
            final ColumnCache ccache = getColumnCache(c);
            for(int r = start_r; r <= end_r; ++r)
            {
                final CachedFormat from_format = ccache.getFormat(r);
                if(from_format == last_from_format)
                    ccache.setFormat(r, last_to_format);
                else
                {
                    last_from_format = from_format;
                    final CachedFormat to_format =
                        fm.modify(from_format);

                    ccache.setFormat(
                        r,
                        to_format);

                    last_to_format = to_format;
                }
            }
        }
    }

    /**
     * Get the value of the specified cell
     */
    Value getValue(
        int r,
        final int c)
    {
        if(r < rowIndexAdjustment)
            throw new IndexOutOfBoundsException(
                "Can't retrieve values of cells that have been flushed");

        r -= rowIndexAdjustment;

        // Null means the column has no cache; no cache is created just to read.
        Value ret = null;

        if(doesColumnCacheExist(c))
            ret = getColumnCache(c).getValue(r);

        return ret;
    }

    /**
     * Get a formatted value in the specified cell
     */
    String getFormattedValue(
        int r,
        final int c,
        final Locale locale,
        final boolean isScreenOutput)
    {
        if(r < rowIndexAdjustment)
            throw new IndexOutOfBoundsException(
                "Can't retrieve values of cells that have been flushed");

        r -= rowIndexAdjustment;

        String ret = null;

        if(doesColumnCacheExist(c))
            ret =
                getColumnCache(c).getFormattedValue(r, locale, isScreenOutput);

        return ret;
    }

    /**
     * Get a formatted value in the specified cell
     */
    Value getFormattedValue(
        int r,
        final int c)
    {
        if(r < rowIndexAdjustment)
            throw new IndexOutOfBoundsException(
                "Can't retrieve values of cells that have been flushed");

        r -= rowIndexAdjustment;

        Value ret = null;

        if(doesColumnCacheExist(c))
            ret = getColumnCache(c).getFormattedValue(r);

        return ret;
    }

    /**
     * Get a (creating if necessary) reference to
     * the specified column cache.
     */
    private ColumnCache getColumnCache(
        final int c)
    {
        assert(c >= 0) : "assertion : invalid column number";

        final int col_count = columns.size();
        // Pads with nulls up to index c so set(c) below is valid, e.g. 3 columns and c = 5 adds
        // slots 3, 4 and 5.
        for(int i = col_count; i <= c; ++i)
        {
            columns.add(null);
        }

        ColumnCache col_cache = columns.get(c);
        if(col_cache == null)
        {
            // The new cache starts with local row 0 in line with the current row adjustment.
            col_cache = new ColumnCache(worksheet, c);
            columns.set(c, col_cache);
        }

        return col_cache;
    }

    /**
     * Test to see if a cache for the
     * specified column exists.
     */
    private boolean doesColumnCacheExist(
        final int c)
    {
        // A column index past the end of the list counts as absent, not as an error.
        return (c < columns.size()
            && columns.get(c) != null);
    }

    /**
     * Get an estimate of the memory used by the
     * column caches
     */
    long getMemoryUsed()
    {
        // An estimate only: the sum of what each existing column cache reports, so the list itself
        // and its null slots are not counted.
        long mem_used = 0;
        if(columns != null)
        {
            for(int col = columns.size() - 1;
                col >= 0;
                --col)
            {
                if(columns.get(col) != null)
                    mem_used += columns.get(col).getMemoryUsed();
            }
        }

        return mem_used;
    }

    /**
     * Truncate all of the ColumnCache's data to
     * save memory
     */
    void truncateData(final boolean truncate_formats)
    {
        if(columns != null)
        {
            for(int col = columns.size() - 1;
                col >= 0;
                --col)
            {
                if(columns.get(col) != null)
                    columns.get(col).truncateData(truncate_formats);
            }
        }
    }

    /**
     * Flush the data of all of the column caches
     */
    void flushData()
    {
        if(columns != null)
        {
            for(int col = columns.size() - 1;
                col >= 0;
                --col)
            {
                if(columns.get(col) != null)
                    columns.get(col).flushData();
            }
        }
    }
}
