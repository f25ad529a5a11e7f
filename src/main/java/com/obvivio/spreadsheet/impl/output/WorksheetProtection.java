package com.obvivio.spreadsheet.impl.output;

/**
 * Interface for setting protection on the contents of a Sheet.
 */
public interface WorksheetProtection
{
	/**
	 * Sets the password for sheet protection.
	 * @param password Password for sheet protection
	 */
	void setPassword(String password);

	/**
	 * If true, users can edit objects that contain protection.
	 * @param allowEditObjects If true, users can edit objects that contain protection
	 */
	void setAllowEditObjects(boolean allowEditObjects);

	/**
	 * If true, users can edit scenario settings that contain protection.
	 * @param allowEditScenarios If true, users can edit scenario settings that contain protection
	 */
	void setAllowEditScenarios(boolean allowEditScenarios);

	/**
	 * If true, users can delete columns that contain protection.
	 * @param allowDeleteColumns If true, users can delete columns that contain protection
	 */
	void setAllowDeleteColumns(boolean allowDeleteColumns);

	/**
	 * If true, users can delete rows that contain protection.
	 * @param allowDeleteRows If true, users can delete rows that contain protection
	 */
	void setAllowDeleteRows(boolean allowDeleteRows);

	/**
	 * If true, users can insert columns that contain protection.
	 * @param allowInsertColumns If true, users can insert columns that contain protection
	 */
	void setAllowInsertColumns(boolean allowInsertColumns);

	/**
	 * If true, users can insert rows that contain protection.
	 * @param allowInsertRows If true, users can insert rows that contain protection
	 */
	void setAllowInsertRows(boolean allowInsertRows);

	/**
	 * If true, users can insert hyperlinks in locked cells.
	 * @param allowInsertHyperlinks If true, users can insert hyperlinks in locked cells
	 */
	void setAllowInsertHyperlinks(boolean allowInsertHyperlinks);

	/**
	 * If true, users can format cells that contain protection.
	 * @param allowFormatCells If true, users can format cells that contain protection
	 */
	void setAllowFormatCells(boolean allowFormatCells);

	/**
	 * If true, users can format columns that contain protection.
	 * @param allowFormatCols If true, users can format columns that contain protection
	 */
	void setAllowFormatColumns(boolean allowFormatCols);

	/**
	 * If true, users can format rows that contain protection.
	 * @param allowFormatRows If true, users can format rows that contain protection
	 */
	void setAllowFormatRows(boolean allowFormatRows);

	/**
	 * If true, users can sort ranges that contain protection.
	 * @param allowSort If true, users can sort ranges that contain protection
	 */
	void setAllowSort(boolean allowSort);

	/**
	 * If true, users can use the autofilter functionality in locked ranges.
	 * @param allowUseAutoFilter If true, users can use the autofilter functionality in locked ranges
	 */
	void setAllowUseAutoFilter(boolean allowUseAutoFilter);

	/**
	 * If true, users can use PivotTables in protected sheets.
	 * @param allowUsePivotTables If true, users can use PivotTables in protected sheets
	 */
	void setAllowUsePivotTables(boolean allowUsePivotTables);

	/**
	 * If true, users can select any unlocked cells.
	 * @param allowSelectUnlockedCells If true, users can select any unlocked cells
	 */
	void setAllowSelectUnlockedCells(boolean allowSelectUnlockedCells);

	/**
	 * If true, users can select any locked cells.
	 * @param allowSelectLockedCells If true, users can select any locked cells
	 */
	void setAllowSelectLockedCells(boolean allowSelectLockedCells);
}
