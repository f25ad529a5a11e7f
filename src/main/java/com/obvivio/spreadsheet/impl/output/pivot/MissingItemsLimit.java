package com.obvivio.spreadsheet.impl.output.pivot;

/**
 * Limits on how many missing items are kept. defaultLimit is -1, none is 0, and the two max
 * constants give fixed item counts.
 */
public enum MissingItemsLimit
{
	defaultLimit(-1), // Default limit.
	/**
	 * 32,500 items.
	 */
	max(32500),	// = 32,500 items.
	/**
	 * 1,048,576 items, which is 2 to the power 20.
	 */
	max2(1048576), // = 1,048,576 items.
	none(0) // No limit.
	 ;	
	
	private int limit;
	
	private MissingItemsLimit(int limit)
	{
		this.limit = limit;
	}
	
	/**
	 * MissingItemsLimit enum value
	 * @return	int
	 */
	public int getValue()
	{
		return this.limit;
	}
}
