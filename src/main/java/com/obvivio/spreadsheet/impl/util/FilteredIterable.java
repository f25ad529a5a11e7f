/*
 * Each call to iterator() starts a fresh FilteredIterator over a new iterator of the wrapped
 * Iterable, so repeated passes are independent but share one filter.
 */
package com.obvivio.spreadsheet.impl.util;

import java.util.Iterator;

class FilteredIterable<T> implements Iterable<T>
{
	private final Iterable<T> unfilteredIterable;
	private final Filter<T> filter;

	FilteredIterable(Iterable<T> unfilteredIterable, Filter<T> filter)
	{
		this.unfilteredIterable = unfilteredIterable;
		this.filter = filter;
	}

	@Override
	public Iterator<T> iterator()
	{
		return new FilteredIterator<>(unfilteredIterable.iterator(), filter);
	}
}
