/*
 * Holds shorts in either a chunk or a disk array chosen by BaseHybridArray, and forwards every
 * typed read and write to whichever one m_array currently points to. Each write is followed by
 * checkSize, once the element is in place.
 */
package com.obvivio.spreadsheet.impl.util.Arrays;

import com.obvivio.spreadsheet.impl.util.UnitTestAnnotation;

import java.io.File;

@UnitTestAnnotation(excludePublicClassTest=true)
public class ShortHybridArray extends BaseHybridArray implements ShortArray
{

	//---------------------------------------------------------------------------
	// ATTRIBUTES
	//---------------------------------------------------------------------------
	
	private ShortArray m_array;
	
	//---------------------------------------------------------------------------
	// CONSTRUCTORS
	//---------------------------------------------------------------------------
	
	public ShortHybridArray()
	{
		// Passes a null file with the default chunk size.
		this(null);
	}
	
	public ShortHybridArray(File file)
	{
		// Default chunk size is 1024.
		this(file, 1024);
	}
	
	public ShortHybridArray(File file, int chunkSize)
	{
		super(file, chunkSize);
	}
	
	//---------------------------------------------------------------------------
	// BASEHYBRIDARRAY METHOD IMPLEMENTATIONS
	//---------------------------------------------------------------------------
	
	protected Array createChunkArray(int chunkSize)
	{
		m_array = new ShortChunkArray(chunkSize);
		return m_array;
	}
	
	protected Array createDiskArray(File file)
	{
		m_array = new ShortDiskArray(file);
		return m_array;
	}
	
	protected void copyArray(Array src, Array dst)
	{
		ShortArray src2 = (ShortArray) src;
		ShortArray dst2 = (ShortArray) dst;
		int n1 = src.getFirstIndex();
		int n2 = src.size();
		// Copies indexes from getFirstIndex up to but not including size(); with first index 0 and
		// size 3 that is indexes 0, 1 and 2.
		for (int i=n1; i<n2; i++)
		{
			dst2.set(i, src2.get(i));
		}
	}
	
	//---------------------------------------------------------------------------
	// ARRAY METHOD IMPLEMENTATIONS
	//---------------------------------------------------------------------------
	
	public short get(int index)
	{
		return m_array.get(index);
	}
	
	public void set(int index, short value)
	{
		m_array.set(index, value);
		checkSize();
	}
	
	public void insert(int insertIndex, short value)
	{
		m_array.insert(insertIndex, value);
		checkSize();
	}
	
	public void add(short value)
	{
		m_array.add(value);
		checkSize();
	}	

}
