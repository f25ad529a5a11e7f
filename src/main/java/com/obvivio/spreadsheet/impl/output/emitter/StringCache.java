/*
 * Maps strings to int ids and back. Null and "" get fixed negative ids. Lengths 1 to 64 go to a
 * ShortStringCache kept per length, with the id packing the per-length index above six bits of
 * length-1. Longer strings are numbered in order of first sight in two mirrored maps, and their id
 * sets the top bit.
 */
package com.obvivio.spreadsheet.impl.output.emitter;

import com.obvivio.spreadsheet.impl.util.UnitTestAnnotation;

import java.util.HashMap;

/**
 *  A cache for strings.
 */
@UnitTestAnnotation(excludePublicClassTest=true)
public class StringCache
{
    private final static int EMPTY_STRING_ID = -1;
    private final static int NULL_ID = -2;
    
    private final ShortStringCache[] shortStringCaches = new ShortStringCache[64];
    private final HashMap<String,Integer> longStrings = new HashMap<String,Integer>();
    private final HashMap<Integer,String> longStringsLookup = new HashMap<Integer,String>();
    
    public int add( String s )
    {
        if( s == null )
            return NULL_ID;
        
        int length = s.length();
        
        if( length == 0 )
            return EMPTY_STRING_ID;
        
        if( length <= 64 ) 
            return addShortString( length, s );
        
        Integer index = longStrings.get(s);
        int i;
        if( index != null )
        {
            i = index.intValue();
        }
        else
        {
            i = longStrings.size();
            longStrings.put( s, i );
            longStringsLookup.put( i, s );
        }
        
        // Example: the first long string gets 0 | 0x80000000, a negative int; repeats return the
        // same id.
        return ( i | 0x80000000 );
    }
    
    public String get( int stringId )
    {
        if( stringId == NULL_ID )
            return null;
        
        if( stringId == EMPTY_STRING_ID )
            return "";
        
        // Tested after the two sentinels, because -1 and -2 also have the top bit set.
        if( (stringId&0x80000000) != 0 )
        {
            return( longStringsLookup.get( stringId&0x7fffffff) );
        }
        
        return getShortString( stringId );
    }
    
    public void clear()
    {
        // After clear, earlier short ids throw from getShortString until their cache is rebuilt,
        // and long ids resolve to null.
        for( int i=0; i<shortStringCaches.length; i++ )
            shortStringCaches[i]=null;
        longStrings.clear();
        longStringsLookup.clear();
    }

    private int addShortString( int length, String s )
    {
        assert( length > 0 && length <= 64 ) : "Can't add a short string of this length";
        
        int cacheIndex = length-1;
        ShortStringCache shortStringCache = shortStringCaches[cacheIndex];
        if( shortStringCache == null )
        {
            shortStringCache = new ShortStringCache( length );
            shortStringCaches[cacheIndex] = shortStringCache;
        }
        int stringId = shortStringCache.add( s );
        // Example: the 3rd distinct string of length 5 has index 3 and cacheIndex 4, so its id is
        // (3<<6)|4 = 196. getShortString reverses this with 196&0x3f = 4 and 196>>6 = 3.
        return( (stringId<<6)|cacheIndex );
    }
    
    private String getShortString( int stringId )
    {
        int cacheIndex = stringId&0x3f;
        int index = stringId>>6;
        
        ShortStringCache shortStringCache = shortStringCaches[cacheIndex];
        if( shortStringCache == null )
            throw new IllegalStateException( "Specified cached string id not in the short string cache" );
        
        return shortStringCache.get( index );
    }
}
