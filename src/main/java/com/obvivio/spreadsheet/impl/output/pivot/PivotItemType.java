package com.obvivio.spreadsheet.impl.output.pivot;

/**
 * The subtotal and special item kinds. getValue returns the string that matches each constant.
 * Default has a capital D because "default" is a Java keyword, while its string value stays
 * "default".
 */
public enum PivotItemType
{
	/**
	 * The avg string is an average subtotal value for this item.
	 */
	avg("avg"),

	/**
	 * The v string represents a blank item.
	 */
	blank("blank"),

	/**
	 * The count string is a count subtotal value for this item.
	 */
	count("count"),

	/**
	 * The countA string is a countA subtotal value for this item.
	 */
	countA("countA"),

	/**
	 * The v string shall be used to represent the data item.
	 */
	data("data"),

	/**
	 * The default string is a subtotal value for this item.
	 */
	Default("default"),

	/**
	 * The v string shall contain the grand total value for an item.
	 */
	grand("grand"),

	/**
	 * The max string contains a maximum subtotal value for this item.
	 */
	max("max"),

	/**
	 * The min string contains a minimum subtotal value for this item.
	 */
	min("min"),

	/**
	 * The product string contains a product subtotal value for this item.
	 */
	product("product"),

	/**
	 * The stdDev string contains an estimation of standard deviation
	 *  subtotal value for this item.
	 */
	stdDev("stdDev"),

	/**
	 * The stdDevP string contains a population standard deviation subtotal
	 *  value for this item.
	 */
	stdDevP("stdDevP"),

	/**
	 * The sum string contains a sum subtotal value for this item.
	 */
	sum("sum"),

	/**
	 * The var string contains an estimation of variance subtotal value
	 *  for this item.
	 */
	var("var"),

	/**
	 * The varP string contains a subtotal population variance value for this item.
	 */
	varP("varP"),
	;
	
	/**
	 * String value of the enum value
	 */
	private String value;
	
	/**
	 * Return the string value
	 * @return value
	 */
	public String getValue()
	{
		return this.value;
	}
	
	/**
	 * Keeps the string that getValue returns.
	 */
	private PivotItemType(String value)
	{
		this.value = value;
	}
}
