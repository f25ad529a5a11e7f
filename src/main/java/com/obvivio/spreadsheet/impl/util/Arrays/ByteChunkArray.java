/*
 * Stores bytes in chunked in-memory blocks; an index whose block was never allocated reads as 0,
 * and each write allocates the block it needs.
 */
package com.obvivio.spreadsheet.impl.util.Arrays;

import com.obvivio.spreadsheet.impl.util.UnitTestAnnotation;

@UnitTestAnnotation(excludePublicClassTest = true)//ignore class in unit test
public class ByteChunkArray extends BaseChunkArray implements ByteArray
{    
    private static final int s_iElementSize = 1;

    public ByteChunkArray()
    {
        super();
    }

    public ByteChunkArray(int chunkSize)
    {
        super(chunkSize);
    }    
    
    @Override
    protected Object createBlock(int size)
    {
        return new byte[size];
    }

    public byte get(int i)
    {
        byte[] block = (byte[])getBlock(i);
        return block == null ? (byte)0 : block[getBlockOffset(i)];
    }

    public void set(int i, byte v)
    {
        ((byte[])allocBlock(i))[getBlockOffset(i)] = v;
    }

    @Override
    public int getElementSize()
    {
        return s_iElementSize;
    }

    /**
     * insert(index) opens the slot first, then the value is written into it.
     */
    public void insert(int index, byte v)
    {
        insert(index);
        set(index, v);
    }

    /**
     * Writing at size() appends one element past the highest index.
     */
    public void add(byte v)
    {
        set(size(), v);
    }

    /**
     * Compares signed values, so -128 orders before 127.
     */
    public int compare(int index, int index2)
    {
        byte b1 = get(index);
        byte b2 = get(index2);
        return b1 < b2 ? -1 : (b1 > b2 ? 1 : 0);
    }

    public void swap(int index1, int index2)
    {
        byte temp = get(index1);
        set(index1, get(index2));
        set(index2, temp);
    }
    
    /**
     * Clearing writes a 0, which allocates the block if it is missing.
     */
    public void clear(int iRow)
    {
        set(iRow, (byte)0);
    }
}
