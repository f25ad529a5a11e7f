/*
 * Records page break positions as a sorted set of indexes, so adding a duplicate changes nothing
 * and iteration runs in ascending order.
 */
package com.obvivio.spreadsheet.impl.output.emitter;

import java.util.Iterator;
import java.util.NavigableSet;
import java.util.TreeSet;

public class PageBreaks implements Iterable<Integer>
{
	private final TreeSet<Integer>	pageBreaks	= new TreeSet<Integer>();

	PageBreaks()
	{
	}

	public int getCount()
	{
		return pageBreaks.size();
	}

	@Override
	public Iterator<Integer> iterator()
	{
		return pageBreaks.iterator();
	}

	void add(int index)
	{
		pageBreaks.add(index);
	}

	void remove(int index)
	{
		pageBreaks.remove(index);
	}

	/**
	 * Both ends are inclusive: with breaks 3, 5 and 9, remove(3, 5) clears 3 and 5 and keeps 9.
	 * Clearing the subSet view removes the entries from the backing set.
	 */
	void remove(int start, int end)
	{
		ArgumentCheck.checkFromTo(start, end);
		NavigableSet<Integer> set = pageBreaks.subSet(start, true, end, true);
		set.clear();
	}
}
