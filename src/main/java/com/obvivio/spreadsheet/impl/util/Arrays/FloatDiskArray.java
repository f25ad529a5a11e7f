package com.obvivio.spreadsheet.impl.util.Arrays;

import com.obvivio.spreadsheet.impl.util.UnitTestAnnotation;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * This class implements a disk-based array of float elements.
 */
@UnitTestAnnotation( excludePublicClassTest=true )
public class FloatDiskArray extends BaseDiskArray implements FloatArray
{
    /**
     * Construct a disk-based array of float elements.
     * 
     * @param file Name of file to use for array.
     */
    public FloatDiskArray(File file)
    {
        // The file is handed to the base class, which handles open, seek and close.
        super(file);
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
        // Indexes below the allowed minimum throw before any file access.
        throwMinException(iIndex);
        
        // Indexes outside [first, last] were never written and read as zero without I/O.
        if (iIndex < getFirstIndex() || iIndex > getLastIndex())
            return (float) 0;       // never set

        // The file is opened per call and closed in finally, even when a read fails.
        RandomAccessFile raf = open();
        try
        {
            // Moves to the element's byte offset, which is based on the 4-byte element size.
            seek(iIndex);

            try
            {
                return raf.readFloat();
            } catch (IOException e)
            {
                // IOException is wrapped as a runtime exception.
                throwRuntimeException(e);
            }

        } finally
        {
            close();
        }

        // Only reached if the rethrow returns; it satisfies the compiler's return rule.
        return (float) 0;
    }

    /**
     * Set a given element to float value.
     * 
     * @param iIndex Zero-based index of element to set.
     * @param value New value.
     */
    public void set(int iIndex, float value)
    {
        // Writing beyond the last index is allowed and extends the file.
        throwMinException(iIndex);
        RandomAccessFile raf = open();

        try
        {
            seek(iIndex);

            try
            {
                raf.writeFloat(value);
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
        // Makes room at the index, then stores the value there.
        insert(iIndex);
        set(iIndex,value);
    }

    /**
     * Add a float value to the end of the array.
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
        // Unset elements read as zero, and NaN compares as equal.
        float fValue1 = get(iIndex1);
        float fValue2 = get(iIndex2);
        return (fValue1 < fValue2 ? -1 : (fValue1 > fValue2 ? 1 : 0));
    }

    /**
     * Clear a given element in the array. 
     * 
     * @param iIndex Index of element to clear.
     */
    public void clear(int iIndex)
    {
        set(iIndex,(float)0);
    }

    /**
     * Swap two elements in the array.
     * 
     * @param iIndex1 Index of first element to swap.
     * @param iIndex2 Index of second element to swap.
     */
    public void swap(int iIndex1,int iIndex2)
    {
        // The first value is held before it is overwritten.
        float fValue1 = get(iIndex1);
        set(iIndex1, get(iIndex2));
        set(iIndex2, fValue1);
    }

    /**
     * Copy all the elements of another array into the current array.
     * 
     * @param array Array to copy.
     */
    public void copy(FloatArray array)
    {
        // One open covers the whole copy instead of one per element.
        RandomAccessFile raf = open();

        try
        {
            // This array takes the source's first index and size before any data is written.
            setFirstIndex(array.getFirstIndex());
            setSize(array.size());

            // Example: first index 0 with size 3 gives a last index of 2. An empty source skips
            // the loop.
            int iLastIndex =  array.getFirstIndex() + array.size() - 1;
            int iIndex = array.getFirstIndex();
            // 4096 bytes hold 1024 floats, which matches the 1024 step in iLimit.
            byte[] buffer = new byte[4096];

            while (iIndex <= iLastIndex)
            {
                seek(iIndex);
                int iBufferIndex = 0;
                // Starts the next batch 1024 elements on. A full buffer already lands iIndex here.
                int iLimit = iIndex + 1024;

                while (iIndex <= iLastIndex && iBufferIndex < buffer.length)
                {
                    int bits = Float.floatToIntBits(array.get(iIndex));
                    
                    // Big-endian byte order, as RandomAccessFile.readFloat reads it back.
                    buffer[iBufferIndex++] = (byte) ((bits >>> 24) & 0xFF);
                    buffer[iBufferIndex++] = (byte) ((bits >>> 16) & 0xFF);
                    buffer[iBufferIndex++] = (byte) ((bits >>> 8) & 0xFF);
                    buffer[iBufferIndex++] = (byte) ((bits >>> 0) & 0xFF);
                    iIndex++;
                }

                try
                {
                    // Only the filled part is written, so a final partial batch adds no extra
                    // bytes.
                    raf.write(buffer, 0, iBufferIndex);
                } 
                catch (IOException e)
                {
                    throwRuntimeException(e);
                }

                // Normally equal to iIndex already, since a full buffer consumes exactly 1024
                // elements.
                iIndex = iLimit;
            }
        } finally
        {
            close();
        }
    }

    /**
     * Size of a float in the array.
     */
    private static final int s_iElementSize = Float.SIZE / 8;
}
