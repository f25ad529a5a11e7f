package com.obvivio.spreadsheet.impl.util;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterator implementation which passes objects through a filter. On every call
 * to {@link #hasNext()}, the underlying (unfiltered) iterator is queried for
 * hasNext(). If true, {@link Filter#passes(Object)} is used to determine if the
 * next object should be returned via a call to {@link #next()}. Null elements
 * of the underlying iterator are skipped.
 * 
 * There is no check for whether the given unfiltered Iterator is null.
 * 
 * @param <T>
 *            an implementation of Object on which the Filter can operate.
 */
class FilteredIterator<T> implements Iterator<T>
{
	private final Iterator<T> unfilteredIterator;
	private final Filter<T> filter;
	/**
	 * Holds an element fetched but not yet returned; null means nothing is cached, which is why
	 * null elements can never be returned.
	 */
	private T lastPassedObject;

	/**
	 * @param unfilteredIterator
	 *            The iterator which provides objects before filtering.
	 * @param filter
	 *            The filter to use for the iterator.
	 */
	FilteredIterator(Iterator<T> unfilteredIterator, Filter<T> filter)
	{
		this.unfilteredIterator = unfilteredIterator;
		this.filter = filter;
	}

	/**
	 * The first call to hasNext() which returns true is cached, until the next
	 * call to next().
	 */
	@Override
	public boolean hasNext()
	{
		// A cached object is tested by the filter again on every hasNext call, so the filter must
		// give a consistent answer for the same object.
		while (lastPassedObject == null || !filter.passes(lastPassedObject))
		{
			if (unfilteredIterator.hasNext())
			{
				lastPassedObject = unfilteredIterator.next();
				continue;
			}
			else
			{
				// Marks exhaustion; once the source runs out, hasNext keeps returning false.
				lastPassedObject = null;
				break;
			}
		}

		return lastPassedObject != null;
	}

	/**
	 * A call to this method must be preceeded by a call to {@link #hasNext()}
	 * to make sure there is an element to return.
	 */
	@Override
	public T next()
	{
		if (!hasNext())
		{
			throw new NoSuchElementException("next()");
		}
		T result = lastPassedObject;
		// Clearing the cache makes the next hasNext fetch a new element instead of returning this
		// one again.
		lastPassedObject = null;
		return result;
	}

	/**
	 * Throws an UnsupportedOperationException
	 * 
	 * @throws UnsupportedOperationException
	 *             always
	 */
	@Override
	public void remove() throws UnsupportedOperationException
	{
		throw new UnsupportedOperationException("remove()");
	}
}
