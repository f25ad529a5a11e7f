/*
 * Interns strings of one fixed length, returning stable 1-based indices. Characters are packed
 * back to back into blocks of 20 strings, so an index maps directly to a block and an offset.
 * Duplicates are found through a chain of open hash arrays, each 2n+1 the size of the last. A
 * string takes slot hash%length in the first array where that slot is free; if none is free, it
 * goes into a bucketed overflow table. Once overflow entries reach a tenth of the next array's
 * size, a new array is added and every overflow entry is rehashed into the chain. The work buffers
 * are per instance, so calls on one instance must not overlap.
 */
package com.obvivio.spreadsheet.impl.output.emitter;

import java.util.ArrayList;

/**
 * This class efficiently stores short fixed-length strings in memory.
 */
class ShortStringCache
{
    private final static int STRINGS_PER_BLOCK = 20;
    private final static double OVERFLOW_RATIO = 0.1;
    private final int stringLength;

    private ArrayList<char[]> blocks = new ArrayList<char[]>();
    private int size;
    
    /**
     * Entries are never cleared, so a slot that is filled stays filled.
     */
    private final ArrayList<int[]> hash;          // Each int is a 1-based string index, or zero (meaning empty)
    private int[][] overflow;       // Used when a string collides in every hash array; created on
                                    // the first such collision
    private int overflowCount;      // The number of entries added to the overflow
    /**
     * Size of the next hash array; it also sizes the overflow table and its rebuild threshold.
     */
    private int nextHashBlockSize;
    
    // Work buffers:
    private final char[] addBuf;
    private final char[] getBuf;
    private final char[] findBuf;
    
    ShortStringCache( int stringLength )
    {
        assert( stringLength > 0 ) : "Improper fixed string length";
        this.stringLength = stringLength;
        
        addBuf = new char[stringLength];
        getBuf = new char[stringLength];
        findBuf = new char[stringLength];
        
        hash = new ArrayList<int[]>();
        // Length 4 gives 20 slots and length 30 gives 100; the next array is then 2*20+1 = 41 or
        // 201.
        int block0Size = Math.min( stringLength*5, 100 );
        hash.add( new int[block0Size] );
        nextHashBlockSize = block0Size * 2 + 1;
    }
    
    int add( String s )
    {
        assert( s != null ) : "Can't cache a null";
        assert( s.length() == stringLength ) : "This cache can't hold strings of that length";
        // addBuf avoids a per-call allocation; its contents are copied into a block, so reusing it
        // later is harmless.
        s.getChars( 0, stringLength, addBuf, 0 );
        return add( addBuf );
    }
    
    int add( final char[] cs )
    {
        assert( cs != null ) : "Can't cache a null";
        assert( cs.length == stringLength );
        
        // Equal content always returns the earlier index, never a second copy.
        int index = find( cs );
        if( index != 0 )
            return index;
        
        // Example: with 45 strings of length 3 stored, the new one goes to block 2 at char offset
        // 5*3 = 15. size grows by one per add, so at most one new block is ever needed here.
        int blockIdx = size/STRINGS_PER_BLOCK;
        int offset = size%STRINGS_PER_BLOCK*stringLength;
        if( blockIdx >= blocks.size() )
            blocks.add( new char[ stringLength*STRINGS_PER_BLOCK ] );
        
        System.arraycopy( cs, 0, blocks.get(blockIdx), offset, stringLength );
        // Incrementing first makes indices 1-based, keeping 0 free to mean an empty hash slot.
        size++;
        addToHash( cs, size );
        return size;
    }
    
    String get( int index )
    {
        get( index, getBuf );
        return new String( getBuf );
    }

    void get( int index, StringBuilder sb )
    {
        assert( sb != null ) : "The cache can't get into a null StringBuilder";
        sb.setLength( 0 );
        get( index, getBuf );
        sb.append( getBuf );
    }
    
    void get( int index, final char[] buf )
    {
        assert( index > 0 && index <= size ) : "Invalid string index";
        assert( buf != null ) : "The cache can't get into a null buffer";
        assert( buf.length >= stringLength ) : "The the buffer needs to be the correct size.";
        
        // Convert the 1-based index to a 0-based one before splitting it into block and offset.
        index--;
        int blockIdx = index/STRINGS_PER_BLOCK;
        int offset = index%STRINGS_PER_BLOCK*stringLength;
        System.arraycopy( blocks.get(blockIdx), offset, buf, 0, stringLength );
    }
    
