package com.obvivio.spreadsheet.impl.output.pivot;

/**
 * Each calculation carries two codes: an integer code, and the name used for ST_ShowDataAs. Both
 * must be kept in step whenever a constant is added.
 */
public enum PivotFieldCalculation
{
	differenceFrom					(2, "difference"),
	index							(9, "index"),
	// constant value when a field runs normal calculations
	noAdditionalCalculation			(-4143, "normal"),
	percentDifferenceFrom			(4, "percentDiff"),
	percentOf						(3, "percent"),
	percentOfColumn					(7, "percentOfCol"),
	percentOfRow					(6, "percentOfRow"),
	percentOfTotal					(8, "percentOfTotal"),
	runningTotal					(5, "runTotal");
	
	private int value;
	private String name;
	
	/**
	 * The name parameter becomes the ST_ShowDataAs string. It is not Enum.name(), which returns
	 * the Java identifier instead.
	 */
	private PivotFieldCalculation(int value, String name)
	{
		this.value = value;
		this.name = name;
	}
	
	/**
	 * Returns the enumeration's integer value
	 * @return calculation type as int
	 */
	public int getValue()
	{
		return this.value;
	}
	
	/**
	 * Returns the enum value as string type.
	 * @return	enum {@code ST_ShowDataAs} string value
	 */
	public String getValueAsST_ShowDataAs()
	{
		return this.name;
	}
}
