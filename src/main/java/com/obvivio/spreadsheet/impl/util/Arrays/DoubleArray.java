/*
 * Contract for double-valued arrays, with a factory that picks storage by optimization mode: speed
 * gives an in-memory chunk array, memory a file-backed array, and any other value, null included,
 * a hybrid that switches between the two.
 */
package com.obvivio.spreadsheet.impl.util.Arrays;

import com.obvivio.spreadsheet.impl.output.Optimization;

import java.io.File;

public interface DoubleArray extends Array
{
    public double get(int i);
    public void set(int i, double v);
    void insert(int index, double v);
    public void add(double v);

    static class Factory
    {
        private Factory()
        {
        }

        public static DoubleArray create(Optimization optimization, File tempDir, int chunkSize)
        {
            if (optimization == Optimization.speed)
            {
                return new DoubleChunkArray(chunkSize);
            }
            else if (optimization == Optimization.memory)
            {
                return new DoubleDiskArray(tempDir);
            }
            return new DoubleHybridArray(tempDir, chunkSize);
        }
    }
}
