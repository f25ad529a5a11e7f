package com.obvivio.spreadsheet.impl.output.pivot;

/**
 * The LayoutRowType enumeration represents rows in a form.
 * 
 */
public enum LayoutRowType
{
	/**
	 * The codes are compact 0, tabular 1 and outline 2; always store the code from getValue.
	 */
	compactRow(0), // The compact form will be used for the field.
	tabularRow(1), // The row will be displayed in tabular form.
	outlineRow(2), //The row will be displayed in outline form.
	 ;
	
	private int value;
	
	/**
	 * Keeps the integer code that getValue returns.
	 */
	private LayoutRowType(int value)
	{
		this.value = value;
	}
	
	/**
	 * Returns the integer value of the layout row definition.
	 * @return	int
	 */
	public int getValue()
	{
		return this.value;
	}
}
