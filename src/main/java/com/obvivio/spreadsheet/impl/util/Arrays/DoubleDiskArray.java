package com.obvivio.spreadsheet.impl.util.Arrays;

import com.obvivio.spreadsheet.impl.util.UnitTestAnnotation;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * This class implements a disk-based array of double elements.
 */
@UnitTestAnnotation( excludePublicClassTest=true )
public class DoubleDiskArray extends BaseDiskArray implements DoubleArray
{
    /**
     * Construct a disk array of double elements.
     * 
     * @param file Name of file to use for array.
     */
    public DoubleDiskArray(File file)
    {
        // The file is handed to the base class, which handles opening, seeking and closing it.
        super(file);
    }

    /**
     * Read a double from the array.
     * 
     * @param iIndex Zero-based  index of element to get.
     * 
     * @return Value of element.
     */
    public double get(int iIndex)
    {
        // Negative or too-small indexes are rejected before any range test or file access.
        throwMinException(iIndex);
        
        // Indexes outside the written range [first, last] read as zero without touching the file,
        // so unset elements behave like a fresh in-memory array.
        if (iIndex < getFirstIndex() || iIndex > getLastIndex())
            return (double)0;       // never set

        // Each call opens the file and the finally block closes it again, so no handle stays open
        // between calls.
        RandomAccessFile raf = open();
        try
        {
            // Positions the file pointer at the element's byte offset, which the base class works
            // out from the index and the 8-byte element size.
            seek(iIndex);
            try
            {
                return raf.readDouble();
            } catch (IOException e)
            {
                // I/O failures are rethrown as runtime exceptions, so callers need not declare
                // IOException.
                throwRuntimeException(e);
            }

        } finally
        {
            close();
        }
        // Reached only if the rethrow above returns normally; it keeps the compiler satisfied that
        // a value is always returned.
        return (double)0;
    }

    /**
     * Set a given element to double value.
     * 
     * @param iIndex Zero-based index of element to set.
     * @param value New value.
     */
    public void set(int iIndex,double value)
    {
        // No range test here, because writing past the last index is how the disk array grows.
        throwMinException(iIndex);
        RandomAccessFile raf = open();
        try
        {
            seek(iIndex);
            try
            {
                raf.writeDouble(value);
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
        // Always 8 for a double.
        return s_iElementSize;
    }

    /**
     * Insert a double value into the array at the given position. Later elements of the array are 
     * moved up the array to make room for it.
     * 
     * @param iIndex Index of position to insert the element.
     * @param value Value to insert.
     */
    public void insert(int iIndex,double value)
    {
        // Makes room first, then writes the value into the freed slot; reversing the order would
        // shift the new value up with the rest.
        insert(iIndex);
        set(iIndex,value);
    }

    /**
     * Add a double value to the end of the array.
     * 
     * @param value Value to add.
     */
    public void add(double value)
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
        // Unset indexes read as zero, so they compare as 0.0. NaN is neither less nor greater, so
        // it compares equal to anything.
        double dValue1 = get(iIndex1);
        double dValue2 = get(iIndex2);
        return (dValue1 < dValue2 ? -1 : (dValue1 > dValue2 ? 1 : 0));
    }

    /**
     * Clear a given element in the array. 
     * 
     * @param iIndex Index of element to clear.
     */
    public void clear(int iIndex)
    {
        set(iIndex,(double)0);
    }

    /**
     * Swap two elements in the array.
     * 
     * @param iIndex1 Index of first element to swap.
     * @param iIndex2 Index of second element to swap.
     */
    public void swap(int iIndex1,int iIndex2)
    {
        // The first value is held in memory because the first set overwrites it.
        double dValue1 = get(iIndex1);
        set(iIndex1, get(iIndex2));
        set(iIndex2, dValue1);
    }

    /**
     * Copy all elements from another array the array.
     * 
     * @param array Array to copy elements from.
     */
    public void copy(DoubleArray array)
    {
        // Opened once for the whole copy rather than once per element.
        RandomAccessFile raf = open();

        try
        {
            // First index and size are taken from the source first, so this array covers exactly
            // the source's range.
            setFirstIndex(array.getFirstIndex());
            setSize(array.size());

            // Example: first index 10 with size 5 gives a last index of 14. An empty source gives
            // last < first, so no bytes are written.
            int iLastIndex =  array.getFirstIndex() + array.size() - 1;
            int iIndex = array.getFirstIndex();
            // 4096 bytes hold 512 doubles, which matches the 512 step in iLimit below.
            byte[] buffer = new byte[4096];

            while (iIndex <= iLastIndex)
            {
                seek(iIndex);
                int iBufferIndex = 0;
                // The next batch starts 512 elements on. A full buffer leaves iIndex equal to
                // iLimit. A partial batch only happens at the end of the data.
                int iLimit = iIndex + 512;

                while (iIndex <= iLastIndex && iBufferIndex < buffer.length)
                {
                    long bits = Double.doubleToLongBits(array.get(iIndex));
                    
                    // Bytes go out big-endian, the same order RandomAccessFile.readDouble expects
                    // in get.
                    buffer[iBufferIndex++] = (byte) ((bits >>> 56) & 0xFF);
                    buffer[iBufferIndex++] = (byte) ((bits >>> 48) & 0xFF);
                    buffer[iBufferIndex++] = (byte) ((bits >>> 40) & 0xFF);
                    buffer[iBufferIndex++] = (byte) ((bits >>> 32) & 0xFF);
                    buffer[iBufferIndex++] = (byte) ((bits >>> 24) & 0xFF);
                    buffer[iBufferIndex++] = (byte) ((bits >>> 16) & 0xFF);
                    buffer[iBufferIndex++] = (byte) ((bits >>> 8) & 0xFF);
                    buffer[iBufferIndex++] = (byte) ((bits >>> 0) & 0xFF);                    
                    iIndex++;
                }

                try
                {
                    // Writes only the filled part of the buffer, which matters for a short final
                    // batch.
                    raf.write(buffer, 0, iBufferIndex);
                } 
                catch (IOException e)
                {
                    throwRuntimeException(e);
                }

                // Normally a no-op after a full buffer, since 512 elements have already been
                // consumed.
                iIndex = iLimit;
            }
        } finally
        {
            close();
        }
    }

    /**
     * Bytes per element: 64 bits / 8 = 8.
     */
    private static final int s_iElementSize = Double.SIZE / 8;
}
