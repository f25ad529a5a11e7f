package com.obvivio.spreadsheet.impl.output;

import com.obvivio.spreadsheet.impl.output.pivot.PivotField;
import com.obvivio.spreadsheet.impl.output.pivot.SelectionFlags;

import java.util.EnumSet;

/**
 * Reference interface represents one reference in the conditional formatting pivot rule.
 * <br>{@link Reference} can represent a pivot item, label or intersection, or a field.
 *
 */
public interface Reference
{
	/**
	 * Gets the selection flags inside this rule.
	 * @return The flags of the Rule.
	 */
	public EnumSet<SelectionFlags> getFlags();

	/**
	 * Gets the array of the pivot items by item names that are selected by the rule.
	 * @return The names of the pivot items.
	 */
	public String[]	getItemNames();

	/**
	 * Gets the PivotField that is selected.
	 * @return The PivotField that is selected.
	 */
	public PivotField getPivotField();
	
	/**
	 * Evaluates if this Reference represents a rule that matches the fields and the selection flag with the passed stated.
	 * In case of matching field names, the order of fields has to be equal to the order in this Reference.
	 *
	 * @param fieldName		Name of the field.
	 * @param itemName		Name of the item.
	 * @param flags		Expected selection flag.
	 * @return true, if this Rule represents the passed in field names and selectionFlags.
	 */
	public boolean isMatch( String fieldName, String itemName, SelectionFlags flags );	
	
	/**
	 * Gets the index of the field this reference represents.
	 *
	 * @return The field index.
	 */
	public int getFieldIndex( );
}
