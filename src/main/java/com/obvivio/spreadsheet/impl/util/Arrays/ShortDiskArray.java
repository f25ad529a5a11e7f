/*
 * Stores shorts in a file through BaseDiskArray, two bytes per element, opening the file for each
 * operation and closing it in a finally block. Reads of indexes outside the first-to-last range
 * return 0 without touching the file. I/O failures are passed to throwRuntimeException. copy fills
 * this file from any ShortArray in batches of up to 2048 elements, writing raw bytes in the same
 * order readShort expects.
 */
package com.obvivio.spreadsheet.impl.util.Arrays;

import com.obvivio.spreadsheet.impl.util.UnitTestAnnotation;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

@UnitTestAnnotation(excludePublicClassTest=true)
public class ShortDiskArray extends BaseDiskArray implements ShortArray
{

	//---------------------------------------------------------------------------
	// ATTRIBUTES
	//---------------------------------------------------------------------------
	
	private static final int s_iElementSize = 2;
	
	//---------------------------------------------------------------------------
	// CONSTRUCTOR
	//---------------------------------------------------------------------------
	
	public ShortDiskArray(File file)
	{
		super(file);
	}
	
	//---------------------------------------------------------------------------
	// ARRAY METHOD IMPLEMENTATIONS
	//---------------------------------------------------------------------------
	
	public short get(int index)
	{
		throwMinException(index);
		// Indexes outside the stored range read as zero and never open the file.
		if (index < getFirstIndex() || index > getLastIndex())
		{
			return 0;
		}
		RandomAccessFile file = open();
		try
		{
		seek(index);
		try
		{
			return file.readShort();
		}
		catch (IOException e)
		{
			throwRuntimeException(e);
			// Unreachable if throwRuntimeException always throws, but the compiler cannot tell, so
			// a value must still be returned.
			return 0;
		}
		}
		finally
		{
			close();
		}
	}
	
	public void set(int index, short value)
	{
		throwMinException(index);
		RandomAccessFile file = open();
		try
		{
		seek(index);
		try
		{
			file.writeShort(value);
		}
		catch (IOException e)
		{
			throwRuntimeException(e);
		}
		}
		finally
		{
			close();
		}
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
		short s = get(n1);
		set(n1, get(n2));
		set(n2, s);
	}
	
	//---------------------------------------------------------------------------
	// HELPER METHODS
	//---------------------------------------------------------------------------
	
	public void copy(ShortArray src)
	{
		RandomAccessFile file = open();
		try
		{
			// Range metadata is taken from the source before any data is written.
			setFirstIndex(src.getFirstIndex());
			setSize(src.size());
			int n1 = src.getFirstIndex();
			final int n2 = n1 + src.size() - 1;
			
			byte[] bytes = new byte[4096];
			
			// Each pass advances by 4096 / 2 = 2048 elements; with 5000 elements from index 0 the
			// passes start at 0, 2048 and 4096, and the last writes 904 elements as 1808 bytes.
			for (; n1 <= n2; n1 += bytes.length / s_iElementSize)
			{
				seek(n1);
				int n = 0;
				for (int index = n1; index <= n2 && n < bytes.length; index++)
				{
					int s = src.get(index);
					// High byte first, the big-endian order RandomAccessFile.readShort uses, so
					// get reads back the same value; for example, the int -2 gives the bytes 0xFF,
					// 0xFE.
					bytes[n++] = (byte) ((s >>> 8) & 0xFF);
					bytes[n++] = (byte) ((s >>> 0) & 0xFF);
				}
				try
				{
					file.write(bytes, 0, n);
				}
				catch (IOException e)
				{
					throwRuntimeException(e);
				}
			}
		}
		finally
		{
			close();
		}
	}

}
