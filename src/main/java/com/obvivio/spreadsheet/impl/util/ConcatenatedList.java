/*
 * Presents two lists as one view without copying them; AbstractList supplies iteration, and
 * changes such as add or set are left unsupported.
 */
package com.obvivio.spreadsheet.impl.util;

import java.util.AbstractList;
import java.util.List;

class ConcatenatedList<T> extends AbstractList<T>
{
	private final List<T> firstList;
	private final List<T> secondList;

	ConcatenatedList(List<T> firstList, List<T> secondList)
	{
		this.firstList = firstList;
		this.secondList = secondList;
	}

	@Override
	public T get(int index)
	{
		// Sizes are read on every call, so later changes to either list show through; with sizes 3
		// and 2, index 4 reads the second list's index 1.
		if (index < firstList.size())
		{
			return firstList.get(index);
		}
		else
			return secondList.get(index - firstList.size());
	}

	@Override
	public int size()
	{
		return firstList.size() + secondList.size();
	}
}
