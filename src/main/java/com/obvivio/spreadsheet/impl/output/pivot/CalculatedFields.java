/*
 * A pivot field collection that can also build a field from a name and formula, whose add may
 * throw IllegalArgumentException.
 */
package com.obvivio.spreadsheet.impl.output.pivot;

public interface CalculatedFields extends PivotFields
{
	PivotField add(String Name, String Formula)
	throws IllegalArgumentException;

}
