/*
 * Keeps fixed-size elements in a temporary file through RandomAccessFile, where the byte offset of
 * an index is its distance from the first index times the element size. Every file access is
 * bracketed by open() and close(), which count references on one shared handle. Subclasses call
 * seek() between those two calls to widen the index range and position the pointer. A static pool
 * tracks arrays with open handles and closes unreferenced ones that sit idle over ten seconds, or
 * that push the open count past 1024; a closed array reopens the same file on its next open().
 * Files go in an ESSData folder whose old files are deleted the first time that folder is used in
 * the process.
 */
package com.obvivio.spreadsheet.impl.util.Arrays;

import com.obvivio.spreadsheet.impl.util.UnitTestAnnotation;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;

@UnitTestAnnotation(excludePublicClassTest = true)//ignore class in unit test
public abstract class BaseDiskArray extends BaseArray
{
    /**
     * Idle milliseconds after which release(true) may close a handle that nothing holds open.
     */
    private static final long s_lThreshHoldTime = 10000; // 10 sec
    private static final DiskArrayPool s_pool = new DiskArrayPool();

    private File m_fData;
    private RandomAccessFile m_os;
    /**
     * Count of open() calls not yet matched by close(); the handle can only be released while this
     * is zero.
     */
    private int m_iOpenRefs = 0;
    /**
     * Time the reference count last dropped to zero, or Long.MAX_VALUE from getFile() until
     * close() first sets it.
     */
    private long m_lLastTimeUsed = 0;
    private final File m_fTmpDir;

    public BaseDiskArray(File tmpDir)
    {
        m_fTmpDir = tmpDir;
    }

    @Override
    public void setFirstIndex(int iCol)
    {
        if (getFirstIndex() != iCol)
        {
            if (size() > 0)
            {
                // File offset zero belongs to the first index, so lowering it pushes the stored
                // bytes later: with first index 10 and iCol 7, moveDown copies indices 10 and up
                // three slots along, and once the new first index is set they sit at their own
                // offsets again.
                if (iCol < getFirstIndex())
                {
                    moveDown(getFirstIndex(), getFirstIndex() + (getFirstIndex() - iCol));
                }
                else
                {
                    // Raising it drops the elements below iCol and pulls the rest to the front of
                    // the file; both moves compute offsets from the old first index, which is why
                    // the base setter runs only afterwards.
                    moveUp(iCol, getFirstIndex());
                }
            }

        }
        super.setFirstIndex(iCol);
    }

    /**
     * Closes the handle, leaves the pool and deletes the backing file; the assertion expects every
     * open() to have been matched by close() first.
     */
    @Override
    public synchronized void destroy()
    {
        assert (m_iOpenRefs == 0);
        if (m_os != null)
        {
            try
            {
                m_os.close();
            }
            catch (IOException e)
            {
                throwRuntimeException(e);
            }
            m_os = null;
            s_pool.remove(this);
        }
        if (m_fData != null)
        {
            m_fData.delete();
            m_fData = null;
        }
    }

    /**
     * Elements live in the file, so no heap use is reported.
     */
    @Override
    public long getMemoryUsed()
    {
        return 0;
    }

    /**
     * Opens the file lazily in read-write mode and registers the array with the pool, which may
     * close other idle arrays first. Each call must be matched by close(), as callers do in
     * finally blocks.
     */
    protected synchronized RandomAccessFile open()
    {
        if (m_os == null)
        {
            try
            {
                m_os = new RandomAccessFile(getFile(), "rw");
                s_pool.add(this);
            }
            catch (FileNotFoundException e)
            {
                throwRuntimeException(e);
            }
        }
        m_iOpenRefs++;
        return m_os;
    }

    /**
     * Recording the time only when the count reaches zero starts the ten-second countdown after
     * which the pool may close the handle.
     */
    protected synchronized void close()
    {
        m_iOpenRefs--;
        if (m_iOpenRefs == 0)
        {
            m_lLastTimeUsed = System.currentTimeMillis();
        }
    }

    /**
     * Uses the handle directly, so it must run between open() and close(). An empty array or an
     * index below the first index moves the first index to iCol, and an index past the last index
     * grows the size to iCol + 1, so the target lies in the stored range.
     */
    protected void seek(int iCol)
    {
        if (getLastIndex() < 0 || iCol < getFirstIndex())
        {
            setFirstIndex(iCol);
        }
        if (iCol > getLastIndex())
        {
            setSize(iCol + 1);
        }

        try
        {
            m_os.seek(getFilePos(iCol));
        }
        catch (IOException e)
        {
            throwRuntimeException(e);
        }
    }

