package com.obvivio.spreadsheet.impl.output;

/**
 * Interface for operating on the current workbook (open window).
 */
public interface WorkbookView
{
	/**
	 * Sets the active Sheet.
	 *
	 * @param sheet Sheet to set as active
	 */
	void setActiveSheet(Sheet sheet);

	/**
	 * Sets the option to display the horizontal scrollbar.
	 * @param display If true, display the horizontal scrollbar
	 */
	void setDisplayHorizontalScrollBar(boolean display);

	/**
	 * Sets the option to display the vertical scrollbar.
	 * @param display If true, display the vertical scrollbar
	 */
	void setDisplayVerticalScrollBar(boolean display);

	/**
	 * Sets the option to display workbook tabs.
	 * @param display If true, display workbook tabs
	 */
	void setDisplayWorkbookTabs(boolean display);

	/**
	 * Sets the ratio between the workbook tabs bar and the horizontal scroll bar.
	 * @param ratio Ratio between workbook tabs bar and horizontal scrollbar
	 */
	void setTabRatio(double ratio);

	/**
	 * Gets the active Sheet.
	 * @return Active Sheet
	 */
	Sheet getActiveSheet();

	/**
	 * Indicates whether the horizontal scrollbar is displayed.
	 * @return Indicates whether the horizontal scroll bar is displayed
	 */
	boolean isHorizontalScrollBarDisplayed();

	/**
	 * Indicates whether the vertical scrollbar is displayed.
	 * @return Indicates whether the vertical scroll bar is displayed
	 */
	boolean isVerticalScrollBarDisplayed();

	/**
	 * Indicates whether the workbook tabs are displayed.
	 * @return Indicates whether the workbook tabs are displayed
	 */
	boolean areWorkbookTabsDisplayed();

	/**
	 * Gets the ratio between the workbook tabs bar and the horizontal scroll bar.
	 * @return Ratio between workbook tabs bar and horizontal scrollbar
	 */
	double getTabRatio();
}
