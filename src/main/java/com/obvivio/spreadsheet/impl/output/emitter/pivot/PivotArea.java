package com.obvivio.spreadsheet.impl.output.emitter.pivot;

import com.obvivio.spreadsheet.impl.output.pivot.PivotFieldOrientation;
import com.obvivio.spreadsheet.impl.util.IndexedMap;

/*
 * A PivotArea is used to select a range of pivot fields that meet the
 * specified parameters.
 * 
 */
public class PivotArea
{
    /**
     * Axis, type and data-only state are fixed; no setter changes them.
     */
    private final PivotFieldOrientation axis = PivotFieldOrientation.rowField;
    private int field;
    private final PivotAreaType type = PivotAreaType.normal;
    private final boolean dataOnly = true;
    private boolean labelOnly;
    private boolean grandRow;
    private boolean grandCol;
    private boolean outline;
    private boolean collapsedLevelsAreSubtotals;
    private int fieldPosition;
    private String offset;
    /**
     * References are keyed by field number, so each field has at most one reference entry.
     */
    private final IndexedMap< Integer, PivotAreaReference > refrences =
        com.obvivio.spreadsheet.impl.util.PackageFactory.createIndexedMap();
    
    /**
     * package constructor
     */
    PivotArea( )
    {
        // do nothing
    }
    
    /**
     * Adds an item position to the list of references selected by this pivot area.
     * @param field Zero relative number of pivot field containing the member cache array.
     * @param item Zero relative index of the item in the pivot field to be selected by this pivot area.
     */
    public void add( int field, int item)
    {
        Integer lKey = new Integer( field );
        // Items for a field already seen are added to its existing reference, not to a new one.
        PivotAreaReference lItem = this.refrences.get( lKey );
        if ( lItem == null )
        {
            lItem = new PivotAreaReference( field );
            this.refrences.add( lKey, lItem );
        }

        // The same item can be added twice; nothing here checks for duplicates.
        lItem.add( item );
    }
    
    /**
     * Gets the axis that the fields to be selected exist on.
     * @return Orientation of the axis.
     * */
    public PivotFieldOrientation getAxis( )
    {
        return this.axis;
    }

    /**
     * Gets whether this pivot area applies to the cache index.
     * @return Always true.
     */
    public boolean getCacheIndex( )
    {
        // Always true, whatever the area holds.
        return true;
    }
    
    /**
     * Gets the pivot field for selected fields.
     * @return Pivot field for selected fields.
     * */
    public int getField( )
    {
        return this.field;
    }
    
    /**
     * Gets the position for the field for which this pivot area applies.
     * @return Field position for which the pivot area applies.
     */
    public int getFieldPosition( )
    {
        return this.fieldPosition;
    }

    /**
     * @return A string containing the range where this pivot area applies.
     */
    public String getOffset( )
    {
        return this.offset;
    }

    /**
     * @return The references for the pivot table area.
     */
    public IndexedMap< Integer, PivotAreaReference > getReferences( )
    {
        return this.refrences;
    }
    
    /**
     * Gets this pivot area type.
     * @return The this pivot area type.
     * */
    public PivotAreaType getType( )
    {
        return this.type;
    }
    
    public boolean isCollapsedLevelsAreSubtotals( ) 
    {
        return this.collapsedLevelsAreSubtotals;
    }
    
    public boolean isDataOnly( )
    {
        return this.dataOnly;
    }

    public boolean isGrandCol( ) 
    {
        return this.grandCol;
    }

    public boolean isGrandRow( ) 
    {
        return this.grandRow;
    }

    public boolean isLabelOnly( ) 
    {
        return this.labelOnly;
    }

    public boolean isOutline( )
    {
        return this.outline;
    }
}
