package com.obvivio.spreadsheet.impl.util.Arrays;

import com.obvivio.spreadsheet.impl.util.UnitTestAnnotation;

import java.util.logging.Logger;

@UnitTestAnnotation(excludePublicClassTest=true)
public abstract class BaseArray implements Array {

	private static final Logger s_logger = Logger.getLogger("com.obvivio.spreadsheet.impl.util.Arrays");

	/**
	 * Empty state: first above any index and last at -1. size() is last + 1, counted from zero
	 * rather than from the first index.
	 */
	private int m_iFirstIndex = Integer.MAX_VALUE;
	private int m_iLastIndex = -1;	

	@Override
	public int size() {
		return m_iLastIndex + 1;
	}
	
	protected static Logger getLogger() {
		return s_logger;
	}
		
	@Override
	public void setSize(final int iNewSize) {
		if (size() != iNewSize) {
			// Zero or a negative size resets to the empty state.
			if (iNewSize <= 0) {
				m_iFirstIndex = Integer.MAX_VALUE;
				m_iLastIndex = -1;
			} else {
				m_iLastIndex = iNewSize - 1;
				// Shrinking below the first index pulls it down so first never exceeds last.
				if (m_iLastIndex < m_iFirstIndex) {
					setFirstIndex(m_iLastIndex);
				}
			}
		}
	}

	@Override
	public int getFirstIndex() {
		return m_iFirstIndex;
	}

	public int getLastIndex() {
		return m_iLastIndex;
	}

	@Override
	public void setFirstIndex(final int iNewFirstIndex) {
		if (iNewFirstIndex != this.getFirstIndex()) {
			m_iFirstIndex = iNewFirstIndex;
			// Raising first past last grows size to first + 1. That setSize call leaves last equal
			// to first, so the two setters never recurse further.
			if (m_iFirstIndex > getLastIndex()) {
				setSize(m_iFirstIndex + 1);
			}
		}
	}

	/**
	* Set the lowest valid index without adjusting size.
	*/
	protected void setFirstIndexDirect(final int iNewFirstIndex) {
		// Can leave the first index above the last; callers keep the bounds consistent themselves.
		m_iFirstIndex = iNewFirstIndex;
	}
	
	/**
	* Releases the array's storage when the object is garbage collected.
	*/
	@Override
	protected void finalize() throws Throwable {
    destroy();
    super.finalize();
	}

	/**
	 * A null argument does nothing. Checked throwables are wrapped so callers need no throws
	 * clause.
	 */
	protected static void throwRuntimeException(final Throwable e) {
		if (e != null) {
			if (e instanceof RuntimeException) {
				throw (RuntimeException) e;
			} else {
				throw new RuntimeException(e);
			}
		}
	}
	
	protected void throwMinMaxException(final int index) {
		if (index < 0  || index > getLastIndex()) {
			throw new ArrayIndexOutOfBoundsException(index);
		}
	}
	
	protected static void throwMinException(final int index) {
		if (index < 0) {
			throw new ArrayIndexOutOfBoundsException(index);
		}
	}

	/**
	* Deletes the element at the given index from the array.
	*/
	@Override
	public void remove(final int index) {
		if (index < size()) {
			// An index below the first valid one shifts the whole valid range down by one.
			if (index < getFirstIndex()) {
				move(getFirstIndex(), getFirstIndex()-1);
			} else {
				move(index+1, index);			
			}
		}
	}
	
	/**
	* Inserts a new element at index index for this array.
	*/
	@Override
	public void insert(final int index) {
		// Inserting at or past size() changes nothing.
		if (index < size()) {
			move(index, index+1);
		}
	}

	/**
	* Sorts all the elements in the entire array using the heapsort algorithm.
	* The complexity of the algorithm is O(n log n).
	*/
	@Override
	public void sort() {
		// Heapsort that swaps the largest element to the end each pass, giving ascending order by
		// compare over indices 0 to size() - 1.
		heapify();
		int end = size() - 1;
		while (end > 0) {
			swap(end--, 0);
			siftDown(0, end);
		}
	}

	/**
	* Used by sort().
	*/
	private void heapify() {
		int iEnd = size() - 1;
		// Index of the last parent node; start here so every subtree is a heap before sorting.
		int start = (iEnd - 1) / 2;
		while (start >= 0) {
			siftDown(start--, iEnd);
		}
	}

	/**
	* Used by sort().
	*/
	private void siftDown(final int iOldStart, final int iOldEnd) {
		int root = iOldStart;
		int iChild = root * 2 + 1;
		while (iChild <= iOldEnd) {
			if (iChild < iOldEnd && (compare(iChild, iChild + 1) < 0)) {
				iChild++;
			}
			if (compare(root, iChild) < 0) {
				swap(root, iChild);
				root = iChild;
				iChild = root * 2 + 1;
			} else {
				return;
			}
		}
	}

	/**
	* Clear all elements from index iStart to index iEnd, inclusive.
	*/
	@Override
	public void clear(final int iStart, final int iEnd) {
		assert(iEnd >= iStart);
		// Clamped to the valid range, so out-of-range parts of the request are ignored.
		final int iStartIndex = Math.max(iStart,  getFirstIndex());
		final int iEndIndex = Math.min(iEnd,  size() - 1);
		for (int i=iStartIndex; i<=iEndIndex; i++) {
			clear(i);
		}
	}

	@Override
	public void truncate(final boolean bSaveMemory) {
	}
}
