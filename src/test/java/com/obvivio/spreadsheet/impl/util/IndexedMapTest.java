/*
 * Checks that an indexed map keeps positions contiguous and in step with its keys across appends,
 * positional inserts, removal and reordering.
 */
package com.obvivio.spreadsheet.impl.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class IndexedMapTest
{
	@Test
	void indexesFollowInsertsAndRemovals()
	{
		IndexedMap<String, Integer> map = PackageFactory.createIndexedMap();
		map.add("a", 1);
		map.add("c", 3);
		map.add(1, "b", 2);
		map.add(0, "z", 0);
		map.remove("a");

		// The order is z, b, c before this call and c, z, b after it.
		map.setIndex("c", 0);

		int index = 0;
		for (IndexedMapDataHolder<String, Integer> holder : map.getList())
			assertEquals(index++, holder.getIndex());
		assertEquals("c", map.getKey(0));
		assertEquals(1, map.getIndex("z"));
		// Looks up by position, so this returns the value stored under b.
		assertEquals(Integer.valueOf(2), map.get(2));
		assertEquals(3, map.size());
	}
}
