package com.obvivio.spreadsheet.impl.output.emitter.pivot;

import com.obvivio.spreadsheet.impl.output.APILogger;
import com.obvivio.spreadsheet.impl.output.pivot.PivotItem;
import com.obvivio.spreadsheet.impl.output.pivot.PivotItems;

/**
 * Implementation of PivotItem.
 */
public class PivotItemImpl implements PivotItem
{
	// instance data
	private final String sourceName; // source name as it occurs in the cache source table
	/**
	 * For items added by name this is always the string type.
	 */
	private PivotCacheItemType type; 
	/**
	 * -1 means the item was added by name and its position is worked out on first request.
	 */
	private int cacheIndex; // position of the item in its cache	
    private String caption; // for excel this is the unique name
    private String formula;
    private boolean showDetail = true;
    private boolean isCalculated;
    private boolean visible = true;
    /**
     * Owning item list; used to compute the cache index lazily.
     */
    private PivotItemsImpl parent;
    
    PivotItemImpl(PivotItemsImpl pivotItems, PivotCacheItemBase pvi, int cacheIndex)
    {
    	this.parent = pivotItems;
		this.sourceName = pvi.getString();
		this.type = pvi.getType();
		this.caption = sourceName;
		this.cacheIndex = cacheIndex;
    }
    
    PivotItemImpl(PivotItemsImpl pivotItems, String sourceName)
    {
    	this.parent = pivotItems;
		this.sourceName = sourceName;
		this.type = PivotCacheItemType.s;
		// Items added by name start hidden; cache-backed items start visible.
		this.visible = false;
		this.caption = this.sourceName;
		cacheIndex = -1;
    }

    /**
     * @return the cacheIndex as an int
     * Not part of the external interface; used internally.
     */
	public int getCacheIndex() 
	{
			// The index is computed once and then kept, so a later sort or removal does not update
			// it.
			if (cacheIndex < 0)
		    	{
		    		// adding a new item where index is not known
		    		PivotItemsImpl items = (PivotItemsImpl)getParent();
		    		cacheIndex = items.indexOf(this);
		    	}
			return cacheIndex;
	}

	/**
	 * Gets the Caption of the PivotItem. 
	 * <br>
	 * 
	 * @return The Caption that appears in the user interface.
     */
	public String getCaption()
	{
		return caption;
	}

	/**
	 * Gets the formula associated with the PivotItem. 
	 * <br>
	 * 
	 * @return the Formula for this calculated data element.
     */
	public String getFormula()
	{
		return formula;
	}

	/**
     * Gets the name of the Excel pivot item.
     * 
     * @return the name of the Excel pivot item.
     */
	public String getName()
	{
		// Name and value are both the caption, so setName and setValue also change the caption.
		return getCaption();
	}
	
	/**
	 * Gets the parent of the PivotItem. 
	 * 
	 * @return The parent pivot item.
     */
	public PivotItems getParent()
	{
		return parent;
	}

	/**
	 * Gets a Boolean value that indicates whether the detail in this PivotItem is shown.
	 * true - the pivot cache item has its detail level shown and any pivot fields grouped
	 * under this pivot item shall not be collapsed
	 * <br>
	 * 
	 * @return The show details value.
     */
	public boolean getShowDetail()
	{
		return showDetail;
	}

	/**
	 * Gets the source name of the PivotItem.
	 * 
	 * @return The source name.
     */
	public String getSourceName()
	{
		return sourceName;
	}

	/**
	 * Gets the standard formula associated with the PivotItem. 
	 * 
	 * @return The standard formula.
	 */
	public String getStandardFormula() 
	{
		return formula;
	}

	/**
     * Gets the data value of the Excel pivot item.
     *
     * @return the data value of the Excel pivot item.
     */
	public String getValue()
	{
		return getCaption();
	}

	/**
	 * Gets a Boolean value that indicates whether the item is a calculated item.
	 * 
	 * @return true if a formula has been set for the item.
     */
	public boolean isCalculated() 
	{
		return isCalculated;
	}

	/**
	 * Gets a Boolean value that indicates whether the item is hidden or visible in the user interface. 
	 * 
	 * @return true - if the item is visible, false - if the item is hidden.
     */
	public boolean isVisible() 
	{
		return visible;
	}

	/**
	 * Sets the caption of the PivotItem.
	 * 
	 * @param value - a string containing the caption.
     */
	public void setCaption(String value)
	{
		assert APILogger.logMethod(this, "setCaption", value); 
		caption = value;
	}

	/**
	 * Sets the formula associated with the PivotItem and marks the item as calculated.
	 * 
	 * @param value - item level calculation
	 */
	public void setFormula(String value)
	{
		assert APILogger.logMethod(this, "setFormula", value); 
		formula = value;
        // Once set, the item stays calculated even if the formula is later cleared;
        // setStandardFormula does not set this flag.
        isCalculated = true;
	}

	/**
	 * Sets a pivot item's name.
     * 
     * @param value - the name of the Excel pivot item.
     */
	public void setName(String value)
	{
		assert APILogger.logMethod(this, "setName", value); 
		setCaption(value);
	}

	/**
	 * Sets a Boolean value that indicates whether a PivotItem has its detail level shown.
	 * 
	 * @param value - Set to true if the detail is to be shown.
     */
	public void setShowDetail(boolean value)
	{
		assert APILogger.logMethod(this, "setShowDetail", value); 
		showDetail = value;
	}

	/**
	 * Sets the standard formula associated with the PivotItem,
	 * 
	 * @param value
	 */
	public void setStandardFormula(String value)
	{
		assert APILogger.logMethod(this, "setStandardFormula", value); 
		formula = value;
	}

	/**
	 * Sets the value of the PivotItem, which is its caption.
     */
	public void setValue(String value)
	{
		assert APILogger.logMethod(this, "setValue", value); 
		setCaption(value);
	}

	/**
	 * Sets a Boolean value that indicates whether the PivotItem is visible in the user interface.
	 * 
	 * @param value - Set to true if the item should be visible to the user.
     */
	public void setVisible(boolean value)
	{
		assert APILogger.logMethod(this, "setVisible", value); 
		visible = value;
	}
    
    public String toString()
	{
		// The caption is printed twice, under both name and caption, because the name is the
		// caption.
		return "sourceName: " + sourceName + ", type: " + type + ", cache index: " +
			cacheIndex + ", name: " + caption + ", caption: " + caption;
	}
    
    PivotCacheItemType getType()
	{
		return type;
	}
}
