package com.obvivio.spreadsheet.impl.output;

import com.obvivio.spreadsheet.impl.output.pivot.PivotField;
import com.obvivio.spreadsheet.impl.output.pivot.PivotFormats;
import com.obvivio.spreadsheet.impl.output.pivot.SelectionFlags;

import java.util.EnumSet;

/**
 * PivotFormat entry for a pivot table.
 */
public interface PivotFormat extends Format<PivotFormat>
{	
	/**
	 * Selection flags of this format's rule; several can be combined.
	 */
	public EnumSet<SelectionFlags> getFlags();
	
	/**
	 * Names of the pivot items this format selects.
	 */
	public String[]	getItemNames();
	
	/**
	 * Collection that holds this format.
	 */
	public PivotFormats getParent();
	
	public PivotField getPivotField();
	
	/**
	 * Adds a Rule to this PivotFormat.	 
	 * @param fieldName The name of the PivotField that is selected.
	 * @param itemNames The array of the pivot items by item names that are selected by the rule.
	 * @param flags The flags for the SelectionFlag enumeration.
	 */
	public void addReference( String fieldName, String[] itemNames, EnumSet<SelectionFlags> flags );
}