    int size()
    {
        return size;
    }
    
    private void addToHash( final char[] cs, int index )
    {
        // Runs before placement, so a newly added array can already take this string.
        checkOverflow();
        
        int hash = hash( cs );
        for( int[] ai : this.hash )
        {
            // The polynomial hash can be negative, and Java's % then yields a negative remainder
            // smaller than the length, so negating it gives a valid slot.
            int idx = hash%ai.length;
            if( idx < 0 )
                idx = -idx;
            
            if( ai[idx] == 0 )
            {
                ai[idx] = index;
                return;
            }
        }
        
        addToOverflow( hash, index );
    }
    
    private int find( final char[] cs )
    {
        int hash = hash( cs );
        for( int[] ai : this.hash )
        {
            int idx = hash%ai.length;
            if( idx < 0 )
                idx = -idx;
            
            int stringIndex = ai[idx];
            // An empty slot ends the search. Add fills the first free slot in array order, and a
            // new array arrives only with a full rehash of overflow, so a stored string cannot lie
            // beyond a free slot on its path.
            if( stringIndex==0)
                return 0;

            get( stringIndex, findBuf );
            if( matches(cs,findBuf) )
            {
                return stringIndex;
            }
        }
        
        // Reached only when this string's slot in every array holds a different string.
        return findInOverflow( hash, cs );
    }
    
    private int findInOverflow( int hash, final char[] cs )
    {
        if( overflow == null )
            return 0;
        
        int idx = hash%overflow.length;
        if( idx < 0 )
            idx = -idx;
        
        int[] ai = overflow[idx];
        if( ai == null )
            return 0;
        
        for( int i=0; i<ai.length; i++ )
        {
            // Buckets fill front to back, so the first zero ends the entries.
            if( ai[i] == 0 )
                return 0;
            
            get( ai[i], findBuf );
            if( matches(cs,findBuf) )
            {
                return( ai[i] );
            }
        }
        
        return 0;
    }
    
    private void addToOverflow( int hash, int index )
    {
        overflowCount++;
        
        if( overflow == null )
        {
            // A tenth of the next array's size, truncated: 41 gives 4 buckets. The smallest
            // possible next size is 11, so this is at least 1.
            overflow = new int[ (int)(nextHashBlockSize*OVERFLOW_RATIO) ][];
        }
        
        int idx = hash%overflow.length;
        if( idx < 0 )
            idx = -idx;
        
        int[] ai = overflow[idx];
        if( ai == null )
        {
            // Buckets start with 3 entries and grow by one when full.
            ai = new int[3];
            overflow[idx] = ai;
        }
        
        for( int i=0; i<ai.length; i++ )
        {
            if( ai[i] == 0 )
            {
                ai[i] = index;
                return;
            }
        }
        
        overflow[idx] = new int[ ai.length+1 ];
        System.arraycopy( ai, 0, overflow[idx], 0, ai.length );
        overflow[idx][ai.length] = index;
    }
    
    private void checkOverflow()
    {
        // With a next size of 41, the rebuild happens once 5 entries (5/41 ≥ 0.1) are in overflow,
        // on the following add.
        if( overflow == null || (double)overflowCount/nextHashBlockSize < OVERFLOW_RATIO )
            return;
        
        int[][] oldOverflow = overflow;
        // Cleared before rehashing so that entries which still collide start a fresh overflow
        // table, and the nested checkOverflow calls return at once.
        overflow = null;
        overflowCount = 0;
        hash.add( new int[nextHashBlockSize] );
        nextHashBlockSize = nextHashBlockSize * 2 + 1;
        // A separate buffer, since addBuf may still hold the string whose add triggered this
        // rebuild.
        char[] buf = new char[stringLength];
        
        for( int[] ai : oldOverflow )
        {
            if( ai == null )
                continue;
            
            for( int elm : ai )
            {
                if( elm == 0 )
                    break;
                
                get( elm, buf );
                addToHash( buf, elm );
            }
        }
    }
    
    private boolean matches( final char[] cs, final char[] buf )
    {
        for( int i=0; i<stringLength; i++ )
            if( cs[i] != buf[i] )
                return false;
        
        return true;
    }

    /**
     * Same 31-based polynomial as String.hashCode; it may overflow to a negative value, which
     * callers fold into range.
     */
    private int hash( final char[] cs )
    {
        int h = 0;
        for( char c : cs )
            h = 31 * h + c;
        return h;
    }
}
