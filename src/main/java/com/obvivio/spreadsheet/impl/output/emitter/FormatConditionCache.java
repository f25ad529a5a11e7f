/*
 * Groups cell ranges by conditional-format condition, so that each condition can be written once
 * together with every range it applies to. add creates a set for a condition the first time it is
 * used. remove deletes the condition as soon as its last range is gone. Because of this, every key
 * present maps to a non-empty set, and getConditionCount counts only the conditions still in use.
 */
package com.obvivio.spreadsheet.impl.output.emitter;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Maps conditions to ranges for use when writing out conditional formatting.
 *
 */
public class FormatConditionCache {

	// Maps conditions to ranges
	private HashMap<CachedFormatCondition,HashSet<CellCollectionImpl<?>>> rangeConditions = new HashMap<CachedFormatCondition,HashSet<CellCollectionImpl<?>>>();
	
	FormatConditionCache() {}
	
	public Set<CachedFormatCondition> getCachedFormatConditions() {
		return rangeConditions.keySet();
	}
	
	public Set<CellCollectionImpl<?>> getApplicableRanges(CachedFormatCondition condition) {
		// Returns null for a condition that has no ranges; otherwise it returns the stored set
		// itself, not a copy.
		return rangeConditions.get(condition);
	}
	
	void add(CellCollectionImpl<?> range, CachedFormatCondition cachedCondition) {
		HashSet<CellCollectionImpl<?>> set = rangeConditions.get(cachedCondition);
		if(set == null) {
			set = new HashSet<CellCollectionImpl<?>>();
			set.add(range);
			rangeConditions.put(cachedCondition, set);
		} else {
			set.add(range);
		}
	}
	
	void remove(CellCollectionImpl<?> range, CachedFormatCondition cachedCondition) {
		HashSet<CellCollectionImpl<?>> set = rangeConditions.get(cachedCondition);
		if(set == null) {
			return;
		}
		set.remove(range);
		if(set.size() == 0) {
			rangeConditions.remove(cachedCondition);
		}
	}

	int getConditionCount() {
		return(rangeConditions.size());
	}

	void clear() {
		rangeConditions.clear();
	}

}
