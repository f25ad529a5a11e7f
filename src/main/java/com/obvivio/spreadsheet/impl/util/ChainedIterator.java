package com.obvivio.spreadsheet.impl.util;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterator implementation which chains two iterators.
 * 
 * @param <T>
 *            a type of object which is to be iterated on.
 */
class ChainedIterator<T> implements Iterator<T>
{
	private final Iterator<T> firstIterator;
	private final Iterator<T> nextIterator;

	ChainedIterator(Iterator<T> firstIterator, Iterator<T> nextIterator)
	{
		this.firstIterator = firstIterator;
		this.nextIterator = nextIterator;
	}

	/**
	 * Returns true if either of the two iterators has more elements.
	 */
	@Override
	public boolean hasNext()
	{
		// A null iterator counts as empty, so either or both may be null.
		return (firstIterator != null && firstIterator.hasNext()) || (nextIterator != null && nextIterator.hasNext());
	}

	/**
	 * A call to this method must be preceeded by a call to {@link #hasNext()}
	 * to make sure there is an element to return.
	 */
	@Override
	public T next()
	{
		// The first iterator is drained completely before the second is consulted, which keeps the
		// order of all first elements, then all second elements.
		if (firstIterator != null && firstIterator.hasNext())
		{
			return firstIterator.next();
		}
		else if (nextIterator != null && nextIterator.hasNext())
		{
			return nextIterator.next();
		}
		else
			throw new NoSuchElementException("next() called with no element available");
	}

	/**
	 * Throws an UnsupportedOperationException
	 * 
	 * @throws UnsupportedOperationException
	 *             always
	 */
	@Override
	public void remove()
	{
		throw new UnsupportedOperationException("remove() not supported");
	}
}
