/*
 * Immutable rectangular cell reference with an optional book and sheet, rendered as A1-style
 * formula text. The constructor validates coordinates and requires a first sheet whenever a book
 * or a last sheet is given. getFormula fills one StringBuilder in three steps: a book prefix, then
 * a sheet prefix, then the cell part, skipping book and sheet when they match the caller's current
 * ones. Rows and columns are zero-based here and printed one-based; a column span of 0 to
 * Integer.MAX_VALUE means whole rows, and the same row span means whole columns.
 */
package com.obvivio.spreadsheet.impl.output.emitter;

import com.obvivio.spreadsheet.impl.output.FormulaRange;

class FormulaRangeImpl implements FormulaRange {
    private final String book;
    private final String firstSheet;
    private final String lastSheet;
    private final int firstRow;
    private final int lastRow;
    private final int firstColumn;
    private final int lastColumn;

    /**
     * @throws IllegalArgumentException The range was invalid.
     */
    FormulaRangeImpl(String book, String firstSheet, String lastSheet,
            int firstRow, int firstColumn, int lastRow, int lastColumn)
            throws IllegalArgumentException {
        // Coordinates are checked before the name rules below.
        ArgumentCheck.checkRange(firstRow, firstColumn, lastRow, lastColumn);

        // A book prefix alone cannot address cells, so an external book needs a sheet.
        if (book != null && firstSheet == null) {
            throw new IllegalArgumentException(
                    "Must specify sheet for external book reference");
        }

        if (lastSheet != null && firstSheet == null) {
            throw new IllegalArgumentException(
                    "Must specify first sheet for 3D reference");
        }

        this.firstRow = firstRow;
        this.firstColumn = firstColumn;
        this.lastRow = lastRow;
        this.lastColumn = lastColumn;
        this.book = book;
        this.firstSheet = firstSheet;
        this.lastSheet = lastSheet;
    }

    public String getBook() {
        return book;
    }

    public String getSheet() {
        return firstSheet;
    }

    public String getLastSheet() {
        return lastSheet;
    }

    public int getRowIndex() {
        return firstRow;
    }

    public int getLastRowIndex() {
        return lastRow;
    }

    public int getColumnIndex() {
        return firstColumn;
    }

    public int getLastColumnIndex() {
        return lastColumn;
    }

    public String getFormula(String currentBook, String currentSheet) {
        StringBuilder builder = new StringBuilder();

        // Null-safe comparison, so a null book matches a null current book.
        boolean differentBook = !stringEquals(book, currentBook);
        // A different book forces the sheet prefix even when the sheet names match.
        boolean differentSheet = differentBook
                || !stringEquals(firstSheet, currentSheet);

        handleBook(differentBook, builder);
        handleSheet(differentSheet, builder);
        handleFormula(builder);

        return builder.toString();
    }

    private void handleBook(boolean differentBook, StringBuilder builder) {
        // The book is bracketed and single quotes doubled, so a book named a'b becomes [a''b].
        if (differentBook && book != null) {
            builder.append('[').append(book.replace("'", "''")).append(']');
        }
    }

    private void handleSheet(boolean differentSheet, StringBuilder builder) {
        // The sheet prefix is written when the sheet differs from the current one, or for any 3D
        // reference even on the current sheet; the constructor guarantees firstSheet is non-null
        // whenever lastSheet is set.
        if ((differentSheet && firstSheet != null) || lastSheet != null) {
            // Book and sheets are quoted as one, e.g. '[1]Sheet 1:Sheet 3'!A1.
            boolean needsQuoted = needsQuoted(firstSheet)
                    || (lastSheet != null && needsQuoted(lastSheet))
                    || (builder.length() > 0 && needsQuoted(book));

            // The builder is non-empty only if handleBook wrote a prefix, so the book name affects
            // quoting only then.
            if (needsQuoted) {
                // Inserting at 0 puts the opening quote before any book prefix already written, so
                // book and sheets share one pair of quotes.
                builder.insert(0, '\'');
            }

            // Quotes are doubled only when quoting; an unquoted name matched \w* and so holds no
            // quote.
            builder.append(needsQuoted ? firstSheet.replace("'", "''") : firstSheet);

            if (lastSheet != null) {
                builder.append(':');
                builder.append(needsQuoted ? lastSheet.replace("'", "''") : lastSheet);
            }

            if (needsQuoted) {
                builder.append('\'');
            }

            builder.append('!');
        }
    }

    private void handleFormula(StringBuilder builder) {
        // The whole-row case is tested first; for example columns 0 to Integer.MAX_VALUE with rows
        // 2 to 4 give "3:5", and rows 0 to Integer.MAX_VALUE with columns 1 to 2 give "B:C".
        if (firstColumn == 0 && lastColumn == Integer.MAX_VALUE) {
            // Row range
            handleRow(builder, firstRow);
            handleSeparator(builder);
            handleRow(builder, lastRow);
        } else if (firstRow == 0 && lastRow == Integer.MAX_VALUE) {
            // Column range
            handleColumn(builder, firstColumn);
            handleSeparator(builder);
            handleColumn(builder, lastColumn);
        } else if (firstRow == lastRow && firstColumn == lastColumn) {
            // Single cell
            handleColumn(builder, firstColumn);
            handleRow(builder, firstRow);
        } else {
            // Normal range
            handleColumn(builder, firstColumn);
            handleRow(builder, firstRow);
            handleSeparator(builder);
            handleColumn(builder, lastColumn);
            handleRow(builder, lastRow);
        }
    }

    private void handleColumn(StringBuilder builder, int column) {
        // Letters are inserted at the same position, so each more significant letter lands before
        // the ones already written.
        int origLen = builder.length();
        int col = column;
        do {
            builder.insert(origLen, (char) ('A' + col % 26));
            // Subtracting 1 makes the base-26 digits run A to Z with no zero digit: 25 gives Z, 26
            // gives A then 0 gives A for "AA", and 27 gives "AB".
            col = col / 26 - 1;
        } while (col >= 0);
    }

    private void handleRow(StringBuilder builder, int row) {
        // Converts the zero-based row to the one-based number shown in formulas.
        builder.append(row + 1);
    }

    private void handleSeparator(StringBuilder builder) {
        builder.append(':');
    }

    private boolean needsQuoted(String name) {
        // \w matches ASCII letters, digits and underscore, so a space or other character forces
        // quotes; callers pass a name only after checking it is non-null.
        return !name.matches("\\w*");
    }

    private boolean stringEquals(String a, String b) {
        // Null-safe equality in which two nulls count as equal.
        return a == b || (a != null && a.equals(b));
    }
}
