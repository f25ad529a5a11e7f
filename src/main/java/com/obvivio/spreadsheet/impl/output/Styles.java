package com.obvivio.spreadsheet.impl.output;

/**
 * Workbook styles. Built-ins are found by BuiltInStyle id, custom ones by name; only
 * addCustomStyle creates one.
 */
public interface Styles
{
	/**
	 * Returns a reference to the built-in style associated with the specified {@link BuiltInStyle}.
	 * @param builtInId The built in style ID.
	 * @return The Style object that represents the built-in style specified by builtInId.
	 */
	public Style getBuiltInStyle( BuiltInStyle builtInId );
	
	/**
	 * Returns the {@link Style} object of a custom Style given its name.
	 * @param name The name of the style.
	 * @return The custom style of the name specified.
	 */
	public Style getCustomStyle( String name);
	
	/**
	 * Adds a custom Style with the name specified.
	 * @param name The name of the custom style.
	 * @return The style instance which was created.
	 */
	public Style addCustomStyle( String name );
}
