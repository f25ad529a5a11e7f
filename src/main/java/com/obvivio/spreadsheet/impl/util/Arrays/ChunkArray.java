/*
 * Generic object array on chunked in-memory blocks; an unallocated block reads as null, and each
 * write allocates the block it needs.
 */
package com.obvivio.spreadsheet.impl.util.Arrays;

import com.obvivio.spreadsheet.impl.util.UnitTestAnnotation;

@UnitTestAnnotation(excludePublicClassTest = true)//ignore class in unit test
public class ChunkArray<T> extends BaseChunkArray implements IObjectArray<T>
{
    public ChunkArray()
    {
        super();
    }

    public ChunkArray(int chunkSize)
    {
        super(chunkSize);
    }
    
    @Override
    protected Object createBlock(int size)
    {
        return new Object[size];
    }

    /**
     * Storing null drops the reference the block held.
     */
    public void clear(int iCol)
    {
        set(iCol, null);
    }
    
    @Override
    public int getElementSize() 
    {
        return 8;
    }
    
    public T get(int i)
    {
        Object[] block = (Object[])getBlock(i);
        return (T)(block == null ? null : block[getBlockOffset(i)]);
    }
    
    public void set(int i, T o)
    {
        ((Object[])allocBlock(i))[getBlockOffset(i)] = o;
    }
    
    /**
     * Nulls sort before any value and equal each other; null against "a" gives -1, and "b" against
     * "a" gives a positive result from String.compareTo.
     */
    public int compare(int index1, int index2)
    {
        Object o1 = get(index1);
        Object o2 = get(index2);
        if(o1 == null) return (o2 == null) ? 0 : -1;
        if(o2 == null) return 1;
        // Comparable values use compareTo. Others are equal if equals holds, and otherwise ordered
        // by their toString text.
        if(o1 instanceof Comparable)
        {
            return ((Comparable)o1).compareTo(o2);
        }
        return o1.equals(o2) ? 0 : o1.toString().compareTo(o2.toString());
    }
    
    public void swap(int index1, int index2)
    {
        T temp = get(index1);
        set(index1, get(index2));
        set(index2, temp);
    }
    
    /**
     * insert(index) opens the slot first, then the object is stored in it.
     */
    public void insert(int index, T o)
    {
        insert(index);
        set(index, o);
    }
    
    /**
     * Appends by writing at size().
     */
    public void add(T o)
    {
        set(size(), o);
    }
}
