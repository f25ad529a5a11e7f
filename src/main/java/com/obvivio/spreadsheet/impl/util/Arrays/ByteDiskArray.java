/*
 * File-backed byte array: each access brackets open() and close() on the shared handle and reaches
 * its byte through seek(), which also widens the stored range when writing. copy() fills the file
 * from any ByteArray in batches of 4096 bytes.
 */
package com.obvivio.spreadsheet.impl.util.Arrays;

import com.obvivio.spreadsheet.impl.util.UnitTestAnnotation;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

@UnitTestAnnotation(excludePublicClassTest = true)//ignore class in unit test
public class ByteDiskArray extends BaseDiskArray implements ByteArray
{
    private static final int s_iElementSize = 1;

    public ByteDiskArray(File fTmpDir)
    {
        super(fTmpDir);
    }

    @Override
    public byte get(int iCol)
    {
        throwMinException(iCol);
        // Indices outside the stored range read as 0 without opening the file, so reads never grow
        // the array.
        if (iCol >= getFirstIndex() && iCol <= getLastIndex())
        {
            RandomAccessFile os = open();
            try
            {
                // close() in finally keeps the reference count balanced even when the read fails.
                try
                {
                    seek(iCol);
                    return os.readByte();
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
        // The catch never falls through to here, because throwRuntimeException throws for any
        // non-null exception.
        return 0;
    }

    @Override
    public void set(int iCol, byte v)
    {
        throwMinException(iCol);
        RandomAccessFile os = open();
        try
        {
            // seek() may move the first index or grow the size so iCol is in range before the byte
            // is written.
            seek(iCol);
            try
            {
                os.writeByte(v);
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

    @Override
    public int getElementSize()
    {
        return s_iElementSize;
    }

    public void insert(int index, byte v)
    {
        insert(index);
        set(index, v);
    }

    public void add(byte v)
    {
        set(size(), v);
    }

    public int compare(int index, int index2)
    {
        byte b1 = get(index);
        byte b2 = get(index2);
        return b1 < b2 ? -1 : (b1 > b2 ? 1 : 0);
    }

    public void clear(int iRow)
    {
        set(iRow, (byte)0);
    }
    
    public void swap(int index1, int index2)
    {
        byte temp = get(index1);
        set(index1, get(index2));
        set(index2, temp);
    }

    /**
     * Sets this array's first index and size to match src, then fills a buffer with up to 4096
     * values through src.get for each batch, seeks once to the batch's first index and writes the
     * buffer in one call.
     */
    public void copy(ByteArray src)
    {
        RandomAccessFile os = open();
        try
        {
            setFirstIndex(src.getFirstIndex());
            setSize(src.size());
            int iSize = src.getFirstIndex() + src.size() - 1;
            int iIncrement = 4096;
            byte[] buf = new byte[iIncrement];
            for (int i = src.getFirstIndex(); i <= iSize; i += iIncrement)
            {
                seek(i);
                int j, k = 0;
                for (j = i; j <= iSize && k < buf.length; j++)
                {
                    buf[k++] = src.get(j);
                }
                try
                {
                    os.write(buf, 0, k);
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
