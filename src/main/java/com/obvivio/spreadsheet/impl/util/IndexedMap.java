package com.obvivio.spreadsheet.impl.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Set;

/**
 * An indexed map. It allows fast access to items by item index, or by key.
 * 
 * @param <K>
 *            comparable key type.
 * @param <V>
 *            Object type to hold.
 */
public class IndexedMap<K extends Comparable<K>, V> implements Iterable<V>
{
	/**
	 * A read-only iterator over the values in index order.
	 */
	private class ReadOnlyListIterator implements Iterator<V>
	{
		/**
		 * Starts at 0 and reads the live list, so changes made to the map during iteration are
		 * seen by this iterator.
		 */
		private int index;

		@Override
		public boolean hasNext()
		{
			return index < list.size();
		}

		@Override
		public V next()
		{
			if (index == list.size())
			{
				throw new NoSuchElementException("end of list, no more elements");
			}

			return list.get(index++).getValue();
		}

		@Override
		public void remove()
		{
			throw new UnsupportedOperationException("remove() not supported");
		}
	}

	/**
	 * List order defines the indexes. Each holder also stores its own index, which must equal its
	 * list position, and updateIndexes restores this after every shift.
	 */
	private final ArrayList<IndexedMapDataHolder<K, V>> list;
	/**
	 * The map and the list share the same holder objects, so a key or value change on a holder is
	 * seen through both.
	 */
	private final HashMap<K, IndexedMapDataHolder<K, V>> map;

