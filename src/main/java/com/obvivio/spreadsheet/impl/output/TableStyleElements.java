package com.obvivio.spreadsheet.impl.output;

/**
 * Interface for accessing the elements of a table style.
 *
 * This interface extends Iterable<TableStyleElement>.
 */
public interface TableStyleElements extends Iterable<TableStyleElement>
{
	/**
	 * Gets the parent table style.
	 * @return The parent of the table style element collection.
	 */
	TableStyle getParent();

	/**
	 * Gets the number of table style elements in the collection.
	 * @return Number of table style elements.
	 */
	int getCount();

	/**
	 * Gets a table style element of the specified type.
	 * @param type Type of the element to retrieve
	 * @return The table style element of the specified type
	 */
	TableStyleElement get(TableStyleElementType type);
}
