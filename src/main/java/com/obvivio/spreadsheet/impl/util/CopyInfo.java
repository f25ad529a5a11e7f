package com.obvivio.spreadsheet.impl.util;

import java.util.HashMap;

/**
 * An information object that can be used in conjunction with Copier (and
 * AbstractCopier) classes.
 * 
 * @see Copier#copy()
 */
@UnitTestAnnotation(excludePublicClassTest = true)
public final class CopyInfo
{
	/**
	 * Keyed by the originals' equals/hashCode; registering the same original twice replaces the
	 * earlier copy.
	 */
	private HashMap<Object, Object>	destinationMap = new HashMap<>();
	
	/**
	 * This method is to add destination objects to the destination map.
	 * 
	 * @param <T>
	 *            The generic type of the objects [original, destination]
	 * @param original
	 *            The Object on which the clone operation is called.
	 * @param destination
	 *            The cloned Object
	 */
	public final <T> void addDestinationObject(T original, T destination)
	{
		destinationMap.put(original, destination);
	}

	/**
	 * This method provides the cloned object.
	 * 
	 * @param <T>
	 *            The generic type of the objects
	 * @param original
	 *            The Object on which the clone operation is called.
	 * @return The cloned object, or null if none has been registered.
	 */
	@SuppressWarnings("unchecked")
	public final <T> T getDestinationObject(T original)
	{
		// null means no copy has been registered for this original.
		return ((T) destinationMap.get(original));
	}
}
