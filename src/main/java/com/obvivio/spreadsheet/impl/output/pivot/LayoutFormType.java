package com.obvivio.spreadsheet.impl.output.pivot;

/**
 * The {@code LayoutFormType} enumeration represents the form in which a 
 * {@link PivotTable} report is displayed.
 * 
 */
public enum LayoutFormType
{
	/**
	 * The codes are not ordinal positions: outline is 1 and tabular is 0, so always store the code
	 * from getValue and never the ordinal.
	 */
	outline(1), // Show outline form. 
	tabular(0), // Show tablular form.
	 ;
	
	private int value;
	
	/**
	 * Keeps the integer code that getValue returns.
	 */
	private LayoutFormType(int value)
	{
		this.value = value;
	}
	
	/**
	 * Returns the value of the LayoutFormType 
	 * @return int
	 */
	public int getValue()
	{
		return this.value;
	}

}
