/*
 * Declares a short-valued array and a factory that picks its storage from an Optimization setting:
 * in-memory chunks for speed, a file for memory, and a hybrid of both for any other value, null
 * included.
 */
package com.obvivio.spreadsheet.impl.util.Arrays;

import com.obvivio.spreadsheet.impl.output.Optimization;

import java.io.File;

public interface ShortArray extends Array
{
	
	public short get(int index);
	public void set(int index, short value);
	public void insert(int index, short value);
	public void add(short value);
	
	public static class Factory
	{
		
		private Factory()
		{
		}
		
		public static ShortArray create(Optimization optimize, File file, int chunkSize)
		{
			if (optimize == Optimization.speed)
			{
				return new ShortChunkArray(chunkSize);
			}
			else if (optimize == Optimization.memory)
			{
				return new ShortDiskArray(file);
			}
			else
			{
				return new ShortHybridArray(file, chunkSize);
			}
		}
		
	}

}
