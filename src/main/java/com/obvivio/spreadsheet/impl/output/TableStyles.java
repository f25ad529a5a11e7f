package com.obvivio.spreadsheet.impl.output;

/**
 * Interface providing access to a collection of table styles.
 */

public interface TableStyles
{
	/**
	 * Adds a TableStyle.
	 * @param styleName Name of the new TableStyle
	 * @return New TableStyle that was added to the collection of TableStyles.
	 */
	TableStyle add(String styleName);

	/**
     * Gets a style by its built-in type.
     * @param builtInTableStyle Built-in table style to retrieve
     * @return Built-in table style; null if a style with the specified built-in style is not defined in
     * the current set of table styles for this workbook.
     */
	TableStyle get(BuiltInTableStyle builtInTableStyle);

	/**
	 * Gets a table style from the collection by numeric index.
	 * @param index Index of the table style in the collection
	 * @return Style with the specified index
	 */
	TableStyle get(int index);

	/**
	 * Gets a style by name.
	 * @param styleName Name of a table style
	 * @return Style with the specified name
	 */
	TableStyle get(String styleName);

	/**
	 * Gets the number of table styles in the collection.
	 * @return Number of table styles.
	 */
	int getCount();

	/**
	 * Gets the parent workbook.
	 * @return The parent workbook of the collection.
	 */
	Workbook getParent();
}
