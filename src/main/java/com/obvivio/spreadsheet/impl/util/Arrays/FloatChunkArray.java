package com.obvivio.spreadsheet.impl.util.Arrays;

import com.obvivio.spreadsheet.impl.util.UnitTestAnnotation;

/**
 * This class implements an in-memory array of float elements.
 */
@UnitTestAnnotation( excludePublicClassTest=true )
public class FloatChunkArray extends BaseChunkArray implements FloatArray
{
    /**
     * Construct an in-memory array of float elements.
     */
    public FloatChunkArray()
    {
    }

    /**
     * Construct an in-memory array of float elements.
     * 
     * @param iBlockSize Number of elements per block.
     */
    public FloatChunkArray(int iBlockSize)
    {
        // Passes the block size to the base class. The no-argument constructor leaves it at the
        // base class default.
        super(iBlockSize);
    }

    /**
     * Allocate memory for an array block.
     * 
     * @param iBlockSize Size of block (number of elements)
     * 
     * @return Allocated block.
     */
    protected Object createBlock(int iBlockSize)
    {
        // New blocks start with every element at 0.0f.
        return new float[iBlockSize];
    }

    /**
     * Read a float from the array.
     * 
     * @param iIndex Zero-based  index of element to get.
     * 
     * @return Value of element.
     */
    public float get(int iIndex)
    {
        // A null block means nothing was ever written in that range, so the element reads as zero.
        float[] values = (float[]) getBlock(iIndex);
        return (values == null ? 0 : values[getBlockOffset(iIndex)]);
    }

    /**
     * Set a given element to float value.
     * 
     * @param iIndex Zero-based index of element to set.
     * @param value New value.
     */
    public void set(int iIndex,float value)
    {
        // Allocates the block on demand, so writing to a far index creates only the block that
        // holds it.
        float[] values = (float[]) allocBlock(iIndex);
        values[getBlockOffset(iIndex)] = value;
    }

    /**
     * Get size of an float element.
     * 
     * @returns Size in bytes.
     */
    public int getElementSize()
    {
        // Always 4 for a float.
        return s_iElementSize;
    }

    /**
     * Insert a float value into the array at the given position. Later elements of the array are 
     * moved up the array to make room for it.
     * 
     * @param iIndex Index of position to insert the element.
     * @param value Value to insert.
     */
    public void insert(int iIndex,float value)
    {
        // Opens the gap first, then fills it; the reverse order would move the value along with
        // later elements.
        insert(iIndex);
        set(iIndex,value);
    }

    /**
     * Add an float value to the end of the array.
     * 
     * @param value Value to add.
     */
    public void add(float value)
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
        // Unset elements read as zero.
        float value1 = get(iIndex1);
        float value2 = get(iIndex2);
        // NaN is neither less nor greater, so it compares as 0, which is equal.
        return (value1 < value2 ? -1 : (value1 > value2 ? 1 : 0));
    }

    /**
     * Clear a given element in the array. 
     * 
     * @param iIndex Index of element to clear.
     */
    public void clear(int iIndex)
    {
        set(iIndex, 0F);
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
        float value1 = get(iIndex1);
        set(iIndex1, get(iIndex2));
        set(iIndex2, value1);
    }

    /**
     * Size of a float.
     */
    private final static int s_iElementSize = Float.SIZE / 8;
}
