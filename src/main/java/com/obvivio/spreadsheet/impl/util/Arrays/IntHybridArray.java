package com.obvivio.spreadsheet.impl.util.Arrays;

import com.obvivio.spreadsheet.impl.util.UnitTestAnnotation;

import java.io.File;

/**
 * This class implements a hybrid array of int values. Elements can be read and written at any 
 * index  in the array, with no restrictions on the sequence of index values. The array also 
 * grows as  elements are added. The array optimizes storage by automatically changing its data 
 * structure as it grows. Small arrays are maintained in memory as a linked list of fixed 
 * size arrays (blocks). As the  array grows, it eventually switches to a disk-based array 
 * implementation.  This supports arrays of unlimited size, with good performance even for 
 * very small arrays.
 */
@UnitTestAnnotation( excludePublicClassTest=true )
public class IntHybridArray extends BaseHybridArray implements IntArray
{
    /**
     * Construct a hybrid array with the default number of elements per array block.
     */
    public IntHybridArray()
    {
        // The default uses a temporary file (null) and blocks of 1024 elements.
        this(null, 1024);
    }

    /**
     * Construct a hybrid array of int values. If memory-based get transitioned to disk-based,
     * the file should already exist and have at least one int value.
     * 
     * @param initFile File for disk-based array, or null to create a temporary file.
     */    
    public IntHybridArray(File initFile)
    {
        this(initFile, 1024);
    }

    /**
     * Construct a hybrid array of int values. If memory-based get transitioned to disk-based,
     * the file should already exist and have at least one int value.
     * 
     * @param initFile File for disk-based array, or null to create a temporary file.
     * @param iBlockSize Number of elements per block.
     */    
    public IntHybridArray(File initFile, int iBlockSize)
    {
        // The base class picks the storage and calls the create methods below.
        super(initFile, iBlockSize);
    }

    /**
     * Create a chunk-based array of the given block size.
     * 
     * @param iBlockSize Number of elements per block.
     */
    protected Array createChunkArray(int iBlockSize)
    {
        // Holds a typed reference so int calls need no cast.
        m_array = new IntChunkArray(iBlockSize);
        return m_array;
    }

    /**
     * Create a disk-based array.
     * 
     * @param initFile File to use for disk-based array.
     */
    protected Array createDiskArray(File initFile)
    {
        // After the switch, all access goes to the disk array through this reference.
        m_array = new IntDiskArray(initFile);
        return m_array;
    }

    /**
     * Copy data from one array to another.
     * 
     * @param srcArray Source array.
     * @param destArray Destination array. 
     */
    protected void copyArray(Array srcArray, Array destArray)
    {
        // The casts hold because this class creates only int arrays.
        IntArray intSrcArray = (IntArray) srcArray;
        IntArray intDestArray= (IntArray) destArray;
        int iIndex = srcArray.getFirstIndex();
        // Size is one past the last index, so the loop covers firstIndex through size-1.
        int iLastIndex = srcArray.size();

        while (iIndex < iLastIndex)
        {
            // Elements are copied one at a time.
            intDestArray.set(iIndex, intSrcArray.get(iIndex));
            iIndex++;
        }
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
        // Reads leave the size unchanged, so no check is needed.
        return m_array.get(iIndex);
    }

    /**
     * Set a given element to int value.
     * 
     * @param iIndex Zero-based index of element to set.
     * @param value New value.
     */
    public void set(int iIndex, int value)
    {
        m_array.set(iIndex, value);
        // Checked after every write so the base class can move to disk storage.
        checkSize();
    }

    /**
     * Insert an int value into the array at the given position. Later elements of the array are 
     * moved up the array to make room for it.
     * 
     * @param iIndex Index of position to insert the element.
     * @param value Value to insert.
     */
    public void insert(int iIndex, int value)
    {
        m_array.insert(iIndex, value);
        // Inserting grows the array, so the size is checked.
        checkSize();
    }

    /**
     * Add a int value to the end of the array.
     * 
     * @param value Value to add.
     */
    public void add(int value)
    {
        m_array.add(value);
        // Adding grows the array, so the size is checked.
        checkSize();
    }

    /**
     * Array for current size.
     */
    private IntArray m_array;    
}
