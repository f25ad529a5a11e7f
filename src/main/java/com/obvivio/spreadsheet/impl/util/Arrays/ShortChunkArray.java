/*
 * Stores shorts in memory as separately allocated short[] blocks managed by BaseChunkArray, which
 * maps an index to a block and an offset within it. Reads never allocate: get returns 0 for any
 * index whose block does not exist yet. By contrast set, and through it insert, add, clear and
 * swap, allocates the block on demand.
 */
package com.obvivio.spreadsheet.impl.util.Arrays;

import com.obvivio.spreadsheet.impl.util.UnitTestAnnotation;

@UnitTestAnnotation(excludePublicClassTest=true)
public class ShortChunkArray extends BaseChunkArray implements ShortArray
{
	
	//---------------------------------------------------------------------------
	// ATTRIBUTES
	//---------------------------------------------------------------------------
	
	private static final int s_iElementSize = 2;
	
	//---------------------------------------------------------------------------
	// CONSTRUCTOR
	//---------------------------------------------------------------------------
	
	public ShortChunkArray()
	{
		super();
	}
	
	public ShortChunkArray(int chunkSize)
	{
		super(chunkSize);
	}

	//---------------------------------------------------------------------------
	// BASECHUNKARRAY METHOD IMPLEMENTATIONS
	//---------------------------------------------------------------------------
	
	@Override
	protected Object createBlock(int size)
	{
		// Each block is a short[] of the requested size, so the casts in get and set hold.
		return new short[size];
	}
	
	//---------------------------------------------------------------------------
	// ARRAY METHOD IMPLEMENTATIONS
	//---------------------------------------------------------------------------
	
	public short get(int index)
	{
		short[] arr = (short[]) getBlock(index);
		// A missing block means nothing was written there, so its elements read as zero.
		return (arr == null) ? 0 : arr[getBlockOffset(index)];
	}
	
	public void set(int index, short value)
	{
		short[] arr = (short[]) allocBlock(index);
		arr[getBlockOffset(index)] = value;
	}
	
	public int getElementSize()
	{
		return s_iElementSize;
	}
	
	public void insert(int insertIndex, short value)
	{
		insert(insertIndex);
		set(insertIndex, value);
	}
	
	public void add(short value)
	{
		set(size(), value);
	}	

	//---------------------------------------------------------------------------
	// COMPARABLE METHOD IMPLEMENTATIONS
	//---------------------------------------------------------------------------
	
	public int compare(int n1, int n2)
	{
		short v1 = get(n1);
		short v2 = get(n2);
		// Compares by value rather than by subtraction, returning exactly -1, 0 or 1; for example,
		// values 5 and -3 give 1.
		return (v1 < v2 ? -1 : (v1 > v2 ? 1 : 0));
	}
	
	//---------------------------------------------------------------------------
	// SWAPPABLE METHOD IMPLEMENTATIONS
	//---------------------------------------------------------------------------
	
	public void clear(int index)
	{
		set(index, (short) 0);
	}
	
	public void swap(int n1, int n2)
	{
		// The first value is held before it is overwritten; swapping a slot with itself leaves it
		// unchanged.
		short s = get(n1);
		set(n1, get(n2));
		set(n2, s);
	}

}
