package com.obvivio.spreadsheet.impl.output.emitter.pivot;

import com.obvivio.spreadsheet.impl.output.APILogger;
import com.obvivio.spreadsheet.impl.output.pivot.PivotField;
import com.obvivio.spreadsheet.impl.output.pivot.PivotFilter;
import com.obvivio.spreadsheet.impl.output.pivot.PivotFilterType;
import com.obvivio.spreadsheet.impl.util.ValueConverter;

import java.text.ParseException;

/**
 * Implementation of the AS PivotFilter interface
 */
class PivotFilterImpl implements PivotFilter
{
	// Instance data
	private final PivotFiltersImpl parent;
	/**
	 * Fixed at construction; changing the kind of filter means deleting it and adding a new one.
	 */
	private final PivotFilterType type;
	private PivotField dataField;
	private String value1;
	private String value2;
    /**
     * Description and name start empty rather than null, so toString never prints "null" for them.
     */
    private String description = "";
    private String name = "";
    /**
     * Set only by setValue1; a null value leaves the previous flag unchanged.
     */
    private boolean value1ContainWildcards;
    private boolean value2ContainWildcards;

    PivotFilterImpl(PivotFiltersImpl parent, PivotFilterType type)
    {
        this.parent = parent;
        this.type = type;
    }

    /**
     * Remove this filter.
     */
	public void delete()
	{
		// Logging runs only with assertions enabled, since it is written as an assert expression.
		assert APILogger.logMethod(this, "delete"); 
		parent.delete(this);
	}

    /**
     * Gets the data field used in this filter.
     */
	public PivotField getDataField()
	{
		return dataField;
	}

    /**
     * Gets the filter description. 
     * 
	 * @return The description of the filter.
     */
	public String getDescription()
	{
		return description;
	}

    /**
     * Gets the filter type (contains, not contains, etc.).
     * 
	 * @return The filter type.
     */
	public PivotFilterType getFilterType()
	{
		return type;
	}

    /**
     * Gets the name of the PivotFilter.
     * 
	 * @return The name of the PivotFrilter.
     */
	public String getName()
	{
		return name;
	}

    /**
     * Gets the order of the PivotFilter.
     * 
	 * @return The order of the PivotFilter.
     */
	public int getOrder()
	{
		// Returns -1 for filters owned at pivot table level, which carry no order.
		return parent.getOrder(this);
	}

    /**
     * Gets the pivot field associated with this PivotFilter.
     * 
	 * @return The pivot field associated with this PivotFilter.
     */
	public PivotField getPivotField()
	{
		// Null for pivot table level filters, which have no owning field.
		return parent.getParent();
	}

    /**
     * Gets the first criterion used for filtering.  For a custom AutoFilter, this value
     * corresponds to the first criterion, which is the left side of the logical expression.
     * 
     * <br>
     * The value attribute specifies the threshold with which to apply filtering based on
     * to a team of filter at this level. For instance if the team of a filter is "Before", 
     * only pivot items with values before the date value specified in Value would not be 
     * filtered. For string filters, the only supported wildcards for this formula are the 
     * asterisk “*” (which matches zero or more characters) and the question mark “?” 
     * (which matches a single character). The asterisk and question mark characters can be 
     * escaped by specifying an "~" character before them, i.e. to look for a literal asterisk 
     * or a literal question mark.
     * <br>
     * 
     * @return The value used in the first criterion.
     */
	public String getValue1()
	{
		return value1;
	}

    /**
     * Gets the second criterion used for filtering.
     * 
	 * @return The value used in the second criterion.
     */
	public String getValue2()
	{
		return value2;
	}

    /**
     * Gets true if this filter is based on the properties of a member in an OLAP cube.
     * 
	 * @return true if this filter is based on the properties of a member in an OLAP cube.
     */
	public boolean isMemberPropertyFilter()
	{
		// always return false for now
		return false;
	}

    /**
     * Sets the dataField used in this filter.
     * 
	 * @param dataField
     */
	public void setDataField(PivotField dataField)
	{
		assert APILogger.logMethod(this, "setDataField", dataField);
		this.dataField = dataField;
	}

    /**
     * Sets the filter description. 
     * 
	 * @param description
     */
	public void setDescription(String description)
	{
		assert APILogger.logMethod(this, "setDescription", description);
		this.description = description;
	}

    /**
     * Sets the filter name. 
     * 
	 * @param name
     */
	public void setName(String name)
	{
		assert APILogger.logMethod(this, "setName", name);
		this.name = name;
	}

    /**
     * Sets the order of the PivotFilter.
     * 
	 * @param order
     */
	public void setOrder(int order)
	{
		assert APILogger.logMethod(this, "setOrder", order);
		// Ignored for pivot table level filters.
		parent.setOrder(this, order);
	}

    /**
     * Sets the first value used in the filter.
     * The value of the first criterion used in a filter. This attribute is used in conjunction 
     * with the evaluation attribute to determine whether any given pivot items in the selected 
     * field should be filtered out of view. Only if the item matches the given input string should 
     * it be included in the view.
     * 
	 * @param value, a String
     */
	public void setValue1(String value)
	{
		assert APILogger.logMethod(this, "setValue1", value);
		// date filter values are only validated here; the string is stored unchanged
		if (getFilterType().isDateFilterType())
			parseDate(value);
		// Stored as given even for date filters; parseDate only rejects strings that cannot be
		// read as a date and discards its result.
		value1 = value;
		// A value such as "A*" sets the flag; "~*" also counts, since escaping is not examined
		// here.
		if (value != null)
		   value1ContainWildcards = value.contains("?") || value.contains("*");
	}

    /**
     * Sets the second value to be used in this filter. 
     * The value of the second criterion used in a filter. This attribute is used in conjunction 
     * with the evaluation attribute to determine whether any given pivot items in the selected 
     * field should be filtered out of view. Only if the item matches the given input string should 
     * it be included in the view.
	 * 
	 * @param value, a String
     */
	public void setValue2(String value)
	{
		assert APILogger.logMethod(this, "setValue2", value);
		// date filter values are only validated here; the string is stored unchanged
		if (getFilterType().isDateFilterType())
			parseDate(value);
		value2 = value;
		if (value != null)
			value2ContainWildcards = value.contains("?") || value.contains("*");
	}

	public String toString()
	{
		return getFilterType().toString() + ", name: " + getName() + ", description: " + getDescription();
	}
	
	public boolean value1ContainWildcards()
	{
		return value1ContainWildcards;
	}
	
	public boolean value2ContainWildcards()
	{
		return value2ContainWildcards;
	}
	
	/**
	 * Throws IllegalArgumentException wrapping the ParseException, so an unreadable date stops the
	 * setter before the value is stored.
	 */
	private String parseDate(String value) throws IllegalArgumentException
	{
		// Dates input as string values are converted to excel double date values.
		try 
		{
			// parse the string
			double doubleDate = ValueConverter.stringToExcelDate(value);
			value = ValueConverter.doubleToCleanString(doubleDate);
		} 
		catch (ParseException e) 
		{
			throw new IllegalArgumentException(e.toString());
		}
		return value;
	}
}
