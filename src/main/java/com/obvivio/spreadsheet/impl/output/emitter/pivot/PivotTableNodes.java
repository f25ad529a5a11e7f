/*
 * Keeps a node's children in an IndexedMap: the Integer-boxed calls address a child by key,
 * normally a cache item index, while the plain int calls address it by position. Sorting changes
 * positions but not keys.
 */
package com.obvivio.spreadsheet.impl.output.emitter.pivot;

import com.obvivio.spreadsheet.impl.output.pivot.SubtotalType;
import com.obvivio.spreadsheet.impl.util.IndexedMap;
import com.obvivio.spreadsheet.impl.util.IndexedMapDataHolder;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Set;

public class PivotTableNodes implements Iterable<PivotTableNode> {

	final private IndexedMap< Integer, PivotTableNode> nodes = com.obvivio.spreadsheet.impl.util.PackageFactory.createIndexedMap();

	PivotTableNodes() {
	}

	/**
	 * Returns how many data field accumulator sets the first child holds, not how many children
	 * there are (size gives that); for example, two data fields accumulated gives 2, and no
	 * children gives 0.
	 */
	public int getNodeCount() {
		return nodes.size() > 0 ? nodes.get(0).getNodeValues().getCount() : 0;
	}

	@Override
	public Iterator<PivotTableNode> iterator() {
		return nodes.iterator();
	}

	@Override
	public String toString() {
		String ret = "Count: " + nodes.size() + "  ";

		for (PivotTableNode node : nodes) {
			ret += node.getDebugName() + ", ";
		}
		return ret;
	}

	void add(int key, PivotTableNode node) {
		nodes.add(Integer.valueOf(key), node);
	}

	void insert(int index, int key, PivotTableNode node) {
		nodes.add(index, Integer.valueOf(key), node);
	}

	/**
	 * Get-or-create by key: a repeated cacheIndex returns the existing node, so the dataFields and
	 * subtotalTypes passed the second time are ignored.
	 */
	PivotTableNode addNode(int cacheIndex, PivotFieldsImpl dataFields, ArrayList<SubtotalType> subtotalTypes) {
		PivotTableNode node = nodes.get(Integer.valueOf(cacheIndex));
		if (node == null) {
			node = new PivotTableNode(cacheIndex, dataFields, subtotalTypes);
			nodes.add(Integer.valueOf(cacheIndex), node);
		}
		return node;
	}

	void clear() {
		nodes.clear();
	}

	PivotTableNode get(int index) {
		return nodes.get(index);
	}

	int getKey(int index) {
		return nodes.getKey(index);
	}

	Set<Integer> getKeys() {
		return nodes.getKeys();
	}

	PivotTableNode getNode(int key) {
		return nodes.get(Integer.valueOf(key));
	}

	void remove(int index) {
		nodes.remove(index);
	}

	int size() {
		return nodes.size();
	}

	/**
	 * Passing true sorts ascending; callers pass false for a descending auto-sort.
	 */
	void sort(boolean asc) {
		nodes.sort(asc);
	}

	void sort(Comparator<IndexedMapDataHolder<Integer, PivotTableNode>> comparator) {
		nodes.sort(comparator);
	}
}
