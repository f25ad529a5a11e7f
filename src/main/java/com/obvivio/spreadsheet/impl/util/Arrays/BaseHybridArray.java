/*
 * Wraps one Array and switches its storage between an in-memory chunk array and a disk array
 * according to how many elements it spans. Each call is forwarded to the current backing array.
 * setSize, setFirstIndex and the subclasses' typed writers follow up with checkSize(), which
 * builds the other kind, copies into it through copyArray and destroys the old one.
 */
package com.obvivio.spreadsheet.impl.util.Arrays;

import java.io.File;

public abstract class BaseHybridArray implements Array
{
    private Array m_array;
    private boolean m_bIsDiskArray;
    private File m_fTempDir = null;
    private int m_iChunkSize = 1024;

    /**
     * createChunkArray is called from this constructor, so a subclass override runs before that
     * subclass's own field initializers.
     */
    protected BaseHybridArray(File tempDir, int chunkSize)
    {
        m_fTempDir = tempDir;
        m_array = createChunkArray(chunkSize);
        m_bIsDiskArray = false;
        m_iChunkSize = chunkSize;
    }
    
    protected abstract Array createChunkArray(int chunkSize);

    protected abstract Array createDiskArray(File fTempDir);

    protected abstract void copyArray(Array src, Array target);

    @Override
    public int size()
    {
        return m_array.size();
    }

    @Override
    public void setSize(int size)
    {
        if (size != size())
        {
            m_array.setSize(size);
            checkSize();
        }
    }

    @Override
    public int getFirstIndex()
    {
        return m_array.getFirstIndex();
    }

    @Override
    public void setFirstIndex(int index)
    {
        if (index != getFirstIndex())
        {
            m_array.setFirstIndex(index);
            checkSize();
        }
    }

    @Override
    public void destroy()
    {
        m_array.destroy();
    }

    @Override
    public int getElementSize()
    {
        return m_array.getElementSize();
    }

    @Override
    public long getMemoryUsed()
    {
        return m_array.getMemoryUsed();
    }

    @Override
    public void move(int from, int to)
    {
        m_array.move(from, to);
    }

    @Override
    public void clear(int index)
    {
        m_array.clear(index);
    }

    @Override
    public void clear(int start, int end)
    {
        m_array.clear(start, end);
    }

    @Override
    public void remove(int index)
    {
        m_array.remove(index);
    }

    @Override
    public void insert(int index)
    {
        m_array.insert(index);
    }

    @Override
    public int compare(int left, int right)
    {
        return m_array.compare(left, right);
    }

    /**
     * Cached on first use; -1 means not yet computed.
     */
    private int m_iThreshold = -1;

    /**
     * Element count at which storage switches, sized to 64 KB of data: 65536 elements for 1-byte
     * values, 8192 for 8-byte values.
     */
    private int getThreshold()
    {
        if (m_iThreshold == -1)
        {
            m_iThreshold = (64*1024)/getElementSize();
        }
        return m_iThreshold;
    }

    /**
     * The count is size() minus the first index. Above the threshold the data moves to disk and
     * below it back to memory, while exactly the threshold keeps the current kind; for bytes that
     * means disk at 65537 elements and memory again at 65535.
     */
    protected void checkSize()
    {
        int start = getFirstIndex();
        int size = size() - start;

        if (m_bIsDiskArray)
        {
            if (size < getThreshold())
            {
                Array newArray = createChunkArray(m_iChunkSize);
                copyArray(m_array, newArray);
                m_array.destroy();
                m_array = newArray;
                m_bIsDiskArray = false;
            }
        }
        else
        {
            if (size > getThreshold())
            {
                Array newArray = createDiskArray(m_fTempDir);
                copyArray(m_array, newArray);
                m_array.destroy();
                m_array = newArray;
                m_bIsDiskArray = true;
            }
        }
    }

    public void swap(int index1, int index2)
    {
        m_array.swap(index1, index2);
    }

    public void sort()
    {
        m_array.sort();
    }

    public void truncate(boolean bSaveMemory)
    {
        m_array.truncate(bSaveMemory);
    }
}
