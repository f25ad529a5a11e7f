package com.obvivio.spreadsheet.impl.output.emitter.pivot;

/*
 * Defines the interface for Calculated Item in case one is linked to a Pivot table worksheet
 * xl/pivotTables/pivotTable1.xml
 */
public class PivotCacheCalculatedItem
{
    // specifies the field in the pivot table to which the calculated item is a member    
    private int field;
    private String formula;
    private String name;
    /**
     * Each calculated item owns its own pivot area, made when the item is made.
     */
    private PivotArea pivotArea = new PivotArea();

    /**
     * The field stays 0 until setField is called.
     */
    PivotCacheCalculatedItem( String name, String formula )
    {
        this.name = name;
        this.formula = formula;
    }

    public int getField( )
    {
        return this.field;
    }
    
    public String getFormula( )
    {
        return this.formula;
    }
    
    /*
     * Get name of the calculated item
     */
    public String getName( ) 
    {
        return this.name;
    }
    
    /*
     * Get pivot area of the calculated item
     */
    public PivotArea getPivotArea( )
    {
        return this.pivotArea;
    }
    
    void setField( int field )
    {
        this.field = field;
    }
    
    void setFormula( String formula )
    {
        this.formula = formula;
    }
    
    void setName( String name )
    {
        this.name = name;
    }
}
