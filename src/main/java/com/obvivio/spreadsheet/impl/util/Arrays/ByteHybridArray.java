/*
 * Byte version of the hybrid array, keeping a typed reference to the current storage so get and
 * set need no casts; each typed write is followed by checkSize().
 */
package com.obvivio.spreadsheet.impl.util.Arrays;

import com.obvivio.spreadsheet.impl.util.UnitTestAnnotation;

import java.io.File;

@UnitTestAnnotation(excludePublicClassTest = true)//ignore class in unit test
public class ByteHybridArray extends BaseHybridArray implements ByteArray
{
    /**
     * Has no initializer, so the reference stored by createChunkArray during the superclass
     * constructor is kept.
     */
    private ByteArray m_array;
    
    public ByteHybridArray()
    {
        this(null, 1024);
    }

    public ByteHybridArray(File tempDir)
    {
        this(tempDir, 1024);
    }

    public ByteHybridArray(File tempDir, int chunkSize)
    {
        super(tempDir, chunkSize);
    }
    
    /**
     * Both factories repoint m_array, so it refers to the same array the base class holds.
     */
    @Override
    protected Array createChunkArray(int chunkSize)
    {
        m_array = new ByteChunkArray();
        return m_array;
    }

    @Override
    protected Array createDiskArray(File fTempDir)
    {
        m_array = new ByteDiskArray(fTempDir);
        return m_array;
    }

    /**
     * Copies one element at a time with get and set, from the source's first index up to size() -
     * 1.
     */
    @Override
    protected void copyArray(Array src, Array target)
    {
        ByteArray bsrc = (ByteArray)src;
        ByteArray btarget = (ByteArray)target;
        int start = src.getFirstIndex();
        int size = src.size();
        for(int i=start; i<size; i++)
        {
            btarget.set(i, bsrc.get(i));
        }
    }

    public byte get(int i)
    {
        return m_array.get(i);
    }

    public void set(int i, byte v)
    {
        m_array.set(i, v);
        checkSize();
    }
    
    public void insert(int index, byte v)
    {
        m_array.insert(index, v);
        checkSize();
    }

    public void add(byte v)
    {
        m_array.add(v);
        checkSize();
    }
}
