package com.obvivio.spreadsheet.impl.output.pivot;

/**
 * The data type of a field. Only date has a positive code; number and text use negative codes.
 */
public enum PivotFieldDataType
{
	date(2),
	/**
	 * The field contains numeric data.
	 */
	number(-4145),	
	/**
	 * The field contains text.
	 */
	text(-4158);
	private int type;
	
	private PivotFieldDataType(int type)
	{
		this.type = type;
	}
	
	/**
	 * Returns the integer value of the field's data type
	 * @return int
	 */
	public int getValue()
	{
		return this.type;
	}
}
