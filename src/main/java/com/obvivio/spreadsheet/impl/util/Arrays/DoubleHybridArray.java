package com.obvivio.spreadsheet.impl.util.Arrays;

import com.obvivio.spreadsheet.impl.util.UnitTestAnnotation;

import java.io.File;

/**
 * This class implements a hybrid array of double values. Elements can be read and written at any 
 * index  in the array, with no restrictions on the sequence of index values. The array also 
 * grows as  elements are added. The array optimizes storage by automatically changing its data 
 * structure as it grows. Small arrays are maintained in memory as a linked list of fixed 
 * size arrays (blocks). As the  array grows, it eventually switches to a disk-based array 
 * implementation.  This supports arrays of unlimited size, with good performance even for 
 * very small arrays.
 */
@UnitTestAnnotation( excludePublicClassTest=true )
public class DoubleHybridArray extends BaseHybridArray implements DoubleArray
{
    /**
     * Construct a hybrid array with the default number of elements per array block.
     */
    public DoubleHybridArray()
    {
        // The default uses a temporary file (null) and 1024 elements per block.
        this(null, 1024);
    }

    /**
     * Construct a hybrid array of double values. If memory-based get transitioned to disk-based,
     * the file should already exist and have at least one int value.
     * 
     * @param initFile File for disk-based array, or null to create a temporary file.
     */    
    public DoubleHybridArray(File initFile)
    {
        this(initFile, 1024);
    }

    /**
     * Construct a hybrid array of double values. If memory-based get transitioned to disk-based,
     * the file should already exist and have at least one int value.
     * 
     * @param initFile File for disk-based array, or null to create a temporary file.
     * @param iBlockSize Number of elements per block.
     */    
    public DoubleHybridArray(File initFile, int iBlockSize)
    {
        // The base class decides when to move from the chunk array to the disk array. It calls the
        // create methods below to build each one.
        super(initFile, iBlockSize);
    }

    /**
     * Create a chunk-based array of the given block size.
     * 
     * @param iBlockSize Number of elements per block.
     */
    protected Array createChunkArray(int iBlockSize)
    {
        // Keeps a typed reference to the chunk array, so the double accessors skip a cast on every
        // call.
        m_array = new DoubleChunkArray(iBlockSize);
        return m_array;
    }

    /**
     * Create a disk-based array.
     * 
     * @param initFile File to use for disk-based array.
     */
    protected Array createDiskArray(File initFile)
    {
        // Replaces the typed reference, so from now on all access goes to the disk array.
        m_array = new DoubleDiskArray(initFile);
        return m_array;
    }

    /**
     * Copy data from one array to another.
     * 
     * @param srcArray Source array.
     * @param destArray Destination array. 
     */
    protected void copyArray(Array srcArray,Array destArray)
    {
        // The casts hold because both arrays come from the create methods, which build only double
        // arrays.
        DoubleArray dblSrcArray = (DoubleArray) srcArray;
        DoubleArray dblDestArray= (DoubleArray) destArray;
        int iIndex = srcArray.getFirstIndex();
        // Size is one past the last index, so the loop below covers firstIndex through size-1.
        int iLastIndex = srcArray.size();

        while (iIndex < iLastIndex)
        {
            // Each element is copied one at a time through get and set, with no batching.
            dblDestArray.set(iIndex,dblSrcArray.get(iIndex));
            iIndex++;
        }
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
        // Reads never change the size, so no size check is needed.
        return m_array.get(iIndex);
    }

    /**
     * Set a given element to double value.
     * 
     * @param iIndex Zero-based index of element to set.
     * @param value New value.
     */
    public void set(int iIndex,double value)
    {
        m_array.set(iIndex,value);
        // Runs after every write, so the base class can switch storage once the array grows.
        checkSize();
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
        m_array.insert(iIndex, value);
        // Inserting grows the array too, so the size is checked just as it is for set.
        checkSize();
    }

    /**
     * Add a double value to the end of the array.
     * 
     * @param value Value to add.
     */
    public void add(double value)
    {
        m_array.add(value);
        // Adding grows the array by one, so the size is checked here as well.
        checkSize();
    }

    /**
     * Array for current size.
     */
    private DoubleArray m_array;    
}
