package com.obvivio.spreadsheet.impl.util;

/**
 * An entry of an {@link IndexedMap}: a key, its value and the entry's current
 * index in the map's list. The map and the list share the same holder, and the
 * map rewrites the index whenever entries shift.
 * 
 * @param <K>
 *            the key type.
 * @param <V>
 *            the value type.
 */
public class IndexedMapDataHolder<K, V>
{
	private int	index;
	private K	key;
	private V	value;

	/**
	 * The constructor and setters are package-private, so outside this package an entry can be
	 * read but never changed.
	 */
	IndexedMapDataHolder(int index, K key, V value)
	{
		this.index = index;
		this.key = key;
		this.value = value;
	}

	/**
	 * @return the entry's index in the map's list.
	 */
	public int getIndex()
	{
		return (index);
	}

	void setIndex(int index)
	{
		this.index = index;
	}

	/**
	 * @return the entry's key.
	 */
	public K getKey()
	{
		return (key);
	}

	void setKey(K key)
	{
		this.key = key;
	}

	/**
	 * @return the entry's value.
	 */
	public V getValue()
	{
		return (value);
	}

	void setValue(V value)
	{
		this.value = value;
	}
}
