package com.obvivio.spreadsheet.impl.util.Arrays;

import com.obvivio.spreadsheet.impl.util.UnitTestAnnotation;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * This class implements a disk-based array of long elements.
 */
@UnitTestAnnotation( excludePublicClassTest=true )
public class LongDiskArray extends BaseDiskArray implements LongArray
{
    /**
     * Construct a disk-based array of long elements.
     * 
     * @param file Name of file to use for array.
     */
    public LongDiskArray(File file)
    {
        // The file is handed to the base class, which handles open, seek and close.
        super(file);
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
        // Indexes below the minimum throw before any file access.
        throwMinException(iIndex);
        
        // Indexes outside [first, last] read as 0 without I/O.
        if (iIndex < getFirstIndex() || iIndex > getLastIndex())
            return (long) 0;        // never set

        // Opened per call and closed in finally, even when a read fails.
        RandomAccessFile raf = open();

        try
        {
            // Seeks to the element's offset, which is based on 8 bytes per long.
            seek(iIndex);
            try
            {
                return raf.readLong();
            } catch (IOException e)
            {
                // IOException is rethrown as a runtime exception.
                throwRuntimeException(e);
            }
        } finally
        {
            close();
        }
        
        // Only reached if the rethrow returns; it satisfies the compiler.
        return (long) 0;
    }

    /**
     * Set a given element to long value.
     * 
     * @param iIndex Zero-based index of element to set.
     * @param value New value.
     */
    public void set(int iIndex, long value)
    {
        // Writing past the end extends the file, so no upper bound is checked.
        throwMinException(iIndex);
        RandomAccessFile raf = open();

        try
        {
            seek(iIndex);
            try
            {
                raf.writeLong(value);
            } catch (IOException e)
            {
                throwRuntimeException(e);
            }
        } finally
        {
            close();
        }
    }

    /**
     * Get size of array element.
     * 
     * @returns Size of array element in bytes.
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
        // Makes room, then writes the value into the gap.
        insert(iIndex);
        set(iIndex, value);
    }

    /**
     * Add a long value to the end of the array.
     * 
     * @param value Value to add.
     */
    public void add(long value)
    {
        set(size(),value);
    }

    /**
     * Compare two elements.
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
        // Compares explicitly instead of subtracting, so no overflow can change the sign.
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
        // The first value is saved before it is overwritten.
        long value1 = get(iIndex1);
        set(iIndex1, get(iIndex2));
        set(iIndex2, value1);
    }

    /**
     * Copy contents of another array into this array.
     * 
     * @param array Array to copy.
     */
    public void copy(LongArray array)
    {
        // One open covers the whole copy.
        RandomAccessFile raf = open();

        try
        {
            // This array takes the source's first index and size before any data is written.
            setFirstIndex(array.getFirstIndex());
            setSize(array.size());

            // Example: first index 2 with size 600 gives a last index of 601. That copy takes two
            // batches, 512 elements and then 88.
            int iLastIndex =  array.getFirstIndex() + array.size() - 1;
            int iIndex = array.getFirstIndex();
            // 4096 bytes hold 512 longs, which matches the 512 step in iLimit.
            byte[] buffer = new byte[4096];

            while (iIndex <= iLastIndex)
            {
                seek(iIndex);
                int iBufferIndex = 0;
                // The next batch starts 512 elements on, where a full buffer leaves iIndex.
                int iLimit = iIndex + 512;

                while (iIndex <= iLastIndex && iBufferIndex < buffer.length)
                {
                    long value = array.get(iIndex);
                    
                    // Big-endian order, as RandomAccessFile.readLong reads it back.
                    buffer[iBufferIndex++] = (byte) ((value >>> 56) & 0xFF);
                    buffer[iBufferIndex++] = (byte) ((value >>> 48) & 0xFF);
                    buffer[iBufferIndex++] = (byte) ((value >>> 40) & 0xFF);
                    buffer[iBufferIndex++] = (byte) ((value >>> 32) & 0xFF);
                    buffer[iBufferIndex++] = (byte) ((value >>> 24) & 0xFF);
                    buffer[iBufferIndex++] = (byte) ((value >>> 16) & 0xFF);
                    buffer[iBufferIndex++] = (byte) ((value >>> 8) & 0xFF);
                    buffer[iBufferIndex++] = (byte) ((value >>> 0) & 0xFF);                    
                    iIndex++;
                }

                try
                {
                    // Only the filled bytes are written, which matters for the short final batch.
                    raf.write(buffer, 0, iBufferIndex);
                } 
                catch (IOException e)
                {
                    throwRuntimeException(e);
                }

                // Equals iIndex after a full buffer. After a partial buffer the outer loop ends.
                iIndex = iLimit;
            }
        } finally
        {
            // The file is closed even if a write throws.
            close();
        }
    }

    /**
     * Size of an long in the array.
     */
    private final static int s_iElementSize = Long.SIZE / 8;
}
