package com.obvivio.spreadsheet.impl.output;

/**
 * Interface for operating on a cell's data validation rules.
 */
public interface Validation
{
	/**
	 * Sets the alert style when the user enters invalid data.
	 * @param style Alert style when user enters invalid data.
	 */
	public void setAlertStyle(ValidationAlertStyle style);

	/**
	 * Sets the message to display when the user enters invalid data.
	 * @param message Message to display when user enters invalid data
	 */
	public void setErrorMessage(String message);

	/**
	 * Sets the text to display on the title bar of the error dialog box.
	 * @param title Text for the title bar of the error dialog
	 */
	public void setErrorTitle(String title);

	/**
	 * Sets the option to ignore blank entries. If <code>true</code>, blank entries will not generate an error.
	 * @param ignoreBlank If <code>true</code>, skips validation of a blank entry
	 */
	public void setIgnoreBlank(boolean ignoreBlank);

	/**
	 * Sets the option to display an in-cell drop-down list that allows selecting valid values.
	 * @param inCellDropdown Indicates whether the user has selected an in-cell drop-down list to display
	 */
	public void setInCellDropdown(boolean inCellDropdown);

	/**
	 * Sets the message to display when the cursor hovers over the cell.
	 * @param message Message to display when the cursor hovers over the cell
	 */
	public void setInputMessage(String message);

	/**
	 * Sets the text for the title bar of the input message.
	 * @param title Title text for the input message
	 */
	public void setInputTitle(String title);

	/**
	 * Sets whether to present an error message when the user enters an invalid value.
	 * @param showError Indicates whether to present an error message when the user enters an invalid value
	 */
	public void setShowError(boolean showError);

	/**
	 * Sets whether to display an input message when the cursor is hovering over the cell.
	 * @param showInputMessage Indicates whether to display an input message when the cursor is hovering over the cell
	 */
	public void setShowInputMessage(boolean showInputMessage);
}
