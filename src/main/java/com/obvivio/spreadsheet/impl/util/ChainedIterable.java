package com.obvivio.spreadsheet.impl.util;

import java.util.Iterator;

/**
 * Iterable implementation which chains two iterable objects.
 * 
 * @param <T>
 *            the type of the iterated elements.
 */
public class ChainedIterable<T> implements Iterable<T>
{
	private final Iterable<T> firstIterable;
	private final Iterable<T> nextIterable;

	ChainedIterable(Iterable<T> firstIterable, Iterable<T> nextIterable)
	{
		this.firstIterable = firstIterable;
		this.nextIterable = nextIterable;
	}

	/**
	 * Returns an Iterator which chains returned items from the two instances
	 * given to the constructor.
	 */
	@Override
	public Iterator<T> iterator()
	{
		// Each call takes fresh iterators from both iterables, so the chain can be walked more
		// than once. Both iterables must be non-null here, even though ChainedIterator accepts
		// null iterators.
		return new ChainedIterator<>(firstIterable.iterator(), nextIterable.iterator());
	}
}
