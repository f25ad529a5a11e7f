package com.obvivio.spreadsheet.impl.output;

/**
 * Interface for setting protection on a chart sheet.
 */
public interface ChartSheetProtection
{
	/**
	 * Sets the password for sheet protection, which also protects the sheet.
	 * @param password Password for sheet protection
	 */
	void setPassword(String password);

	/**
	 * If true, users can edit objects that contain protection.
	 * @param allowEditObjects If true, users can edit objects that contain protection
	 */
	void setAllowEditObjects(boolean allowEditObjects);
}
