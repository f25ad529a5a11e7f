package com.obvivio.spreadsheet.impl.util;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

@UnitTestAnnotation(excludePublicClassTest=true, codeCoveragePercentage=92)
public final class UnmodifiableMap<K, V> extends AbstractMap<K, V> {

	/**
	 * Entries live in a plain list, so get and containsKey inherited from AbstractMap scan it
	 * linearly. Duplicate keys from the array constructor stay as separate entries, and get
	 * returns the first one.
	 */
	private ArrayList<Entry<K, V>> m_entryList = null;

	/**
	 * Create an empty instance of UnmodifiableMap<K, V> with a zero length entry list
	 */
	public UnmodifiableMap() {
		this(null);
	}

	/**
	 * Create an instance of UnmodifiableMap<K, V> initialised with the contents of aMap
	 * @param aMap a map whose contents will form the content of this UnmodifiableMap<K, V>
	 */
	public UnmodifiableMap(final Map<K,V> aMap) {
		super();
		// A null map yields an empty map. Otherwise the entries present now are captured, and keys
		// added to or removed from aMap later do not appear here.
		m_entryList = (aMap != null ? new ArrayList<Entry<K,V>>(aMap.entrySet()) : new ArrayList<Entry<K,V>>());
	}

  /**
   * Create an UnmodifiableMap ({@link Map<K,V>}) using the provided key and value arrays.
   * @param keys the keys of the entries
   * @param values the values of the entries, in the same order as the keys
   */
	public UnmodifiableMap(final K[] keys, final V[] values) {
    // Checked only when assertions are enabled. Otherwise a shorter values array fails with
    // ArrayIndexOutOfBoundsException, and extra values are ignored.
    assert keys.length == values.length: "Array lengths need to match";
		m_entryList = new ArrayList<Entry<K,V>>();
    for (int i = 0; i < keys.length; i++) {
    	UnmodifiableMapEntry<K, V> entry = new UnmodifiableMapEntry<K, V>(keys[i], values[i]);
			m_entryList.add(entry);
		}
	}
	
	/**
	 * Always throws an UnsupportedOperationException
	 */
	@Override
	public V remove(final Object obj) {
		throw new UnsupportedOperationException("remove(Object key)");
	}
	
	/**
	 * Always throws an UnsupportedOperationException
	 */
	@Override
	public void clear() {
		throw new UnsupportedOperationException("clear()");
	}

  /*
   * (non-Javadoc)
   * @see java.util.AbstractMap#entrySet()
   */
	@Override
	public Set<Entry<K, V>> entrySet() {
		// Each call builds a new view over the same list, so its size and iteration always reflect
		// m_entryList.
		return new UnmodifiableEntrySet();
	}

	private class UnmodifiableEntrySet extends AbstractSet<Map.Entry<K, V>> {
		@Override
		public Iterator<Map.Entry<K, V>> iterator() {
			return Collections.unmodifiableCollection(m_entryList).iterator();
		}
		@Override
		public int size() {
			return m_entryList.size();
		}
	}

	/**
	 * Holds the pairs built from the key and value arrays; setValue always throws.
	 */
	private static class UnmodifiableMapEntry<K, V> implements Map.Entry<K, V> {
		
		private final K m_key;
		private final V m_value;
		
		private UnmodifiableMapEntry(final K key, final V value) {
			super();
			m_key = key;
			m_value = value;
		}
		
		/**
		 * Get the key associated with this Map entry
		 */
		@Override
		public K getKey() {
			return m_key;
		}

		/**
		 * Get the value associated with this Map entry
		 */
		@Override
		public V getValue() {
			return m_value;
		}

		/**
		 * Always throws an UnsupportedOperationException
		 */
		@Override
		public V setValue(final V value) {
			throw new UnsupportedOperationException("setValue(V value)");
		}

	}

}
