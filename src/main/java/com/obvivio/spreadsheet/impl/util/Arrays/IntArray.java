package com.obvivio.spreadsheet.impl.util.Arrays;

import com.obvivio.spreadsheet.impl.output.Optimization;

import java.io.File;

/**
 * This interface describes the methods implemented by a hybrid array of int values. Elements can be 
 * read and written at any index  in the array, with no restrictions on the sequence of index values. 
 * The array also grows as  elements are added. The array optimizes storage by automatically 
 * changing its data structure as it grows. Small arrays are maintained in memory as a linked 
 * list of fixed size arrays (blocks). As the  array grows, it eventually switches to a disk-based 
 * array implementation.  This supports arrays of unlimited size, with good performance even for 
 * very small arrays.
 */
public interface IntArray extends Array
{
    /**
     * Read a int from the array.
     * 
     * @param iIndex Zero-based  index of element to get.
     * 
     * @return Value of element.
     */
    public int get(int iIndex);
    
    /**
     * Set a given element to int value.
     * 
     * @param iIndex Zero-based index of element to set.
     * @param value New value.
     */
    public void set(int iIndex,int value);
    
    /**
     * Insert a int value into the array at the given position. Later elements of the array are 
     * moved up the array to make room for it.
     * 
     * @param iIndex Index of position to insert the element.
     * @param value Value to insert.
     */
    public void insert(int iIndex,int value);
    
    /**
     * Add a int value to the end of the array.
     * 
     * @param value Value to add.
     */
    public void add(int value);
    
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
         * Create an array of integer values.
         * 
         * @param optimization Optimization option.
         * @param initFile File to use for disk-based array.
         * @param iBlockSize Number of elements per block (for hybrid-based arrays).
         * 
         * @return Created array.
         */
        public static IntArray create(
            Optimization optimization,
            File initFile,
            int iBlockSize)
        {
            // Speed gives the in-memory array and memory gives the disk array. Any other value,
            // null included, gives the hybrid.
            if (optimization == Optimization.speed)
                return new IntChunkArray(iBlockSize);
            else if (optimization == Optimization.memory)
                return new IntDiskArray(initFile);
            else
                return new IntHybridArray(initFile,iBlockSize);
        }
    }
}
