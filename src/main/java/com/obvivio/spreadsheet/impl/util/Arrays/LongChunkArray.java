package com.obvivio.spreadsheet.impl.util.Arrays;

import com.obvivio.spreadsheet.impl.util.UnitTestAnnotation;

/**
 * This class implements an in-memory array of long elements.
 */
@UnitTestAnnotation( excludePublicClassTest=true )
public class LongChunkArray extends BaseChunkArray implements LongArray
{
    /**
     * Construct an in-memory array of long elements.
     */
    public LongChunkArray()
    {
    }

    /**
     * Construct an in-memory array of long elements.
     * 
     * @param iBlockSize Number of elements per block.
     */
    public LongChunkArray(int iBlockSize)
    {
        // Passes the block size on. The no-argument constructor keeps the base default.
        super(iBlockSize);
    }

    /**
     * Allocate memory for an array block.
     * 
     * @param iBlockSize Size of block (number of elements).
     * 
     * @return Allocated block
     */
    protected Object createBlock(int iBlockSize)
    {
        // New blocks start with every element at 0L.
        return new long[iBlockSize];
    }

    /**
     * Read a long from the array.
     * 
     * @param iIndex Zero-based  index of element to get.
     * 
     * @return Value of element.
     */
    public long get(int iIndex)
    {
        // A null block means the range was never written, so the element reads as 0.
        long[] values = (long[]) getBlock(iIndex);
        return (values == null ? 0 : values[getBlockOffset(iIndex)]);
    }

    /**
     * Set a given element to long value.
     * 
     * @param iIndex Zero-based index of element to set.
     * @param value New value.
     */
    public void set(int iIndex, long value)
    {
        // Allocates the block holding the index on demand.
        long[] values = (long[]) allocBlock(iIndex);
        values[getBlockOffset(iIndex)] = value;
    }

    /**
     * Get size of an long element.
     * 
     * @returns Size in bytes.
     */
    public int getElementSize()
    {
        // Always 8 for a long.
        return s_iElementSize;
    }

    /**
     * Insert an long value into the array at the given position. Later elements of the array are 
     * moved up the array to make room for it.
     * 
     * @param iIndex Index of position to insert the element.
     * @param value Value to insert.
     */
    public void insert(int iIndex, long value)
    {
        // Opens the gap before storing, so the value is not shifted along with later elements.
        insert(iIndex);
        set(iIndex, value);
    }

    /**
     * Append a long value to the end of the array.
     * 
     * @param value Value to append.
     */
    public void add(long value)
    {
        set(size(),value);
    }

    /**
     * Compare two elements of the array.
     * 
     * @param iIndex1 Index of first element to compare.
     * @param iIndex2 Index of second element to compare.
     * 
     * @return a negative integer, zero, or a positive integer as the first 
     *         element is less than, equal to,or greater than the second. 
     */
    public int compare(int iIndex1, int iIndex2)
    {
        long value1 = get(iIndex1);
        long value2 = get(iIndex2);
        // Compares explicitly instead of subtracting, because subtracting longs can overflow and
        // the result must fit an int.
        return (value1 < value2 ? -1 : (value1 > value2 ? 1 : 0));
    }

    /**
     * Clear a given element in the array. 
     * 
     * @param iIndex Index of element to clear.
     */
    public void clear(int iIndex)
    {
        set(iIndex, 0L);
    }

    /**
     * Swap two elements in the array.
     * 
     * @param iIndex1 Index of first element to swap.
     * @param iIndex2 Index of second element to swap.
     */
    public void swap(int iIndex1, int iIndex2)
    {
        // The first value is held before it is overwritten.
        long value1 = get(iIndex1);

        set(iIndex1, get(iIndex2));
        set(iIndex2, value1);
    }

    /**
     * Size of an long.
     */
    private final static int s_iElementSize = Long.SIZE / 8;
}
