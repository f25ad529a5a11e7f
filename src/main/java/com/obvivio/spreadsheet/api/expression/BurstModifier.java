/*
 * Names three relative positions, previous, current and next, that a reference expression reports
 * separately for rows and for columns.
 */
package com.obvivio.spreadsheet.api.expression;

public enum BurstModifier {
	previous, current, next
	
}
