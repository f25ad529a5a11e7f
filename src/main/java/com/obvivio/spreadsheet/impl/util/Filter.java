package com.obvivio.spreadsheet.impl.util;

/**
 * Interface for filtering objects.
 * 
 * @see PackageFactory#createFilteredIterator(java.util.Iterator, Filter)
 * @see PackageFactory#createFilteredIterable(Iterable, Filter)
 */
public interface Filter<T>
{
	/**
	 * @param object
	 *            The object to test.
	 * @return true if the object passes the filter, false otherwise.
	 */
	boolean passes(T object);
}
