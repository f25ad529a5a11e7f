package com.obvivio.spreadsheet.impl.util.Arrays;

import com.obvivio.spreadsheet.impl.output.Optimization;

import java.io.File;

/**
 * This interface describes the methods implemented by an array of float values. The array memory 
 * is protected by auto-growing functionality. Elements can be read and written at any index in 
 * the array, with no restrictions on the sequence of index values. Any positive indexes can 
 * be used.<br/><br/>
 */
public interface FloatArray extends Array
{
    /**
     * Read a float from the array.
     * 
     * @param iIndex Zero-based  index of element to get.
     * 
     * @return Value of element.
     */
    public float get(int iIndex);
    
    /**
     * Set a given element to float value.
     * 
     * @param iIndex Zero-based index of element to set.
     * @param value New value.
     */
    public void set(int iIndex,float value);
    
    /**
     * Insert a float value into the array at the given position. Later elements of the array are 
     * moved up the array to make room for it.
     * 
     * @param iIndex Index of position to insert the element.
     * @param value Value to insert.
     */
    public void insert(int iIndex,float value);
    
    /**
     * Add a float value to the end of the array.
     * 
     * @param value Value to add.
     */
    public void add(float value);
    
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
         * Create an array of float values.
         * 
         * @param optimization Optimization option.
         * @param initFile File to use for disk-based array.
         * @param iBlockSize Number of elements per block (for hybrid-based arrays).
         * 
         * @return Created array.
         */
        public static FloatArray create(
            Optimization optimization,
            File initFile,
            int iBlockSize)
        {
            // Speed keeps everything in memory and memory keeps everything on disk. Any other
            // value, including null, gets the hybrid that switches between them.
            if (optimization == Optimization.speed)
                return new FloatChunkArray(iBlockSize);
            else if (optimization == Optimization.memory)
                return new FloatDiskArray(initFile);
            else
                return new FloatHybridArray(initFile,iBlockSize);
        }
    }
}
