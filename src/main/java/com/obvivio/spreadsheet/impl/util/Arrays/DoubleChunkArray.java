/*
 * Stores doubles in chunked in-memory blocks at 8 bytes per element; an index whose block was
 * never allocated reads as 0.0, and each write allocates the block it needs.
 */
package com.obvivio.spreadsheet.impl.util.Arrays;

import com.obvivio.spreadsheet.impl.util.UnitTestAnnotation;

@UnitTestAnnotation(excludePublicClassTest = true)//ignore class in unit test
public class DoubleChunkArray extends BaseChunkArray implements DoubleArray
{    
    private static final int s_iElementSize = 8;

    public DoubleChunkArray()
    {
        super();
    }

    public DoubleChunkArray(int chunkSize)
    {
        super(chunkSize);
    }    
    
    @Override
    protected Object createBlock(int size)
    {
        return new double[size];
    }

    public double get(int i)
    {
        double[] block = (double[])getBlock(i);
        return block == null ? 0.0d : block[getBlockOffset(i)];
    }

    public void set(int i, double v)
    {
        ((double[])allocBlock(i))[getBlockOffset(i)] = v;
    }
    
    @Override
    public int getElementSize()
    {
        return s_iElementSize;
    }
    
    /**
     * insert(index) opens the slot first, then the value is written into it.
     */
    public void insert(int index, double v)
    {
        insert(index);
        set(index, v);
    }

    /**
     * Writing at size() appends one element past the highest index.
     */
    public void add(double v)
    {
        set(size(), v);
    }

    /**
     * Uses only < and >, so NaN compares equal to every value and -0.0 equals 0.0; compare on NaN
     * and 1.0 returns 0.
     */
    public int compare(int index, int index2)
    {
        double b1 = get(index);
        double b2 = get(index2);
        return b1 < b2 ? -1 : (b1 > b2 ? 1 : 0);
    }
    
    /**
     * Clearing writes 0.0, which allocates the block if it is missing.
     */
    public void clear(int iRow)
    {
        set(iRow, 0.0);
    }
    
    public void swap(int index1, int index2)
    {
        double temp = get(index1);
        set(index1, get(index2));
        set(index2, temp);
    }

}
