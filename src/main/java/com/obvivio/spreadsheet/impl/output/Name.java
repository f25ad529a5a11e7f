package com.obvivio.spreadsheet.impl.output;

/**
 * This interface represents an existing defined name.
 * 
 */
public interface Name
{	
	/**
	 * Sets the comment associated with this name.
	 * @param comment The comment.
	 */
	public void setComment( String comment );
	
	/**
	 * Sets the reference for the specified name.
	 * @param refersTo The reference.
	 */
	public void setRefersTo( String refersTo );

	/**
	 * Sets the Boolean value indicating whether the name object is visible.
	 * @param isVisible <b>True</b> if the name object is visible.
	 */
	public void setVisible( boolean isVisible );

	// getters

	/**
	 * Gets the comment associated with this name.
	 * @return The comment associated with this name.
	 */
	public String getComment();

	/**
	 * Returns a String value that represents this name. 
	 * @return The name.
	 */
	public String getName();

	/**
	 * Returns a String value that represents this name. Read-only.
	 * @return The full name of this name, which includes local name items.
	 */
	public String getFullName();

	/**
	 * Gets the Sheet Object for the specified name.
	 * If there is no value, then name is a workbook.
	 * @return The worksheet object. 
	 */
	public Worksheet getSheet();

	/**
	 * Gets the target Range referred to by this name.
	 * Read-only Value string.
	 * @return The range/reference to which this name refers.
	 */
	public String getRefersTo();

	/**
	 * Returns the Boolean value indicating whether the name object is visible.
	 * @return <b>True</b> if the name object is visible. 
	 */
	public boolean isVisible();	
}
