package com.obvivio.spreadsheet.impl.util.Arrays;

import com.obvivio.spreadsheet.impl.util.UnitTestAnnotation;

/**
 * This class implements an in-memory array of int elements.
 */
@UnitTestAnnotation( excludePublicClassTest=true )
public class IntChunkArray extends BaseChunkArray implements IntArray
{
    /**
     * Construct an in-memory array of int elements.
     */
    public IntChunkArray()
    {
    }

    /**
     * Construct an in-memory array of int elements.
     * 
     * @param iBlockSize Number of elements per block.
     */
    public IntChunkArray(int iBlockSize)
    {
        // Passes the block size to the base class. The no-argument constructor keeps the base
        // default.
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
        // New blocks start with every element at 0.
        return new int[iBlockSize];
    }

    /**
     * Read an int from the array.
     * 
     * @param iIndex Zero-based  index of element to get.
     * 
     * @return Value of element.
     */
    public int get(int iIndex)
    {
        // A missing block means the range was never written, so the element reads as 0.
        int[] values = (int[]) getBlock(iIndex);
        return (values == null ? 0 : values[getBlockOffset(iIndex)]);
    }

    /**
     * Set a given element to int value.
     * 
     * @param iIndex Zero-based index of element to set.
     * @param value New value.
     */
    public void set(int iIndex, int value)
    {
        // Allocates only the block that holds the index, so far indexes don't fill in everything
        // before them.
        int[] values = (int[]) allocBlock(iIndex);
        values[getBlockOffset(iIndex)] = value;
    }

    /**
     * Get size of an int element.
     * 
     * @returns Size in bytes.
     */
    public int getElementSize()
    {
        // Always 4 for an int.
        return s_iElementSize;
    }

    /**
     * Insert an int value into the array at the given position. Later elements of the array are 
     * moved up the array to make room for it.
     * 
     * @param iIndex Index of position to insert the element.
     * @param value Value to insert.
     */
    public void insert(int iIndex,int value)
    {
        // Shifts later elements up before storing, so the new value is not moved along with them.
        insert(iIndex);
        set(iIndex,value);
    }

    /**
     * Add an int value to the end of the array.
     * 
     * @param value Value to add.
     */
    public void add(int value)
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
    public int compare(int iIndex1,int iIndex2)
    {
        int value1 = get(iIndex1);
        int value2 = get(iIndex2);
        // Compares explicitly instead of subtracting, which avoids int overflow (for example,
        // MIN_VALUE - 1).
        return (value1 < value2 ? -1 : (value1 > value2 ? 1 : 0));
    }

    /**
     * Clear a given element in the array. 
     * 
     * @param iIndex Index of element to clear.
     */
    public void clear(int iIndex)
    {
        set(iIndex, 0);
    }

    /**
     * Swap two elements in the array.
     * 
     * @param iIndex1 Index of first element to swap.
     * @param iIndex2 Index of second element to swap.
     */
    public void swap(int iIndex1,int iIndex2)
    {
        // The first value is saved before it is overwritten.
        int value1 = get(iIndex1);
        set(iIndex1, get(iIndex2));
        set(iIndex2, value1);
    }

    /**
     * Size of an int.
     */
    private final static int s_iElementSize = Integer.SIZE / 8;
}
