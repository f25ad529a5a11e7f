package com.obvivio.spreadsheet.impl.util.Arrays;

import com.obvivio.spreadsheet.impl.output.Optimization;

import java.io.File;

/**
 * This interface describes the methods implemented by a hybrid array of long values. Elements can be 
 * read and written at any index  in the array, with no restrictions on the sequence of index values. 
 * The array also grows as  elements are added. The array optimizes storage by automatically 
 * changing its data structure as it grows. Small arrays are maintained in memory as a linked 
 * list of fixed size arrays (blocks). As the  array grows, it eventually switches to a disk-based 
 * array implementation.  This supports arrays of unlimited size, with good performance even for 
 * very small arrays.
 */
public interface LongArray extends Array
{
    /**
     * Read a long from the array.
     * 
     * @param iIndex Zero-based  index of element to get.
     * 
     * @return Value of element.
     */
    public long get(int iIndex);
    
    /**
     * Set a given element to long value.
     * 
     * @param iIndex Zero-based index of element to set.
     * @param value New value.
     */
    public void set(int iIndex,long value);
    
    /**
     * Insert a long value into the array at the given position. Later elements of the array are 
     * moved up the array to make room for it.
     * 
     * @param iIndex Index of position to insert the element.
     * @param value Value to insert.
     */
    public void insert(int iIndex,long value);
    
    /**
     * Add a long value to the end of the array.
     * 
     * @param value Value to add.
     */
    public void add(long value);
    
    /**
     * Factory class.
     */
    public static class Factory
    {
        /** 
         * Prevent instantiation.
         */
        private Factory()
        {
        }
        
        /**
         * Create an array of long values.
         * 
         * @param optimization Optimization option.
         * @param initFile File to use for disk-based array.
         * @param iBlockSize Number of elements per block (for hybrid-based arrays).
         * 
         * @return Created array.
         */
        public static LongArray create(
            Optimization optimization,
            File initFile,
            int iBlockSize)
        {
            // Speed gives the in-memory array and memory gives the disk array. Any other value,
            // null included, gives the hybrid.
            if (optimization == Optimization.speed)
                return new LongChunkArray(iBlockSize);
            else if (optimization == Optimization.memory)
                return new LongDiskArray(initFile);
            else
                return new LongHybridArray(initFile,iBlockSize);
        }
    }
}
