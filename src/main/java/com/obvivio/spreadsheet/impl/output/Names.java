package com.obvivio.spreadsheet.impl.output;

/**
 * Names represents a collection of all <code>Name</code> objects in the <code>Workbook</code>.
 * 
 */
public interface Names 
{
	/**
	 * Adds a name to the end of the list.
	 * @param name The text to use when referencing the Name object.
	 * @param refersTo The range this name refers to.
	 * @return The added Name object.
	 */
	public Name add( String name, String refersTo );

	/**
	 * Returns the Name object associated with the specified name.
	 * @param name The name to search for.
	 * @return The Name object.
	 */
	public Name get( String name );
	
}
