/*
 * Scope values that FormatCondition.setScopeType takes for pivot-table conditional formats.
 */
package com.obvivio.spreadsheet.impl.output;

public enum PivotConditionScope
{
	selectionScope,
	fieldsScope,
	dataFieldScope
}
