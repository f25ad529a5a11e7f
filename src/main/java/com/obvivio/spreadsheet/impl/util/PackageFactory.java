/*
 * Static factory for this package's helper types, whose constructors are package-private, plus two
 * list utilities that drop duplicates. The private constructor blocks instances, and each create
 * method that takes arguments wraps them without copying, so later changes to those inputs show
 * through.
 */
package com.obvivio.spreadsheet.impl.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@UnitTestAnnotation(excludePublicClassTest=true)
public	class	PackageFactory
{
	//
	// Class implementation
	//
	private	PackageFactory()
	{
	}

	public static <T>	List<T>	createConcatenatedList(List<T> firstList, List<T> secondList)
	{
		return (new ConcatenatedList<T>(firstList, secondList));
	}

	public static	<K extends Comparable<K>, V>	IndexedMap<K, V>
													createIndexedMap()
	{
		return (new IndexedMap<K, V>());
	}

	public static	<V>	CIStringIndexedMap<V>	createCIStringIndexedMap()
	{
		return (new CIStringIndexedMap<V>());
	}

	public static	<T>	Iterator<T>	createFilteredIterator(Iterator<T> unfilteredIterator,
							Filter<T> filter)
	{
		return (new FilteredIterator<T>(unfilteredIterator, filter));
	}

	public static <T>	Iterable<T>	createFilteredIterable(Iterable<T> unfilteredIterable, Filter<T> filter)
	{
		return (new FilteredIterable<T>(unfilteredIterable, filter));
	}

	public static <T>	Iterable<T>	createChainedIterable(Iterable<T> firstIterable, Iterable<T> nextIterable)
	{
		return (new ChainedIterable<T>(firstIterable, nextIterable));
	}

	public static	<OneType, OtherType>	OneOrOther<OneType, OtherType>	createOneOrOther(OneType one, OtherType other)
	{
		return (new OneOrOther<OneType, OtherType>(one, other));
	}

	/**
	 * Keeps every element of firstList, duplicates included, then appends only those of secondList
	 * not already present by equals(); [a,a,b] and [b,c] give [a,a,b,c].
	 */
	public static <T>	List<T>	getMergedList(List<T> firstList, List<T> secondList)
	{
		List<T>	mergedList = new ArrayList<T>();
		mergedList.addAll(firstList);
		for (T object : secondList)
		{
			if (!mergedList.contains(object))
			{
				mergedList.add(object);
			}
		}
		return (mergedList);
	}

	/**
	 * Keeps the first occurrence of each element by equals() in original order, so [b,a,b] gives
	 * [b,a].
	 */
	public static <T>	List<T>	getUniqueList(List<T> originalList)
	{
		List<T>	mergedList = new ArrayList<T>();
		for (T object : originalList)
		{
			if (!mergedList.contains(object))
			{
				mergedList.add(object);
			}
		}
		return (mergedList);
	}

	public static	Version getVersion()
	{
		return VersionImpl.getInstance();
	}
}
