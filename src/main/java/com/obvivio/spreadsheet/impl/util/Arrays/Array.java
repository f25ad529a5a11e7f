/*
 * Declares the contract for index-addressed element storage whose valid range runs from a first
 * index up to size() minus one, with shifting, clearing, comparison-based sorting and memory
 * reporting.
 */
package com.obvivio.spreadsheet.impl.util.Arrays;

public interface Array {
	public int size();
	public void setSize(int size);
	public int getFirstIndex();
	public void setFirstIndex(int index);
	public void destroy();
	public long getMemoryUsed();
	public int getElementSize();
	public void remove(int index);
	public void insert(int index);
	public void clear(int index);
	public void clear(int start, int end);
	public void move(int oldIndex, int newIndex);
	public int compare(int index1, int index2);
	public void sort();
	public void swap(int index_1, int index_2);
	public void truncate(boolean bSaveMemory);
}
