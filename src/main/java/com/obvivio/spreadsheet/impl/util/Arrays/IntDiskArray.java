package com.obvivio.spreadsheet.impl.util.Arrays;

import com.obvivio.spreadsheet.impl.util.UnitTestAnnotation;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * This class implements a disk-based array of int elements.
 */
@UnitTestAnnotation( excludePublicClassTest=true )
public class IntDiskArray extends BaseDiskArray implements IntArray
{
    /**
     * Construct a disk-based array of int elements.
     * 
     * @param file Name of file to use for array.
     */
    public IntDiskArray(File file)
    {
        // The file is handed to the base class, which handles open, seek and close.
        super(file);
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
        // Rejects indexes below the minimum before anything else.
        throwMinException(iIndex);
        
        // Indexes outside [first, last] were never written and read as 0 without I/O.
        if (iIndex < getFirstIndex() || iIndex > getLastIndex())
            return 0;     // never set

        // Opened per call and closed in finally on every path.
        RandomAccessFile raf = open();

        try
        {
            // Seeks to the element's offset, which is based on 4 bytes per int.
            seek(iIndex);
            try
            {
                return raf.readInt();
            } catch (IOException e)
            {
                // IOException is rethrown unchecked.
                throwRuntimeException(e);
            }
        } finally
        {
            close();
        }

        // Only reached if the rethrow returns; it satisfies the compiler.
        return 0;
    }

    /**
     * Set a given element to int value.
     * 
     * @param iIndex Zero-based index of element to set.
     * @param value New value.
     */
    public void set(int iIndex, int value)
    {
        // No upper bound is checked, because writing past the end extends the file.
        throwMinException(iIndex);
        RandomAccessFile raf = open();

        try
        {
            seek(iIndex);
            try
            {
                raf.writeInt(value);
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
        // Opens the gap, then writes the value into it.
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
     * Compare two elements.
     * 
     * @param iIndex1 Index of first element to compare.
     * @param iIndex2 Index of second element to compare.
     */
    public int compare(int iIndex1,int iIndex2)
    {
        int fValue1 = get(iIndex1);
        int fValue2 = get(iIndex2);
        // Compares explicitly instead of subtracting, so extreme values cannot overflow.
        return (fValue1 < fValue2 ? -1 : (fValue1 > fValue2 ? 1 : 0));
    }

    /**
     * Clear a given element in the array. 
     * 
     * @param iIndex Index of element to clear.
     */
    public void clear(int iIndex)
    {
        set(iIndex,0);
    }

    /**
     * Swap two elements.
     * 
     * @param iIndex1 Index of first element to swap.
     * @param iIndex2 Index of second element to swap.
     */
    public void swap(int iIndex1,int iIndex2)
    {
        // The first value is held before the first set overwrites it.
        int fValue1 = get(iIndex1);
        set(iIndex1, get(iIndex2));
        set(iIndex2, fValue1);
    }

    /**
     * Copy all the elements of another array into the current array.
     * 
     * @param array Array to copy.
     */
    public void copy(IntArray array)
    {
        // One open covers the whole copy.
        RandomAccessFile raf = open();

        try
        {
            // This array takes the source's first index and size first.
            setFirstIndex(array.getFirstIndex());
            setSize(array.size());

            // Example: first index 5 with size 4 gives a last index of 8. An empty source writes
            // nothing.
            int iLastIndex =  array.getFirstIndex() + array.size() - 1;
            int iIndex = array.getFirstIndex();
            // 4096 bytes hold 1024 ints, which matches the 1024 step in iLimit.
            byte[] buffer = new byte[4096];

            while (iIndex <= iLastIndex)
            {
                seek(iIndex);
                int iBufferIndex = 0;
                // The next batch starts 1024 elements on, where a full buffer leaves iIndex.
                int iLimit = iIndex + 1024;

                while (iIndex <= iLastIndex && iBufferIndex < buffer.length)
                {
                    int value = array.get(iIndex);
                    
                    // Big-endian order, as RandomAccessFile.readInt reads it back.
                    buffer[iBufferIndex++] = (byte) ((value >>> 24) & 0xFF);
                    buffer[iBufferIndex++] = (byte) ((value >>> 16) & 0xFF);
                    buffer[iBufferIndex++] = (byte) ((value >>> 8) & 0xFF);
                    buffer[iBufferIndex++] = (byte) ((value >>> 0) & 0xFF);
                    iIndex++;
                }

                try
                {
                    // Only the filled bytes are written.
                    raf.write(buffer, 0, iBufferIndex);
                } 
                catch (IOException e)
                {
                    throwRuntimeException(e);
                }

                // Equals iIndex after a full buffer, and a partial buffer means the data has run
                // out.
                iIndex = iLimit;
            }
        } finally
        {
            close();
        }
    }

    /**
     * Size of an int in the array.
     */
    private final static int s_iElementSize = Integer.SIZE / 8;
}
