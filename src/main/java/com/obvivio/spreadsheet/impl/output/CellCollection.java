package com.obvivio.spreadsheet.impl.output;

import java.util.Calendar;
import java.util.Date;

/**
 * A rectangular block of cells on a worksheet: a cell, a range, rows or columns. Indexes are
 * 0-based; a last index of Integer.MAX_VALUE means the block runs to the end of the sheet.
 * Iterating gives the elements of the block: cells, rows or columns.
 */
public interface CellCollection<T> extends Format<T>
{
	/**
	 * @return index of the first row
	 */
	public int getRowIndex( );

	/**
	 * @return index of the first column
	 */
	public int getColumnIndex( );

	/**
	 * @return index of the last row, Integer.MAX_VALUE for whole columns
	 */
	public int getLastRowIndex( );

	/**
	 * @return index of the last column, Integer.MAX_VALUE for whole rows
	 */
	public int getLastColumnIndex( );

	/**
	 * @return number of elements: cells, rows or columns
	 */
	public long getCount( );

	/**
	 * Gives the address of the block, such as "A1:C5", "A:C" or "1:3".
	 * @param withSheet <b>True</b> to put the sheet name in front, as in "'Q1 Data'!A1"
	 * @param relative <b>True</b> to mark rows and columns with '$', as in "$A$1"
	 * @return the address
	 */
	public String toString( boolean withSheet, boolean relative );

	/**
	 * @return the worksheet that holds the block
	 */
	public Worksheet getWorksheet( );

	/**
	 * @return the cells of the block
	 */
	public Cells getCells( );

	/**
	 * @return the block as a range
	 */
	public Range getRange( );

	/**
	 * @param other another block of the same sheet
	 * @return <b>True</b> when the other block lies within this one
	 */
	public boolean contains( CellCollection<?> other );

	/**
	 * Sets a text in every cell.
	 * @param value the text, null to clear the cells
	 */
	public void setValue( String value );

	/**
	 * Sets a number in every cell.
	 * @param value the number
	 */
	public void setValue( double value );

	/**
	 * Sets a number in every cell.
	 * @param value the number, null to clear the cells
	 */
	public void setValue( Number value );

	/**
	 * Sets a boolean in every cell.
	 * @param value the boolean
	 */
	public void setValue( boolean value );

	/**
	 * Sets a date in every cell.
	 * @param value the date, null to clear the cells
	 */
	public void setValue( Date value );

	/**
	 * Sets a date in every cell.
	 * @param value the date, null to clear the cells
	 */
	public void setValue( Calendar value );

	/**
	 * Clears the value of every cell.
	 */
	public void setEmpty( );

	/**
	 * Sets a formula in every cell.
	 * @param formula the formula without a leading '=', null to clear the cells
	 */
	public void setFormula( String formula );

	/**
	 * Sets a formula that refers to other workbooks in every cell.
	 * @param formula the formula, where "[book.xlsx]" names an external workbook
	 * @param externalBooks the external workbooks the formula names
	 */
	public void setFormula( String formula, String[] externalBooks );

	/**
	 * Sets an array formula over the whole block.
	 * @param formula the formula, null to clear the cells
	 */
	public void setFormulaArray( String formula );

	/**
	 * Sets an error value in every cell.
	 * @param value the error, null to clear the cells
	 */
	public void setError( ErrorType value );

	/**
	 * Applies a style of the workbook.
	 * @param style the style, null for the normal style
	 */
	public void setStyle( Style style );

	/**
	 * Selects the block in the sheet's view.
	 */
	public void select( );

	/**
	 * Adds a hyperlink to the block and gives it the hyperlink style.
	 * @return the new hyperlink
	 */
	public Hyperlink addHyperlink( );

	/**
	 * @return the conditional formats of the block
	 */
	public FormatConditions getFormatConditions( );

	/**
	 * @return the data validation of the block
	 */
	public DataValidation getDataValidation( );

	/**
	 * Applies a table style to the block.
	 * @param style the table style
	 * @param emphasizeFirstColumn <b>True</b> to set off the first column
	 */
	public void setTableStyle( TableStyle style, boolean emphasizeFirstColumn );
}
