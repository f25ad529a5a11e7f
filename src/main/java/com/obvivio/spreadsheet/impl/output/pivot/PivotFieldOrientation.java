package com.obvivio.spreadsheet.impl.output.pivot;

/**
 * The areas of a pivot table that a field can be placed in. hidden (0) means the field is not
 * placed in any area.
 */
public enum PivotFieldOrientation
{
    /**
     * Column field.
     */
    columnField(2),

    /**
     * Data field.
     */
    dataField(4),

    /**
     * Default value.
     */
    hidden(0),

    /**
     * Page field.
     */
    pageField(3),

    /**
     * Row field.
     */
    rowField(1),
    ;
    
    /**
     * Value
     */
    private int value;
    
    private PivotFieldOrientation(int value)
    {
        this.value = value;
    }
    
    /**
     * Returns the integer value of the orientation.
     */
    public int getValue()
    {
        return this.value;
    }
    
    /**
     * Returns the orientation of the field as a string value.
     * @return String representation of Orientation constant
     */
    public String getValueAsST_Axis()
    {
    	// Stays null only if the default branch is reached with assertions disabled.
    	String retval = null;
    	
    	// Maps each orientation to its ST_Axis string. dataField maps to "axisValues", not to a
    	// data-named axis.
    	switch(this)
    	{
    	case columnField:
    		retval = "axisCol";
    		break;
    	case dataField:
    		retval = "axisValues";
    		break;
    	case hidden:
    		retval = "axisNone";
    		break;
    	case pageField:
    		retval = "axisPage";
    		break;
    	case rowField:
    		retval = "axisRow";
    		break;
    	default:
    		// Every constant is handled above, so this branch is reached only if a new constant is
    		// added without a matching case.
    		assert false : "Unknown type";
    	}
    	
    	return retval;
    }
}