    /**
     * Unchecked exceptions are rethrown as they are and checked ones are wrapped; a null argument
     * returns normally, so callers still need their own return after the call.
     */
    protected static void throwRuntimeException(Throwable e)
    {
        if (e != null)
        {
            if (e instanceof RuntimeException)
            {
                throw (RuntimeException) e;
            }
            else
            {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Shared counter for temp file names, guarded by the pool lock in getTempFile().
     */
    private static int s_iFileNum = 0;

    private File getTempFile()
    {
        File fTmpDir = getTempDirectory();
        File fParent;
        // The counter is static, so locking the shared pool keeps two arrays from drawing the same
        // number; names that already exist on disk are skipped.
        synchronized (s_pool)
        {
            do
            {
                fParent = new File(fTmpDir, "EssCol" + s_iFileNum++ + ".dat"); //$NON-NLS-1$ //$NON-NLS-2$
            }
            while (fParent.exists());
            fParent.deleteOnExit();
        }
        return fParent;
    }

    /**
     * Recursively delete the files under a folder
     */
    private static void delete(File file)
    {
        if (file.exists())
        {
            // Only plain files are deleted; folders at every level are walked but left in place.
            if (file.isDirectory())
            {
                File[] fs = file.listFiles();
                if (fs != null)
                {
                    for (File f : fs)
                    {
                        delete(f);
                    }
                }
            }
            else if (file.isFile())
            {
                file.deleteOnExit();
                file.delete();
            }
        }
    }

    /**
     * Copies elements from..last forward by to - from, walking back from the last index in blocks
     * of up to 1024 so an overlapping target never overwrites bytes not yet read. With last index
     * 2500 and from 0 the blocks are 1477..2500, 453..1476 and 0..452.
     */
    private void moveDown(int from, int to)
    {
        open();
        try
        {
            int iInc = to - from;
            int iSize = 1024 * getElementSize();
            byte[] buf = new byte[iSize];

            int iCurFrom = getLastIndex();

            try
            {
                int iCurTo;
                while (iCurFrom >= from)
                {
                    // Copy blocks of up to 1024 elements
                    iCurTo = iCurFrom - 1024 + 1;
                    if (iCurTo < from)
                    {
                        iCurTo = from;
                        iSize = ((iCurFrom - iCurTo) + 1) * getElementSize();
                    }
                    m_os.seek(getFilePos(iCurTo));
                    m_os.read(buf, 0, iSize);
                    m_os.seek(getFilePos(iCurTo + iInc));
                    m_os.write(buf, 0, iSize);
                    iCurFrom = iCurTo - 1;
                }
            }
            catch (IOException e)
            {
                throwRuntimeException(e);
            }

        }
        finally
        {
            close();
        }
    }

    /**
     * Copies elements from..last back so they start at index to, walking forward in blocks of up
     * to 1024 so an overlapping target lands only on bytes already read.
     */
    private void moveUp(int from, int to)
    {
        open();
        try
        {

            int iInc = from - to;
            int iSize = 1024 * getElementSize();
            byte[] buf = new byte[iSize];

            int iCurFrom = from;

            int iEnd = getLastIndex();

            try
            {
                int iCurTo;

                while (iCurFrom <= iEnd)
                {
                    // Copy blocks of up to 1024 elements
                    iCurTo = iCurFrom + 1024 - 1;
                    if (iCurTo > iEnd)
                    {
                        iCurTo = iEnd;
                        iSize = ((iCurTo - iCurFrom) + 1) * getElementSize();
                    }
                    m_os.seek(getFilePos(iCurFrom));
                    int iRead = m_os.read(buf, 0, iSize);
                    // A read near the end of the file can return fewer bytes or -1, so the rest of
                    // the buffer is zeroed rather than rewriting the previous block's bytes.
                    java.util.Arrays.fill(buf, Math.max(iRead, 0), iSize, (byte) 0);
                    m_os.seek(getFilePos(iCurFrom - iInc));
                    m_os.write(buf, 0, iSize);
                    iCurFrom = iCurTo + 1;
                }
            }
            catch (IOException ex)
            {
                throwRuntimeException(ex);
            }
        }
        finally
        {
            close();
        }
    }

    /**
     * Shifts the stored elements from index from onward by to - from and clears the slots left
     * behind. Up: last index 9, from 4, to 6 copies 4..9 to 6..11, clears 4..5 and sets size 12.
     * Down: first index 0, last index 9, from 5, to 3 copies 5..9 to 3..7, clears 8..9 and sets
     * size 8.
     */
    @Override
    public void move(int from, int to)
    {
        if (to > from)
        {
            if (from < getFirstIndex() && getFirstIndex() < size())
            {
                // Nothing is stored below the first index, so the stored run moves up from there.
                move(getFirstIndex(), getFirstIndex() + (to - from));
                return;
            }
            // No copy is needed when from is past the stored range or the target starts at or
            // below the first index.
            if (from < size() && to > getFirstIndex())
            {
                moveDown(from, to);
            }

            // No new elements entered from the top so clear from old range
            clear(from, (to - 1));
            setSize(getLastIndex() + (to - from) + 1);
        }
        else if (to < from)
        {
            int iClearFrom = getLastIndex() - (from - to) + 1;
            int iClearTo = getLastIndex();
            int iNewSize = getLastIndex() - (from - to);

            if (from == getFirstIndex())
            {
                // Moving to the end. Adjusting first index without moving rows
                setFirstIndexDirect(to);
            }
            else if (to < size() && from > getFirstIndex())
            {
                moveUp(from, to);
            }

            clear(iClearFrom, iClearTo);

            // First index has to move/be set before last index
            // or the data will go away after setting last index
            if (to < getFirstIndex())
            {
                setFirstIndex(to);
            }
            setSize(iNewSize + 1);
        }
    }

    /**
     * Creates the temp file on first use. With Long.MAX_VALUE as the last-used time, the current
     * time minus it is negative, so release(true) cannot time out the handle before close()
     * records a real time.
     */
    private synchronized File getFile()
    {
        if (m_fData == null)
        {
            m_fData = getTempFile();
            m_iOpenRefs = 0;
            m_lLastTimeUsed = Long.MAX_VALUE;
        }
        return m_fData;
    }

    /**
     * The long cast keeps the product from overflowing: offset 300,000,000 with 8-byte elements is
     * 2,400,000,000, beyond int range.
     */
    private long getFilePos(int iCol)
    {
        return (((long) (iCol - getFirstIndex())) * getElementSize());
    }

    /**
     * Returns true when it closed the handle, telling the pool to drop the entry. The file itself
     * is kept, so the next open() reopens it with its data.
     */
    private synchronized boolean release(boolean bRespectTimeout)
    {
        if (m_iOpenRefs == 0 && m_os != null)
        {
            if (!bRespectTimeout || System.currentTimeMillis() - m_lLastTimeUsed > s_lThreshHoldTime)
            {
                try
                {
                    m_os.close();
                }
                catch (IOException e)
                {
                    throwRuntimeException(e);
                }
                m_os = null;
                return true;
            }
        }
        return false;
    }

    /**
     * Bounds how many arrays keep a file handle open across the process; every method locks the
     * pool.
     */
    private static class DiskArrayPool
    {
        private final static int s_iThresholdSize = 1024;

        private final ArrayList<BaseDiskArray> m_lst = new ArrayList<BaseDiskArray>();

        private synchronized void add(BaseDiskArray array)
        {
            purge();
            m_lst.add(array);
        }

        private synchronized void remove(BaseDiskArray array)
        {
            m_lst.remove(array);
            purge();
        }

        /**
         * The first pass walks backwards so removals do not shift entries it has yet to visit, and
         * it closes only handles idle past the timeout. If more than 1024 entries remain, the
         * second pass closes unreferenced handles whatever their age, stopping once 1024 or fewer
         * are left.
         */
        private synchronized void purge()
        {
            for (int i = m_lst.size() - 1; i >= 0; i--)
            {
                BaseDiskArray array = m_lst.get(i);
                if (array.release(true))
                {
                    m_lst.remove(i);
                }
            }
            if (m_lst.size() > s_iThresholdSize)
            {
                int iSize = m_lst.size();
                for (int i = 0; i < iSize; i++)
                {
                    BaseDiskArray array = m_lst.get(i);
                    if (array.release(false))
                    {
                        m_lst.remove(i);
                        iSize--;
                        if (iSize <= s_iThresholdSize)
                        {
                            break;
                        }
                    }
                }
            }
        }
    }


    /**
     * Uses ESSData under the given folder, or under java.io.tmpdir when none was given; only the
     * first call for a path deletes its old files and creates it.
     */
    private File getTempDirectory()
    {
        File parent = new File(m_fTmpDir == null ? new File(System.getProperty("java.io.tmpdir")) : m_fTmpDir, "ESSData"); //$NON-NLS-1$ //$NON-NLS-2$
        if (clean(parent))
        {
            parent.mkdirs();
            parent.deleteOnExit();
        }
        return parent;
    }

    /**
     * Absolute paths already cleaned in this process.
     */
    private static final ArrayList<String> s_lstCleaned = new ArrayList<String>();

    /**
     * Returns true only the first time a path is seen, comparing case-insensitively, and deletes
     * the files under it at that point; holding the lock makes the check and the record one step.
     */
    private static boolean clean(File dir)
    {
        String sFile = dir.getAbsolutePath();
        synchronized (s_lstCleaned)
        {
            for (int i = s_lstCleaned.size() - 1; i >= 0; i--)
            {
                String sPath = s_lstCleaned.get(i);
                if (sFile.equalsIgnoreCase(sPath))
                {
                    return false;
                }
            }

            delete(dir);
            s_lstCleaned.add(sFile);
            return true;
        }
    }
}
