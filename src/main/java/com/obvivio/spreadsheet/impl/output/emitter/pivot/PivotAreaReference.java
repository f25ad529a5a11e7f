/*
 * Holds, for one pivot field index, the item positions a pivot area selects, kept in an int array
 * that grows as items are added; PivotArea creates one per field and appends indexes through add.
 * Every subtotal, position and relative flag is fixed at false, and isSelected at true, whatever
 * the contents.
 */
package com.obvivio.spreadsheet.impl.output.emitter.pivot;

import com.obvivio.spreadsheet.impl.util.Arrays.IntChunkArray;

/**
 * The pivot area reference contains the all the references 
 * for a particular field index in the pivot table.
 *
 */
public class PivotAreaReference
{
    /**
     * No duplicate check is made in this class, so repeated item indexes reach the array as given.
     */
    private IntChunkArray sharedItems;
    private int field;
    
    PivotAreaReference( int field  )
    {
        this.sharedItems = new IntChunkArray();
        this.field = field;
    }

    public void add( int item )
    {
        this.sharedItems.add( item );
    }
    
    /**
     * Counts the item indexes added so far, read from the array size.
     */
    public int getCount( )
    {
        return this.sharedItems.size( );
    }
    
    public int getField( )
    {
        return this.field;
    }
    
    public IntChunkArray getSharedItems( )
    {
        // Returns the held array itself, so anything a caller adds changes getCount.
        return this.sharedItems;
    }

    public boolean isAvgSubtotal( ) 
    {
        return false;
    }

    public boolean isByPosition( )
    {
        return false;
    }

    public boolean isCountASubtotal( ) 
    {
        return false;
    }

    public boolean isCountSubtotal( ) 
    {
        return false;
    }

    public boolean isDefaultSubtotal( ) 
    {
        return false;
    }

    public boolean isMaxSubtotal( )
    {
        return false;
    }
    
    public boolean isMinSubtotal( )
    {
        return false;
    }

    public boolean isProductSubtotal( )
    {
        return false;
    }

    public boolean isRelative( )
    {
        return false;
    }

    /**
     * The only flag here that reports true.
     */
    public boolean isSelected( )
    {
        return true;
    }

    public boolean isStdDevPSubtotal( )
    {
        return false;
    }
    
    public boolean isStdDevSubtotal( ) 
    {
        return false;
    }

    public boolean isSumSubtotal( )
    {
        return false;
    }

    public boolean isVarPSubtotal( ) 
    {
        return false;
    }

    public boolean isVarSubtotal( )
    {
        return false;
    }
}
