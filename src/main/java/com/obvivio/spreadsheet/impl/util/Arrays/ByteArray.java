/*
 * Contract for byte-valued arrays, with a factory that picks storage by optimization mode: speed
 * gives an in-memory chunk array, memory a file-backed array, and any other value, null included,
 * a hybrid that switches between the two.
 */
package com.obvivio.spreadsheet.impl.util.Arrays;

import com.obvivio.spreadsheet.impl.output.Optimization;

import java.io.File;

public interface ByteArray extends Array
{
    byte get(int i);        
    void set(int i, byte v);
    void insert(int index, byte v);
    void add(byte v);

    static class Factory
    {
        private Factory()
        {
        }

        public static ByteArray create(Optimization optimization, File tempDir, int chunkSize)
        {
            if (optimization == Optimization.speed)
            {
                return new ByteChunkArray(chunkSize);
            }
            else if (optimization == Optimization.memory)
            {
                return new ByteDiskArray(tempDir);
            }
            return new ByteHybridArray(tempDir, chunkSize);
        }
    }
}
