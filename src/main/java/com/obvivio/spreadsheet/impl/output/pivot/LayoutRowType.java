package com.obvivio.spreadsheet.impl.output.pivot;

/**
 * The LayoutRowType enumeration represents rows in a form.
 * 
 */
public enum LayoutRowType
{
	/**
	 * The declaration order differs from the code order (0, 2, 1), so never use the ordinal in
	 * place of getValue.
	 */
	compactRow(0), // The compact form will be used for the field.
	tabularRow(2), // The row will be displayed in tabular form.
	outlineRow(1), //The row will be displayed in outline form.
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
