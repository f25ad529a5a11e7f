/*
 * An item list that builds a calculated item from a name and formula, and returns the pivot field
 * it belongs to.
 */
package com.obvivio.spreadsheet.impl.output.pivot;

public interface CalculatedItems extends PivotItemList
{
	 PivotItem add(String Name, String Formula)
	 throws IllegalArgumentException;
	 
	 PivotField getParent();

}
