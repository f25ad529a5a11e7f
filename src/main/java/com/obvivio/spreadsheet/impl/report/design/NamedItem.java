package com.obvivio.spreadsheet.impl.report.design;

/**
 * Interface for any object that has a {@code name}.
 */
public interface NamedItem
{
	/**
	 * Returns the item's name. All named items must have a name.
	 * 
	 * @return The item's name (which will not be null).
	 */
	public abstract String getName();

	/**
	 * Set's the item name. A name may not be null and may not collide with
	 * another name in the container.
	 * 
	 * @param name
	 *            The new item's name.
	 *            
	 * @throws IllegalArgumentException
	 *             if <code>name</code> is null
	 * @throws IllegalArgumentException
	 *             if <code>getContainer()</code> is non-null and it already
	 *             contains a NamedItem with the given name
	 */
	public abstract void setName(String name) throws IllegalArgumentException;
}
