/*
 * Records shared formulas by position. The formula text goes into a FlushableStringCache, and its
 * id is kept in fixed blocks of 1024 ints. The target range goes into a parallel list at the same
 * index, and add returns that index.
 */
package com.obvivio.spreadsheet.impl.output.emitter;

import java.util.ArrayList;

class SharedFormulaCache
{
	static final int BLOCK_SIZE = 1024; // in INTEGERS not bytes.
	private final FlushableStringCache stringCache;
	private final ArrayList<int[]> formulaList;
	private final ArrayList<RangeImpl> rangeList;

	SharedFormulaCache(FlushableStringCache stringCache)
	{
		formulaList = new ArrayList<int[]>();
		rangeList = new ArrayList<RangeImpl>(1000);
		this.stringCache = stringCache;
	}

	/**
	 * The string id must be stored before the range is appended, because addStringCacheReference
	 * uses the current list size as the new index.
	 */
	int add(String formula, CellCollectionImpl<?> range)
	{
		ArgumentCheck.checkNotNull("Formula", formula);
		ArgumentCheck.checkNotNull("CellCollection", range);

		addStringCacheReference(formula);
		int index = rangeList.size();
		rangeList.add(range.getRange());
		return index;
	}

	private void addStringCacheReference(String formula)
	{
		int id = stringCache.add(formula);
		int index = rangeList.size();
		// Example: index 1500 falls in block 1 at offset 476. Indices grow by one, so a new block
		// is needed only when block equals the block count.
		int block = index / BLOCK_SIZE;
		int offset = index % BLOCK_SIZE;
		if (block >= formulaList.size())
		{
			formulaList.add(new int[BLOCK_SIZE]);
		}
		formulaList.get(block)[offset] = id;
	}

	String getFormula(int index)
	{
		ArgumentCheck.checkIndex(index, rangeList.size());
		int block = index / BLOCK_SIZE;
		int offset = index % BLOCK_SIZE;
		int id = (formulaList.get(block))[offset];
		return stringCache.get(id);
	}

	RangeImpl getRangeReference(int index)
	{
		ArgumentCheck.checkIndex(index, rangeList.size());
		return rangeList.get(index);
	}

	/**
	 * Only this object's two lists are reset; the shared string cache is not touched.
	 */
	void clear()
	{
		formulaList.clear();
		rangeList.clear();
	}
}
