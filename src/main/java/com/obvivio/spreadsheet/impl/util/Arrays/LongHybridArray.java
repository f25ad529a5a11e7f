package com.obvivio.spreadsheet.impl.util.Arrays;

import com.obvivio.spreadsheet.impl.util.UnitTestAnnotation;

import java.io.File;

/**
 * A collection of longs which dynamically converts between
 * in-memory and disk-based storage depending on size.
 * 
 * @see Array
 * @see LongArray
 * @see LongChunkArray
 * @see LongDiskArray
 */
@UnitTestAnnotation(excludePublicClassTest=true)
public class LongHybridArray extends BaseHybridArray implements LongArray
{
	// Keep as reference to LongArray to avoid casts to call LongArray methods
	private LongArray m_array;
	
	/**
	 * Default constructor.
	 */
	public LongHybridArray()
	{
		this(null, 1024);
	}
	
	/**
	 * Constructor.
	 * @param fTempDir	A temp directory that can be used to
	 * create temp files for this object
	 */
	public LongHybridArray(File fTempDir)
	{
		this(fTempDir, 1024);
	}
	
	/**
	 * Constructor.
	 * @param fTempDir	A temp directory that can be used to
	 * create temp files for this object
	 * @param iChunkSize	The size of the chunk array used
	 * in-memory for small collections
	 */
	public LongHybridArray(File fTempDir, int iChunkSize)
	{
		super(fTempDir, iChunkSize);
	}
	
	/**
	 * Creates a new chunk array implementation.
	 * @param iChunkSize	The size of the chunk array
	 * @return A new chunk array implementation.
	 */
	@Override
	protected Array createChunkArray(int iChunkSize)
	{
		// The base class obtains its storage through this factory. Storing the result here keeps
		// m_array pointing at whichever storage the base class created last, so the typed calls
		// below always reach the live array.
		m_array = new LongChunkArray(iChunkSize);
		return m_array;
	}
	
	/**
	 * Creates a new disk array implementation.
	 * @param fTempDir	A temp directory that can be used to
	 * create temp files for this object
	 * @return A new disk array implementation.
	 */
	@Override
	protected Array createDiskArray(File fTempDir)
	{
		// This has the same role as createChunkArray. The disk array replaces m_array so that
		// later get and set calls go to disk.
		m_array = new LongDiskArray(fTempDir);
		return m_array;
	}
	
	/**
	 * Copies all data from one collection into another.
	 * @param from	The collection to copy values from
	 * @param to		The collection to copy values to
	 */
	@Override
	protected void copyArray(Array from, Array to)
	{
		// These casts hold because both arrays come from the two factory methods above, which only
		// build long arrays.
		LongArray src = (LongArray)from;
		LongArray dst = (LongArray)to;

		// The copy covers the range from getFirstIndex up to size and keeps each position. With a
		// first index of 10 and a size of 15, indices 10 to 14 are copied into the same slots of
		// the target.
		int iStart = from.getFirstIndex();
		int iEnd = from.size();
		for (int i = iStart; i < iEnd; ++i) {
			dst.set(i, src.get(i));
		}
	}
	
	/**
	 * Returns the long value at the specified index.
	 * @param iIndex The index of the value to return.
	 * @return The long value at the specified index.
	 */
	@Override
	public long get(int iIndex)
	{
		return m_array.get(iIndex);
	}

	/**
	 * Sets the long value at the specified index.
	 * @param iIndex The index of the value to set.
	 * @param lValue The long value to set.
	 */
	@Override
	public void set(int iIndex, long lValue)
	{
		// checkSize runs after the write so that the size it sees includes the new value. It may
		// switch storage through the factory methods, and each of them reassigns m_array.
		m_array.set(iIndex, lValue);
		checkSize(); // see if we have to convert elsewhere
	}

	/**
	 * Inserts a long value at the specified index.
	 * @param iIndex The index at which to insert
	 * the long value.
	 * @param lValue The long value to insert.
	 */
	@Override
	public void insert(int iIndex, long lValue)
	{
		m_array.insert(iIndex, lValue);
		checkSize(); // see if we have to convert elsewhere
	}

	/**
	 * Adds a long value to the end of the collection.
	 * @param lValue The long value to add.
	 */
	@Override
	public void add(long lValue)
	{
		m_array.add(lValue);
		checkSize(); // see if we have to convert elsewhere
	}
	
}
