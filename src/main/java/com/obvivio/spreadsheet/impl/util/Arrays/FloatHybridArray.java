package com.obvivio.spreadsheet.impl.util.Arrays;

import com.obvivio.spreadsheet.impl.util.UnitTestAnnotation;

import java.io.File;

/**
 * This class implements a hybrid array of float values. Elements can be read and written at any 
 * index  in the array, with no restrictions on the sequence of index values. The array also 
 * grows as  elements are added. The array optimizes storage by automatically changing its data 
 * structure as it grows. Small arrays are maintained in memory as a linked list of fixed 
 * size arrays (blocks). As the  array grows, it eventually switches to a disk-based array 
 * implementation.  This supports arrays of unlimited size, with good performance even for 
 * very small arrays.
 */
@UnitTestAnnotation( excludePublicClassTest=true )
public class FloatHybridArray extends BaseHybridArray implements FloatArray
{
    /**
     * Construct a hybrid array with the default number of elements per array block.
     */
    public FloatHybridArray()
    {
        // The default uses a temporary file (null) and blocks of 1024 elements.
        this(null, 1024);
    }

    /**
     * Construct a hybrid array of float values. If memory-based get transitioned to disk-based,
     * the file should already exist and have at least one int value.
     * 
     * @param initFile File for disk-based array, or null to create a temporary file.
     */    
    public FloatHybridArray(File initFile)
    {
        this(initFile, 1024);
    }

    /**
     * Construct a hybrid array of float values. If memory-based get transitioned to disk-based,
     * the file should already exist and have at least one int value.
     * 
     * @param initFile File for disk-based array, or null to create a temporary file.
     * @param iBlockSize Number of elements per block.
     */    
    public FloatHybridArray(File initFile, int iBlockSize)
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
        // Holds a typed reference so float calls need no cast.
        m_array = new FloatChunkArray(iBlockSize);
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
        m_array = new FloatDiskArray(initFile);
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
        // The casts hold because only float arrays are created by this class.
        FloatArray fltSrcArray = (FloatArray) srcArray;
        FloatArray fltDestArray= (FloatArray) destArray;
        int iIndex = srcArray.getFirstIndex();
        // Size is one past the last index, so elements firstIndex through size-1 are copied.
        int iLastIndex = srcArray.size();

        while (iIndex < iLastIndex)
        {
            // Elements move one by one through get and set.
            fltDestArray.set(iIndex, fltSrcArray.get(iIndex));
            iIndex++;
        }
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
        // Reads don't change the size, so no check follows.
        return m_array.get(iIndex);
    }

    /**
     * Set a given element to float value.
     * 
     * @param iIndex Zero-based index of element to set.
     * @param value New value.
     */
    public void set(int iIndex, float value)
    {
        m_array.set(iIndex, value);
        // Checked after every write so the base class can move to disk storage.
        checkSize();
    }

    /**
     * Insert a float value into the array at the given position. Later elements of the array are 
     * moved up the array to make room for it.
     * 
     * @param iIndex Index of position to insert the element.
     * @param value Value to insert.
     */
    public void insert(int iIndex, float value)
    {
        m_array.insert(iIndex, value);
        // Inserting grows the array, so the size is checked.
        checkSize();
    }

    /**
     * Add a float value to the end of the array.
     * 
     * @param value Value to add.
     */
    public void add(float value)
    {
        m_array.add(value);
        // Adding grows the array, so the size is checked.
        checkSize();
    }

    /**
     * Array for current size.
     */
    private FloatArray m_array;    
}
