/*
 * Holds one integer per item position, sized up front by the package-private constructor; slots
 * are read and overwritten by position and never resized here.
 */
package com.obvivio.spreadsheet.impl.output.emitter.pivot;

import com.obvivio.spreadsheet.impl.util.Arrays.IntChunkArray;

public class DiscretePr
{
    private final IntChunkArray itemIndexes = new IntChunkArray();

    DiscretePr(int capacity)
    {
        itemIndexes.setSize(capacity);
    }

    public int getCount()
    {
        return itemIndexes.size();
    }

    public int getValue(int pos)
    {
        return itemIndexes.get(pos);
    }

    public void set(final int pos, final int value)
    {
        itemIndexes.set(pos, value);
    }
}
