package com.obvivio.spreadsheet.impl.output;

/**
 * The FormulaRange interface defines the attributes and operations common to the
 * range object in a FormulaRegion object.
 * 
 */
public interface FormulaRange
{

	/**
	 * Returns name of an external book named in a formula.
	 * @return name of an external book or null if home book.
	 */
	public String getBook();

	/**
	 * Returns name of an external sheet named in a formula. Used with
	 * getBook() to identify an external sheet. Used by itself, identifies a
	 * sheet in the current book.
	 * @return sheet name
	 */
	public String getSheet();

	/**
	 * Returns name of the last sheet in an external book named in a formula.
	 * Used with getBook() and getSheet() to identify an external range of
	 * sheets. Used by itself, identifies a range of sheets in the current book.
	 * @return last sheet name
	 */
	public String getLastSheet();

	/**
	 * Returns the zero-based row index of the range's formula.
	 * @return zero-based row index
	 */
	public int getRowIndex();

	/**
	 * Returns the zero-based column index of the range's formula.
	 * @return zero-based column index
	 */
	public int getColumnIndex();

	/**
	 * Returns the zero-based row index of the range's last cell.
	 * @return zero-based row index
	 */
	public int getLastRowIndex();

	/**
	 * Returns the zero-based column index of the range's last cell.
	 * @return zero-based column index
	 */
	public int getLastColumnIndex();

	/**
	 * Returns the formula for a cell in the range.
	 * @param currentBook the book the formula is written in; a range in another book gets the book prefix
	 * @param currentSheet the sheet the formula is written in; a range on another sheet gets the sheet prefix
	 * @return normalized formula
	 */
	public String getFormula( String currentBook, String currentSheet );

}
