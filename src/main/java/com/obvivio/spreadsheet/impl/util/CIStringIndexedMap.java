package com.obvivio.spreadsheet.impl.util;

import java.util.Comparator;
import java.util.Iterator;

/**
 * Case Insensitive String Indexed Map. This class is a wrapper around
 * IndexedMap, forcing the key to be a string, and making it lowercase when used
 * for calls on the map.
 * 
 * @param <T>
 *            The type of element in the map.
 */
public class CIStringIndexedMap<T> implements Iterable<T>
{
	/**
	 * Every key stored here is lowercase, because each key-taking method lowercases before
	 * delegating. "Sheet1" and "SHEET1" therefore address the same entry.
	 */
	private final IndexedMap<String, T> indexedMap;

	CIStringIndexedMap()
	{
		indexedMap = new IndexedMap<>();
	}

	/**
	 * Returns an iterator over this CIStringIndexedMap.
	 * 
	 * @return an iterator over this CIStringIndexedMap.
	 */
	@Override
	public Iterator<T> iterator()
	{
		return indexedMap.iterator();
	}

	/**
	 * Returns a String representation of this CIStringIndexedMap.
	 * 
	 * @return a String representation of this CIStringIndexedMap.
	 */
	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();

		// Up to twelve keys are listed before "..." is appended: i reaches 11 on the twelfth key,
		// which passes the > 10 test, so "..." appears even when exactly twelve keys exist.
		sb.append("size " + indexedMap.size() + ": ");
		int i = 0;
		for (IndexedMapDataHolder<String, T> idh : indexedMap.getList())
		{
			sb.append(idh.getKey() + ", ");
			if (i++ > 10)
			{
				sb.append("...");
				break;
			}
		}

		return sb.toString();

	}

	/**
	 * Inserts a value at a specific index into the indexed map.
	 * 
	 * @param index
	 *            the index where to add the value
	 * @param key
	 *            the key at which to put the value
	 * @param val
	 *            the value to insert.
	 * @return the index position where the value was inserted, or -1 if the
	 *         key is already in the map.
	 */
	public int add(int index, String key, T val) throws IndexOutOfBoundsException
	{
		// toLowerCase() uses the default locale, and a null key throws NullPointerException here
		// before the map is reached.
		String lcKey = key.toLowerCase();
		return indexedMap.add(index, lcKey, val);
	}

	/**
	 * Adds a value at the next available index into the indexed map
	 * 
	 * @param key
	 *            the key at which to put the value
	 * @param val
	 *            the value to insert.
	 * @return the index position where the value was inserted. If the value was
	 *         already added, it returns the old key index.
	 */
	public int add(String key, T val)
	{
		// If the key already exists in any letter case, the old value and index are kept and val
		// is ignored.
		String lcKey = key.toLowerCase();
		return indexedMap.add(lcKey, val);
	}

	/**
	 * Changes key from the given value to the given newValue if and only if the
	 * given newKey is unused.
	 * 
	 * @param oldKey
	 *            key of the value to change.
	 * @param newKey
	 *            new key for the given value.
	 * @return true if the value was found and the newKey can be used, false
	 *         otherwise.
	 */
	public boolean changeKey(String oldKey, String newKey)
	{
		// Both keys are lowercased, so a rename that only changes case, such as "A" to "a", finds
		// newKey already present and returns false.
		String lcOldKey = oldKey.toLowerCase();
		String lcNewKey = newKey.toLowerCase();
		return indexedMap.changeKey(lcOldKey, lcNewKey);
	}

	/**
	 * Clears the contents of the map.
	 */
	public void clear()
	{
		indexedMap.clear();
	}

	/**
	 * 
	 * @param key
	 *            The key of the value to find.
	 * @return true if the given key can be found, false otherwise.
	 */
	public boolean containsKey(String key)
	{
		String lcKey = key.toLowerCase();
		return indexedMap.containsKey(lcKey);
	}

	/**
	 * Returns the value at the given index.
	 * 
	 * @return the value at the given index.
	 */
	public T get(int index)
	{
		return indexedMap.get(index);
	}

	/**
	 * @param key
	 *            The key associated with value to retrieve.
	 * @return The value associated with the given key, or null if none.
	 */
	public T get(String key)
	{
		String lcKey = key.toLowerCase();
		return indexedMap.get(lcKey);
	}

	/**
	 * @param key
	 *            The key associated with the index to retrieve.
	 * @return -1 if the key is not found, or the index position if found.
	 */
	public int getIndex(String key)
	{
		String lcKey = key.toLowerCase();
		return indexedMap.getIndex(lcKey);
	}

	/**
	 * @param val
	 *            The value associated with the index to retrieve.
	 * @return -1 if the value is not found, or the index position if found.
	 */
	public int indexOf(T val)
	{
		return indexedMap.indexOf(val);
	}

	/**
	 * @param index
	 *            The index of the key to retrieve.
	 * @return The key at the given index.
	 */
	public String getKey(int index)
	{
		// The key comes back in its lowercased form, not as it was passed to add.
		return indexedMap.getKey(index);
	}

	/**
	 * @return true if the map is empty, false otherwise.
	 */
	public boolean isEmpty()
	{
		return indexedMap.isEmpty();
	}

	/**
	 * Removes the value at the given index.
	 * 
	 * @param index
	 *            The index of the value to remove.
	 */
	public void remove(int index) throws IndexOutOfBoundsException
	{
		indexedMap.remove(index);
	}

	/**
	 * Removes the value associated with the given key.
	 * 
	 * @param key
	 *            The key of the value to remove.
	 * @throws IllegalArgumentException
	 *             if the key is not present.
	 */
	public void remove(String key) throws IllegalArgumentException
	{
		// Throws IllegalArgumentException when no entry has this key in any case.
		String lcKey = key.toLowerCase();
		indexedMap.remove(lcKey);
	}

	/**
	 * Sets the index postion of the value associated with the given key.
	 * 
	 * @param key
	 *            The key of the value to setIndex.
	 * @param index
	 *            The new index position for the value associated with the key.
	 * @throws IllegalArgumentException
	 *             if the key is not present.
	 */
	public void setIndex(String key, int index) throws IndexOutOfBoundsException, IllegalArgumentException
	{
		// index must lie in 0..size()-1, since the entry is moved rather than inserted.
		String lcKey = key.toLowerCase();
		indexedMap.setIndex(lcKey, index);
	}

	/**
	 * @return Returns the number of values in the map.
	 */
	public int size()
	{
		return indexedMap.size();
	}

	/**
	 * Sorts the CIStringIndexedMap.
	 */
	public void sort(boolean ascending)
	{
		indexedMap.sort(ascending);
	}

	/**
	 * Sorts the CIStringIndexedMap.
	 */
	public void sort(Comparator<IndexedMapDataHolder<String, T>> comparator)
	{
		indexedMap.sort(comparator);
	}
}
