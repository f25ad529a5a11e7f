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
	 * @param rowIndex row into the region
	 * @param columnIndex column into the region (across the top)
	 * @return normalized formula
	 */
	public String getFormula( String rowIndex, String columnIndex );

}