	IndexedMap()
	{
		list = new ArrayList<>();
		map = new HashMap<>();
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
	 * @return The index position where the value was inserted, or -1 if the
	 *         key is already in the map.
	 */
	public int add(int index, K key, V val) throws IndexOutOfBoundsException
	{
		// index == size() is allowed and appends.
		if (index < 0 || index > list.size())
			throw new IndexOutOfBoundsException("0 >= " + index + " < " + list.size());

		if (containsKey(key))
			return (-1);

		IndexedMapDataHolder<K, V> idh = new IndexedMapDataHolder<K, V>(index, key, val);

		map.put(key, idh);
		list.add(index, idh);
		// Entries after the insert point shift up by one. For example, inserting at 1 into [a,b,c]
		// moves b and c to indexes 2 and 3.
		updateIndexes(index + 1);

		return (index);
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
	public int add(K key, V val)
	{
		// An existing key keeps its current value; val is not stored.
		IndexedMapDataHolder<K, V> idh = map.get(key);
		int index;

		// if idh is not null, return existing index
		if (idh == null)
		{
			index = list.size();
			idh = new IndexedMapDataHolder<K, V>(index, key, val);
			map.put(key, idh);
			list.add(idh);
		}
		else
			index = idh.getIndex();

		return (index);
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
	public boolean changeKey(K oldKey, K newKey)
	{
		// Passing the same key as both oldKey and newKey also returns false, because newKey is
		// already present.
		if (map.containsKey(newKey))
		{
			return (false);
		}

		IndexedMapDataHolder<K, V> idh = map.get(oldKey);
		if (idh == null)
		{
			return (false);
		}
		else
		{
			// Changing the key on the shared holder makes the list's getKey see the new key as
			// well.
			idh.setKey(newKey);
			map.put(newKey, idh);
			map.remove(oldKey);
			return (true);
		}
	}

	/**
	 * Clears the contents of the map.
	 */
	public void clear()
	{
		list.clear();
		map.clear();
	}

	/**
	 * 
	 * @param key
	 *            The key of the value to find.
	 * @return true if the given key can be found, false otherwise.
	 */
	public boolean containsKey(K key)
	{
		return map.containsKey(key);
	}

	/**
	 * @param index
	 *            The index of the value to retrieve.
	 * @return The value at the given index.
	 */
	public V get(int index)
	{
		return list.get(index).getValue();
	}

	/**
	 * @param key
	 *            The key associated with value to retrieve.
	 * @return The value associated with the given key, or null if none.
	 */
	public V get(K key)
	{
		IndexedMapDataHolder<K, V> idh = map.get(key);
		return (idh == null ? null : idh.getValue());
	}

	/**
	 * @param key
	 *            The key associated with the index to retrieve.
	 * @return -1 if the key is not found, or the index position if found.
	 */
	public int getIndex(K key)
	{
		IndexedMapDataHolder<K, V> idh = map.get(key);
		return (idh == null ? -1 : idh.getIndex());
	}

	/**
	 * @param val
	 *            The value associated with the index to retrieve.
	 * @return -1 if the value is not found, or the index position if found.
	 */
	public int indexOf(V val)
	{
		// Compares by identity (==), not equals, with a linear scan.
		int index = -1;
		for (int i = 0; i < size(); i++)
			if (get(i) == val)
			{
				index = i;
				break;
			}
		return (index);
	}

	/**
	 * @param index
	 *            The index of the key to retrieve.
	 * @return The key at the given index.
	 */
	public K getKey(int index)
	{
		return list.get(index).getKey();
	}

	/**
	 * @return The set of keys within the map.
	 */
	public Set<K> getKeys()
	{
		// This is the map's live key set; removing through it would leave the list out of step.
		return map.keySet();
	}

	/**
	 * @return true if the map is empty, false otherwise.
	 */
	public boolean isEmpty()
	{
		return list.isEmpty();
	}

	/**
	 * 
	 * @return - read-only list iterator
	 */
	@Override
	public Iterator<V> iterator()
	{
		return new ReadOnlyListIterator();
	}

	/**
	 * Removes the value at the given index.
	 * 
	 * @param index
	 *            The index of the value to remove.
	 */
	public void remove(int index) throws IndexOutOfBoundsException
	{
		if (index < 0 || index > list.size())
			throw new IndexOutOfBoundsException("0 >= " + index + " < " + list.size());

		// Removing from the list shifts later entries down, so their indexes are recomputed from
		// this position.
		IndexedMapDataHolder<K, V> idh = list.remove(index);
		map.remove(idh.getKey());
		updateIndexes(index);
	}

	/**
	 * Removes the value associated with the given key.
	 * 
	 * @param key
	 *            The key of the value to remove.
	 * @throws IllegalArgumentException
	 *             if the key is not present.
	 */
	public void remove(K key) throws IllegalArgumentException
	{
		IndexedMapDataHolder<K, V> idh = map.remove(key);

		// if nothing is removed, then throw an exception
		if (idh == null)
			throw new IllegalArgumentException("could not find item " + key.toString());

		int index = idh.getIndex();
		// Relies on the stored index matching the list position.
		list.remove(index);
		updateIndexes(index);
	}

	/**
	 * Replaces the value only; the key and index stay the same.
	 */
	public void set(int index, V val) throws IndexOutOfBoundsException
	{
		list.get(index).setValue(val);
	}

	/**
	 * Sets the given key to the given value; key must already exist.
	 * 
	 * @param key
	 *            key to associate with object; must already exist.
	 * @param val
	 *            a valid object.
	 * @throws IllegalArgumentException
	 *             if the key is not present.
	 */
	public void set(K key, V val) throws IllegalArgumentException
	{
		IndexedMapDataHolder<K, V> idh = map.get(key);

		// if nothing to set, then throw an exception
		if (idh == null)
			throw new IllegalArgumentException("could not find item " + key.toString());

		idh.setValue(val);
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
	public void setIndex(K key, int index) throws IndexOutOfBoundsException, IllegalArgumentException
	{
		// the entry is moved within the list, so the last valid position is size() - 1
		if (index < 0 || index >= list.size())
			throw new IndexOutOfBoundsException("0 >= " + index + " < " + list.size());

		IndexedMapDataHolder<K, V> idh = map.get(key);
		// if nothing to set, then throw an exception
		if (idh == null)
			throw new IllegalArgumentException("could not find item " + key.toString());

		int oldIndex = idh.getIndex();
		if (oldIndex == index)
			return;

		// index is read against the list after the removal. For example, moving a to 2 in
		// [a,b,c,d] gives [b,c,a,d].
		list.remove(oldIndex);
		list.add(index, idh);
		// Only positions from the lower of the two indexes onward can have changed.
		updateIndexes(Math.min(oldIndex, index));
	}

	/**
	 * @return Returns the number of values in the map.
	 */
	public int size()
	{
		return list.size();
	}

	/**
	 * Sorts the index map based on key contents, ascending or descending.
	 */
	public void sort(final boolean ascending)
	{
		// Collections.sort is stable, so entries whose keys compare equal keep their relative
		// order.
		Collections.sort(list, new Comparator<IndexedMapDataHolder<K, V>>()
		{

			@Override
			public int compare(IndexedMapDataHolder<K, V> o1, IndexedMapDataHolder<K, V> o2)
			{
				Comparable<K> k1 = o1.getKey();
				Comparable<K> k2 = o2.getKey();
				if (ascending)
					return (k1.compareTo((K) k2));
				else
					return (k2.compareTo((K) k1));
			}

		});

		// Every position may have changed, so all indexes are recomputed.
		updateIndexes(0);
	}

	/**
	 * Sorts the entries of the map with the given comparator.
	 * 
	 * @param com
	 *            the comparator for the map entries.
	 */
	public void sort(Comparator<IndexedMapDataHolder<K, V>> com)
	{
		Collections.sort(list, com);
		updateIndexes(0);
	}

	@Override
	public String toString()
	{
		return "size: " + this.list.size();
	}

	/**
	 * Returns the list of the IndexedMapDataHolder<K, V> entries in index
	 * order.
	 * 
	 * @return the list of entries of this map
	 */
	public Iterable<IndexedMapDataHolder<K, V>> getList()
	{
		// Returns the internal list itself, not a copy.
		return list;
	}

	private void updateIndexes(int startIndex)
	{
		for (int i = startIndex; i < list.size(); i++)
			list.get(i).setIndex(i);
	}
}
