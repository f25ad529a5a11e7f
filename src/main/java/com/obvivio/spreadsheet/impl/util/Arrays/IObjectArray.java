package com.obvivio.spreadsheet.impl.util.Arrays;

/**
 * This interface describes the methods implemented by all object array classes. The array memory 
 * is protected by auto-growing functionality. Elements can be read and written at any index in 
 * the array, with no restrictions on the sequence of index values. Any positive indexes can 
 * be used.<br/><br/>
 */
public interface IObjectArray<T>
{
    /**
     * Read an object from the array.
     * 
     * @param iIndex Zero-based  index of element to get.
     * 
     * @return Object in element, or null.
     */
    public T get(int iIndex);
    
    /**
     * Set a given element to an object value.
     * 
     * @param iIndex Zero-based index of element to set.
     * @param value Object to set in array.
     */
    public void set(int iIndex,T value);
    
    /**
     * Destroy an array, freeing all resources.
     */
    public void destroy();
    
    /**
     * Get estimate of memory used for by array.
     * 
     * @return Memory usage in bytes
     */
    public long getMemoryUsed();
    
    /**
     * Get size of array element.
     * 
     * @returns Size of array element in bytes.
     */
    public int getElementSize();
    
    /**
     * Remove the object at the given position from the array. Later elements of the array are 
     * moved down the array to fill the gap.
     * 
     * @param iIndex Index of position to remove an element.
     */
    public void remove(int iIndex);
    
    /**
     * Insert a null object into the array at the given position. If the insertion position is
     * beyond the end of the array, the array is grown.
     * 
     * @param iIndex Index of position to insert a new element.
     */
    public void insert(int iIndex);
    
    /**
     * Move elements from the source index to the destination index. 
     * 
     * @param iSourceIndex Index of first element to move.
     * @param iDestIndex Destination for first element in the range.
     */
    public void move(int iSourceIndex, int iDestIndex);
    
    /**
     * Get current size of array, this is one past the index of the
     * last element.
     * 
     * @return Array size.
     */
    public int size();
    
    /**
     * Set size of array. If the size is smaller than current size, elements
     * beyond the new size are discarded; if the new size is larger than
     * the current size, no new elements are added.
     * 
     * @param iNewSize New size of array.
     */
    public void setSize(int iNewSize);
    
    /**
     * Get first active element in array.
     * 
     * @return Index of first element or 0 if the array is empty.
     */
    public int getFirstIndex();
    
    /**
     * Set the first active element in an array.
     * 
     * @param iIndex Index of first element in array.
     */
    public void setFirstIndex(int iIndex);

    /**
     * Insert an object into an array at the given position. If the insertion position is
     * beyond the end of the array, the array is grown.
     * 
     * @param iIndex Index to insert object.
     * @param obj Object to insert into array.
     */
    public void insert(int iIndex,T obj);
    
    /**
     * Add an object to an array at the end.
     * 
     * @param obj Object to add.
     */
    public void add(T obj);
    
    /**
     * Compare two elements of the array.
     * 
     * @param iIndex1 Index of first element to compare.
     * @param iIndex2 Index of second element to compare.
     * 
     * @return a negative integer, zero, or a positive integer as the first 
     *         element is less than, equal to,or greater than the second. 
     */
    public int compare(int iIndex1,int iIndex2);
        
    /**
     * Swap two elements of the array.
     * 
     * @param iIndex1 Index of first element to swap.
     * @param iIndex2 Index of second element to swap.
     */
    public void swap(int iIndex1,int iIndex2);
    
    /**
     * Erase contents of an element at a given index.
     * 
     * @param iIndex Index of element to clear.
     */
    public void clear(int iIndex);
    
    /**
     * Truncate an array. Memory-based arrays don't support truncation.
     * 
     * @param bDelete True to delete underlying array file, false if not.
     */
    public void truncate(boolean bDelete);
}
