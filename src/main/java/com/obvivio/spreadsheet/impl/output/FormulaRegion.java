package com.obvivio.spreadsheet.impl.output;

/**
 * The FormulaRegion interface defines the attributes and operations common to the
 * range Union object in a Range's HFormula.
 * 
 */
public interface FormulaRegion
{

	/**
	 * Returns FormulaRange objects associated with this Union.
	 * @return formula ranges
	 */
	public Iterable<FormulaRange> getFormulaRanges();

	/**
	 * Add a formula range to this FormulaRegion.
	 * @param range new formula range
	 */
	public void addFormulaRange( FormulaRange range );

	/**
	 * Returns the formula for a range within the current region.
	 * @param currentBook the book the formula is written in; a range in another book gets the book prefix
	 * @param currentSheet the sheet the formula is written in; a range on another sheet gets the sheet prefix
	 * @return normalized formula
	 */
	public String getFormula( String currentBook, String currentSheet );

}
